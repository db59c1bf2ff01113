/*
 * Records income amounts for one income type, split into categories from
 * HGAnalyticsJobIncomeCategories, each holding running totals per source identifier. Every add
 * method picks a fixed category, creates its bucket on first use with getOrPut, and adds the
 * change under an identifier such as a product id, quest id or placement. Repeated identifiers
 * accumulate rather than replace. sum totals everything recorded, and toAnalytics flattens that
 * total plus one nested map per category into a single map for export.
 */
package com.zalmerio.zero2hero.engine.session

import com.zalmerio.zero2hero.manager.action_events.ActionEvent
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobIncomeCategories
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobSpendCategory
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuest
import java.util.Locale

class AnalyticsSessionIncomeJobSubTypes {
    /**
     * Maps a category key to its per-identifier totals; buckets are created lazily by the add
     * methods, so a category appears only after something was added to it.
     */
    var subtypes: HashMap<String, AnalyticsSessionJobCategory> = HashMap()

    /**
     * Has no sign check, so a negative change lowers the product's running total.
     */
    fun addPurchase(productId: String, change: Int) {
        val category = HGAnalyticsJobIncomeCategories.Money.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(productId, change)
    }

    fun addQuestEvent(event: ActionEvent, change: Int) {
        // Negative changes are dropped before the bucket is looked up, so no empty Quest category
        // is created for them.
        if (change < 0) {
            return
        }

        val category = HGAnalyticsJobIncomeCategories.Quest.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(event.id, change)
    }

    fun addDailyQuestEvent(event: DailyQuest, change: Int) {
        if (change < 0) {
            return
        }

        val category = HGAnalyticsJobIncomeCategories.DailyQuest.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(event.id, change)
    }

    fun addRandomEvent(ssid: String, change: Int) {
        if (change < 0) {
            return
        }

        val category = HGAnalyticsJobIncomeCategories.Random.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(ssid, change)
    }

    fun addCasinoIncome(change: Int) {
        if (change < 0) {
            return
        }

        val category = HGAnalyticsJobIncomeCategories.Casino.category
        // The category name doubles as the identifier, so all casino income collapses into one
        // running total.
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(category, change)
    }

    fun addExchangeIncome(change: Int) {
        if (change < 0) {
            return
        }

        val category = HGAnalyticsJobIncomeCategories.Market.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(category, change)
    }

    fun addReward(placement: String, change: Int) {
        val category = HGAnalyticsJobIncomeCategories.Rewarded.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(placement, change)
    }

    fun addGoals(id: String, change: Int) {
        val category = HGAnalyticsJobIncomeCategories.Goals.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(id, change)
    }

    fun addDailyBonus(day: Int, change: Int) {
        val category = HGAnalyticsJobIncomeCategories.DailyBonus.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(String.format(Locale.ENGLISH, "%d", day), change)
    }

    fun addOther(id: String, change: Int) {
        val category = HGAnalyticsJobIncomeCategories.Other.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }.put(id, change)
    }

    fun addJob(jobId: String, change: Int) {
        val category = HGAnalyticsJobIncomeCategories.Job.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(jobId, change)
    }

    fun addSidejob(jobId: String, change: Int) {
        val category = HGAnalyticsJobIncomeCategories.Sidejob.category
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(jobId, change)
    }

    /**
     * Adds every identifier total in every category; returns 0 when nothing was recorded.
     */
    fun sum(): Int = subtypes.values.sumBy { it.items.values.sum() }

    fun toAnalytics(): Map<String, Any> {
        val major = mutableMapOf<String, Any>()
        val minor = mutableMapOf<String, Any>()

        // The total is stored as a decimal string under the SumValue key, e.g. totals 5 and 7 give
        // "12".
        major[HGAnalyticsJobSpendCategory.SumValue.category] =
            String.format(Locale.ENGLISH, "%d", this.sum())

        subtypes.entries
            .map { it.key to it.value.toAnalytics() }
            .forEach { minor[it.first] = it.second }

        // The result mixes a string sum with nested string maps, hence the Any value type.
        major.putAll(minor)

        return major
    }
}
