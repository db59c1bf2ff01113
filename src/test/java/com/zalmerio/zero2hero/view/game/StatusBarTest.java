/*
 * Builds a status bar on a StatusBarHost, taps the money and menu views, and checks that each tap
 * reaches the matching host callback in order.
 */
package com.zalmerio.zero2hero.view.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalmerio.zero2hero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {

    @Test
    public void moneyAndMenuTapsGoToTheHostingScreen() {
        StatusBarHost host = new StatusBarHost();
        StatusBar bar = new StatusBar(host);
        for (int id : new int[]{R.id.money_back, R.id.menu_text, R.id.menu_back}) {
            bar.findViewById(id).performClick();
            // Idles after each tap, so any posted callback runs before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The money tap calls the overload without a section, and both menu views call showMenu.
        assertEquals(List.of("showPurchases", "showMenu", "showMenu"), host.calls);
    }
}
