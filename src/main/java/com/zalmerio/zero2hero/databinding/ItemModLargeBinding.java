/*
 * Binds the item_mod_large layout to typed references: images, text views, a button, a plain
 * background view and twelve guidelines, all held beside the ConstraintLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child id in a fixed
 * order, stops at the first one that is absent and throws with that id's resource name. When every
 * lookup succeeds, bind passes the views to the private constructor, so a returned binding never
 * holds a null field. itemRoot is not looked up: it is the root view cast to ConstraintLayout.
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
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class ItemModLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches the id R.id.ImageView2 that bind looks up for it.
   */
  @NonNull
  public final ImageView ImageView2;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the background id and
   * adds no cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextButton button;

  @NonNull
  public final AttributedTextView endTimeLabel;

  /**
   * The twelve Guideline fields from here on are bound like every other child, so removing any one
   * from the layout makes bind throw, even if no caller reads that field.
   */
  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHBottomMod;

  @NonNull
  public final Guideline guidelineHBottomPane;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineHTopMod;

  @NonNull
  public final Guideline guidelineHTopTitle;

  @NonNull
  public final Guideline guidelineVButtonLeft;

  @NonNull
  public final Guideline guidelineVCenter;

  @NonNull
  public final Guideline guidelineVChar;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVTrash;

  @NonNull
  public final ImageView infoImage;

  /**
   * The same object as rootView and the value getRoot returns, reachable through a public field.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView modifierImage;

  @NonNull
  public final AdaptiveSizeTextView price;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final AdaptiveSizeTextView title;

  /**
   * Parameter order matches the field order; bind passes the root twice, once as rootView and once
   * as itemRoot.
   */
  private ItemModLargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ImageView2,
      @NonNull View background, @NonNull TextButton button, @NonNull AttributedTextView endTimeLabel,
      @NonNull Guideline guidelineHBottom, @NonNull Guideline guidelineHBottomMod,
      @NonNull Guideline guidelineHBottomPane, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineHTopMod, @NonNull Guideline guidelineHTopTitle,
      @NonNull Guideline guidelineVButtonLeft, @NonNull Guideline guidelineVCenter,
      @NonNull Guideline guidelineVChar, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVTrash,
      @NonNull ImageView infoImage, @NonNull ConstraintLayout itemRoot,
      @NonNull ImageView modifierImage, @NonNull AdaptiveSizeTextView price, @NonNull ImageView tick,
      @NonNull AdaptiveSizeTextView title) {
    this.rootView = rootView;
    this.ImageView2 = ImageView2;
    this.background = background;
    this.button = button;
    this.endTimeLabel = endTimeLabel;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHBottomMod = guidelineHBottomMod;
    this.guidelineHBottomPane = guidelineHBottomPane;
    this.guidelineHTop = guidelineHTop;
    this.guidelineHTopMod = guidelineHTopMod;
    this.guidelineHTopTitle = guidelineHTopTitle;
    this.guidelineVButtonLeft = guidelineVButtonLeft;
    this.guidelineVCenter = guidelineVCenter;
    this.guidelineVChar = guidelineVChar;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVTrash = guidelineVTrash;
    this.infoImage = infoImage;
    this.itemRoot = itemRoot;
    this.modifierImage = modifierImage;
    this.price = price;
    this.tick = tick;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no container to build layout params from, so the
    // layout_ attributes on the layout's root are not applied until whoever adds the view supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflated root get layout params from parent
    // while inflate still returns that root and not parent.
    View root = inflater.inflate(R.layout.item_mod_large, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModLargeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field names' sort order, uppercase first, and that order decides which
      // id is reported: if price and tick are both missing, the message names price because it is
      // checked first.
      id = R.id.ImageView2;
      ImageView ImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView2 == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      // findChildViewById returns a generic type, so assigning it to TextButton inserts a cast; a
      // view of another class under this id throws ClassCastException instead of being reported as
      // missing.
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.end_time_label;
      AttributedTextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_mod;
      Guideline guidelineHBottomMod = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomMod == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_pane;
      Guideline guidelineHBottomPane = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomPane == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_top_mod;
      Guideline guidelineHTopMod = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTopMod == null) {
        break missingId;
      }

      id = R.id.guideline_h_top_title;
      Guideline guidelineHTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTopTitle == null) {
        break missingId;
      }

      id = R.id.guideline_v_button_left;
      Guideline guidelineVButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButtonLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_center;
      Guideline guidelineVCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenter == null) {
        break missingId;
      }

      id = R.id.guideline_v_char;
      Guideline guidelineVChar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVChar == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_trash;
      Guideline guidelineVTrash = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVTrash == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // This cast sits between the info_image and modifier_image checks, so a root that is not a
      // ConstraintLayout throws ClassCastException here once the earlier ids are found, before any
      // later id is checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.modifier_image;
      ImageView modifierImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierImage == null) {
        break missingId;
      }

      id = R.id.price;
      AdaptiveSizeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.title;
      AdaptiveSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null.
      return new ItemModLargeBinding((ConstraintLayout) rootView, ImageView2, background, button,
          endTimeLabel, guidelineHBottom, guidelineHBottomMod, guidelineHBottomPane, guidelineHTop,
          guidelineHTopMod, guidelineHTopTitle, guidelineVButtonLeft, guidelineVCenter,
          guidelineVChar, guidelineVLeft, guidelineVRight, guidelineVTrash, infoImage, itemRoot,
          modifierImage, price, tick, title);
    }
    // The message carries the full resource name, e.g. "com.zalmerio.zero2hero:id/tick" when
    // the tick is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
