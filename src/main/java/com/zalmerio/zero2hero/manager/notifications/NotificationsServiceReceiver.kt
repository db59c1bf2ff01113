package com.zalmerio.zero2hero.manager.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The alarms scheduled by NotificationsManager arrive here and are shown as notifications.
 */
class NotificationsServiceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        NotificationsManager.instance.showNotification(context, extras)
    }
}
