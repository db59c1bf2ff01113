/*
 * Income types with their sent strings, which toString returns.
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsJobIncomeType(val type: String) {
    Purchases("purchases"),
    Events("events"),
    MiniGames("miniGames"),
    Ads("ads"),
    Jobs("jobs"),
    Other("other");

    override fun toString(): String {
        return type
    }

    companion object {
        @JvmStatic
        fun getByValue(value: String): HGAnalyticsJobIncomeType {
            return try {
                // Looks up by constant name such as "Ads"; any string naming no constant gives
                // Other.
                valueOf(value)
            } catch (e: Exception) {
                Other
            }
        }
    }
}
