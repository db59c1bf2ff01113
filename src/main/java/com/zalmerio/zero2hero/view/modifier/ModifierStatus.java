package com.zalmerio.zero2hero.view.modifier;

/**
 * How a modifier row stands for the player: it picks the row's button (apply, continue, hidden)
 * and whether the button is enabled.
 */
public enum ModifierStatus {
    ENABLED,
    DISABLED,
    CURRENT,
    ALREADY_COMPLETED,
    ALREADY_BEEN_ENABLED,
    ALREADY_BEEN_DISABLED
}
