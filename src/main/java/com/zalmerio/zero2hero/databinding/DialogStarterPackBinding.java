/*
 * Binds the starter pack dialog layout to typed fields, one per required child view. inflate
 * builds R.layout.dialog_starter_pack and passes the root to bind. bind looks up twenty-six
 * children by id in a fixed order and constructs the binding only when all are present; otherwise
 * it throws naming the first id not found. The root must be a ConstraintLayout, since bind casts
 * it. The starter pack wrapper also builds this binding from its included layout, so a change to
 * the required ids affects both.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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
 * The fields cover text views, images, eight guidelines, one option view and one sale button. Each
 * is final and is set only by the private constructor.
 */
public final class DialogStarterPackBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot. When this binding is built by the wrapper, this
   * is the view found under dialog_layout, not the wrapper's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView character;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final AdaptiveSizeTextView elixirTextLeft;

  @NonNull
  public final AdaptiveSizeTextView elixirTextRight;

  @NonNull
  public final AdaptiveSizeTextView elixirTitleText;

  /**
   * getText and getTitleText are view fields whose names happen to begin with get. They are not
   * accessor methods and are read as fields, for example binding.getText.
   */
  @NonNull
  public final AdaptiveSizeTextView getText;

  @NonNull
  public final AdaptiveSizeTextView getTitleText;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineVChar;

  @NonNull
  public final Guideline guidelineVColumn;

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
  public final ImageView imageView;

  /**
   * offerTime is typed as a plain TextView, unlike the AdaptiveSizeTextView labels around it. This
   * field type and the lookup in bind must change together with the layout.
   */
  @NonNull
  public final TextView offerTime;

  @NonNull
  public final CheckBoxOptionView optionView;

  @NonNull
  public final AdaptiveSizeTextView salaryTextLeft;

  @NonNull
  public final AdaptiveSizeTextView salaryTextRight;

  @NonNull
  public final AdaptiveSizeTextView salaryTitleText;

  @NonNull
  public final TallSaleButton saleButton;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final ImageView separator2;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * Private, so only bind creates instances. Arguments must stay in the same order as the call in
   * bind, because swapping two parameters of the same type would compile and attach the wrong
   * view.
   */
  private DialogStarterPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView character, @NonNull ImageView dismiss,
      @NonNull AdaptiveSizeTextView elixirTextLeft, @NonNull AdaptiveSizeTextView elixirTextRight,
      @NonNull AdaptiveSizeTextView elixirTitleText, @NonNull AdaptiveSizeTextView getText,
      @NonNull AdaptiveSizeTextView getTitleText, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineVChar, @NonNull Guideline guidelineVColumn,
      @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVLeftBack, @NonNull Guideline guidelineVRight,
      @NonNull Guideline guidelineVRightBack, @NonNull ImageView imageView,
      @NonNull TextView offerTime, @NonNull CheckBoxOptionView optionView,
      @NonNull AdaptiveSizeTextView salaryTextLeft, @NonNull AdaptiveSizeTextView salaryTextRight,
      @NonNull AdaptiveSizeTextView salaryTitleText, @NonNull TallSaleButton saleButton,
      @NonNull ImageView separator, @NonNull ImageView separator2,
      @NonNull AdaptiveSizeTextView titleText) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.character = character;
    this.dismiss = dismiss;
    this.elixirTextLeft = elixirTextLeft;
    this.elixirTextRight = elixirTextRight;
    this.elixirTitleText = elixirTitleText;
    this.getText = getText;
    this.getTitleText = getTitleText;
    this.guidelineHTop = guidelineHTop;
    this.guidelineVChar = guidelineVChar;
    this.guidelineVColumn = guidelineVColumn;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftBack = guidelineVLeftBack;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightBack = guidelineVRightBack;
    this.imageView = imageView;
    this.offerTime = offerTime;
    this.optionView = optionView;
    this.salaryTextLeft = salaryTextLeft;
    this.salaryTextRight = salaryTextRight;
    this.salaryTitleText = salaryTitleText;
    this.saleButton = saleButton;
    this.separator = separator;
    this.separator2 = separator2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no container layout
   * parameters.
   */
  @NonNull
  public static DialogStarterPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarterPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself and attaching is done
    // afterwards. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_starter_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout. The wrapper calls this with
   * the view it found under dialog_layout, so that view must be the included layout's root.
   */
  @NonNull
  public static DialogStarterPackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order below. For example, if bottom_space and character exist but
      // dismiss does not, the block exits with id equal to R.id.dismiss and no later lookup runs.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.character;
      ImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.elixir_text_left;
      AdaptiveSizeTextView elixirTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (elixirTextLeft == null) {
        break missingId;
      }

      id = R.id.elixir_text_right;
      AdaptiveSizeTextView elixirTextRight = ViewBindings.findChildViewById(rootView, id);
      if (elixirTextRight == null) {
        break missingId;
      }

      id = R.id.elixir_title_text;
      AdaptiveSizeTextView elixirTitleText = ViewBindings.findChildViewById(rootView, id);
      if (elixirTitleText == null) {
        break missingId;
      }

      id = R.id.get_text;
      AdaptiveSizeTextView getText = ViewBindings.findChildViewById(rootView, id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.get_title_text;
      AdaptiveSizeTextView getTitleText = ViewBindings.findChildViewById(rootView, id);
      if (getTitleText == null) {
        break missingId;
      }

      // Guidelines are required like visible views, so dropping any one of the eight from the
      // layout makes bind throw.
      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_v_char;
      Guideline guidelineVChar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVChar == null) {
        break missingId;
      }

      id = R.id.guideline_v_column;
      Guideline guidelineVColumn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVColumn == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.offer_time;
      TextView offerTime = ViewBindings.findChildViewById(rootView, id);
      if (offerTime == null) {
        break missingId;
      }

      // findChildViewById returns the found view through an unchecked cast. A layout entry of an
      // incompatible class therefore fails with ClassCastException at this assignment, rather than
      // taking the missing-id path.
      id = R.id.option_view;
      CheckBoxOptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.salary_text_left;
      AdaptiveSizeTextView salaryTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (salaryTextLeft == null) {
        break missingId;
      }

      id = R.id.salary_text_right;
      AdaptiveSizeTextView salaryTextRight = ViewBindings.findChildViewById(rootView, id);
      if (salaryTextRight == null) {
        break missingId;
      }

      id = R.id.salary_title_text;
      AdaptiveSizeTextView salaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitleText == null) {
        break missingId;
      }

      id = R.id.sale_button;
      TallSaleButton saleButton = ViewBindings.findChildViewById(rootView, id);
      if (saleButton == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      ImageView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded, so every @NonNull field holds a view
      // on every instance.
      return new DialogStarterPackBinding((ConstraintLayout) rootView, bottomSpace, character,
          dismiss, elixirTextLeft, elixirTextRight, elixirTitleText, getText, getTitleText,
          guidelineHTop, guidelineVChar, guidelineVColumn, guidelineVDismissLeft, guidelineVLeft,
          guidelineVLeftBack, guidelineVRight, guidelineVRightBack, imageView, offerTime,
          optionView, salaryTextLeft, salaryTextRight, salaryTitleText, saleButton, separator,
          separator2, titleText);
    }
    // getResourceName gives the full package:type/entry name for the id left by the break, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning null. When bind is called from the wrapper, this
    // exception passes out through the wrapper's bind and carries this layout's child id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
