/*
 * Wraps the sale_button_tall_horizontal layout: a LinearLayout root plus its new-price and
 * old-price text views, held in final fields that the private constructor sets once. Inflation and
 * binding follow one path: inflate creates the view tree and bind resolves the children in
 * declared order. bind fails on the first child that is absent.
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

public final class SaleButtonTallHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView newPriceText;

  @NonNull
  public final StrikeThroughTextView oldPriceText;

  private SaleButtonTallHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveSizeTextView newPriceText, @NonNull StrikeThroughTextView oldPriceText) {
    this.rootView = rootView;
    this.newPriceText = newPriceText;
    this.oldPriceText = oldPriceText;
  }

  /**
   * Declared as LinearLayout rather than View, so callers get LinearLayout methods without a cast.
   * It is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleButtonTallHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleButtonTallHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_button_tall_horizontal, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleButtonTallHorizontalBinding bind(@NonNull View rootView) {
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

      // Both children have been found at this point. If rootView is not a LinearLayout, this cast
      // throws ClassCastException.
      return new SaleButtonTallHorizontalBinding((LinearLayout) rootView, newPriceText, oldPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
