package com.zalmerio.zero2hero.view.casino

/**
 * The numbers covered by split (two) bets, kept by BetsByType under their bet type.
 */
class SplitList : ArrayList<Int>()
