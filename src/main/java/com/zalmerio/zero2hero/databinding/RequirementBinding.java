/*
 * Binds the requirement layout's LinearLayout root and its two children, an ImageView and an
 * AdaptiveSizeTextView, to typed final fields. Both inflate overloads end in bind, and bind can
 * also wrap a tree that was inflated elsewhere. Every child is required, so a returned binding
 * never holds a null field.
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

public final class RequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView requirementMark;

  @NonNull
  public final AdaptiveSizeTextView requirementText;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private RequirementBinding(@NonNull LinearLayout rootView, @NonNull ImageView requirementMark,
      @NonNull AdaptiveSizeTextView requirementText) {
    this.rootView = rootView;
    this.requirementMark = requirementMark;
    this.requirementText = requirementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the root itself rather than the parent.
    // The parent only supplies layout params, and attaching is done below through addView.
    View root = inflater.inflate(R.layout.requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequirementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.requirement_mark;
      // The lookup's result type comes from this assignment, so a view with this id that is not an
      // ImageView throws ClassCastException here rather than reaching the null check.
      ImageView requirementMark = ViewBindings.findChildViewById(rootView, id);
      if (requirementMark == null) {
        break missingId;
      }

      id = R.id.requirement_text;
      AdaptiveSizeTextView requirementText = ViewBindings.findChildViewById(rootView, id);
      if (requirementText == null) {
        break missingId;
      }

      return new RequirementBinding((LinearLayout) rootView, requirementMark, requirementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
