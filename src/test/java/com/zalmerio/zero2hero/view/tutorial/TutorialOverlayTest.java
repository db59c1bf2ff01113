package com.zalmerio.zero2hero.view.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.view.game.GameActivityKt;
import com.zalmerio.zero2hero.view.modifier.JobModifierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialOverlayTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theGameScreensStepPointsAtTheJobButtonAndItsTouchMovesOnToTheJobTable() throws Exception {
        Singletons.reset();
        LifeEngine engine = LifeEngine.getSharedEngine(context);
        engine.startNewSession(context, "Alex");
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        while (!tutorial.isSequenceCompleted("tutorial_main")) {
            tutorial.finishCurrentStep();
        }
        // With a job, the second job's sequence begins on the game screen.
        engine.applyStatModifier(context, engine.getModifierWithIdentifier("job_stat_modifier_1_1", "job_stat"), true);

        GameActivityKt game = Robolectric.buildActivity(GameActivityKt.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View spotlight = game.getWindow().getDecorView().findViewById(R.id.tutorial_spotlight);
        assertEquals(context.getString(R.string.tutorial_gamescreen_find_second_job),
                ((TextView) spotlight.findViewById(R.id.description)).getText().toString());
        View overlay = (View) spotlight.getParent();
        int[] button = new int[2];
        game.binding.modifiersLeft.jobButton.getLocationInWindow(button);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button[0] + 1, button[1] + 1, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, button[0] + 1, button[1] + 1, 0));

        assertEquals("modifier_find_second_job", tutorial.getCurrentStep());
        assertNull(game.getWindow().getDecorView().findViewById(R.id.tutorial_spotlight));
        assertEquals(JobModifierActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
