/*
 * Gathers the views of the dialog_name_change layout into one holder with a final field per view.
 * The layout includes an accept button, a text view, a dismiss image, a name edit field, a nested
 * ConstraintLayout and a set of guidelines. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up every required child in a fixed order and, at the first one not
 * found, throws with that view's resource name.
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
import com.zalmerio.zero2hero.view.base.button.ShadowedTextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeEditText;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public final class DialogNameChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ShadowedTextButton acceptButton;

  /**
   * Points at the same ConstraintLayout as rootView_, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final AdaptiveSizeTextView dialogText;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final AdaptiveSizeEditText editName;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineVDismissLeft;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftCard;

  @NonNull
  public final Guideline guidelineVLeftInput;

  @NonNull
  public final Guideline guidelineVLeftOuter;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightCard;

  @NonNull
  public final Guideline guidelineVRightInput;

  @NonNull
  public final Guideline guidelineVRightOuter;

  /**
   * Not the layout root: bind fills this field with the child found under R.id.root_view. The root
   * itself is in rootView_ and dialogRoot, so code that needs the dialog's top view should use
   * getRoot or dialogRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline topGuide;

  private DialogNameChangeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ShadowedTextButton acceptButton, @NonNull ConstraintLayout dialogRoot,
      @NonNull AdaptiveSizeTextView dialogText, @NonNull ImageView dismiss,
      @NonNull AdaptiveSizeEditText editName, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineVDismissLeft, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVLeftCard, @NonNull Guideline guidelineVLeftInput,
      @NonNull Guideline guidelineVLeftOuter, @NonNull Guideline guidelineVRight,
      @NonNull Guideline guidelineVRightCard, @NonNull Guideline guidelineVRightInput,
      @NonNull Guideline guidelineVRightOuter, @NonNull ConstraintLayout rootView,
      @NonNull Guideline topGuide) {
    this.rootView_ = rootView_;
    this.acceptButton = acceptButton;
    this.dialogRoot = dialogRoot;
    this.dialogText = dialogText;
    this.dismiss = dismiss;
    this.editName = editName;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineVDismissLeft = guidelineVDismissLeft;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftCard = guidelineVLeftCard;
    this.guidelineVLeftInput = guidelineVLeftInput;
    this.guidelineVLeftOuter = guidelineVLeftOuter;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightCard = guidelineVRightCard;
    this.guidelineVRightInput = guidelineVRightInput;
    this.guidelineVRightOuter = guidelineVRightOuter;
    this.rootView = rootView;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater builds no layout params from the XML root's layout attributes,
   * and the view is returned unattached.
   */
  @NonNull
  public static DialogNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view; a non-null parent only
    // supplies layout params until addView runs, and addView fails if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_name_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameChangeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can read it; it always holds the id of
    // the lookup in progress, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this block to the shared throw, and only a run in which all
    // sixteen lookups succeed reaches the return.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // with both acceptButton and dismiss absent, the message names acceptButton.
      id = R.id.acceptButton;
      ShadowedTextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.dialogText;
      AdaptiveSizeTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.editName;
      AdaptiveSizeEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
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

      id = R.id.guideline_v_left_card;
      Guideline guidelineVLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftCard == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_input;
      Guideline guidelineVLeftInput = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftInput == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_outer;
      Guideline guidelineVLeftOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftOuter == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_card;
      Guideline guidelineVRightCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightCard == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_input;
      Guideline guidelineVRightInput = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightInput == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_outer;
      Guideline guidelineVRightOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightOuter == null) {
        break missingId;
      }

      // Searches under the root for a nested view with id root_view; the result becomes the public
      // rootView field, not the root that was passed in.
      id = R.id.root_view;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      return new DialogNameChangeBinding((ConstraintLayout) rootView, acceptButton, dialogRoot,
          dialogText, dismiss, editName, guidelineHBottom, guidelineVDismissLeft, guidelineVLeft,
          guidelineVLeftCard, guidelineVLeftInput, guidelineVLeftOuter, guidelineVRight,
          guidelineVRightCard, guidelineVRightInput, guidelineVRightOuter, rootView2, topGuide);
    }
    // getResourceName returns the package:type/entry form, so a missing top_guide gives a message
    // ending in id/top_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
