/*
 * Shows a daily bonus countdown driven by the shared DailyBonusManager. Construction inflates the
 * layout, dims the view and installs a TimeListener on the manager. Each tick is posted to the
 * view's message queue. There, a non-zero value shows the formatted time, and a zero value hides
 * the text and restores full opacity.
 */
package com.zalmerio.zero2hero.view.game.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.DailyBonusManager
import com.zalmerio.zero2hero.manager.TimeListener
import com.zalmerio.zero2hero.util.formatTime
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView

class DailyBonusView : LinearLayout {

    var timeLeftText: AdaptiveSizeTextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        val inflater = View.inflate(context, R.layout.daily_bonus, this)
        timeLeftText = inflater.findViewById(R.id.timeLeftText)
        alpha = 0.75f
        startListener()
    }

    private fun startListener() {
        val bm = DailyBonusManager.getSharedManager(context)
        val timeListener = object : TimeListener {
            override fun onTime(newValue: Double) {
                // When context is null, the listener clears the manager's timeListener and drops
                // this tick.
                if (context == null) {
                    bm.timeListener = null
                    return
                }
                post {
                    // The value is truncated before the test, so 0.6 counts as zero and hides the
                    // text, while 12.9 shows the formatted value 12.
                    if (newValue.toInt() != 0) {
                        if (visibility != VISIBLE)
                            visibility = VISIBLE
                        alpha = 0.75f
                        timeLeftText?.visibility = VISIBLE
                        timeLeftText?.text = newValue.toLong().formatTime()
                    } else {
                        // Only the text is hidden; the view itself keeps its visibility and goes
                        // to full opacity.
                        timeLeftText?.visibility = INVISIBLE
                        alpha = 1.0f
                    }
                }
            }
        }

        // The listener is installed once, at construction; the only removal in this class is the
        // null-context branch above.
        bm.timeListener = timeListener
    }
}
