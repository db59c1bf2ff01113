/*
 * Job analytics constants that print as their string value, e.g. TransportSell as "transportSell".
 */
package com.zalmerio.zero2hero.manager.analytics

enum class HGAnalyticsJobDefinedConstants(val value: String) {
    TransportSell("transportSell"),
    CrossPromo("crossPromo");

    override fun toString(): String {
        return value
    }
}
