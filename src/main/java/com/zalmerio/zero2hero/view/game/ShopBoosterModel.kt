/*
 * Holds a booster pack and counts its remaining time down once a second from the trigger's end
 * time, passing each new time text to the delegate. The countdown runs on a Timer thread and stops
 * itself once the time reaches zero, and clearTimer stops it earlier.
 */
package com.zalmerio.zero2hero.view.game

import com.zalmerio.zero2hero.engine.session.SessionSettings
import com.zalmerio.zero2hero.manager.Pack
import com.zalmerio.zero2hero.util.formatTime
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ShopBoosterModel(val pack: Pack, val trigger: SessionSettings.BoosterTriggerState) {

    var delegate: ShopAdsItemDelegate? = null
    var timer: Timer? = null
    /**
     * Remaining milliseconds are taken once at creation and then reduced by 1000 per tick, not
     * reread from the clock.
     */
    var duration = trigger.endTime - System.currentTimeMillis()

    init {
        startTimerWithDuration(duration)
    }

    internal fun updateRemainingTimeBySec() {
        duration -= 1000L
        if (duration <= 0) {
            timer?.cancel()
            timer = null
        }
        updateTime()
    }

    fun startTimerWithDuration(duration: Long) {
        if (duration <= 0) {
            return
        }
        timer = Timer()
        // The task holds the model only weakly, so the Timer alone does not keep it alive.
        val weak = WeakReference(this)
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                weak.get()?.let {
                    it.updateRemainingTimeBySec()
                }
            }
        }, 1000, 1000)
    }

    fun clearTimer() {
        timer?.cancel()
        timer = null
    }

    fun updateTime() {
        delegate?.priceTextUpdated(if (duration > 0) (duration / 1000).formatTime() else 0L.formatTime())
    }
}
