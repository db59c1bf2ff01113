/*
 * Shows a free-chips popup whose watch button plays a rewarded ad and later turns into an accept
 * button. updateAdsReward picks a progress image from the casino ad-step statistic.
 * updateWatchButton puts the button into one of three states: cooldown, ad ready, or loading
 * spinner. The dialog listens for rewarded-ad availability only between onResume and onPause, and
 * each availability change or ad callback runs both updates again on the UI thread.
 */
package com.zalmerio.zero2hero.view.casino

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogCasinoPopupAdChipsV2Binding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.ads.AdsManager
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.dialog.BaseDialogKt
import java.util.Locale

class CasinoAdsRewardDialog : BaseDialogKt(), AdsManager.AdAvailabilityListener {
    /**
     * Only updateWatchButton sets this, during the cooldown, and it is never cleared, so from then
     * on a tap accepts instead of showing an ad.
     */
    private var afterAdsWatch: Boolean = false
    /**
     * This is the step shown by the progress image, and it is kept between calls because a zero
     * statistic advances it instead of resetting it.
     */
    var maxWatchIndex: Int = 0
    private lateinit var binding: DialogCasinoPopupAdChipsV2Binding

    override val layoutId: Int
        get() = R.layout.dialog_casino_popup_ad_chips_v2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogCasinoPopupAdChipsV2Binding.bind(view)
        updateAdsReward()

        binding.titleText.setText(activity.getString(R.string.casino_free_chips_popoup_text))

        binding.watchButton.setOnClickListener {
            if (afterAdsWatch) {
                onAcceptClicked()
            } else {
                showAds()
            }
        }
    }

    /**
     * When no rewarded ad is ready, a tap does nothing.
     */
    fun showAds() {
        val adsManager = LifeEngine.getSharedEngine(activity).getAdsManager(activity)
        if (adsManager.isRewardedAdAvailable) {
            adsManager.showRewardedAd(AdsManager.AdType.CASINO_TICKETS) {
                binding.watchButton.post {
                    updateAdsReward()
                    updateWatchButton()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateAdsReward()
        updateWatchButton()
        val adsManager = LifeEngine.getSharedEngine(activity).getAdsManager(activity)
        // The listener is registered here and removed in onPause, so availability changes are
        // ignored while the dialog is not resumed.
        adsManager.addRewardedAdAvailabilityListener(this)
    }

    override fun onPause() {
        val adsManager = LifeEngine.getSharedEngine(activity).getAdsManager(activity)
        adsManager.removeListener(this)
        super.onPause()
    }

    private fun updateAdsReward() {
        // A missing casino manager, session or statistics group returns early and leaves the
        // progress image as it was.
        val casinoManager = LifeEngine.getSharedEngine(activity).casinoManager ?: return
        val session = LifeEngine.getSharedEngine(activity).session ?: return
        val group = session.statisticsManager.getStatisticsGroup(SessionStatisticsManager.Companion.casinoStatisics)
                ?: return
        val index = group.intValue(SessionStatisticsManager.Companion.casinoStatisticsAdStep)
        // A zero step keeps the shown progress and advances it by one, up to the number of rewards
        maxWatchIndex = if (index != 0 || maxWatchIndex == 0) {
            index
        } else if (maxWatchIndex < casinoManager.adRewardsNominal.size) {
            maxWatchIndex + 1
        } else {
            maxWatchIndex
        }

        val progressImage: ImageView = binding.progressImage
        // The index goes straight into the drawable name, so step 2 gives
        // casino_popup_ads_chips_state_2.
        val stateName = String.format(Locale.ENGLISH, "casino_popup_ads_chips_state_%d", maxWatchIndex)
        progressImage.setImageResource(ResourceHelper.getDrawableResource(activity, stateName))
    }

    private fun updateWatchButton() {
        if (binding.watchButton == null) {
            return
        }

        val engine = LifeEngine.getSharedEngine(activity)

        // The button counts as on cooldown when a timing object with the ad-step id has not ended
        // yet.
        var adsOnCooldown = false

        val session = engine.session
        if (session != null) {
            for (object_ in session.settings.timingObjects) {

                if (object_.id == SessionStatisticsManager.casinoStatisticsAdStep &&
                    !object_.isEneded
                ) {
                    adsOnCooldown = true
                    break
                }
            }
        }

        if (adsOnCooldown) {
            afterAdsWatch = true
            binding.watchButton.title = activity.getString(R.string.button_title_got)
            binding.watchButton.iconRoot.visibility = View.GONE
            binding.adsLoadingIndicator.clearAnimation()
            binding.adsLoadingIndicator.visibility = View.GONE
        } else {
            val adsManager = engine.getAdsManager(activity)
            if (adsManager.isRewardedAdAvailable) {
                binding.watchButton.title = activity.getString(R.string.button_title_got)
                binding.watchButton.iconRoot.visibility = View.VISIBLE
                binding.adsLoadingIndicator.clearAnimation()
                binding.adsLoadingIndicator.visibility = View.GONE
            } else {
                // With no ad ready, the title is blanked and the spinner keeps turning until a
                // later availability change runs this method again.
                binding.watchButton.title = ""
                binding.watchButton.iconRoot.visibility = View.VISIBLE
                binding.adsLoadingIndicator.visibility = View.VISIBLE

                animateLoading()
            }
        }
    }

    private fun animateLoading() {
        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // The indicator makes one turn around its own centre per long animation time, and this
        // repeats until updateWatchButton clears it.
        animation.duration = activity.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        animation.repeatCount = Animation.INFINITE
        binding.adsLoadingIndicator.animation = animation
        animation.start()
    }

    override fun onAvailabilityChanged(available: Boolean) {
        // postDelayed runs the update on the UI thread 50 ms later, whichever thread reported the
        // change.
        binding.contentView.postDelayed({ updateWatchButton() }, 50)
    }
}
