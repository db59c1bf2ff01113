/*
 * Creates a map that holds a list of numbers for each of eighteen bet types, with an empty list
 * for every type from the start.
 */
package com.zalmerio.zero2hero.view.casino

class BetsByType : HashMap<Bet.BetType, MutableList<Int>>() {
    /**
     * Every key is filled in here, so a lookup for any of these eighteen types returns a list
     * rather than null.
     */
    init {
        this[Bet.BetType.RED] = ArrayList()
        this[Bet.BetType.BLACK] = ArrayList()
        this[Bet.BetType.EVEN] = ArrayList()
        this[Bet.BetType.ODD] = ArrayList()
        this[Bet.BetType.SMALL] = ArrayList()
        this[Bet.BetType.LARGE] = ArrayList()
        this[Bet.BetType.FROM_1_TO_12] = ArrayList()
        this[Bet.BetType.FROM_13_TO_24] = ArrayList()
        this[Bet.BetType.FROM_25_TO_36] = ArrayList()
        this[Bet.BetType.COLUMN_1] = ArrayList()
        this[Bet.BetType.COLUMN_2] = ArrayList()
        this[Bet.BetType.COLUMN_3] = ArrayList()
        // The last six types get their own MutableList<Int> classes instead of ArrayList, and any
        // extra behaviour comes from those classes.
        this[Bet.BetType.SIXLINE] = SixLineList()
        this[Bet.BetType.CORNER] = CornerList()
        this[Bet.BetType.STREET] = StreetList()
        this[Bet.BetType.SPLIT] = SplitList()
        this[Bet.BetType.STRAIGHT_UP] = StraightUpList()
        this[Bet.BetType.ZERO] = ZeroList()
    }
}
