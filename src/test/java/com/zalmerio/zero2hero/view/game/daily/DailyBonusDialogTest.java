/*
 * Checks the daily bonus dialog on the game screen against a local check-in server. setUp resets
 * the singletons, starts the server on a free port and points the zth.server property at it.
 * tearDown cancels the manager's countdown timer, resets state, stops the server and clears the
 * property, in that order, so no timer thread outlives the test. claim opens the dialog and
 * accepts it, and checkIns counts the update_char requests the server has received.
 */
package com.zalmerio.zero2hero.view.game.daily;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.stubserver.LocalServer;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.manager.DailyBonusManager;
import com.zalmerio.zero2hero.util.DeviceUtil;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class DailyBonusDialogTest {

    /**
     * One hour in milliseconds, used to backdate the last check-in.
     */
    private static final long HOUR = 3600 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        // Port 0 lets the server pick any free port, and url() reports it.
        server = LocalServer.start(0);
        System.setProperty("zth.server", server.url());
    }

    @After
    public void tearDown() throws Exception {
        // The countdown the check-in started ticks on its own thread.
        Field timer = DailyBonusManager.class.getDeclaredField("timer");
        timer.setAccessible(true);
        Timer running = (Timer) timer.get(DailyBonusManager.getSharedManager(context));
        // The timer is null if no countdown was started.
        if (running != null) running.cancel();
        Singletons.reset();
        server.stop();
        System.clearProperty("zth.server");
    }

    /** Taps the bonus view and the dialog's button once the check-in has opened the dialog. */
    private void claim(GameActivityKt game) throws Exception {
        game.binding.dailyBonusView.performClick();
        // The check-in is asynchronous, so the test waits for both the fragment and its view
        // before tapping.
        Singletons.waitFor(() -> dialog(game) != null && dialog(game).getView() != null);
        dialog(game).getView().findViewById(R.id.acceptButton).performClick();
        // The dialog closes once the claim is handled.
        Singletons.waitFor(() -> dialog(game) == null);
    }

    private Fragment dialog(GameActivityKt game) {
        return game.getFragmentManager().findFragmentByTag("dialog_daily_bonus");
    }

    private long checkIns() {
        // Counts only update_char requests from the server's request log.
        return server.requests.stream().filter(r -> r.contains(" /update_char ")).count();
    }

    @Test
    public void theGameScreenPaysTheDayTheServerOffersAndASecondClaimThatDayIsRefused() throws Exception {
        // Two days were claimed, the last one 25 hours ago: the server offers the third.
        DailyBonusManager bonus = DailyBonusManager.getSharedManager(context);
        bonus.setServerBonusDay(2);
        // Consumes the locally set day 2, so the local state matches the server's record of two
        // claimed days.
        bonus.consumeBonus();
        // The server's record for this device: two days claimed, the last 25 hours ago, which is
        // more than a day earlier.
        server.checkIns.put(DeviceUtil.getUniqueDeviceID(context), new long[]{2, System.currentTimeMillis() - 25 * HOUR});
        Stat money = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex").getStat(Stat.MONEY_STAT_IDENTIFIER);
        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();
        // Read after the screen opens, so only the claim's payment is measured.
        double before = money.getValue(context);

        // A tap while the check-in runs opens no second dialog.
        game.binding.dailyBonusView.performClick();
        claim(game);
        // The third day pays 3000.
        assertEquals(before + 3000, money.getValue(context), 0.001);
        // The claim checks in once more, which starts the countdown to the next day.
        Singletons.waitFor(() -> checkIns() == 2);

        claim(game);
        // The second claim on the same day pays nothing more, while it still adds two check-ins
        // for a total of 4.
        assertEquals(before + 3000, money.getValue(context), 0.001);
        assertEquals(4, checkIns());
        // The server now records three claimed days.
        assertEquals(3, server.checkIns.get(DeviceUtil.getUniqueDeviceID(context))[0]);
    }

    @Test
    public void tappingTheHighlightedDayPaysIt() throws Exception {
        // No server record is set, so the dialog offers the first day.
        Stat money = LifeEngine.getSharedEngine(context).startNewSession(context, "Alex").getStat(Stat.MONEY_STAT_IDENTIFIER);
        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();
        double before = money.getValue(context);

        game.binding.dailyBonusView.performClick();
        Singletons.waitFor(() -> dialog(game) != null && dialog(game).getView() != null);
        RecyclerView days = dialog(game).getView().findViewById(R.id.recyclerView);
        // The list fills after the dialog appears, so the test waits for position 0.
        Singletons.waitFor(() -> days.findViewHolderForAdapterPosition(0) != null);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Singletons.waitFor(() -> dialog(game) == null);
        // The first day pays 1000.
        assertEquals(before + 1000, money.getValue(context), 0.001);
    }
}
