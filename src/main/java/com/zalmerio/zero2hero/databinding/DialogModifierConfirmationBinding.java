/*
 * Inflates and binds the modifier confirmation dialog layout, holding typed references to its
 * buttons, texts, images, space and guidelines so callers avoid repeated lookups. Each inflate
 * overload creates the view and hands it to bind. bind walks the required IDs one by one and
 * throws at the first missing one; otherwise it passes every view to the private constructor.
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
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Final, with a private constructor, so instances come only from bind or the two inflate
 * overloads.
 */
public final class DialogModifierConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextButton acceptButton;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextButton cancelButton;

  /**
   * bind assigns whatever view carries cool_down_text to this field, so the layout must use
   * AttributedTextView there, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final AttributedTextView coolDownText;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineVDismissLeft;

  @NonNull
  public final Guideline guidelineVImage;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftCenter;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightCenter;

  @NonNull
  public final Guideline guidelineVText;

  @NonNull
  public final ImageView icon;

  /**
   * Found under the ID imageView, separate from icon and modifierValueImage; each one is a
   * required child.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView modifierValueImage;

  @NonNull
  public final AdaptiveSizeTextView modifierValueText;

  /**
   * Not a child lookup: bind fills it with the root cast to ConstraintLayout, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributedTextView subtitleText;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * All arguments come from bind after its null checks, so every field is non-null once the
   * constructor runs.
   */
  private DialogModifierConfirmationBinding(@NonNull ConstraintLayout root,
      @NonNull TextButton acceptButton, @NonNull Space bottomSpace,
      @NonNull TextButton cancelButton, @NonNull AttributedTextView coolDownText,
      @NonNull ImageView dismiss, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHTop, @NonNull Guideline guidelineVDismissLeft,
      @NonNull Guideline guidelineVImage, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVLeftCenter, @NonNull Guideline guidelineVRight,
      @NonNull Guideline guidelineVRightCenter, @NonNull Guideline guidelineVText,
      @NonNull ImageView icon, @NonNull ImageView imageView, @NonNull ImageView modifierValueImage,
      @NonNull AdaptiveSizeTextView modifierValueText, @NonNull ConstraintLayout rootView,
      @NonNull AttributedTextView subtitleText, @NonNull AdaptiveSizeTextView titleText) {
    this.root = root;
    this.acceptButton = acceptButton;
    this.bottomSpace = bottomSpace;
    this.cancelButton = cancelButton;
    this.coolDownText = coolDownText;
    this.dismiss = dismiss;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHTop = guidelineHTop;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVImage = guidelineVImage;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftCenter = guidelineVLeftCenter;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCenter = guidelineVRightCenter;
    this.guidelineVText = guidelineVText;
    this.icon = icon;
    this.imageView = imageView;
    this.modifierValueImage = modifierValueImage;
    this.modifierValueText = modifierValueText;
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogModifierConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root's layout attributes have
    // no parent to apply them until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifierConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag only governs the explicit addView below, and parent
    // must be non-null when it is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_modifier_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a failed lookup throws with the view already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogModifierConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a full pass
    // reaches the constructor; lookups run in alphabetical order of ID name.
    missingId: {
      id = R.id.accept_button;
      // findChildViewById takes its result type from the assignment, so a view of another class
      // under this ID throws ClassCastException here instead of the missing-ID error.
      TextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cool_down_text;
      AttributedTextView coolDownText = ViewBindings.findChildViewById(rootView, id);
      if (coolDownText == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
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

      id = R.id.guideline_v_dismiss_left;
      Guideline guidelineVDismissLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVDismissLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_image;
      Guideline guidelineVImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVImage == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_center;
      Guideline guidelineVLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftCenter == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_center;
      Guideline guidelineVRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightCenter == null) {
        break missingId;
      }

      id = R.id.guideline_v_text;
      Guideline guidelineVText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.modifier_value_image;
      ImageView modifierValueImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierValueImage == null) {
        break missingId;
      }

      id = R.id.modifier_value_text;
      AdaptiveSizeTextView modifierValueText = ViewBindings.findChildViewById(rootView, id);
      if (modifierValueText == null) {
        break missingId;
      }

      // The root itself fills the public rootView field; this cast needs no null check, since
      // rootView is the method's non-null parameter.
      ConstraintLayout root_ = (ConstraintLayout) rootView;

      id = R.id.subtitle_text;
      AttributedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        // title_text is the last check; getting past it means every required view was found.
        break missingId;
      }

      // root and root_ are the same ConstraintLayout, filling both the private root field and the
      // public rootView field.
      return new DialogModifierConfirmationBinding((ConstraintLayout) rootView, acceptButton,
          bottomSpace, cancelButton, coolDownText, dismiss, guidelineHBottom, guidelineHTop,
          guidelineVDismissLeft, guidelineVImage, guidelineVLeft, guidelineVLeftCenter,
          guidelineVRight, guidelineVRightCenter, guidelineVText, icon, imageView, modifierValueImage,
          modifierValueText, root_, subtitleText, titleText);
    }
    // This is reached only by a break, so id holds the ID that failed; for example, if both
    // cancel_button and icon are absent, cancel_button is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, one ending in
    // id/accept_button for example.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
