/*
 * Inflates and binds the modifier requirements dialog layout, holding typed references to its
 * buttons, dismiss controls, texts, images, guidelines and a scrolling requirement list. Each
 * inflate overload creates the view and passes it to bind. bind checks each required ID in
 * alphabetical order of ID name and throws for the first missing one; otherwise it feeds all views
 * to the private constructor. The root ConstraintLayout is stored twice: privately for getRoot and
 * publicly as rootView.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.MaxHeightScrollView;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Final, with a private constructor, so instances come only from bind or the two inflate
 * overloads.
 */
public final class DialogModifierRequirementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextButton acceptButton;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextButton cancelButton;

  @NonNull
  public final ImageView dismiss;

  /**
   * Typed only as View, so a view of any class under dismissArea satisfies the lookup.
   */
  @NonNull
  public final View dismissArea;

  @NonNull
  public final Guideline guidelineVDismissLeft;

  @NonNull
  public final Guideline guidelineVImage;

  @NonNull
  public final Guideline guidelineVImageLeft;

  @NonNull
  public final Guideline guidelineVImageRight;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftCenter;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightCenter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AttributedTextView incomeText;

  /**
   * Found under requirement_layout; it is looked up apart from requirementScroll, so the binding
   * does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout requirementLayout;

  /**
   * The view declared under requirement_scroll must be a MaxHeightScrollView or a subclass of it,
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final MaxHeightScrollView requirementScroll;

  @NonNull
  public final AdaptiveSizeTextView requirementsTitle;

  /**
   * Filled with the root itself cast to ConstraintLayout, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AttributedTextView subtitleText;

  @NonNull
  public final AdaptiveSizeTextView titleText;

  /**
   * Called only from bind after all lookups have passed, so no argument is null.
   */
  private DialogModifierRequirementsBinding(@NonNull ConstraintLayout root,
      @NonNull TextButton acceptButton, @NonNull Space bottomSpace,
      @NonNull TextButton cancelButton, @NonNull ImageView dismiss, @NonNull View dismissArea,
      @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVImage,
      @NonNull Guideline guidelineVImageLeft, @NonNull Guideline guidelineVImageRight,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVLeftCenter,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightCenter,
      @NonNull ImageView icon, @NonNull ImageView imageView, @NonNull AttributedTextView incomeText,
      @NonNull LinearLayout requirementLayout, @NonNull MaxHeightScrollView requirementScroll,
      @NonNull AdaptiveSizeTextView requirementsTitle, @NonNull ConstraintLayout rootView,
      @NonNull AttributedTextView subtitleText, @NonNull AdaptiveSizeTextView titleText) {
    this.root = root;
    this.acceptButton = acceptButton;
    this.bottomSpace = bottomSpace;
    this.cancelButton = cancelButton;
    this.dismiss = dismiss;
    this.dismissArea = dismissArea;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVImage = guidelineVImage;
    this.guidelineVImageLeft = guidelineVImageLeft;
    this.guidelineVImageRight = guidelineVImageRight;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftCenter = guidelineVLeftCenter;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCenter = guidelineVRightCenter;
    this.icon = icon;
    this.imageView = imageView;
    this.incomeText = incomeText;
    this.requirementLayout = requirementLayout;
    this.requirementScroll = requirementScroll;
    this.requirementsTitle = requirementsTitle;
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance as the public rootView field.
    return root;
  }

  @NonNull
  public static DialogModifierRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to apply them until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifierRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; attachment
    // happens below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modifier_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogModifierRequirementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every null result breaks to the throw after it, and only a full pass reaches
    // the constructor.
    missingId: {
      id = R.id.accept_button;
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

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.dismissArea;
      View dismissArea = ViewBindings.findChildViewById(rootView, id);
      if (dismissArea == null) {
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

      id = R.id.guideline_v_image_left;
      Guideline guidelineVImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVImageLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_image_right;
      Guideline guidelineVImageRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVImageRight == null) {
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

      id = R.id.income_text;
      // The lookup's result type comes from the assignment, so a view under income_text that is
      // not an AttributedTextView throws ClassCastException here rather than the missing-ID error.
      AttributedTextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.requirement_layout;
      LinearLayout requirementLayout = ViewBindings.findChildViewById(rootView, id);
      if (requirementLayout == null) {
        break missingId;
      }

      id = R.id.requirement_scroll;
      MaxHeightScrollView requirementScroll = ViewBindings.findChildViewById(rootView, id);
      if (requirementScroll == null) {
        break missingId;
      }

      id = R.id.requirements_title;
      AdaptiveSizeTextView requirementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requirementsTitle == null) {
        break missingId;
      }

      // The root is cast for the rootView field; it needs no null check because rootView is the
      // method's non-null parameter.
      ConstraintLayout root_ = (ConstraintLayout) rootView;

      id = R.id.subtitle_text;
      AttributedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AdaptiveSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        // title_text is the last required view, so getting past it means all twenty-one lookups
        // succeeded.
        break missingId;
      }

      // root and root_ are the same ConstraintLayout, filling both the private root field and the
      // public rootView field.
      return new DialogModifierRequirementsBinding((ConstraintLayout) rootView, acceptButton,
          bottomSpace, cancelButton, dismiss, dismissArea, guidelineVDismissLeft, guidelineVImage,
          guidelineVImageLeft, guidelineVImageRight, guidelineVLeft, guidelineVLeftCenter,
          guidelineVRight, guidelineVRightCenter, icon, imageView, incomeText, requirementLayout,
          requirementScroll, requirementsTitle, root_, subtitleText, titleText);
    }
    // id holds the ID that failed; if, for example, requirement_layout and title_text are both
    // missing, requirement_layout is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full package:id/name resource string for that
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
