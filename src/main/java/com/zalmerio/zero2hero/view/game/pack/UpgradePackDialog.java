/*
 * Shows a pack offer built from the fragment's arguments, which hold the pack type and the
 * triggered flag. onViewCreated pauses the engine and plays the window sound. It then looks up the
 * pack, wires the sale button and the hide option, starts a countdown that ticks every second, and
 * last calls showPack to fill in the content. Subclasses such as StarterPackDialog replace
 * getLayoutId and showPack but keep this flow. onDismiss stops the countdown and writes the hide
 * option into the session's trigger state. It resumes the engine only for triggered offers.
 * purchasePack is static, so a purchase can run without a dialog.
 */
package com.zalmerio.zero2hero.view.game.pack;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.DialogUpdatePackBinding;
import com.zalmerio.zero2hero.databinding.DialogUpdatePackWrapperBinding;
import com.zalmerio.zero2hero.databinding.ItemUpdatePackOptionBinding;
import com.zalmerio.zero2hero.databinding.ItemUpdatePackSectionBinding;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.session.SessionSettings;
import com.zalmerio.zero2hero.manager.BoosterPacksManager;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.Pack;
import com.zalmerio.zero2hero.manager.PackDetailsSection;
import com.zalmerio.zero2hero.manager.PackType;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManagerWrapper;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.Extensions;
import com.zalmerio.zero2hero.view.base.CheckBoxOptionView;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;
import com.zalmerio.zero2hero.view.base.button.TallSaleButton;
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog;

/**
 * The career pack offer: what the pack gives for each stat, its price and the time left to buy
 * it. The game is paused while it is up. Opened by the game (triggered), it resumes the game when
 * it closes; opened from the shop, the shop keeps the game paused. Ticking the option hides the
 * offer for good.
 */
public class UpgradePackDialog extends BaseDialog {

    /**
     * Keys into the arguments Bundle; arguments writes them, onViewCreated and onDismiss read
     * them.
     */
    static final String PACK_TYPE = "pack_type";
    static final String TRIGGERED = "triggered";

    /**
     * Null until onViewCreated; it is protected so subclass showPack code can read the pack's
     * products.
     */
    protected Pack pack;
    /**
     * Cached in onViewCreated and still used in onDismiss.
     */
    private Activity activity;
    private CheckBoxOptionView optionView;
    private TextView offerTime;
    /**
     * Posts to the main looper, so each tick may update offerTime directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every second until onDismiss removes it. Once the time left reaches zero,
     * it keeps showing zero.
     */
    private final Runnable offerTimer = new Runnable() {
        @Override
        public void run() {
            // Clamped at zero: with endTime 90,500 ms ahead, left is 90500 and formatTime gets 90
            // seconds, because the division truncates.
            long left = Math.max(0, triggerState().endTime - System.currentTimeMillis());
            offerTime.setText(Extensions.Long.formatTime(left / 1000));
            handler.postDelayed(this, 1000);
        }
    };

    public static UpgradePackDialog newInstance(PackType packType, boolean triggered) {
        UpgradePackDialog dialog = new UpgradePackDialog();
        dialog.setArguments(arguments(packType, triggered));
        return dialog;
    }

