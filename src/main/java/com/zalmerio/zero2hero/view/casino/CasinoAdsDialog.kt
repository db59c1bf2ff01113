/*
 * Shows a popup that offers free casino chips. The shared LifeEngine is paused when the view is
 * built and resumed in doClose. The close button only cancels, while the right button cancels and
 * then tells the delegate that the ad was chosen.
 */
package com.zalmerio.zero2hero.view.casino

import android.os.Bundle
import android.view.View
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogCasinoPopupAdChipsBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.view.base.dialog.BaseDialogKt

class CasinoAdsDialog : BaseDialogKt() {

    /**
     * This is optional; when it is null, the right button only cancels the dialog.
     */
    var delegate: CasinoAdsDialogDelegate? = null
    private lateinit var binding: DialogCasinoPopupAdChipsBinding

    interface CasinoAdsDialogDelegate {
        fun onAdClicked()
    }

    override val layoutId: Int
        get() = R.layout.dialog_casino_popup_ad_chips

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The matching resume call is in doClose, so the engine stays paused for as long as the
        // popup is shown.
        LifeEngine.getSharedEngine(activity).pause()

        binding = DialogCasinoPopupAdChipsBinding.bind(view)

        binding.bubbleText.setText(activity.getString(R.string.casino_free_chips_popoup_text))

        binding.closeButton.setOnClickListener { onCancelClicked() }
        binding.rightButton.setOnClickListener {
            onCancelClicked()
            delegate?.onAdClicked() }
    }

    override fun doClose() {
        // Resuming before the base close undoes the pause made in onViewCreated.
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.doClose()
    }
}
