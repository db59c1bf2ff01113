package com.zalmerio.zero2hero.view.casino

import android.content.Context
import android.graphics.Point
import androidx.appcompat.widget.AppCompatTextView
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.Message
import com.zalmerio.zero2hero.engine.model.Stat
import com.zalmerio.zero2hero.engine.session.Session
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.manager.router.Router
import com.zalmerio.zero2hero.manager.router.Warning
import com.zalmerio.zero2hero.manager.router.WarningType
import com.zalmerio.zero2hero.util.SharedPrefsHelper
import com.zalmerio.zero2hero.view.casino.Bet.BetType

/**
 * The roulette behind the casino screen: the chip in hand and, through CasinoCore, the bets on the
 * cloth. A spin turns the wheel to the winning number (animated while the roulette animation
 * setting is on); when the wheel stops the stake is taken, the win is paid and the table is
 * cleared. With casino type 1 the stake is paid in chips (the character's nominals), otherwise in
 * money; the win is paid in money.
 */
class RouletteSimulator(
    private val context: Context,
    private val betTableView: BetTableView,
    private val clothView: ClothView,
    private val wheelView: WheelView,
    private val delegate: RouletteSimulatorDelegate
) : WheelView.WheelViewControllerDelegate {

    interface RouletteSimulatorDelegate {
        /**
         * The winning number's cell, the spin's profit (win less stake) and the pro bonus in it.
         */
        fun numberViewDidStartHiding(view: AppCompatTextView?, value: Double?, bonus: Int)

        fun rouletteFinishWithProfit(profit: Double)

        fun finishSpinAnimation()

        fun finishWheelAnimation()
    }

    fun interface BetListener {
        fun onBetChange(value: Int)
    }

    private val core = CasinoCore(context) { win, bet, number -> finishSpin(win, bet, number) }
    private var chip: Chip? = null

    val valueProcessing = ValueProcessing()

    val totalBet: Int
        get() = core.totalBet

    val hasBets: Boolean
        get() = core.bets.isNotEmpty()

    var isSpinning = false
        private set

    /**
     * The number the last spin stopped at, and what it paid (0 for a lost spin).
     */
    var lastNumber = 0
        private set
    var lastWin = 0
        private set

    private val session: Session?
        get() = LifeEngine.getSharedEngine(context).session

    init {
        wheelView.setDelegate(this)
    }

    fun setChip(chip: Chip) {
        this.chip = chip
    }

    fun getCurrentChip(): Chip? = chip

    fun addTotalBetListener(listener: BetListener) {
        core.addTotalBetListener(listener)
    }

    /**
     * Places the chip in hand on the given numbers. Refused (false) while spinning, when the touch
     * matched no bet, or when the chips (or money) can't cover one more chip of this value.
     */
    fun makeBet(type: BetType?, numbers: List<Int>?, chipView: ChipView, center: Point): Boolean {
        val chip = chip ?: return false
        if (isSpinning || type == null || numbers.isNullOrEmpty() || !valueProcessing.canMakeBet(chip.denomination)) {
            return false
        }
        core.addBet(Bet(type, Chip.chipWithChip(chip, center, chipView), numbers))
        updateCap(center)
        return true
    }

    fun undo() {
        if (isSpinning || core.bets.isEmpty()) return
        val position = core.lastBet.chip.position
        core.removeLastBet()
        position?.let { updateCap(it) }
    }

    fun reset() {
        if (isSpinning) return
        core.removeAllBets()
        clothView.removeAllCaps()
    }

    /**
     * Spins the wheel; number, when given, is where it stops. Does nothing without bets.
     */
    fun spin(number: Int? = null) {
        if (isSpinning || core.bets.isEmpty()) return
        isSpinning = true
        val result = core.generateNumber(number)
        val animated = SharedPrefsHelper.getBoolean(context, SharedPrefsHelper.ROULETTE_ANIMATION_ENABLED, true)
        wheelView.rotateToNumber(result, animated)
    }

    override fun rotationDidEnd() {
        delegate.finishWheelAnimation()
        core.updateParams()
    }

    private fun finishSpin(win: Double, bet: Double, number: Int) {
        valueProcessing.takeStake()
        lastNumber = number
        lastWin = win.toInt()
        if (lastWin > 0) {
            valueProcessing.makeWin(lastWin)
        } else {
            // A rewarded ad can give a lost stake back (the casino loss warning)
            session?.settings?.rouletteLoseAmount = bet
            val message = Message(context, context.getString(R.string.casino_lose_warning))
            Router.getSharedRouter().addWarning(Warning(message, WarningType.WarningTypeReturnCasinoLose))
        }

        val profit = win - bet
        delegate.numberViewDidStartHiding(betTableView.betViewWithNumber(number), profit, core.winningBonus)

        core.removeAllBets()
        clothView.removeAllCaps()
        isSpinning = false
        delegate.finishSpinAnimation()
        delegate.rouletteFinishWithProfit(profit)
    }

    /**
     * Several chips on one spot show their sum on a cap.
     */
    private fun updateCap(center: Point) {
        val bets = core.betsWithChipPosition(center)
        if (bets.size > 1) {
            clothView.addCapWithBetAmt(bets.sumOf { it.betAmount }, center)
        } else {
            clothView.removeCapForCenter(center)
        }
    }

    inner class ValueProcessing {

        /**
         * With chips: one more chip of this value must be left after those already on the table.
         * With money: as the first casino has it, both the money and the income left after the
         * table's bets must cover it.
         */
        fun canMakeBet(denomination: Int): Boolean {
            val session = session ?: return false
            if (GameManager.getSharedManager().casino_type == 1) {
                val count = session.character.casinoState.getNominal(denomination)?.count ?: 0
                return count > core.bets.count { it.betAmount == denomination }
            }
            val money = session.getStat(Stat.MONEY_STAT_IDENTIFIER).getValue(context)
            val income = session.character.income(context)
            return money - core.totalBet >= denomination && income - core.totalBet >= denomination
        }

        /**
         * Pays a win in money.
         */
        fun makeWin(value: Int) {
            val session = session ?: return
            session.getStat(Stat.MONEY_STAT_IDENTIFIER).updateValue(context, value.toDouble())
            session.character.casinoState.addWinAmount(value.toDouble())
        }

        /**
         * Takes the table's bets: their chips, or their sum in money.
         */
        internal fun takeStake() {
            val session = session ?: return
            val casinoState = session.character.casinoState
            casinoState.spins = casinoState.spins + 1
            if (GameManager.getSharedManager().casino_type == 1) {
                for (bet in core.bets) {
                    casinoState.changeNominalWithCount(bet.betAmount, -1)
                }
                casinoState.notifyChange(context)
            } else {
                session.getStat(Stat.MONEY_STAT_IDENTIFIER).updateValue(context, -core.totalBet.toDouble())
            }
        }
    }
}
