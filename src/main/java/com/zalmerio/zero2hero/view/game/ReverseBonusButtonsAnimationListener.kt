/*
 * Restarts the bonus-button animation once an animation ends, posting the call to the ads button's
 * queue rather than running it inside the end callback.
 */
package com.zalmerio.zero2hero.view.game

import android.animation.Animator
import com.zalmerio.zero2hero.util.EmptyAnimatorListener

class ReverseBonusButtonsAnimationListener(private val game: GameActivityKt) : EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        game.binding.adsButton.post {
            game.startBonusButtonsAnimation()
        }
    }
}
