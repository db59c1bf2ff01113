/*
 * Base of every screen in this document. The lifecycle callbacks keep the shared Router told which
 * screen is started and which is in front, and both setContentView overrides record the root for
 * the cutout padding. Immersive flags are reapplied on each resume and on each focus gain. Dialogs
 * all go through showFragment, which drops them once the screen is finishing or destroyed. The
 * touch guard and any dialog fragment that is added both make isBusy report true.
 */
package com.zalmerio.zero2hero.view.base.activity;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.manager.PackType;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.util.SharedPrefsHelper;
import com.zalmerio.zero2hero.view.base.dialog.AlertDialog;
import com.zalmerio.zero2hero.view.base.dialog.CrossPromoDialog;
import com.zalmerio.zero2hero.view.base.dialog.DialogAcceptListener;
import com.zalmerio.zero2hero.view.game.FacebookAuthDialog;
import com.zalmerio.zero2hero.view.game.pack.StarterPackDialog;
import com.zalmerio.zero2hero.view.game.pack.UpgradePackDialog;

/**
 * Base of every screen: full-screen immersive window, registration with the Router while in
 * front, cutout insets, the app's alerts and dialogs, and a touch guard.
 */
public class BaseActivity extends AppCompatActivity implements BaseActivityInterface {

    /**
     * Together these hide both system bars and lay content out under them. The sticky flag lets
     * swiped-in bars hide again by themselves.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /** The root of the content view when it is a ConstraintLayout, set by setContentView. */
    protected ConstraintLayout rootView;
    /**
     * Each screen holds the shared Router from construction on.
     */
    protected Router router = Router.getSharedRouter();

    private View touchGuardView;
    /**
     * Set in onResume and cleared in onPause; isImmersiveActivityResume reads it.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets the window extend into the cutout on short edges; adjustForInsets then pads the
            // root back out of it.
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Both overrides refresh rootView, so it matches whichever content view was set last.
        findRootView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findRootView();
    }

    private void findRootView() {
        ViewGroup content = findViewById(android.R.id.content);
        // The content frame's first child is the view passed to setContentView. When that view is
        // not a ConstraintLayout, rootView is null and both getRootView and the cutout padding
        // have nothing to work on.
        View root = content != null ? content.getChildAt(0) : null;
        rootView = root instanceof ConstraintLayout ? (ConstraintLayout) root : null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        router.activityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUI();
        resumed = true;
        // The screen is registered before showWarnings runs, so the Router already has this screen
        // as current when warnings are shown.
        router.setCurrentActivity(this);
        router.showWarnings();
    }

    @Override
    protected void onPause() {
        resumed = false;
        // The Router is cleared only if it still points at this screen, so a screen registered
        // meanwhile is left in place.
        if (router.getBaseActivityInterface() == this) {
            router.setCurrentActivity(null);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        router.activityStopped(this);
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returning, for example after a dialog, can come with the bars visible, so they are
        // hidden again.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    /** True while the screen is resumed with the system bars hidden. */
    public boolean isImmersiveActivityResume() {
        // All immersive bits must still be set; if the system has cleared any of them, this
        // returns false even while resumed.
        return resumed && (getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE_FLAGS) == IMMERSIVE_FLAGS;
    }

