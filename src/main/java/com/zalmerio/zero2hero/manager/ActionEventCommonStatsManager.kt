/*
 * Answers an ActionEventsManager's callbacks by passing them on to the tutorial manager, the
 * expression parser and the current LifeEngine session. Every session access goes through safe
 * calls. While lifeEngine.session or its settings is null, the write callbacks do nothing and the
 * processed-id query returns an empty set.
 */
package com.zalmerio.zero2hero.manager

import android.content.Context

import com.zalmerio.zero2hero.engine.ExpressionParser
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.action_events.ActionEvent
import com.zalmerio.zero2hero.manager.action_events.ActionEventAction
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManager
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManagerCommonIO
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManagerStatsIO
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.view.casino.CasinoManager

class ActionEventCommonStatsManager(
    val context: Context,
    val lifeEngine: LifeEngine
) : ActionEventsManagerCommonIO, ActionEventsManagerStatsIO {

    companion object {
        /**
         * This is the only custom-change key that is acted on; requests with any other key are
         * ignored.
         */
        val CASINO_CUSTOM_DATA = "casino_chips"
    }

    override fun actionEventsManagerIsTutorialSequenceCompletedWithId(
        manager: ActionEventsManager,
        sequenceId: String
    ): Boolean = TutorialManager.getSharedManager(context).isSequenceCompleted(sequenceId)

    override fun actionEventsManagerValueForExpression(manager: ActionEventsManager, expression: String): Double =
        ExpressionParser.parseDoubleValue(context, expression)

    override fun actionEventsManagerDidCompleteProcessingEventWithId(manager: ActionEventsManager, eventId: String) {
        lifeEngine.session?.settings?.addProcessedActionEvent(eventId)
    }

    override fun actionEventsManagerAlreadyProcessedEventsIds(manager: ActionEventsManager): Set<String> =
        lifeEngine.session?.settings?.processedActionEventIds() ?: setOf()

    override fun actionEventsManagerRemoveAlreadyProcessedEventsIds(manager: ActionEventsManager, ids: List<String>) {
        // Returns early when there is no session or settings. Otherwise it removes the given ids
        // from the fetched collection and stores the result back as a list through
        // setProcessedActionEventIds.
        val list = lifeEngine.session?.settings?.processedActionEventIds() ?: return
        list.removeAll(ids)
        lifeEngine.session?.settings?.setProcessedActionEventIds(list.toList())
    }

    override fun actionEventsManagerRequestStaticStatId(manager: ActionEventsManager, statId: String, updateToValue: Double) {
        lifeEngine.session?.getStat(statId)?.updateValue(context, updateToValue)
    }

    override fun logMoneyChange(
        manager: ActionEventsManager,
        event: ActionEvent,
        action: ActionEventAction,
        updateToValue: Double
    ) {
        // toInt truncates toward zero, so an amount of -12.9 is logged against the event as -12.
        lifeEngine.session?.logJobActionEvent(event, updateToValue.toInt())
    }

    override fun actionEventsManagerRequestCustomChanges(manager: ActionEventsManager, key: String, value: String) {
        if (key == CASINO_CUSTOM_DATA) {
            // CasinoManager turns the value string into nominal/count pairs, and each pair is
            // applied to the character's casino state in turn. If the character or casino state is
            // missing, that pair is skipped.
            val nominals = CasinoManager.chipsForValue(value)
            nominals.forEach {
                lifeEngine.session?.character?.casinoState?.changeNominalWithCount(it.nominal, it.count)
            }
        }
    }

    override fun actionEventsManagerRequestDynamicStatModifiersRemoveForStatId(manager: ActionEventsManager, statId: String) {
        // Stops ongoing modification of the named stat. Nothing happens if the session or stat
        // cannot be found.
        lifeEngine.session?.getStat(statId)?.stopModification(context)
    }

    /**
     * Returns true only when the session exists, the stat is found and it holds experience for the
     * modifier id; if any of these is missing, the result is false.
     */
    override fun actionEventsManagerHasExperienceForModifierId(
        manager: ActionEventsManager,
        modifierId: String,
        withStatId: String
    ): Boolean = lifeEngine.session?.getStat(withStatId)?.getModifierExperience(modifierId) != null

}
