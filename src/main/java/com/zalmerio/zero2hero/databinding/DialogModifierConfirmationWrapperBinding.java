/*
 * Inflates and binds the modifier confirmation wrapper layout, exposing its ConstraintLayout root
 * and two vertical guidelines. Inflating hands the new view to bind, which requires both
 * guidelines and throws, naming the first one absent.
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

public final class DialogModifierConfirmationWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  private DialogModifierConfirmationWrapperBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogModifierConfirmationWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifierConfirmationWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_modifier_confirmation_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing guideline throws with the view already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogModifierConfirmationWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root of any other class fails this cast with ClassCastException before any guideline
      // lookup.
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

      return new DialogModifierConfirmationWrapperBinding((ConstraintLayout) rootView, dialogRoot,
          guidelineVLeft, guidelineVRight);
    }
    // id is guideline_v_left if that guideline is missing, otherwise guideline_v_right, so the
    // message names whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
