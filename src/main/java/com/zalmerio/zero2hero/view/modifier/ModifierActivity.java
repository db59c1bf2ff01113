package com.zalmerio.zero2hero.view.modifier;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.tutorial.TutorialDataStep;
import com.zalmerio.zero2hero.manager.tutorial.TutorialFocus;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of one stat's modifiers (food, clothes, housing, transport, education, partner, health,
 * happiness), in the order of the game data. A row is applied through the confirmation dialog.
 */
public class ModifierActivity extends BaseModifierActivity<ModifierAdapter> implements OnModifierClickListener {

    private List<Modifier> modifiers = new ArrayList<>();

    @Override
    protected ModifierAdapter createAdapter() {
        return new ModifierAdapter(this, this, getStatIdentifier());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delay lets the rows be laid out for getCellData.
        recyclerView.postDelayed(this::showTutorialViewIfNeeded, 100);
    }

    @Override
    protected void defaultConfigure() {
        if (stat == null)
            return;
        modifiers = engine.statModifiersWithIdentifier(getStatIdentifier());
        updateStatuses();
    }

    @Override
    protected void updateStatuses() {
        modifierStatuses = new ArrayList<>();
        List<Boolean> imageAvailability = new ArrayList<>();
        for (Modifier modifier : modifiers) {
            boolean available = modifier.isAvailableWithDefaults(this);
            ModifierStatus status;
            if (modifier.isCurrent(this)) {
                status = ModifierStatus.CURRENT;
            } else if (modifier.alreadyCompleted(this)) {
                status = ModifierStatus.ALREADY_COMPLETED;
            } else if (modifier.alreadyBeen(this)) {
                status = available ? ModifierStatus.ALREADY_BEEN_ENABLED : ModifierStatus.ALREADY_BEEN_DISABLED;
            } else {
                status = available ? ModifierStatus.ENABLED : ModifierStatus.DISABLED;
            }
            modifierStatuses.add(status);
            imageAvailability.add(available);
        }

        // A stat that lost its modifier for want of money points at the first row the player can take.
        int infoIndex = -1;
        if (engine.getSession().getSettings().getActiveBlinkStats().contains(getStatIdentifier())) {
            infoIndex = modifierStatuses.indexOf(ModifierStatus.ENABLED);
        }

        String suffix = getStatIdentifier().equals("clothes_stat") ? FormatHelper.clothesStatSuffix(this) : null;
        modifierAdapter.setData(modifiers, suffix, imageAvailability, modifierStatuses, stat, infoIndex);
    }

    /** A row taken before but not affordable now is refused like a disabled one. */
    @Override
    public boolean isDisabled() {
        return super.isDisabled() || selectedModifierStatus == ModifierStatus.ALREADY_BEEN_DISABLED;
    }

    //region OnModifierClickListener

    @Override
    public void onModifierClick(int position, boolean fromDialogue) {
        selectedModifier = modifiers.get(position);
        selectedModifierStatus = modifierStatuses.get(position);

        if (buyUnboughtSelectedModifier()) {
            return;
        }

        // A current row has nothing to apply; the current education's speed-up shows a rewarded ad,
        // whose reward advances the course by one cycle, as a month does.
        if (selectedModifierStatus == ModifierStatus.CURRENT) {
            if (getStatIdentifier().equals("education_stat")) {
                engine.getAdsManager(this).showRewardedAd(null, () -> {
                    stat.handleModifiers(this);
                    updateStatuses();
                });
            }
            return;
        }

        Modifier modifier = selectedModifier;
        Runnable apply = () -> {
            engine.applyStatModifier(ModifierActivity.this, modifier, true);
            checkTutorialStatus();
            updateStatuses();
        };
        if (fromDialogue) {
            apply.run();
        } else {
            showModifierConfirmation(apply);
        }
    }

    @Override
    public void onRefreshClick(int position, boolean fromDialogue) {
        // This table has no refresh row.
    }

    //endregion

    //region Tutorial

    @Override
    protected View getCellData(int index) {
        RecyclerView.ViewHolder cellViewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        if (cellViewHolder == null) {
            return null;
        }
        return cellViewHolder.itemView;
    }

    /** The tutorial step that is played on this stat's table, or null. */
    private String tutorialStep() {
        switch (getStatIdentifier()) {
            case "accommodation_stat":
                return TutorialManager.STEPS.Companion.getMODIFIER_FIND_HOUSE();
            case "food_stat":
                return TutorialManager.STEPS.Companion.getMODIFIER_APPLY_FOOD();
            case "clothes_stat":
                return TutorialManager.STEPS.Companion.getMODIFIER_APPLY_CLOTHES();
            case "education_stat":
                return TutorialManager.STEPS.Companion.getMODIFIER_APPLY_EDUCATION();
            case "health_stat":
                return TutorialManager.STEPS.Companion.getMODIFIER_APPLY_HEALTH();
            case "happiness_stat":
                return TutorialManager.STEPS.Companion.getMODIFIER_APPLY_HAPPINESS();
        }
        return null;
    }

    @Override
    public TutorialParameters getParameters(String step) {
        // The step points at the first row, the first level of the stat.
        if (step == null || !step.equals(tutorialStep())) {
            return null;
        }
        View targetView = getCellData(0);
        if (targetView == null) {
            return null;
        }
        TutorialDataStep dataStep = TutorialManager.getSharedManager(this).getStepData(step);
        boolean noConfirmation = dataStep != null && dataStep.getSkipConfirmation();

        TutorialParameters parameters = new TutorialParameters();
        parameters.setTutorialFocus(new TutorialFocus(targetView, targetView.findViewById(R.id.button)));
        parameters.setHighlightOnly(true);
        parameters.setCompletionBlock(() -> targetView.postDelayed(() -> onModifierClick(0, noConfirmation), 200));
        return parameters;
    }

    //endregion
}
