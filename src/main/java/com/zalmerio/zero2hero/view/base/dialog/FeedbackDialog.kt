/*
 * Shows a dialog asking the player to leave store feedback, with the shared LifeEngine paused
 * while it is open. Its two texts come from string resources formatted with money amounts wrapped
 * in "[!>...]" markers, and getAttributedString turns each marker into a light green, slightly
 * larger span. Tapping the right button opens the market and sets shouldReward. When the dialog
 * next resumes after that, it calls the accept listener and closes itself. dismiss and onDetach
 * both resume the engine.
 */
package com.zalmerio.zero2hero.view.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogFeedbackWrapperBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.FormatHelper
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.util.launchMarket

import java.util.regex.Matcher
import java.util.regex.Pattern

class FeedbackDialog : BaseDialogKt() {
    lateinit var binding: DialogFeedbackWrapperBinding
    /**
     * Set only by the right button's click and read in onResume, so the accept listener fires once
     * the dialog resumes after the market, not on the tap itself.
     */
    private var shouldReward = false

    override val layoutId: Int get() {
        return R.layout.dialog_feedback_wrapper
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogFeedbackWrapperBinding.bind(view)
        // Game time stays paused until dismiss or onDetach resumes the engine.
        LifeEngine.getSharedEngine(activity).pause()
        AudioManager.getInstance(activity).playWindowSound()

        val session = LifeEngine.getSharedEngine(activity).session

        // With no session, no text or click listener is set, and the dialog keeps its layout
        // defaults.
        session?.let {
            val income = it.character.income(activity)

            var topText = getString(R.string.feedback_dialog_text)
            // FormatHelper's output X becomes "[!>X]" inside the sentence. getAttributedString
            // then shows only X, in light green.
            topText = String.format(topText, highlightWrap(FormatHelper.money(income)))
            binding.feedbackDialog.topText.setAttributedText(getAttributedString(activity, topText!!))

            var bottomText = getString(R.string.feedback_dialog_text_2)
            // This amount is only displayed. Granting it is left to the accept listener.
            val reward = POTENTIAL_REWARD
            bottomText = String.format(bottomText, highlightWrap(FormatHelper.money(reward)))
            binding.feedbackDialog.bottomText.setAttributedText(getAttributedString(activity, bottomText!!))

            binding.feedbackDialog.rightButton.setOnClickListener {
                launchMarket("com.zalmerio.communist")
                shouldReward = true
            }

            if (binding.feedbackDialog.rightButton != null) {
                binding.feedbackDialog.rightButton.label.setLines(2)
                // Two lines that auto-size from 1 to 16 sp in 1 sp steps let the label fit the
                // button.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.feedbackDialog.rightButton.label, MIN_FONT_SIZE, MAX_FONT_SIZE, FONT_GRANULARITY, TypedValue.COMPLEX_UNIT_SP)
                // The label's current text size, in pixels and truncated to an int, is passed
                // here. getAttributedString passes -1 instead.
                val spannableString = ResourceHelper.formSpannableString(
                    activity,
                    getString(R.string.button_leave_feedback),
                    binding.feedbackDialog.rightButton.label.textSize.toInt()
                )
                binding.feedbackDialog.rightButton.label.text = spannableString
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldReward) {
            acceptListener?.onAcceptClick()
            dismiss()
        }
    }

    override fun onDetach() {
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.onDetach()
    }

    override fun dismiss() {
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.dismiss()
    }

    @SuppressLint("RestrictedApi")
    private fun getAttributedString(context: Context, str: String): SpannableStringBuilder {
        val spannableString = ResourceHelper.formSpannableString(context, str, -1)

        var m: Matcher
        // Matches "[", a run of non-space characters, ">", one or more characters other than "]",
        // then "]". The pattern is matched again on each pass because replace shifts the text. The
        // loop ends when no marker is left.
        while (Pattern.compile("\\[\\S+>[^\\]]+\\]").matcher(spannableString).also { m = it }.find()) {
            val spannableStringString = spannableString.toString()
            val colorIdentifierString = spannableStringString.substring(m.start(), m.end())
            // For "[!>2000]", prefix is '!' and middlePart is "2000". Only '!' or '+' give
            // light_green, and any other prefix gives white.
            val prefix = colorIdentifierString[1]
            val middlePart = colorIdentifierString.substring(3, colorIdentifierString.length - 1)
            val color: Int = if (prefix == '!' || prefix == '+') {
                ContextCompat.getColor(activity, R.color.light_green)
            } else {
                ContextCompat.getColor(activity, R.color.white)
            }

            spannableString.replace(m.start(), m.end(), middlePart)
            // The match offsets still point at the marker's start, so both spans cover exactly the
            // replacement text.
            spannableString.setSpan(ForegroundColorSpan(color), m.start(), m.start() + middlePart.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(RelativeSizeSpan(1.1f), m.start(), m.start() + middlePart.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * A null input returns null. Otherwise the string is wrapped as a '!' marker, which gets the
     * highlight color.
     */
    private fun highlightWrap(string: String?): String? {
        return if (string != null) {
            String.format("[!>%s]", string)
        } else null
    }

    companion object {
        private const val FONT_GRANULARITY = 1
        private const val MAX_FONT_SIZE = 16
        private const val MIN_FONT_SIZE = 1
        private const val POTENTIAL_REWARD = 2000.0
    }
}
