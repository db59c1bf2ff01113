package com.zalmerio.zero2hero.manager.tutorial

/**
 * Interactive tutorial status description
 */
enum class TutorialStatus {
    /**
     * Interactive tutorial is disabled
     */
    DISABLED,

    /**
     * Find your first home tutorial step
     */
    FIND_HOUSE,
    
    /**
     * Find your first job tutorial step
     */
    FIND_JOB,

    /**
     * Have snack tutorial step
     */
    HAVE_SNACKS,

    /**
     * Try casino tutorial step
     */
    TRY_CASINO,

    /**
     * Betting steps in the casino
     */
    CASINO_BET_BLACK_1,
    /**
     * Each bet step is paired with a _SPIN step declared directly after it.
     */
    CASINO_BET_BLACK_1_SPIN,
    CASINO_BET_3_RD_DOZEN_25,
    CASINO_BET_3_RD_DOZEN_25_SPIN,
    CASINO_BET_3_RD_DOZEN_50,
    CASINO_BET_3_RD_DOZEN_50_SPIN,

    /**
     * Casino winning tutorial step
     */
    CASINO_WINNING,

    /**
     * Wear clothes noticed and wear clothes steps
     */
    WEAR_CLOTHES_NOTICED,
    WEAR_CLOTHES,

    /**
     * Be sad tutorial step
     */
    SAD,

    SHOW_GOALS_AND_ACHIEVEMENTS,

    /**
     * Set goals tutorial step
     */
    GOALS,

    /**
     * Be sick tutorial step
     */
    SICK,

    /**
     * Some work tutorial steps
     */
    WAIT_NEW_JOB,
    /**
     * WAIT_NEW_JOB is declared before FIND_NEW_JOB, so its ordinal is lower.
     */
    FIND_NEW_JOB,

    /**
     * Get education tutorial step
     */
    EDUCATION_INFO,

    /**
     * Exchange tutorial steps
     */
    TRY_EXCHANGE,
    /**
     * These transaction steps come after TRY_EXCHANGE, with open declared before close.
     */
    EXCHANGE_OPEN_TRANSACTION,
    EXCHANGE_CLOSE_TRANSACTION,
}
