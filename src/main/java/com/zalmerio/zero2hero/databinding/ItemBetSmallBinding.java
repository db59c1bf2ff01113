/*
 * Gives typed access to the item_bet_small layout: a FrameLayout root with a single
 * AppCompatTextView child. Both inflate methods end in bind, which treats the root as the cell and
 * requires the text view by id.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class ItemBetSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cell;

  @NonNull
  public final AppCompatTextView text;

  private ItemBetSmallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cell,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cell = cell;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout's own root comes back. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_bet_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSmallBinding bind(@NonNull View rootView) {
    // The root view doubles as the cell.
    FrameLayout cell = (FrameLayout) rootView;

    // Because the cast above runs first, a root that is not a FrameLayout fails with
    // ClassCastException before text is even looked up.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // cell is passed for both rootView and cell, so getRoot() and the cell field return the same
      // FrameLayout.
      return new ItemBetSmallBinding(cell, cell, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when text is absent, since it is the only id looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
