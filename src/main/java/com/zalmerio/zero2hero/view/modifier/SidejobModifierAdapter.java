/*
 * Feeds a RecyclerView with side-job modifier cards followed, while no modifier is active, by one
 * extra refresh row. setData copies the modifiers and stores the parallel status list and the
 * Stat; getItemViewType and getItemCount decide between card and refresh row, and onBindViewHolder
 * routes each holder to its setup method. Card setup fills stat texts through setupContent, then
 * setupForStatus picks the button label, drawable and enabled state from the status, the purchase
 * state and tinyFormat, with fillProgress showing months left for a current side job. Clicks
 * report back through OnModifierClickListener with the holder's stored position.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.model.modifier.SidejobModifier;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SidejobModifierAdapter extends BaseModifierAdapter<RecyclerView.ViewHolder>
{
    /**
     * Auto-size bounds for the card button label in sp: the text shrinks in 1 sp steps from 14
     * down to 1 to fit the button.
     */
    private static final int FONT_GRANULARITY = 1;
    private static final int MIN_FONT_SIZE = 1;
    private static final int MAX_FONT_SIZE = 14;

    /**
     * One modifier card; its fields are filled by the matching ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    class ModifierViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.background) View background;
        @BindView(R.id.end_time_label) AttributedTextView endTimeLabel;
        @BindView(R.id.button) TextButton acceptButton;
        @BindView(R.id.salary) TextView salary;
        @BindView(R.id.health) TextView health;
        @BindView(R.id.duration) TextView duration;
        @BindView(R.id.happiness) TextView happiness;
        @BindView(R.id.bets) TextView bets;
        @BindView(R.id.betsRoot) View betsRoot;
        @BindView(R.id.ageCost) TextView ageCost;
        @BindView(R.id.ageCostRoot) View ageCostRoot;

        /**
         * Written on every bind by setupModifierViewHolder and read by the click listener.
         */
        int position;

        ModifierViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);

            // The lambda reads position at click time, not at registration, so a recycled holder
            // reports the item it currently shows.
            acceptButton.setOnClickListener(it -> onClickListener.onModifierClick(position, true));

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(acceptButton.label, MIN_FONT_SIZE,
                    MAX_FONT_SIZE, FONT_GRANULARITY, TypedValue.COMPLEX_UNIT_SP);
        }

        /**
         * Fills the stat rows from the modifier. Null multipliers and a null bets limit count as
         * zero, and the age-cost and bets rows are hidden with INVISIBLE when their value is zero,
         * so they still keep their space in the card.
         */
        void setupContent(SidejobModifier modifier)
        {
            String money = FormatHelper.moneyDescriptionWithoutTag(activity, modifier);
            salary.setText(String.format(activity.getString(R.string.sidejob_salary_format), money));

            Double happiness = modifier.getHappinessMultiplier();
            if (happiness == null)
                happiness = 0.0;
            this.happiness.setText(String.format(activity.getString(R.string.sidejob_happiness_format),
                    formatValue(happiness, modifier.getCycleCount())));

            Double health = modifier.getHealthMultiplier();
            if (health == null)
                health = 0.0;
            this.health.setText(String.format(activity.getString(R.string.sidejob_health_format), formatValue(health,
                    modifier.getCycleCount())));

            Integer cycleCount = modifier.getCycleCount();
            duration.setText(String.format(activity.getString(R.string.sidejob_duration_format), String.valueOf(cycleCount)));

            Integer additionalMonth = modifier.getAdditionalMonth();
            if (additionalMonth != null && additionalMonth != 0)
            {
                // The age cost is shown negated, e.g. an additionalMonth of 3 is displayed as -3.
                ageCost.setText(String.format(activity.getString(R.string.sidejob_agecost_format), String.valueOf(-additionalMonth)));
                ageCostRoot.setVisibility(View.VISIBLE);
            }
            else
                ageCostRoot.setVisibility(View.INVISIBLE);

            // A weight of 1 or less picks the highlighted background with a purple title; any
            // higher weight gets the plain background with an orange title.
            if (modifier.getWeight() <= 1)
            {
                background.setBackgroundResource(R.drawable.dialog_back_skew_highlight);
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.purple));
            }
            else
            {
                background.setBackgroundResource(R.drawable.dialog_back_skew);
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.orange));
            }

            Integer betsValue = modifier.getBetsLimit();
            int betsLimit = betsValue != null ? betsValue : 0;
            if (betsLimit != 0)
            {
                bets.setText(String.format(activity.getString(R.string.sidejob_bets_format), String.valueOf(betsLimit)));
                betsRoot.setVisibility(View.VISIBLE);
            }
            else
                betsRoot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Trailing refresh row; its click reports the position field through onRefreshClick.
     */
    class RefreshViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.button) LeftIconButton acceptButton;

        int position;

        RefreshViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);

            acceptButton.label.setSingleLine();

            acceptButton.setOnClickListener(it -> onClickListener.onRefreshClick(position, true));
        }
    }

    private final LifeActivity activity;

    private List<Modifier> dataSource;
    private OnModifierClickListener onClickListener;
    /**
     * Indexed in parallel with dataSource, so it needs an entry for every modifier position.
     */
    private List<ModifierStatus> statuses;
    /**
     * When true, getItemCount leaves out the refresh row.
     */
    private boolean haveActive;
    /**
     * True only for the happiness and health stats; it switches setupForStatus to small button
     * drawables in several branches.
     */
    private boolean tinyFormat;
    private String clothesSuffix;
    private List<Boolean> imageAvailability;
    /**
     * Source of experience for fillProgress; it has to be set by setData before a CURRENT side-job
     * item is bound.
     */
    private Stat stat;

    /**
     * statIdentifier must not be null, since isTinyFormat calls equals on it.
     */
    SidejobModifierAdapter(LifeActivity activity, OnModifierClickListener onClickListener, String statIdentifier)
    {
        this.onClickListener = onClickListener;
        this.activity = activity;
        dataSource = new ArrayList<>();
        tinyFormat = isTinyFormat(statIdentifier);
    }

    private boolean isTinyFormat(String statIdentifier)
    {
        return statIdentifier.equals("happiness_stat") || statIdentifier.equals("health_stat");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // View type 2 is the refresh row and every other value a modifier card, matching what
        // getItemViewType returns.
        if (viewType == 2)
        {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sidejobmod_reload, parent, false);
            return new RefreshViewHolder(view);
        }
        else
        {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sidejobmod_large, parent, false);
            return new ModifierViewHolder((view));
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The position just past the last modifier is the refresh row; with 4 modifiers, positions
        // 0 to 3 are cards and 4 is refresh when getItemCount includes it.
        if (position == dataSource.size())
            return 2;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Every holder that is not a card is cast to the refresh holder, so any further view type
        // would need its own branch here.
        if (holder instanceof ModifierViewHolder)
        {
            setupModifierViewHolder((ModifierViewHolder) holder, position);
        }
        else
        {
            setupRefreshHoder((RefreshViewHolder) holder);
        }
    }

    private void setupRefreshHoder(RefreshViewHolder holder)
    {
        // The refresh button is enabled only while the engine's ads manager reports a rewarded ad;
        // without an activity it stays disabled.
        if (activity != null)
        {
            LifeEngine engine = LifeEngine.getSharedEngine(activity);
            holder.acceptButton.setEnabled(engine.getAdsManager(activity).isRewardedAdAvailable());
        }
        else
        {
            holder.acceptButton.setEnabled(false);
        }
    }

    private void setupModifierViewHolder(ModifierViewHolder holder, int position)
    {
        // Only the refresh row sits at dataSource.size(), so card positions are always valid
        // indexes here; a null entry returns early and leaves the holder showing its previous
        // contents.
        Modifier modifier = dataSource.get(position);

        if (modifier == null)
            return;

        // A recycled holder may still show progress from a CURRENT item, so the optional end-time
        // label is hidden and cleared first; fillProgress shows it again when needed.
        if (holder.endTimeLabel != null)
        {
            holder.endTimeLabel.setVisibility(View.GONE);
            holder.endTimeLabel.setText(null);
        }

        holder.title.setText(modifier.getTitle(activity));
        holder.position = position;

        if (holder.endTimeLabel != null)
        {
            holder.endTimeLabel.setVisibility(View.GONE);
        }

        // Resets button state that setupForStatus may have hidden or disabled for the holder's
        // previous item.
        holder.acceptButton.setEnabled(true);
        holder.acceptButton.setVisibility(View.VISIBLE);

        ModifierStatus status = statuses.get(position);
        setupForStatus(holder, modifier, status);
    }

    /**
     * Turns a multiplier for the whole duration into a signed percent per cycle with at most two
     * decimals: 0.25 over 3 cycles gives 25 / 3 = 8.333..., shown as +8.33, and -0.3 over 6 cycles
     * gives -5. Zero gets a plus sign, and with no minimum integer digits 0.004 over 1 cycle shows
     * as +.4. The division is in double, so a cycle count of zero gives an infinite or NaN
     * quotient rather than an exception.
     */
    private String formatValue(Double d, int cycleCount)
    {
        DecimalFormat fmt = new DecimalFormat();
        fmt.setMaximumFractionDigits(2);
        fmt.setMinimumIntegerDigits(0);
        double perCycle = Math.abs(d * 100) / cycleCount;

        String result = d < 0 ? "-" : "+";
        result += fmt.format(perCycle);
        return result;
    }

	/**
	 * Picks the button label, background and enabled state. Defaults are the apply label and the
	 * red mid drawable; for a donate item that is not current, the purchase check may first
	 * replace the label with a price (requireProducts) or with the disabled text (disabled), and
	 * the status switch then chooses the drawable.
	 */
	private void setupForStatus(ModifierViewHolder holder, Modifier modifier, ModifierStatus status)
    {
        // The cast assumes every item in this adapter is a SidejobModifier; any other type throws
        // ClassCastException.
        SidejobModifier sidejobModifier = (SidejobModifier) modifier;
		String title = activity.getString(R.string.button_title_apply);
		int drawable = R.drawable.button_red_mid_down_selector;
		int smallDrawable = R.drawable.button_blue_mid_up_selector;
        String price = null;
        boolean requireProducts = false;
        boolean disabled = false;

        if (modifier.getDonate() && status != ModifierStatus.CURRENT)
        {
            PurchaseManager manager = PurchaseManager.getSharedManager(activity);
            // An item already bought keeps the default label; otherwise the label becomes a price
            // if the store lists this identifier.
            boolean defaultEnable = manager.isPurchasedNonConsumableWithTimingIdentifier(modifier.getIdentifier());

            if (!defaultEnable)
            {
                Map<String, String> products = manager.getModifierProductsPrices();
                // No price map, or no entry for this identifier, means the item cannot be bought
                // right now, so the label becomes the disabled text.
                if (products == null || !products.keySet().contains(modifier.getIdentifier()))
                {
                    price = activity.getString(R.string.button_title_disabled);
                    disabled = true;
                }
                else
                {
                    price = manager.getModifierProductsPrices().get(modifier.getIdentifier());
                    requireProducts = true;
                }
            }

            holder.acceptButton.setEnabled(defaultEnable || manager.isModifierProductsEnabled());
        }

		holder.setupContent(sidejobModifier);

		switch (status)
        {
			case ENABLED:
			case DISABLED:
				// The label becomes price whenever the purchase check set it, and that includes
				// the disabled text.
				if (!TextUtils.isEmpty(price))
                    title = price;

                if (requireProducts)
                {
                    // A button with "price" label
                    drawable = tinyFormat ? R.drawable.button_red_small_down_selector
                            : R.drawable.button_red_small_up_selector;
                }
                else
                {
                    // Without a price the button uses smallDrawable: blue small for a disabled
                    // purchase or a DISABLED status in tiny format, red small for an ENABLED
                    // status, and the blue mid default in every other case.
                    if (disabled)
                    {
                        if (tinyFormat)
                            smallDrawable = R.drawable.button_blue_small_up_selector;
                    }
                    else if (status == ModifierStatus.ENABLED)
                    {
                        // ON label
                        smallDrawable = R.drawable.button_red_small_up_selector;
                    }
                    else if (tinyFormat)
                    {
                        // OFF label
                        smallDrawable = R.drawable.button_blue_small_up_selector;
                    }

                    drawable = smallDrawable;
                }

				holder.acceptButton.setEnabled(!disabled || price == null);
				break;

			case CURRENT:
				// Only a current side job can be cancelled and shows its remaining months; a
				// current item of any other stat hides the button but keeps its space.
				if (modifier.getStatIdentifier().equals("sidejob_stat"))
                {
					title = activity.getString(R.string.button_title_cancel);
					drawable = R.drawable.button_red_mid_up_selector;
					fillProgress(holder, modifier);
				}
                else
                {
					holder.acceptButton.setVisibility(View.INVISIBLE);
				}
				break;

			case ALREADY_COMPLETED:
				holder.acceptButton.setVisibility(View.GONE);
				break;

			// A previously used item offers continue, with the red mid drawable if it had been
			// enabled and blue mid if it had been disabled.
			case ALREADY_BEEN_ENABLED:
			case ALREADY_BEEN_DISABLED:
				title = activity.getString(R.string.button_title_continue);

				if (status != ModifierStatus.ALREADY_BEEN_ENABLED)
                {
                    drawable = R.drawable.button_blue_mid_up_selector;
				}

				break;

			default:
				break;
		}

		holder.acceptButton.label.setText(title);
        holder.acceptButton.setBackgroundResource(drawable);

        // This runs after every branch, so the final enabled state depends only on the status:
        // DISABLED turns the button off and every other status turns it on, whatever the purchase
        // checks set earlier.
        if (status == ModifierStatus.DISABLED)
            holder.acceptButton.setEnabled(false);
        else
            holder.acceptButton.setEnabled(true);
	}

	/**
	 * Shows the months left for the current side job. Renewed cycles come from the stat's
	 * experience when it belongs to this modifier, otherwise from its extra experience, else zero;
	 * e.g. 12 cycles with 5 renewed shows 7, and a result of 0 or less hides the label.
	 */
	private void fillProgress(ModifierViewHolder holder, Modifier modifier)
    {
		ModifierExperience experience = stat.getExperience();
        int renewedCycle = 0;

        if (experience != null && modifier.getIdentifier().equals(experience.getIdentifier()))
            renewedCycle = experience.getRenewedCycle();
        else
		if (stat.getExtraExperience() != null)
            renewedCycle = stat.getExtraExperience().getRenewedCycle();

		if (holder.endTimeLabel != null)
        {
			int leftCycles = modifier.getCycleCount() - renewedCycle;

			if (leftCycles > 0)
            {
				holder.endTimeLabel.setVisibility(View.VISIBLE);

				String title = String.format(activity.getString(R.string.sidejob_months_left), String.valueOf(leftCycles));

				// The label's current text size, truncated to whole pixels, goes to
				// formSpannableString together with the 1.2f factor.
				int h = (int) holder.endTimeLabel.getTextSize();

				SpannableStringBuilder spannableTitle = ResourceHelper.
                        formSpannableString(activity, title, h, 1.2f);

				holder.endTimeLabel.setAttributedText(spannableTitle);
			}
            else
                holder.endTimeLabel.setVisibility(View.GONE);
		}
	}

    @Override
    public int getItemCount()
    {
        // One extra row for refresh unless a modifier is active; e.g. 4 modifiers give 5 rows, or
        // 4 when haveActive is true.
        return dataSource.size() + (haveActive ? 0 : 1);
    }

    /**
     * The modifiers are copied into dataSource, so later changes to the caller's list don't show
     * until the next setData, while statuses and stat are kept by reference.
     */
    @Override
    void setData(List<Modifier> data, String clothesSuffix, List<Boolean> imageAvailability, List<ModifierStatus> statuses, Stat stat, int geometry)
    {
        this.clothesSuffix = clothesSuffix;
        this.imageAvailability = imageAvailability;
        this.statuses = statuses;
        this.stat = stat;

        dataSource.clear();
        dataSource.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder)
    {
        super.onViewRecycled(holder);
    }

    /**
     * The RecyclerView is not notified here, so the refresh row appears or disappears only after a
     * later notify, such as the one in setData.
     */
    public void setHaveActiveModifie(boolean value)
    {
        haveActive = value;
    }
}
