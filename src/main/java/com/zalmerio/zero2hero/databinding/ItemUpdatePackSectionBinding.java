/*
 * Binds the item_update_pack_section layout, a LinearLayout root holding an icon ImageView and a
 * nested optionLayout LinearLayout. inflate builds and optionally attaches the tree, then calls
 * bind. bind looks up icon and then option_layout, and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class ItemUpdatePackSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout found under the root and held separately from it. It is not the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout optionLayout;

  private ItemUpdatePackSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout optionLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatePackSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdatePackSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and addView attaches. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_update_pack_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatePackSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // icon is checked before option_layout, so if both are missing the message names icon. Each
    // found view is cast to its variable's type, so a mismatched class throws ClassCastException.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemUpdatePackSectionBinding((LinearLayout) rootView, icon, optionLayout);
    }
    // Only reached via a break. id holds R.id.icon or R.id.option_layout, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
