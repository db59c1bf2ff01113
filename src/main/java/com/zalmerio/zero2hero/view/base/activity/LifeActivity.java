/*
 * Base for game screens that share the LifeEngine singleton. onCreate fetches the engine, and
 * onPause and onResume forward to it, with the session saved on every pause. Interstitial ads work
 * in two steps: checkInterstitial stores the ads manager's answer in needShowInterstitial, and
 * tryShowInterstitial acts on that flag. The flag is checked on create, then acted on 100 ms after
 * each resume and whenever the timer broadcast arrives. Leaving to the menu works as a chain:
 * showMenu finishes with an "exit" extra, and onActivityResult passes that extra on by finishing
 * in turn. The remaining methods open dialogs, the shop or the status screen for the interface
 * callbacks.
 */
package com.zalmerio.zero2hero.view.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.DisplayCutout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.ads.AdsManager;
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestDialog;
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestPopup;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.manager.inapp.TimingManager;
import com.zalmerio.zero2hero.manager.router.Warning;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog;
import com.zalmerio.zero2hero.view.base.dialog.DialogAcceptListener;
import com.zalmerio.zero2hero.view.base.dialog.DonateForAdDialog;
import com.zalmerio.zero2hero.view.base.dialog.NameChangeDialog;
import com.zalmerio.zero2hero.view.base.dialog.NameChangeDialogListener;
import com.zalmerio.zero2hero.view.base.dialog.WarningDialog;
import com.zalmerio.zero2hero.view.game.ShopActivity;
import com.zalmerio.zero2hero.view.game.StatusActivity;
import com.zalmerio.zero2hero.view.game.StatusBarController;
import com.zalmerio.zero2hero.view.game.StatusBarPager;

import java.lang.ref.WeakReference;

public abstract class LifeActivity extends BaseActivity implements StatusBarController, LifeActivityInterface{

    /**
     * Null until onCreate runs. checkInterstitial guards against null, but the other methods here
     * assume the engine is set.
     */
    public LifeEngine engine;
    @BindView(R.id.status_bar_pager)
    protected StatusBarPager statusBarPager;
    /**
     * Set true only through setNoTutorial and never reset in this class.
     */
    protected boolean noTutorial;

    @Override
    protected void adjustForInsets(DisplayCutout displayCutout) {
        // With a status bar pager bound, the pager gets the cutout and the root keeps top padding
        // 0, taking only the left, right and bottom safe insets. Screens without the pager fall
        // back to the superclass handling.
        if (statusBarPager != null) {
            statusBarPager.adjustForInsets(displayCutout);
            rootView.setPadding(
                    displayCutout.getSafeInsetLeft(),
                    0,
                    displayCutout.getSafeInsetRight(),
                    displayCutout.getSafeInsetBottom());
        } else {
            super.adjustForInsets(displayCutout);
        }
    }

    /**
     * Written only by checkInterstitial and read by tryShowInterstitial. It stays true after an ad
     * is shown, until the next checkInterstitial call.
     */
    protected boolean needShowInterstitial = false;

    /**
     * Subclasses override this to report their own source to the ads manager; the default is
     * OtherScreens.
     */
    public AdsManager.InterstitialSource getInterstitialSource() {
        return AdsManager.InterstitialSource.OtherScreens;
    }

    /**
     * A null engine counts as "no ad", so the flag becomes false.
     */
    public void checkInterstitial() {
        if(engine != null && engine.getAdsManager(this).tryShowInterstitial(this, getInterstitialSource())) {
            needShowInterstitial = true;
        } else {
            needShowInterstitial = false;
        }
    }


    /**
     * Non-null exactly while a receiver is registered; subscribe and unsubscribe use this as their
     * guard.
     */
    protected BroadcastReceiver interstitialTimer = null;

    void subscribeInterstitial() {
        // Returning early keeps a single registration when onResume runs again without an onPause
        // between.
        if (interstitialTimer != null) {
            return;
        }
        // The receiver is registered only when interstitials are timer driven; otherwise the check
        // from onCreate is the only one.
        if (GameManager.getSharedManager().isInterstitialByTimer()) {
            interstitialTimer = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts whose "ended" extra is false are ignored, while a null intent
                    // goes on to the check.
                    if ((intent != null) && (!intent.getBooleanExtra("ended", false))) {
                        return;
                    }
                    // While the screen is busy the tick is skipped, not queued, so the next
                    // broadcast decides again.
                    if (isBusy()) {
                        return;
                    }
                    checkInterstitial();
                    tryShowInterstitial();
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(interstitialTimer,
                    new IntentFilter(TimingManager.timingIntentAction("next_interstitial_date")));
        }
    }

    /**
     * Clearing the field lets subscribeInterstitial register a fresh receiver on the next resume.
     */
    void unsubscribeInterstitial() {
        if (interstitialTimer != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(interstitialTimer);
            interstitialTimer = null;
        }
    }

