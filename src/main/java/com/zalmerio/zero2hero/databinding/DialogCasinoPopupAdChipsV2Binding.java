/*
 * Gives typed access to the views of the dialog_casino_popup_ad_chips_v2 layout: a title text, a
 * watch button, a dismiss button, loading and progress images, and the guidelines that place them.
 * The inflate overloads build that layout and forward its root to bind. bind looks up each
 * required view by id, and only when all are found does it call the private constructor, which
 * stores them in final fields. getRoot then returns the root that was bound. Any absent view makes
 * bind throw, so callers never receive a binding with a missing member.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Implements ViewBinding, whose single method getRoot lets shared code read the root without
 * knowing this layout's members.
 */
public final class DialogCasinoPopupAdChipsV2Binding implements ViewBinding {
  /**
   * Not public; getRoot is its only reader, and it is the same object passed to bind after the
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is filled only by bind after a successful lookup under the
   * root, so it is non-null and fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageView adsLoadingIndicator;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as ImageButton because bind requests that type for the dismiss id; a layout change to
   * another view class would no longer match it.
   */
  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView imageBack;

  /**
   * The Guideline fields point at ConstraintLayout guidelines; bind requires them just like the
   * visible views, so removing one from the layout makes bind throw even though nothing draws it.
   */
  @NonNull
  public final Guideline innerBottomBottomGuide;

  @NonNull
  public final Guideline innerBottomLeftGuide;

  @NonNull
  public final Guideline innerBottomRightGuide;

  @NonNull
  public final Guideline innerBottomTopGuide;

  @NonNull
  public final Guideline innerCloseBottomGuide;

  @NonNull
  public final Guideline innerCloseLeftGuide;

  @NonNull
  public final Guideline innerTopTextBottomGuide;

  @NonNull
  public final Guideline innerTopTextLeftGuide;

  @NonNull
  public final Guideline innerTopTextRightGuide;

  @NonNull
  public final Guideline innerTopTextTopGuide;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final Guideline starGuide;

  @NonNull
  public final AttributedTextView titleText;

  @NonNull
  public final LeftIconButton watchButton;

  private DialogCasinoPopupAdChipsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adsLoadingIndicator, @NonNull ConstraintLayout contentView,
      @NonNull ImageButton dismiss, @NonNull Guideline endGuide, @NonNull ImageView imageBack,
      @NonNull Guideline innerBottomBottomGuide, @NonNull Guideline innerBottomLeftGuide,
      @NonNull Guideline innerBottomRightGuide, @NonNull Guideline innerBottomTopGuide,
      @NonNull Guideline innerCloseBottomGuide, @NonNull Guideline innerCloseLeftGuide,
      @NonNull Guideline innerTopTextBottomGuide, @NonNull Guideline innerTopTextLeftGuide,
      @NonNull Guideline innerTopTextRightGuide, @NonNull Guideline innerTopTextTopGuide,
      @NonNull ImageView progressImage, @NonNull Guideline starGuide,
      @NonNull AttributedTextView titleText, @NonNull LeftIconButton watchButton) {
    this.rootView = rootView;
    this.adsLoadingIndicator = adsLoadingIndicator;
    this.contentView = contentView;
    this.dismiss = dismiss;
    this.endGuide = endGuide;
    this.imageBack = imageBack;
    this.innerBottomBottomGuide = innerBottomBottomGuide;
    this.innerBottomLeftGuide = innerBottomLeftGuide;
    this.innerBottomRightGuide = innerBottomRightGuide;
    this.innerBottomTopGuide = innerBottomTopGuide;
    this.innerCloseBottomGuide = innerCloseBottomGuide;
    this.innerCloseLeftGuide = innerCloseLeftGuide;
    this.innerTopTextBottomGuide = innerTopTextBottomGuide;
    this.innerTopTextLeftGuide = innerTopTextLeftGuide;
    this.innerTopTextRightGuide = innerTopTextRightGuide;
    this.innerTopTextTopGuide = innerTopTextTopGuide;
    this.progressImage = progressImage;
    this.starGuide = starGuide;
    this.titleText = titleText;
    this.watchButton = watchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCasinoPopupAdChipsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root is returned detached and its
    // layout params are not built against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCasinoPopupAdChipsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent, when given, only supplies layout
    // params; attaching happens below through addView.
    View root = inflater.inflate(R.layout.dialog_casino_popup_ad_chips_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCasinoPopupAdChipsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call; id is
    // set before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.ads_loading_indicator;
      ImageView adsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // For example, if ads_loading_indicator and content_view are found but dismiss is absent,
      // the break here leaves id as R.id.dismiss and the remaining lookups never happen.
      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.inner_bottom_bottom_guide;
      Guideline innerBottomBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerBottomBottomGuide == null) {
        break missingId;
      }

      id = R.id.inner_bottom_left_guide;
      Guideline innerBottomLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerBottomLeftGuide == null) {
        break missingId;
      }

      id = R.id.inner_bottom_right_guide;
      Guideline innerBottomRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerBottomRightGuide == null) {
        break missingId;
      }

      id = R.id.inner_bottom_top_guide;
      Guideline innerBottomTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerBottomTopGuide == null) {
        break missingId;
      }

      id = R.id.inner_close_bottom_guide;
      Guideline innerCloseBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerCloseBottomGuide == null) {
        break missingId;
      }

      id = R.id.inner_close_left_guide;
      Guideline innerCloseLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerCloseLeftGuide == null) {
        break missingId;
      }

      id = R.id.inner_top_text_bottom_guide;
      Guideline innerTopTextBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerTopTextBottomGuide == null) {
        break missingId;
      }

      id = R.id.inner_top_text_left_guide;
      Guideline innerTopTextLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerTopTextLeftGuide == null) {
        break missingId;
      }

      id = R.id.inner_top_text_right_guide;
      Guideline innerTopTextRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerTopTextRightGuide == null) {
        break missingId;
      }

      id = R.id.inner_top_text_top_guide;
      Guideline innerTopTextTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerTopTextTopGuide == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.star_guide;
      Guideline starGuide = ViewBindings.findChildViewById(rootView, id);
      if (starGuide == null) {
        break missingId;
      }

      id = R.id.title_text;
      AttributedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.watch_button;
      LeftIconButton watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; casting the root requires the layout's top
      // element to be a ConstraintLayout and throws ClassCastException if it is not.
      return new DialogCasinoPopupAdChipsV2Binding((ConstraintLayout) rootView,
          adsLoadingIndicator, contentView, dismiss, endGuide, imageBack, innerBottomBottomGuide,
          innerBottomLeftGuide, innerBottomRightGuide, innerBottomTopGuide, innerCloseBottomGuide,
          innerCloseLeftGuide, innerTopTextBottomGuide, innerTopTextLeftGuide,
          innerTopTextRightGuide, innerTopTextTopGuide, progressImage, starGuide, titleText,
          watchButton);
    }
    // Converts the numeric id held in id into its resource name, giving a message that ends with
    // text such as id/dismiss instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout missing one required view ends in this exception, raised before any binding
    // object is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
