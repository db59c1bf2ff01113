/*
 * Binds the dialog_promo_wrapper layout. Its only looked-up child is wrapped in a nested
 * DialogCrossPromoBinding. Inflation ends in bind, which finds that child, builds the nested
 * binding from it, and returns a holder with the nested binding and the root.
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

public final class DialogPromoWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built over the child with id dialogLayout; the views inside that child are
   * reached through this field, not through fields of this class.
   */
  @NonNull
  public final DialogCrossPromoBinding dialogLayout;

  @NonNull
  public final ConstraintLayout dialogRoot;

  private DialogPromoWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogCrossPromoBinding dialogLayout, @NonNull ConstraintLayout dialogRoot) {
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
  public static DialogPromoWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promo_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogLayout;
      // Fetched as a plain View because only the nested binding needs a concrete type; if the view
      // is missing, the throw below runs before DialogCrossPromoBinding.bind is ever called.
      View dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }
      DialogCrossPromoBinding binding_dialogLayout = DialogCrossPromoBinding.bind(dialogLayout);

      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      return new DialogPromoWrapperBinding((ConstraintLayout) rootView, binding_dialogLayout,
          dialogRoot);
    }
    // The message carries the package:type/entry name, so a missing child gives a message ending
    // in id/dialogLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
