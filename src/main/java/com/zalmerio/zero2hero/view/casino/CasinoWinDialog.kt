/*
 * newInstance stores the win in the fragment arguments, and onViewCreated reads it back to fill
 * the title, bubble and button titles. Each button first closes the dialog and then calls its
 * delegate method.
 */
package com.zalmerio.zero2hero.view.casino

import android.os.Bundle
import android.view.View
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogCasinoPopupWinBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.view.base.dialog.BaseDialogKt

/**
 * Shown after a winning spin: collect the win, or double it (through a rewarded ad in a free
 * game). The delegate hears which button closed it.
 */
class CasinoWinDialog : BaseDialogKt() {

    /**
     * onGetClicked is called by the collect button and onAdClicked by the double button.
     */
    interface CustomWinDialogDelegate {
        fun onGetClicked()
        fun onAdClicked()
    }

    var delegate: CustomWinDialogDelegate? = null
    private lateinit var binding: DialogCasinoPopupWinBinding

    override val layoutId: Int
        get() = R.layout.dialog_casino_popup_win

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCasinoPopupWinBinding.bind(view)

        // Missing arguments show a win of 0.
        val win = arguments?.getInt(WIN) ?: 0
        binding.titleText.text = getString(R.string.casino_win_title)
        // The win fills the %d, e.g. 40 gives "+ <ic_coins>[!>40]".
        binding.bubbleText.text = String.format("+ <ic_coins>[!>%d]", win)
        binding.leftButton.title = getString(R.string.button_title_got)
        binding.rightButton.title = getString(R.string.casino_win_double_button)
        // In a free game the double needs a rewarded ad ready
        binding.rightButton.isEnabled = !TutorialManager.getSharedManager(activity).isFreeGame ||
                LifeEngine.getSharedEngine(activity).getAdsManager(activity).isRewardedAdAvailable

        binding.leftButton.setOnClickListener {
            // The dialog closes before the delegate runs, so the delegate's next step starts with
            // it gone.
            doClose()
            delegate?.onGetClicked()
        }
        binding.rightButton.setOnClickListener {
            doClose()
            delegate?.onAdClicked()
        }
    }

    companion object {
        private const val WIN = "win"

        fun newInstance(win: Int): CasinoWinDialog {
            val dialog = CasinoWinDialog()
            // Keeping the win in arguments lets a recreated dialog show it again.
            dialog.arguments = Bundle().apply { putInt(WIN, win) }
            return dialog
        }
    }
}
