/*
 * Gives typed access to the status_text_view layout: its ConstraintLayout root and seven required
 * children, two ImageViews and five AttributedTextViews. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order and creates the
 * binding only when every one is found, so a returned binding never holds a null view. The fields
 * are final, so a binding keeps pointing at the views found when bind ran.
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
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class StatusTextViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSeparator;

  @NonNull
  public final AttributedTextView budgetTotalText;

  @NonNull
  public final AttributedTextView budgetTotalTitle;

  @NonNull
  public final ImageView presidentImage;

  @NonNull
  public final AttributedTextView presidentText;

  @NonNull
  public final AttributedTextView topText;

  @NonNull
  public final AttributedTextView topTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private StatusTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSeparator, @NonNull AttributedTextView budgetTotalText,
      @NonNull AttributedTextView budgetTotalTitle, @NonNull ImageView presidentImage,
      @NonNull AttributedTextView presidentText, @NonNull AttributedTextView topText,
      @NonNull AttributedTextView topTitle) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.budgetTotalText = budgetTotalText;
    this.budgetTotalTitle = budgetTotalTitle;
    this.presidentImage = presidentImage;
    this.presidentText = presidentText;
    this.topText = topText;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches below instead, because inflating with
    // true would return the parent rather than the layout root, and bind would then run on the
    // wrong view.
    View root = inflater.inflate(R.layout.status_text_view, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the view that failed. The checks run
    // in field order, so when several views are absent only the first is reported; with both
    // bottom_separator and top_title missing, the error names bottom_separator.
    missingId: {
      id = R.id.bottom_separator;
      ImageView bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.budget_total_text;
      AttributedTextView budgetTotalText = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalText == null) {
        break missingId;
      }

      id = R.id.budget_total_title;
      AttributedTextView budgetTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (budgetTotalTitle == null) {
        break missingId;
      }

      id = R.id.president_image;
      ImageView presidentImage = ViewBindings.findChildViewById(rootView, id);
      if (presidentImage == null) {
        break missingId;
      }

      id = R.id.president_text;
      AttributedTextView presidentText = ViewBindings.findChildViewById(rootView, id);
      if (presidentText == null) {
        break missingId;
      }

      id = R.id.top_text;
      AttributedTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.top_title;
      AttributedTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new StatusTextViewBinding((ConstraintLayout) rootView, bottomSeparator,
          budgetTotalText, budgetTotalTitle, presidentImage, presidentText, topText, topTitle);
    }
    // Reached only through a break. If only top_text is absent, id equals R.id.top_text, and the
    // message ends with that id's full resource name in package:id/top_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
