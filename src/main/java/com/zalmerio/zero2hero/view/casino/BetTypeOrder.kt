/*
 * Builds a fixed, ordered list of eighteen roulette bet types: even-money bets first, then dozens,
 * then columns, then the remaining bet types, with zero last.
 */
package com.zalmerio.zero2hero.view.casino

class BetTypeOrder : ArrayList<Bet.BetType>() {
    /**
     * Each new instance fills itself in this same order, so positions match across instances, but
     * as a plain ArrayList it can still be changed afterwards.
     */
    init {
        add(Bet.BetType.RED)
        add(Bet.BetType.BLACK)
        add(Bet.BetType.EVEN)
        add(Bet.BetType.ODD)
        add(Bet.BetType.SMALL)
        add(Bet.BetType.LARGE)
        add(Bet.BetType.FROM_1_TO_12)
        add(Bet.BetType.FROM_13_TO_24)
        add(Bet.BetType.FROM_25_TO_36)
        add(Bet.BetType.COLUMN_1)
        add(Bet.BetType.COLUMN_2)
        add(Bet.BetType.COLUMN_3)
        add(Bet.BetType.SIXLINE)
        add(Bet.BetType.CORNER)
        add(Bet.BetType.STREET)
        add(Bet.BetType.SPLIT)
        add(Bet.BetType.STRAIGHT_UP)
        add(Bet.BetType.ZERO)
    }
}
