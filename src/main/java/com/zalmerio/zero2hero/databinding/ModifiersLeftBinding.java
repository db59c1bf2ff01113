/*
 * Wraps the modifiers_left layout, a LinearLayout root holding four ModifierButton children found
 * by the clothesButton, foodButton, jobButton and transportButton IDs. The inflate overloads
 * create the view tree and pass it to bind. bind resolves the buttons in that order and builds the
 * binding only if all four exist. The button references are final, so each binding stays tied to
 * the tree it was created from.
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
import com.zalmerio.zero2hero.view.base.button.ModifierButton;

public final class ModifiersLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModifierButton clothesButton;

  @NonNull
  public final ModifierButton foodButton;

  @NonNull
  public final ModifierButton jobButton;

  @NonNull
  public final ModifierButton transportButton;

  private ModifiersLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ModifierButton clothesButton, @NonNull ModifierButton foodButton,
      @NonNull ModifierButton jobButton, @NonNull ModifierButton transportButton) {
    this.rootView = rootView;
    this.clothesButton = clothesButton;
    this.foodButton = foodButton;
    this.jobButton = jobButton;
    this.transportButton = transportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifiersLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifiersLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params during inflation. The check below
    // attaches the root, and it needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modifiers_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifiersLeftBinding bind(@NonNull View rootView) {
    // Set to each button's ID just before its lookup, so the error path reports exactly the first
    // button not found.
    int id;
    missingId: {
      id = R.id.clothesButton;
      // The generic lookup casts on assignment, so a clothesButton view that is not a
      // ModifierButton throws ClassCastException instead of being reported as missing.
      ModifierButton clothesButton = ViewBindings.findChildViewById(rootView, id);
      if (clothesButton == null) {
        break missingId;
      }

      id = R.id.foodButton;
      ModifierButton foodButton = ViewBindings.findChildViewById(rootView, id);
      if (foodButton == null) {
        break missingId;
      }

      id = R.id.jobButton;
      ModifierButton jobButton = ViewBindings.findChildViewById(rootView, id);
      if (jobButton == null) {
        break missingId;
      }

      id = R.id.transportButton;
      ModifierButton transportButton = ViewBindings.findChildViewById(rootView, id);
      if (transportButton == null) {
        break missingId;
      }

      // Reached only after all four buttons were found. The root must be a LinearLayout, otherwise
      // this cast throws.
      return new ModifiersLeftBinding((LinearLayout) rootView, clothesButton, foodButton, jobButton,
          transportButton);
    }
    // Converts the failing ID to its resource name, for example the jobButton entry, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
