/*
 * Holds one tutorial focus on the first bet view; needs a non-empty view list.
 */
package com.zalmerio.zero2hero.view.casino

import android.view.View
import com.zalmerio.zero2hero.manager.tutorial.TutorialFocus

class BetParamsFocusesOne(betConstructors: List<View>) : ArrayList<TutorialFocus>() {
  init {
    add(TutorialFocus(betConstructors[0], betConstructors[0]))
  }
}
