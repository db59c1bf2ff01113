/*
 * Shows a message dialog whose title, message, accept label and cancel flag travel in the fragment
 * arguments. newInstance packs them into a Bundle, onCreate reads them back, and onViewCreated
 * writes them into the bound views. By then the base class has already wired the accept and cancel
 * clicks by view ID. Because the values live in the arguments, a recreated fragment shows the same
 * text.
 */
package com.zalmerio.zero2hero.view.base.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogAlertBinding

class AlertDialog : BaseDialogKt() {

    private lateinit var binding: DialogAlertBinding

    private var title: String? = null
    private var text: String? = null
    private var button: String? = null
    private var hasCancel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(TITLE)
            text = it.getString(MESSAGE)
            button = it.getString(BUTTON)
            hasCancel = it.getBoolean(CANCEL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view bound here is the one the base class inflated from layoutId.
        binding = DialogAlertBinding.bind(view)
        binding.titleText.text = title
        binding.messageText.text = text
        // An empty listener makes the root consume taps without doing anything.
        binding.dialogRoot.setOnClickListener { }

        // When the button has no label, neither the text nor the autosizing is applied.
        binding.acceptButton.label?.apply {
            text = button
            adjustTextSize(this)
        }

        // With hasCancel false the button is removed from layout. Otherwise only its sizing
        // changes, and its text stays as the layout sets it.
        if (!hasCancel) {
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.cancelButton.label?.apply { adjustTextSize(this) }
        }
    }

    /**
     * Text shrinks in 1 sp steps, from 12 sp down to 1 sp, to fit the view's bounds.
     */
    private fun adjustTextSize(textView: AppCompatTextView) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            MIN_FONT_SIZE,
            MAX_FONT_SIZE,
            FONT_GRANULARITY,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    companion object {

        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val BUTTON = "button"
        private const val CANCEL = "cancel"

        private const val MIN_FONT_SIZE = 1
        private const val MAX_FONT_SIZE = 12
        private const val FONT_GRANULARITY = 1

        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            actionTitle: String?,
            hasCancel: Boolean,
        ): AlertDialog {
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(MESSAGE, message)
            args.putString(BUTTON, actionTitle)
            args.putBoolean(CANCEL, hasCancel)
            val fragment = AlertDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId: Int
        get() = R.layout.dialog_alert
}
