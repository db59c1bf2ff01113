/*
 * Wraps the item_last_win layout, whose single bound view is its root text view, so binding needs
 * no child lookups and cannot fail on a missing child.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class ItemLastWinBinding implements ViewBinding {
  @NonNull
  private final AttributedTextView rootView;

  /**
   * Same object as rootView; the root is exposed under this name as well.
   */
  @NonNull
  public final AttributedTextView denom;

  private ItemLastWinBinding(@NonNull AttributedTextView rootView,
      @NonNull AttributedTextView denom) {
    this.rootView = rootView;
    this.denom = denom;
  }

  @Override
  @NonNull
  public AttributedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the text view itself rather than parent. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_last_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastWinBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time, so this turns null into an exception naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an AttributedTextView.
    AttributedTextView denom = (AttributedTextView) rootView;

    return new ItemLastWinBinding((AttributedTextView) rootView, denom);
  }
}
