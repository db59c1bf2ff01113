package com.zalmerio.zero2hero.view.base.activity;

import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestDialog;
import com.zalmerio.zero2hero.manager.router.Warning;
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog;
import com.zalmerio.zero2hero.view.base.dialog.DialogAcceptListener;

/**
 * A screen that runs inside a game session: Router hands it warnings and pending modifier tables.
 */
public interface LifeActivityInterface {
    void showModifiersTable(String modifierIdentifier);

    void setNoTutorial();

    void showWarning(Warning warning);

    void showWarning(Warning warning, BaseDialog.OnAcceptListener listener);

    void showNameChangeDialog();

    void showDonateForAdDialog();

    void showDailyQuestDialog(DailyQuestDialog.DailyQuestDialogClosingDelegate delegate);

    void showChristmasPopup(DialogAcceptListener listener);
}
