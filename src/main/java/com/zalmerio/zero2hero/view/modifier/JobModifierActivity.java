/*
 * Lists job modifiers grouped into sections by level, marks rows as current, enabled, disabled or
 * already completed, and scrolls to the player's current job on resume. defaultConfigure sorts and
 * groups the jobs into dataSource. updateStatuses then flattens these groups into statuses and a
 * blinking row for the adapter. A click either applies the job at once (the tutorial path) or
 * first asks for confirmation in the requirements dialog; after applying, the tutorial step is
 * checked and the rows are refreshed. Tutorial parameters point the overlay at the first or second
 * job cell, or at the toolbar for the back steps.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialDataStep;
import com.zalmerio.zero2hero.manager.tutorial.TutorialFocus;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialParameters;
import com.zalmerio.zero2hero.util.FacebookAuthManager;
import com.zalmerio.zero2hero.view.casino.CasinoBalanceObject;
import com.zalmerio.zero2hero.view.casino.CasinoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Activity that displays available jobs for current player */
public class JobModifierActivity extends BaseModifierActivity<JobModifierAdapter> implements JobModifierAdapter.OnJobModifierClickListener {
    /**
     * Jobs per section in level order. A null entry marks a skipped level, and each section sits
     * under its own header row.
     */
    private List<List<Modifier>> dataSource;

    /** Index of section that contains job user is currently at */
    private int currentSection;

    /**
     * True when the session settings list this stat as blinking; the next job to take is then
     * highlighted.
     */
    private boolean needApplyModifier;

    //region Configure

