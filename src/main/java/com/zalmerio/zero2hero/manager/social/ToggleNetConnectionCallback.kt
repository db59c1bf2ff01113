/*
 * Adapts a Runnable to a Boolean callback and runs it whatever success value arrives.
 */
package com.zalmerio.zero2hero.manager.social

internal class ToggleNetConnectionCallback(val runnable: Runnable?) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        runnable?.run()
    }
}
