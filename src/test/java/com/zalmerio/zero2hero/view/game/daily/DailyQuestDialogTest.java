/*
 * Checks the daily quest dialog opened from the game screen. The first quest's earnings counter is
 * set and quest statuses are updated before the screen opens, so that quest is already done. Its
 * button pays the reward, while the button of the second quest, still in progress, opens the
 * modifier table for happiness.
 */
package com.zalmerio.zero2hero.view.game.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.daily_quests.DailyQuestsManager;
import com.zalmerio.zero2hero.manager.statistics.SessionStatisticsManager;
import com.zalmerio.zero2hero.view.game.GameActivityKt;
import com.zalmerio.zero2hero.view.modifier.ModifierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyQuestDialogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aDoneQuestPaysItsRewardAndOneInProgressOpensTheTableItHintsAt() throws Exception {
        Singletons.reset();
        Session session = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        // The first quest asks for 10000 earned, the second for a holiday party (happiness).
        session.getStatisticsManager().getStatisticsGroup(SessionStatisticsManager.Companion.getChristmasGroup())
                .setValue(10000, SessionStatisticsManager.Companion.getChristmasMoneyCount());
        // Statuses are recomputed from the counter before the screen opens, so the dialog shows
        // the first quest as done.
        DailyQuestsManager.getSharedManager(context).updateQuestStatuses();
        Stat money = session.getStat(Stat.MONEY_STAT_IDENTIFIER);
        // Read before the tap, so the reward is measured alone.
        double before = money.getValue(context);
        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();

        game.binding.christmasQuestButton.performClick();
        // The idle commits the dialog so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = game.getFragmentManager().findFragmentByTag("dialog_daily_quest");
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        // The done quest pays 3000.
        assertEquals(before + 3000, money.getValue(context), 0.001);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button).performClick();
        // The quest in progress opens the table for the stat it hints at instead of paying.
        Intent table = shadowOf(game).getNextStartedActivity();
        assertEquals(ModifierActivity.class.getName(), table.getComponent().getClassName());
        assertEquals(Stat.HAPPINESS_STAT_IDENTIFIER, table.getStringExtra("stat_identifier"));
    }
}
