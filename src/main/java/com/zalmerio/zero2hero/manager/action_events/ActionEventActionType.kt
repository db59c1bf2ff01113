package com.zalmerio.zero2hero.manager.action_events

/**
 * An ads action is taken by watching a rewarded ad.
 */
enum class ActionEventActionType {
    default,
    ads
}
