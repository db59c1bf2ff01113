package com.zalmerio.zero2hero.view.casino

/**
 * The numbers covered by bets on the zero, kept by BetsByType under their bet type.
 */
class ZeroList : ArrayList<Int>()
