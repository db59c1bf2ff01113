/*
 * Holds typed references to the seven child views of one daily-quest row layout, plus its root.
 * inflate builds the row and passes it to bind. bind looks up each child by id, in a fixed order,
 * and builds the binding only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first id that did not resolve, so a returned binding never has a
 * null field.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class DialogDailyQuestCellBinding implements ViewBinding {
  /**
   * The row's root, exposed only through getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton button;

  @NonNull
  public final ImageView buttonCheckmark;

  /**
   * Typed as a plain ImageView rather than a ProgressBar, so it has no setProgress-style API; any
   * progress has to be shown through ImageView calls.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final RelativeLayout progressRoot;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AttributedTextView rewardText;

  @NonNull
  public final AttributedTextView text;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * passed.
   */
  private DialogDailyQuestCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButton button, @NonNull ImageView buttonCheckmark,
      @NonNull ImageView progressBar, @NonNull RelativeLayout progressRoot,
      @NonNull TextView progressText, @NonNull AttributedTextView rewardText,
      @NonNull AttributedTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.buttonCheckmark = buttonCheckmark;
    this.progressBar = progressBar;
    this.progressRoot = progressRoot;
    this.progressText = progressText;
    this.rewardText = rewardText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a row with no parent, so the root has no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static DialogDailyQuestCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyQuestCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the row layout params from
    // that container while leaving the attaching to the container's owner. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_daily_quest_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyQuestCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run from button to text. On a break, id holds the first id that did not resolve, and
    // later ids are never checked.
    missingId: {
      id = R.id.button;
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_checkmark;
      ImageView buttonCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckmark == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_root;
      RelativeLayout progressRoot = ViewBindings.findChildViewById(rootView, id);
      if (progressRoot == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.reward_text;
      AttributedTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.text;
      AttributedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even after every child was found.
      return new DialogDailyQuestCellBinding((ConstraintLayout) rootView, button, buttonCheckmark,
          progressBar, progressRoot, progressText, rewardText, text);
    }
    // The message ends with the full resource name, for example package:id/reward_text, taken from
    // the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
