package com.zalmerio.zero2hero.view.base.dialog

import com.zalmerio.zero2hero.manager.ads.AdsManager

/** Receives the bonus the player picked; the ad for it is shown by the listener. */
fun interface DonateForAdDialogListener {
    fun onAcceptClick(bonusAdType: AdsManager.AdType)
}
