/*
 * Sends analytics events to Adjust. The event name is mapped to an Adjust token through
 * AnalyticsTokens, and a NilValue result means nothing is sent. For a completed in-app purchase,
 * revenue is parsed from the price string with AnalyticsManager.priceFormatter. Then every
 * parameter is attached in string form before trackEvent.
 */
package com.zalmerio.zero2hero.manager.analytics.providers

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager
import com.zalmerio.zero2hero.manager.analytics.AnalyticsTokens
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters
import com.zalmerio.zero2hero.manager.analytics.NilValue

class AdjustAnayticsEntry(val context: Context) : AnalyticsManager.IAnalyticsManagerEntry {

    override fun sendLog(eventName: String, params: Map<String, Any>?) {
        val token = AnalyticsTokens.sharedInstance(context).getToken(eventName)
        if (token != NilValue) {
            Adjust.getAdid()
            val event = AdjustEvent(token)
            // Purchases carry revenue; an unparsable price is silently ignored
            if (eventName == HGAnalyticsEvents.InAppPurchaseCompleted.eventName &&
                params?.get(HGAnalyticsEventsParameters.PurchasePrice.parameterName) != null &&
                params[HGAnalyticsEventsParameters.PurchaseCurrency.parameterName] != null)
            // The braceless if guards only this try, so partner parameters and tracking below run
            // for every tokened event. A price or currency that is not a String fails its cast and
            // lands in the empty catch.
            try {
                val number = AnalyticsManager.priceFormatter.parse(params[HGAnalyticsEventsParameters.PurchasePrice.parameterName] as String)
                number?.let {
                    event.setRevenue(it.toDouble(), params[HGAnalyticsEventsParameters.PurchaseCurrency.parameterName] as String)
                }
            } catch (e: Exception) {
            }


            // Each value goes through toString, so numbers and nested maps arrive as their text
            // form.
            params?.map {event.addPartnerParameter(it.key, it.value.toString()) }

            Adjust.trackEvent(event)
        }
    }
}
