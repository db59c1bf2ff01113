/*
 * Handles a tapped notification's payload on the IntentService worker thread. If the application
 * reports a current activity, its class is relaunched with the payload and
 * FLAG_ACTIVITY_REORDER_TO_FRONT. That happens only for an AppCompatActivity that is not already
 * resumed, and the check runs on the main thread. With no current activity, SplashActivity is
 * started in a new task.
 */
package com.zalmerio.zero2hero.manager.notifications

import android.app.IntentService
import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.zalmerio.zero2hero.ZTHApplication
import com.zalmerio.zero2hero.view.SplashActivity

class NotificationsService : IntentService("ZTHNotificationService") {
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        intent.extras?.run {

            intent.getStringExtra("type")

            ZTHApplication.getInstance().currentActivity?.let { activity ->
                val i = Intent(this@NotificationsService, activity.javaClass)
                i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                i.putExtras(intent)
                // A current activity that is not an AppCompatActivity gets no intent, and the
                // splash branch is not taken either.
                if (activity is AppCompatActivity) {
                    runInMain {
                        // Lifecycle state is read on the main thread, which is why this block goes
                        // through runInMain.
                        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                            activity.startActivity(i, i.extras)
                        }
                    }
                }
            } ?: run {
                val i = Intent(this@NotificationsService, SplashActivity::class.java)
                // NEW_TASK is required when a service, not an activity, starts an activity.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtras(intent)
                startActivity(i)
            }
        }
    }

    /**
     * The runnable is posted and this returns at once, so the block can run after onHandleIntent
     * has finished.
     */
    fun runInMain(myRunnable: Runnable) {
        val mainHandler = Handler(mainLooper)
        mainHandler.post(myRunnable)
    }
}
