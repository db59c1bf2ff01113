/*
 * Checks StatProgressBar against a StatusBarHost that records calls. A button tap opens the stat's
 * modifier table through the host, and disabling the bar hides the button and drops later taps.
 * Values are shown cut to one decimal, and the low-stat reason list follows a threshold of 30.
 */
package com.zalmerio.zero2hero.view.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.view.game.StatusBarHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatProgressBarTest {

    private final StatusBarHost host = new StatusBarHost();
    private final StatProgressBar bar = new StatProgressBar(host);

    @Test
    public void tapsOpenTheStatsModifiersUnlessDisabledWhichAlsoHidesTheButton() {
        bar.setUpWithType(StatProgressBar.Type.HEALTH);
        bar.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bar.setEnabled(false);
        bar.progress.performClick();
        // Only the button tap made before setEnabled(false) is recorded; the later tap on the
        // progress view adds nothing.
        assertEquals(List.of("showModifiersTableIfAble health_stat"), host.calls);
        assertEquals(View.INVISIBLE, bar.button.getVisibility());
    }

    @Test
    public void valuesAreTruncatedToOneDecimalAndBelow30MarkTheStatLow() {
        bar.setUpWithType(StatProgressBar.Type.HAPPINESS);
        List<String> low = AudioManager.getInstance(host).getSpecialTrackModifierReasons();
        // 29.97 shows as 29.9 with progress 29, so the value is cut, not rounded. A value of
        // exactly 30 no longer counts as low.
        bar.updateValue(29.97);
        assertEquals("29.9 / 100", bar.text.getText().toString());
        assertEquals(29, bar.progress.getProgress());
        assertTrue(low.contains("happiness_stat"));
        bar.updateValue(30);
        assertFalse(low.contains("happiness_stat"));
    }
}
