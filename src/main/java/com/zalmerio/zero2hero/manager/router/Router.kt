/*
 * Router is a single shared object that tracks the current activity, queues warnings until an
 * activity implementing LifeActivityInterface can show them, and counts started activities. The
 * count tells it when the whole app comes to the foreground or leaves it, and at those two points
 * it resumes or pauses purchases, music and analytics. A stat identifier stored with
 * setPendingModifierIdentifier waits here until the next non-null activity is set.
 */
package com.zalmerio.zero2hero.manager.router

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager
import com.zalmerio.zero2hero.manager.notifications.NotificationsManager
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface
import com.zalmerio.zero2hero.view.base.activity.LifeActivityInterface
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog

class Router private constructor() {
    private var pendingStatIdentifier: String? = null
    var baseActivityInterface: BaseActivityInterface? = null
    val activity: AppCompatActivity?
        get() = baseActivityInterface?.get()

    /**
     * The pending identifier is used only when it is non-empty and a non-null activity arrives. It
     * is cleared before the type check, so an activity of another type also consumes it.
     */
    fun setCurrentActivity(activity: BaseActivityInterface?) {
        this.baseActivityInterface = activity
        pendingStatIdentifier?.let {
            if (it.isNotEmpty() && activity != null) {
                pendingStatIdentifier = null
                if (activity is LifeActivityInterface) {
                    activity.showModifiersTable(it)
                    activity.setNoTutorial()
                }
            }
        }
    }

    private val warnings: MutableList<Warning> = mutableListOf()

    /**
     * Like addWarnings, this shows at most one queued warning immediately, and only if an activity
     * is present.
     */
    fun addWarning(warning: Warning) {
        addWarnings(listOf(warning))
    }

    fun addWarnings(newWarnings: List<Warning>) {
        warnings.addAll(newWarnings)
        showWarnings()
    }

    /**
     * This skips the queue and passes a callback. If the current activity is not a
     * LifeActivityInterface, nothing happens and the warning is not stored.
     */
    fun forceShowWarnings(warning: Warning, callback: BaseDialog.OnAcceptListener?) {
        val activityInterface = baseActivityInterface
        if (activityInterface is LifeActivityInterface) {
            activityInterface.showWarning(warning, callback)
        }
    }

    /**
     * Each call shows only one warning, the most recently added. For example, with queue [A, B], B
     * is shown and A waits for the next call.
     */
    fun showWarnings() {
        val activityInterface = baseActivityInterface
        if (warnings.isNotEmpty() && activityInterface is LifeActivityInterface) {
            val warning = warnings.removeAt(warnings.size - 1)
            activityInterface.showWarning(warning)
        }
    }

    // Start/Stop Application

    private var activeActivities: Int = 0

    /**
     * Every start must be matched by a stop. Resume work runs only on the 0→1 transition, so
     * opening a second activity does not restart music.
     */
    fun activityStarted(context: Context?) {
        activeActivities += 1

        if (activeActivities == 1) {
            PurchaseManager.getSharedManager(context).applicationResumed()
            // Notifications are cleared only when a context is given.
            context?.let { NotificationsManager.instance.clearNotifications(it) }
            AudioManager.getInstance(context).playMusic()
            AnalyticsManager.getInstance().onActivitiesAnyStarted()
        }
    }

    /**
     * Pause work runs only when the last started activity stops, on the 1→0 transition.
     */
    fun activityStopped(context: Context?) {
        activeActivities -= 1

        if (activeActivities == 0) {
            AudioManager.getInstance(context).pauseMusic()
            PurchaseManager.getSharedManager(context).applicationPaused()
            AnalyticsManager.getInstance().onActivitiesAllStopped()
        }
    }

    val hasActiveActivities: Boolean
        get() = activeActivities > 0

    fun setPendingModifierIdentifier(statIdentifier: String?) {
        pendingStatIdentifier = statIdentifier
    }

    companion object {
        private lateinit var sharedRouter: Router
        @JvmStatic
        fun getSharedRouter(): Router {
            // The router is created on the first call and the same instance is returned
            // afterwards.
            if (!::sharedRouter.isInitialized) {
                sharedRouter = Router()
            }
            return sharedRouter
        }
    }
}
