/*
 * Binds the sale_button_tall layout's LinearLayout root and its two price views: new_price_text as
 * an AdaptiveSizeTextView and old_price_text as a StrikeThroughTextView. The ids and field types
 * are the same as for the sale_button layout, so only the inflated layout resource differs.
 * inflate builds the tree and bind resolves and checks the children.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.StrikeThroughTextView;

public final class SaleButtonTallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView newPriceText;

  @NonNull
  public final StrikeThroughTextView oldPriceText;

  private SaleButtonTallBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveSizeTextView newPriceText, @NonNull StrikeThroughTextView oldPriceText) {
    this.rootView = rootView;
    this.newPriceText = newPriceText;
    this.oldPriceText = oldPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleButtonTallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleButtonTallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_button_tall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleButtonTallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.new_price_text;
      // The result type is inferred from this variable, so a view with this id of another class
      // throws ClassCastException here instead of the missing-view error.
      AdaptiveSizeTextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.old_price_text;
      StrikeThroughTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      return new SaleButtonTallBinding((LinearLayout) rootView, newPriceText, oldPriceText);
    }
    // id still holds the lookup that failed. For example, a missing old price view produces a
    // message ending in the resource name for old_price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
