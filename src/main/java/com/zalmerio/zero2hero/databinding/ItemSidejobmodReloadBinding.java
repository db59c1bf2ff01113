/*
 * Binds the item_sidejobmod_reload layout: a button, a title and four guidelines under a
 * ConstraintLayout root. inflate creates the views and bind finds each child by ID before building
 * the instance, the same path the other item bindings here follow. The root appears both as the
 * private rootView behind getRoot and as the public itemRoot.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class ItemSidejobmodReloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeftIconButton button;

  @NonNull
  public final Guideline guidelineVBottom;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVTop;

  /**
   * Filled by casting the root in bind rather than by a lookup, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AttributedTextView title;

  private ItemSidejobmodReloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeftIconButton button, @NonNull Guideline guidelineVBottom,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVRight,
      @NonNull Guideline guidelineVTop, @NonNull ConstraintLayout itemRoot,
      @NonNull AttributedTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.guidelineVBottom = guidelineVBottom;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVTop = guidelineVTop;
    this.itemRoot = itemRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSidejobmodReloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidejobmodReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the item root; when attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sidejobmod_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSidejobmodReloadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Returning from inside the block skips the throw; a break lands after it with id set to the
    // lookup that failed, so a missing title reports id/title.
    missingId: {
      id = R.id.button;
      LeftIconButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline_v_bottom;
      Guideline guidelineVBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVBottom == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_top;
      Guideline guidelineVTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVTop == null) {
        break missingId;
      }

      // The root cast sits between the guideline lookups and title, so a root that is not a
      // ConstraintLayout throws ClassCastException before title is checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      AttributedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSidejobmodReloadBinding((ConstraintLayout) rootView, button, guidelineVBottom,
          guidelineVLeft, guidelineVRight, guidelineVTop, itemRoot, title);
    }
    // Turns the failing int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
