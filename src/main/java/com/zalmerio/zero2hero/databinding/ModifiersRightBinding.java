/*
 * Binds the modifiers_right layout, a LinearLayout holding four ModifierButtons and a FrameLayout,
 * to typed final fields. Both inflate overloads end in bind, which looks up each child, casts the
 * root and builds the instance through the private constructor. The first missing child aborts
 * binding with a NullPointerException naming its resource.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.ModifierButton;

public final class ModifiersRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModifierButton educationButton;

  @NonNull
  public final FrameLayout emptySection;

  @NonNull
  public final ModifierButton houseButton;

  @NonNull
  public final ModifierButton sidejobButton;

  @NonNull
  public final ModifierButton wifeButton;

  private ModifiersRightBinding(@NonNull LinearLayout rootView,
      @NonNull ModifierButton educationButton, @NonNull FrameLayout emptySection,
      @NonNull ModifierButton houseButton, @NonNull ModifierButton sidejobButton,
      @NonNull ModifierButton wifeButton) {
    this.rootView = rootView;
    this.educationButton = educationButton;
    this.emptySection = emptySection;
    this.houseButton = houseButton;
    this.sidejobButton = sidejobButton;
    this.wifeButton = wifeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifiersRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifiersRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false turns the root's layout attributes into LayoutParams
    // for that parent without adding the root to it. The addView below does the adding, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.modifiers_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifiersRightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Example: if educationButton and empty_section are found but houseButton is absent, the break
    // leaves id at R.id.houseButton and the later lookups never run. When several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.educationButton;
      ModifierButton educationButton = ViewBindings.findChildViewById(rootView, id);
      if (educationButton == null) {
        break missingId;
      }

      id = R.id.empty_section;
      FrameLayout emptySection = ViewBindings.findChildViewById(rootView, id);
      if (emptySection == null) {
        break missingId;
      }

      id = R.id.houseButton;
      ModifierButton houseButton = ViewBindings.findChildViewById(rootView, id);
      if (houseButton == null) {
        break missingId;
      }

      id = R.id.sidejobButton;
      ModifierButton sidejobButton = ViewBindings.findChildViewById(rootView, id);
      if (sidejobButton == null) {
        break missingId;
      }

      id = R.id.wifeButton;
      ModifierButton wifeButton = ViewBindings.findChildViewById(rootView, id);
      if (wifeButton == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ModifiersRightBinding((LinearLayout) rootView, educationButton, emptySection,
          houseButton, sidejobButton, wifeButton);
    }
    // getResourceName gives the ID's full resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
