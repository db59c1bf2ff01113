package com.zalmerio.zero2hero.view.base.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.manager.ads.AdsManager
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestDialog
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestPopup
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager
import com.zalmerio.zero2hero.manager.inapp.TimingManager
import com.zalmerio.zero2hero.manager.router.Warning
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog
import com.zalmerio.zero2hero.view.base.dialog.DialogAcceptListener
import com.zalmerio.zero2hero.view.base.dialog.DonateForAdDialog
import com.zalmerio.zero2hero.view.base.dialog.DonateForAdDialogListener
import com.zalmerio.zero2hero.view.base.dialog.NameChangeDialog
import com.zalmerio.zero2hero.view.base.dialog.NameChangeDialogListener
import com.zalmerio.zero2hero.view.base.dialog.WarningDialog
import com.zalmerio.zero2hero.view.game.ShopActivity
import com.zalmerio.zero2hero.view.game.StatusActivity
import com.zalmerio.zero2hero.view.game.StatusBarController
import java.lang.ref.WeakReference

/**
 * Kotlin twin of LifeActivity: a screen inside a game session. It attaches the shared LifeEngine,
 * saves the session on pause, shows interstitials on the timer broadcast and opens the game's
 * dialogs.
 */
abstract class LifeActivityKt : BaseActivityKt(), StatusBarController, LifeActivityInterface {

    @JvmField
    var engine: LifeEngine? = null
    protected var noTutorial = false

    /** True only when the ads manager accepted the last interstitial check. */
    private var needShowInterstitial = false

    /** Non-null exactly while registered with LocalBroadcastManager. */
    private var interstitialTimer: BroadcastReceiver? = null

    fun getEngine(): LifeEngine? = engine

    /** A screen that keeps the engine paused while it is open returns false. */
    open fun isResumable(): Boolean = true

    /** The screen's name in analytics. */
    open fun name(): String = javaClass.simpleName

    open fun getInterstitialSource(): AdsManager.InterstitialSource = AdsManager.InterstitialSource.OtherScreens

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = LifeEngine.getSharedEngine(this)
        checkInterstitial()
    }

    override fun onPause() {
        engine?.onActivityPause()
        engine?.saveSession(this)
        router.setCurrentActivity(null)
        unsubscribeInterstitial()
        super.onPause()
    }

    override fun onResume() {
        if (isResumable()) {
            engine?.onActivityResume(this)
        }
        super.onResume()

        // Delayed so the ad attempt runs after resume has finished.
        Handler(Looper.getMainLooper()).postDelayed({ tryShowInterstitial() }, 100)
        subscribeInterstitial()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child returning "exit" unwinds this screen too (see showMenu).
        if (data != null && data.getBooleanExtra("exit", false)) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    //region Interstitials

    fun checkInterstitial() {
        needShowInterstitial = engine?.getAdsManager(this)?.tryShowInterstitial(this, getInterstitialSource()) == true
    }

    fun tryShowInterstitial() {
        if (needShowInterstitial) {
            engine?.getAdsManager(this)?.showInterstitialAd(getInterstitialSource())
        }
    }

    private fun subscribeInterstitial() {
        if (interstitialTimer != null || !GameManager.getSharedManager().isInterstitialByTimer()) {
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only a broadcast with "ended" (or none) leads to an ad, and not while busy.
                if (intent != null && !intent.getBooleanExtra("ended", false)) return
                if (isBusy()) return
                checkInterstitial()
                tryShowInterstitial()
            }
        }
        interstitialTimer = receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(TimingManager.timingIntentAction("next_interstitial_date")))
    }

    private fun unsubscribeInterstitial() {
        interstitialTimer?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            interstitialTimer = null
        }
    }

    //endregion

    open fun onBackClicked() {
        onBackPressed()
    }

    override fun showWarning(warning: Warning, listener: BaseDialog.OnAcceptListener?) {
        val session = engine?.session
        // Warnings are dropped without a session or once the character is dead.
        if (session == null || !session.alive()) return

        val warningDialog = WarningDialog()
        warningDialog.setListener(listener)
        warningDialog.setup(this, warning)
        if (!isFinishing) {
            warningDialog.show(fragmentManager, "dialog_warning")
        }
    }

    override fun showWarning(warning: Warning) {
        showWarning(warning, null)
    }

    override fun showModifiersTable(id: String) {
        finish()
        router.setPendingModifierIdentifier(id)
    }

    override fun showModifiersTableIfAble(id: String) {
        showModifiersTable(id)
    }

    override fun showMenu() {
        // Saved before unloading; the "exit" result unwinds the parent screens.
        engine?.saveSession(this)
        engine?.unloadCurrentSession()

        val data = Intent()
        data.putExtra("exit", true)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun showPurchases(): Boolean = showPurchases(null)

    /**
     * Only in a free game. The engine is paused; it is resumed on the error path, while the shop
     * opens with the engine still paused.
     */
    override fun showPurchases(startSection: ShopActivity.ShopSection?): Boolean {
        if (!TutorialManager.getSharedManager(this).isFreeGame) {
            return false
        }
        engine?.pause()

        PurchaseManager.getSharedManager(this).retrieveProductInformation({
            showPurchaseDialog(startSection)
        }, {
            engine?.resume(this)
            showAlert(getString(R.string.alert_title_error), getString(R.string.alert_message_retrieve_product_info_error), getString(R.string.button_title_ok), false)
        })
        return true
    }

    private fun showPurchaseDialog(section: ShopActivity.ShopSection?) {
        val intent = Intent(this, ShopActivity::class.java)
        if (section != null) {
            intent.putExtra("section", section.ordinal)
        }
        startActivityForResult(intent, ShopActivity.REQUEST_CODE)
    }

    override fun showCharacterStatus() {
        // For its result: a finished life's status returns "exit" (see onActivityResult).
        startActivityForResult(Intent(this, StatusActivity::class.java), 0)
    }

    override fun showNameChangeDialog() {
        val dialog = NameChangeDialog()
        val sessionRef = WeakReference(engine?.session)
        val textViewRef = WeakReference(findViewById<TextView>(R.id.nameText))
        dialog.listener = object : NameChangeDialogListener {
            override fun onNameChange() {
                onNameChanged()
                val session = sessionRef.get()
                val textView = textViewRef.get()
                if (session != null && textView != null) {
                    textView.text = session.character.name
                }
            }
        }
        showFragment(dialog, "dialog_name_change")
    }

    override fun showDonateForAdDialog() {
        val dialog = DonateForAdDialog()
        dialog.listener = DonateForAdDialogListener { type -> engine?.getAdsManager(this)?.showMegaBonusRewardedAd(type) }
        showFragment(dialog, "dialog_donate_for_ad")
    }

    override fun showDailyQuestDialog(delegate: DailyQuestDialog.DailyQuestDialogClosingDelegate?) {
        val dialog = DailyQuestDialog()
        dialog.acceptListener = delegate
        showFragment(dialog, "dialog_daily_quest")
    }

    override fun showChristmasPopup(listener: DialogAcceptListener?) {
        val dialog = DailyQuestPopup()
        dialog.acceptListener = listener
        showFragment(dialog, "dialog_daily_quest_popup")
    }

    /** Hook for subclasses; runs before the name text is updated. */
    open fun onNameChanged() {
    }

    override fun setNoTutorial() {
        noTutorial = true
    }
}
