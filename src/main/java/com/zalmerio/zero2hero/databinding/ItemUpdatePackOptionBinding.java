/*
 * Binds the item_update_pack_option layout, a LinearLayout root with a single AdaptiveSizeTextView
 * child found by id. inflate builds the tree, optionally attaches it and passes the root to bind.
 * bind throws a NullPointerException naming option_title if that child is absent.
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

public final class ItemUpdatePackOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView optionTitle;

  private ItemUpdatePackOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptiveSizeTextView optionTitle) {
    this.rootView = rootView;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatePackOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatePackOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attachToRoot is false; addView attaches.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_update_pack_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatePackOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.option_title;
      // A view under option_title that is not an AdaptiveSizeTextView throws ClassCastException on
      // this assignment rather than taking the missing-id path.
      AdaptiveSizeTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemUpdatePackOptionBinding((LinearLayout) rootView, optionTitle);
    }
    // Only reached by the break, so id is always R.id.option_title here. getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
