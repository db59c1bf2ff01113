/*
 * Gives typed access to the item_casino_job layout: a LinearLayout root with a bottom line image,
 * a check image and a title text view. Both inflate methods end in bind, which looks up
 * bottom_line, check and title_text in that order and throws on the first missing id. The root is
 * also exposed as the public root field, the same object getRoot returns.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class ItemCasinoJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ImageView check;

  /**
   * Same LinearLayout as rootView. bind casts the one root view for both fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  private ItemCasinoJobBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomLine,
      @NonNull ImageView check, @NonNull LinearLayout root, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.check = check;
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasinoJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasinoJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_casino_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasinoJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root is cast before title_text is checked. A root that is not a LinearLayout throws
      // ClassCastException even when title_text is also missing, while a missing bottom_line or
      // check is still reported first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The second cast returns the same object as
      // root.
      return new ItemCasinoJobBinding((LinearLayout) rootView, bottomLine, check, root, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
