/*
 * Binds the achievements layout to typed fields. The layout is a LinearLayout root holding six
 * achievement cells, an image and a title. inflate creates the tree and passes it to bind. bind
 * resolves the eight children by id in a fixed order, then either builds the binding or throws,
 * naming the first id not found. Each lookup result is assigned to the class the layout is
 * expected to declare, so a view of another class under one of these ids fails with
 * ClassCastException rather than a missing-view error.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.status.AchievementItem;
import com.zalmerio.zero2hero.view.status.AchievementItemInvert;

public final class AchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * accomodationCell, familyCell and foodCell are the inverted cell class, while educationCell,
   * jobCell and transportCell are the plain one. Changing a cell's class in the layout means
   * changing its type here and in bind.
   */
  @NonNull
  public final AchievementItemInvert accomodationCell;

  @NonNull
  public final AchievementItem educationCell;

  @NonNull
  public final AchievementItemInvert familyCell;

  @NonNull
  public final AchievementItemInvert foodCell;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AchievementItem jobCell;

  @NonNull
  public final AdaptiveSizeTextView topTitle;

  @NonNull
  public final AchievementItem transportCell;

  /**
   * Private; only bind calls it, after every lookup has returned non-null, so no field is ever
   * null.
   */
  private AchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull AchievementItemInvert accomodationCell, @NonNull AchievementItem educationCell,
      @NonNull AchievementItemInvert familyCell, @NonNull AchievementItemInvert foodCell,
      @NonNull ImageView imageView, @NonNull AchievementItem jobCell,
      @NonNull AdaptiveSizeTextView topTitle, @NonNull AchievementItem transportCell) {
    this.rootView = rootView;
    this.accomodationCell = accomodationCell;
    this.educationCell = educationCell;
    this.familyCell = familyCell;
    this.foodCell = foodCell;
    this.imageView = imageView;
    this.jobCell = jobCell;
    this.topTitle = topTitle;
    this.transportCell = transportCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither sized from nor added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add is done below and only on request. It
    // needs a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so only the earliest absent view is reported. If both
      // food_cell and job_cell are missing, the message names food_cell.
      id = R.id.accomodation_cell;
      AchievementItemInvert accomodationCell = ViewBindings.findChildViewById(rootView, id);
      if (accomodationCell == null) {
        break missingId;
      }

      id = R.id.education_cell;
      AchievementItem educationCell = ViewBindings.findChildViewById(rootView, id);
      if (educationCell == null) {
        break missingId;
      }

      id = R.id.family_cell;
      AchievementItemInvert familyCell = ViewBindings.findChildViewById(rootView, id);
      if (familyCell == null) {
        break missingId;
      }

      id = R.id.food_cell;
      AchievementItemInvert foodCell = ViewBindings.findChildViewById(rootView, id);
      if (foodCell == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.job_cell;
      AchievementItem jobCell = ViewBindings.findChildViewById(rootView, id);
      if (jobCell == null) {
        break missingId;
      }

      id = R.id.top_title;
      AdaptiveSizeTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.transport_cell;
      AchievementItem transportCell = ViewBindings.findChildViewById(rootView, id);
      if (transportCell == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout. This is
      // checked only after all eight children were found.
      return new AchievementsBinding((LinearLayout) rootView, accomodationCell, educationCell,
          familyCell, foodCell, imageView, jobCell, topTitle, transportCell);
    }
    // The name has the form package:type/entry, for example
    // "com.zalmerio.zero2hero:id/job_cell" when the job cell is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
