/*
 * Shows the daily quest list in a dialog. It fills a RecyclerView from the shared
 * DailyQuestsManager's quests and a countdown label from the session timing object keyed by
 * DailyQuestsManager.timeTrackerKey. While the dialog is resumed, it listens on local broadcasts:
 * a quest reset reloads the list and a timer tick refreshes the label. It stops listening on
 * pause. Adapter taps go to onGetClicked: a COMPLETED_ONLY quest is claimed and all statuses
 * recomputed, while an IN_PROGRESS quest closes the dialog and may forward its hint id to the
 * accept listener.
 */
package com.zalmerio.zero2hero.manager.daily_quests

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogDailyQuestBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.inapp.TimingManager
import com.zalmerio.zero2hero.util.Visuals
import com.zalmerio.zero2hero.view.base.dialog.BaseDialogKt
import com.zalmerio.zero2hero.view.base.dialog.DialogAcceptListener

class DailyQuestDialog : BaseDialogKt(), DailyQuestAdapterCallback {

    var resumed = false
    private lateinit var binding: DialogDailyQuestBinding

    override val layoutId: Int get() {
        return R.layout.dialog_daily_quest
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDailyQuestBinding.bind(view)

        // On tablets the guidelines narrow the content to the Visuals tablet percentages; on
        // phones the layout's own guideline positions stay.
        val isTablet = Visuals.isTablet()
        if (isTablet) {
            binding.leftGuide.setGuidelinePercent(Visuals.TABLET_LEFT_GUIDELINE)
            binding.rightGuide.setGuidelinePercent(Visuals.TABLET_RIGHT_GUIDELINE)
        }

        // Must run after binding is assigned, since setupList reads binding.recyclerView.
        setupList()
        binding.closeButton.setOnClickListener { onCancelClicked() }
    }

    fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets this dialog as its callback, so its taps reach onGetClicked; its data
        // is set later by updateList in onResume.
        binding.recyclerView.adapter = DailyQuestAdapter(hostActivity, this)
    }

    val hostActivity: Activity
        get() = activity

    var updateTimeLabelBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Each timing broadcast for the quest tracker refreshes the label twice, once
            // immediately and again after 100 ms.
            binding.timerLabel?.postDelayed({ updateTimeLabel() }, 100)
            updateTimeLabel()
        }
    }

    fun updateTimeLabel() {
        val engine = LifeEngine.getSharedEngine(hostActivity)
        // Leaves the label untouched when there is no session or no timing object with the tracker
        // key.
        val timer = engine.session?.settings?.timingObjects?.firstOrNull { it.id == DailyQuestsManager.timeTrackerKey } ?: return
        binding.timerLabel?.setText(hostActivity.getString(R.string.christmas_event_daily_quest_cooldown) + timer.formattedTime())
    }

    var refreshBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A reset broadcast reloads the list after a 100 ms delay rather than immediately.
            binding.recyclerView?.postDelayed({ updateList() }, 100)
        }
    }

    override fun onResume() {
        super.onResume()
        // Receivers only exist between onResume and onPause, so broadcasts sent while paused are
        // missed; the list and label are therefore refreshed directly here.
        updateList()

        binding.recyclerView.postDelayed({
            Log.d("VIEW SIZE", binding.recyclerView.height.toString())
        }, 1000)


        LocalBroadcastManager.getInstance(hostActivity).registerReceiver(refreshBroadcast, IntentFilter(DailyQuestsManager.didResetQuestsNotificationName))
        LocalBroadcastManager.getInstance(hostActivity).registerReceiver(updateTimeLabelBroadcast, IntentFilter(TimingManager.timingIntentAction(DailyQuestsManager.timeTrackerKey)))
        updateTimeLabel()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(refreshBroadcast)
        LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(updateTimeLabelBroadcast)
        super.onPause()
    }

    fun updateList() {
        // Returns without effect if the adapter is not a DailyQuestAdapter.
        val adapter = binding.recyclerView.adapter as? DailyQuestAdapter ?: return
        adapter.setData(DailyQuestsManager.getSharedManager(hostActivity).quests)
    }

    override fun onGetClicked(quest: DailyQuest) {
        // A COMPLETED_ONLY quest is finalised, then updateQuestStatuses recomputes every quest and
        // may broadcast completions, and the list reloads 100 ms later.
        if (quest.status == DailyQuest.COMPLETED_ONLY) {
            quest.setCompletedFinally(hostActivity)
            DailyQuestsManager.getSharedManager(hostActivity).updateQuestStatuses()
            binding.recyclerView.postDelayed({ updateList() }, 100)
        } else if (quest.status == DailyQuest.IN_PROGRESS) {
            // The dialog closes even when the quest has no hint id; the hint is passed on only
            // after closing.
            onCancelClicked()
            val hintId = quest.hintId
            if (hintId != null) {
                (acceptListener as? DailyQuestDialogClosingDelegate)?.closeWithHint(hintId)
            }
        }
    }

    /**
     * Accept listeners that implement this receive the hint id of a tapped in-progress quest;
     * other listeners only see the close from onCancelClicked.
     */
    interface DailyQuestDialogClosingDelegate : DialogAcceptListener {
        fun closeWithHint(hintId: String)
    }
}
