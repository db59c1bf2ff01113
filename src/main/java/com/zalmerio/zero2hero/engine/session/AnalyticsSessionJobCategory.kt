/*
 * Keeps a running integer total per string key: put adds to an existing total or starts one, and
 * toAnalytics renders the totals as decimal strings.
 */
package com.zalmerio.zero2hero.engine.session

import java.util.Locale

class AnalyticsSessionJobCategory {
    var items: HashMap<String, Int> = HashMap()

    fun put(identifier: String, value: Int) {
        items[identifier] = (items[identifier]?.let { it + value } ?: value)
    }

    fun toAnalytics(): Map<String, String> = items
        .entries.map { it.key to String.format(Locale.ENGLISH, "%d", it.value) }
        .toMap()
}
