/*
 * Hooks Facebook app events into the analytics manager: constructing the entry activates
 * AppEventsLogger with the application instance from ZTHApplication, not with the context it was
 * given.
 */
package com.zalmerio.zero2hero.manager.analytics.providers

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.zalmerio.zero2hero.ZTHApplication
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager

class FacebookAnalyticsEntry(val context: Context) : AnalyticsManager.IAnalyticsManagerEntry {

    init {
        AppEventsLogger.activateApp(ZTHApplication.getInstance())
    }

    override fun sendLog(eventName: String, params: Map<String, Any>?) {
    }
}
