/*
 * Logs each event to the Firebase Analytics instance for the stored context under the same name.
 * The parameter map becomes a Bundle through the private putCustomParams extension below.
 */
package com.zalmerio.zero2hero.manager.analytics.providers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager

class FirebaseAnalyticsEntry(val context: Context) : AnalyticsManager.IAnalyticsManagerEntry {

    override fun sendLog(eventName: String, params: Map<String, Any>?) {
        var bundle: Bundle? = null
        // A null map logs the event with a null bundle rather than an empty one.
        if (params != null) {
            bundle = Bundle()
            bundle.putCustomParams(params)
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}

// Firebase takes long, double and string values; anything else goes as its string form.
private fun Bundle.putCustomParams(params: Map<String, Any>) {
    // For example, Int 3 is stored as long 3, Float 2.5 as double 2.5, and Boolean true as the
    // string "true".
    params.forEach { (key, value) ->
        when (value) {
            is Int, is Long, is Short, is Byte -> putLong(key, (value as Number).toLong())
            is Number -> putDouble(key, value.toDouble())
            else -> putString(key, value.toString())
        }
    }
}
