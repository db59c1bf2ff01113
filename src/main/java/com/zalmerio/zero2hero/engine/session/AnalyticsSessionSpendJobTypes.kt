/*
 * Totals non-negative session spending by spend type. Purchases, rent, event losses and mini-game
 * losses each go into an AnalyticsSessionSpendJobSubTypes bucket, created the first time that type
 * is used. The event and mini-game methods take signed changes and record only losses, as positive
 * amounts. sum() and toAnalytics() read the buckets back for reporting.
 */
package com.zalmerio.zero2hero.engine.session

import com.zalmerio.zero2hero.engine.model.modifier.Modifier
import com.zalmerio.zero2hero.manager.action_events.ActionEvent
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobSpendType

class AnalyticsSessionSpendJobTypes {

    /**
     * Keyed by the HGAnalyticsJobSpendType string; a key appears only after a first amount has
     * been recorded under that type.
     */
    var types: HashMap<String, AnalyticsSessionSpendJobSubTypes> = HashMap()

    fun addPurchase(modifier: Modifier) {
        // The one-off cost is truncated to Int. A negative cost is ignored, but a zero cost is
        // still recorded for every stat except job_stat.
        val cost = modifier.cost.toInt()
        if (cost < 0) {
            return
        }
        if (modifier.statIdentifier == "job_stat" && cost == 0) {
            // free job modifiers are not counted as spending
            return
        }
        val type = HGAnalyticsJobSpendType.Apply.type
        val subTypes = types[type] ?: AnalyticsSessionSpendJobSubTypes().also {
            types[type] = it
        }
        subTypes.addModifier(modifier, cost)
    }

    fun addRent(modifier: Modifier) {
        // Rent uses the per-cycle cost rather than the one-off cost, and also ignores negative
        // values.
        val cost = modifier.cycleCost.toInt()
        if (cost < 0) {
            return
        }
        val type = HGAnalyticsJobSpendType.Rent.type
        val subTypes = types[type] ?: AnalyticsSessionSpendJobSubTypes().also {
            types[type] = it
        }
        subTypes.addModifier(modifier, cost)
    }

    fun addQuestEvent(event: ActionEvent, change: Int) {
        // Gains are skipped, so a change of -30 is stored as a spend of 30. A change of 0 still
        // creates the Events bucket and passes 0 on.
        if (change > 0) {
            return
        }
        val type = HGAnalyticsJobSpendType.Events.type
        val subTypes = types[type] ?: AnalyticsSessionSpendJobSubTypes().also {
            types[type] = it
        }
        subTypes.addQuestEvent(event, -change)
    }

    fun addRandomEvent(ssid: String, change: Int) {
        if (change > 0) {
            return
        }
        val type = HGAnalyticsJobSpendType.Events.type
        val subTypes = types[type] ?: AnalyticsSessionSpendJobSubTypes().also {
            types[type] = it
        }
        subTypes.addRandomEvent(ssid, -change)
    }

    fun addCasinoSpent(change: Int) {
        if (change > 0) {
            return
        }
        // Casino and exchange losses both go into the MiniGames bucket, through separate sub-type
        // methods.
        val type = HGAnalyticsJobSpendType.MiniGames.type
        val subTypes = types[type] ?: AnalyticsSessionSpendJobSubTypes().also {
            types[type] = it
        }
        subTypes.addCasinoSpent(-change)
    }

    fun addExchangeSpent(change: Int) {
        if (change > 0) {
            return
        }
        val type = HGAnalyticsJobSpendType.MiniGames.type
        val subTypes = types[type] ?: AnalyticsSessionSpendJobSubTypes().also {
            types[type] = it
        }
        subTypes.addExchangeSpent(-change)
    }

    /**
     * Adds up every bucket's own sum, so the result is 0 while nothing has been recorded.
     */
    fun sum(): Int {
        var result = 0
        types.values.forEach { result += it.sum() }
        return result
    }

    fun toAnalytics(): Map<String, Any> {
        return types.mapValues { it.value.toAnalytics() }
    }

}
