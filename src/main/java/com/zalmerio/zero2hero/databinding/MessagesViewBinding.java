/*
 * Wraps the messages_view layout, whose ConstraintLayout root holds seven Guideline views, a
 * page-index LinearLayout, a ViewPager, a TabLayout, a back BaseImageButton and a plain View named
 * as a tap area. The inflate overloads produce the view tree and pass it to bind. bind looks up
 * the twelve children by ID, takes relativeLayout directly from the root and constructs the
 * binding only when every lookup succeeded. The references are final, so code using the binding
 * can rely on each one being present for its whole life.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.BaseImageButton;

public final class MessagesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven Guideline fields are bound like any other child; bind only checks that each exists
   * and is a Guideline, not its position or orientation.
   */
  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftPager;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightPager;

  @NonNull
  public final Guideline guidelineVTapArea;

  @NonNull
  public final LinearLayout messagePagerIndex;

  @NonNull
  public final ViewPager pager;

  /**
   * Holds the same ConstraintLayout object as rootView and getRoot, despite its name.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final BaseImageButton statusBackButton;

  /**
   * Typed as plain View, so any widget with the status_back_tap_area ID satisfies the lookup.
   */
  @NonNull
  public final View statusBackTapArea;

  @NonNull
  public final TabLayout tabs;

  private MessagesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHBottom, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVLeftPager,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightPager,
      @NonNull Guideline guidelineVTapArea, @NonNull LinearLayout messagePagerIndex,
      @NonNull ViewPager pager, @NonNull ConstraintLayout relativeLayout,
      @NonNull BaseImageButton statusBackButton, @NonNull View statusBackTapArea,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHTop = guidelineHTop;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftPager = guidelineVLeftPager;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightPager = guidelineVRightPager;
    this.guidelineVTapArea = guidelineVTapArea;
    this.messagePagerIndex = messagePagerIndex;
    this.pager = pager;
    this.relativeLayout = relativeLayout;
    this.statusBackButton = statusBackButton;
    this.statusBackTapArea = statusBackTapArea;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater only shapes the root's layout params. The later addView
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.messages_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesViewBinding bind(@NonNull View rootView) {
    // Each lookup assigns its ID here first, so after a break this names the first missing view in
    // the order below.
    int id;
    missingId: {
      id = R.id.guideline_h_bottom;
      // The generic lookup casts on assignment, so a guideline_h_bottom view that is not a
      // Guideline throws ClassCastException rather than breaking out as missing.
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_pager;
      Guideline guidelineVLeftPager = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftPager == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_pager;
      Guideline guidelineVRightPager = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightPager == null) {
        break missingId;
      }

      id = R.id.guideline_v_tap_area;
      Guideline guidelineVTapArea = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVTapArea == null) {
        break missingId;
      }

      id = R.id.message_pager_index;
      LinearLayout messagePagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (messagePagerIndex == null) {
        break missingId;
      }

      id = R.id.pager;
      // The pager is bound even if it has no adapter yet; filling pages and linking tabs is left
      // to the code that uses this binding.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so this reference comes from a cast of
      // rootView. It needs no null check and leaves id unchanged, and the lookups that follow
      // overwrite id as usual.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // The remaining three lookups run only after all guidelines, the index container and the
      // pager were found. A layout missing several views therefore reports the earliest one here.
      id = R.id.status_back_button;
      BaseImageButton statusBackButton = ViewBindings.findChildViewById(rootView, id);
      if (statusBackButton == null) {
        break missingId;
      }

      id = R.id.status_back_tap_area;
      View statusBackTapArea = ViewBindings.findChildViewById(rootView, id);
      if (statusBackTapArea == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the casts above and here throw.
      return new MessagesViewBinding((ConstraintLayout) rootView, guidelineHBottom,
          guidelineHTop, guidelineVLeft, guidelineVLeftPager, guidelineVRight,
          guidelineVRightPager, guidelineVTapArea, messagePagerIndex, pager, relativeLayout,
          statusBackButton, statusBackTapArea, tabs);
    }
    // The exception text ends with the full resource name of the missing view, for example its
    // tabs entry, rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
