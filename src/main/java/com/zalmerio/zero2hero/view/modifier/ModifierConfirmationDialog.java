/*
 * Confirmation dialog for applying one modifier. It gets the modifier and a disabled flag from the
 * host activity, which must implement ModifierSource. It fills in the title, price, icon and, for
 * happiness or health modifiers, a colored value icon. It listens for a local day-change broadcast
 * between onActivityCreated and onDestroyView. On each broadcast it updates the cooldown label and
 * enables the accept button only when no cooldown, education rule or availability check blocks it.
 * The accept and cancel buttons are fields inherited from BaseDialog, and both get two-line
 * auto-sizing labels.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.widget.TextViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.DisposableModifier;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.util.Visuals;
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public class ModifierConfirmationDialog extends BaseDialog {
    /**
     * Bounds, in sp, for auto-sizing the accept and cancel labels: from 16 down to 1 in steps of
     * 1.
     */
    private static final int MIN_FONT_SIZE = 1;
    private static final int MAX_FONT_SIZE = 16;
    private static final int FONT_GRANULARITY = 1;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.subtitle_text)
    AttributedTextView priceText;

    @BindView(R.id.modifier_value_image)
    ImageView modifierValueImageView;

    @BindView(R.id.modifier_value_text)
    TextView modifierValueText;

    @BindView(R.id.icon)
    ImageView iconImageView;

    @BindView(R.id.cool_down_text)
    AttributedTextView coolDownText;

    private LifeEngine engine;
    private Modifier modifier;
    private ModifierSource modifierSource;

    /**
     * Forwards every day-change broadcast to onDayChange; it is set to null once unregistered.
     */
    private BroadcastReceiver dayChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onDayChange();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ModifierSource.
        modifierSource = (ModifierSource) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        //noinspection deprecation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            modifierSource = (ModifierSource) activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();

        // engine must be set before any broadcast arrives, because onDayChange reads its session.
        engine = LifeEngine.getSharedEngine(activity);

        // Without a source, the views keep their layout defaults and modifier stays null, so
        // onDayChange does nothing.
        if (modifierSource != null) {
            configureUI();
        }

        LocalBroadcastManager.getInstance(activity).registerReceiver(
                dayChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.CHANGE_DAY"));
    }

    @Override
    public void onDestroyView() {
        Activity activity = getActivity();

        // The null check makes unregistering happen at most once, even if the view is destroyed
        // again.
        if (activity != null && dayChangeReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(dayChangeReceiver);
            dayChangeReceiver = null;
        }

        super.onDestroyView();
    }

    private void configureUI() {
        modifier = modifierSource.getModifier();

        if (modifier == null) {
            return;
        }

        String statIdentifier = modifier.getStatIdentifier();

        // Only happiness and health modifiers show the value image and text; other stats hide
        // both.
        if (statIdentifier.equals("happiness_stat") ||
                statIdentifier.equals("health_stat")) {
            @DrawableRes
            int imageResource;
            @ColorRes
            int colorResource;
            boolean happiness = statIdentifier.equals("happiness_stat");

            if (happiness) {
                imageResource = R.drawable.ic_happiness;
                colorResource = R.color.green;
            } else {
                imageResource = R.drawable.ic_health;
                colorResource = R.color.red;
            }

            modifierValueImageView.setImageResource(imageResource);
            modifierValueImageView.setColorFilter(getResources().getColor(colorResource));
        } else {
            modifierValueImageView.setVisibility(View.GONE);
            modifierValueText.setVisibility(View.GONE);
        }

        Activity activity = getActivity();

        SpannableStringBuilder priceString = ResourceHelper.formSpannableString(
                activity, FormatHelper.moneyDescription(activity, modifier),
                (int) Visuals.getFontSize(1),
                12f / 10f);

        priceText.setAttributedText(priceString);

        titleText.setText(modifier.getTitle(activity));

        String resourceName;

        // Clothes icons use the current clothes suffix appended to the identifier.
        if (modifier.getStatIdentifier().equals("clothes_stat")) {
            resourceName = String.format(
                    "%s%s",
                    modifier.getIdentifier(),
                    FormatHelper.clothesStatSuffix(activity));
        } else {
            resourceName = modifier.getIdentifier();
        }

        iconImageView.setImageResource(ResourceHelper.getDrawableResource(
                activity,
                resourceName));

        // Only disposable modifiers fill the value text.
        if (modifier instanceof DisposableModifier) {
            DisposableModifier disposableModifier = (DisposableModifier) modifier;
            modifierValueText.setText(disposableModifier.extraDescription(activity));
        }

        // A disabled source turns the accept button off.
        if (modifierSource.isDisabled() && acceptButton != null) {
            acceptButton.setEnabled(false);
        }

        if (acceptButton != null) {
            acceptButton.label.setLines(2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    acceptButton.label,
                    MIN_FONT_SIZE,
                    MAX_FONT_SIZE,
                    FONT_GRANULARITY,
                    TypedValue.COMPLEX_UNIT_SP);
        }

        if (cancelButton != null) {
            cancelButton.label.setLines(2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    cancelButton.label,
                    MIN_FONT_SIZE,
                    MAX_FONT_SIZE,
                    FONT_GRANULARITY,
                    TypedValue.COMPLEX_UNIT_SP);
        }

    }

    public void onDayChange() {
        if (acceptButton != null && modifier != null) {
            Session session = engine.getSession();
            // A result of -1 means the modifier is usable now. Any other value is written into the
            // cooldown label, which is set even while hidden.
            int delta = session.canUseModifier(modifier);


            coolDownText.setVisibility(
                    delta == -1 ? View.INVISIBLE : View.VISIBLE);

            String dayString = String.format(getString(R.string.label_format_cooldown), delta);
            SpannableStringBuilder attributedDayString = ResourceHelper.formSpannableString(getActivity(), dayString, (int) Visuals.getFontSize(1));

            coolDownText.setAttributedText(attributedDayString);

            boolean canUseEducationMod = true;

            // An education modifier is blocked while both the experience and the extra experience
            // slots are occupied.
            if (modifier.getStatIdentifier().equals("education_stat")) {
                Stat statEducation = session.getStat(modifier.getStatIdentifier());

                if (statEducation.getExperience() != null &&
                        statEducation.getExtraExperience() != null) {
                    canUseEducationMod = false;
                }
            }

            // All three conditions must hold: no cooldown, the education check passes, and the
            // modifier is available.
            acceptButton.setEnabled(
                    delta == -1 && canUseEducationMod && modifier.isAvailableWithDefaults(getActivity()));
        }
    }

    @Override
    protected int getLayoutHeightParams() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modifier_confirmation_wrapper;
    }
}