    @Override
    protected JobModifierAdapter createAdapter() {
        return new JobModifierAdapter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Computed before super.onCreate, because the base onCreate calls defaultConfigure, which
        // runs updateStatuses and reads needApplyModifier.
        Session session = LifeEngine.getSharedEngine(this).getSession();
        if (session != null) {
            needApplyModifier = session.getSettings().getActiveBlinkStats().contains(getStatIdentifier());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adapter position is the row inside the section plus one header per section. With
        // currentSection 2, earlier sections of 3 and 4 rows and currentIndex 1, the position is 2
        // + 4 + 5 = 11.
        int position = currentIndex + 1;    // skip header
        if (currentSection > 0) {
            for (int n = 0; n < currentSection; n++) {
                position += dataSource.get(n).size() + 1;
            }
        }
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        // The delay gives the scrolled rows time to be laid out before the overlay looks for a
        // cell.
        recyclerView.postDelayed(this::showTutorialViewIfNeeded, 100);
    }

    @Override
    protected void defaultConfigure() {
        if (stat == null)
            return;

        double sessionJobValue = stat.getValue(this);

        List<Modifier> modifiers = engine.statModifiersWithIdentifier("job_stat");

        // Sorted by level, with ties ordered by income (lowest first), so the grouping below sees
        // each level's jobs together.
        Collections.sort(modifiers, (first, second) -> {
            int compare = Double.compare(first.getValue(this), second.getValue(this));
            if (compare == 0)
                compare = Double.compare(first.getIncome(), second.getIncome());
            return compare;
        });

        dataSource = new ArrayList<>();

        double lastLevel = 0;
        int jobSection = 0;

        // With levels 1, 1, 2, 4, 5 the sections become [a, b], [c, null, d], [e]. A level one
        // above the last opens a section; a larger jump stays in the current section and adds a
        // null separator, at most one per section.
        for (Modifier modifier : modifiers) {
            double modifierLevel = modifier.getValue(this);
            List<Modifier> currentModifiers = dataSource.isEmpty() ? null : dataSource.get(dataSource.size() - 1);

            if ((int) (lastLevel + 1) == modifierLevel) {
                lastLevel = modifierLevel;
                currentModifiers = new ArrayList<>();
                dataSource.add(currentModifiers);
            } else if (lastLevel < modifierLevel) {
                lastLevel = modifierLevel;
                if (!currentModifiers.contains(null))
                    currentModifiers.add(null);
            }
            currentModifiers.add(modifier);

            // Records the current job's index inside its section, counting any null separator, and
            // the section it is in.
            if (lastLevel == sessionJobValue && modifier.isCurrent(this)) {
                currentIndex = currentModifiers.indexOf(modifier);
                jobSection = dataSource.size() - 1;
            }
        }

        // At a job value of 0 the section stays at its initial 0.
        if (sessionJobValue > 0) {
            // The section is the one that holds the current job, since levels may be skipped.
            currentSection = jobSection;
        }

        updateStatuses();
    }

    @Override
    protected void updateStatuses() {
        // Statuses follow the flattened section order with no header rows; null separators stay
        // null.
        modifierStatuses = new ArrayList<>();

        for (List<Modifier> modifiers: dataSource) {
            for (Modifier modifier: modifiers) {
                if (modifier == null) {
                    modifierStatuses.add(null);
                    continue;
                }
                ModifierStatus status = modifier.isCurrent(this) ? ModifierStatus.CURRENT : (modifier.isAvailableWithDefaults(this) ? ModifierStatus.ENABLED : ModifierStatus.DISABLED);
                modifierStatuses.add(status);
            }
        }

        int blinkingIndex = -1;
        // Example: statuses ENABLED, CURRENT, ENABLED, DISABLED with needApplyModifier give
        // blinkingIndex 2 and turn the first row into ALREADY_COMPLETED. The last CURRENT row is
        // the reference, and only an ENABLED row right after it blinks.
        if (modifierStatuses.contains(ModifierStatus.CURRENT)) {
            int actualIndex = modifierStatuses.lastIndexOf(ModifierStatus.CURRENT);
            if (needApplyModifier) {
                if (actualIndex < modifierStatuses.size() - 1 && modifierStatuses.get(actualIndex + 1) == ModifierStatus.ENABLED)
                    blinkingIndex = actualIndex + 1;
            }

            for (int n = 0; n < actualIndex; n++) {
                if (modifierStatuses.get(n) != null && modifierStatuses.get(n) != ModifierStatus.CURRENT)
                    modifierStatuses.set(n, ModifierStatus.ALREADY_COMPLETED);
            }
        } else if (needApplyModifier) {
            // With no current job and the flag set, the first row blinks.
            blinkingIndex = 0;
        }

        modifierAdapter.setData(dataSource, modifierStatuses, blinkingIndex);
    }

    public void onJobApplied(Modifier modifier) {
        // The trigger job asks for the Facebook sign-in offer, shown back on the game screen.
        FacebookAuthManager.Companion.getINSTANCE().checkAfterJob(this, modifier.getIdentifier());
        // After the sign-in check, each bonus chip nominal and count of the job is added to the
        // character's casino state, with one popup. This only happens when a casino manager exists
        // and the game manager's casino type is 1.
        LifeEngine engine = LifeEngine.getSharedEngine(this);
        Session session = engine.getSession();
        if (session == null) return;
        CasinoManager casinoManager = engine.getCasinoManager();
        if (casinoManager != null && GameManager.getSharedManager().getCasino_type() == 1) {
            CharacterCasinoState state = session.getCharacter().getCasinoState();
            CasinoBalanceObject.JobsSettings jobSettings = casinoManager.getJobSettingsByJobId(modifier.getIdentifier());
            // A job without bonus chips changes nothing and shows no popup.
            if (jobSettings.bonusChips.length > 0) {
                for (CharacterCasinoState.Nominal nominal: jobSettings.bonusChips) {
                    state.changeNominalWithCount(nominal.nominal, nominal.count);
                }
                showFreeChipsDialog();
            }
        }
    }

    private void showFreeChipsDialog() {
        showAlertWithText(R.string.work_free_chips_popup_text, true);
    }

    //endregion

    //region Modifier Navigation

    @Override
    public void onModifierClick(int section, int position, boolean fromDialogue) {
        // The position is within the section and counts null separators, so it indexes dataSource
        // directly.
        selectedModifier = dataSource.get(section).get(position);
        // fromDialogue skips the requirements dialog. The job is applied first because
        // checkTutorialStatus reads the new job experience, and updateStatuses then moves CURRENT.
        if (fromDialogue) {
            engine.applyStatModifier(JobModifierActivity.this, selectedModifier, true);
            checkTutorialStatus();
            updateStatuses();
        } else {
            List<String> titles = GameData.getJobModifierTitles(this);
            String title = titles.get(section);
            // The lambda reads selectedModifier when the dialog is accepted, so it applies the row
            // clicked last. In a free game onJobApplied runs only on this path, not on the direct
            // one.
            showModifierRequirementDialog(title, () -> {
                engine.applyStatModifier(JobModifierActivity.this, selectedModifier, true);
                checkTutorialStatus();
                updateStatuses();
                if (TutorialManager.getSharedManager(this).isFreeGame()) {
                    onJobApplied(selectedModifier);
                }
            });
        }
    }

    //endregion

    //region Tutorial

    @Override
    public View getCellData(int index) {
        // Null when the row at that adapter position has no bound holder, e.g. when it is scrolled
        // away; getParameters then returns null.
        RecyclerView.ViewHolder cellViewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        if (cellViewHolder == null) {
            return null;
        }
        return cellViewHolder.itemView;
    }

    @Override
    public String getStatIdentifier() {
        // Fixed identifier, so the intent extra is ignored on this screen.
        return "job_stat";
    }

    @Override
    public TutorialParameters getParameters(String step) {
        TutorialParameters parameters = new TutorialParameters();
        int index;
        // Position 1 is the first job row and position 2 the second, both after the header of
        // section 0.
        if (TutorialManager.STEPS.Companion.getMODIFIER_FIND_JOB().equals(step)) {
            index = 1;
        } else if (TutorialManager.STEPS.Companion.getMODIFIER_FIND_SECOND_JOB().equals(step)) {
            index = 2;
        } else if (TutorialManager.STEPS.Companion.getMODIFIER_FIND_JOB_BACK().equals(step)
                || TutorialManager.STEPS.Companion.getMODIFIER_FIND_SECOND_JOB_BACK().equals(step)) {
            // Back steps focus the toolbar; completing them blocks touches and leaves the screen.
            View toolbar = findViewById(R.id.toolbar);
            parameters.setTutorialFocus(new TutorialFocus(toolbar, toolbar.findViewById(R.id.toolbar)));
            parameters.setHighlightOnly(true);
            parameters.setCompletionBlock(() -> {
                touchGuard();
                onBackPressed();
            });
            return parameters;
        } else {
            return null;
        }
        View targetView = getCellData(index);
        if (targetView == null) {
            return null;
        }
        TutorialDataStep dataStep = TutorialManager.getSharedManager(this).getStepData(step);
        // A step marked to skip confirmation makes the click apply the job without the dialog.
        boolean noConfirmation = dataStep != null && dataStep.getSkipConfirmation();

        parameters.setTutorialFocus(new TutorialFocus(targetView, targetView.findViewById(R.id.button)));
        parameters.setHighlightOnly(true);
        parameters.setCompletionBlock(() -> {
            touchGuard();
            // Converts the adapter position back to a row, e.g. index 2 becomes section 0, row 1.
            // The click runs 200 ms after completion, behind the touch guard.
            targetView.postDelayed(() -> onModifierClick(0, index - 1, noConfirmation), 200);
        });

        return parameters;
    }

    //endregion

}
