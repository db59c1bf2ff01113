/*
 * Schedules and posts local notifications. Each schedule method packs a title, a message and a
 * nested click-payload bundle into extras under the companion keys. scheduleNotification then sets
 * a wake-up alarm that broadcasts those extras to NotificationsServiceReceiver. showNotification
 * reads the same keys, fills a custom RemoteViews layout, and attaches a PendingIntent that starts
 * NotificationsService with the payload. The NOTIFICATION_ID value serves as the alarm's request
 * code, the tap intent's request code and the notification id.
 */
package com.zalmerio.zero2hero.manager.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.ZTHApplication
import com.zalmerio.zero2hero.manager.action_events.CHRISTMAS_EVENT_DELAY
import com.zalmerio.zero2hero.util.SharedPrefsHelper

class NotificationsManager {

    companion object {
        /**
         * The same id creates the channel and builds every notification. On API 26 and later, a
         * notification posted to a channel id with no channel is not shown.
         */
        val NOTIFICATION_CHANNEL_ID = "zth_notifications"
        const val NOTIFICATION_ID = "notification_id"
        const val TITLE_TEXT_STRING = "title_text"
        const val MESSAGE_TEXT_STRING = "message_text"
        const val BACKGROUND_RES_ID = "background_res"
        const val IMAGE_RES_ID = "image_res"
        const val PENDING_INTENT = "pending_intent"
        /**
         * showNotification treats a missing value as true, so nothing appears while an activity is
         * in the foreground unless the extras set it to false. None of the schedulers here set it.
         */
        const val REQUIRED_BACKGROUND = "required_background"

        /**
         * Each kind gets its own code, so alarms and notifications of different kinds don't
         * replace one another.
         */
        const val MEGABONUS_REQUEST_CODE = 1001
        const val CHRISTMAS_REQUEST_CODE = 1002
        const val FREECHIPS_REQUEST_CODE = 1003

        /**
         * The holder object is initialized on first use, so the single instance is created when
         * instance is first read.
         */
        val instance: NotificationsManager by lazy {
            HOLDER.INSTANCE
        }
    }

    private object HOLDER {
        val INSTANCE = NotificationsManager()
    }

