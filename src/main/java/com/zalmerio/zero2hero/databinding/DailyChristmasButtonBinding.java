/*
 * Wraps the views of the daily_christmas_button layout in one object with typed, non-null fields
 * for the badge, the image and the time-left text. Both inflate overloads build the view tree and
 * pass it to bind. Callers can also call bind directly on a tree inflated elsewhere. bind looks up
 * every required child by id and throws if one is absent, so a returned instance always has all
 * fields set.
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
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class DailyChristmasButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AdaptiveSizeTextView timeLeftText;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private DailyChristmasButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView image, @NonNull AdaptiveSizeTextView timeLeftText) {
    this.rootView = rootView;
    this.badge = badge;
    this.image = image;
    this.timeLeftText = timeLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyChristmasButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyChristmasButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout attributes are resolved
    // against it without adding it. The addView below does the attaching, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.daily_christmas_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyChristmasButtonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so after a break id still names the first missing
    // child. The order of these steps decides which child is reported when several are missing.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      AdaptiveSizeTextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root itself must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new DailyChristmasButtonBinding((LinearLayout) rootView, badge, image, timeLeftText);
    }
    // Turns the numeric id of the first missing child into its full package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
