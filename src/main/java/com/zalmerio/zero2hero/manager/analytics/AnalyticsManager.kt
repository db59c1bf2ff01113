package com.zalmerio.zero2hero.manager.analytics

import com.zalmerio.zero2hero.view.status.LifeState

val NilValue = "unknown"

fun LifeState.ToAnalytics() : HGAnalyticsDeathReason {
    return when (this) {
        LifeState.GAME_OVER_ILLNESS -> {
            HGAnalyticsDeathReason.Illness
        }
        LifeState.GAME_OVER_UNHAPPINESS -> {
            HGAnalyticsDeathReason.Unhappiness
        }
        else -> {
            HGAnalyticsDeathReason.Eld
        }
    }
}
