/*
 * Shared screen for browsing and applying one stat's modifiers. onCreate binds the views and sizes
 * the header, then loads the stat named by getStatIdentifier. It then lets the subclass create its
 * adapter (setupUI) and fill it (defaultConfigure), and subscribes to month-change and
 * booster-purchase broadcasts that rerun updateStatuses. The selection fields back the
 * ModifierSource methods. While the screen is resumed, tutorial broadcasts re-show the tutorial
 * overlay. After a modifier is applied, checkTutorialStatus finishes the current step when both
 * the screen and the game state match it.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialDataStep;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.util.Visuals;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity;
import com.zalmerio.zero2hero.view.base.dialog.BaseDialog;
import com.zalmerio.zero2hero.view.game.StatusBarController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Basic class implementing displaying modifiers.
 * @param <T> particular adapter
 */
public abstract class BaseModifierActivity<T extends RecyclerView.Adapter> extends LifeActivity implements StatusBarController, TutorialManager.TutorialSupply, ModifierSource {

    @BindView(R.id.guideline_v_left)
    Guideline leftGuideline;

    @BindView(R.id.guideline_v_right)
    Guideline rightGuideline;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Looked up from the session in onCreate. It is null when onCreate stops early or the session
     * has no such stat, and setupUI then leaves the title unset.
     */
    protected Stat stat;

    /**
     * One status per list row, rebuilt by updateStatuses; it starts empty in onCreate.
     */
    protected List<ModifierStatus> modifierStatuses;

    /**
     * Row last picked by the subclass; getModifier returns it and buyUnboughtSelectedModifier
     * needs it non-null.
     */
    protected Modifier selectedModifier;
    protected ModifierStatus selectedModifierStatus;

    private BroadcastReceiver tutorialUpdateReceiver;

    //region properties

    protected int currentIndex;
    /**
     * Created with the adapter in setupRecycler; it stays null if setupUI returns before that, so
     * subclasses check it before scrolling.
     */
    protected LinearLayoutManager layoutManager;
    /**
     * Adapter from createAdapter, attached in setupRecycler and detached in onDestroy.
     */
    protected T modifierAdapter;

    //endregion

    //region ModifierSource

    @Override
    public Modifier getModifier() {
        return selectedModifier;
    }

    @Override
    public boolean isDisabled() {
        // A missing status counts as disabled, so a row is only enabled once a status has been set
        // for it.
        return selectedModifierStatus == null || selectedModifierStatus == ModifierStatus.DISABLED;
    }

    @Override
    public String name() {
        // Prefixes the stat identifier, e.g. modifier_job_stat on the job screen.
        return "modifier_" + getStatIdentifier();
    }

    //endregion

