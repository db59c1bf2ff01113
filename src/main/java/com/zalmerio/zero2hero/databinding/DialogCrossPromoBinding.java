/*
 * Gives typed access to the views of the dialog_cross_promo layout, so callers use fields such as
 * promoActionButton instead of findViewById. The inflate overloads create the tree from that
 * layout and pass its root to bind. bind resolves twenty-four children by ID in a fixed sequence
 * and aborts with a NullPointerException naming the first ID it cannot find. Otherwise it builds
 * the binding through the private constructor. All references are set once, and getRoot hands back
 * the root ConstraintLayout of that tree.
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

/**
 * The binding never re-reads the tree after construction. A view later replaced by another view
 * with the same ID is therefore not seen through these fields.
 */
public final class DialogCrossPromoBinding implements ViewBinding {
  /**
   * Root view; private and reachable only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView character;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final AdaptiveSizeTextView crossIconText;

  @NonNull
  public final ImageView crossLogo;

  @NonNull
  public final ImageView dismiss;

  /**
   * The eleven Guideline fields are ConstraintLayout anchors with no drawing of their own; their
   * positions decide where the constrained views sit.
   */
  @NonNull
  public final Guideline guidelineHBack1;

  @NonNull
  public final Guideline guidelineHBack2;

  @NonNull
  public final Guideline guidelineHBack3;

  @NonNull
  public final Guideline guidelineHBottomBack;

  @NonNull
  public final Guideline guidelineVChar;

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
  public final Guideline guidelineVSubtitles;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this ID, and callers
   * can rely only on View methods.
   */
  @NonNull
  public final View packBackground;

  @NonNull
  public final TextButton promoActionButton;

  /**
   * The four subtitle fields are separate views, each looked up on its own. bind has no loop, so a
   * further subtitle needs its own field, constructor parameter, lookup and argument.
   */
  @NonNull
  public final AdaptiveSizeTextView subtitle1;

  @NonNull
  public final AdaptiveSizeTextView subtitle2;

  @NonNull
  public final AdaptiveSizeTextView subtitle3;

  @NonNull
  public final AdaptiveSizeTextView subtitle4;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * A distinct view of the same type as titleText. This class does not copy text or styling from
   * one to the other.
   */
  @NonNull
  public final AdaptiveSizeTextView titleTextShadow;

  /**
   * Called only from bind, with arguments in exactly this order. With eleven Guideline, seven
   * AdaptiveSizeTextView and four ImageView parameters, a swapped pair of one type compiles but
   * binds the wrong view to a field.
   */
  private DialogCrossPromoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView character,
      @NonNull ImageView crossIcon, @NonNull AdaptiveSizeTextView crossIconText,
      @NonNull ImageView crossLogo, @NonNull ImageView dismiss,
      @NonNull Guideline guidelineHBack1, @NonNull Guideline guidelineHBack2,
      @NonNull Guideline guidelineHBack3, @NonNull Guideline guidelineHBottomBack,
      @NonNull Guideline guidelineVChar, @NonNull Guideline guidelineVDismissLeft,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVLeftBack,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightBack,
      @NonNull Guideline guidelineVSubtitles, @NonNull View packBackground,
      @NonNull TextButton promoActionButton, @NonNull AdaptiveSizeTextView subtitle1,
      @NonNull AdaptiveSizeTextView subtitle2, @NonNull AdaptiveSizeTextView subtitle3,
      @NonNull AdaptiveSizeTextView subtitle4, @NonNull AdaptiveSizeTextView titleText,
      @NonNull AdaptiveSizeTextView titleTextShadow) {
    this.rootView = rootView;
    this.character = character;
    this.crossIcon = crossIcon;
    this.crossIconText = crossIconText;
    this.crossLogo = crossLogo;
    this.dismiss = dismiss;
    this.guidelineHBack1 = guidelineHBack1;
    this.guidelineHBack2 = guidelineHBack2;
    this.guidelineHBack3 = guidelineHBack3;
    this.guidelineHBottomBack = guidelineHBottomBack;
    this.guidelineVChar = guidelineVChar;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftBack = guidelineVLeftBack;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightBack = guidelineVRightBack;
    this.guidelineVSubtitles = guidelineVSubtitles;
    this.packBackground = packBackground;
    this.promoActionButton = promoActionButton;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.subtitle4 = subtitle4;
    this.titleText = titleText;
    this.titleTextShadow = titleTextShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static DialogCrossPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is returned detached and without layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrossPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent and still return the layout root itself. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_cross_promo, parent, false);
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrossPromoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path, with id still holding
    // the ID that was not found.
    missingId: {
      // The order of these lookups decides which ID is reported when more than one view is absent:
      // the earliest in this sequence wins.
      id = R.id.character;
      ImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.crossIconText;
      AdaptiveSizeTextView crossIconText = ViewBindings.findChildViewById(rootView, id);
      if (crossIconText == null) {
        break missingId;
      }

      id = R.id.crossLogo;
      ImageView crossLogo = ViewBindings.findChildViewById(rootView, id);
      if (crossLogo == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.guideline_h_back1;
      Guideline guidelineHBack1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBack1 == null) {
        break missingId;
      }

      id = R.id.guideline_h_back2;
      Guideline guidelineHBack2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBack2 == null) {
        break missingId;
      }

      id = R.id.guideline_h_back3;
      Guideline guidelineHBack3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBack3 == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_back;
      Guideline guidelineHBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomBack == null) {
        break missingId;
      }

      id = R.id.guideline_v_char;
      Guideline guidelineVChar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVChar == null) {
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

      id = R.id.guideline_v_subtitles;
      Guideline guidelineVSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVSubtitles == null) {
        break missingId;
      }

      id = R.id.packBackground;
      View packBackground = ViewBindings.findChildViewById(rootView, id);
      if (packBackground == null) {
        break missingId;
      }

      id = R.id.promoActionButton;
      TextButton promoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (promoActionButton == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      AdaptiveSizeTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      AdaptiveSizeTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      AdaptiveSizeTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.subtitle4;
      AdaptiveSizeTextView subtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle4 == null) {
        break missingId;
      }

      id = R.id.titleText;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTextShadow;
      AdaptiveSizeTextView titleTextShadow = ViewBindings.findChildViewById(rootView, id);
      if (titleTextShadow == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all twenty-four lookups succeeded.
      return new DialogCrossPromoBinding((ConstraintLayout) rootView, character, crossIcon,
          crossIconText, crossLogo, dismiss, guidelineHBack1, guidelineHBack2, guidelineHBack3,
          guidelineHBottomBack, guidelineVChar, guidelineVDismissLeft, guidelineVLeft,
          guidelineVLeftBack, guidelineVRight, guidelineVRightBack, guidelineVSubtitles,
          packBackground, promoActionButton, subtitle1, subtitle2, subtitle3, subtitle4, titleText,
          titleTextShadow);
    }
    // getResourceName gives the package:type/name form of the failing ID. For instance, a tree
    // without the dismiss view produces a message ending in id/dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
