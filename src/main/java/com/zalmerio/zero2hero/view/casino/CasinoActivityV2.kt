/*
 * onCreate wires the whole screen: a RouletteSimulator over the bet grid, cloth and wheel, a chip
 * adapter fed from the casino nominals, and the cloth that turns touches into makeBet calls. The
 * simulator's total-bet listener keeps the bet label, the spin button and the lack-money panel in
 * step. A spin disables the controls until the simulator calls finishSpinAnimation. Then
 * rouletteFinishWithProfit leads to showSpinResult, which records the number and takes either the
 * loss path or the win dialog. Money and nominal broadcasts re-check the lack-money panel for as
 * long as the activity lives.
 */
package com.zalmerio.zero2hero.view.casino

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.ActivityCasinoV2Binding
import com.zalmerio.zero2hero.engine.model.Stat
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEventsParameters
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.manager.tutorial.TutorialParameters
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.view.base.activity.LifeActivity
import com.zalmerio.zero2hero.view.casino.Bet.BetType
import com.zalmerio.zero2hero.view.game.ShopActivity
import java.util.Locale

/**
 * The roulette screen. The player picks a chip from the row under the table, places it on the
 * cloth over the bet table and spins; a win can be collected or doubled (through a rewarded ad in
 * a free game), and every spin goes into the list of the last results. The job list shows how each
 * job multiplies the winnings. Without chips the lack-money panel offers free chips for an ad or
 * the shop's chips.
 */
class CasinoActivityV2 : LifeActivity(), TutorialManager.TutorialSupply {

    /**
     * Set first thing in onCreate; every later view access goes through it.
     */
    lateinit var binding: ActivityCasinoV2Binding
    /**
     * Stays null when onCreate finds no session; every use goes through a null check or a local
     * copy.
     */
    var rouletteSimulator: RouletteSimulator? = null
    val winList = InlineWinListView()
    val casinoPro: ImageView
        get() = binding.casinoPro

    /**
     * Null until onCreate creates it, and updateLackMoney and checkFreeAds return early until
     * then.
     */
    private var chipAdapter: ChipAdapterV2? = null

    /**
     * When the free-chips popup was last shown; it shows again only after the casino balance's
     * freeChipsPopupInterval.
     */
    private var freeChipsPopupTime = 0L

