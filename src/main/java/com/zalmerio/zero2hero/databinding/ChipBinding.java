/*
 * Binds the chip layout: a ConstraintLayout root containing an ImageView chip, a nested
 * ConstraintLayout chip_image_root, two text views count and denom, and four guidelines. bind
 * resolves all eight children in a fixed order before building the instance, so a binding exists
 * only when every view was found. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the root. Both end in bind, so the same missing-view check applies to
 * freshly inflated and existing trees.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class ChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chip;

  /**
   * A nested layout, separate from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout chipImageRoot;

  /**
   * Typed as plain TextView while denom is AppCompatTextView; code that needs AppCompat features
   * can use denom directly but would need a cast for count.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatTextView denom;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  private ChipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chip,
      @NonNull ConstraintLayout chipImageRoot, @NonNull TextView count,
      @NonNull AppCompatTextView denom, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHTop, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight) {
    this.rootView = rootView;
    this.chip = chip;
    this.chipImageRoot = chipImageRoot;
    this.count = count;
    this.denom = denom;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHTop = guidelineHTop;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created against parent but not attached, so its LayoutParams come from parent's
    // type. With a null parent, the layout attributes on the XML root are not applied.
    View root = inflater.inflate(R.layout.chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the view that is missing.
    int id;
    missingId: {
      // Eight lookups run, each aborting on the first null. If chip is present but count is
      // missing, id still holds R.id.count at the break, and the message ends with that id's
      // resource name; denom and the guidelines are never searched.
      id = R.id.chip;
      ImageView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chip_image_root;
      ConstraintLayout chipImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (chipImageRoot == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.denom;
      AppCompatTextView denom = ViewBindings.findChildViewById(rootView, id);
      if (denom == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      return new ChipBinding((ConstraintLayout) rootView, chip, chipImageRoot, count, denom,
          guidelineHBottom, guidelineHTop, guidelineVLeft, guidelineVRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
