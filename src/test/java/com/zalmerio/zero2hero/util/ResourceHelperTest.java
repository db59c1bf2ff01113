/*
 * Checks ResourceHelper's name-to-id lookups against R, and that every string name used by the
 * bundled raw JSON data exists as a string resource. Names are gathered by field from chosen raw
 * files and from every raw file ending in _modifiers. Each subject multiplier also adds reason
 * names for every level up to the highest modifier value.
 */
package com.zalmerio.zero2hero.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalmerio.zero2hero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void looksResourcesUpByNameInTheAppPackageWithTheIdsTheCodeWasGiven() {
        // The drawable and raw lookups must give exactly these ids, and the string lookup must
        // match getString by R id.
        assertEquals(context.getString(R.string.button_title_ok), ResourceHelper.getLocalizedString(context, "button_title_ok"));
        assertEquals(0x7f08021c, ResourceHelper.getDrawableResource(context, "chip_01_active"));
        assertEquals(0x7f120007, ResourceHelper.getRawResource(context, "boosters"));
    }

    private JsonNode raw(String name) throws Exception {
        return new ObjectMapper().readTree(context.getResources().openRawResource(ResourceHelper.getRawResource(context, name)));
    }

    @Test
    public void everyStringTheBundledDataNamesExists() throws Exception {
        // Maps each raw file name to the JSON fields whose values are string names; it is copied
        // into a HashMap because Map.of can't take the _modifiers entries added below.
        Map<String, List<String>> named = new HashMap<>(Map.of("default_stats", List.of("title_key"),
                "events", List.of("description_key"), "value_multipliers", List.of("description_key"),
                "goals_actual", List.of("identifier"), "christmas_daily_quests", List.of("id"),
                "action_events_special", List.of("id", "speechId", "resultId"), "tutorial_rev_2", List.of("text")));
        for (Field file : R.raw.class.getFields()) {
            if (file.getName().endsWith("_modifiers")) named.put(file.getName(), List.of("identifier", "final_usage_description_key"));
        }
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, List<String>> file : named.entrySet()) {
            for (String field : file.getValue()) {
                // findValues gathers the field at any depth, so nested entries count too.
                for (JsonNode value : raw(file.getKey()).findValues(field)) names.add(value.asText());
            }
        }
        // A subject multiplier names its reason for each level its stat's modifiers reach
        for (JsonNode subject : raw("subject_multipliers").findValues("subject")) {
            int top = 0;
            for (JsonNode value : raw(subject.asText() + "_modifiers").findValues("value")) top = Math.max(top, value.asInt());
            // For example, modifiers whose largest value is 3 need reason names for levels 0
            // through 3.
            for (int level = 0; level <= top; level++) names.add(subject.asText() + "_multiplier_reason_" + level);
        }

        List<String> missing = new ArrayList<>();
        for (String name : names) {
            // An id of zero means there is no string by that name.
            if (ResourceHelper.getStringId(context, name) == 0) missing.add(name);
        }
        // Comparing against an empty list makes a failure print every missing name.
        assertEquals(List.of(), missing);
    }

    @Test
    public void aMissingStringThrowsOrGivesEmptyWhenSafe() {
        assertThrows(RuntimeException.class, () -> ResourceHelper.getLocalizedString(context, "no_such_string"));
        assertEquals("", ResourceHelper.getLocalizedStringSafe(context, "no_such_string"));
    }
}
