/*
 * Holds the roulette bets placed for one spin, draws a number and prices the payout. Bets go in
 * through addBet and come out through removeLastBet or removeAllBets. Each of these changes
 * totalBet, whose setter pushes the new total to every registered BetListener. A spin needs
 * generateNumber first, which fills the winning fields, and then updateParams, which hands the
 * result to the session, records the number and fires the callback. The companion maps bet types
 * to display labels.
 */
package com.zalmerio.zero2hero.view.casino

import android.content.Context
import android.graphics.Point
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.GameManager
import java.util.Random

class CasinoCore(private val context: Context?, val callback: (totalGeneratedWinningAmount: Double, betAmount: Double, winNumber: Int) -> Unit) {
    val bets: MutableList<Bet> = ArrayList()
    private var lastNumbers: MutableList<Int> = ArrayList()
    var winningAmount = 0.0
        private set
    private var generatedNumber = 0
    var totalBet = 0
        /**
         * Every assignment notifies all listeners with the new total, including the private ones
         * in addBet and the remove methods.
         */
        private set(value) {
            field = value
            for (listener in totalBetChangeListeners) {
                listener.onBetChange(totalBet)
            }
        }

    var totalGeneratedWinningAmount = 0.0
        private set
    var cleanWinningAmount = 0.0
        private set
    var winningBonus = 0
        private set
    /**
     * Throws NoSuchElementException when no bet has been placed, as List.last does.
     */
    val lastBet: Bet
        get() = bets.last()

    private val totalBetChangeListeners = ArrayList<RouletteSimulator.BetListener>()


    /**
     * Union of the numbers covered by all bets; numbers shared by overlapping bets appear once in
     * the set.
     */
    val bettingNumbers: Set<Int>
        get() {
            val list = ArrayList<Int>()
            for (bet in bets) {
                list.addAll(bet.numbers)
            }
            return list.toSet()
        }

    val nonBettingNumbers: Set<Int>
        get() {
            // 0 is added to Bet.allNumbers so that the zero pocket counts as not bet unless some
            // bet covers it.
            val allNumbers = Bet.allNumbers + 0
            return allNumbers.subtract(bettingNumbers)
        }

    /**
     * A non-null number forces the result, while null draws uniformly from 0 to 36. Only the
     * winning fields and generatedNumber change here, and nothing is reported until updateParams
     * runs.
     */
    fun generateNumber(number: Int?): Int {
        val generatedNumber = number ?: Random().nextInt(37)

        var totalWinningAmount = 0.0

        for (bet in bets) {
            if (bet.numbers.contains(generatedNumber)) {
                val multiplier = Bet.multiplierForType(bet.type)
                // A winning bet returns its stake plus the stake times the type multiplier: a bet
                // of 10 with multiplier 2 adds 30.
                totalWinningAmount += multiplier * bet.betAmount + bet.betAmount
            }
        }

        // Payout before any bonus or job multiplier is applied.
        cleanWinningAmount = totalWinningAmount

        if (LifeEngine.getSharedEngine(context).session?.isCasinoPro(context) == true) {
            // The bonus is a share of the net gain, truncated to Int and never negative: a payout
            // of 30, a total bet of 20 and a casinoBonus of 0.5 give 5.
            winningBonus = ((totalWinningAmount - totalBet) * GameManager.getSharedManager().casinoBonus).toInt().coerceAtLeast(0)
            totalWinningAmount += winningBonus
        } else if (GameManager.getSharedManager().casino_type == 1) {
            val jobId = LifeEngine.getSharedEngine(context).session?.currentJobId()
            if (jobId != null) {
                val multiplier = LifeEngine.getSharedEngine(context).casinoManager?.getJobSettingsByJobId(jobId)?.multipliers ?: mapOf()
                var defaultMultiplier = 1.0
                // Picks the largest numeric key whose threshold value the payout reaches. Keys
                // that don't parse are skipped, and 1.0 remains if none match. With
                // {"2":100,"3":500}, a payout of 200 becomes 400.
                for ((key, value) in multiplier) {
                    if (value <= totalWinningAmount) {
                        key.toDoubleOrNull()?.let {
                            if (defaultMultiplier < it) {
                                defaultMultiplier = it
                            }
                        }
                    }
                }
                totalWinningAmount *= defaultMultiplier
            }
            winningBonus = 0
        } else {
            winningBonus = 0
        }

        totalGeneratedWinningAmount = totalWinningAmount

        this.generatedNumber = generatedNumber
        return generatedNumber
    }

