/*
 * Maps a modifier's stat identifier to the analytics spend category under which its cost is
 * reported.
 */
package com.zalmerio.zero2hero.engine.session

import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsJobSpendCategory

/**
 * Matching is exact and case-sensitive. Any identifier not listed, such as "Food_stat", falls back
 * to the Other category instead of failing.
 */
fun mapModifierStatToId(stat: String): String {
    return when (stat) {
        "health_stat" -> HGAnalyticsJobSpendCategory.Health.category
        "job_stat" -> HGAnalyticsJobSpendCategory.Job.category
        "food_stat" -> HGAnalyticsJobSpendCategory.Food.category
        "clothes_stat" -> HGAnalyticsJobSpendCategory.Clothes.category
        "happiness_stat" -> HGAnalyticsJobSpendCategory.Happiness.category
        "accommodation_stat" -> HGAnalyticsJobSpendCategory.Accommodation.category
        "marital_stat" -> HGAnalyticsJobSpendCategory.Marital.category
        "education_stat" -> HGAnalyticsJobSpendCategory.Education.category
        "transport_stat" -> HGAnalyticsJobSpendCategory.Transport.category
        else -> HGAnalyticsJobSpendCategory.Other.category
    }
}
