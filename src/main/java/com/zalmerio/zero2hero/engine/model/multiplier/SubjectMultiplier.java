/*
 * Overrides the base multiplier's description so that the text key is built from the subject
 * stat's current integer value in the active session and then looked up as a localized string.
 */
package com.zalmerio.zero2hero.engine.model.multiplier;

import android.content.Context;

import java.util.Locale;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.util.ResourceHelper;

/**
 * A multiplier about one stat (its subject): the description names the subject's current level,
 * e.g. "accommodation_stat_multiplier_reason_3".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubjectMultiplier extends Multiplier {
    @JsonProperty("subject")
    private String subject;

    @Override
    public String localizedDescription(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        // With no session running, the level falls back to 0 and the key ends in _0.
        int level = session == null ? 0 : session.getStat(subject).getValueInt(context);
        // Locale.ROOT keeps the level's digits ASCII whatever the device language, so the key
        // still matches the resource name.
        return ResourceHelper.getLocalizedString(context, String.format(Locale.ROOT, "%s_multiplier_reason_%d", subject, level));
    }
}
