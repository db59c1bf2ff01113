package com.zalmerio.zero2hero.view.casino

/**
 * The numbers covered by corner (four) bets, kept by BetsByType under their bet type.
 */
class CornerList : ArrayList<Int>()
