/*
 * Holds typed references to the views of the daily-quest dialog layout, so callers reach each
 * child through a final field instead of repeated id lookups. Both inflate methods build the view
 * tree and pass its root to bind. bind resolves every required child under that root and calls the
 * private constructor only after all of them are found, so a returned binding never holds a null
 * field. A layout without any one of the listed ids makes bind throw instead of returning a
 * partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

public final class DialogDailyQuestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as superRoot, because
   * bind casts the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final TextButton closeButton;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Guideline innerBottom;

  @NonNull
  public final Guideline innerLeft;

  @NonNull
  public final Guideline innerRight;

  @NonNull
  public final Guideline innerTop;

  @NonNull
  public final ImageView leaves;

  @NonNull
  public final Guideline leftGuide;

  /**
   * Neither the adapter nor the layout manager is set here; the caller has to supply both before
   * the list can show any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuide;

  /**
   * Not looked up by id. bind fills this by casting the root view itself, so it is always the same
   * view as getRoot().
   */
  @NonNull
  public final ConstraintLayout superRoot;

  @NonNull
  public final AttributedTextView timerLabel;

  @NonNull
  public final AttributedTextView titleText;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline topToTop;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every view
   * argument against null.
   */
  private DialogDailyQuestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull Guideline bottomGuide, @NonNull TextButton closeButton,
      @NonNull ConstraintLayout contentRoot, @NonNull Guideline innerBottom,
      @NonNull Guideline innerLeft, @NonNull Guideline innerRight, @NonNull Guideline innerTop,
      @NonNull ImageView leaves, @NonNull Guideline leftGuide, @NonNull RecyclerView recyclerView,
      @NonNull Guideline rightGuide, @NonNull ConstraintLayout superRoot,
      @NonNull AttributedTextView timerLabel, @NonNull AttributedTextView titleText,
      @NonNull Guideline topGuide, @NonNull Guideline topToTop) {
    this.rootView = rootView;
    this.background = background;
    this.bottomGuide = bottomGuide;
    this.closeButton = closeButton;
    this.contentRoot = contentRoot;
    this.innerBottom = innerBottom;
    this.innerLeft = innerLeft;
    this.innerRight = innerRight;
    this.innerTop = innerTop;
    this.leaves = leaves;
    this.leftGuide = leftGuide;
    this.recyclerView = recyclerView;
    this.rightGuide = rightGuide;
    this.superRoot = superRoot;
    this.timerLabel = timerLabel;
    this.titleText = titleText;
    this.topGuide = topGuide;
    this.topToTop = topToTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it gets no layout params from a container and is
   * returned detached.
   */
  @NonNull
  public static DialogDailyQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here.
    // The explicit addView below does the attaching, and bind runs on the root in both cases. When
    // attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_daily_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyQuestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set just before each lookup, so after a break it holds exactly the view that failed.
    // If close_button and leaves were both absent, only close_button would be reported, because it
    // is checked first.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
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

      id = R.id.leaves;
      ImageView leaves = ViewBindings.findChildViewById(rootView, id);
      if (leaves == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // Casts the root instead of searching for a child, because superRoot is the root itself. A
      // root that is not a ConstraintLayout throws ClassCastException here, before timer_label and
      // the ids after it are checked.
      ConstraintLayout superRoot = (ConstraintLayout) rootView;

      id = R.id.timer_label;
      AttributedTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.title_text;
      AttributedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.top_to_top;
      Guideline topToTop = ViewBindings.findChildViewById(rootView, id);
      if (topToTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, which gives the same object already stored as superRoot.
      return new DialogDailyQuestBinding((ConstraintLayout) rootView, background, bottomGuide,
          closeButton, contentRoot, innerBottom, innerLeft, innerRight, innerTop, leaves, leftGuide,
          recyclerView, rightGuide, superRoot, timerLabel, titleText, topGuide, topToTop);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like package:id/top_guide rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a bad layout must catch NullPointerException; bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
