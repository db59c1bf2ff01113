/*
 * The four kinds of warning a Warning records as its warningType.
 */
package com.zalmerio.zero2hero.manager.router

enum class WarningType {
    WarningTypeMoney,
    WarningTypeHappiness,
    WarningTypeHealth,
    WarningTypeReturnCasinoLose
}
