/*
 * Death causes reported to analytics, with toString giving the lowercase sent string.
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsDeathReason(val reason: String) {
    Unhappiness("unhappiness"),
    Illness("illness"),
    Eld("eld");

    override fun toString(): String {
        return this.reason
    }
}
