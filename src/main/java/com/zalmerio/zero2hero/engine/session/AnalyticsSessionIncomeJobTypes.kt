/*
 * Top level of the income breakdown, keyed by HGAnalyticsJobIncomeType, where each type owns an
 * AnalyticsSessionIncomeJobSubTypes that keeps the per-category totals. Several sources share a
 * type: quests, daily quests and random events go to Events, casino and exchange to MiniGames,
 * goals, daily bonus and other to Other, and job and side job to Jobs. Each method filters the
 * amount, fetches or creates the type entry, then delegates to the matching subtype method. sum
 * and toAnalytics walk the same tree.
 */
package com.zalmerio.zero2hero.engine.session

import com.zalmerio.zero2hero.manager.action_events.ActionEvent
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobIncomeType
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuest

class AnalyticsSessionIncomeJobTypes {
    /**
     * Maps an income type key to its category breakdown; entries appear only once an accepted
     * change is recorded.
     */
    var types: HashMap<String, AnalyticsSessionIncomeJobSubTypes> = HashMap()

    /**
     * The only method here without a sign check, so negative purchase amounts are passed down and
     * recorded.
     */
    fun addPurchase(productId: String, change: Int) {
        val type = HGAnalyticsJobIncomeType.Purchases.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addPurchase(productId, change)
    }

    fun addQuestEvent(event: ActionEvent, change: Int) {
        // Checking before getOrPut keeps a rejected change from leaving an empty Events entry that
        // would still export with a "0" sum.
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Events.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addQuestEvent(event, change)
    }

    fun addDailyQuestEvent(event: DailyQuest, change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Events.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }
            .addDailyQuestEvent(event, change)
    }

    fun addRandomEvent(ssid: String, change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Events.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addRandomEvent(ssid, change)
    }

    fun addCasinoIncome(change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.MiniGames.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addCasinoIncome(change)
    }

    fun addExchangeIncome(change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.MiniGames.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addExchangeIncome(change)
    }

    fun addReward(placement: String, change: Int) {
        // This check is the only filter on the reward path, since the subtype method accepts any
        // value.
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Ads.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addReward(placement, change)
    }

    fun addGoals(id: String, change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Other.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addGoals(id, change)
    }

    fun addDailyBonus(day: Int, change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Other.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addDailyBonus(day, change)
    }

    fun addOther(id: String, change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Other.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addOther(id, change)
    }

    fun addJob(jobId: String, change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Jobs.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addJob(jobId, change)
    }

    fun addSideJob(jobId: String, change: Int) {
        if (change < 0) {
            return
        }

        val type = HGAnalyticsJobIncomeType.Jobs.type
        types.getOrPut(type) { AnalyticsSessionIncomeJobSubTypes() }.addSidejob(jobId, change)
    }

    /**
     * Total across all types; 0 when empty.
     */
    fun sum(): Int = types.values.sumBy { it.sum() }

    /**
     * Unlike the subtype level, no overall sum is added; each type key maps to its own breakdown,
     * with that type's sum inside it.
     */
    fun toAnalytics(): Map<String, Any> = types.entries
        .map { it.key to it.value.toAnalytics() }
        .toMap()
}
