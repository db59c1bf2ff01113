/*
 * Binds the item_daily_bonus layout. inflate builds the view tree and passes its root to bind.
 * bind finds the check mark image and the price and title text views below the root and keeps
 * them, with the root, in final fields. Each instance stays tied to the one tree it was bound
 * from.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class ItemDailyBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final AdaptiveSizeTextView price;

  @NonNull
  public final AdaptiveSizeTextView title;

  private ItemDailyBonusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
      @NonNull AdaptiveSizeTextView price, @NonNull AdaptiveSizeTextView title) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false makes it
    // return the item root instead of parent, which is the view bind needs. So when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.price;
      AdaptiveSizeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      AdaptiveSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, and it throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemDailyBonusBinding((ConstraintLayout) rootView, checkmark, price, title);
    }
    // Example: if checkmark is found but price is not, id still holds R.id.price, so the message
    // ends with the name in package:id/price form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
