/*
 * Declares the one data method every modifier list adapter must supply: rows, section title,
 * completion flags, per-row statuses, the stat, and a row to blink.
 */
package com.zalmerio.zero2hero.view.modifier;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;

import java.util.List;

abstract class BaseModifierAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    abstract void setData(List<Modifier> modifiers, String sectionTitle, List<Boolean> completed, List<ModifierStatus> modifierStatuses, Stat stat, int blinkingIndex);
}
