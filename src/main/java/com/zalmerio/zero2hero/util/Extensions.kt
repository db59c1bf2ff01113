/*
 * Exposes the Long.formatTime extension through a companion object named Long, so it can be called
 * as Extensions.formatTime(seconds).
 */
package com.zalmerio.zero2hero.util

class Extensions {
    companion object Long {
        fun formatTime(time: kotlin.Long): String = time.formatTime()
    }
}
