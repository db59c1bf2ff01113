/*
 * Keeps one shared manager that loads action events from a JSON balance file or a bundled
 * resource, selects the next eligible event and applies the outcome of the action the player
 * picks. configurate fills the regular and special event arrays. checkForAvailableEvent sets
 * currentEvent, and a once-a-second Handler tick asks the user interface to show it. The interface
 * then reports the chosen action through mainModuleDidEndProcessingActionEvent, which applies the
 * stat changes and clears the selection. Special events follow a parallel path through
 * specialEvent, and both paths share isProcessing.
 */
package com.zalmerio.zero2hero.manager.action_events

import android.content.Context
import android.os.Handler
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.model.JsonSerializer
import com.zalmerio.zero2hero.manager.AppConfigurator
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.network.FileHelper
import org.json.JSONArray
import java.io.File
import java.lang.ref.WeakReference

class ActionEventsManager private constructor() {
    companion object {
        /**
         * Creating the instance runs init and the no-argument Handler(), which binds to the
         * calling thread's Looper, so the first access must happen on a thread that has one.
         */
        val instance: ActionEventsManager by lazy { HOLDER.manager }
    }

    private object HOLDER {
        val manager = ActionEventsManager()
    }

    var isEnabled = true
        set(value) {
            field = value
            // Any change to the flag drops the selected event, and checkForAvailableEvent picks
            // again only while the flag is true.
            currentEvent = null
        }

    var currentEvent: ActionEvent? = null
        private set
    /**
     * These count days and months since an event was selected; they reset when that event ends or
     * when a session starts without a save.
     */
    var currentEventDaysDelay = 0
        private set
    var currentEventMonthsDelay = 0
        private set
    /**
     * True only after the interface confirms it showed an event; both the regular and special
     * paths read and set it, so one event on screen blocks the other's readiness checks.
     */
    var isProcessing = false
        private set

    private var events: Array<ActionEvent> = arrayOf()
    var specialEvents: Array<ActionEvent> = arrayOf()
        private set

    /**
     * Listeners are held weakly, and every call site silently skips a null or cleared reference.
     */
    var userInterfaceIO: WeakReference<ActionEventsManagerUserInterfaceIO>? = null
    var statsIO: WeakReference<ActionEventsManagerStatsIO>? = null
    var commonIO: WeakReference<ActionEventsManagerCommonIO>? = null
    var userInterfaceDelegate: WeakReference<ActionEventsManagerUserInterfaceDelegate>? = null

    fun getCurrentEventModel() = currentEvent?.createActionEvent()

    fun reload(context: Context) {
        currentEvent = null
        events = arrayOf()
        currentEventDaysDelay = 0
        currentEventMonthsDelay = 0

        configurate(context)
    }

    fun configurate(context: Context) {
        configurateDefaultEvents(context)
        configurateSpecialEvents(context)
    }

    fun configurateDefaultEvents(context: Context) {
        // Only the CITYMAN app type loads regular events; any other type leaves the array
        // unchanged, which is empty after reload.
        if (AppConfigurator.currentAppType() != AppConfigurator.EAppType.CITYMAN) return

        val file = File(FileHelper.balanceDir(context), "action_events.json")

        // Falls back to the bundled resource when the balance file is missing or unreadable
        val text = (if (file.exists()) FileHelper.readFile(file) else null)
            ?: JsonSerializer.parse(context, R.raw.action_events)

        // When both sources give null the array is kept as it was, while malformed text makes
        // JSONArray throw a JSONException.
        val json = JSONArray(text ?: return)
        events = ActionEvent.Parser.parse(json)
    }

    fun configurateSpecialEvents(context: Context) {
        if (!GameManager.getSharedManager().isChristmasEventEnabled) return

        val file = File(FileHelper.balanceDir(context), "action_events_special.json")
        val text = (if (file.exists()) FileHelper.readFile(file) else null)
            ?: JsonSerializer.parse(context, R.raw.action_events_special)

        val json = JSONArray(text ?: return)
        specialEvents = ActionEvent.Parser.parse(json, isSpecial = true)
    }

    fun forceDefaultEvent(index: Int) {
        // Matches on priority, not array position; if no event has that priority the current event
        // becomes null.
        currentEvent = events.firstOrNull { it.priority == index }
    }

    /**
     * Returns the position in load order, not the priority, or null when the id is absent.
     */
    fun eventIndexForId(eventId: String) = events.withIndex().firstOrNull { it.value.id == eventId }?.index

    fun checkForAvailableEvent() {
        if (!isEnabled) return

        // An existing selection is kept. Otherwise the lowest-priority event that is valid and not
        // yet processed is picked, and the stable sort keeps file order for ties. Without
        // commonIO, no event counts as processed.
        currentEvent = currentEvent ?: run {
            val processedIds = this.commonIO?.get()?.actionEventsManagerAlreadyProcessedEventsIds(this) ?: setOf()
            events.sortedBy { it.priority }.firstOrNull { it.isValidByConditions() && !processedIds.contains(it.id) }
        }
    }

    fun isEventReadyToShowInMainModule() = currentEvent?.isValidByConditionsDelay() == true && !isProcessing

    fun mainModuleDidSetNewSession(hasSave: Boolean) {
        if (hasSave) {
            checkForAvailableEvent()
            setNextSpecialEvent()
        } else {
            currentEvent = null
            specialEvent = null
            currentEventMonthsDelay = 0
            currentEventDaysDelay = 0
            isProcessing = false
        }
    }

