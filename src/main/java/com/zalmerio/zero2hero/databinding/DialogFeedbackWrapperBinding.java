/*
 * Inflates and binds the feedback dialog wrapper layout, exposing its ConstraintLayout root, two
 * vertical guidelines and a nested binding for the inner feedback dialog. Both inflate overloads
 * lead into bind, which checks each required child in turn and then either builds the binding or
 * throws, naming the first missing ID.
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

public final class DialogFeedbackWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * Built by passing the child view found under feedbackDialog to DialogFeedbackBinding.bind.
   */
  @NonNull
  public final DialogFeedbackBinding feedbackDialog;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  private DialogFeedbackWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull DialogFeedbackBinding feedbackDialog,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVRight) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.feedbackDialog = feedbackDialog;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attachment is done by hand below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feedback_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException; the
      // root needs no ID lookup.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.feedbackDialog;
      View feedbackDialog = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialog == null) {
        break missingId;
      }
      DialogFeedbackBinding binding_feedbackDialog = DialogFeedbackBinding.bind(feedbackDialog);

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

      return new DialogFeedbackWrapperBinding((ConstraintLayout) rootView, dialogRoot,
          binding_feedbackDialog, guidelineVLeft, guidelineVRight);
    }
    // id still holds the last ID tried, so the message names the first missing view, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
