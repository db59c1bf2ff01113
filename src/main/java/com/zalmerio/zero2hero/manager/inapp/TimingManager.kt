package com.zalmerio.zero2hero.manager.inapp

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmerio.zero2hero.engine.LifeEngine

/**
 * Ticks once a second over the session's timing objects and broadcasts each one under
 * timingIntentAction(id): "ended" false with the "formatted" time left, or "ended" true once its
 * end time has passed, after the timer has been marked ended and dropped from the list.
 */
object TimingManager {
    private val handler = Handler(Looper.getMainLooper())
    private var context: Context? = null

    private val tick = object : Runnable {
        override fun run() {
            update()
            handler.postDelayed(this, 1000)
        }
    }

    @JvmStatic
    fun timingIntentAction(key: String): String = "com.zalmerio.zero2hero.TIMING.$key"

    @JvmStatic
    fun start(context: Context) {
        this.context = context.applicationContext
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    @JvmStatic
    fun stop() {
        handler.removeCallbacks(tick)
    }

    @JvmStatic
    fun isActive(context: Context, identifier: String): Boolean =
        LifeEngine.getSharedEngine(context).session?.settings?.timingObjects?.any {
            it.id == identifier && !it.isEneded && it.endTime > System.currentTimeMillis()
        } == true

    private fun update() {
        val context = context ?: return
        val timingObjects = LifeEngine.getSharedEngineIfMade()?.session?.settings?.timingObjects ?: return
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        val now = System.currentTimeMillis()
        for (timer in timingObjects.toList()) {
            val intent = Intent(timingIntentAction(timer.id))
            if (timer.isEneded || timer.endTime <= now) {
                timer.isEneded = true
                timingObjects.remove(timer)
                intent.putExtra("ended", true)
            } else {
                intent.putExtra("ended", false).putExtra("formatted", timer.formattedTime())
            }
            broadcastManager.sendBroadcast(intent)
        }
    }
}
