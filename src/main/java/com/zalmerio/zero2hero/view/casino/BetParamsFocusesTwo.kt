/*
 * Holds tutorial focuses on the first two bet views, in order, so the view list needs at least two
 * entries or indexing throws.
 */
package com.zalmerio.zero2hero.view.casino

import android.view.View
import com.zalmerio.zero2hero.manager.tutorial.TutorialFocus

class BetParamsFocusesTwo(betConstructors: List<View>) : ArrayList<TutorialFocus>() {
  init {
    add(TutorialFocus(betConstructors[0], betConstructors[0]))
    add(TutorialFocus(betConstructors[1], betConstructors[1]))
  }
}
