/*
 * Names each kind of game data that getData can request.
 */
package com.zalmerio.zero2hero.engine

enum class EGameDataType(){
    JOB_STAT_MODIFIERS,
    ACCOMMODATION_STAT_MODIFIERS,
    CLOTHES_STAT_MODIFIERS,
    MARITAL_STAT_MODIFIERS,
    TRANSPORT_STAT_MODIFIERS,
    EDUCATION_STAT_MODIFIERS,
    FOOD_STAT_MODIFIERS,
    HEALTH_STAT_MODIFIERS,
    HAPPINESS_STAT_MODIFIERS,

    /**
     * From here on: shared rules, parameters and events, not per-category stat modifiers.
     */
    DEFAULT_MODIFIERS,
    VALUE_MULTIPLIERS,
    SUBJECT_MULTIPLIERS,
    DAY_LENGTH,
    EXCHANGE_RULES,
    ROULETTE_RULES,
    GAME_PARAMS,
    PLAYER_PARAMS,
    EVENTS,
}
