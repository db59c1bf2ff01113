/*
 * Runs once a spin result is ready, logging analytics and moving the casino tutorial along. A loss
 * is logged with zero winnings, otherwise with the win item's value.
 */
package com.zalmerio.zero2hero.view.casino

import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager.STEPS

internal class SpinResultCallback(
  private val activity: CasinoActivityV2,
  private val isLose: Boolean,
  private val winItem: CasinoWinsController.WinItem
) : Function0<Unit> {
  override fun invoke() {
    activity.logSpinAnalytics(isLose, if (isLose) 0 else winItem.value)

    // This step is finished before the check below, so if finishing it makes winning-multiply the
    // current step, both branches fire and the tutorial view is requested twice.
    if (TutorialManager.getSharedManager(activity).currentStep == STEPS.CASINO_V3_BACK_SPIN_RESULT) {
      TutorialManager.getSharedManager(activity).finishCurrentStep()
      activity.showTutorialViewIfNeededWithDelay()
    }

    if (TutorialManager.getSharedManager(activity).currentStep == STEPS.CASINO_V3_WINNING_MULTIPLY) {
      activity.showTutorialViewIfNeededWithDelay()
    }
  }
}
