/*
 * Keeps the daily quest list in a lazily created, process-wide singleton and runs its reset cycle.
 * Quests load from a JSON file in the balance directory, falling back to a bundled raw resource.
 * The reset is tied to a timing object in the session settings. When TimingManager broadcasts that
 * the tracker ended, resetIfNeeded clears each quest's statistics, starts a new tracker and
 * broadcasts a reset, as long as no object with the tracker key remains. updateQuestStatuses
 * broadcasts the id of each quest that reports it should notify.
 */
package com.zalmerio.zero2hero.manager.daily_quests

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.ZTHApplication
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.JsonSerializer
import com.zalmerio.zero2hero.manager.inapp.TimingManager
import com.zalmerio.zero2hero.network.FileHelper
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

class DailyQuestsManager {

    interface DailyQuestsManagerDelegate {
        fun dailyQuestManagerDidCompleteFinallyQuest(manager: DailyQuestsManager, quest: DailyQuest)
    }

    /**
     * Held weakly so the long-lived manager does not keep the delegate alive; once it is
     * collected, get() returns null and notifyFinishQuest does nothing.
     */
    var delegate: WeakReference<DailyQuestsManagerDelegate>? = null

    /**
     * Stays empty if neither JSON source parses, because configurate replaces it only after a
     * successful read.
     */
    var quests: List<DailyQuest> = emptyList()

    companion object {
        private var sharedManager: DailyQuestsManager? = null
        val timeTrackerKey: String = "dailyquestsmanager_key"
        // 60 * 60 * 12 = 43200, passed as the duration to addTimingObject whenever a new cooldown
        // starts.
        val timeTrackerDuration: Long = 60 * 60 * 12
        val didCompleteQuestNotificationName: String = "DailyQuests.didCompleteQuestNotification"
        val didResetQuestsNotificationName: String = "DailyQuests.didResetQuestsNotification"

        @JvmStatic
        fun getSharedManager(context: Context): DailyQuestsManager {
            if (sharedManager == null) {
                sharedManager = DailyQuestsManager()
                sharedManager?.configurateChristmas(context)
            }
            return sharedManager!!
        }
    }

    fun configurateChristmas(context: Context) {
        var jsonString: String? = null
        val path = File(FileHelper.balanceDir(context), "christmas_daily_quests.json")
        // The balance-directory file takes precedence; the bundled raw resource is read only when
        // that file is missing or reading it yields null.
        if (path.exists()) {
            jsonString = FileHelper.readFile(path)
        }

        if (jsonString == null) {
            jsonString = JsonSerializer.parse(context, R.raw.christmas_daily_quests)
        }

        // If both sources give null, the current quests stay unchanged.
        if (jsonString != null) {
            configurate(jsonString, context)
        }

        // The guard keeps this manager to one registered receiver even if configurateChristmas
        // runs again.
        if (broadcastReceiver == null) {
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Only timing broadcasts whose "ended" extra is true trigger the reset check;
                    // other ticks are ignored.
                    if (intent?.getBooleanExtra("ended", false) == true) {
                        resetIfNeeded()
                    }
                }
            }
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver!!, IntentFilter(TimingManager.timingIntentAction(timeTrackerKey)))
        }
    }

    var broadcastReceiver: BroadcastReceiver? = null

    fun configurate(jsonString: String, context: Context) {
        var quests: List<DailyQuest>? = null
        try {
            val mapper = ObjectMapper()
            quests = mapper.readValue(jsonString, object: TypeReference<java.util.ArrayList<DailyQuest>>() {})
        } catch (e: IOException) {
            Log.d("DAILY QUEST", e.message ?: "ERROR")
        }

        if (quests != null) {
            this.quests = quests
        }
    }

    /**
     * Refreshes each quest's status without sending notifications, then runs the reset check,
     * which may clear statistics and recompute statuses again.
     */
    fun reconfigurate() {
        for (quest in quests) {
            quest.updateStatus()
        }
        resetIfNeeded()
    }

    fun notifyFinishQuest(dailyQuest: DailyQuest) {
        delegate?.get()?.dailyQuestManagerDidCompleteFinallyQuest(this, dailyQuest)
    }

    fun resetIfNeeded() {
        val context = ZTHApplication.getInstance()
        val engine = LifeEngine.getSharedEngine(context)
        val session = engine.session ?: return

        // While a timing object with the tracker key exists, the cooldown is running and nothing
        // is reset.
        if (session.settings.timingObjects.firstOrNull { it.id == timeTrackerKey } != null) {
            return
        } else {
            val stats = session.statisticsManager
            // Both the progress group and the completed-finally group of each quest's condition
            // are removed, so progress and claims start over.
            for (key in quests.map { it.statisticsCondition }) {
                stats.removeStatisticsGroup(key.groupName)
                stats.removeStatisticsGroup(key.completedFinallyGroupName)
            }
            // Added before the statuses update and the broadcast, so later resetIfNeeded calls
            // return early until this new tracker is gone.
            session.settings.addTimingObject(timeTrackerKey, false, timeTrackerDuration)
            updateQuestStatuses()
            // DailyQuestDialog listens for this broadcast to reload its list.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(didResetQuestsNotificationName))
        }
    }

    fun updateQuestStatuses() {
        val localManager = LocalBroadcastManager.getInstance(ZTHApplication.getInstance())

        for (quest in quests) {
            // Only quests whose update reports a notification are broadcast; the "id" extra
            // identifies the quest to listeners.
            val shouldNotify = quest.updateStatusAndShouldNotify()
            if (shouldNotify) {
                val intent = Intent(didCompleteQuestNotificationName)
                intent.putExtra("id", quest.id)
                localManager.sendBroadcast(intent)
            }
        }
    }
}
