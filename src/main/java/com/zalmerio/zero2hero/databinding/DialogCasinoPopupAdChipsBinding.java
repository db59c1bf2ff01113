/*
 * Holds typed references to the views of the dialog_casino_popup_ad_chips layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up every required child by id and hands them, with the root,
 * to the private constructor. All fields are final and set once, and getRoot returns the same root
 * that bind received. A binding exists only when every listed view was found; otherwise bind
 * throws and no object is made.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * Implements ViewBinding so generic code can reach the root through getRoot; nothing here adds
 * that root to a window, so showing it is the caller's job unless inflate attached it.
 */
public final class DialogCasinoPopupAdChipsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the exact view given to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a descendant of the root found by its id in bind; because bind
   * throws before construction when any lookup returns null, none of them is null in a built
   * binding.
   */
  @NonNull
  public final ImageView bubbleBack;

  @NonNull
  public final ConstraintLayout bubbleRoot;

  @NonNull
  public final AttributedTextView bubbleText;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final Guideline innerBottomGuide;

  @NonNull
  public final Guideline innerButtonTopGuide;

  @NonNull
  public final Guideline innerLeftBubbleGuide;

  @NonNull
  public final Guideline innerLeftButtonGuide;

  @NonNull
  public final Guideline innerRightGuide;

  @NonNull
  public final Guideline innerTopGuide;

  @NonNull
  public final Guideline outerTopGuide;

  @NonNull
  public final LeftIconButton rightButton;

  @NonNull
  public final ConstraintLayout rightButtonRoot;

  @NonNull
  public final Guideline starGuide;

  private DialogCasinoPopupAdChipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubbleBack, @NonNull ConstraintLayout bubbleRoot,
      @NonNull AttributedTextView bubbleText, @NonNull LinearLayout buttonsRoot,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout contentView,
      @NonNull Guideline endGuide, @NonNull ImageView imageBack, @NonNull Guideline innerBottomGuide,
      @NonNull Guideline innerButtonTopGuide, @NonNull Guideline innerLeftBubbleGuide,
      @NonNull Guideline innerLeftButtonGuide, @NonNull Guideline innerRightGuide,
      @NonNull Guideline innerTopGuide, @NonNull Guideline outerTopGuide,
      @NonNull LeftIconButton rightButton, @NonNull ConstraintLayout rightButtonRoot,
      @NonNull Guideline starGuide) {
    this.rootView = rootView;
    this.bubbleBack = bubbleBack;
    this.bubbleRoot = bubbleRoot;
    this.bubbleText = bubbleText;
    this.buttonsRoot = buttonsRoot;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.endGuide = endGuide;
    this.imageBack = imageBack;
    this.innerBottomGuide = innerBottomGuide;
    this.innerButtonTopGuide = innerButtonTopGuide;
    this.innerLeftBubbleGuide = innerLeftBubbleGuide;
    this.innerLeftButtonGuide = innerLeftButtonGuide;
    this.innerRightGuide = innerRightGuide;
    this.innerTopGuide = innerTopGuide;
    this.outerTopGuide = outerTopGuide;
    this.rightButton = rightButton;
    this.rightButtonRoot = rightButtonRoot;
    this.starGuide = starGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCasinoPopupAdChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
    // build layout params from, and the caller must add the root somewhere to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCasinoPopupAdChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so the parent only supplies layout params for
    // the root; the addView below does the attaching, and bind then runs on the root in both
    // cases.
    View root = inflater.inflate(R.layout.dialog_casino_popup_ad_chips, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCasinoPopupAdChipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump past the return; id still holds the id of that
    // lookup, so the error names the first missing view in the order checked here.
    missingId: {
      id = R.id.bubble_back;
      ImageView bubbleBack = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBack == null) {
        break missingId;
      }

      // For example, if bubble_back is found but bubble_root is absent, the break here leaves id
      // equal to R.id.bubble_root and none of the later lookups run.
      id = R.id.bubble_root;
      ConstraintLayout bubbleRoot = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRoot == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      AttributedTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.inner_bottom_guide;
      Guideline innerBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerBottomGuide == null) {
        break missingId;
      }

      id = R.id.inner_button_top_guide;
      Guideline innerButtonTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerButtonTopGuide == null) {
        break missingId;
      }

      id = R.id.inner_left_bubble_guide;
      Guideline innerLeftBubbleGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerLeftBubbleGuide == null) {
        break missingId;
      }

      id = R.id.inner_left_button_guide;
      Guideline innerLeftButtonGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerLeftButtonGuide == null) {
        break missingId;
      }

      id = R.id.inner_right_guide;
      Guideline innerRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerRightGuide == null) {
        break missingId;
      }

      id = R.id.inner_top_guide;
      Guideline innerTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (innerTopGuide == null) {
        break missingId;
      }

      id = R.id.outer_top_guide;
      Guideline outerTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (outerTopGuide == null) {
        break missingId;
      }

      id = R.id.right_button;
      LeftIconButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_root;
      ConstraintLayout rightButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonRoot == null) {
        break missingId;
      }

      id = R.id.star_guide;
      Guideline starGuide = ViewBindings.findChildViewById(rootView, id);
      if (starGuide == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogCasinoPopupAdChipsBinding((ConstraintLayout) rootView, bubbleBack,
          bubbleRoot, bubbleText, buttonsRoot, closeButton, contentView, endGuide, imageBack,
          innerBottomGuide, innerButtonTopGuide, innerLeftBubbleGuide, innerLeftButtonGuide,
          innerRightGuide, innerTopGuide, outerTopGuide, rightButton, rightButtonRoot, starGuide);
    }
    // getResourceName turns the saved numeric id into its readable resource name, so the message
    // ends with text such as id/bubble_root rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a tree lacking any required view always ends here
    // with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
