/*
 * Gives typed access to the toolbar layout: a ConstraintLayout root and six required children,
 * namely a back button image, a back tap area, three Guidelines and a title AdaptiveSizeTextView.
 * inflate builds the layout and passes its root to bind, which looks up the children in a fixed
 * order and returns a binding only when all six are present. Otherwise it throws, naming the first
 * one absent.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Held as plain View, so any view type under back_tap_area satisfies bind.
   */
  @NonNull
  public final View backTapArea;

  /**
   * The three Guideline fields are required like the visible views; a toolbar layout without any
   * of them fails bind.
   */
  @NonNull
  public final Guideline guidelineHBackDown;

  @NonNull
  public final Guideline guidelineHBackUp;

  @NonNull
  public final Guideline guidelineVAreaRight;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull View backTapArea,
      @NonNull Guideline guidelineHBackDown, @NonNull Guideline guidelineHBackUp,
      @NonNull Guideline guidelineVAreaRight, @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backTapArea = backTapArea;
    this.guidelineHBackDown = guidelineHBackDown;
    this.guidelineHBackUp = guidelineHBackUp;
    this.guidelineVAreaRight = guidelineVAreaRight;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and attaches afterwards, because inflating with true would return
    // the parent and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id before its search, so a break leaves id on the failed view. If both
    // back_button and title_text are absent, only back_button is reported because it is checked
    // first.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_tap_area;
      View backTapArea = ViewBindings.findChildViewById(rootView, id);
      if (backTapArea == null) {
        break missingId;
      }

      // The guideline lookups run between the tap area and the title. A missing
      // guideline_h_back_up is reported only if back_button, back_tap_area and
      // guideline_h_back_down were found.
      id = R.id.guideline_h_back_down;
      Guideline guidelineHBackDown = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBackDown == null) {
        break missingId;
      }

      id = R.id.guideline_h_back_up;
      Guideline guidelineHBackUp = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBackUp == null) {
        break missingId;
      }

      id = R.id.guideline_v_area_right;
      Guideline guidelineVAreaRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVAreaRight == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolbarBinding((ConstraintLayout) rootView, backButton, backTapArea,
          guidelineHBackDown, guidelineHBackUp, guidelineVAreaRight, titleText);
    }
    // Reached only by a break; the message ends with the missing view's full resource name, such
    // as package:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
