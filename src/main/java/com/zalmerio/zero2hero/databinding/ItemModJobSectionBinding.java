/*
 * Binds the item_mod_job_section layout by inflating it, finding the arrow image and the title
 * text inside it, and keeping them with the ConstraintLayout root so callers read fields instead
 * of repeating lookups. Both inflate overloads end in bind, which either returns a binding whose
 * fields are all set or throws, naming the first view it could not find.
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

public final class ItemModJobSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AdaptiveSizeTextView titleView;

  private ItemModJobSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull AdaptiveSizeTextView titleView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModJobSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModJobSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, not parent, and
    // bind gets the view it expects; parent only lends its layout params, and the add happens
    // separately below.
    View root = inflater.inflate(R.layout.item_mod_job_section, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModJobSectionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.title_view;
      AdaptiveSizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ItemModJobSectionBinding((ConstraintLayout) rootView, arrow, titleView);
    }
    // The message names the id in full, e.g. "com.zalmerio.zero2hero:id/arrow", not as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
