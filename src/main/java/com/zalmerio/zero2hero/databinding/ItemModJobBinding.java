/*
 * Binds the item_mod_job layout, a ConstraintLayout row with a text button, six guidelines, three
 * images and three adaptive text views. inflate builds the tree and gives its root to bind. bind
 * looks up each child below the root in a fixed order and exits at the first one missing. The root
 * is exposed twice, through getRoot and as itemRoot. All fields are final, so a binding stays tied
 * to the tree it was made from.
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

public final class ItemModJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton button;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHTop;

  /**
   * guidelineV0 through guidelineVRight draw nothing, but bind requires each of them.
   */
  @NonNull
  public final Guideline guidelineV0;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineVCenterLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final ImageView infoImage;

  /**
   * Same object as the private rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView modifierImage;

  @NonNull
  public final AdaptiveSizeTextView price;

  @NonNull
  public final AdaptiveSizeTextView subtitleView;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final AdaptiveSizeTextView title;

  private ItemModJobBinding(@NonNull ConstraintLayout rootView, @NonNull TextButton button,
      @NonNull Guideline guidelineHBottom, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineV0, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineVCenterLeft, @NonNull Guideline guidelineVRight,
      @NonNull ImageView infoImage, @NonNull ConstraintLayout itemRoot,
      @NonNull ImageView modifierImage, @NonNull AdaptiveSizeTextView price,
      @NonNull AdaptiveSizeTextView subtitleView, @NonNull ImageView tick,
      @NonNull AdaptiveSizeTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHTop = guidelineHTop;
    this.guidelineV0 = guidelineV0;
    this.guidelineV1 = guidelineV1;
    this.guidelineVCenterLeft = guidelineVCenterLeft;
    this.guidelineVRight = guidelineVRight;
    this.infoImage = infoImage;
    this.itemRoot = itemRoot;
    this.modifierImage = modifierImage;
    this.price = price;
    this.subtitleView = subtitleView;
    this.tick = tick;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root rather than parent, which bind needs. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mod_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // button is looked up first. If it and later views are absent, the message names button.
      id = R.id.button;
      // The result takes the assigned type, so a view with this id that is not a TextButton throws
      // ClassCastException instead of the missing-view message.
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_v_0;
      Guideline guidelineV0 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV0 == null) {
        break missingId;
      }

      id = R.id.guideline_v_1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v_center_left;
      Guideline guidelineVCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenterLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // The root is cast between the info_image and modifier_image lookups. A root that is not a
      // ConstraintLayout gets past the first eight checks and then throws ClassCastException
      // instead of the missing-view message.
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

      id = R.id.subtitle_view;
      AdaptiveSizeTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tick;
      // tick is an ImageView; the other two images are info_image and modifier_image.
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.title;
      AdaptiveSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeed. This cast repeats the one that
      // produced itemRoot.
      return new ItemModJobBinding((ConstraintLayout) rootView, button, guidelineHBottom,
          guidelineHTop, guidelineV0, guidelineV1, guidelineVCenterLeft, guidelineVRight, infoImage,
          itemRoot, modifierImage, price, subtitleView, tick, title);
    }
    // Example: with subtitle_view absent, the first ten lookups succeed, id holds
    // R.id.subtitle_view, and the message ends with package:id/subtitle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
