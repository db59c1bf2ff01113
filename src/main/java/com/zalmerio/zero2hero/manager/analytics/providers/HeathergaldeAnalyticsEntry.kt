/*
 * Passes events to HGAnalytics.logEventRaw, keeping nested map values unchanged and turning every
 * other parameter value into its string; a null map stays null.
 */
package com.zalmerio.zero2hero.manager.analytics.providers

import android.content.Context
import com.zalmerio.heathergladeanalytics.HGAnalytics
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager

class HeathergaldeAnalyticsEntry(val context: Context) : AnalyticsManager.IAnalyticsManagerEntry {

    override fun sendLog(eventName: String, params: Map<String, Any>?) {
        HGAnalytics.instance.logEventRaw(eventName, params?.map { Pair(it.key, if (it.value is Map<*,*>) { it.value }else {it.value.toString()}) }?.toMap())
    }
}
