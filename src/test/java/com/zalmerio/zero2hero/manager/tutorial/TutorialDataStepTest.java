/*
 * Checks how the tutorial step turns a pointer position text into gravity flags and a point text
 * into a PointF.
 */
package com.zalmerio.zero2hero.manager.tutorial;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialDataStepTest {

    private final TutorialDataStep.Companion step = TutorialDataStep.Companion;

    @Test
    public void pointerPositionKeepsTheCentreOfAnAxisWithNoMatch() {
        // Where no word matches, each axis keeps its centre flag.
        assertEquals(step.getCENTER_HORIZONTAL() | step.getCENTER_VERTICAL(), step.pointerPositionInt(""));
        assertEquals(step.getTOP() | step.getRIGHT(), step.pointerPositionInt("top right"));
        assertEquals(step.getBOTTOM() | step.getCENTER_HORIZONTAL(), step.pointerPositionInt("bottom"));
        // When both top and bottom are given, the result holds top.
        assertEquals(step.getTOP() | step.getLEFT(), step.pointerPositionInt("top bottom left"));
    }

    @Test
    public void pointerPointFallsBackToTheCentre() {
        PointF point = step.pointerPointF("0.2;0.8");
        assertEquals(0.2f, point.x, 0f);
        assertEquals(0.8f, point.y, 0f);
        // A single number is not a pair, so the x falls back to 0.5 as well.
        assertEquals(0.5f, step.pointerPointF("0.2").x, 0f);
    }
}
