package com.zalmerio.zero2hero.manager.action_events

/**
 * The L suffix makes this a Long, so callers need no conversion.
 */
val CHRISTMAS_EVENT_DELAY = 7200L
