/*
 * Income categories with their sent strings, which toString returns.
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsJobIncomeCategories(val category: String) {
    Money("money"),
    Quest("quest"),
    DailyQuest("dailyQuest"),
    Random("random"),
    Casino("casino"),
    Market("market"),
    Rewarded("rewarded"),
    Job("job"),
    Sidejob("sidejob"),
    DailyBonus("dailyBonus"),
    Goals("goals"),
    Other("other"),
    SumValue("sumValue");

    override fun toString(): String {
        return category
    }

    companion object {
        @JvmStatic
        fun getByValue(value: String): HGAnalyticsJobIncomeCategories {
            return try {
                // valueOf matches the constant name, not the category string, so "Quest" gives
                // Quest, "quest" gives Other, and any unknown value falls back to Other.
                valueOf(value)
            } catch (e: Exception) {
                Other
            }
        }
    }

}
