/*
 * Gives typed access to the status_visual layout: a ConstraintLayout root and nineteen required
 * children, among them a CreditCardView, a PropertyView, three BaseImageButtons, an
 * AdaptiveSizeTextView, seven Guidelines and two Spaces. inflate builds the root from the layout
 * and hands it to bind. bind searches for each child by id in a fixed order and returns a binding
 * only if all nineteen exist. Otherwise it throws and names the first absent id. Callers use the
 * public final fields for the children and getRoot for the container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.CreditCardView;
import com.zalmerio.zero2hero.view.base.PropertyView;
import com.zalmerio.zero2hero.view.base.button.BaseImageButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class StatusVisualBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns the same object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView characterImageView;

  @NonNull
  public final CreditCardView creditCard;

  /**
   * Typed as plain View, so only View methods are available through this field and darkBackground2
   * without a cast.
   */
  @NonNull
  public final View darkBackground;

  @NonNull
  public final View darkBackground2;

  @NonNull
  public final ImageView darkBackgroundAngle;

  @NonNull
  public final BaseImageButton fbButton;

  /**
   * The seven Guideline fields are as mandatory as the visible views; a layout variant missing any
   * of them makes bind throw.
   */
  @NonNull
  public final Guideline guidelineV1l;

  @NonNull
  public final Guideline guidelineV1r;

  @NonNull
  public final Guideline guidelineV2l;

  @NonNull
  public final Guideline guidelineV2r;

  @NonNull
  public final Guideline guidelineV3l;

  @NonNull
  public final Guideline guidelineV3r;

  @NonNull
  public final Guideline guidelineVCard;

  @NonNull
  public final PropertyView propertyView;

  @NonNull
  public final BaseImageButton shareButton;

  @NonNull
  public final AdaptiveSizeTextView shareTitle;

  /**
   * Space views are required too, so removing either spacer from the layout breaks bind even
   * though nothing is drawn for it.
   */
  @NonNull
  public final Space spaceBig;

  @NonNull
  public final Space spaceSmall;

  @NonNull
  public final BaseImageButton vkButton;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private StatusVisualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterImageView, @NonNull CreditCardView creditCard,
      @NonNull View darkBackground, @NonNull View darkBackground2,
      @NonNull ImageView darkBackgroundAngle, @NonNull BaseImageButton fbButton,
      @NonNull Guideline guidelineV1l, @NonNull Guideline guidelineV1r,
      @NonNull Guideline guidelineV2l, @NonNull Guideline guidelineV2r,
      @NonNull Guideline guidelineV3l, @NonNull Guideline guidelineV3r,
      @NonNull Guideline guidelineVCard, @NonNull PropertyView propertyView,
      @NonNull BaseImageButton shareButton, @NonNull AdaptiveSizeTextView shareTitle,
      @NonNull Space spaceBig, @NonNull Space spaceSmall, @NonNull BaseImageButton vkButton) {
    this.rootView = rootView;
    this.characterImageView = characterImageView;
    this.creditCard = creditCard;
    this.darkBackground = darkBackground;
    this.darkBackground2 = darkBackground2;
    this.darkBackgroundAngle = darkBackgroundAngle;
    this.fbButton = fbButton;
    this.guidelineV1l = guidelineV1l;
    this.guidelineV1r = guidelineV1r;
    this.guidelineV2l = guidelineV2l;
    this.guidelineV2r = guidelineV2r;
    this.guidelineV3l = guidelineV3l;
    this.guidelineV3r = guidelineV3r;
    this.guidelineVCard = guidelineVCard;
    this.propertyView = propertyView;
    this.shareButton = shareButton;
    this.shareTitle = shareTitle;
    this.spaceBig = spaceBig;
    this.spaceSmall = spaceSmall;
    this.vkButton = vkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusVisualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches separately, because inflating with true would
    // return the parent and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.status_visual, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusVisualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching. A break therefore leaves id pointing at the failed
    // view, and because the checks run in this order only the first absent view is reported.
    missingId: {
      id = R.id.characterImageView;
      ImageView characterImageView = ViewBindings.findChildViewById(rootView, id);
      if (characterImageView == null) {
        break missingId;
      }

      id = R.id.creditCard;
      CreditCardView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      // Both dark background ids are looked up as plain View, so any view type with these ids
      // passes the check.
      id = R.id.dark_background;
      View darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.dark_background_2;
      View darkBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground2 == null) {
        break missingId;
      }

      id = R.id.dark_background_angle;
      ImageView darkBackgroundAngle = ViewBindings.findChildViewById(rootView, id);
      if (darkBackgroundAngle == null) {
        break missingId;
      }

      // The three buttons, fbButton, shareButton and vkButton, are found by separate ids. A layout
      // with only some of them fails at the first one missing in this order.
      id = R.id.fbButton;
      BaseImageButton fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child. If guideline_v_2l is the only one absent,
      // the checks pass through guideline_v_1r and break here.
      id = R.id.guideline_v_1l;
      Guideline guidelineV1l = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1l == null) {
        break missingId;
      }

      id = R.id.guideline_v_1r;
      Guideline guidelineV1r = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1r == null) {
        break missingId;
      }

      id = R.id.guideline_v_2l;
      Guideline guidelineV2l = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2l == null) {
        break missingId;
      }

      id = R.id.guideline_v_2r;
      Guideline guidelineV2r = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2r == null) {
        break missingId;
      }

      id = R.id.guideline_v_3l;
      Guideline guidelineV3l = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV3l == null) {
        break missingId;
      }

      id = R.id.guideline_v_3r;
      Guideline guidelineV3r = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV3r == null) {
        break missingId;
      }

      id = R.id.guideline_v_card;
      Guideline guidelineVCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCard == null) {
        break missingId;
      }

      // The found view must be a PropertyView. A view of another type under this id fails when the
      // result is assigned, not with the missing-view error below.
      id = R.id.propertyView;
      PropertyView propertyView = ViewBindings.findChildViewById(rootView, id);
      if (propertyView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      BaseImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_title;
      AdaptiveSizeTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.space_big;
      Space spaceBig = ViewBindings.findChildViewById(rootView, id);
      if (spaceBig == null) {
        break missingId;
      }

      id = R.id.space_small;
      Space spaceSmall = ViewBindings.findChildViewById(rootView, id);
      if (spaceSmall == null) {
        break missingId;
      }

      id = R.id.vkButton;
      BaseImageButton vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout,
      // after all nineteen lookups have already succeeded.
      return new StatusVisualBinding((ConstraintLayout) rootView, characterImageView, creditCard,
          darkBackground, darkBackground2, darkBackgroundAngle, fbButton, guidelineV1l, guidelineV1r,
          guidelineV2l, guidelineV2r, guidelineV3l, guidelineV3r, guidelineVCard, propertyView,
          shareButton, shareTitle, spaceBig, spaceSmall, vkButton);
    }
    // Reached only by a break. If space_small is the first id absent, the message ends with its
    // full resource name in package:id/space_small form; an id unknown to Resources would make
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
