/*
 * Binds the dialog_daily_bonus layout: inflate builds the tree, and bind collects its children
 * into final fields or fails with the resource name of the first absent ID. The root
 * ConstraintLayout is held twice, privately as rootView_ for getRoot and publicly as dialogRoot.
 * The public rootView field is a LinearLayout child found by the root_view ID, not the root.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class DialogDailyBonusBinding implements ViewBinding {
  /**
   * This is what getRoot returns; the trailing underscore separates it from the public rootView
   * field, which is a different view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextButton acceptButton;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child LinearLayout looked up by R.id.root_view; despite its name, it is not the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * rootView_ is the root ConstraintLayout, rootView is the LinearLayout child, and dialogRoot
   * receives the same object as rootView_.
   */
  private DialogDailyBonusBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextButton acceptButton, @NonNull ConstraintLayout dialogRoot,
      @NonNull ImageView dismiss, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull AdaptiveSizeTextView titleText) {
    this.rootView_ = rootView_;
    this.acceptButton = acceptButton;
    this.dialogRoot = dialogRoot;
    this.dismiss = dismiss;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.acceptButton;
      TextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // The root itself serves as dialogRoot instead of a lookup, so this step cannot fail or be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Inside bind, the parameter already owns the name rootView, so this LinearLayout is held as
      // rootView_ locally and passed into the constructor's rootView slot; the two names swap
      // meaning between bind and the class.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogDailyBonusBinding((ConstraintLayout) rootView, acceptButton, dialogRoot,
          dismiss, imageView, recyclerView, rootView_, titleText);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
