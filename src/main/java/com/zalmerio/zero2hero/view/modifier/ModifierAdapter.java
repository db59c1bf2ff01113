/*
 * Shows a RecyclerView list of modifiers, each with an image, a title, a price and an action
 * button. The button's title, background, visibility and enabled state depend on the item's status
 * and on in-app purchase data. setData supplies parallel per-position lists (modifiers, image
 * availability, statuses), the stat and the index of the item whose info icon pulses. It must run
 * before any binding, because onBindViewHolder reads every one of those by position. There are
 * three view types: donate items not yet purchased, compact items for happiness and health lists,
 * and large items for everything else. Button clicks go to the listener with the position stored
 * in the holder.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.ModBitmapCacheManager;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ModifierAdapter extends BaseModifierAdapter<ModifierAdapter.ModifierViewHolder> {
    /**
     * Bounds, in sp, for auto-sizing the button label: it shrinks from 14 down to 1 in steps of 1
     * to fit.
     */
    private static final int MIN_FONT_SIZE = 1;
    private static final int MAX_FONT_SIZE = 14;
    private static final int FONT_GRANULARITY = 1;

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_DONATE = 100;
    private static final int TYPE_MODIFIER = 101;
    private static final int TYPE_MODIFIER_COMPACT = 102;

    private final LifeActivity activity;

    private OnModifierClickListener onClickListener;
    private List<Modifier> dataSource;
    private String clothesSuffix;
    /**
     * Indexed like dataSource; an entry of false asks for the glow variant of that item's image.
     */
    private List<Boolean> imageAvailability;
    /**
     * Indexed like dataSource; this list must be at least as long as dataSource, or binding
     * throws.
     */
    private List<ModifierStatus> statuses;
    private Stat stat;
    /**
     * Fixed at construction from the stat identifier; it picks the compact layout and changes
     * several button backgrounds.
     */
    private boolean tinyFormat;
    /**
     * Position whose info icon pulses; every other position has its icon hidden.
     */
    private int infoIndex;

    ModifierAdapter(LifeActivity activity, OnModifierClickListener onClickListener, String statIdentifier) {
        super();

        this.onClickListener = onClickListener;
        this.activity = activity;
        dataSource = new ArrayList<>();
        // statIdentifier must not be null, because equals is called on it.
        tinyFormat = isTinyFormat(statIdentifier);
    }

    private boolean isTinyFormat(String statIdentifier) {
        return statIdentifier.equals("happiness_stat") ||
                statIdentifier.equals("health_stat");
    }

    @Override
    public ModifierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Donate items always use the donate layout, whatever tinyFormat is.
        if (viewType == TYPE_DONATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_mod_donate,
                    parent, false);
            return new DonateViewHolder(view);
        } else {
            int layoutId;

            if (viewType == TYPE_MODIFIER) {
                layoutId = R.layout.item_mod_large;
            } else {
                layoutId = R.layout.item_mod_tiny;
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

            if (viewType == TYPE_MODIFIER_COMPACT) {
                // Compact items take their height from the list width.

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The height is 20% of the list's measured width, for example 1080 px wide gives
                // 216 px high, so it depends on the parent having been measured.
                layoutParams.height = (int)(parent.getMeasuredWidth() * 0.2f);
                view.setLayoutParams(layoutParams);
            }

            return new ModifierViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Modifier modifier = dataSource.get(position);

        // The purchase state is queried on every call. Once a donate item is bought, it falls back
        // to the compact or large layout, which takes effect when the list is refreshed.
        if (modifier.getDonate() && !PurchaseManager
                .getSharedManager(activity)
                .isPurchasedNonConsumableWithTimingIdentifier(modifier.getIdentifier())) {
            return TYPE_DONATE;
        } else if (tinyFormat) {
            return TYPE_MODIFIER_COMPACT;
        } else {
            return TYPE_MODIFIER;
        }
    }

    @Override
    public void onBindViewHolder(ModifierViewHolder holder, int position) {
        Modifier modifier = dataSource.get(position);

        // A null entry skips binding entirely, so the holder keeps whatever it showed before.
        if (modifier == null) {
            return;
        }

        // Clearing the image first means a reused holder never shows the previous item's picture.
        holder.imageView.setImageDrawable(null);

        if (holder.endTimeLabel != null) {
            holder.endTimeLabel.setVisibility(View.GONE);
            holder.endTimeLabel.setText(null);
        }

        // Donate items also get their detail lines filled.
        if (getItemViewType(position) == TYPE_DONATE) {
            fillDonateDetails((DonateViewHolder) holder, modifier);
        }

        holder.title.setText(modifier.getTitle(activity));

        String drawableName;
        // A non-empty suffix is appended to the identifier, e.g. "shirt" plus "_2" gives
        // "shirt_2"; a null or empty suffix uses the identifier alone.
        if (!TextUtils.isEmpty(clothesSuffix)) {
            drawableName = String.format(
                    "%s%s",
                    modifier.getIdentifier(),
                    clothesSuffix);
        } else {
            drawableName = modifier.getIdentifier();
        }

        int resourceId = ResourceHelper.getDrawableResource(
                activity,
                drawableName);

        // The glow variant is used only when the entry for this position is false and the list is
        // not compact. Positions past the end of imageAvailability get the plain image.
        if (position < imageAvailability.size() &&
                !imageAvailability.get(position) && !tinyFormat) {
            ModBitmapCacheManager.getSharedManager().loadGlowBitmap(
                    activity,
                    resourceId,
                    drawableName,
                    holder.imageView);
        } else {
            ModBitmapCacheManager.getSharedManager().loadBitmap(
                    activity,
                    resourceId,
                    drawableName,
                    holder.imageView);
        }

        // The click listener set in the holder's constructor reports this value.
        holder.position = position;

        if (holder.endTimeLabel != null) {
            holder.endTimeLabel.setVisibility(View.GONE);
        }

        // The button is reset because a previous binding's setupForStatus may have disabled or
        // hidden it.
        holder.acceptButton.setEnabled(true);

        holder.acceptButton.setVisibility(View.VISIBLE);

        // Only one position pulses. The others must clear, or a recycled holder would keep its
        // running animation.
        if (position == infoIndex) {
            holder.showInfo();
        } else {
            holder.clearInfo();
        }

        // Any identifier containing this substring shows the festive background, when the layout
        // has one.
        if (modifier.getIdentifier().contains("christmas_event")) {
            if (holder.christmasBackground != null) {
                holder.christmasBackground.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.christmasBackground != null) {
                holder.christmasBackground.setVisibility(View.GONE);
            }
        }

        setupForStatus(holder, modifier, statuses.get(position));
    }

    /**
     * Builds the donate detail text from localized strings keyed "<identifier>_detail_1" and
     * "<identifier>_detail_2". Education modifiers show only the first line; others show both,
     * joined by a newline. Both use the label's text size and a 1.2 line-spacing factor.
     */
    private void fillDonateDetails(DonateViewHolder holder, Modifier modifier) {
        String detailIdentifier1 = String.format("%s_detail_1", modifier.getIdentifier());
        Message message1 = new Message(activity, ResourceHelper.getLocalizedString(activity, detailIdentifier1), Message.MessageType.POSITIVE);
        SpannableStringBuilder details;

        if (modifier.getStatIdentifier().equals("education_stat")) {
            details = message1.attributedString(activity, (int) holder.detailText.getTextSize(), 12f / 10f);
        } else {
            String detailIdentifier2 = String.format("%s_detail_2", modifier.getIdentifier());
            Message message2 = new Message(activity, ResourceHelper.getLocalizedString(activity, detailIdentifier2), Message.MessageType.POSITIVE);

            details = message1.attributedString(activity, (int) holder.detailText.getTextSize(), 12f / 10f)
                    .append("\n")
                    .append(message2.attributedString(activity, (int) holder.detailText.getTextSize(), 12f / 10f));
        }

        holder.detailText.setAttributedText(details);
    }

    /**
     * Works in a fixed order: purchase state first, then the price line, then the default title
     * and background, then per-status overrides. The title and background are applied to the
     * button only at the end, so each case just overwrites the two locals.
     */
    private void setupForStatus(ModifierViewHolder holder,
                                Modifier modifier,
                                ModifierStatus status) {

        int buttonBackground;
        String buttonTitle;
        String moneyDescription;
        boolean buttonDisabledByIAP = false;
        String buttonTitleFromIAP = null;
        boolean enableShowPriceInFormatter = false;

        // Only donate modifiers that are not the current one consult the purchase manager. If the
        // item is not bought, a known product price becomes the button title. If no price is
        // known, the button gets the disabled title instead.
        if (modifier.getDonate() && status != ModifierStatus.CURRENT) {
            PurchaseManager purchaseManager = PurchaseManager.getSharedManager(activity);

            boolean nonConsumablePurchased = purchaseManager.isPurchasedNonConsumableWithTimingIdentifier(modifier.getIdentifier());
            if (!nonConsumablePurchased) {
                // get product price
                Map<String, String> productsPrices = purchaseManager.getModifierProductsPrices();
                if (productsPrices == null || !productsPrices.keySet().contains(modifier.getIdentifier())) {
                    buttonDisabledByIAP = true;
                    buttonTitleFromIAP = activity.getString(R.string.button_title_disabled);
                } else {
                    buttonTitleFromIAP = purchaseManager.getModifierProductsPrices().get(modifier.getIdentifier());
                    enableShowPriceInFormatter = true;
                }
            }
            // Enabled when already bought or when modifier products are enabled. For ENABLED and
            // DISABLED statuses, the switch below overwrites this.
            holder.acceptButton.setEnabled(nonConsumablePurchased || purchaseManager.isModifierProductsEnabled());
        }

        // When a price or the disabled title goes on the button, the price line leaves out the
        // cost.
        if (enableShowPriceInFormatter || buttonDisabledByIAP) {
            moneyDescription = FormatHelper.moneyDescriptionWithoutTagAndCost(activity, modifier);
        }
        else {
            moneyDescription = FormatHelper.moneyDescriptionWithoutTag(activity, modifier);
        }

        // The coin icon tag is added only when there is some text to follow it.
        if (moneyDescription.length() != 0) {
            moneyDescription = String.format("<ic_coins> %s", moneyDescription);
        }

        SpannableStringBuilder attributedDescription = ResourceHelper.formSpannableString(activity, moneyDescription, (int)holder.price.getTextSize(), 10f / 10f);

        holder.price.setText(attributedDescription);

        // These defaults stand for any status the switch doesn't change.
        buttonTitle = activity.getString(R.string.button_title_apply);
        buttonBackground = R.drawable.button_red_mid_down_selector;

        switch (status) {
            case ENABLED:
            case DISABLED: {
                // A title from the purchase data replaces the apply label.
                if (!TextUtils.isEmpty(buttonTitleFromIAP)) {
                    buttonTitle = buttonTitleFromIAP;
                }

                if (enableShowPriceInFormatter) {
                    buttonBackground = tinyFormat ? R.drawable.button_red_small_down_selector : R.drawable.button_red_small_up_selector;
                } else if (buttonDisabledByIAP) {
                    buttonBackground = tinyFormat ? R.drawable.button_blue_small_up_selector : R.drawable.button_blue_mid_up_selector;
                } else {
                    if (status == ModifierStatus.ENABLED) {
                        buttonBackground = R.drawable.button_red_small_up_selector;
                    } else {
                        buttonBackground = tinyFormat ? R.drawable.button_blue_small_up_selector : R.drawable.button_blue_mid_up_selector;
                    }
                }

                // Because a disabled purchase state always sets a non-null title, this reduces to
                // enabling the button unless purchases marked it disabled.
                holder.acceptButton.setEnabled(!(buttonDisabledByIAP && buttonTitleFromIAP != null));
                break;
            }

            // A current education modifier offers a speed-up with a countdown. For other current
            // modifiers the button is hidden but still takes up its space.
            case CURRENT:
                if (modifier.getStatIdentifier().equals("education_stat")) {
                    buttonTitle = activity.getString(R.string.button_title_speed_up);
                    fillEducationData(holder, modifier);
                    buttonBackground = R.drawable.button_red_mid_up_selector;
                } else {
                    holder.acceptButton.setVisibility(View.INVISIBLE);
                }
                break;

            case ALREADY_COMPLETED:
                // GONE also removes the button's space from the layout.
                holder.acceptButton.setVisibility(View.GONE);
                break;

            case ALREADY_BEEN_ENABLED: {
                buttonTitle = activity.getString(R.string.button_title_continue);
                buttonBackground = R.drawable.button_red_mid_down_selector;
                break;
            }
            case ALREADY_BEEN_DISABLED: {
                buttonTitle = activity.getString(R.string.button_title_continue);
                buttonBackground = R.drawable.button_blue_mid_up_selector;
                break;
            }
        }

        holder.acceptButton.label.setText(buttonTitle);
        holder.acceptButton.setBackgroundResource(buttonBackground);
    }

    /**
     * Takes the current cycle from the stat's experience when its identifier matches this
     * modifier. Otherwise it uses the extra experience, and 0 if there is none. stat must have
     * been set by setData. For example, 10 cycles with 4 done shows 6 remaining; 0 or less hides
     * the label.
     */
    private void fillEducationData(ModifierViewHolder holder, Modifier modifier) {
        int currentCycle = 0;
        ModifierExperience experience = stat.getExperience();
        if (experience != null && modifier.getIdentifier().equals(experience.getIdentifier())) {
            currentCycle = experience.getCurrentCycle();
        } else if (stat.getExtraExperience() != null) {
            currentCycle = stat.getExtraExperience().getCurrentCycle();
        }

        if (holder.endTimeLabel != null) {
            int delta = modifier.getCycleCount() - currentCycle;

            if (delta > 0) {
                holder.endTimeLabel.setVisibility(View.VISIBLE);
                String timeString = String.format(activity.getString(R.string.label_format_education_end), delta);
                SpannableStringBuilder attributedTimeString = ResourceHelper.formSpannableString(activity, timeString, (int)holder.endTimeLabel.getTextSize(), 12f / 10f);

                holder.endTimeLabel.setAttributedText(attributedTimeString);
            } else {
                holder.endTimeLabel.setVisibility(View.GONE);
            }
        }

        if (activity != null) {
            boolean rewardedAvailable = activity.getEngine().getAdsManager(activity).isRewardedAdAvailable();

            // This overrides the enabled state set earlier: speed-up works only while a rewarded
            // ad is available.
            holder.acceptButton.setEnabled(rewardedAvailable);
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    void setData(List<Modifier> modifiers, String suffix,
                 List<Boolean> imageAvailability, List<ModifierStatus> modifierStatuses, Stat stat,
                 int infoIndex) {
        this.clothesSuffix = suffix;
        this.imageAvailability = imageAvailability;
        this.statuses = modifierStatuses;
        this.stat = stat;
        this.infoIndex = infoIndex;

        dataSource.clear();
        dataSource.addAll(modifiers);

        // A full refresh also recomputes every view type, so purchase changes can switch layouts.
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(ModifierViewHolder holder) {
        // The bitmap is dropped when the view leaves the screen, so a recycled holder doesn't keep
        // it.
        holder.imageView.setImageBitmap(null);
        super.onViewRecycled(holder);
    }

    /**
     * Holds one item's views. endTimeLabel, infoImage and christmasBackground are optional in the
     * binding and may be null.
     */
    class ModifierViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.modifier_image)
        ImageView imageView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.end_time_label)
        AttributedTextView endTimeLabel;

        @BindView(R.id.button)
        TextButton acceptButton;

        @BindView(R.id.info_image)
        ImageView infoImage;

        @BindView(R.id.christmas_background)
        View christmasBackground;

        /**
         * Set on each bind and read by the click listener, so clicks report the item currently
         * shown.
         */
        int position;

        void clearInfo() {
            if (infoImage != null) {
                infoImage.clearAnimation();
                infoImage.setVisibility(View.INVISIBLE);
            }
        }

        void showInfo() {
            if (infoImage != null) {
                infoImage.setVisibility(View.VISIBLE);

                // Fades from full to 40% opacity over 500 ms after a 200 ms delay, reversing
                // forever until clearInfo stops it.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.4f);

                alphaAnimation.setDuration(500);
                alphaAnimation.setStartOffset(200);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(Animation.INFINITE);

                infoImage.setAnimation(alphaAnimation);
                alphaAnimation.startNow();
            }
        }

        ModifierViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The second argument passed to the listener is false for every click from this
            // holder.
            acceptButton.setOnClickListener(v -> onClickListener.onModifierClick(position, false));

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    acceptButton.label,
                    MIN_FONT_SIZE,
                    MAX_FONT_SIZE,
                    FONT_GRANULARITY,
                    TypedValue.COMPLEX_UNIT_SP
            );
        }
    }

    /**
     * Holder for donate items; it adds the detail text view.
     */
    class DonateViewHolder extends ModifierViewHolder {
        @BindView(R.id.detail_text)
        AttributedTextView detailText;

        DonateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            acceptButton.setOnClickListener(v -> onClickListener.onModifierClick(position, false));
        }
    }
}
