/*
 * Holds typed references to the views of the dialog_modifier_requirements_wrapper layout, so
 * callers need not look them up by id. Both inflate overloads create the layout and end in bind,
 * and a caller may also pass an already inflated root to bind directly. bind finds the two
 * required guidelines and throws if either is absent; otherwise it builds a holder whose fields
 * never change.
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

public final class DialogModifierRequirementsWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  private DialogModifierRequirementsWrapperBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogModifierRequirementsWrapperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifierRequirementsWrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent,
    // while a non-null parent still lets the inflater build layout params for it; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_modifier_requirements_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifierRequirementsWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new DialogModifierRequirementsWrapperBinding((ConstraintLayout) rootView, dialogRoot,
          guidelineVLeft, guidelineVRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
