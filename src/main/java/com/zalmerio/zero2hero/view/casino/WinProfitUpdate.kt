/*
 * Applies a doubled win once a spin ends. The simulator is credited, the win item is doubled in
 * place, the spin is logged and the win list refreshed. After 100 ms the shown amount updates, and
 * the winning-multiply tutorial step shows if it is active.
 */
package com.zalmerio.zero2hero.view.casino

import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager.STEPS

internal class WinProfitUpdate(
  private val activity: CasinoActivityV2,
  private val winItem: CasinoWinsController.WinItem,
  private val isLose: Boolean
) : Function0<Unit> {
  override fun invoke() {
    // The simulator is credited the value before doubling, e.g. 50 credits 50 and then the item
    // becomes 100. If the simulator is null, this step is skipped.
    activity.rouletteSimulator?.valueProcessing?.makeWin(winItem.value)
    val winAmount = winItem.value * 2

    winItem.value = winAmount

    activity.logSpinAnalytics(isLose, winAmount)

    activity.winList.updateLastItem()
    val casinoPro = activity.casinoPro
    casinoPro.postDelayed({
      activity.updateWinAmount {
        // This check runs only when updateWinAmount invokes the lambda, not when the delay ends.
        if (TutorialManager.getSharedManager(activity).currentStep == STEPS.CASINO_V3_WINNING_MULTIPLY) {
          activity.showTutorialViewIfNeededWithDelay()
        }
      }
    }, 100)
  }
}
