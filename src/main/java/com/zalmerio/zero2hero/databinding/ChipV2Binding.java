/*
 * Binds the chip_v2 layout to typed fields, expecting the same ids and view types as ChipBinding
 * (chip, chip_image_root, count, denom and four guidelines) under a ConstraintLayout root. Control
 * runs from inflate to bind to the private constructor, and bind can also be used on its own for a
 * tree inflated elsewhere. The two classes are distinct types, so a ChipV2Binding cannot be passed
 * where a ChipBinding is expected even though the fields match.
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

public final class ChipV2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is the only way to reach the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chip;

  @NonNull
  public final ConstraintLayout chipImageRoot;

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

  private ChipV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView chip,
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
  public static ChipV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is forced false, so this overload never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This resource is the only difference from ChipBinding; the layout still has to supply all
    // eight ids listed in bind, or bind throws.
    View root = inflater.inflate(R.layout.chip_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the view that is missing.
    int id;
    missingId: {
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

      // Guideline lookups run bottom before top and left before right, so with both horizontal
      // guidelines absent the error names guideline_h_bottom.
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

      // Every local here is non-null. The root cast needs a ConstraintLayout at the top of
      // chip_v2.
      return new ChipV2Binding((ConstraintLayout) rootView, chip, chipImageRoot, count, denom,
          guidelineHBottom, guidelineHTop, guidelineVLeft, guidelineVRight);
    }
    // The message takes the form "Missing required view with ID: " followed by the
    // package-qualified name, such as package:id/denom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