    /**
     * Creating a channel whose id already exists does not add a second one, so showNotification
     * can call this every time. Below API 26 there are no channels and nothing happens.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun scheduleChristmasEventNotification(context: Context) {
        val params = Bundle()
        params.putString("type", "christmasEvent")
        val notificationData = Bundle()
        notificationData.putInt(NOTIFICATION_ID, CHRISTMAS_REQUEST_CODE)
        notificationData.putString(TITLE_TEXT_STRING, context.getString(R.string.christmas_event_popup_title))
        notificationData.putString(MESSAGE_TEXT_STRING, context.getString(R.string.christmas_event_popup_text))
        notificationData.putBundle(PENDING_INTENT, params)
        // scheduleNotification adds the delay to currentTimeMillis, so the constant is multiplied
        // by 1000 here as seconds to milliseconds.
        scheduleNotification(context, notificationData, null, CHRISTMAS_EVENT_DELAY * 1000)
    }

    fun scheduleFreeChipsNotification(context: Context, delay: Long) {
        val params = Bundle()
        params.putString("type", "casino2FreeChip")
        val notificationData = Bundle()
        notificationData.putInt(NOTIFICATION_ID, FREECHIPS_REQUEST_CODE)
        notificationData.putString(TITLE_TEXT_STRING, context.getString(R.string.free_chips_cooldown_push_title))
        notificationData.putString(MESSAGE_TEXT_STRING, context.getString(R.string.free_chips_cooldown_push_text))
        notificationData.putBundle(PENDING_INTENT, params)
        // delay is in seconds, so 3600 becomes an alarm 3,600,000 ms from now.
        scheduleNotification(context, notificationData, null, delay * 1000)
    }

    fun scheduleDailyBonusNotification(context: Context, afterDelay: Long) {
        val params = Bundle()
        // The host is game, which DeeplinkService.getRootActivity maps to GameActivity.
        params.putString("deep_link", "zth://game/megabonus")
        params.putString("type", "daily_bonus")
        val notificationData = Bundle()
        notificationData.putInt(NOTIFICATION_ID, MEGABONUS_REQUEST_CODE)
        notificationData.putString(TITLE_TEXT_STRING, context.getString(R.string.notif_short_01))
        notificationData.putString(MESSAGE_TEXT_STRING, context.getString(R.string.notif_full_01))
        notificationData.putBundle(PENDING_INTENT, params)
        // Unlike the other two schedulers, afterDelay is passed on unscaled, so callers give
        // milliseconds.
        scheduleNotification(context, notificationData, params, afterDelay)
    }

    private fun scheduleNotification(context: Context, extras: Bundle, serviceExtras: Bundle?, afterDelay: Long) {
        // The same request code and the same receiver intent with FLAG_UPDATE_CURRENT give back
        // the same PendingIntent with refreshed extras. So a new alarm for a kind replaces its
        // pending one. 777 applies only when the id is absent.
        val requestCode = extras.getInt(NOTIFICATION_ID, 777)
        val intent = Intent(context, NotificationsServiceReceiver::class.java)
        intent.putExtras(extras)
        // FLAG_IMMUTABLE exists only from API 23, which is why the flags are split by version.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device. From API 19, set is inexact, so
        // delivery can come later than requested.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + afterDelay, pendingIntent)
    }

    fun showNotification(context: Context, extras: Bundle) {
        // Nothing is shown while the settings switch has notifications off.
        if (!SharedPrefsHelper.getBoolean(context, SharedPrefsHelper.NOTIFICATIONS_ENABLED, true)) return
        createNotificationChannel(context)
        // Extras without an id are dropped here, after the channel has already been created.
        val id = extras.getInt(NOTIFICATION_ID, -1)
        if (id == -1) {
            return
        }
        if (extras.getBoolean(REQUIRED_BACKGROUND, true)) {
            if (ZTHApplication.getInstance().isCurrentAcvtivityForeground()) {
                return
            }
        }
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_push_notification)

        val packageName = context.packageName
        val notificationLayout = RemoteViews(packageName, R.layout.custom_notification)
        notificationLayout.setTextViewText(R.id.titleText, extras.getString(TITLE_TEXT_STRING))
        notificationLayout.setTextViewText(R.id.messageText, extras.getString(MESSAGE_TEXT_STRING))
        // -1 marks an absent resource and selects the default drawable. The image below follows
        // the same rule.
        val backgroundRes = extras.getInt(BACKGROUND_RES_ID, -1)
        if (backgroundRes != -1) {
            notificationLayout.setImageViewResource(R.id.background, backgroundRes)
        } else {
            notificationLayout.setImageViewResource(R.id.background, R.drawable.bg_notification_big)
        }
        val imageRes = extras.getInt(IMAGE_RES_ID, -1)
        if (imageRes != -1) {
            notificationLayout.setImageViewResource(R.id.imageView, imageRes)
        } else {
            notificationLayout.setImageViewResource(R.id.imageView, R.drawable.icon_app_notification_big)
        }

        builder.setContent(notificationLayout)
        builder.setColor(Color.RED)

        val params = extras.getBundle(PENDING_INTENT)
        // Without a PENDING_INTENT bundle, no content intent is set, so tapping the notification
        // starts nothing.
        params?.let { p ->
            val pIntent = Intent(context, NotificationsService::class.java)
            pIntent.putExtras(p)
            builder.setContentIntent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The notification id doubles as the request code, so each kind keeps a
                    // separate PendingIntent. FLAG_ONE_SHOT lets it be sent only once.
                    PendingIntent.getService(context, id, pIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT)
                } else {
                    PendingIntent.getService(context, id, pIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT)
                }
            )
        }
        val notificationManager = NotificationManagerCompat.from(context)
        // Removes any notification already posted under this id before the new one is posted.
        notificationManager.cancel(id)
        notificationManager.notify(id, builder.build())
    }

    fun clearNotifications(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        // Only posted notifications are removed. Alarms set by scheduleNotification stay pending
        // and can still deliver later.
        notificationManager.cancelAll()
    }

}
