package com.zalmerio.zero2hero.view.game;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.ActivityStatusBinding;
import com.zalmerio.zero2hero.engine.model.Goal;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.session.Character;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.social.SocialNetManager;
import com.zalmerio.zero2hero.util.Visuals;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity;
import com.zalmerio.zero2hero.view.status.AchievementView;

import java.util.Arrays;
import java.util.List;

/**
 * The life's status: card, goals, budget, events and achievements. A finished life also shows its
 * game-over text and death reason, and closing it goes to the main menu.
 */
public class StatusActivity extends LifeActivity implements AchievementView.AchievementClickListener {

    /** The request code SocialNetManager asks the storage permission with. */
    public static final int BANNER_PERMISSION_REQUEST = 666;

    ActivityStatusBinding binding;
    /** The sections the title tabs scroll to, in tab order. */
    private List<View> sections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.editNameIcon.setOnClickListener(v -> showNameChangeDialog());
        binding.statusVisual.setActivity(this);
        binding.achievements.setListener(this);

        sections = Arrays.asList(binding.statusVisual, binding.goalView, binding.budgetView, binding.eventsView);
        binding.titlesTabs.init(this, Arrays.asList(getString(R.string.status_tab_card),
                getString(R.string.status_title_goals), getString(R.string.status_title_budget),
                getString(R.string.status_title_events)));
        binding.titlesTabs.setDelegate(index -> binding.scrollView.smoothScrollTo(0, sections.get(index).getTop()));
        // The tab follows the last section whose top has scrolled past.
        binding.scrollView.setListener(scrollY -> {
            int index = 0;
            for (int i = 1; i < sections.size(); i++) {
                if (sections.get(i).getTop() <= scrollY) {
                    index = i;
                }
            }
            binding.titlesTabs.selectTab(index);
        });

        updateStatus();
    }

    private void updateStatus() {
        Session session = engine.getSession();
        Character character = session.getCharacter();
        binding.nameText.setText(character.getName());
        binding.ageText.setText(getString(R.string.status_age_format, character.age()));

        int deadVisibility = session.alive() ? View.GONE : View.VISIBLE;
        binding.gameOverText.setVisibility(deadVisibility);
        binding.deathReasonText.setVisibility(deadVisibility);
        if (!session.alive()) {
            binding.gameOverText.setText(R.string.status_game_over);
            binding.deathReasonText.setText(deathReason(session));
        }

        binding.statusVisual.updateStatus();
        binding.achievements.updateStatus();
        updateGoals();
        updateBudget(character);
        updateEvents(session);
    }

    private int deathReason(Session session) {
        switch (session.getLifeState()) {
            case GAME_OVER_ILLNESS:
                return R.string.status_death_reason_illness;
            case GAME_OVER_UNHAPPINESS:
                return R.string.status_death_reason_unhappiness;
            default:
                return R.string.status_death_reason_old_age;
        }
    }

    /**
     * The goals that are not hidden, reached ones marked; the title counts the reached ones.
     */
    private void updateGoals() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        int reached = 0;
        int count = 0;
        for (Goal goal : engine.getGoals()) {
            if (goal.getHidden()) {
                continue;
            }
            count++;
            if (goal.isAchieved(this)) {
                reached++;
            }
            appendLine(text, goal.getAttributedString(this, (int) Visuals.getFontSize(1)));
        }
        binding.goalView.setTitle(getString(R.string.status_goals_reached_format, reached, count));
        binding.goalView.setText(text);
    }

    /**
     * A month's income (job and side job) against its planned spend, and what is left.
     */
    private void updateBudget(Character character) {
        double income = character.income(this) + character.sidejobIncome(this);
        double spend = character.getPlannedSpend();
        binding.budgetView.setTitle(getString(R.string.status_title_budget));
        binding.budgetView.setText(getString(R.string.status_budget_format,
                FormatHelper.money(income), FormatHelper.money(spend)));
        binding.budgetView.setTotal(getString(R.string.status_budget_total), FormatHelper.styledMoney(income - spend));
    }

    private void updateEvents(Session session) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Message message : session.getEventLog()) {
            appendLine(text, message.attributedString(this, (int) Visuals.getFontSize(1), 1.2f));
        }
        binding.eventsView.setTitle(getString(R.string.status_title_events));
        binding.eventsView.setText(text);
    }

    private static void appendLine(SpannableStringBuilder text, CharSequence line) {
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }

    /**
     * A finished life leaves through the main menu (showMenu's "exit" result unwinds the game
     * screens); a running one goes back to the screen that opened the status.
     */
    @Override
    public void onBackPressed() {
        if (engine.getSession().alive()) {
            super.onBackPressed();
        } else {
            showMenu();
        }
    }

    @Override
    public void showModifierActivity(String modifierActivityStatusIdentifier) {
        showModifiersTable(modifierActivityStatusIdentifier);
    }

    /**
     * Facebook and VK report their logins and shares here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialNetManager manager = SocialNetManager.getSharedManager();
        if (manager != null) {
            manager.onFbResult(requestCode, resultCode, data);
            manager.onVkResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * SocialNetManager asks for the storage permission before it saves the banner; once granted,
     * the banner is saved.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BANNER_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && SocialNetManager.getSharedManager() != null) {
            SocialNetManager.getSharedManager().saveBanner(this);
        }
    }
}
