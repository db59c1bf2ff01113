/*
 * Wraps the views of the dialog_action_avent layout in one object whose public final fields give
 * typed access to its children. These are the background and character images, the bubble, the
 * title and message texts, three variant buttons with their containers, the finish button, the
 * processing and result panels, and a set of guidelines. Either inflate overload builds the tree
 * and passes it to bind. bind looks up each of the 27 required children in a fixed order and
 * throws on the first absent one, so every field of a returned instance is set. Callers then read
 * or change these views directly; the binding holds no state beyond the views themselves.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class DialogActionAventBinding implements ViewBinding {
  /**
   * The inflated root, reached only through getRoot, which hands it out already typed as a
   * ConstraintLayout so callers need no further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final AppCompatTextView bubbleText;

  @NonNull
  public final ImageView characterImage;

  @NonNull
  public final TextButton finishButton;

  @NonNull
  public final ConstraintLayout finishButtonRoot;

  @NonNull
  public final LinearLayout finishButtons;

  /**
   * innerBottom, innerLeft, innerMid, innerRight, innerTop, leftGuide and rightGuide are Guideline
   * views, which only position other views. bind still requires each one, so removing any
   * guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline innerBottom;

  @NonNull
  public final Guideline innerLeft;

  @NonNull
  public final Guideline innerMid;

  @NonNull
  public final Guideline innerRight;

  @NonNull
  public final Guideline innerTop;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AttributedTextView messageText;

  @NonNull
  public final ConstraintLayout processingView;

  @NonNull
  public final AttributedTextView resultChangesText;

  @NonNull
  public final AttributedTextView resultMessageText;

  @NonNull
  public final ConstraintLayout resultRoot;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView titleText;

  /**
   * Each variant button is bound together with its own ConstraintLayout container, and both are
   * required. The same holds for finishButton and finishButtonRoot.
   */
  @NonNull
  public final LeftIconButton variantButton1;

  @NonNull
  public final ConstraintLayout variantButton1Root;

  @NonNull
  public final LeftIconButton variantButton2;

  @NonNull
  public final ConstraintLayout variantButton2Root;

  @NonNull
  public final LeftIconButton variantButton3;

  @NonNull
  public final ConstraintLayout variantButton3Root;

  @NonNull
  public final LinearLayout variants;

  /**
   * The parameter order must match the call at the end of bind. Many parameters share a type, such
   * as the seven Guidelines or the ConstraintLayouts, so a swapped pair would still compile but
   * wire the wrong view to a field.
   */
  private DialogActionAventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout bubble,
      @NonNull AppCompatTextView bubbleText, @NonNull ImageView characterImage,
      @NonNull TextButton finishButton, @NonNull ConstraintLayout finishButtonRoot,
      @NonNull LinearLayout finishButtons, @NonNull Guideline innerBottom,
      @NonNull Guideline innerLeft, @NonNull Guideline innerMid, @NonNull Guideline innerRight,
      @NonNull Guideline innerTop, @NonNull Guideline leftGuide,
      @NonNull AttributedTextView messageText, @NonNull ConstraintLayout processingView,
      @NonNull AttributedTextView resultChangesText,
      @NonNull AttributedTextView resultMessageText, @NonNull ConstraintLayout resultRoot,
      @NonNull Guideline rightGuide, @NonNull TextView titleText,
      @NonNull LeftIconButton variantButton1, @NonNull ConstraintLayout variantButton1Root,
      @NonNull LeftIconButton variantButton2, @NonNull ConstraintLayout variantButton2Root,
      @NonNull LeftIconButton variantButton3, @NonNull ConstraintLayout variantButton3Root,
      @NonNull LinearLayout variants) {
    this.rootView = rootView;
    this.background = background;
    this.bubble = bubble;
    this.bubbleText = bubbleText;
    this.characterImage = characterImage;
    this.finishButton = finishButton;
    this.finishButtonRoot = finishButtonRoot;
    this.finishButtons = finishButtons;
    this.innerBottom = innerBottom;
    this.innerLeft = innerLeft;
    this.innerMid = innerMid;
    this.innerRight = innerRight;
    this.innerTop = innerTop;
    this.leftGuide = leftGuide;
    this.messageText = messageText;
    this.processingView = processingView;
    this.resultChangesText = resultChangesText;
    this.resultMessageText = resultMessageText;
    this.resultRoot = resultRoot;
    this.rightGuide = rightGuide;
    this.titleText = titleText;
    this.variantButton1 = variantButton1;
    this.variantButton1Root = variantButton1Root;
    this.variantButton2 = variantButton2;
    this.variantButton2Root = variantButton2Root;
    this.variantButton3 = variantButton3;
    this.variantButton3Root = variantButton3Root;
    this.variants = variants;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, which is safe because
   * bind cast the root before building the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionAventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against. Callers that depend on the root's size or margins should pass a parent through the
    // three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionAventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is not attached by the inflater
    // itself.
    View root = inflater.inflate(R.layout.dialog_action_avent, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionAventBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Every lookup writes its id to id before searching. A break therefore leaves the block with
    // id naming the first child that was not found, and the code after the block reports it.
    // Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.background;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A child that has this id but a different view class throws ClassCastException
      // here rather than breaking out to the missing-id report.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      AppCompatTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.character_image;
      ImageView characterImage = ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.finish_button;
      TextButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finish_button_root;
      ConstraintLayout finishButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (finishButtonRoot == null) {
        break missingId;
      }

      id = R.id.finish_buttons;
      LinearLayout finishButtons = ViewBindings.findChildViewById(rootView, id);
      if (finishButtons == null) {
        break missingId;
      }

      id = R.id.inner_bottom;
      Guideline innerBottom = ViewBindings.findChildViewById(rootView, id);
      if (innerBottom == null) {
        break missingId;
      }

      id = R.id.inner_left;
      Guideline innerLeft = ViewBindings.findChildViewById(rootView, id);
      if (innerLeft == null) {
        break missingId;
      }

      id = R.id.inner_mid;
      Guideline innerMid = ViewBindings.findChildViewById(rootView, id);
      if (innerMid == null) {
        break missingId;
      }

      id = R.id.inner_right;
      Guideline innerRight = ViewBindings.findChildViewById(rootView, id);
      if (innerRight == null) {
        break missingId;
      }

      id = R.id.inner_top;
      Guideline innerTop = ViewBindings.findChildViewById(rootView, id);
      if (innerTop == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.message_text;
      AttributedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.processing_view;
      ConstraintLayout processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.result_changes_text;
      AttributedTextView resultChangesText = ViewBindings.findChildViewById(rootView, id);
      if (resultChangesText == null) {
        break missingId;
      }

      id = R.id.result_message_text;
      AttributedTextView resultMessageText = ViewBindings.findChildViewById(rootView, id);
      if (resultMessageText == null) {
        break missingId;
      }

      id = R.id.result_root;
      ConstraintLayout resultRoot = ViewBindings.findChildViewById(rootView, id);
      if (resultRoot == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.title_text;
      // Declared as plain TextView, so any TextView subclass placed under title_text is accepted.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.variant_button_1;
      LeftIconButton variantButton1 = ViewBindings.findChildViewById(rootView, id);
      if (variantButton1 == null) {
        break missingId;
      }

      id = R.id.variant_button_1_root;
      ConstraintLayout variantButton1Root = ViewBindings.findChildViewById(rootView, id);
      if (variantButton1Root == null) {
        break missingId;
      }

      id = R.id.variant_button_2;
      LeftIconButton variantButton2 = ViewBindings.findChildViewById(rootView, id);
      if (variantButton2 == null) {
        break missingId;
      }

      id = R.id.variant_button_2_root;
      ConstraintLayout variantButton2Root = ViewBindings.findChildViewById(rootView, id);
      if (variantButton2Root == null) {
        break missingId;
      }

      id = R.id.variant_button_3;
      LeftIconButton variantButton3 = ViewBindings.findChildViewById(rootView, id);
      if (variantButton3 == null) {
        break missingId;
      }

      id = R.id.variant_button_3_root;
      ConstraintLayout variantButton3Root = ViewBindings.findChildViewById(rootView, id);
      if (variantButton3Root == null) {
        break missingId;
      }

      id = R.id.variants;
      LinearLayout variants = ViewBindings.findChildViewById(rootView, id);
      if (variants == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The root must itself be a ConstraintLayout or
      // this cast throws ClassCastException, and the arguments follow the constructor's parameter
      // order exactly.
      return new DialogActionAventBinding((ConstraintLayout) rootView, background, bubble,
          bubbleText, characterImage, finishButton, finishButtonRoot, finishButtons, innerBottom,
          innerLeft, innerMid, innerRight, innerTop, leftGuide, messageText, processingView,
          resultChangesText, resultMessageText, resultRoot, rightGuide, titleText, variantButton1,
          variantButton1Root, variantButton2, variantButton2Root, variantButton3, variantButton3Root,
          variants);
    }
    // Resolves the id left by the last break into its package:type/entry resource name, so the
    // exception names the first missing child, for example the bubble_text entry when bubble_text
    // is the first child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