    /**
     * engine is not null-checked here, so this relies on onCreate having run.
     */
    public void tryShowInterstitial() {
        if (needShowInterstitial) {
            engine.getAdsManager(this).showInterstitialAd(this.getInterstitialSource());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine must be assigned before checkInterstitial, which would otherwise see null and
        // clear the flag.
        engine = LifeEngine.getSharedEngine(this);

        checkInterstitial();
    }

    @Override
    protected void onPause() {
        // The engine is told about the pause and the session is saved before the router drops this
        // activity and the timer receiver is removed.
        engine.onActivityPause();
        engine.saveSession(this);
        router.setCurrentActivity(null);
        unsubscribeInterstitial();
        super.onPause();
    }

    @Override
    protected void onResume() {
        engine.onActivityResume(this);
        super.onResume();

        Handler handler = new Handler();
        // The ad is shown 100 ms after resume, using the flag set at creation or by the last timer
        // tick.
        handler.postDelayed(this::tryShowInterstitial, 100);
        // Paired with unsubscribeInterstitial in onPause, so ticks arrive only while the screen is
        // resumed.
        subscribeInterstitial();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the exit request down the stack. When a child calls showMenu it finishes with
        // exit=true, this activity finishes with the same data, and its own parent repeats the
        // step.
        if (data != null && data.getBooleanExtra("exit", false)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void showWarning(Warning warning, BaseDialog.OnAcceptListener listener) {
        Session session = engine.getSession();
        // Without a live session no dialog appears and the listener is never called.
        if (session == null || !session.alive()) return;

        WarningDialog warningDialog = new WarningDialog();
        warningDialog.setListener(listener);
        warningDialog.setup(this, warning);
        // The dialog is set up either way but shown only while the activity is not finishing.
        if(!isFinishing()) {
            warningDialog.show(this.getFragmentManager(), "dialog_warning");
        }
    }

    @Override
    public void showWarning(Warning warning) {
        showWarning(warning, null);

    }

    @Override
    public void showModifiersTable(String modifierIdentifier) {
        // The activity finishes first and then leaves the identifier on the router; nothing in
        // this class reads it back.
        finish();
        router.setPendingModifierIdentifier(modifierIdentifier);
    }

    @Override
    public void showMenu() {
        // The session is saved before it is unloaded so its state is kept. The "exit" result then
        // unwinds every screen through onActivityResult.
        engine.saveSession(this);
        engine.unloadCurrentSession();

        Intent data = new Intent();
        data.putExtra("exit", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean showPurchases() {
        return showPurchases(null);
    }

    @Override
    public boolean showPurchases(ShopActivity.ShopSection section) {
         // When isFreeGame is false it returns false and does not pause. A true result means only
         // that the product request started.
         if(!TutorialManager.getSharedManager(this).isFreeGame()) {
             return false;
         }
        engine.pause();

        // The engine stays paused while products load. On failure it resumes and an error alert
        // shows; on success the shop opens.
        PurchaseManager.getSharedManager(this).retrieveProductInformation(() -> {
            showPurchaseDialog(section);
        }, () -> {
            engine.resume(this);
            showAlert(getString(R.string.alert_title_error), getString(R.string.alert_message_retrieve_product_info_error), getString(R.string.button_title_ok), false);
        });
        return true;
    }

    private void showPurchaseDialog(ShopActivity.ShopSection section) {
        Intent intent = new Intent(this, ShopActivity.class);
        if(section != null) {
            // The section travels as its enum ordinal, so the reader must map it back with the
            // same enum order.
            intent.putExtra("section", section.ordinal());
        }
        startActivityForResult(intent, ShopActivity.Companion.getREQUEST_CODE());
    }



    @Override
    public void showCharacterStatus() {
        // For its result: a finished life's status returns "exit" (see onActivityResult).
        startActivityForResult(new Intent(this, StatusActivity.class), 0);
    }

    @Override
    public void showModifiersTableIfAble(String modifierIdentifier) {
        // This delegates without any extra check, so it always finishes the screen.
        showModifiersTable(modifierIdentifier);
    }

    @Override
    public void showNameChangeDialog() {
        NameChangeDialog dialog = new NameChangeDialog();
        NameChangeListener listener = new NameChangeListener();
        // The listener holds the session and the label weakly, so an open dialog does not keep
        // either alive.
        listener.sessionRef = new WeakReference<>(engine.getSession());
        // If the layout has no nameText view, the reference holds null and the listener skips the
        // label update.
        listener.textViewRef = new WeakReference<>((TextView) findViewById(R.id.nameText));
        dialog.setListener(listener);
        showFragment(dialog, "dialog_name_change");
    }

    @Override
    public void showDonateForAdDialog() {
        DonateForAdDialog dialog = new DonateForAdDialog();
        // The dialog's chosen type goes straight to the rewarded ad request.
        dialog.setListener(type -> engine.getAdsManager(this).showMegaBonusRewardedAd(type));
        showFragment(dialog, "dialog_donate_for_ad");
    }

    @Override
    public void showDailyQuestDialog(DailyQuestDialog.DailyQuestDialogClosingDelegate delegate) {
        DailyQuestDialog dialog = new DailyQuestDialog();
        dialog.setAcceptListener(delegate);
        showFragment(dialog, "dialog_daily_quest");
    }

    @Override
    public void showChristmasPopup(DialogAcceptListener listener) {
        DailyQuestPopup dialog = new DailyQuestPopup();

        dialog.setAcceptListener(listener);

        showFragment(dialog, "dialog_daily_quest_popup");
    }

    public LifeEngine getEngine() {
        return engine;
    }

    /**
     * Empty hook that NameChangeListener calls before it updates the label; subclasses can
     * override it.
     */
    public void onNameChanged() {

    }

    @Override
    public void setNoTutorial() {
        noTutorial = true;
    }

    /**
     * Inner class, so onNameChange can call the enclosing activity's onNameChanged.
     */
    private class NameChangeListener implements NameChangeDialogListener {
        WeakReference<Session> sessionRef;
        WeakReference<TextView> textViewRef;

        @Override
        public void onNameChange() {
            onNameChanged();
            Session session = sessionRef.get();
            TextView textView = textViewRef.get();
            // The label is updated only when both the session and the view are still reachable.
            // onNameChanged has already run either way.
            if (session != null && textView != null) {
                textView.setText(sessionRef.get().getCharacter().getName());
            }
        }
    }
}
