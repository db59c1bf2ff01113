package com.zalmerio.zero2hero.view.casino

/**
 * The numbers covered by six-line (two rows of three) bets, kept by BetsByType under their bet type.
 */
class SixLineList : ArrayList<Int>()
