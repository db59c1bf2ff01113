/*
 * Binds the achievement_cell_invert layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id in a fixed order, then either returns
 * one binding holding all of them or throws, naming the first id it could not find. The root must
 * be a ConstraintLayout, because bind casts it. A binding keeps no state beyond final references
 * into the tree it was built from.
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

public final class AchievementCellInvertBinding implements ViewBinding {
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
   * Private, so bind is the only way to build a binding, and it gets here only after all seven
   * lookups succeed. That is why every field can be marked NonNull.
   */
  private AchievementCellInvertBinding(@NonNull ConstraintLayout rootView,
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
  public static AchievementCellInvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementCellInvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false while parent is still passed, so the inflater can size the root
    // with the parent's layout params without adding it; the add is done by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.achievement_cell_invert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementCellInvertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are absent. With both
      // guideline_v and separator missing, the message names guideline_v, because it is checked
      // first.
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

      // Throws ClassCastException if the given root is not a ConstraintLayout. This only happens
      // after every child was found.
      return new AchievementCellInvertBinding((ConstraintLayout) rootView, achievementImage,
          achievementText, guidelineH, guidelineV, guidelineVLeft, separator, upgradeView);
    }
    // The code reaches this point only through a break, so id is always the failed lookup and
    // never a found one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
