/*
 * Shows a one-button popup whose button calls BaseDialogKt's onAcceptClicked, so the base dialog's
 * accept handling runs on tap.
 */
package com.zalmerio.zero2hero.manager.daily_quests

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.view.base.dialog.BaseDialogKt

class DailyQuestPopup : BaseDialogKt() {
    override val layoutId: Int get() {
        return R.layout.dialog_daily_quest_popup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button).setOnClickListener { onAcceptClicked() }
    }
}
