/*
 * Binds the starter pack wrapper layout, a FrameLayout root that includes the starter pack dialog
 * under the id dialog_layout. bind finds that included view and binds it with
 * DialogStarterPackBinding, so its children are checked as well. The result keeps both the nested
 * binding and the root, and dialogRoot is the same object that getRoot returns.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class DialogStarterPackWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached as dialogLayout.saleButton and
   * so on.
   */
  @NonNull
  public final DialogStarterPackBinding dialogLayout;

  @NonNull
  public final FrameLayout dialogRoot;

  private DialogStarterPackWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull DialogStarterPackBinding dialogLayout, @NonNull FrameLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarterPackWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarterPackWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_starter_pack_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarterPackWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the included layout if it is missing.
    int id;
    missingId: {
      // The included view is found by the include's id. Unlike in the other bindings, id is given
      // a value only inside the check below, just before breaking out.
      View dialogLayout = ViewBindings.findChildViewById(rootView, R.id.dialog_layout);
      if (dialogLayout == null) {
        id = R.id.dialog_layout;
        break missingId;
      }
      // If a child inside the included layout is missing, this inner bind throws with that child's
      // id, not dialog_layout, and the wrapper never reaches its own throw.
      DialogStarterPackBinding binding_dialogLayout = DialogStarterPackBinding.bind(dialogLayout);

      // The cast fails with ClassCastException if the wrapper's root is not a FrameLayout.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      return new DialogStarterPackWrapperBinding((FrameLayout) rootView, binding_dialogLayout,
          dialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
