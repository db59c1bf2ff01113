/*
 * Binds the item_mod_tiny layout: a button, images, two text views and six guidelines, held beside
 * the ConstraintLayout root. Both inflate overloads produce the root view and pass it to bind.
 * bind checks the child ids one by one and throws, naming the first absent id, or else builds the
 * binding through the private constructor. itemRoot is the root itself cast to ConstraintLayout,
 * not a looked-up child.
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

public final class ItemModTinyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton button;

  @NonNull
  public final ImageView christmasBackground;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHTop;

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
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView modifierImage;

  @NonNull
  public final AdaptiveSizeTextView price;

  @NonNull
  public final AdaptiveSizeTextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded; the root arrives twice, as
   * rootView and as itemRoot.
   */
  private ItemModTinyBinding(@NonNull ConstraintLayout rootView, @NonNull TextButton button,
      @NonNull ImageView christmasBackground, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHTop, @NonNull Guideline guidelineV0,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineVCenterLeft,
      @NonNull Guideline guidelineVRight, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView modifierImage,
      @NonNull AdaptiveSizeTextView price, @NonNull AdaptiveSizeTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.christmasBackground = christmasBackground;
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
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModTinyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes get no container params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModTinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_mod_tiny, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModTinyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field-name order; with christmas_background and title both absent, the
      // message names christmas_background because its check comes first.
      id = R.id.button;
      // The generic return is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException rather than the missing-view message.
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.christmas_background;
      ImageView christmasBackground = ViewBindings.findChildViewById(rootView, id);
      if (christmasBackground == null) {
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

      // Cast between the info_image and modifier_image checks: a root that is not a
      // ConstraintLayout fails here before the last three ids are looked up.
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

      id = R.id.title;
      AdaptiveSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when every lookup found its view, so no argument is null.
      return new ItemModTinyBinding((ConstraintLayout) rootView, button, christmasBackground,
          guidelineHBottom, guidelineHTop, guidelineV0, guidelineV1, guidelineVCenterLeft,
          guidelineVRight, infoImage, itemRoot, modifierImage, price, title);
    }
    // Gives e.g. "com.zalmerio.zero2hero:id/price" instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
