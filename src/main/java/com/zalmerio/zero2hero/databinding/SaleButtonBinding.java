/*
 * Binds the sale_button layout, a LinearLayout root with a new-price AdaptiveSizeTextView and an
 * old-price StrikeThroughTextView, into final public fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and throws if one is absent.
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

public final class SaleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView newPriceText;

  @NonNull
  public final StrikeThroughTextView oldPriceText;

  private SaleButtonBinding(@NonNull LinearLayout rootView,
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
  public static SaleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the sale button root while the parent still shapes its
    // layout params. Attaching happens through addView only when it is requested.
    View root = inflater.inflate(R.layout.sale_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleButtonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.new_price_text;
      AdaptiveSizeTextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.old_price_text;
      StrikeThroughTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      // Nothing here checks which layout produced rootView, so any LinearLayout holding views with
      // these two ids binds. A root of another type throws ClassCastException at this cast, and
      // only after both children were found.
      return new SaleButtonBinding((LinearLayout) rootView, newPriceText, oldPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
