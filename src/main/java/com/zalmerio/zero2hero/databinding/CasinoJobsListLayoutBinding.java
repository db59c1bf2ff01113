/*
 * Wraps the casino_jobs_list_layout view tree: a ConstraintLayout root with an ImageView under id
 * background_img and a RecyclerView under id recyclerView. inflate builds the tree and defers to
 * bind, which resolves both children and fails fast with a named error if either is absent. The
 * resulting object only holds references and does no work of its own.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;

public final class CasinoJobsListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final RecyclerView recyclerView;

  private CasinoJobsListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoJobsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoJobsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_jobs_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoJobsListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the view that is missing.
    int id;
    missingId: {
      // The Java field is backgroundImg but the resource id is background_img; the id name is what
      // appears in the error message if the view is missing.
      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CasinoJobsListLayoutBinding((ConstraintLayout) rootView, backgroundImg,
          recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // recyclerView is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
