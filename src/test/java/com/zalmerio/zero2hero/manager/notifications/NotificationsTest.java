/*
 * Schedules notifications through NotificationsManager, fires their alarms on Robolectric's
 * AlarmManager, and reads back the shown notifications and the intents behind them. It checks that
 * a tap goes through NotificationsService to the splash screen with the deep link and type extras.
 * It also checks that two notifications keep separate tap intents and that the megabonus deep link
 * takes the menu to the game screen.
 */
package com.zalmerio.zero2hero.manager.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.view.MainActivity;
import com.zalmerio.zero2hero.view.SplashActivity;
import com.zalmerio.zero2hero.view.game.GameActivityKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    @Test
    public void aDailyBonusNotificationTappedWithTheAppStoppedOpensTheSplashWithItsExtras() throws Exception {
        NotificationsManager.Companion.getInstance().scheduleDailyBonusNotification(context, 60_000);
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Fires only the earliest alarm, which is the one just scheduled, then idles the looper so
        // the notification it posts appears.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        // Notifications are read back by request code, so each kind needs its own code to be
        // found.
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class))
                .getNotification(NotificationsManager.MEGABONUS_REQUEST_CODE);
        // getSavedIntent returns the intent wrapped in the PendingIntent that a tap would send.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // Starting the service with that intent plays the tap while no activity is running.
        Robolectric.buildIntentService(NotificationsService.class, tap).create().startCommand(0, 1);
        // Waits until the app has asked for an activity, since the service may do that after
        // startCommand returns.
        Singletons.waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);

        Intent splash = shadowOf(context).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("zth://game/megabonus", splash.getStringExtra("deep_link"));
        assertEquals("daily_bonus", splash.getStringExtra("type"));
    }

    @Test
    public void twoNotificationsShownTogetherEachOpenTheirOwnAction() {
        NotificationsManager.Companion.getInstance().scheduleDailyBonusNotification(context, 60_000);
        NotificationsManager.Companion.getInstance().scheduleFreeChipsNotification(context, 60);
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Fires every scheduled alarm so both notifications are up at once.
        alarms.getScheduledAlarms().forEach(alarms::fireAlarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager shown = context.getSystemService(NotificationManager.class);
        Notification chips = shadowOf(shown).getNotification(NotificationsManager.FREECHIPS_REQUEST_CODE);
        Notification bonus = shadowOf(shown).getNotification(NotificationsManager.MEGABONUS_REQUEST_CODE);
        // If both used the same pending intent, the later extras could replace the earlier ones,
        // so both types are checked.
        assertEquals("casino2FreeChip", shadowOf(chips.contentIntent).getSavedIntent().getStringExtra("type"));
        assertEquals("daily_bonus", shadowOf(bonus.contentIntent).getSavedIntent().getStringExtra("type"));
    }

    @Test
    public void theMegabonusDeepLinkOpensTheGameScreenOnTheLastLife() {
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        String identifier = engine.startNewSession(context, "Alex").identifier;
        // After unloading, the life exists only in its saved file, so the menu has to load it
        // again.
        engine.unloadCurrentSession();
        Intent start = new Intent(context, MainActivity.class).putExtra("deep_link", "zth://game/megabonus");

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, start).setup().get();

        // The menu asks for the game screen, and the engine then holds the life started above.
        assertEquals(GameActivityKt.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(identifier, engine.getSession().identifier);
    }
}
