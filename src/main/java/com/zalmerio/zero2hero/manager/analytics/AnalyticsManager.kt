/*
 * Routes game analytics events from one shared instance to every registered entry; each entry gets
 * the event's sent name and a map of parameter names to values. An optional statistics delegate
 * can suppress events meant to go out once per install or once per session. The manager only asks
 * the delegate and records nothing itself. Entries must be registered before logging, since
 * logEvent drops everything while none exist. Activity start and stop callbacks keep a count that
 * flips a foreground flag, and leaving the foreground forces HGAnalytics to send what it holds.
 */
package com.zalmerio.zero2hero.manager.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.zalmerio.heathergladeanalytics.HGAnalytics
import com.zalmerio.zero2hero.view.status.LifeState
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Stands in for null parameter values in logEvent and for tokens AnalyticsTokens cannot find.
 */
val NilValue = "unknown"

class AnalyticsManager private constructor() {

    interface IAnalyticsManagerEntry {
        fun sendLog(eventName: String, params: Map<String, Any>?)
    }

    interface IAnalyticsManagerStatisticsDelegate {
        fun isSendInSession(context: Context, event: HGAnalyticsEvents): Boolean
        fun isSend(context: Context, event: HGAnalyticsEvents): Boolean
    }

    /**
     * Insertion order is kept, so entries receive each event in the order they were registered;
     * registering an existing key replaces its entry in place.
     */
    private val entries = LinkedHashMap<String, IAnalyticsManagerEntry>()
    private var statistics: IAnalyticsManagerStatisticsDelegate? = null
    /**
     * Number of activities currently between onStart and onStop; it never goes below zero because
     * onActivityStopped checks it first.
     */
    private var startedActivities = 0
    private var isForeground = false

    fun registerStatistics(delegate: IAnalyticsManagerStatisticsDelegate) {
        statistics = delegate
    }

    fun registerEntry(key: String, entry: IAnalyticsManagerEntry) {
        entries[key] = entry
    }

    @JvmOverloads
    fun logEvent(context: Context, event: HGAnalyticsEvents, params: Map<HGAnalyticsEventsParameters, Any?>?, sendNow: Boolean = false) {
        if (entries.isEmpty()) return
        statistics?.let {
            // Without a delegate both checks are skipped and every event is sent.
            if (event in oncePerInstallEvents && it.isSend(context, event)) return
            if (event in oncePerSessionEvents && it.isSendInSession(context, event)) return
        }
        // Null values go out as NilValue; the price travels as a string in priceFormatter's form.
        val mapped = params?.entries?.associate { (key, value) ->
            key.parameterName to when {
                // Keys are renamed to parameterName, and associate keeps the last value for a
                // repeated name, so Screen and InterstitialScreen in one map leave only one entry.
                value == null -> NilValue
                // A price of 4.5 goes out as "4.50" and 1234.567 as "1234.57"; a price that is not
                // a Number passes through unchanged.
                key == HGAnalyticsEventsParameters.PurchasePrice && value is Number -> priceFormatter.format(value)
                else -> value
            }
        }
        entries.values.forEach { it.sendLog(event.eventName, mapped) }
        // The forced send happens only after every entry has the event, and is skipped while
        // HGAnalytics is not set up.
        if (sendNow) hg?.sendForced()
    }

    fun startTimeEvent(context: Context, name: String) {
        hg?.logStartEvent(name, null)
    }

    fun endTimeEvent(context: Context, name: String) {
        hg?.logEndEvent(name, null)
    }

    /**
     * Activities that do not report to the Router are counted too; the start/stop calls are
     * idempotent, so the Router and these callbacks may both report the same change.
     */
    fun registerActivityCallbacksInApplication(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {
                // Only the step from zero to one reports the app as started; a second activity
                // starting while one runs does nothing here.
                if (++startedActivities == 1) onActivitiesAnyStarted()
            }
            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0 && --startedActivities == 0) onActivitiesAllStopped()
            }
        })
    }

    fun onActivitiesAnyStarted() {
        if (isForeground) return
        isForeground = true
        hg?.restartBackgroundCheck()
    }

    fun onActivitiesAllStopped() {
        if (!isForeground) return
        isForeground = false
        hg?.sendForced()
    }

    fun onTerminate() {
        hg?.sendForced()
    }

    // HGAnalytics is called only after its setup.
    private val hg: HGAnalytics?
        get() = HGAnalytics.instance.takeIf { it.isInitialized }

    companion object {
        private val shared = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = shared

        @JvmStatic
        val adjust = "adjust"
        @JvmStatic
        val facebook = "facebook"
        @JvmStatic
        val firbase = "firebase"
        @JvmStatic
        val zalmerio = "zalmerio"

        /**
         * Always two decimals with a dot separator and no grouping, whatever the device locale.
         */
        @JvmStatic
        val priceFormatter: NumberFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

        private val oncePerInstallEvents = setOf(
            HGAnalyticsEvents.InAppPurchaseCompletedFirstTime,
            HGAnalyticsEvents.AdInterstitialFirstTime,
            HGAnalyticsEvents.AdRewardedFirstTime
        )
        private val oncePerSessionEvents = setOf(
            HGAnalyticsEvents.NewJobLevel2, HGAnalyticsEvents.NewJobLevel3, HGAnalyticsEvents.NewJobLevel4,
            HGAnalyticsEvents.NewJobLevel5, HGAnalyticsEvents.NewJobLevel6, HGAnalyticsEvents.NewJobLevel7
        )
    }
}

/**
 * Every LifeState other than the two listed maps to Eld.
 */
fun LifeState.ToAnalytics() : HGAnalyticsDeathReason {
    return when (this) {
        LifeState.GAME_OVER_ILLNESS -> {
            HGAnalyticsDeathReason.Illness
        }
        LifeState.GAME_OVER_UNHAPPINESS -> {
            HGAnalyticsDeathReason.Unhappiness
        }
        else -> {
            HGAnalyticsDeathReason.Eld
        }
    }
}
