package com.zalmerio.zero2hero.view.game

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.DisplayCutout
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.ActivityGameBinding
import com.zalmerio.zero2hero.engine.GameData
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.Stat
import com.zalmerio.zero2hero.manager.DailyBonusManager
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.manager.ads.AdsManager
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuest
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestDialog
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestsManager
import com.zalmerio.zero2hero.manager.tutorial.TutorialFocus
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.manager.tutorial.TutorialParameters
import com.zalmerio.zero2hero.util.FacebookAuthManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.activity.LifeActivityKt
import com.zalmerio.zero2hero.view.casino.CasinoActivityV2
import com.zalmerio.zero2hero.view.game.daily.DailyBonusDialog
import com.zalmerio.zero2hero.view.modifier.JobModifierActivity
import com.zalmerio.zero2hero.view.modifier.ModifierActivity
import com.zalmerio.zero2hero.view.modifier.SidejobModifierActivity
import com.zalmerio.zero2hero.view.stock.StockActivity
import java.lang.ref.WeakReference

/**
 * The game screen of a life: status bar, session info pager, property, name, age, life bar and
 * character, the modifier buttons, and the ads bonus and daily offer buttons. The game clock runs
 * while it is up; the screen is redrawn on the engine's day, month and status broadcasts, and a
 * life's end opens its status.
 */
class GameActivityKt : LifeActivityKt(), DailyQuestsManager.DailyQuestsManagerDelegate, TutorialManager.TutorialSupply {

    lateinit var binding: ActivityGameBinding

    /** Shows the action events while the screen is up; the manager holds it only weakly. */
    private val actionEvents = ActionEventsController(this)

    /** True while the bonus buttons pulse (see onWindowFocusChanged). */
    private var bonusButtonsPulsing = false
    private var bonusButtonsAnimator: Animator? = null

    /** A finished life opens its status once, whether the status bar or the clock reports it. */
    private var lifeEndShown = false

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val session = engine?.session
        if (session == null) {
            finish()
            return
        }

        binding.statusBarPager.setup(true)
        binding.notificationPager.setup(session, binding.pagerLeft, binding.pagerRight)
        binding.christmasQuestButton.startListener()
        // Quests collected in the quest list are paid here.
        DailyQuestsManager.getSharedManager(this).delegate = WeakReference(this)
        // The holiday quests run only while the Christmas event is on; their timer shows the button.
        if (GameManager.getSharedManager().isChristmasEventEnabled) DailyQuestsManager.getSharedManager(this).reconfigurate()
        // So does the Christmas event, whose special events are shown by a tap on it.
        val christmasViews = listOf(binding.christmasContainer, binding.christmasEventTap, binding.christmasEventTimer,
            binding.christmasLight, binding.christmasSnow, binding.christmasTreeImage)
        for (view in christmasViews) {
            view.visibility = if (GameManager.getSharedManager().isChristmasEventEnabled) View.VISIBLE else View.GONE
        }

        // The bar is full at the months a new life starts with.
        val defaultLife = GameData.getDefaultStats(this).firstOrNull { it.identifier == Stat.LIFE_STAT_IDENTIFIER }
        defaultLife?.let { binding.lifeProgress.max = it.getValueInt(this) }

        val modifierButtons = listOf(
            binding.modifiersLeft.jobButton, binding.modifiersLeft.foodButton,
            binding.modifiersLeft.clothesButton, binding.modifiersLeft.transportButton,
            binding.modifiersRight.educationButton, binding.modifiersRight.houseButton,
            binding.modifiersRight.sidejobButton, binding.modifiersRight.wifeButton)
        for (button in modifierButtons) {
            button.setOnClickListener { showModifiersTable(button.statIdentifier) }
        }

