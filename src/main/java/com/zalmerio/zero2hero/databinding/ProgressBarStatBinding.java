/*
 * Binds the progress_bar_stat layout, whose ConstraintLayout root holds a BaseImageButton, an
 * ImageView icon, a ProgressBar, a text view and seven Guidelines. Both inflate overloads end in
 * bind, which looks up eleven children in a fixed order. It stops at the first one that is missing
 * and throws a NullPointerException carrying its resource name. The root appears twice in the
 * binding: as the private rootView returned by getRoot and as the public statProgress field, so
 * both lead to the same ConstraintLayout.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.BaseImageButton;

public final class ProgressBarStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageButton button;

  /**
   * Each Guideline is a required child just like the visible views, so bind fails if any of the
   * seven is missing from the layout.
   */
  @NonNull
  public final Guideline guidelineHIconBottom;

  @NonNull
  public final Guideline guidelineHIconTop;

  @NonNull
  public final Guideline guidelineHProgressBottom;

  @NonNull
  public final Guideline guidelineHProgressTop;

  @NonNull
  public final Guideline guidelineHTextBottom;

  @NonNull
  public final Guideline guidelineHTextTop;

  @NonNull
  public final Guideline guidelineVProgressRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout statProgress;

  @NonNull
  public final AppCompatTextView text;

  private ProgressBarStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageButton button, @NonNull Guideline guidelineHIconBottom,
      @NonNull Guideline guidelineHIconTop, @NonNull Guideline guidelineHProgressBottom,
      @NonNull Guideline guidelineHProgressTop, @NonNull Guideline guidelineHTextBottom,
      @NonNull Guideline guidelineHTextTop, @NonNull Guideline guidelineVProgressRight,
      @NonNull ImageView icon, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout statProgress, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.guidelineHIconBottom = guidelineHIconBottom;
    this.guidelineHIconTop = guidelineHIconTop;
    this.guidelineHProgressBottom = guidelineHProgressBottom;
    this.guidelineHProgressTop = guidelineHProgressTop;
    this.guidelineHTextBottom = guidelineHTextBottom;
    this.guidelineHTextTop = guidelineHTextTop;
    this.guidelineVProgressRight = guidelineVProgressRight;
    this.icon = icon;
    this.progress = progress;
    this.statProgress = statProgress;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the returned root has no parent and no layout params drawn
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only to build the root's layout params. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.progress_bar_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarStatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Example: if button and all seven guidelines are found but icon is absent, id holds R.id.icon
    // at the break, and progress and text are never searched.
    missingId: {
      id = R.id.button;
      BaseImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline_h_icon_bottom;
      Guideline guidelineHIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHIconBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_icon_top;
      Guideline guidelineHIconTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHIconTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_progress_bottom;
      Guideline guidelineHProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHProgressBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_progress_top;
      Guideline guidelineHProgressTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHProgressTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_text_bottom;
      Guideline guidelineHTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTextBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_text_top;
      Guideline guidelineHTextTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTextTop == null) {
        break missingId;
      }

      id = R.id.guideline_v_progress_right;
      Guideline guidelineVProgressRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVProgressRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup here, because statProgress is the root and findChildViewById searches only
      // beneath the root. A root that is not a ConstraintLayout throws ClassCastException. id is
      // left unchanged, so a later failure still reports R.id.text.
      ConstraintLayout statProgress = (ConstraintLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as statProgress.
      return new ProgressBarStatBinding((ConstraintLayout) rootView, button, guidelineHIconBottom,
          guidelineHIconTop, guidelineHProgressBottom, guidelineHProgressTop, guidelineHTextBottom,
          guidelineHTextTop, guidelineVProgressRight, icon, progress, statProgress, text);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
