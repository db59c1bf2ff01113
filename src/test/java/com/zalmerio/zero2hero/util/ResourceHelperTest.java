package com.zalmerio.zero2hero.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.zalmerio.zero2hero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void looksResourcesUpByNameInTheAppPackageWithTheIdsTheCodeWasGiven() {
        assertEquals(context.getString(R.string.button_title_ok), ResourceHelper.getLocalizedString(context, "button_title_ok"));
        assertEquals(0x7f08021c, ResourceHelper.getDrawableResource(context, "chip_01_active"));
        assertEquals(0x7f120007, ResourceHelper.getRawResource(context, "boosters"));
    }

    @Test
    public void aMissingStringThrowsOrGivesEmptyWhenSafe() {
        assertThrows(RuntimeException.class, () -> ResourceHelper.getLocalizedString(context, "no_such_string"));
        assertEquals("", ResourceHelper.getLocalizedStringSafe(context, "no_such_string"));
    }
}
