/*
 * Holds a fixed timing identifier and duration, set once, to satisfy Timing.
 */
package com.zalmerio.zero2hero.manager.inapp

class BonusProduct(timingIdentifier: String, duration: Long) : Timing {

    override val timingIdentifier = timingIdentifier

    override val duration = duration

}
