/*
 * Passes the casino win dialog's button choices to one callback, with false for the plain collect
 * button and true for the ad button.
 */
package com.zalmerio.zero2hero.view.casino

import com.zalmerio.zero2hero.manager.ads.AdsManager
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager

class WinDialogDelegate(
  private val activity: CasinoActivityV2,
  private val resultCallback: (Boolean) -> Unit
) : CasinoWinDialog.CustomWinDialogDelegate {

  override fun onGetClicked() {
    val layout = activity.rootView

    if (layout != null) {
      // The free-ads check runs 200 ms later and only if the root view exists, while the callback
      // below fires at once either way.
      layout.postDelayed({ activity.checkFreeAds() }, 200)
    }

    resultCallback(false)
  }

  override fun onAdClicked() {
    // In a free game the true result is handed to the rewarded ad as its callback, so it waits on
    // the ad; otherwise it is reported straight away.
    if (TutorialManager.getSharedManager(activity).isFreeGame) {
      activity.engine.getAdsManager(activity).showRewardedAd(AdsManager.AdType.CASINO_ADS_DOUBLE) { resultCallback(true) }

    } else {
      resultCallback(true)
    }
  }
}
