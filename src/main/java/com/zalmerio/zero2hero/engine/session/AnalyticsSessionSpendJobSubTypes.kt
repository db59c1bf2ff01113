/*
 * Records spending for one spend type, grouped into categories that each hold running totals per
 * identifier. The add methods choose a bucket, create it with getOrPut on first use, and add the
 * cost, with no sign filtering in any of them. sum and toAnalytics produce the same
 * total-plus-categories layout as the income subtypes.
 */
package com.zalmerio.zero2hero.engine.session

import com.zalmerio.zero2hero.engine.model.modifier.Modifier
import com.zalmerio.zero2hero.manager.action_events.ActionEvent
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobSpendCategory
import java.util.Locale

class AnalyticsSessionSpendJobSubTypes {
    var subtypes: HashMap<String, AnalyticsSessionJobCategory> = HashMap()

    fun addModifier(modifier: Modifier, cost: Int) {
        // The bucket key comes from mapModifierStatToId applied to the modifier's stat identifier,
        // and the modifier's own identifier names the entry inside it.
        val statId = mapModifierStatToId(modifier.statIdentifier)

        subtypes.getOrPut(statId) { AnalyticsSessionJobCategory() }
            .put(modifier.identifier, cost)
    }

    fun addQuestEvent(event: ActionEvent, change: Int) {
        val category = HGAnalyticsJobSpendCategory.EventQuest.category

        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(event.id, change)
    }

    fun addRandomEvent(ssid: String, change: Int) {
        val category = HGAnalyticsJobSpendCategory.EventRandom.category

        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(ssid, change)
    }

    fun addCasinoSpent(change: Int) {
        val category = HGAnalyticsJobSpendCategory.Casino.category

        // Like the market method below, this uses the category name as the identifier, leaving a
        // single casino total.
        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(category, change)
    }

    fun addExchangeSpent(change: Int) {
        val category = HGAnalyticsJobSpendCategory.Market.category

        subtypes.getOrPut(category) { AnalyticsSessionJobCategory() }
            .put(category, change)
    }

    fun sum(): Int = subtypes.values.sumBy { it.items.values.sum() }

    fun toAnalytics(): Map<String, Any> {
        val major = mutableMapOf<String, Any>()
        val minor = mutableMapOf<String, Any>()

        // The sum goes in first as a string under SumValue, followed by one map per category.
        major[HGAnalyticsJobSpendCategory.SumValue.category] =
            String.format(Locale.ENGLISH, "%d", this.sum())

        subtypes.entries
            .map { it.key to it.value.toAnalytics() }
            .forEach { minor[it.first] = it.second }

        major.putAll(minor)

        return major
    }
}
