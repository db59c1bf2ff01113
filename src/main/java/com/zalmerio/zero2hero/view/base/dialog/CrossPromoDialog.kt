/*
 * Shows a cross-promotion dialog that pauses the shared game engine and plays a window sound when
 * its view is created. The engine is resumed in onDetach. fillData paints the title with a
 * gradient, writes the same highlighted bonus text into two subtitles, and makes the action button
 * open CrossPromo.crossPromoLink.
 */
package com.zalmerio.zero2hero.view.base.dialog

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogPromoWrapperBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.crosspromo.CrossPromo
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.util.openUrl
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView

class CrossPromoDialog : BaseDialogKt() {

    private lateinit var binding: DialogPromoWrapperBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogPromoWrapperBinding.bind(view)
        LifeEngine.getSharedEngine(activity).pause()
        AudioManager.getInstance(activity).playWindowSound()

        fillData()
    }

    override fun onDetach() {
        // Called before super.onDetach, while activity still refers to the attached activity.
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.onDetach()
    }

    private fun fillData() {
        val startColor = resources.getColor(R.color.title_start)
        val endColor = resources.getColor(R.color.title_end)
        // Posted so it runs after layout, when the title's width has been measured; before layout
        // the width is 0.
        binding.dialogLayout.titleText.post {
            // The gradient runs diagonally from the top left to the title's width and twice its
            // text size, going from endColor to startColor. CLAMP repeats the edge colors beyond
            // that. For example, a 300 px wide title with 20 px text ends the gradient at (300,
            // 40).
            val shader: Shader = LinearGradient(
                0f, 0f,
                binding.dialogLayout.titleText.width.toFloat(),
                2f * binding.dialogLayout.titleText.textSize,
                intArrayOf(endColor, startColor), null, Shader.TileMode.CLAMP
            )
            binding.dialogLayout.titleText.paint.shader = shader
            // The shader is set directly on the paint, so the view has to be redrawn explicitly.
            binding.dialogLayout.titleText.invalidate()
        }

        // Both subtitles get the same cross_promo_subtitle_2 text with the bonus value filled in.
        fillBonusValueLabel(binding.dialogLayout.subtitle2)
        fillBonusValueLabel(binding.dialogLayout.subtitle4)

        binding.dialogLayout.promoActionButton.setOnClickListener {
            openUrl(CrossPromo.crossPromoLink)
        }
    }

    private fun fillBonusValueLabel(textView: AdaptiveSizeTextView) {
        val value = CrossPromo.CROSS_PROMO_BONUS.toString()
        val bonusValuePlaceholder = getString(R.string.cross_promo_subtitle_2, value)
        val formattedTitle = ResourceHelper.formSpannableString(
            activity,
            bonusValuePlaceholder, textView.textSize.toInt(), 1f
        )
        // Finds the first occurrence of the bonus digits, and the span then covers exactly those
        // characters. For "Get 500 coins" with value "500", the span covers 4 to 7. This relies on
        // the formatted string containing value.
        val placeholderPosition = formattedTitle.indexOf(value)
        val color = resources.getColor(R.color.accent_promo_color)
        formattedTitle.setSpan(
            ForegroundColorSpan(color),
            placeholderPosition,
            placeholderPosition + value.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = formattedTitle
    }

    override val layoutId: Int
        get() = R.layout.dialog_promo_wrapper
}
