/*
 * Binds the item_store_booster layout, a ConstraintLayout holding ten guidelines plus an image, a
 * sale button, a tick image and two text views. inflate creates the view tree, optionally adds it
 * to a parent and passes the root to bind. bind resolves each child by id in alphabetical order
 * inside a labeled block. The first null result breaks out, and the code after the block names
 * that id in a NullPointerException. On success every field is non-null and final, so a binding
 * never changes which views it points at.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TallSaleButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class ItemStoreBoosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomTextGuide;

  @NonNull
  public final Guideline imageLeft;

  @NonNull
  public final Guideline imageRight;

  @NonNull
  public final Guideline leftButtonGuide;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline leftTimeTextGuide;

  @NonNull
  public final ImageView packImage;

  @NonNull
  public final Guideline rightGuide;

  /**
   * Same object as rootView, obtained by casting the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TallSaleButton saleButton;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline topTextGuide;

  @NonNull
  public final Guideline topTimeTextGuide;

  /**
   * Assigns the seventeen references as given, with no checks. bind is the only caller and passes
   * them only after every lookup succeeded.
   */
  private ItemStoreBoosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomTextGuide, @NonNull Guideline imageLeft,
      @NonNull Guideline imageRight, @NonNull Guideline leftButtonGuide,
      @NonNull Guideline leftGuide, @NonNull Guideline leftTimeTextGuide,
      @NonNull ImageView packImage, @NonNull Guideline rightGuide,
      @NonNull ConstraintLayout root, @NonNull TallSaleButton saleButton, @NonNull ImageView tick,
      @NonNull TextView timeText, @NonNull AdaptiveSizeTextView titleText,
      @NonNull Guideline topGuide, @NonNull Guideline topTextGuide,
      @NonNull Guideline topTimeTextGuide) {
    this.rootView = rootView;
    this.bottomTextGuide = bottomTextGuide;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.leftButtonGuide = leftButtonGuide;
    this.leftGuide = leftGuide;
    this.leftTimeTextGuide = leftTimeTextGuide;
    this.packImage = packImage;
    this.rightGuide = rightGuide;
    this.root = root;
    this.saleButton = saleButton;
    this.tick = tick;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topGuide = topGuide;
    this.topTextGuide = topTextGuide;
    this.topTimeTextGuide = topTimeTextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while addView does
    // the attaching. A null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_store_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBoosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Because the block exits at the first null, id always names the earliest missing view in this
    // order. For example, with tick and top_guide both absent, the break fires at tick and
    // top_guide is never checked. Each found view is cast to its variable's type on assignment, so
    // an id reused on a different widget class throws ClassCastException rather than reaching the
    // missing-id path.
    missingId: {
      id = R.id.bottom_text_guide;
      Guideline bottomTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextGuide == null) {
        break missingId;
      }

      id = R.id.image_left;
      Guideline imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      Guideline imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.left_button_guide;
      Guideline leftButtonGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonGuide == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.left_time_text_guide;
      Guideline leftTimeTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeTextGuide == null) {
        break missingId;
      }

      id = R.id.pack_image;
      ImageView packImage = ViewBindings.findChildViewById(rootView, id);
      if (packImage == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout's root is not a ConstraintLayout
      // this throws ClassCastException, after eight lookups have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sale_button;
      TallSaleButton saleButton = ViewBindings.findChildViewById(rootView, id);
      if (saleButton == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.top_text_guide;
      Guideline topTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (topTextGuide == null) {
        break missingId;
      }

      id = R.id.top_time_text_guide;
      Guideline topTimeTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (topTimeTextGuide == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root end up as the same
      // object.
      return new ItemStoreBoosterBinding((ConstraintLayout) rootView, bottomTextGuide, imageLeft,
          imageRight, leftButtonGuide, leftGuide, leftTimeTextGuide, packImage, rightGuide,
          root, saleButton, tick, timeText, titleText, topGuide, topTextGuide, topTimeTextGuide);
    }
    // Runs only after a break. id holds the failed lookup's id, and getResourceName renders it as
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
