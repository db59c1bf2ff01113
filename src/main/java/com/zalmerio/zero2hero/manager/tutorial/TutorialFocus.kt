package com.zalmerio.zero2hero.manager.tutorial

import android.view.View

/**
 * Pairs a border view with an action view for one tutorial focus.
 */
class TutorialFocus(val borderView: View, val actionView: View)
