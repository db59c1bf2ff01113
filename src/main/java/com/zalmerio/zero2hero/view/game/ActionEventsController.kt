package com.zalmerio.zero2hero.view.game

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmerio.zero2hero.engine.model.Message
import com.zalmerio.zero2hero.manager.action_events.ActionEvent
import com.zalmerio.zero2hero.manager.action_events.ActionEventAction
import com.zalmerio.zero2hero.manager.action_events.ActionEventModel
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManager
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManagerUserInterfaceIO
import com.zalmerio.zero2hero.manager.inapp.TimingManager
import com.zalmerio.zero2hero.manager.notifications.NotificationsManager
import com.zalmerio.zero2hero.util.ResourceHelper
import java.lang.ref.WeakReference

/**
 * The game screen's side of ActionEventsManager: an event whose time has come is shown in an
 * ActionEventDialog, which the screen sets as the manager's delegate for the result, and the
 * result is written to the life's event log. A special (Christmas) event is shown by a tap on the
 * Christmas event and is followed by the next one when its timer ends. The manager holds it
 * weakly, so the screen keeps it.
 */
class ActionEventsController(private val activity: GameActivityKt) : ActionEventsManagerUserInterfaceIO {

    private var lastInteraction = SystemClock.elapsedRealtime()

    /**
     * The screen in front takes the manager's events and shows the running Christmas timer; with
     * none running, a special event is set if none is (a new life has none).
     */
    fun attach() {
        lastInteraction = SystemClock.elapsedRealtime()
        val manager = ActionEventsManager.instance
        manager.userInterfaceIO = WeakReference(this)
        val timing = runningSpecialTiming()
        if (timing != null) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(specialEventTimingReceiver,
                IntentFilter(TimingManager.timingIntentAction(timing)))
        } else if (manager.specialEvent == null) {
            manager.setNextSpecialEvent()
        }
    }

    /** The screen going behind stops following the Christmas timer. */
    fun detach() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(specialEventTimingReceiver)
    }

    /** The id of a special event's timing that still runs in this life. */
    private fun runningSpecialTiming(): String? =
        ActionEventsManager.instance.specialEvents.map { it.timingIdentifier }.firstOrNull { TimingManager.isActive(activity, it) }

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
     * The Christmas tap shows the special event, but not while the last one's timer runs.
     */
    fun showSpecialEvent() {
        val manager = ActionEventsManager.instance
        if (runningSpecialTiming() == null && manager.isSpecialEventReadyToShowInMainModule()) manager.processSpecialActionEventInMainModule()
    }

    /**
     * The manager has recorded the event as processed and its result is in the log. A special
     * event starts its timer (the manager drops it after this call), with a notification for its
     * end; the Christmas timer shows the time left, and the next special event is set once it ends.
     */
    override fun actionEventsManagerDidCompleteProcessingEventWithId(manager: ActionEventsManager, eventId: ActionEvent, action: ActionEventAction) {
        if (!eventId.isSpecial) return
        activity.engine?.session?.settings?.addTimingObject(eventId.timingIdentifier, false, eventId.duration)
        NotificationsManager.instance.scheduleChristmasEventNotification(activity)
        LocalBroadcastManager.getInstance(activity).registerReceiver(specialEventTimingReceiver,
            IntentFilter(TimingManager.timingIntentAction(eventId.timingIdentifier)))
    }

    private val specialEventTimingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (intent.getBooleanExtra("ended", false)) {
                detach()
                activity.binding.christmasEventTimer.text = null
                ActionEventsManager.instance.setNextSpecialEvent()
            } else {
                activity.binding.christmasEventTimer.text = intent.getStringExtra("formatted")
            }
        }
    }
}
