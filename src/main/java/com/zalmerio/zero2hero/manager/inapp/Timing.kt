/*
 * Describes a timed item by its identifier and a Long duration.
 */
package com.zalmerio.zero2hero.manager.inapp

interface Timing {
    val timingIdentifier: String
    val duration: Long
}
