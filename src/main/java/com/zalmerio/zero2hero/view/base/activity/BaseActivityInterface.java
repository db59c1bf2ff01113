package com.zalmerio.zero2hero.view.base.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.zero2hero.manager.PackType;

/**
 * What managers and dialogs need from the screen in front (Router keeps the current one).
 */
public interface BaseActivityInterface {
    AppCompatActivity get();

    /** The root of the content view, or null when it is not a ConstraintLayout. */
    ConstraintLayout getRootView();

    /** onAccept runs when the alert's button is tapped; it may be null. */
    void showAlert(String title, String message, String buttonTitle, Runnable onAccept, boolean hasCancel);

    void showProgressHud(String text);

    void showPromoDialog();

    /** onClose runs once the dialog has gone. */
    void showFacebookAuthDialog(Runnable onClose);

    void showStarterPack();

    void showUpgradePack(PackType packType);
}
