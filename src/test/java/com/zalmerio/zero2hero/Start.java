package com.zalmerio.zero2hero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalmerio.stubserver.LocalServer;
import com.zalmerio.zero2hero.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: runs the app from the launcher activity under Robolectric, doing the host's part
 * (start each activity the app asks for, run the main looper) and prints the screen that is up.
 * Unless zth.server names a server, the server stand-in runs beside it (its balance folder from
 * zth.balance).
 * Run with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dzth.balance=folder]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        if (System.getProperty("zth.server") == null) {
            System.setProperty("zth.server", LocalServer.start(0).url());
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        System.out.println("Services initialized: " + ZTHApplication.getInstance().isServicesInitialized());
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
    }
}
