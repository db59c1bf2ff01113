/*
 * Shows a dialog for one modifier. newInstance stores the title in the arguments. onAttach, which
 * runs before the view exists, reads the modifier once from the host. onViewCreated then fills the
 * title, subtitle, income and icon, and adds one row per requirement to the requirement layout.
 * Stat levels are listed first, then months in earlier modifiers. The section heading is hidden
 * when no row was added, and the accept button follows the modifier's availability.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.DialogModifierRequirementsBinding;
import com.zalmerio.zero2hero.databinding.RequirementBinding;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog;

import java.util.Map;

/**
 * Shows the modifier the hosting ModifierSource picked, under the given title, with its
 * requirements (stat levels and months in earlier modifiers), each marked met or lacking. Accept is
 * enabled only while the modifier is available.
 */
public class ModifierRequirementsDialog extends BaseDialog {
    /**
     * Argument key under which newInstance stores the title that onViewCreated reads back.
     */
    private static final String TITLE_KEY = "title";

    /**
     * Set in onAttach from the host; null leaves the view unfilled.
     */
    private Modifier modifier;

    public static ModifierRequirementsDialog newInstance(String title) {
        ModifierRequirementsDialog dialog = new ModifierRequirementsDialog();
        Bundle arguments = new Bundle();
        arguments.putString(TITLE_KEY, title);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ModifierSource, otherwise the cast throws
        // ClassCastException.
        modifier = ((ModifierSource) context).getModifier();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        Session session = LifeEngine.getSharedEngine(activity).getSession();
        // With no modifier or no session, the inflated layout stays as it is.
        if (modifier == null || session == null) {
            return;
        }

        DialogModifierRequirementsBinding binding = DialogModifierRequirementsBinding.bind(view.findViewById(R.id.root_view));
        binding.titleText.setText(getArguments().getString(TITLE_KEY));
        binding.subtitleText.setText(modifier.getTitle(activity));
        binding.incomeText.setAttributedText(ResourceHelper.formSpannableString(activity,
                FormatHelper.moneyDescription(activity, modifier), (int) binding.incomeText.getTextSize(), 12f / 10f));
        binding.icon.setImageResource(ResourceHelper.getDrawableResource(activity, modifier.getIdentifier()));

        LayoutInflater inflater = LayoutInflater.from(activity);
        Map<String, Double> requirements = modifier.getRequirements();
        if (requirements != null) {
            // A requirement naming a stat the session lacks gets no row. The required level is
            // shown truncated to an int, so 3.7 shows as 3.
            for (Map.Entry<String, Double> requirement : requirements.entrySet()) {
                Stat stat = session.getStat(requirement.getKey());
                if (stat == null) continue;
                addRequirement(inflater, binding.requirementLayout, modifier.isStatSatisfied(activity, requirement.getKey()),
                        getString(R.string.requirement_stat_format, stat.localizedTitle(activity), requirement.getValue().intValue()));
            }
        }
        Map<String, Integer> requiredCycles = modifier.getRequiredCycles();
        Stat ownStat = session.getStat(modifier.getStatIdentifier());
        // Cycle requirements are listed only when the session has the modifier's own stat, which
        // holds the counts.
        if (requiredCycles != null && ownStat != null) {
            for (Map.Entry<String, Integer> cycles : requiredCycles.entrySet()) {
                // Met when the counted cycles reach the requirement. Example: 6 required with 4
                // counted shows a cross; 6 counted shows a check.
                addRequirement(inflater, binding.requirementLayout, ownStat.getExperienceCycleCount(cycles.getKey()) >= cycles.getValue(),
                        getString(R.string.requirement_cycles_format, ResourceHelper.getLocalizedString(activity, cycles.getKey()), cycles.getValue()));
            }
        }
        // Hides the heading when both loops added nothing.
        binding.requirementsTitle.setVisibility(binding.requirementLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // acceptButton may be null, so it is checked before it is enabled or disabled.
        if (acceptButton != null) {
            acceptButton.setEnabled(modifier.isAvailableWithDefaults(activity));
        }
    }

    private void addRequirement(LayoutInflater inflater, ViewGroup parent, boolean satisfied, String text) {
        // Inflated with attach true, so the row is already added to the parent and needs no
        // addView.
        RequirementBinding row = RequirementBinding.inflate(inflater, parent, true);
        row.requirementMark.setImageResource(satisfied ? R.drawable.ic_requirements_check : R.drawable.ic_requirements_cross);
        row.requirementText.setText(text);
    }

    @Override
    protected int getLayoutHeightParams() {
        // The dialog takes the full height of its container.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modifier_requirements_wrapper;
    }
}
