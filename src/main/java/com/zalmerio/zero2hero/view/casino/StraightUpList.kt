package com.zalmerio.zero2hero.view.casino

/**
 * The numbers covered by straight-up (one) bets, kept by BetsByType under their bet type.
 */
class StraightUpList : ArrayList<Int>()