    /**
     * One receiver serves both the money and the nominal actions; either change re-evaluates the
     * panel.
     */
    private val valueChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateLackMoney()
        }
    }

    private val chipDelegate = object : CasinoSimulatorViewControllerDelegate {
        override fun chipDidSelectWithType(chip: Chip, animated: Boolean) {
            // The chip that can't be selected is the "get chips" one: it opens the shop's chips
            if (!chip.canBeSelected) {
                showPurchases(ShopActivity.ShopSection.CHIPS)
                return
            }
            // The chip set here is the one the next makeBet places.
            rouletteSimulator?.setChip(chip)
            // The sound plays only when the adapter reports an animated selection.
            if (animated) {
                AudioManager.getInstance(this@CasinoActivityV2).playChipHandleSound()
            }
        }
    }

    private val clothDelegate = object : ClothView.ClothTouchDelegate {
        override fun tapWithoutChips() {
            // Shows the panel even if updateLackMoney would hide it, then lets checkFreeAds decide
            // about the ad popup.
            binding.lackMoney.visibility = View.VISIBLE
            checkFreeAds()
        }

        override fun touchEnded(type: BetType?, numbers: List<Int>?, chipView: ChipView, center: Point): Boolean {
            // A missing simulator compares as false, so the touch counts as refused.
            return rouletteSimulator?.makeBet(type, numbers, chipView, center) == true
        }
    }

    private val simulatorDelegate = object : RouletteSimulator.RouletteSimulatorDelegate {
        override fun numberViewDidStartHiding(view: AppCompatTextView?, value: Double?, bonus: Int) {
        }

        override fun rouletteFinishWithProfit(profit: Double) {
            showSpinResult()
        }

        override fun finishSpinAnimation() {
            // Re-enables what the spin button disabled.
            setControlsEnabled(true)
        }

        override fun finishWheelAnimation() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCasinoV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Bound after setContentView so the views to bind already exist.
        ButterKnife.bind(this)

        val back = View.OnClickListener { onBackPressed() }
        binding.toolbar.backButton.setOnClickListener(back)
        binding.toolbar.backTapArea.setOnClickListener(back)
        binding.backTapAreaSide.setOnClickListener(back)

        // Without a session only back navigation is wired; the simulator, the chips and the
        // receivers are never set up.
        val session = engine.session ?: return
        binding.statusBarPager.setup(false)

        // Built before the chip adapter and the cloth, because both take the simulator.
        val simulator = RouletteSimulator(this, binding.betGrid, binding.clothView, binding.wheelView, simulatorDelegate)
        rouletteSimulator = simulator
        binding.betGrid.setup(this)

        binding.chipRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val adapter = ChipAdapterV2(this, chipDelegate, simulator, binding.chipRecycler, chips())
        chipAdapter = adapter
        binding.chipRecycler.adapter = adapter

        binding.clothView.setup(simulator, clothDelegate, binding.betGrid)
        binding.clothView.setChipAdapter(adapter)

        winList.setup(this, binding.winsRecycleview)
        binding.jobsItemsLayout.update()
        casinoPro.visibility = if (session.isCasinoPro(this)) View.VISIBLE else View.GONE

        simulator.addTotalBetListener { value ->
            val tag = if (GameManager.getSharedManager().casino_type == 1) "<ic_chip>" else "<ic_coins>"
            // A total of 150 with casino type 1 reads "<ic_chip>150".
            binding.totalBetLabel.text = String.format(Locale.ENGLISH, "%s%d", tag, value)
            // Spin is enabled only while bets exist and no spin runs.
            binding.spinButton.isEnabled = simulator.hasBets && !simulator.isSpinning
            updateLackMoney()
        }

        binding.spinButton.setOnClickListener {
            // Repeats the checks so taps during a spin do nothing.
            if (simulator.hasBets && !simulator.isSpinning) {
                // The controls stay off until the simulator's finishSpinAnimation turns them back
                // on.
                setControlsEnabled(false)
                simulator.spin()
            }
        }
        // Undo and reset ignore calls while the wheel is spinning.
        binding.undoButton.setOnClickListener { simulator.undo() }
        binding.resetButton.setOnClickListener { simulator.reset() }

        binding.lackMoney.findViewById<View>(R.id.lack_money_ads_button).setOnClickListener {
            // This button opens the reward dialog directly, without checkFreeAds's interval.
            showFragment(CasinoAdsRewardDialog(), "dialog_casino_ads_reward")
        }
        binding.lackMoney.findViewById<View>(R.id.lack_money_donate_button).setOnClickListener {
            showPurchases(ShopActivity.ShopSection.CHIPS)
        }

        val broadcasts = LocalBroadcastManager.getInstance(this)
        // Both registrations are undone by the single unregister in onDestroy.
        broadcasts.registerReceiver(valueChangeReceiver, IntentFilter(Stat.ACTION_CHANGE_MONEY))
        broadcasts.registerReceiver(valueChangeReceiver, IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_CASINO_NOMINAL"))

        // Sets the initial state, before any broadcast arrives.
        updateLackMoney()
        checkFreeAds()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, after a short delay.
        showTutorialViewIfNeededWithDelay()
    }

    override fun onDestroy() {
        // The adapter is unregistered before the activity is torn down.
        chipAdapter?.unregister()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(valueChangeReceiver)
        super.onDestroy()
    }

    /**
     * One chip per nominal of the casino balance (their art cycles through six images), then the
     * chip that opens the shop's chips.
     */
    private fun chips(): List<Chip> {
        // Without a casino manager the list holds only the shop chip.
        val nominals = engine.casinoManager?.nominals ?: arrayOf()
        val chips = ArrayList<Chip>()
        for ((index, nominal) in nominals.withIndex()) {
            // Positions below TYPE_GET map to ChipType by index; any later position gets
            // TYPE_NONE.
            val type = if (index < ChipType.TYPE_GET.ordinal) ChipType.values()[index] else ChipType.TYPE_NONE
            // The art cycles every six, e.g. index 7 gives "chip_02_active".
            chips.add(Chip(String.format(Locale.ENGLISH, "chip_%02d_active", index % 6 + 1), nominal, type))
        }
        chips.add(Chip("chip_but_shop_active", 0, ChipType.TYPE_GET))
        return chips
    }

    private fun setControlsEnabled(enabled: Boolean) {
        val simulator = rouletteSimulator
        binding.clothView.isEnabled = enabled
        // Re-enabling restores spin only when bets are on the table.
        binding.spinButton.isEnabled = enabled && simulator != null && simulator.hasBets
        binding.undoButton.isEnabled = enabled
        binding.resetButton.isEnabled = enabled
    }

    /**
     * The lack-money panel shows while no chip can be bet and the table is empty.
     */
    private fun updateLackMoney() {
        val adapter = chipAdapter ?: return
        // A missing simulator counts as no bets.
        val empty = adapter.isAllChipsDisabled && rouletteSimulator?.hasBets != true
        binding.lackMoney.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * The spin's result goes into the list; a win opens the win dialog, where it can be doubled.
     */
    private fun showSpinResult() {
        val simulator = rouletteSimulator ?: return
        val number = simulator.lastNumber
        // The red flag comes from the red number set, so zero is never red.
        val winItem = CasinoWinsController.WinItem(number, Bet.numbersWithType(BetType.RED).contains(number), simulator.lastWin)
        winList.addItem(winItem)

        // Zero or less is a loss: the lose sound plays, the label updates and the callback runs
        // with true, while the win paths pass false.
        if (simulator.lastWin <= 0) {
            AudioManager.getInstance(this).playLoseSound()
            updateWinAmount(SpinResultCallback(this, true, winItem))
            checkFreeAds()
            return
        }

        AudioManager.getInstance(this).playWinSound()
        val dialog = CasinoWinDialog.newInstance(simulator.lastWin)
        // The dialog's buttons map to doubled or not; a doubled win goes through WinProfitUpdate
        // instead of updateWinAmount.
        dialog.delegate = WinDialogDelegate(this) { doubled ->
            if (doubled) {
                WinProfitUpdate(this, winItem, false).invoke()
            } else {
                updateWinAmount(SpinResultCallback(this, false, winItem))
            }
        }
        showFragment(dialog, "dialog_casino_win")
    }

    /**
     * Shows the last spin's win, then runs completion.
     */
    fun updateWinAmount(completion: () -> Unit) {
        // Shows the newest list item's value, or 0 while the list is empty.
        binding.winAmount.text = String.format(Locale.ENGLISH, "<ic_coins>%d", winList.lastItem()?.value ?: 0)
        completion()
    }

    /**
     * Offers free chips for an ad when none can be bet, no more often than the casino balance's
     * freeChipsPopupInterval.
     */
    fun checkFreeAds() {
        val adapter = chipAdapter ?: return
        val casinoManager = engine.casinoManager ?: return
        // Only when every chip is disabled, the table is empty and the activity isn't busy.
        if (!adapter.isAllChipsDisabled || rouletteSimulator?.hasBets == true || isBusy) return
        if (!engine.getAdsManager(this).isRewardedAdAvailable) return
        val now = System.currentTimeMillis()
        // The interval is in seconds: with 60 the popup returns only 60000 ms after it last
        // showed, and a first check with time 0 always passes.
        if (freeChipsPopupTime != 0L && now - freeChipsPopupTime < casinoManager.freeChipsPopupInterval * 1000) return
        // Stamped only when the popup actually shows.
        freeChipsPopupTime = now
        showFragment(CasinoAdsRewardDialog(), "dialog_casino_ads_reward")
    }

    fun logSpinAnalytics(isLose: Boolean, profit: Int) {
        // Reports 0 chips when there is no session or no casino state.
        val chips = engine.session?.character?.casinoState?.allAmount ?: 0
        AnalyticsManager.getInstance().logEvent(this, HGAnalyticsEvents.CasinoSpin, mapOf(
            HGAnalyticsEventsParameters.CasinoResult to !isLose,
            HGAnalyticsEventsParameters.CasinoProfit to profit,
            HGAnalyticsEventsParameters.CasinoChipsAmount to chips
        ))
    }

    fun showTutorialViewIfNeededWithDelay() {
        // Runs 500 ms later on the root view; the isFinishing check keeps a tutorial off a closing
        // screen.
        binding.root.postDelayed({
            if (!isFinishing) {
                TutorialManager.getSharedManager(this).showIfNeeded(this)
            }
        }, TUTORIAL_DELAY)
    }

    /**
     * The casino steps are popups over the whole screen; after one the next is shown.
     */
    override fun getParameters(step: String): TutorialParameters? {
        // Steps outside the casino get null.
        if (!TutorialManager.STEPS.isCasinoSteps(step)) return null
        val parameters = TutorialParameters()
        // Each finished step schedules the next check, so the casino steps follow one another.
        parameters.completionBlock = Runnable { showTutorialViewIfNeededWithDelay() }
        return parameters
    }

    companion object {
        private const val TUTORIAL_DELAY = 500L
    }
}
