/*
 * Binds the purchase dialog wrapper layout, whose ConstraintLayout root holds two guidelines.
 * inflate builds R.layout.dialog_purchase_wrapper and passes the root to bind. bind requires both
 * guidelines and throws with the first missing id. dialogRoot and getRoot refer to the same
 * object, because bind uses the root view for both.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class DialogPurchaseWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView: it is taken from the root in bind rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  private DialogPurchaseWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding classes, parent here only supplies layout parameters, and attaching
    // happens after inflation. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchase_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseWrapperBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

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

      return new DialogPurchaseWrapperBinding((ConstraintLayout) rootView, dialogRoot,
          guidelineVLeft, guidelineVRight);
    }
    // Reached only after a break, when id holds either R.id.guideline_v_left or
    // R.id.guideline_v_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
