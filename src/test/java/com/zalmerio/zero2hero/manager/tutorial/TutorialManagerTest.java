/*
 * Checks that finishing the current tutorial step makes the next one in the order current.
 */
package com.zalmerio.zero2hero.manager.tutorial;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalmerio.zero2hero.Singletons;
import com.zalmerio.zero2hero.engine.LifeEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFinishedStepMakesTheNextOneCurrent() throws Exception {
        Singletons.reset();
        // A life is started before the tutorial manager is created.
        LifeEngine.getSharedEngine(context).startNewSession(context, "Alex");
        TutorialManager tutorial = TutorialManager.getSharedManager(context);
        // modifier_find_house comes first and modifier_apply_food follows it.
        assertEquals("modifier_find_house", tutorial.getCurrentStep());

        tutorial.finishCurrentStep();

        assertEquals("modifier_apply_food", tutorial.getCurrentStep());
    }
}
