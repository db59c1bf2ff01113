package com.zalmerio.zero2hero.manager.analytics.providers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager

class FirebaseAnalyticsEntry(val context: Context) : AnalyticsManager.IAnalyticsManagerEntry {

    override fun sendLog(eventName: String, params: Map<String, Any>?) {
        // With no params the bundle stays null, so the event is logged without parameters.
        var bundle: Bundle? = null
        if (params != null) {
            bundle = Bundle()
            bundle.putCustomParams(params)
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
