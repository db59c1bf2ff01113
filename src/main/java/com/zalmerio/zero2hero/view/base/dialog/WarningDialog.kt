/*
 * Shows a full-height modal warning built from a Warning's messages while the shared LifeEngine is
 * paused, with two buttons whose labels and actions depend on the warning type. setup must run
 * before the view is created, because onViewCreated binds the text that setup builds. Creating the
 * view pauses the engine, plays a sound, configures the buttons and registers the dialog for
 * rewarded-ad availability changes. Those changes keep the ad button's enabled state current until
 * onDestroyView unregisters the dialog. Button clicks and cancel either resume the engine or hand
 * control to an ad, the shop or a stat table before dismissing.
 */
package com.zalmerio.zero2hero.view.base.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogWarningBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.manager.ads.AdsManager
import com.zalmerio.zero2hero.manager.router.Warning
import com.zalmerio.zero2hero.manager.router.WarningType
import com.zalmerio.zero2hero.manager.router.WarningType.WarningTypeHappiness
import com.zalmerio.zero2hero.manager.router.WarningType.WarningTypeHealth
import com.zalmerio.zero2hero.manager.router.WarningType.WarningTypeReturnCasinoLose
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.util.Visuals
import com.zalmerio.zero2hero.view.game.StatusBarController

class WarningDialog : BaseDialog(), AdsManager.AdAvailabilityListener {


    /**
     * Built by setup and read once in onViewCreated; it stays null if setup was never called.
     */
    private var attributedText: SpannableStringBuilder? = null
    private var warningType: WarningType? = null
    lateinit var binding: DialogWarningBinding
    /**
     * Cleared only when the casino refund ad is requested, so onCancelClicked no longer resumes
     * the engine after that point.
     */
    var needResume: Boolean = true

    fun setup(context: Context?, warning: Warning) {
        warningType = warning.warningType
        val builder = SpannableStringBuilder()
        // Each message is rendered with Visuals.getFontSize(1) and followed by a newline, so
        // messages A and B become "A\nB\n" with a trailing break.
        for (message in warning.messages) {
            builder
                .append(message.attributedString(context, Visuals.getFontSize(1).toInt()))
                .append("\n")
        }

        attributedText = builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogWarningBinding.bind(view)

        this.binding.text.setAttributedText(this.attributedText)

        val context: Context = activity

        // The engine stays paused until a button or cancel resumes it; the free money ad, shop and
        // casino refund paths do not resume it here.
        LifeEngine.getSharedEngine(context).pause()

        AudioManager.getInstance(context).playWindowSound()


        configureButtons()


        // Registered after configureButtons, so a later availability report overrides the initial
        // enabled state; onDestroyView removes this listener again.
        LifeEngine.getSharedEngine(context).getAdsManager(activity)
            .addRewardedAdAvailabilityListener(this)
    }

    override fun onDestroyView() {
        LifeEngine.getSharedEngine(activity).getAdsManager(activity).removeListener(this)
        super.onDestroyView()
    }

