/*
 * Callback that reports whether a bonus is ready, as a boxed Boolean.
 */
package com.zalmerio.zero2hero.manager;

public interface BonusReadyListener {
    void onBonusReady(Boolean ready);
}
