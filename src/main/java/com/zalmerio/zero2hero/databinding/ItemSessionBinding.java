/*
 * Binds the views of the item_session layout. inflate builds the layout from a LayoutInflater and
 * hands its root to bind, which finds each required child by ID and stores it in a public final
 * field of a new instance. The result holds one fixed reference per child, so callers read the
 * fields instead of searching the tree again. If any of the nineteen children is absent, bind
 * throws a NullPointerException naming the first missing ID. A root that is not a ConstraintLayout
 * fails the cast when the instance is built.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.LoadButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Instances come only from bind, since the constructor is private, and each field is set once
 * there and never replaced.
 */
public final class ItemSessionBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind passes the same view it searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView age;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView character;

  @NonNull
  public final AdaptiveSizeTextView date;

  /**
   * The ten Guideline fields are required like the visible views, so removing any guideline from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHBottomPadding;

  @NonNull
  public final Guideline guidelineHBottomPart;

  @NonNull
  public final Guideline guidelineHCenter;

  @NonNull
  public final Guideline guidelineHDate;

  @NonNull
  public final Guideline guidelineVButtonRight;

  @NonNull
  public final Guideline guidelineVCharLeft;

  @NonNull
  public final Guideline guidelineVCharRight;

  @NonNull
  public final Guideline guidelineVRightPadding;

  @NonNull
  public final Guideline guidelineVTrashLeft;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LoadButton loadButton;

  @NonNull
  public final AttributedTextView money;

  @NonNull
  public final AdaptiveSizeTextView name;

  @NonNull
  public final ImageView trashCan;

  /**
   * Only stores the views bind already resolved and checks nothing itself, so the non-null
   * contract rests entirely on bind.
   */
  private ItemSessionBinding(@NonNull ConstraintLayout rootView, @NonNull AdaptiveSizeTextView age,
      @NonNull ImageView background, @NonNull ImageView character,
      @NonNull AdaptiveSizeTextView date, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHBottomPadding, @NonNull Guideline guidelineHBottomPart,
      @NonNull Guideline guidelineHCenter, @NonNull Guideline guidelineHDate,
      @NonNull Guideline guidelineVButtonRight, @NonNull Guideline guidelineVCharLeft,
      @NonNull Guideline guidelineVCharRight, @NonNull Guideline guidelineVRightPadding,
      @NonNull Guideline guidelineVTrashLeft, @NonNull ImageView imageView2,
      @NonNull LoadButton loadButton, @NonNull AttributedTextView money,
      @NonNull AdaptiveSizeTextView name, @NonNull ImageView trashCan) {
    this.rootView = rootView;
    this.age = age;
    this.background = background;
    this.character = character;
    this.date = date;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHBottomPadding = guidelineHBottomPadding;
    this.guidelineHBottomPart = guidelineHBottomPart;
    this.guidelineHCenter = guidelineHCenter;
    this.guidelineHDate = guidelineHDate;
    this.guidelineVButtonRight = guidelineVButtonRight;
    this.guidelineVCharLeft = guidelineVCharLeft;
    this.guidelineVCharRight = guidelineVCharRight;
    this.guidelineVRightPadding = guidelineVRightPadding;
    this.guidelineVTrashLeft = guidelineVTrashLeft;
    this.imageView2 = imageView2;
    this.loadButton = loadButton;
    this.money = money;
    this.name = name;
    this.trashCan = trashCan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the caller
   * must add the root to a container later.
   */
  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, so the
    // binding always wraps the item root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the item_session IDs, not only one made by inflate.
   */
  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Success returns from inside the block, so only a break reaches the code after it, with id
    // still holding the ID whose lookup returned null.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: with
      // both date and name gone, the message names date.
      id = R.id.age;
      // A child with this ID but of another view type makes the assignment throw
      // ClassCastException instead of taking the missing-view path.
      AdaptiveSizeTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.character;
      ImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.date;
      AdaptiveSizeTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_padding;
      Guideline guidelineHBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomPadding == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_part;
      Guideline guidelineHBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomPart == null) {
        break missingId;
      }

      id = R.id.guideline_h_center;
      Guideline guidelineHCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHCenter == null) {
        break missingId;
      }

      id = R.id.guideline_h_date;
      Guideline guidelineHDate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHDate == null) {
        break missingId;
      }

      id = R.id.guideline_v_button_right;
      Guideline guidelineVButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButtonRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_char_left;
      Guideline guidelineVCharLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCharLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_char_right;
      Guideline guidelineVCharRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCharRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_padding;
      Guideline guidelineVRightPadding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightPadding == null) {
        break missingId;
      }

      id = R.id.guideline_v_trash_left;
      Guideline guidelineVTrashLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVTrashLeft == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.load_button;
      LoadButton loadButton = ViewBindings.findChildViewById(rootView, id);
      if (loadButton == null) {
        break missingId;
      }

      id = R.id.money;
      AttributedTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      AdaptiveSizeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.trashCan;
      ImageView trashCan = ViewBindings.findChildViewById(rootView, id);
      if (trashCan == null) {
        break missingId;
      }

      // The root cast happens only after all nineteen lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemSessionBinding((ConstraintLayout) rootView, age, background, character, date,
          guidelineHBottom, guidelineHBottomPadding, guidelineHBottomPart, guidelineHCenter,
          guidelineHDate, guidelineVButtonRight, guidelineVCharLeft, guidelineVCharRight,
          guidelineVRightPadding, guidelineVTrashLeft, imageView2, loadButton, money, name,
          trashCan);
    }
    // getResourceName turns the int ID into its resource name, so a missing trashCan yields a
    // message ending in id/trashCan rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