        binding.casinoButton.setOnClickListener { startActivityForResult(Intent(this, CasinoActivityV2::class.java), 0) }
        binding.stockButton.setOnClickListener { startActivityForResult(Intent(this, StockActivity::class.java), 0) }
        binding.nameText.setOnClickListener { showNameChangeDialog() }
        binding.characterImageView.setOnClickListener { showCharacterStatus() }
        binding.adsButton.setOnClickListener {
            engine?.getAdsManager(this)?.showRewardedAd(AdsManager.AdType.FREE_MONEY)
        }
        // The shop opens at its ads block, where the daily offer's sale product is shown.
        binding.dailyOfferButton.setOnClickListener { showPurchases(ShopActivity.ShopSection.ADS) }
        binding.dailyBonusView.setOnClickListener { showDailyBonus() }
        binding.christmasQuestButton.setOnClickListener { showDailyQuestDialog(dailyQuestDelegate) }
        binding.christmasEventTap.setOnClickListener { actionEvents.showSpecialEvent() }
        // The booster offers running now are listed in the shop's boosters block.
        binding.offerBoosterView.setOnClickListener { showPurchases(ShopActivity.ShopSection.BOOSTERS) }
    }

    override fun onResume() {
        super.onResume()
        binding.notificationPager.onResume()

        val filter = IntentFilter()
        filter.addAction(LifeEngine.ACTION_CHANGE_DAY)
        filter.addAction(LifeEngine.ACTION_CHANGE_MONTH)
        filter.addAction(LifeEngine.ACTION_UPDATE_STATUS)
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter)

        updateInfo()
        // A Facebook sign-in offer that a trigger (reward ads, tutorial, a job, a purchase) asked for shows on return.
        FacebookAuthManager.INSTANCE.showIfNeeded(this)
        actionEvents.attach()
        // Posted so that the step's views are laid out.
        binding.root.post { TutorialManager.getSharedManager(this).showIfNeeded(this) }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        actionEvents.onUserInteraction()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        actionEvents.detach()
        stopBonusButtonsAnimation()
        super.onPause()
    }

    /**
     * The bonus buttons pulse while the screen has the window focus: it is up and no dialog covers
     * it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            stopBonusButtonsAnimation()
        } else if (!bonusButtonsPulsing) {
            bonusButtonsPulsing = true
            startBonusButtonsAnimation()
        }
    }

    override fun adjustForInsets(displayCutout: DisplayCutout) {
        binding.statusBarPager.adjustForInsets(displayCutout)
        binding.constraintRoot.setPadding(displayCutout.safeInsetLeft, 0, displayCutout.safeInsetRight, displayCutout.safeInsetBottom)
    }

    private fun updateInfo() {
        val engine = engine ?: return
        val session = engine.session ?: return
        val character = session.character

        binding.nameText.text = character.name
        binding.ageText.text = String.format("%s %d", getString(R.string.character_stat_age), character.age())

        val lifeMonths = session.getStat(Stat.LIFE_STAT_IDENTIFIER).getValueInt(this)
        binding.lifeProgress.progress = lifeMonths
        binding.lifeText.text = lifeMonths.toString()

        binding.characterImageView.setImageResource(ResourceHelper.getDrawableResource(this, session.getCharacterImageName(this)))
        binding.adsButton.title = FormatHelper.money(engine.adRewardSum(this))
        binding.propertyView.update()

        if (!session.alive()) {
            showCharacterStatus()
        }
    }

    override fun showCharacterStatus() {
        if (engine?.session?.alive() == false) {
            if (lifeEndShown) return
            lifeEndShown = true
        }
        super.showCharacterStatus()
    }

    override fun showModifiersTable(id: String) {
        val screen = when (id) {
            Stat.JOB_STAT_IDENTIFIER -> JobModifierActivity::class.java
            Stat.SIDEJOB_STAT_IDENTIFIER -> SidejobModifierActivity::class.java
            else -> ModifierActivity::class.java
        }
        startActivityForResult(Intent(this, screen).putExtra("stat_identifier", id), 0)
    }

    /**
     * The day's bonus is checked in with the server first: when it offers one, the dialog pays it
     * at once (forced); otherwise the dialog counts down to the next one.
     */
    private fun showDailyBonus() {
        // One check-in at a time, so a second tap can't open a second paying dialog.
        if (dailyBonusCheckinPending) return
        dailyBonusCheckinPending = true
        DailyBonusManager.getSharedManager(this).checkin { bonusEnabled ->
            runOnUiThread {
                dailyBonusCheckinPending = false
                showFragment(DailyBonusDialog.newInstance(bonusEnabled), "dialog_daily_bonus")
            }
        }
    }

    private var dailyBonusCheckinPending = false

    /** A quest still in progress closes the quest list on the table of the stat it hints at. */
    private val dailyQuestDelegate = object : DailyQuestDialog.DailyQuestDialogClosingDelegate {
        override fun closeWithHint(hintId: String) {
            showModifiersTableIfAble(hintId)
        }

        override fun onAcceptClick() {
        }

        override fun onCancelClick() {
        }
    }

    /** A quest collected in the quest list pays its reward. */
    override fun dailyQuestManagerDidCompleteFinallyQuest(manager: DailyQuestsManager, quest: DailyQuest) {
        val session = engine?.session ?: return
        val reward = quest.moneyReward ?: return
        session.getStat(Stat.MONEY_STAT_IDENTIFIER).updateValue(this, reward.toDouble())
        session.analyticsJobIncome.addDailyQuestEvent(quest, reward)
    }

    /**
     * The game screen's step points at the job button, which opens the job table for the second
     * job's steps. As on the job table, it waits until the second job is available.
     */
    override fun getParameters(step: String): TutorialParameters? {
        if (step != TutorialManager.STEPS.GAMESCREEN_FIND_SECOND_JOB) return null
        val secondJob = GameData.getStatModifiers(this)[Stat.JOB_STAT_IDENTIFIER]?.get(1) ?: return null
        if (!secondJob.isAvailableWithDefaults(this)) return null
        val button = binding.modifiersLeft.jobButton
        val parameters = TutorialParameters()
        parameters.setTutorialFocus(TutorialFocus(button, button))
        parameters.completionBlock = Runnable { showModifiersTable(Stat.JOB_STAT_IDENTIFIER) }
        return parameters
    }

    //region Bonus buttons

    /**
     * One pass of the pulse; StartBonusButtonsAnimationListener and
     * ReverseBonusButtonsAnimationListener run the passes in turn while the screen is up.
     */
    fun startBonusButtonsAnimation() {
        // A pass posted by the reverse listener may arrive after the pulse was stopped.
        if (!bonusButtonsPulsing) return
        bonusButtonsAnimator = bonusButtonsAnimator(1f, BONUS_BUTTONS_SCALE, StartBonusButtonsAnimationListener(this))
    }

    fun reverseBonusButtonsAnimation() {
        bonusButtonsAnimator = bonusButtonsAnimator(BONUS_BUTTONS_SCALE, 1f, ReverseBonusButtonsAnimationListener(this))
    }

    private fun stopBonusButtonsAnimation() {
        bonusButtonsPulsing = false
        bonusButtonsAnimator?.let {
            bonusButtonsAnimator = null
            // Without its listeners, cancelling does not start the next pass.
            it.removeAllListeners()
            it.cancel()
        }
    }

    private fun bonusButtonsAnimator(from: Float, to: Float, listener: Animator.AnimatorListener): Animator {
        val animators = ArrayList<Animator>()
        for (button in listOf(binding.adsButton, binding.dailyOfferButton)) {
            animators.add(ObjectAnimator.ofFloat(button, View.SCALE_X, from, to))
            animators.add(ObjectAnimator.ofFloat(button, View.SCALE_Y, from, to))
        }
        val set = AnimatorSet()
        set.playTogether(animators)
        set.duration = BONUS_BUTTONS_ANIMATION_DURATION
        set.addListener(listener)
        set.start()
        return set
    }

    //endregion

    companion object {
        private const val BONUS_BUTTONS_SCALE = 1.1f
        private const val BONUS_BUTTONS_ANIMATION_DURATION = 600L
    }
}
