/*
 * Wraps a click callback so that clicks arriving within defaultInterval milliseconds of the last
 * accepted one are dropped, timed by the elapsed-realtime clock.
 */
package com.zalmerio.zero2hero.view.base

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1500,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }

}
