/*
 * Mutable settings for a tutorial run: focus views, a completion callback and two display flags.
 */
package com.zalmerio.zero2hero.manager.tutorial

class TutorialParameters {
    var focuses : List<TutorialFocus>? = null
    var completionBlock : Runnable? = null
    var isFillBorder = false
    var isHighlightOnly = false

    fun setTutorialFocus(tutorialFocus: TutorialFocus) {
        this.focuses = listOf(tutorialFocus)
    }
}