    private fun configureButtons() {
        // Happiness and health only relabel the right button; the left one keeps its layout label
        // and, when clicked, just resumes the engine.
        if (warningType == WarningTypeHappiness || warningType == WarningTypeHealth) {
            binding.rightButton.label.setText(
                if (warningType == WarningTypeHappiness) R.string.button_title_increase_happiness else R.string.button_title_increase_health
            )
        } else if (warningType == WarningTypeReturnCasinoLose) {
            // Falls back to 0.0 when there is no session or settings, so the refund label then
            // shows a formatted zero.
            val money =
                LifeEngine.getSharedEngine(activity).session?.settings?.rouletteLoseAmount ?: 0.0
            val amount = FormatHelper.money(money)
            val title = String.format(getString(R.string.casino_refund_button), amount)
            val text = ResourceHelper.formSpannableString(
                activity,
                title,
                binding.rightButton.label.textSize.toInt()
            )
            binding.rightButton.label.text = text

            val activity = activity
            if (activity != null) {
                // A null availability leaves the button's enabled state unchanged until
                // onAvailabilityChanged reports a value.
                LifeEngine.getSharedEngine(activity).getAdsManager(activity).isRewardedAdAvailable?.let {
                    binding.rightButton.isEnabled = it
                }
            } else {
                binding.rightButton.isEnabled = false
            }

            binding.leftButton.label.setText(R.string.button_title_cancel)
            // INVISIBLE, unlike GONE, keeps the left button's space in the layout while hiding it.
            binding.leftButton.visibility = View.INVISIBLE
        } else {
            val text = ResourceHelper.formSpannableString(
                activity,
                getString(R.string.button_title_show_ad),
                binding.leftButton.label.textSize.toInt()
            )
            binding.leftButton.label.text = text

            binding.rightButton.label.setText(R.string.button_title_go_to_shop)

            val activity = activity
            if (activity != null) {
                LifeEngine.getSharedEngine(activity).getAdsManager(activity).isRewardedAdAvailable
                    ?.let {
                        binding.leftButton.isEnabled = it
                    }
            } else {
                binding.leftButton.isEnabled = false
            }
        }

        // Both labels get two lines and uniform autosizing from MIN_FONT_SIZE to MAX_FONT_SIZE sp
        // in FONT_GRANULARITY steps, so long titles shrink to fit.
        binding.leftButton?.label?.apply {
            setLines(2)

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                MIN_FONT_SIZE,
                MAX_FONT_SIZE,
                FONT_GRANULARITY,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        binding.rightButton.apply {
            label.setLines(2)

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                label,
                MIN_FONT_SIZE,
                MAX_FONT_SIZE,
                FONT_GRANULARITY,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        binding.leftButton.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            // For happiness, health and casino refund the left button only resumes the engine;
            // every other type shows the free money ad without resuming here.
            if (warningType == WarningTypeHappiness || warningType == WarningTypeHealth || warningType == WarningTypeReturnCasinoLose) {
                LifeEngine.getSharedEngine(activity).resume(activity)
            } else if (warningType != WarningTypeReturnCasinoLose) {
                LifeEngine.getSharedEngine(activity).getAdsManager(activity).showFreeMoneyAd()
            }

            dialog.dismiss()
        }

        binding.rightButton.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            if (warningType == WarningTypeHappiness || warningType == WarningTypeHealth) {
                // The stat id is passed to the host activity's modifiers table; the host must
                // implement StatusBarController or the cast below throws.
                val statId = if (warningType == WarningTypeHappiness) {
                    "happiness_stat"
                } else {
                    "health_stat"
                }

                LifeEngine.getSharedEngine(activity).resume(activity)
                (activity as StatusBarController).showModifiersTable(statId)
            } else {
                if (warningType == WarningTypeReturnCasinoLose) {
                    // Set before the ad is shown, so a later cancel skips resuming the engine.
                    needResume = false
                    LifeEngine.getSharedEngine(activity).getAdsManager(activity).apply {
                        showCasinoLoseReward()
                    }
                } else {
                    (activity as StatusBarController).showPurchases()
                }
            }

            dialog.dismiss()
        }
    }

    override fun onCancelClicked() {
        // Cancel resumes the engine unless the casino refund ad was requested first.
        if (needResume) {
            activity?.let {
                LifeEngine.getSharedEngine(it).resume(it)
            }
        }

        super.onCancelClicked()
    }

    override fun getLayoutHeightParams(): Int {
        // The dialog fills the full height available to it.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_warning
    }

    /**
     * The ad button is the right one for the casino refund and the left one for every other type
     * but happiness and health, whose left button only closes the dialog.
     */
    override fun onAvailabilityChanged(available: Boolean) {
        if (warningType == WarningTypeReturnCasinoLose) {
            binding?.rightButton?.isEnabled = available
        } else if (warningType != WarningTypeHappiness && warningType != WarningTypeHealth) {
            binding?.leftButton?.isEnabled = available
        }
    }

    companion object {
        /**
         * These bounds are in sp, because they are passed together with
         * TypedValue.COMPLEX_UNIT_SP.
         */
        private const val MIN_FONT_SIZE = 1
        private const val MAX_FONT_SIZE = 16
        private const val FONT_GRANULARITY = 1
    }
}
