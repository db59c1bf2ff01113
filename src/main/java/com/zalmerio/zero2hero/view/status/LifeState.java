/*
 * Lists three game-over causes: illness, unhappiness and old age.
 */
package com.zalmerio.zero2hero.view.status;

public enum LifeState {
    GAME_OVER_ILLNESS,
    GAME_OVER_UNHAPPINESS,
    GAME_OVER_OLD_AGE
}
