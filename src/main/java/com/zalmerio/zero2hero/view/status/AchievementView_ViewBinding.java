/*
 * Finds the achievement view's six cells and the separator in a source view and assigns them to
 * its fields; unbind clears them and may be called only once.
 */
package com.zalmerio.zero2hero.view.status;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;

/**
 * Binds the six achievement cells (some are AchievementItemInvert in the layout) and the
 * separator.
 */
public class AchievementView_ViewBinding implements Unbinder {
  private AchievementView target;

  public AchievementView_ViewBinding(AchievementView target) {
    // Passes the view itself as the source, so the ids are looked up among its own children.
    this(target, target);
  }

  public AchievementView_ViewBinding(AchievementView target, View source) {
    this.target = target;

    // Every cell is typed as AchievementItem, so an AchievementItemInvert in the layout also
    // passes the type check.
    target.jobCell = Utils.findRequiredViewAsType(source, R.id.job_cell, "field 'jobCell'", AchievementItem.class);
    target.accomodationCell = Utils.findRequiredViewAsType(source, R.id.accomodation_cell, "field 'accomodationCell'", AchievementItem.class);
    target.educationCell = Utils.findRequiredViewAsType(source, R.id.education_cell, "field 'educationCell'", AchievementItem.class);
    target.familyCell = Utils.findRequiredViewAsType(source, R.id.family_cell, "field 'familyCell'", AchievementItem.class);
    target.transportCell = Utils.findRequiredViewAsType(source, R.id.transport_cell, "field 'transportCell'", AchievementItem.class);
    target.foodCell = Utils.findRequiredViewAsType(source, R.id.food_cell, "field 'foodCell'", AchievementItem.class);
    // The separator is bound as a plain View from the imageView id, with no type check.
    target.separatorContainer = Utils.findRequiredView(source, R.id.imageView, "field 'separatorContainer'");
  }

  @Override
  public void unbind() {
    AchievementView target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobCell = null;
    target.accomodationCell = null;
    target.educationCell = null;
    target.familyCell = null;
    target.transportCell = null;
    target.foodCell = null;
    target.separatorContainer = null;
  }
}
