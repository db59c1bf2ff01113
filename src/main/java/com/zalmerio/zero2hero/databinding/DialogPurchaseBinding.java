/*
 * Binds the views of the purchase dialog layout to typed, non-null fields so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from
 * R.layout.dialog_purchase and hand its root to bind. bind looks up each required child by id in a
 * fixed order, then either constructs the binding or throws naming the first id it could not find.
 * The root must be a ConstraintLayout because bind casts it, and getRoot returns that same object.
 * All fields are final, so each keeps the view it was given for the binding's lifetime.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.MaxHeightScrollView;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Holds one reference per required child view plus the root. The three RecyclerView fields and the
 * AttributedTextView labels are plain references: nothing here sets adapters, text or listeners on
 * them.
 */
public final class DialogPurchaseBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which exposes it under the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton adsButton;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaxHeightScrollView contentScroll;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final AttributedTextView donate;

  @NonNull
  public final AttributedTextView elixir;

  @NonNull
  public final AttributedTextView elixir2;

  @NonNull
  public final RecyclerView elixirRecycler;

  /**
   * Guidelines are looked up and required just like the visible views, so removing any of the five
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVDismissLeft;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftCenter;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightCenter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView moneyRecycler;

  @NonNull
  public final TextButton restoreButton;

  @NonNull
  public final AttributedTextView salary;

  @NonNull
  public final RecyclerView salaryRecycler;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind: many parameters share a type, so a swap would compile but attach the wrong view.
   */
  private DialogPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextButton adsButton,
      @NonNull Space bottomSpace, @NonNull MaxHeightScrollView contentScroll,
      @NonNull ImageView dismiss, @NonNull AttributedTextView donate,
      @NonNull AttributedTextView elixir, @NonNull AttributedTextView elixir2,
      @NonNull RecyclerView elixirRecycler, @NonNull Guideline guidelineVDismissLeft,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVLeftCenter,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightCenter,
      @NonNull ImageView imageView, @NonNull RecyclerView moneyRecycler,
      @NonNull TextButton restoreButton, @NonNull AttributedTextView salary,
      @NonNull RecyclerView salaryRecycler, @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.bottomSpace = bottomSpace;
    this.contentScroll = contentScroll;
    this.dismiss = dismiss;
    this.donate = donate;
    this.elixir = elixir;
    this.elixir2 = elixir2;
    this.elixirRecycler = elixirRecycler;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftCenter = guidelineVLeftCenter;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCenter = guidelineVRightCenter;
    this.imageView = imageView;
    this.moneyRecycler = moneyRecycler;
    this.restoreButton = restoreButton;
    this.salary = salary;
    this.salaryRecycler = salaryRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters and returns the layout's own root rather than the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The lookups search beneath it, and the
   * final cast fails with ClassCastException for any other view type.
   */
  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order. For example, if adsButton and bottom_space are found but
      // content_scroll is not, id still holds R.id.content_scroll when the block is left, and the
      // error names that resource.
      id = R.id.adsButton;
      TextButton adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      MaxHeightScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.donate;
      AttributedTextView donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.elixir;
      AttributedTextView elixir = ViewBindings.findChildViewById(rootView, id);
      if (elixir == null) {
        break missingId;
      }

      id = R.id.elixir_2;
      AttributedTextView elixir2 = ViewBindings.findChildViewById(rootView, id);
      if (elixir2 == null) {
        break missingId;
      }

      id = R.id.elixir_recycler;
      RecyclerView elixirRecycler = ViewBindings.findChildViewById(rootView, id);
      if (elixirRecycler == null) {
        break missingId;
      }

      id = R.id.guideline_v_dismiss_left;
      Guideline guidelineVDismissLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVDismissLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_center;
      Guideline guidelineVLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftCenter == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_center;
      Guideline guidelineVRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightCenter == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.money_recycler;
      RecyclerView moneyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moneyRecycler == null) {
        break missingId;
      }

      id = R.id.restore_button;
      TextButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.salary;
      AttributedTextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salary_recycler;
      RecyclerView salaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (salaryRecycler == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every view passed in is non-null.
      return new DialogPurchaseBinding((ConstraintLayout) rootView, adsButton, bottomSpace,
          contentScroll, dismiss, donate, elixir, elixir2, elixirRecycler, guidelineVDismissLeft,
          guidelineVLeft, guidelineVLeftCenter, guidelineVRight, guidelineVRightCenter, imageView,
          moneyRecycler, restoreButton, salary, salaryRecycler, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