    /**
     * Shared with StarterPackDialog.newInstance, so both dialogs read the same two keys.
     */
    static Bundle arguments(PackType packType, boolean triggered) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(PACK_TYPE, packType);
        arguments.putBoolean(TRIGGERED, triggered);
        return arguments;
    }

    /**
     * Buys the pack's product; the purchase grants the pack. An alert tells whether it was bought;
     * bought, onBought runs too.
     */
    public static void purchasePack(Pack pack, BaseActivity activity, Runnable onBought) {
        // On success, the alert runs and then onBought, which is always called there and so must
        // not be null. On failure only the error alert shows.
        PurchaseManagerWrapper.purchaseProduct(activity, pack.getProduct(), () -> {
            activity.showAlertWithText(R.string.alert_message_purchase_buy_success, true);
            onBought.run();
        }, () -> activity.showAlertWithText(R.string.alert_message_purchase_buy_error, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_pack_wrapper;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Pausing comes first. Only a triggered offer resumes the engine, in onDismiss.
        LifeEngine.getSharedEngine(activity).pause();
        AudioManager.getInstance(activity).playWindowSound();
        // The pack type comes back from the Bundle as Serializable and is cast back to the enum.
        pack = BoosterPacksManager.getSharedManager(activity).packByType((PackType) getArguments().getSerializable(PACK_TYPE));

        TallSaleButton saleButton = view.findViewById(R.id.sale_button);
        // The button gets both prices the product formats.
        saleButton.setPrices(pack.getProduct().getFakeFormattedPrice(), pack.getProduct().getFormattedPrice());
        saleButton.setOnClickListener(v -> purchase());
        optionView = view.findViewById(R.id.option_view);
        optionView.setText(R.string.pack_option_hide);
        offerTime = view.findViewById(R.id.offer_time);
        // The first run draws the time left at once and starts the one-second loop.
        offerTimer.run();

        // Runs last, so overrides can rely on pack and activity being set.
        showPack(view);
    }

    /**
     * A section per stat: its icon, the modifiers the pack gives and, for the job, its salary.
     */
    protected void showPack(View view) {
        // Binds the wrapper layout and works in its inner dialogLayout.
        DialogUpdatePackBinding layout = DialogUpdatePackWrapperBinding.bind(view).dialogLayout;
        layout.titleText.setText(R.string.booster_career_pack);
        layout.packBackground.setBackgroundResource(background(pack.getPackType()));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (PackDetailsSection section : pack.getPackDetails().getSections()) {
            // Inflating with attach set to true appends each section in the order getSections
            // returns.
            ItemUpdatePackSectionBinding sectionView = ItemUpdatePackSectionBinding.inflate(inflater, layout.contentLayout, true);
            sectionView.icon.setImageResource(section.getSectionIcon());
            for (int label : section.getLabels()) {
                ItemUpdatePackOptionBinding.inflate(inflater, sectionView.optionLayout, true).optionTitle.setText(label);
            }
            // Only sections with a salary reference get a salary line, read from the modifier with
            // that identifier.
            if (section.getSalaryReference() != null) {
                Modifier job = LifeEngine.getSharedEngine(activity).getModifierWithIdentifier(section.getSalaryReference(), "job_stat");
                ItemUpdatePackOptionBinding.inflate(inflater, sectionView.optionLayout, true).optionTitle
                        .setText(getString(R.string.pack_salary_format, FormatHelper.money(job.getIncome())));
            }
        }
    }

    /**
     * Any type not listed, the starter pack included, falls back to background_pack.
     */
    private static int background(PackType packType) {
        switch (packType) {
            case BOOSTER_PACK_2:
                return R.drawable.background_pack_2;
            case BOOSTER_PACK_3:
                return R.drawable.background_pack_3;
            case BOOSTER_PACK_4:
                return R.drawable.background_pack_4;
            case BOOSTER_PACK_5:
                return R.drawable.background_pack_5;
            case BOOSTER_PACK_6:
                return R.drawable.background_pack_6;
            default:
                return R.drawable.background_pack;
        }
    }

    /**
     * Bought, the offer closes; unpaid, it stays open.
     */
    private void purchase() {
        // Passing dismiss as onBought closes the offer only after a purchase succeeds.
        purchasePack(pack, (BaseActivity) activity, this::dismiss);
    }

    /**
     * Read from the engine on each call, so onDismiss writes into the current session's settings.
     */
    private SessionSettings.BoosterTriggerState triggerState() {
        return LifeEngine.getSharedEngine(activity).getSession().getSettings().getTriggeredBoosterState(pack.getPackType());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stopped first, so no tick runs against a dismissed view.
        handler.removeCallbacks(offerTimer);
        // The flag is only ever set here; leaving the box unchecked does not clear an earlier
        // hide.
        if (optionView.isChecked()) {
            triggerState().hide = true;
        }
        // An offer opened from the shop leaves the game paused for the shop to handle.
        if (getArguments().getBoolean(TRIGGERED)) {
            LifeEngine.getSharedEngine(activity).resume(activity);
        }
        super.onDismiss(dialog);
    }
}
