/*
 * Wraps the layout_spotlight layout so that code can reach its pieces directly. These are a
 * TextButton, two ImageView views, two AttributedTextView views, a ConstraintLayout, a FrameLayout
 * and a LinearLayout found by ID. A ninth field, tutorialSpotlight, is the root itself. The
 * inflate overloads create the tree and send it through bind. bind checks the eight children in a
 * fixed order and throws as soon as one is missing, so a binding only exists when the layout has
 * all of them. The fields are final and never reassigned after construction.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class LayoutSpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButton acceptButton;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final AttributedTextView description;

  @NonNull
  public final AttributedTextView descriptionPresident;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final FrameLayout pointerView;

  @NonNull
  public final LinearLayout president;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout tutorialSpotlight;

  private LayoutSpotlightBinding(@NonNull LinearLayout rootView, @NonNull TextButton acceptButton,
      @NonNull ImageView circle, @NonNull AttributedTextView description,
      @NonNull AttributedTextView descriptionPresident, @NonNull ImageView hand,
      @NonNull ConstraintLayout hintLayout, @NonNull FrameLayout pointerView,
      @NonNull LinearLayout president, @NonNull LinearLayout tutorialSpotlight) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.circle = circle;
    this.description = description;
    this.descriptionPresident = descriptionPresident;
    this.hand = hand;
    this.hintLayout = hintLayout;
    this.pointerView = pointerView;
    this.president = president;
    this.tutorialSpotlight = tutorialSpotlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the spotlight root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to the explicit
    // check below, which needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotlightBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so a break at any check carries the ID of that
    // missing view to the error path after the block.
    missingId: {
      id = R.id.acceptButton;
      // The generic lookup casts on assignment, so a view with this ID that is not a TextButton
      // throws ClassCastException here instead of breaking out.
      TextButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.description;
      AttributedTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_president;
      AttributedTextView descriptionPresident = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPresident == null) {
        break missingId;
      }

      id = R.id.hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.pointer_view;
      FrameLayout pointerView = ViewBindings.findChildViewById(rootView, id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.president;
      LinearLayout president = ViewBindings.findChildViewById(rootView, id);
      if (president == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, never the root itself, so this reference
      // is taken by casting rootView rather than by lookup. For that reason it has no null check
      // and does not change id.
      LinearLayout tutorialSpotlight = (LinearLayout) rootView;

      // Both the root argument and tutorialSpotlight come from casting the same rootView, so a
      // root that is not a LinearLayout fails at the cast above.
      return new LayoutSpotlightBinding((LinearLayout) rootView, acceptButton, circle, description,
          descriptionPresident, hand, hintLayout, pointerView, president, tutorialSpotlight);
    }
    // getResourceName gives the full name of the last ID tried, which is the first one absent, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
