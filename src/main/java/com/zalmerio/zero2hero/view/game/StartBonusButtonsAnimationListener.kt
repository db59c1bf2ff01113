/*
 * When the animation ends, runs the reverse bonus-button animation and asks the ads manager to
 * download unless one is in progress; a null engine skips the download.
 */
package com.zalmerio.zero2hero.view.game

import android.animation.Animator
import com.zalmerio.zero2hero.util.EmptyAnimatorListener

class StartBonusButtonsAnimationListener(private val game: GameActivityKt) : EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        game.reverseBonusButtonsAnimation()

        val adsManager = game.engine?.getAdsManager(game)
        adsManager?.downloadIfNotInProgress()
    }
}
