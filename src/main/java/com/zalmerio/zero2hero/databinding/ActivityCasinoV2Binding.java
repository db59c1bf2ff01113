/*
 * Holds typed references to the views of the layout resource activity_casino_v2, so callers can
 * use fields instead of repeated ID lookups. Both inflate overloads inflate that layout and hand
 * its root to bind. bind finds each required child by ID beneath the root, reuses the root itself
 * as constraintRoot, and wraps the toolbar child in its own ToolbarBinding. It then builds one
 * instance, or throws a NullPointerException naming the first ID it could not find. Every field is
 * final and set once in the private constructor, so an instance holds no state that changes later.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.BadgeButton;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;
import com.zalmerio.zero2hero.view.casino.BetTableView;
import com.zalmerio.zero2hero.view.casino.CasinoJobsListView;
import com.zalmerio.zero2hero.view.casino.CasinoLackMoneyView;
import com.zalmerio.zero2hero.view.casino.ClothView;
import com.zalmerio.zero2hero.view.casino.WheelView;
import com.zalmerio.zero2hero.view.game.StatusBarPager;

/**
 * Can only be created through bind, because the constructor is private. bind checks each view for
 * null before construction, so every non-null field annotation holds for any instance a caller
 * gets.
 */
public final class ActivityCasinoV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as constraintRoot, because bind casts the
   * one rootView it receives into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backTapAreaSide;

  @NonNull
  public final BadgeButton badge;

  @NonNull
  public final BetTableView betGrid;

  @NonNull
  public final View bottomBack;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView casinoAdTimer;

  @NonNull
  public final ImageView casinoPro;

  @NonNull
  public final RecyclerView chipRecycler;

  @NonNull
  public final ClothView clothView;

  /**
   * Unlike the other fields, this is not looked up by ID. It is the root view itself, cast to
   * ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final View guide;

  /**
   * One of five Guideline fields. Because they share a type, only the order of constructor
   * arguments keeps them apart; swapping two would still compile and silently bind the wrong
   * guideline.
   */
  @NonNull
  public final Guideline guidelineVBet;

  @NonNull
  public final Guideline guidelineVBetRightV2;

  @NonNull
  public final Guideline guidelineVBetV2;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final FrameLayout jobBack;

  @NonNull
  public final ImageView jobInfoButton;

  @NonNull
  public final AttributedTextView jobMultiplier;

  @NonNull
  public final ConstraintLayout jobMultiplierRoot;

  @NonNull
  public final CasinoJobsListView jobsItemsLayout;

  @NonNull
  public final ConstraintLayout jobsRoot;

  @NonNull
  public final Guideline jobsStartTailGuideTop;

  @NonNull
  public final Guideline jobsTailGuideStart;

  @NonNull
  public final CasinoLackMoneyView lackMoney;

  @NonNull
  public final View notchPatch;

  /**
   * resetButton, spinButton and undoButton are all TextButton, so the same argument-order rule
   * applies to them as to the guidelines.
   */
  @NonNull
  public final TextButton resetButton;

  @NonNull
  public final TextButton spinButton;

  @NonNull
  public final StatusBarPager statusBarPager;

  @NonNull
  public final ImageView statusBorder;

  /**
   * A nested binding rather than a view. The toolbar's own children are reached through this
   * object, whose root is the child found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AttributedTextView totalBetLabel;

  @NonNull
  public final ConstraintLayout totalBetLabelRoot;

  @NonNull
  public final TextButton undoButton;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final AttributedTextView winAmount;

  @NonNull
  public final RecyclerView winsRecycleview;

  /**
   * Takes every view already resolved and non-null. The parameter order must match the argument
   * list at the end of bind exactly, since many neighbouring parameters share a type.
   */
  private ActivityCasinoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View backTapAreaSide, @NonNull BadgeButton badge, @NonNull BetTableView betGrid,
      @NonNull View bottomBack, @NonNull LinearLayout buttonsLayout, @NonNull TextView casinoAdTimer,
      @NonNull ImageView casinoPro, @NonNull RecyclerView chipRecycler,
      @NonNull ClothView clothView, @NonNull ConstraintLayout constraintRoot, @NonNull View guide,
      @NonNull Guideline guidelineVBet, @NonNull Guideline guidelineVBetRightV2,
      @NonNull Guideline guidelineVBetV2, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight, @NonNull FrameLayout jobBack,
      @NonNull ImageView jobInfoButton, @NonNull AttributedTextView jobMultiplier,
      @NonNull ConstraintLayout jobMultiplierRoot, @NonNull CasinoJobsListView jobsItemsLayout,
      @NonNull ConstraintLayout jobsRoot, @NonNull Guideline jobsStartTailGuideTop,
      @NonNull Guideline jobsTailGuideStart, @NonNull CasinoLackMoneyView lackMoney,
      @NonNull View notchPatch, @NonNull TextButton resetButton, @NonNull TextButton spinButton,
      @NonNull StatusBarPager statusBarPager, @NonNull ImageView statusBorder,
      @NonNull ToolbarBinding toolbar, @NonNull AttributedTextView totalBetLabel,
      @NonNull ConstraintLayout totalBetLabelRoot, @NonNull TextButton undoButton,
      @NonNull WheelView wheelView, @NonNull AttributedTextView winAmount,
      @NonNull RecyclerView winsRecycleview) {
    this.rootView = rootView;
    this.backTapAreaSide = backTapAreaSide;
    this.badge = badge;
    this.betGrid = betGrid;
    this.bottomBack = bottomBack;
    this.buttonsLayout = buttonsLayout;
    this.casinoAdTimer = casinoAdTimer;
    this.casinoPro = casinoPro;
    this.chipRecycler = chipRecycler;
    this.clothView = clothView;
    this.constraintRoot = constraintRoot;
    this.guide = guide;
    this.guidelineVBet = guidelineVBet;
    this.guidelineVBetRightV2 = guidelineVBetRightV2;
    this.guidelineVBetV2 = guidelineVBetV2;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.jobBack = jobBack;
    this.jobInfoButton = jobInfoButton;
    this.jobMultiplier = jobMultiplier;
    this.jobMultiplierRoot = jobMultiplierRoot;
    this.jobsItemsLayout = jobsItemsLayout;
    this.jobsRoot = jobsRoot;
    this.jobsStartTailGuideTop = jobsStartTailGuideTop;
    this.jobsTailGuideStart = jobsTailGuideStart;
    this.lackMoney = lackMoney;
    this.notchPatch = notchPatch;
    this.resetButton = resetButton;
    this.spinButton = spinButton;
    this.statusBarPager = statusBarPager;
    this.statusBorder = statusBorder;
    this.toolbar = toolbar;
    this.totalBetLabel = totalBetLabel;
    this.totalBetLabelRoot = totalBetLabelRoot;
    this.undoButton = undoButton;
    this.wheelView = wheelView;
    this.winAmount = winAmount;
    this.winsRecycleview = winsRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCasinoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout's root is inflated detached. Its layout_
    // attributes are not turned into LayoutParams, because LayoutInflater needs a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasinoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would then search the wrong view. Passing a
    // non-null parent still lets the root's LayoutParams be generated from it.
    View root = inflater.inflate(R.layout.activity_casino_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The root is now either detached or already added to parent. In both cases the same root view
    // is what gets bound.
    return bind(root);
  }

  @NonNull
  public static ActivityCasinoV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Any failed lookup jumps out of this labeled block with break. That skips the return and
    // falls through to the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.back_tap_area_side;
      // findChildViewById searches only beneath rootView, not rootView itself. The generic result
      // is cast to the declared type, so a view of another type under this ID would raise
      // ClassCastException rather than take the missing-ID path.
      View backTapAreaSide = ViewBindings.findChildViewById(rootView, id);
      if (backTapAreaSide == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeButton badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bet_grid;
      BetTableView betGrid = ViewBindings.findChildViewById(rootView, id);
      if (betGrid == null) {
        break missingId;
      }

      id = R.id.bottom_back;
      View bottomBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBack == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.casinoAdTimer;
      TextView casinoAdTimer = ViewBindings.findChildViewById(rootView, id);
      if (casinoAdTimer == null) {
        break missingId;
      }

      id = R.id.casinoPro;
      ImageView casinoPro = ViewBindings.findChildViewById(rootView, id);
      if (casinoPro == null) {
        break missingId;
      }

      id = R.id.chip_recycler;
      RecyclerView chipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chipRecycler == null) {
        break missingId;
      }

      id = R.id.cloth_view;
      ClothView clothView = ViewBindings.findChildViewById(rootView, id);
      if (clothView == null) {
        break missingId;
      }

      // Placed among the lookups, so this cast only runs once the earlier lookups have succeeded.
      // If rootView is not a ConstraintLayout, a ClassCastException is thrown here instead of the
      // missing-view error.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guideline_v_bet;
      Guideline guidelineVBet = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVBet == null) {
        break missingId;
      }

      id = R.id.guideline_v_bet_right_v2;
      Guideline guidelineVBetRightV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVBetRightV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v_bet_v2;
      Guideline guidelineVBetV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVBetV2 == null) {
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

      id = R.id.job_back;
      FrameLayout jobBack = ViewBindings.findChildViewById(rootView, id);
      if (jobBack == null) {
        break missingId;
      }

      id = R.id.job_info_button;
      ImageView jobInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (jobInfoButton == null) {
        break missingId;
      }

      id = R.id.job_multiplier;
      AttributedTextView jobMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (jobMultiplier == null) {
        break missingId;
      }

      id = R.id.job_multiplier_root;
      ConstraintLayout jobMultiplierRoot = ViewBindings.findChildViewById(rootView, id);
      if (jobMultiplierRoot == null) {
        break missingId;
      }

      id = R.id.jobs_items_layout;
      CasinoJobsListView jobsItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobsItemsLayout == null) {
        break missingId;
      }

      id = R.id.jobs_root;
      ConstraintLayout jobsRoot = ViewBindings.findChildViewById(rootView, id);
      if (jobsRoot == null) {
        break missingId;
      }

      id = R.id.jobs_start_tail_guide_top;
      Guideline jobsStartTailGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (jobsStartTailGuideTop == null) {
        break missingId;
      }

      id = R.id.jobs_tail_guide_start;
      Guideline jobsTailGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (jobsTailGuideStart == null) {
        break missingId;
      }

      id = R.id.lack_money;
      CasinoLackMoneyView lackMoney = ViewBindings.findChildViewById(rootView, id);
      if (lackMoney == null) {
        break missingId;
      }

      id = R.id.notch_patch;
      View notchPatch = ViewBindings.findChildViewById(rootView, id);
      if (notchPatch == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.spin_button;
      TextButton spinButton = ViewBindings.findChildViewById(rootView, id);
      if (spinButton == null) {
        break missingId;
      }

      id = R.id.status_bar_pager;
      StatusBarPager statusBarPager = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPager == null) {
        break missingId;
      }

      id = R.id.status_border;
      ImageView statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View, because its contents are bound by ToolbarBinding rather than by
      // fields here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before the remaining lookups. So
      // ToolbarBinding.bind has already run even if a later ID turns out to be missing and this
      // call throws.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.total_bet_label;
      AttributedTextView totalBetLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalBetLabel == null) {
        break missingId;
      }

      id = R.id.total_bet_label_root;
      ConstraintLayout totalBetLabelRoot = ViewBindings.findChildViewById(rootView, id);
      if (totalBetLabelRoot == null) {
        break missingId;
      }

      id = R.id.undo_button;
      TextButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.win_amount;
      AttributedTextView winAmount = ViewBindings.findChildViewById(rootView, id);
      if (winAmount == null) {
        break missingId;
      }

      id = R.id.wins_recycleview;
      RecyclerView winsRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (winsRecycleview == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order one for one, and binding_toolbar fills the toolbar slot.
      return new ActivityCasinoV2Binding((ConstraintLayout) rootView, backTapAreaSide, badge,
          betGrid, bottomBack, buttonsLayout, casinoAdTimer, casinoPro, chipRecycler, clothView,
          constraintRoot, guide, guidelineVBet, guidelineVBetRightV2, guidelineVBetV2,
          guidelineVLeft, guidelineVRight, jobBack, jobInfoButton, jobMultiplier, jobMultiplierRoot,
          jobsItemsLayout, jobsRoot, jobsStartTailGuideTop, jobsTailGuideStart, lackMoney,
          notchPatch, resetButton, spinButton, statusBarPager, statusBorder, binding_toolbar,
          totalBetLabel, totalBetLabelRoot, undoButton, wheelView, winAmount, winsRecycleview);
    }
    // id holds whichever ID was assigned just before the failed check. For example, if
    // back_tap_area_side and badge are found but bet_grid is not, id equals R.id.bet_grid.
    // getResourceName then gives its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a partly filled binding being returned, so no
    // instance ever has a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