    fun mainModuleCheckForAvailableEvent() {
        checkForAvailableEvent()
    }

    fun processActionEventInMainModule() {
        currentEvent?.let {
            val event = it.createActionEvent()
            val win = userInterfaceIO?.get()?.actionEventsManagerDidReadyToShowActionEvent(this, event, it.isSpecial)
            // A false or missing reply leaves isProcessing false, so the next timer tick tries
            // again.
            isProcessing = win == true
        }
    }

    fun mainModuleDidEndProcessingActionEvent(actionId: String) {
        currentEvent?.let {
            updateMainModuleAcordingTo(it, actionId)

            currentEvent = null
            isProcessing = false
            currentEventMonthsDelay = 0
            currentEventDaysDelay = 0
        }
    }

    fun updateMainModuleAcordingTo(event: ActionEvent, actionId: String) {
        // An unknown actionId applies nothing and does not mark the event processed, yet the
        // caller still clears the selection, so the event can be chosen again.
        val action = event.actions.firstOrNull { it.id == actionId } ?: return

        action.dynamicStatsToRemoveModifiers?.forEach { statsIO?.get()?.actionEventsManagerRequestDynamicStatModifiersRemoveForStatId(this, it) }

        val staticChanges = mutableMapOf<String, Double>()
        action.staticStatsValueUpdateExpressions?.forEach {
            // Each expression is evaluated through commonIO, and a missing commonIO yields 0.0,
            // which is still written. For example, "money_stat + 500" with money at 1000 writes
            // 1500, logs it and stores 1500 in staticChanges, so that map holds resulting values,
            // not deltas.
            val value = commonIO?.get()?.actionEventsManagerValueForExpression(this, it.value) ?: 0.0
            statsIO?.get()?.actionEventsManagerRequestStaticStatId(this, it.key, value)
            if (it.key == "money_stat") {
                statsIO?.get()?.logMoneyChange(this, event, action, value)
            }
            staticChanges[it.key] = value
        }

        action.customKeyValueChanges?.forEach { statsIO?.get()?.actionEventsManagerRequestCustomChanges(this, it.key, it.value) }

        action.customKeyValueChanges?.forEach { }

        this.userInterfaceIO?.get()?.actionEventsManagerDidCompleteProcessingActionWithResultId(
                this,
                action.resultId,
                staticChanges,
                action.customKeyValueChanges ?: mapOf()
        )

        this.userInterfaceDelegate?.get()?.actionEventsManagerDidCompleteProcessingActionWithResultId(
                this,
                action.resultId,
                staticChanges,
                action.customKeyValueChanges ?: mapOf()
        )
        // Recording the id as processed keeps this event out of later picks by
        // checkForAvailableEvent and setNextSpecialEvent.
        commonIO?.get()?.actionEventsManagerDidCompleteProcessingEventWithId(this, event.id)
        userInterfaceIO?.get()?.actionEventsManagerDidCompleteProcessingEventWithId(this, event, action)
    }


    private val updateTimerThread: Runnable = object : Runnable {
        override fun run() {
            handleSecond()
            // The runnable reposts itself, so ticks go on for as long as the Handler's Looper
            // runs.
            timer.postDelayed(this, 1000)
        }
    }

    private var timer: Handler = Handler()

    init {
        timer.postDelayed(updateTimerThread, 1000)
    }

    fun handleSecond() {
        currentEvent?.let {
            // Only the regular event shows automatically; a special event is shown only through
            // processSpecialActionEventInMainModule.
            if (it.isValidByAutoshowConditions() && isEventReadyToShowInMainModule()) {
                processActionEventInMainModule()
            }
        }
    }

    //special
    var specialEvent: ActionEvent? = null
        private set

    fun setNextSpecialEvent() {
        var processedIds = commonIO?.get()?.actionEventsManagerAlreadyProcessedEventsIds(this) ?: setOf()
        val availableIds = specialEvents.map { it.id }.toSet()
        // Once every special id has been processed, those ids are cleared so the cycle restarts.
        // For example, available {a,b} with processed {a,b,x} removes a and b, then picks the
        // lowest priority. With no special events, containsAll on the empty set is true, so
        // removal runs with an empty list.
        if (processedIds.containsAll(availableIds)) {
            commonIO?.get()?.actionEventsManagerRemoveAlreadyProcessedEventsIds(this, availableIds.toList())
            processedIds = setOf()
        }

        specialEvent = specialEvents.filter { !processedIds.contains(it.id) }.sortedBy { it.priority }.firstOrNull()
    }

    fun processSpecialActionEventInMainModule() {
        specialEvent?.let {
            val event = it.createActionEvent()
            val win = userInterfaceIO?.get()?.actionEventsManagerDidReadyToShowActionEvent(this, event, true)
            isProcessing = win == true
        }
    }

    fun mainModuleDidEndProcessingSpecialActionEvent(actionId: String) {
        specialEvent?.let {
            updateMainModuleAcordingTo(it, actionId)

            specialEvent = null
            // Unlike the regular path, this does not reset the delay counters.
            isProcessing = false
        }
    }

    fun isSpecialEventReadyToShowInMainModule() = specialEvent != null && !isProcessing

    fun mainModuleDidHandleNewDay() {
        currentEvent?.let {
            currentEventDaysDelay++
        }
    }

    fun mainModuleDidHandleNewMonth() {
        currentEvent?.let {
            // A new month resets the day count. For example, three new days then a new month gives
            // days 0 and months 1.
            currentEventDaysDelay = 0
            currentEventMonthsDelay++
        }
    }
}
