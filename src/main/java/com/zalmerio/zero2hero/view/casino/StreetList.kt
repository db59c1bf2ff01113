package com.zalmerio.zero2hero.view.casino

/**
 * The numbers covered by street (one row of three) bets, kept by BetsByType under their bet type.
 */
class StreetList : ArrayList<Int>()