    fun updateParams() {
        // Returns without touching the session, the history or the callback when the context or
        // session is missing.
        val c = context ?: return
        val session = LifeEngine.getSharedEngine(c).session ?: return
        session.updateRouletteNewValue(totalGeneratedWinningAmount)

        // Keeps the newest number first, trimmed to the last RS_LAST_NUMBERS_COUNT entries.
        lastNumbers.add(0, generatedNumber)
        if (lastNumbers.count() > RS_LAST_NUMBERS_COUNT) {
            lastNumbers = lastNumbers.subList(0, RS_LAST_NUMBERS_COUNT)
        }
        winningAmount = totalGeneratedWinningAmount

        callback(winningAmount, totalBet.toDouble(), generatedNumber)
    }

    fun addBet(bet: Bet) {
        bets.add(bet)
        totalBet += bet.betAmount
    }

    /**
     * Matches by Point equality on the chip's position; a null position or no match gives an empty
     * list.
     */
    fun betsWithChipPosition(position: Point?): List<Bet> {
        if (position == null) {
            return ArrayList()
        }
        val betsWithPosition: MutableList<Bet> = ArrayList()
        for (bet in bets) {
            if (bet.chip.position != null && bet.chip.position == position) {
                betsWithPosition.add(bet)
            }
        }
        return betsWithPosition
    }

    fun removeLastBet() {
        if (bets.isEmpty()) return

        val bet = bets.removeAt(bets.size - 1)
        bet.removeChip()
        totalBet -= bet.betAmount
    }

    fun removeAllBets() {
        for (bet in bets) {
            bet.removeChip()
        }
        bets.clear()
        // Listeners see 0 once the bets are gone.
        totalBet = 0
    }

    /**
     * The new listener is told the current total at once, so it need not wait for the next bet
     * change.
     */
    fun addTotalBetListener(valueChangeListener: RouletteSimulator.BetListener) {
        totalBetChangeListeners.add(valueChangeListener)

        valueChangeListener.onBetChange(totalBet)
    }

    companion object {
        private const val RS_LAST_NUMBERS_COUNT = 6

        /**
         * betName returns null for any type absent from this map.
         */
        private val betNames: Map<Bet.BetType, String> = mapOf(
            Bet.BetType.RED              to "Красное",
            Bet.BetType.BLACK            to "Черное",
            Bet.BetType.EVEN             to "Четное",
            Bet.BetType.ODD              to "Нечетное",
            Bet.BetType.SMALL            to "Малые",
            Bet.BetType.LARGE            to "Большие",
            Bet.BetType.FROM_1_TO_12     to "1 дюжина",
            Bet.BetType.FROM_13_TO_24    to "2 дюжина",
            Bet.BetType.FROM_25_TO_36    to "3 дюжина",
            Bet.BetType.COLUMN_1         to "1 колонна",
            Bet.BetType.COLUMN_2         to "2 колонна",
            Bet.BetType.COLUMN_3         to "3 колонна",
            Bet.BetType.SIXLINE          to "На 6 номеров",
            Bet.BetType.CORNER           to "На 4 номера",
            Bet.BetType.STREET           to "На 3 номера",
            Bet.BetType.SPLIT            to "На 2 номера",
            Bet.BetType.STRAIGHT_UP      to "На 1 номер",
            Bet.BetType.ZERO             to "На Zero"
        )

        @JvmStatic
        fun betName(betType: Bet.BetType): String? {
            return betNames[betType]
        }
    }
}
