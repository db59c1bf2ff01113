/*
 * Orders map entries by the endTime of their SessionSettings.BoosterTriggerState values, earliest
 * first.
 */
package com.zalmerio.zero2hero.view.game

import com.zalmerio.zero2hero.engine.session.SessionSettings

class BoosterTriggerEndTimeComparator<T>: Comparator<T> {

    override fun compare(p0: T, p1: T): Int {

        // Both arguments must be Map.Entry objects whose value is a BoosterTriggerState, or the
        // casts throw ClassCastException.
        val triggerState1 = (p0 as Map.Entry<*, *>).value as SessionSettings.BoosterTriggerState
        val triggerState2 = (p1 as Map.Entry<*, *>).value as SessionSettings.BoosterTriggerState

        return compareValues(triggerState1.endTime, triggerState2.endTime)
    }
}
