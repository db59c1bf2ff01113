/*
 * Shows one of two life stats, health or happiness, as a bar with a value label, icon and button,
 * and ends the life when the value reaches zero. setUpWithType picks the stat id, the game-over
 * reason, the visuals and the local broadcast action to listen for, and each matching broadcast
 * then feeds updateValue. Values below 30 add the stat to the AudioManager's special-track
 * reasons, and clicks open the modifiers table through the hosting StatusBarController. The
 * receiver is unregistered when the view leaves the window.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.view.game.StatusBarController;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class StatProgressBar extends ConstraintLayout
{
    public enum Type
    {
        HEALTH,
        HAPPINESS,
    }

    /**
     * A value exactly equal to this ends the game; it is also the fallback when a broadcast lacks
     * the value extra.
     */
    private static final int DEATH_VALUE = 0;
    /**
     * Below this value a stat is counted among the special-track reasons.
     */
    private static final int LOW_VALUE = 30;

    private final static String PROGRESS_FORMAT = "%s / %d";

    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.text) TextView text;
    @BindView(R.id.button) ImageView button;
    @BindView(R.id.icon) ImageView icon;

    private String statId;
    private LifeState lifeEndReason;
    private LifeEngine engine;
    private StatusBarController controller;

    /**
     * Registered in setUpWithType and released in onDetachedFromWindow, which sets it to null so a
     * second detach does not unregister again.
     */
    private BroadcastReceiver valueChangeReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // An intent without extra_value reads as 0 and therefore ends the game.
            double newValue = intent.getDoubleExtra("extra_value", DEATH_VALUE);
            updateValue(newValue);
        }
    };

    /**
     * With RoundingMode.DOWN and one fraction digit, 29.97 shows as 29.9 rather than 30.0.
     */
    DecimalFormat valueFormat = new DecimalFormat("0.0");

    public StatProgressBar(Context context)
    {
        super(context);
        init(context);
    }

    public StatProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public StatProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        valueFormat.setMaximumFractionDigits(1);
        valueFormat.setRoundingMode(RoundingMode.DOWN);

        inflate(getContext(), R.layout.progress_bar_stat, this);
        ButterKnife.bind(this, this);

        // The context must be the hosting StatusBarController, or this cast fails while the view
        // is being built.
        controller = (StatusBarController) context;
        engine = LifeEngine.getSharedEngine(context);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // INVISIBLE rather than GONE keeps the layout from shifting when the bar is disabled.
        button.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    /**
     * Must run before any broadcast can update the bar; the default branch treats any type other
     * than HEALTH as happiness.
     */
    public void setUpWithType(final Type type)
    {
        Context context = getContext();
        Resources res = context.getResources();
        String valueChangeIntentActionName;

        switch (type)
        {
            case HEALTH:
                statId = "health_stat";
                lifeEndReason = LifeState.GAME_OVER_ILLNESS;
                progress.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_health));
                icon.setImageDrawable(res.getDrawable(R.drawable.ic_health));
                text.setTextColor(res.getColor(R.color.health_text_color));
                button.setImageDrawable(res.getDrawable(R.drawable.button_health));
                valueChangeIntentActionName = "com.zalmerio.zero2hero.ACTION_CHANGE_HEALTH";
                break;
            case HAPPINESS:
            default:
                statId = "happiness_stat";
                lifeEndReason = LifeState.GAME_OVER_UNHAPPINESS;
                progress.setProgressDrawable(res.getDrawable(R.drawable.progress_bar_happiness));
                icon.setImageDrawable(res.getDrawable(R.drawable.ic_happiness));
                text.setTextColor(res.getColor(R.color.happiness_text_color));
                button.setImageDrawable(res.getDrawable(R.drawable.button_happiness));
                valueChangeIntentActionName = "com.zalmerio.zero2hero.ACTION_CHANGE_HAPPINESS";
                break;
        }

        LocalBroadcastManager.getInstance(context)
                .registerReceiver(valueChangeReceiver, new IntentFilter(valueChangeIntentActionName));
    }

    public void updateValue(double value)
    {
        // The bar truncates: 29.97 gives progress 29, while the label reads 29.9 / 100 with the
        // maximum fixed at 100.
        progress.setProgress((int) value);
        text.setText(String.format(PROGRESS_FORMAT, valueFormat.format(value), 100));
        List<String> keys = AudioManager.getInstance(getContext())
                .getSpecialTrackModifierReasons();
        if (value < LOW_VALUE)
        {
            // Keep a single entry per stat so one remove clears it
            if (!keys.contains(statId))
            {
                keys.add(statId);
            }
        }
        else
        {
            keys.remove(statId);
        }
        // Only exactly 0 calls endGame; a value such as 0.4 shows progress 0 but does not.
        if (value == DEATH_VALUE)
        {
            endGame();
        }
    }

    @OnClick({R.id.progress, R.id.button})
    public void onProgressClicked()
    {
        // A disabled bar ignores clicks on both the progress bar and the button.
        if (!isEnabled())
            return;

        controller.showModifiersTableIfAble(statId);
    }

    private void endGame()
    {
        Session session = engine.getSession();
        // Without a session there is nothing to end, and the character status is not shown.
        if (session != null)
        {
            session.endWithReason(getContext(), lifeEndReason);
            controller.showCharacterStatus();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        Context context = getContext();
        if (context != null && valueChangeReceiver != null)
        {
            LocalBroadcastManager.getInstance(context)
                    .unregisterReceiver(valueChangeReceiver);
            valueChangeReceiver = null;
        }

        super.onDetachedFromWindow();
    }
}
