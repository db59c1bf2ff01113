/*
 * Declares what every modifier exposes: its localized title, level and sub-level, the cycles and
 * stat values it requires, checks of availability and of current or past state, and the in-app
 * product tied to it.
 */
package com.zalmerio.zero2hero.engine.model.modifier;

import android.content.Context;

import com.zalmerio.zero2hero.manager.inapp.Product;

import java.util.Map;

public interface ModifierInterface {
    String getTitle(Context context);

    int subLevel();

    int level();

    Map<String, Integer> getRequiredCycles();

    Map<String, Double> getRequirements();

    boolean isAvailable(Context context);

    boolean isAvailableWithDefaults(Context context);

    boolean isStatSatisfied(Context context, String statIdentifier);

    boolean isCurrent(Context context);

    boolean alreadyBeen(Context context);

    boolean alreadyCompleted(Context context);

    Product productModel(Context context);
}
