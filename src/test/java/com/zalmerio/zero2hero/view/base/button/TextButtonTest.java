/*
 * Checks that TextButton's setEnabled reaches its label and its transparency: disabling gives a
 * disabled label at alpha 0.5, and enabling again restores the label and alpha 1.
 */
package com.zalmerio.zero2hero.view.base.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.zalmerio.zero2hero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextButtonTest {

    @Test
    public void aDisabledButtonDisablesItsLabelAndIsHalfTransparent() {
        // The button is built in a context wrapped with the app theme rather than the bare
        // application.
        TextButton button = new TextButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        button.setEnabled(false);
        assertFalse(button.label.isEnabled());
        assertEquals(0.5f, button.getAlpha(), 0f);
        button.setEnabled(true);
        assertTrue(button.label.isEnabled());
        assertEquals(1f, button.getAlpha(), 0f);
    }
}
