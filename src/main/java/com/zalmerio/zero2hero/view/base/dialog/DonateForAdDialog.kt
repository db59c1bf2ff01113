/*
 * Lets the player pick one of three rewards to receive for watching a rewarded ad: life elixir,
 * double salary or money. Tapping a card activates it, deactivates the others, shows its arrow,
 * fills the detail text and stores the matching adType. The accept button follows rewarded ad
 * availability, first from a direct check and then through AdsManager callbacks registered in
 * onViewCreated and removed in onDestroyView. The engine is paused when the view is created and
 * resumed on cancel or dismiss. Accept passes adType to listener before the base class closes the
 * dialog.
 */
package com.zalmerio.zero2hero.view.base.dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogDonateForAdBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.ads.AdsManager
import com.zalmerio.zero2hero.manager.ads.AdsManager.AdType.PRIZE_DOUBLE_SAlARY
import com.zalmerio.zero2hero.manager.ads.AdsManager.AdType.PRIZE_LIFE_ELIXIR
import com.zalmerio.zero2hero.manager.ads.AdsManager.AdType.PRIZE_MONEY
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper

class DonateForAdDialog : BaseDialogKt(), AdsManager.AdAvailabilityListener {

    lateinit var binding: DialogDonateForAdBinding

    /**
     * Separate from the base acceptListener; this listener is the one that receives the chosen
     * adType.
     */
    var listener: DonateForAdDialogListener? = null

    /**
     * Starts at PRIZE_LIFE_ELIXIR to match card1, which is activated without a tap.
     */
    private var adType = PRIZE_LIFE_ELIXIR

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogDonateForAdBinding.bind(view)
        LifeEngine.getSharedEngine(activity).pause()
        AudioManager.getInstance(activity).playWindowSound()

        val engine = LifeEngine.getSharedEngine(activity)

        binding.card1.configure(
            R.drawable.megabonus_card1_on,
            R.drawable.megabonus_card1_off,
            getString(R.string.life_elixir),
            getString(R.string.life_elixir_detail),
            R.string.label_life_elixir_format
        )
        binding.card2.configure(
            R.drawable.megabonus_card2_on,
            R.drawable.megabonus_card2_off,
            getString(R.string.booster_starter_salary),
            getString(R.string.salary_x2_detail),
            R.string.label_salary_x2_format
        )
        // The money reward is three times adRewardSum, shown truncated. For example, 1000.7 gives
        // 3002.
        val moneyDonate = (engine.adRewardSum(activity) * 3).toLong()
        binding.card3.configure(
            R.drawable.megabonus_card3_on,
            R.drawable.megabonus_card3_off,
            getString(R.string.money_title, moneyDonate),
            getString(R.string.money_detail),
            R.string.label_money_donate_format
        )

        // Every card handler leaves exactly one card active and one arrow visible, and sets adType
        // to that card's reward.
        binding.card1.setOnClickListener {
            binding.card1.activate()
            binding.card2.deactivate()
            binding.card3.deactivate()
            binding.arrow1.visibility = View.VISIBLE
            binding.arrow2.visibility = View.GONE
            binding.arrow3.visibility = View.GONE
            setFullDetailText(binding.card1.fullDetailRes)
            adType = PRIZE_LIFE_ELIXIR
        }
        binding.card2.setOnClickListener {
            binding.card1.deactivate()
            binding.card2.activate()
            binding.card3.deactivate()
            binding.arrow1.visibility = View.GONE
            binding.arrow2.visibility = View.VISIBLE
            binding.arrow3.visibility = View.GONE
            setFullDetailText(binding.card2.fullDetailRes)
            adType = PRIZE_DOUBLE_SAlARY
        }
        binding.card3.setOnClickListener {
            binding.card1.deactivate()
            binding.card2.deactivate()
            binding.card3.activate()
            binding.arrow1.visibility = View.GONE
            binding.arrow2.visibility = View.GONE
            binding.arrow3.visibility = View.VISIBLE
            setFullDetailText(binding.card3.fullDetailRes)
            adType = PRIZE_MONEY
        }
        // Only the card state is set here. The arrows and the detail text keep what the layout
        // gives until a card is tapped.
        binding.card1.activate()

        // With no activity, the button starts disabled instead of querying the ads manager.
        if (activity != null) {
            val engine = LifeEngine.getSharedEngine(activity)
            val hasAd = engine.getAdsManager(activity).isRewardedAdAvailable()
            binding.acceptButton.isEnabled = hasAd
        } else {
            binding.acceptButton.isEnabled = false
        }

        val adsManager = LifeEngine.getSharedEngine(activity).getAdsManager(activity)
        // Later availability changes reach onAvailabilityChanged. Registering after the initial
        // check lets those callbacks override it.
        adsManager.addRewardedAdAvailabilityListener(this)
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, pairing with the registration in
        // onViewCreated.
        LifeEngine.getSharedEngine(activity).getAdsManager(activity).removeListener(this)
        super.onDestroyView()
    }

    private fun setFullDetailText(@StringRes string: Int) {
        val full = getString(string)
        val spannable = ResourceHelper.formSpannableString(
            activity, full, binding.fullDetailText.textSize.toInt(), 1.1f
        )
        binding.fullDetailText.setAttributedText(spannable)
    }

    override fun onAcceptClicked() {
        listener?.onAcceptClick(adType)
        super.onAcceptClicked()
    }

    override fun onCancelClicked() {
        // Resumes the engine paused in onViewCreated, then notifies acceptListener and closes.
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.onCancelClicked()
    }

    /**
     * Resumes the engine when the dialog is closed through dismiss() rather than through the
     * cancel button.
     */
    override fun dismiss() {
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.dismiss()
    }

    override fun onAvailabilityChanged(available: Boolean) {
        binding.acceptButton?.isEnabled = available
    }

    override val layoutId: Int
        get() = R.layout.dialog_donate_for_ad
}