    //region Insets

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Root insets exist only once the window is attached, which is why this runs here
            // rather than in onCreate.
            WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
            if (cutout != null) {
                adjustForInsets(cutout);
            }
        }
    }

    /** Keeps the content out of the display cutout by padding the root view. */
    protected void adjustForInsets(DisplayCutout displayCutout) {
        if (rootView != null) {
            // This replaces any padding the root view had with the cutout's safe insets.
            rootView.setPadding(
                    displayCutout.getSafeInsetLeft(),
                    displayCutout.getSafeInsetTop(),
                    displayCutout.getSafeInsetRight(),
                    displayCutout.getSafeInsetBottom());
        }
    }

    //endregion

    /** Busy while touches are guarded or a dialog is up; timed ads wait then. */
    public boolean isBusy() {
        // A finishing screen also counts as busy.
        if (touchGuardView != null || isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Listing the framework FragmentManager's fragments needs API 26. Below that, only the
            // touch guard and finishing are checked.
            for (Fragment fragment : getFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.isAdded()) {
                    return true;
                }
            }
        }
        return false;
    }

    //region Touch guard

    /** Lays a transparent view over the window that swallows every touch. */
    public void touchGuard() {
        // Calling it again while a guard is up adds no second view.
        if (touchGuardView != null) {
            return;
        }
        touchGuardView = new View(this);
        // Returning true consumes each touch, so no view beneath it receives one.
        touchGuardView.setOnTouchListener((v, event) -> true);
        ((ViewGroup) getWindow().getDecorView()).addView(touchGuardView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing when no guard is up. Afterwards a new guard can be added.
     */
    public void removeTouchGuard() {
        if (touchGuardView != null) {
            ViewGroup parent = (ViewGroup) touchGuardView.getParent();
            if (parent != null) {
                parent.removeView(touchGuardView);
            }
            touchGuardView = null;
        }
    }

    //endregion

    //region Dialogs

    /** Not shown once the screen is finishing. */
    public void showFragment(DialogFragment fragment, String tag) {
        // A request arriving after the screen started closing is dropped silently.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        fragment.show(getFragmentManager(), tag);
    }

    public void showAlert(String title, String message, String buttonTitle, boolean hasCancel) {
        // With no accept action, the accept button only closes the alert.
        showAlert(title, message, buttonTitle, null, hasCancel);
    }

    @Override
    public void showAlert(String title, String message, String buttonTitle, Runnable onAccept, boolean hasCancel) {
        // The cancel callback is empty; only accept runs an action, and only when onAccept is
        // non-null.
        AlertDialog dialog = AlertDialog.newInstance(title, message, buttonTitle, hasCancel);
        dialog.setAcceptListener(new DialogAcceptListener() {
            @Override
            public void onAcceptClick() {
                if (onAccept != null) {
                    onAccept.run();
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
        showFragment(dialog, "dialog_alert");
    }

    /** A success or error alert with an OK button. */
    public void showAlertWithText(int textId, boolean success) {
        showAlertWithText(textId, success, null);
    }

    public void showAlertWithText(int textId, boolean success, Runnable onAccept) {
        // The title depends on success, the button is OK, and there is no cancel button.
        showAlert(getString(success ? R.string.alert_title_success : R.string.alert_title_error),
                getString(textId), getString(R.string.button_title_ok), onAccept, false);
    }

    @Override
    public void showProgressHud(String text) {
        // Only a short toast with the text is shown; there is nothing to dismiss later.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPromoDialog() {
        showFragment(new CrossPromoDialog(), "dialog_cross_promo");
    }

    @Override
    public void showFacebookAuthDialog(Runnable onClose) {
        FacebookAuthDialog dialog = new FacebookAuthDialog();
        // The close action is stored on the dialog before it is shown.
        dialog.onDismissAction = onClose;
        showFragment(dialog, "dialog_fb_signup");
    }

    @Override
    public void showStarterPack() {
        // Calls made through the interface always count as triggered.
        showStarterPack(true);
    }

    @Override
    public void showUpgradePack(PackType packType) {
        showUpgradePack(packType, true);
    }

    /**
     * Opens the starter-pack offer; triggered is false when the player opened it from the shop.
     */
    public void showStarterPack(boolean triggered) {
        // The shown flag is saved before showFragment, whether triggered or not.
        SharedPrefsHelper.setBoolean(this, SharedPrefsHelper.STARTER_PACK_SHOWN, true);
        showFragment(StarterPackDialog.newInstance(triggered), "dialog_starter_pack");
    }

    /**
     * Opens a career pack offer; the first two packs record that they were shown.
     */
    public void showUpgradePack(PackType packType, boolean triggered) {
        // Only the first two booster packs have a shown flag; any other pack type saves nothing.
        if (packType == PackType.BOOSTER_PACK_1) {
            SharedPrefsHelper.setBoolean(this, SharedPrefsHelper.UPGRADE_PACK_1_SHOWN, true);
        } else if (packType == PackType.BOOSTER_PACK_2) {
            SharedPrefsHelper.setBoolean(this, SharedPrefsHelper.UPGRADE_PACK_2_SHOWN, true);
        }
        showFragment(UpgradePackDialog.newInstance(packType, triggered), "dialog_update_pack");
    }

    //endregion

    @Override
    public AppCompatActivity get() {
        // Hands this screen to code that knows it only through BaseActivityInterface.
        return this;
    }

    @Override
    public ConstraintLayout getRootView() {
        // Null when the content root is not a ConstraintLayout.
        return rootView;
    }
}
