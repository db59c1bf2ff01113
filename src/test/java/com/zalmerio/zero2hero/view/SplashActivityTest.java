/*
 * Runs the splash screen under Robolectric against a local stub server and checks where it leads:
 * the next activity and its extras, and the balance files the server hands out, which take the
 * place of the bundled goals and parameters. Each test resets the singletons, starts its own
 * server and publishes its URL in the zth.server system property before any splash is built.
 * runSplash then polls until the splash has started its next screen, and later checks read what
 * the splash loaded.
 */
package com.zalmerio.zero2hero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalmerio.stubserver.LocalServer;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.JsonSerializer;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * TemporaryFolder gives each test a fresh directory, deleted afterwards, to hold the balance
     * files the server is told to serve.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Clears engine and manager state left by an earlier test, so each splash run starts from
        // nothing.
        Singletons.reset();
        server = LocalServer.start(0);
        System.setProperty("zth.server", server.url());
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so no later test sees the URL of a
        // server that is gone.
        System.clearProperty("zth.server");
        server.stop();
    }

    /**
     * Builds and sets up the splash, then waits for it to start its next screen. Each round
     * advances the main looper's clock by 100 ms and also sleeps 20 ms of real time, so work off
     * the main thread can progress. After at most 100 rounds (10 s of looper time) it asserts that
     * services are initialized and the splash is finishing. It returns the started intent, which
     * getNextStartedActivity consumes.
     */
    private Intent runSplash(Intent start) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(ZTHApplication.getInstance().isServicesInitialized());
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theStartReachesTheMainMenuWithTheNotificationExtras() throws Exception {
        // The extra set on the splash intent must arrive unchanged on the main menu's intent.
        Intent menu = runSplash(new Intent(context, SplashActivity.class).putExtra("type", "daily_bonus"));
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("daily_bonus", menu.getStringExtra("type"));
        // The stand-in names no balance folder: the bundled goals stay.
        assertEquals("goal_job_level_2", GameData.getGoals(context).get(0).getIdentifier());
    }

    @Test
    public void theServedBalanceIsUnpackedAndRead() throws Exception {
        // Only goals_actual.json goes in the served folder. After the splash, the first goal read
        // is the served one instead of the bundled goal_job_level_2.
        File balance = folder.newFolder("balance");
        Files.writeString(new File(balance, "goals_actual.json").toPath(),
                "[{\"identifier\":\"goal_served\",\"stat_identifier\":\"job_stat\",\"reward\":10,\"goal_expression\":\"job_stat >= 3\",\"level\":1}]");
        server.balanceFolder = balance;
        runSplash(new Intent(context, SplashActivity.class));
        assertEquals("goal_served", GameData.getGoals(context).get(0).getIdentifier());
    }

    @Test
    public void theServedBalanceParametersTurnOnTheChristmasEvent() throws Exception {
        File balance = folder.newFolder("balance");
        // Starts from the bundled parameters, so only christmas_event_enabled differs from them.
        JSONObject params = new JSONObject(JsonSerializer.parse(context, R.raw.def_balance_params));
        Files.writeString(new File(balance, "def_balance_params.json").toPath(), params.put("christmas_event_enabled", true).toString());
        server.balanceFolder = balance;
        runSplash(new Intent(context, SplashActivity.class));
        // A session and a game screen created after the splash must pick up the served parameter
        // and show both Christmas views.
        LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();
        assertEquals(View.VISIBLE, game.findViewById(R.id.christmas_event_tap).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.christmas_tree_image).getVisibility());
    }
}
