/*
 * Receives the chip the chip adapter selects and whether the change should animate.
 */
package com.zalmerio.zero2hero.view.casino;

interface CasinoSimulatorViewControllerDelegate {
    void chipDidSelectWithType(Chip chip, boolean animated);
}
