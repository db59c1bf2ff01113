/*
 * Lets the player type a new character name, with the engine paused from onViewCreated until
 * accept, cancel or dismiss resumes it. Typed text passes nameFilter and a 255-character cap. The
 * accept button and the keyboard's DONE or SEND action only work once the trimmed text is longer
 * than one character. Accept and cancel both store "passport_issued_<session identifier>" as true,
 * so the flag is set whichever is chosen. Accept also renames the character and notifies listener.
 */
package com.zalmerio.zero2hero.view.base.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogNameChangeBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.SharedPrefsHelper
import com.zalmerio.zero2hero.util.ViewHelper

class NameChangeDialog : BaseDialogKt() {
    private lateinit var binding: DialogNameChangeBinding

    override val layoutId get() = R.layout.dialog_name_change

    var listener: NameChangeDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogNameChangeBinding.bind(view)

        LifeEngine.getSharedEngine(activity).pause()

        AudioManager.getInstance(activity).playWindowSound()

        // Stays disabled until the watcher sees a trimmed length above one, e.g. "Al" enables it
        // and " A " does not.
        binding.acceptButton.isEnabled = false

        // With the argument missing or false, the layout's default text stays.
        arguments?.getBoolean(IS_NAME_EDITING, false)?.let {
            if (it) {
                binding.dialogText.text = activity.resources.getString(R.string.change_name_edit_text)
            }
        }

        binding.editName.filters = arrayOf(nameFilter, InputFilter.LengthFilter(255))
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                with (binding) {
                    acceptButton.isEnabled = s.toString().trim { it <= ' ' }.length > 1
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Key events other than ACTION_DOWN return false, so a hardware Enter accepts on the down
        // event only.
        binding.editName.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener false
            if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            // DONE and SEND accept only what the accept button accepts.
            if (v.text == null || v.text.toString().trim { it <= ' ' }.length <= 1) return@setOnEditorActionListener false
            onAcceptClicked()
            true
        }

        // Posting waits until the view is laid out, so focus and the keyboard take effect.
        binding.editName.post {
            binding.editName.requestFocus()
            ViewHelper.showKeyboard(activity)
        }
    }

    override fun onAcceptClicked() {
        // With no session this returns before super, so nothing is saved and the dialog stays
        // open.
        val session = LifeEngine.getSharedEngine(activity).session ?: return

        // The text is stored as typed, without trimming.
        session.character.changeName(binding.editName.text.toString())

        listener?.onNameChange()

        ViewHelper.hideKeyboard(this@NameChangeDialog, binding.editName)
        LifeEngine.getSharedEngine(activity).resume(activity)

        // For identifier "abc", the key is "passport_issued_abc".
        SharedPrefsHelper.setBoolean(activity, String.format("passport_issued_%s", session.identifier), true)

        super.onAcceptClicked()
    }

    override fun onCancelClicked() {
        // Same early return as accept: without a session, cancel neither resumes the engine nor
        // closes.
        val session = LifeEngine.getSharedEngine(activity).session ?: return
        ViewHelper.hideKeyboard(this@NameChangeDialog, binding.editName)
        LifeEngine.getSharedEngine(activity).resume(activity)
        SharedPrefsHelper.setBoolean(activity, String.format("passport_issued_%s", session.identifier), true)
        super.onCancelClicked()
    }

    override fun dismiss() {
        ViewHelper.hideKeyboard(this@NameChangeDialog, binding.editName)
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.dismiss()
    }

    companion object {
        val IS_NAME_EDITING = "is_name_editing"

        /**
         * En dash, hyphen, space, apostrophe and backtick are the only non-alphanumeric characters
         * allowed.
         */
        private val specialChars = listOf('\u2013', '-', ' ', '\'', '`')

        // Returning "" drops the whole inserted chunk, so one bad character rejects an entire
        // paste. Returning null keeps the input unchanged. The new game's name takes it too.
        @JvmField
        val nameFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // Each inserted character is checked in turn, and the first failure rejects the
                // chunk.
                val c = source[i]
                if (!Character.isLetterOrDigit(c) && !specialChars.contains(c)) {
                    return@InputFilter ""
                }

                // Prevent special chars duplication
                if (i > 0 && specialChars.contains(c) && source[i - 1] == c) {
                    return@InputFilter ""
                }
                // Only the character just before the insertion point is compared. Typing '-' after
                // "Ann-" is rejected, but typing '-' before an existing '-' is not.
                if (dstart > 0 && specialChars.contains(c) && dest[dstart - 1] == c) {
                    return@InputFilter ""
                }
            }
            // No rule failed, so the inserted text is kept.
            null
        }
    }
}
