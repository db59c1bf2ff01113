/*
 * Spending types with their sent strings, which toString returns.
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsJobSpendType(val type: String) {
    Apply("apply"),
    Rent("rent"),
    Events("events"),
    MiniGames("miniGames");

    override fun toString(): String {
        return type
    }

    companion object {
        @JvmStatic
        fun getByValue(value: String): HGAnalyticsJobSpendType {
            return try {
                // Unlike the other lookups, an unknown name falls back to Apply, since this enum
                // has no Other.
                valueOf(value)
            } catch (e: Exception) {
                Apply
            }
        }
    }

}
