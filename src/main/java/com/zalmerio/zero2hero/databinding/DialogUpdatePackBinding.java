/*
 * Gives typed handles to the views of the update pack dialog, from the character image and
 * scrolling content to the sale button and offer time text. inflate builds the tree from
 * R.layout.dialog_update_pack and passes it to bind. bind looks up every required view by id in a
 * fixed order and either returns a binding whose fields are all non-null or throws, naming the
 * first view not found. DialogUpdatePackWrapperBinding reuses bind on a nested view, so this class
 * also validates a subtree contained in another layout.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.CheckBoxOptionView;
import com.zalmerio.zero2hero.view.base.button.TallSaleButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

/**
 * Instances are built only through bind, since the private constructor leaves no other way to
 * create one.
 */
public final class DialogUpdatePackBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Unlike the stock exchange binding, there is no public field for it,
   * so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView character;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Guideline guidelineHBottomBack;

  @NonNull
  public final Guideline guidelineHButton;

  @NonNull
  public final Guideline guidelineHContent;

  @NonNull
  public final Guideline guidelineVChar;

  @NonNull
  public final Guideline guidelineVContent;

  @NonNull
  public final Guideline guidelineVDismissLeft;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftBack;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightBack;

  @NonNull
  public final TextView offerTime;

  @NonNull
  public final CheckBoxOptionView optionView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View packBackground;

  @NonNull
  public final TallSaleButton saleButton;

  /**
   * scrollContentLayout and contentLayout are each looked up from the root; bind does not check
   * that one sits inside the other.
   */
  @NonNull
  public final ScrollView scrollContentLayout;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * Stores references only, relying on bind to have rejected nulls first.
   */
  private DialogUpdatePackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView character,
      @NonNull LinearLayout contentLayout, @NonNull ImageView dismiss,
      @NonNull Guideline guidelineHBottomBack, @NonNull Guideline guidelineHButton,
      @NonNull Guideline guidelineHContent, @NonNull Guideline guidelineVChar,
      @NonNull Guideline guidelineVContent, @NonNull Guideline guidelineVDismissLeft,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVLeftBack,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightBack,
      @NonNull TextView offerTime, @NonNull CheckBoxOptionView optionView,
      @NonNull View packBackground, @NonNull TallSaleButton saleButton,
      @NonNull ScrollView scrollContentLayout, @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.character = character;
    this.contentLayout = contentLayout;
    this.dismiss = dismiss;
    this.guidelineHBottomBack = guidelineHBottomBack;
    this.guidelineHButton = guidelineHButton;
    this.guidelineHContent = guidelineHContent;
    this.guidelineVChar = guidelineVChar;
    this.guidelineVContent = guidelineVContent;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftBack = guidelineVLeftBack;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightBack = guidelineVRightBack;
    this.offerTime = offerTime;
    this.optionView = optionView;
    this.packBackground = packBackground;
    this.saleButton = saleButton;
    this.scrollContentLayout = scrollContentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params.
    // When attachment is requested, the addView below does it.
    View root = inflater.inflate(R.layout.dialog_update_pack, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the wrapper binding, rootView is the nested dialog_layout view. A missing
   * child then surfaces as this method's exception, naming the inner id rather than the wrapper's.
   */
  @NonNull
  public static DialogUpdatePackBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the error below name the right view, so a new
      // view needs its id assignment ahead of its lookup.
      id = R.id.character;
      ImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_back;
      Guideline guidelineHBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomBack == null) {
        break missingId;
      }

      id = R.id.guideline_h_button;
      Guideline guidelineHButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHButton == null) {
        break missingId;
      }

      id = R.id.guideline_h_content;
      Guideline guidelineHContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHContent == null) {
        break missingId;
      }

      id = R.id.guideline_v_char;
      Guideline guidelineVChar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVChar == null) {
        break missingId;
      }

      id = R.id.guideline_v_content;
      Guideline guidelineVContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVContent == null) {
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

      id = R.id.guideline_v_left_back;
      Guideline guidelineVLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftBack == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_back;
      Guideline guidelineVRightBack = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightBack == null) {
        break missingId;
      }

      id = R.id.offer_time;
      TextView offerTime = ViewBindings.findChildViewById(rootView, id);
      if (offerTime == null) {
        break missingId;
      }

      id = R.id.option_view;
      // A view with this id but another class passes the null check, then fails with
      // ClassCastException at this assignment, because the generic lookup result is cast to the
      // declared type.
      CheckBoxOptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.pack_background;
      View packBackground = ViewBindings.findChildViewById(rootView, id);
      if (packBackground == null) {
        break missingId;
      }

      id = R.id.sale_button;
      TallSaleButton saleButton = ViewBindings.findChildViewById(rootView, id);
      if (saleButton == null) {
        break missingId;
      }

      id = R.id.scroll_content_layout;
      ScrollView scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before a root of the wrong class would be.
      return new DialogUpdatePackBinding((ConstraintLayout) rootView, character, contentLayout,
          dismiss, guidelineHBottomBack, guidelineHButton, guidelineHContent, guidelineVChar,
          guidelineVContent, guidelineVDismissLeft, guidelineVLeft, guidelineVLeftBack,
          guidelineVRight, guidelineVRightBack, offerTime, optionView, packBackground, saleButton,
          scrollContentLayout, titleText);
    }
    // Example: if sale_button were missing, every earlier lookup succeeds and id holds
    // R.id.sale_button. The message then ends with its resource name, in package:id/sale_button
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
