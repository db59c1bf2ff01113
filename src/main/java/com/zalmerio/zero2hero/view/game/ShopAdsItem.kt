/*
 * Holds one shop ad entry and an optional countdown that replaces its price text while it runs.
 * setupTimer creates a Handler, and timerUpdate reposts a runnable every second that subtracts
 * 1000 ms and pushes the formatted seconds to the delegate. When under a second remains, the
 * original priceText is restored. For example, 3500 ms shows 2, then 1, then priceText.
 */
package com.zalmerio.zero2hero.view.game

import android.os.Handler
import com.zalmerio.zero2hero.manager.inapp.Product
import com.zalmerio.zero2hero.util.formatTime
import java.lang.ref.WeakReference

class ShopAdsItem(
    var type: ShopAdsItemType,
    var enabled: Boolean,
    var title: String? = null,
    var product: Product? = null,
    var originalProduct: Product? = null,
    var priceText: CharSequence = ""
) {

    /**
     * The weak reference keeps this item from holding its delegate alive.
     */
    private var delegateRef: WeakReference<ShopAdsItemDelegate>? = null

    var handler: Handler? = null
    var runnable: Runnable? = null
    var duration: Long = 0

    var delegate: ShopAdsItemDelegate?
        get() {
            return delegateRef?.get()
        }
        set(value) {
            if (value!= null) {
                delegateRef = WeakReference<ShopAdsItemDelegate>(value)
                // Resume timer update
                handler?.let {
                    if (this.duration > 0) {
                        value.priceTextUpdated((this.duration / 1000).formatTime())
                    }
                }
            } else {
                delegateRef = null
            }
        }

    fun timerUpdate() {

        runnable = Runnable {

            this.duration -= 1000

            // A final partial second is not shown: with 1500 ms left the tick leaves 500, which
            // ends the countdown.
            if (this.duration >= 1000) {
                this.delegate?.priceTextUpdated((this.duration / 1000).formatTime())
                timerUpdate()
            } else {
                // Clearing handler marks the countdown finished, so a newly attached delegate is
                // not sent a stale time.
                handler = null
                delegate?.priceTextUpdated(priceText)
            }
        }

        handler?.postDelayed(runnable!!, 1000)
    }

    fun setupTimer(duration: Long) {
        // Durations of 1000 ms or less start no timer. Handler() binds to the calling thread's
        // Looper, so this must be called on a Looper thread such as the main thread.
        if (duration > 1000) {
            this.duration = duration
            handler = Handler()
            timerUpdate()
        }
    }

    /**
     * Cancels the pending tick and drops the handler; the delegate is not sent priceText
     * afterwards.
     */
    fun clearTimer() {

        runnable?.let {
            handler?.removeCallbacks(it)
        }
        handler = null
    }
}
