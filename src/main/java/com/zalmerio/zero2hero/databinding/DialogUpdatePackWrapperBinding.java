/*
 * Binds the wrapper around the update pack dialog: the root ConstraintLayout plus a nested view
 * with id dialog_layout, which is itself bound with DialogUpdatePackBinding. Inflation goes
 * through R.layout.dialog_update_pack_wrapper and then bind, so one call validates both the outer
 * and the inner layout.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class DialogUpdatePackWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose getRoot is the dialog_layout view; its fields all come from that subtree.
   */
  @NonNull
  public final DialogUpdatePackBinding dialogLayout;

  @NonNull
  public final ConstraintLayout dialogRoot;

  private DialogUpdatePackWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogUpdatePackBinding dialogLayout, @NonNull ConstraintLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePackWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePackWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_pack_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePackWrapperBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the missing view.
    int id;
    missingId: {
      // Unlike the other bindings, id is set only in the failure branch. That is enough, because
      // id is read only after a break.
      View dialogLayout = ViewBindings.findChildViewById(rootView, R.id.dialog_layout);
      if (dialogLayout == null) {
        id = R.id.dialog_layout;
        break missingId;
      }
      // Delegates validation of the inner layout. A missing inner view throws from that bind with
      // the inner id, and a dialog_layout that is not a ConstraintLayout fails there with
      // ClassCastException.
      DialogUpdatePackBinding binding__dialogLayout = DialogUpdatePackBinding.bind(dialogLayout);

      // dialogRoot is the root itself, not a child, so it is the same object getRoot returns.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      return new DialogUpdatePackWrapperBinding((ConstraintLayout) rootView, binding__dialogLayout,
          dialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