    private BroadcastReceiver monthChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the refresh when the recycler view is not bound.
            if (recyclerView == null) {
                return;
            }
            updateStatuses();
        }
    };

    private void registerTutorialReceiver() {
        tutorialUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Posting defers the overlay until the recycler has handled its pending work, so
                // the cells the overlay targets can exist.
                recyclerView.post(BaseModifierActivity.this::showTutorialViewIfNeeded);
            }
        };

        // Registered in onResume and removed in onPause, so tutorial updates only reach a screen
        // in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(tutorialUpdateReceiver, TutorialManager.getTutorialFilterIntent());
    }

    private void ungregisterTutorialReceiver() {
        // The null check lets both onPause and onDestroy call this; a second call does nothing.
        if (tutorialUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tutorialUpdateReceiver);
            tutorialUpdateReceiver = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modifier);
        ButterKnife.bind(this);

        // Runs before the session checks, so the header is sized even when onCreate stops early.
        tuneForAspect();

        Session session = engine.getSession();
        // Without a session or a character, onCreate stops here: no adapter is created and no
        // broadcast receiver is registered.
        if (session == null) {
            return;
        }

        if (session.getCharacter() == null) {
            return;
        }

        stat = session.getStat(getStatIdentifier());

        modifierStatuses = new ArrayList<>();

        // setupUI must run before defaultConfigure, because it creates the modifierAdapter that
        // updateStatuses fills.
        setupUI();

        defaultConfigure();

        // Both actions go to one receiver; LocalBroadcastManager keeps each registration, and the
        // single unregisterReceiver in onDestroy drops both.
        LocalBroadcastManager.getInstance(this).registerReceiver(monthChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.CHANGE_MONTH"));
        LocalBroadcastManager.getInstance(this).registerReceiver(monthChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.BOUGHT_BOOSTER"));
    }

    public String getStatIdentifier() {
        // Read from the launching intent; JobModifierActivity overrides this with a fixed value.
        return getIntent().getStringExtra("stat_identifier");
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerTutorialReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ungregisterTutorialReceiver();
    }

    private void setupRecycler() {
        // Vertical list; the manager is kept in a field so subclasses can scroll to a row.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        modifierAdapter = createAdapter();

        recyclerView.setAdapter(modifierAdapter);
    }

    /** This is used for displaying header properly across different devices */
    private void tuneForAspect() {
        if (rootView == null) {
            Log.i("Base Mod Activity", "Root view is null, cannot tune for tablet");
            return;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(rootView);
        // The ratio is width to height, so a 1400-px-wide pager becomes 200 px tall on a tablet
        // and 280 px elsewhere.
        set.setDimensionRatio(statusBarPager.getId(), Visuals.isTablet() ? "7:1" : "5:1");
        set.applyTo(rootView);

        // Guideline percents change only on tablets; other devices keep the layout's values.
        if (Visuals.isTablet()) {
            leftGuideline.setGuidelinePercent(Visuals.TABLET_LEFT_GUIDELINE);
            rightGuideline.setGuidelinePercent(Visuals.TABLET_RIGHT_GUIDELINE);
        }
    }

    protected void setupUI() {
        // Without bound views the recycler is not set up, which leaves layoutManager and
        // modifierAdapter null.
        if (titleText == null)
            return;
        if (stat != null)
            titleText.setText(stat.localizedTitle(this));

        statusBarPager.setup(false);

        setupRecycler();
    }

    //region Modifier Adapter Configure

    /** Use `defaultConfigure` method for configuration of modifier adapter */
    protected abstract void defaultConfigure();

    /** Update data source of `modifierAdapter` */
    protected abstract void updateStatuses();

    /**
     * An unbought donate (paid) row is bought before it can be applied; the purchase makes it a
     * plain row. Returns whether the click went to the purchase.
     */
    protected boolean buyUnboughtSelectedModifier() {
        // Returns false for rows that are not paid and for paid rows already owned. Otherwise the
        // click goes to the purchase, with updateStatuses as its callback to refresh the rows. It
        // still returns true when no product model exists, so that row is neither bought nor
        // applied.
        PurchaseManager purchaseManager = PurchaseManager.getSharedManager(this);
        if (!selectedModifier.getDonate() || purchaseManager.isPurchasedNonConsumableWithTimingIdentifier(selectedModifier.getIdentifier())) {
            return false;
        }
        if (selectedModifier.productModel(this) != null) {
            purchaseManager.purchaseProduct(this, selectedModifier.productModel(this), this::updateStatuses, null);
        }
        return true;
    }

    /** Create particular adapter */
    protected abstract T createAdapter();

    //endregion

    //region   Tutorial

    protected void showTutorialViewIfNeeded() {
        TutorialManager sharedManager = TutorialManager.getSharedManager(this);
        // In a free game no tutorial overlay is shown.
        if (sharedManager.isFreeGame())
            return;
        String step = sharedManager.getCurrentStep();
        if (Objects.equals(step, TutorialManager.STEPS.Companion.getGAMESCREEN_FIND_SECOND_JOB())) {
            // this step is shown only on the job modifier screen
            if (!getStatIdentifier().equals("job_stat")) {
                return;
            }
            // Checks entry 1 of the game data's job_stat list as the second job.
            List<Modifier> jobModifiers = GameData.getStatModifiers(this).get("job_stat");
            Modifier secondJob = jobModifiers.get(1);
            // the second job has to be available
            if (!secondJob.isAvailableWithDefaults(this)) {
                return;
            }
        }

        //we should hide guard here for some skippable steps
        TutorialDataStep stepData = sharedManager.getStepData(step);
        // Skippable steps block touches for 300 ms before the overlay appears; other steps are
        // posted to the next message-loop pass with no guard.
        if (stepData != null && stepData.getSkippable()) {
            touchGuard();
            recyclerView.postDelayed(() -> {
                removeTouchGuard();
                sharedManager.showIfNeeded(this);
            }, 300);
        } else {
            recyclerView.post(() -> sharedManager.showIfNeeded(this));
        }
    }

    private Stat getStat(String identifier) {
        // Needs a live session; it is only reached from the tutorial checks.
        return engine.getSession().getStat(identifier);
    }

    protected void checkTutorialStatus() {
        TutorialManager sharedManager = TutorialManager.getSharedManager(this);
        if (sharedManager.isFreeGame())
            return;
        boolean shouldComplete = shouldComplete();
        boolean statusIfNeededForStep = checkStatusIfNeededForStep(sharedManager.getCurrentStep());
        // A step finishes only when this screen owns it and the game state already shows its
        // result, e.g. the house step on the accommodation screen once that stat's value is 1.
        if (statusIfNeededForStep && shouldComplete) {
            sharedManager.finishCurrentStep();
        }
    }

    private boolean checkStatusIfNeededForStep(String step) {
        // Each step is met by the stat state it asks for: value 1 for accommodation, food and
        // clothes, or a given current job experience for the two job steps. Any other step,
        // including the education, health and happiness ones, yields false here.
        if (TutorialManager.STEPS.Companion.getMODIFIER_FIND_HOUSE().equals(step)) {
            return getStat("accommodation_stat").getValueInt(this) == 1;
        } else if (TutorialManager.STEPS.Companion.getMODIFIER_FIND_JOB().equals(step)) {
            ModifierExperience experience = getStat("job_stat").getExperience();
            // A null experience means no job is held, which fails both job steps.
            return experience != null && experience.getIdentifier().equals("job_stat_modifier_1_1");
        } else if (TutorialManager.STEPS.Companion.getMODIFIER_APPLY_FOOD().equals(step)) {
            return getStat("food_stat").getValueInt(this) == 1;
        } else if (TutorialManager.STEPS.Companion.getMODIFIER_APPLY_CLOTHES().equals(step)) {
            return getStat("clothes_stat").getValueInt(this) == 1;
        } else if (TutorialManager.STEPS.Companion.getMODIFIER_FIND_SECOND_JOB().equals(step)) {
            ModifierExperience experience = getStat("job_stat").getExperience();
            return experience != null && experience.getIdentifier().equals("job_stat_modifier_1_2");
        }
        return false;
    }

    private boolean shouldComplete()  {
        String identifier = getStatIdentifier();
        String currentStep = TutorialManager.getSharedManager(this).getCurrentStep();

        // With no current step there is nothing to finish.
        if (currentStep == null) {
            return false;
        }

        // Maps the screen's stat to the steps it can finish. The job screen can finish both
        // job-finding steps, and an unlisted stat finishes none.
        switch (identifier) {
            case "accommodation_stat":
                return currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_FIND_HOUSE());
            case "food_stat":
                return currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_APPLY_FOOD());
            case "clothes_stat":
                return currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_APPLY_CLOTHES());
            case "education_stat":
                return currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_APPLY_EDUCATION());
            case "job_stat":
                return currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_FIND_JOB()) ||
                        currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_FIND_SECOND_JOB());
            case "health_stat":
                return currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_APPLY_HEALTH());
            case "happiness_stat":
                return currentStep.equals(TutorialManager.STEPS.Companion.getMODIFIER_APPLY_HAPPINESS());
        }
        return false;
    }

    //endregion

    //region Dialogs

    /** Displays `ModifierRequirementsDialog` */
    protected void showModifierRequirementDialog(String modifierTitle, Runnable onAction) {
        // Accepting runs onAction, if one is given; cancelling only closes the dialog. Both
        // dialogs here share one fragment tag.
        ModifierRequirementsDialog dialog = ModifierRequirementsDialog.newInstance(modifierTitle);
        dialog.setListener(new BaseDialog.OnAcceptListener() {
            @Override
            public void onAcceptClick() {
                if (onAction != null)
                    onAction.run();
            }

            @Override
            public void onCancelClick() {
                // Ignore
            }
        });
        showFragment(dialog, "dialog_modifier_info");
    }

    /** Displays `ModifierConfirmationDialog` */
    protected void showModifierConfirmation(Runnable onAction) {
        // Same listener pattern as the requirements dialog, but without a title.
        ModifierConfirmationDialog dialog = new ModifierConfirmationDialog();
        dialog.setListener(new BaseDialog.OnAcceptListener() {
            @Override
            public void onAcceptClick() {
                if (onAction != null)
                    onAction.run();
            }

            @Override
            public void onCancelClick() {
                // Ignore
            }
        });
        showFragment(dialog, "dialog_modifier_info");
    }

    //endregion

    //region Insets

    @Override
    protected void adjustForInsets(DisplayCutout safeInsets) {
        statusBarPager.adjustForInsets(safeInsets);
        // Only left and right cutouts pad the root; top and bottom padding stay zero, and the
        // status bar pager gets the insets separately.
        rootView.setPadding(safeInsets.getSafeInsetLeft(), 0, safeInsets.getSafeInsetRight(), 0);
    }

    //endregion


    @Override
    protected void onDestroy() {
        // One call removes the receiver from both action filters registered in onCreate; nulling
        // the field prevents a second removal.
        if (monthChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(monthChangeReceiver);
            monthChangeReceiver = null;
        }

        // Repeats the onPause cleanup and does nothing if that already ran.
        ungregisterTutorialReceiver();

        // Detaches the adapter so the recycler drops its bound rows before the activity goes away.
        recyclerView.setAdapter(null);

        super.onDestroy();
    }

    /**
     * Subclasses return the row view at an adapter position; the job screen uses it as the
     * tutorial focus target.
     */
    protected abstract View getCellData(int index);
}
