package com.zalmerio.zero2hero.view.game

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.zalmerio.zero2hero.engine.model.Message
import com.zalmerio.zero2hero.manager.action_events.ActionEvent
import com.zalmerio.zero2hero.manager.action_events.ActionEventAction
import com.zalmerio.zero2hero.manager.action_events.ActionEventModel
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManager
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManagerUserInterfaceIO
import com.zalmerio.zero2hero.util.ResourceHelper
import java.lang.ref.WeakReference

/**
 * The game screen's side of ActionEventsManager: an event whose time has come is shown in an
 * ActionEventDialog, which the screen sets as the manager's delegate for the result, and the
 * result is written to the life's event log. The manager holds it weakly, so the screen keeps it.
 */
class ActionEventsController(private val activity: GameActivityKt) : ActionEventsManagerUserInterfaceIO {

    private var lastInteraction = SystemClock.elapsedRealtime()

    /** The screen in front takes the manager's events. */
    fun attach() {
        lastInteraction = SystemClock.elapsedRealtime()
        ActionEventsManager.instance.userInterfaceIO = WeakReference(this)
    }

    fun onUserInteraction() {
        lastInteraction = SystemClock.elapsedRealtime()
    }

    /**
     * Seconds since the player last touched the game screen; another screen's name gives 0.
     */
    override fun actionEventsManagerIdleSecondsForScreenName(manager: ActionEventsManager, screenName: String): Int {
        if (screenName != activity.name()) return 0
        return ((SystemClock.elapsedRealtime() - lastInteraction) / 1000).toInt()
    }

    /**
     * Not while the screen is behind another one or busy with a dialog: the manager offers the
     * event again a second later.
     */
    override fun actionEventsManagerDidReadyToShowActionEvent(manager: ActionEventsManager, actionEvent: ActionEventModel, isSpecial: Boolean): Boolean {
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || activity.isBusy) return false
        val dialog = ActionEventDialog.newInstance(actionEvent, isSpecial)
        manager.userInterfaceDelegate = WeakReference(dialog)
        activity.showFragment(dialog, ActionEventDialog.TAG)
        return true
    }

    override fun actionEventsManagerDidCompleteProcessingActionWithResultId(manager: ActionEventsManager, resultId: String, valuesChanges: Map<String, Double>, customChanges: Map<String, String>) {
        val session = activity.engine?.session ?: return
        val text = ResourceHelper.getLocalizedStringSafe(activity, resultId)
        session.addEventMessage(Message(activity, text, Message.MessageType.NEUTRAL, valuesChanges, customChanges))
    }

    /**
     * The manager has recorded the event as processed and its result is in the log: nothing is
     * left to do here.
     */
    override fun actionEventsManagerDidCompleteProcessingEventWithId(manager: ActionEventsManager, eventId: ActionEvent, action: ActionEventAction) {
    }
}
