/*
 * Binds the status_composition layout, a ConstraintLayout root, to nine required children: two
 * ImageViews, two plain Views, four Guidelines and an AttributedTextView. inflate builds the tree
 * and passes its root to bind. bind resolves the children in field order and returns a binding
 * only when every one exists, throwing otherwise. The resulting object holds final references that
 * are never changed after construction.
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
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class StatusCompositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView characterImageView;

  /**
   * darkBackground and darkBackgroundAngle are plain View fields, so the layout may use any view
   * class for them.
   */
  @NonNull
  public final View darkBackground;

  @NonNull
  public final View darkBackgroundAngle;

  /**
   * The four Guideline fields are required like the rest, so each must be present in the layout or
   * bind fails.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final AttributedTextView offerText;

  private StatusCompositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView characterImageView,
      @NonNull View darkBackground, @NonNull View darkBackgroundAngle, @NonNull Guideline guidelineH,
      @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV, @NonNull Guideline guidelineV2,
      @NonNull AttributedTextView offerText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.characterImageView = characterImageView;
    this.darkBackground = darkBackground;
    this.darkBackgroundAngle = darkBackgroundAngle;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineV = guidelineV;
    this.guidelineV2 = guidelineV2;
    this.offerText = offerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added through addView only when asked, so the return is
    // always this layout's root. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.status_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusCompositionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.card_image;
      // A view with this id that is not an ImageView throws ClassCastException at the assignment,
      // since the lookup's result type comes from the variable.
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.characterImageView;
      ImageView characterImageView = ViewBindings.findChildViewById(rootView, id);
      if (characterImageView == null) {
        break missingId;
      }

      id = R.id.dark_background;
      View darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.dark_background_angle;
      View darkBackgroundAngle = ViewBindings.findChildViewById(rootView, id);
      if (darkBackgroundAngle == null) {
        break missingId;
      }

      id = R.id.guideline_h;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guideline_h_2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.guideline_v_2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      // offer_text is checked last, so it is reported only when every earlier child was found.
      id = R.id.offer_text;
      AttributedTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      // Position decides the wiring. cardImage and characterImageView are both ImageView, the two
      // backgrounds are both View and the four guidelines share a type, so reordering within any
      // of those groups compiles but binds the wrong fields.
      return new StatusCompositionBinding((ConstraintLayout) rootView, cardImage, characterImageView,
          darkBackground, darkBackgroundAngle, guidelineH, guidelineH2, guidelineV, guidelineV2,
          offerText);
    }
    // For example, if only guideline_v is missing, id was last set to R.id.guideline_v and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
