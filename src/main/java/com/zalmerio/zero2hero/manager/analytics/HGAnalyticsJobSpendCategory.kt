/*
 * Spending categories with their sent strings, which toString returns; EventQuest and EventRandom
 * send "quest" and "random", not their constant names.
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsJobSpendCategory(val category: String) {
    Health("health"),
    Happiness("happiness"),
    Transport("transport"),
    Marital("marital"),
    Clothes("clothes"),
    Accommodation("accommodation"),
    Education("education"),
    Food("food"),
    Job("job"),
    EventQuest("quest"),
    EventRandom("random"),
    Casino("casino"),
    Market("market"),
    Other("other"),
    SumValue("sumValue");

    override fun toString(): String {
        return category
    }

    companion object {
        @JvmStatic
        fun getByValue(value: String): HGAnalyticsJobSpendCategory {
            return try {
                // Looks up by constant name, so "EventQuest" gives EventQuest while "quest" falls
                // back to Other.
                valueOf(value)
            } catch (e: Exception) {
                Other
            }
        }
    }

}
