/*
 * A top bar showing money, health and happiness, the current game date and a menu button, inflated
 * from a layout and bound with ButterKnife. init reads the starting values from the shared
 * engine's session, subscribes to the session clock for date updates and registers local broadcast
 * receivers for experience and money changes. Taps are passed to the hosting Context, which must
 * implement StatusBarController. The receivers and the time listener are removed when the view
 * detaches.
 */
package com.zalmerio.zero2hero.view.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.Time;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager;
import com.zalmerio.zero2hero.manager.analytics.HGAnalyticsEvents;
import com.zalmerio.zero2hero.manager.router.Router;
import com.zalmerio.zero2hero.manager.router.Warning;
import com.zalmerio.zero2hero.manager.router.WarningType;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.Visuals;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.ScaledTextView;
import com.zalmerio.zero2hero.view.status.StatProgressBar;

public class StatusBar extends ConstraintLayout implements Time.TimeChangeListener {
    /**
     * Autosize bounds for the menu label in sp: it shrinks from 14 down to 1 in steps of 1.
     */
    private static final int MIN_FONT_SIZE = 1;
    private static final int MAX_FONT_SIZE = 14;
    private static final int FONT_GRANULARITY = 1;

    @BindView(R.id.guideline_v_left)
    Guideline leftGuideline;

    @BindView(R.id.guideline_v_right)
    Guideline rightGuideline;

    @BindView(R.id.guideline_v_money_right)
    Guideline guidelineMoney;

    @BindView(R.id.guideline_v_menu_left)
    Guideline guidelineMenu;

    @BindView(R.id.health_progress)
    StatProgressBar healthProgress;

    @BindView(R.id.happiness_progress)
    StatProgressBar happinessProgress;

    @BindView(R.id.current_date)
    TextView currentDate;

    @BindView(R.id.money_text)
    ScaledTextView moneyText;

    @BindView(R.id.date_back)
    View dateBack;

    @BindView(R.id.menu_text)
    TextButton menuButton;

    /**
     * Kept so onDetachedFromWindow can reach the session and remove the time listener.
     */
    private LifeEngine engine;
    private StatusBarController controller;

    public StatusBar(Context context) {
        super(context);
        init(context);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), R.layout.status_bar, this);
        ButterKnife.bind(this);

        if (Visuals.isTablet()) {
            tuneForTablets();
        }

        // The cast throws ClassCastException if the Context does not implement
        // StatusBarController.
        controller = (StatusBarController) context;

        engine = LifeEngine.getSharedEngine(context);
        Session session = engine.getSession();

        // With no session, or one that is not alive, init stops here: no stats are shown, no time
        // listener or receivers are registered and the menu label keeps its default sizing.
        if (session == null || !session.alive()) {
            return;
        }

        if (moneyText != null) {
            Stat moneyStat = session.getStat("money_stat");
            moneyText.setText(String.format("%s", FormatHelper.money(moneyStat.getValue(context))));
        }

        Stat healthStat = session.getStat("health_stat");
        healthProgress.setUpWithType(StatProgressBar.Type.HEALTH);
        healthProgress.updateValue(healthStat.getValue(context));

        Stat happinessStat = session.getStat("happiness_stat");
        happinessProgress.setUpWithType(StatProgressBar.Type.HAPPINESS);
        happinessProgress.updateValue(happinessStat.getValue(context));


        // Date changes then arrive through onTimestampChange.
        session.getTime().addListener(this);

        LocalBroadcastManager.getInstance(context)
                .registerReceiver(experienceChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_EXPERIENCE"));
        // The same receiver handles both the experience and the extra-experience actions.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(experienceChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_EXTRA_EXPERIENCE"));
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(moneyChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_MONEY"));

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(menuButton.label,
                MIN_FONT_SIZE,
                MAX_FONT_SIZE,
                FONT_GRANULARITY,
                TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Adds or removes the job_stat reason in the audio manager's special track set; a missing
     * extra_added flag counts as added.
     */
    private BroadcastReceiver experienceChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean added = intent.getBooleanExtra("extra_added", true);
            if (added) {
                AudioManager.getInstance(context).getSpecialTrackModifierReasons().add("job_stat");
            } else {
                AudioManager.getInstance(context).getSpecialTrackModifierReasons().remove("job_stat");
            }
        }
    };

    private BroadcastReceiver moneyChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0.
            Double money = intent.getDoubleExtra("extra_value", 0);
            moneyText.setText(String.format("%s", FormatHelper.money(money)));

            // intValue truncates toward zero, so any amount strictly between -1 and 1, such as
            // 0.75, counts as zero and queues a money warning with the router.
            if (money.intValue() == 0) {
                Message message = new Message(context, context.getString(R.string.character_stat_money_zero));
                Warning warning = new Warning(message, WarningType.WarningTypeMoney);

                Router.getSharedRouter().addWarning(warning);
            }
        }
    };

    /**
     * Sets the game manager's changableDayLength to 500 and returns true; the View argument is not
     * read.
     */
    private static boolean setFastDayLength(View view) {
        GameManager.getSharedManager().changableDayLength = 500L;
        return true;
    }

    /**
     * Moves the guidelines to tablet positions: the side guides come from Visuals constants, and
     * the money and menu guides go to 75% and 78%.
     */
    private void tuneForTablets() {
        leftGuideline.setGuidelinePercent(Visuals.TABLET_LEFT_GUIDELINE);
        rightGuideline.setGuidelinePercent(Visuals.TABLET_RIGHT_GUIDELINE);
        guidelineMoney.setGuidelinePercent(0.75f);
        guidelineMenu.setGuidelinePercent(0.78f);
    }

    public void setProgressEnabled(boolean enabled) {
        healthProgress.setEnabled(enabled);
        happinessProgress.setEnabled(enabled);
    }

    // Events

    @OnClick(R.id.money_back)
    public void onMoneyClicked() {
        controller.showPurchases();
    }

    @OnClick({R.id.menu_text, R.id.menu_back})
    public void onMenuClicked() {
        AnalyticsManager.getInstance().logEvent(getContext(), HGAnalyticsEvents.MenuButtonClick, null);
        controller.showMenu();
    }

    // Time Change listener
    @Override
    public void onTimestampChange(final Long time) {
        if (currentDate != null) {
            // Posting to the view runs the text change on the UI thread, whichever thread the
            // clock calls from.
            currentDate.post(() -> currentDate.setText(Time.formattedDate(time)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Context context = getContext();
        if (context != null && experienceChangeReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(experienceChangeReceiver);
            experienceChangeReceiver = null;
        }
        if (context != null && moneyChangeReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(moneyChangeReceiver);
            moneyChangeReceiver = null;
        }

        // engine is assigned before init's early return, so it is set here even when no listener
        // was added.
        Session session = engine.getSession();
        if (session != null) {
            session.getTime().removeListener(this);
        }
        super.onDetachedFromWindow();
    }
}
