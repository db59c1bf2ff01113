/*
 * Gives typed access to the item_achievement layout: a ConstraintLayout root with an achievement
 * image, an adaptive-size text view, a separator image, an upgrade image and three guidelines.
 * Both inflate methods finish in bind, which finds seven child ids in a fixed order and throws on
 * the first that is missing. The guidelines are held as fields like the visible views, so callers
 * can reach them after binding. A binding exists only when all seven children and the
 * ConstraintLayout root were found.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and its final fields are
 * never reassigned.
 */
public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final AdaptiveSizeTextView achievementText;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final ImageView upgradeView;

  /**
   * Takes the root and the seven children in the same order bind looks them up.
   */
  private ItemAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achievementImage, @NonNull AdaptiveSizeTextView achievementText,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineV,
      @NonNull Guideline guidelineVLeft, @NonNull ImageView separator,
      @NonNull ImageView upgradeView) {
    this.rootView = rootView;
    this.achievementImage = achievementImage;
    this.achievementText = achievementText;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.guidelineVLeft = guidelineVLeft;
    this.separator = separator;
    this.upgradeView = upgradeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only supplies LayoutParams during inflation. It is attached to afterwards
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Guidelines are looked up and required like any other child. A layout without guideline_h,
   * guideline_v or guideline_v_left fails to bind even though those views draw nothing.
   */
  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the message: the first missing id in this sequence is the one
      // reported, even if later ids are missing too.
      id = R.id.achievement_image;
      ImageView achievementImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementImage == null) {
        break missingId;
      }

      id = R.id.achievement_text;
      AdaptiveSizeTextView achievementText = ViewBindings.findChildViewById(rootView, id);
      if (achievementText == null) {
        break missingId;
      }

      id = R.id.guideline_h;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.upgrade_view;
      ImageView upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemAchievementBinding((ConstraintLayout) rootView, achievementImage,
          achievementText, guidelineH, guidelineV, guidelineVLeft, separator, upgradeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the one id that stopped the lookups. Further missing ids are found only on
    // later calls, one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
