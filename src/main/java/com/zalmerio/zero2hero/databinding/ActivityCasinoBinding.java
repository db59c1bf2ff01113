/*
 * Binds the activity_casino screen's views to typed fields of one object. These include a bet
 * grid, wheel, cloth, chip and history lists, buttons, labels, guidelines and an included toolbar.
 * inflate builds the tree and hands it to bind. bind resolves 23 children by id in a fixed order,
 * wraps the toolbar view in its own ToolbarBinding, and either returns a binding with every field
 * set or throws, naming the first id it failed to find. The root must be a ConstraintLayout. It is
 * exposed twice, through getRoot and through constraintRoot.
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
import com.zalmerio.zero2hero.view.base.BadgeButton;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;
import com.zalmerio.zero2hero.view.casino.BetTableView;
import com.zalmerio.zero2hero.view.casino.CasinoLackMoneyView;
import com.zalmerio.zero2hero.view.casino.ClothView;
import com.zalmerio.zero2hero.view.casino.WheelView;
import com.zalmerio.zero2hero.view.game.StatusBarPager;

public final class ActivityCasinoBinding implements ViewBinding {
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
  public final ImageView casinoPro;

  @NonNull
  public final RecyclerView chipRecycler;

  @NonNull
  public final ClothView clothView;

  /**
   * This is the layout root itself, taken by cast in bind rather than found by id. It is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final View guide;

  @NonNull
  public final Guideline guidelineVBet;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final CasinoLackMoneyView lackMoney;

  @NonNull
  public final AttributedTextView lastBetLabel;

  @NonNull
  public final View notchPatch;

  @NonNull
  public final TextButton resetButton;

  @NonNull
  public final TextButton spinButton;

  @NonNull
  public final StatusBarPager statusBarPager;

  @NonNull
  public final ImageView statusBorder;

  /**
   * Holds the nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AttributedTextView totalBetLabel;

  @NonNull
  public final TextButton undoButton;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private, so bind is the only caller. It runs only once every lookup and the toolbar's own
   * binding have succeeded, which keeps all fields non-null.
   */
  private ActivityCasinoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backTapAreaSide, @NonNull BadgeButton badge, @NonNull BetTableView betGrid,
      @NonNull View bottomBack, @NonNull ImageView casinoPro, @NonNull RecyclerView chipRecycler,
      @NonNull ClothView clothView, @NonNull ConstraintLayout constraintRoot, @NonNull View guide,
      @NonNull Guideline guidelineVBet, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight, @NonNull RecyclerView historyRecycler,
      @NonNull CasinoLackMoneyView lackMoney, @NonNull AttributedTextView lastBetLabel,
      @NonNull View notchPatch, @NonNull TextButton resetButton, @NonNull TextButton spinButton,
      @NonNull StatusBarPager statusBarPager, @NonNull ImageView statusBorder,
      @NonNull ToolbarBinding toolbar, @NonNull AttributedTextView totalBetLabel,
      @NonNull TextButton undoButton, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.backTapAreaSide = backTapAreaSide;
    this.badge = badge;
    this.betGrid = betGrid;
    this.bottomBack = bottomBack;
    this.casinoPro = casinoPro;
    this.chipRecycler = chipRecycler;
    this.clothView = clothView;
    this.constraintRoot = constraintRoot;
    this.guide = guide;
    this.guidelineVBet = guidelineVBet;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.historyRecycler = historyRecycler;
    this.lackMoney = lackMoney;
    this.lastBetLabel = lastBetLabel;
    this.notchPatch = notchPatch;
    this.resetButton = resetButton;
    this.spinButton = spinButton;
    this.statusBarPager = statusBarPager;
    this.statusBorder = statusBorder;
    this.toolbar = toolbar;
    this.totalBetLabel = totalBetLabel;
    this.undoButton = undoButton;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCasinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while attach stays false; the add happens below only
    // when asked. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_casino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasinoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups follow the order of the fields, and the first null stops the rest. For example, if
      // back_tap_area_side and spin_button are both missing, only back_tap_area_side is reported,
      // and spin_button is never looked up.
      id = R.id.back_tap_area_side;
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

      // There is no id check here, because the root is used directly. The cast throws
      // ClassCastException before guide is looked up if the root is not a ConstraintLayout, but
      // only when the seven lookups above succeeded.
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

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.lack_money;
      CasinoLackMoneyView lackMoney = ViewBindings.findChildViewById(rootView, id);
      if (lackMoney == null) {
        break missingId;
      }

      id = R.id.last_bet_label;
      AttributedTextView lastBetLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastBetLabel == null) {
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
      // Kept as a plain View because it only serves as the host of the included toolbar layout;
      // its typed children come from the nested binding made next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before total_bet_label, undo_button and wheel_view are looked up. Any
      // exception it raises therefore surfaces ahead of a missing view among those three.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.total_bet_label;
      AttributedTextView totalBetLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalBetLabel == null) {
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

      // This second cast yields the same object as constraintRoot, so the binding's root and its
      // constraintRoot field are one view.
      return new ActivityCasinoBinding((ConstraintLayout) rootView, backTapAreaSide, badge, betGrid,
          bottomBack, casinoPro, chipRecycler, clothView, constraintRoot, guide, guidelineVBet,
          guidelineVLeft, guidelineVRight, historyRecycler, lackMoney, lastBetLabel, notchPatch,
          resetButton, spinButton, statusBarPager, statusBorder, binding_toolbar, totalBetLabel,
          undoButton, wheelView);
    }
    // id still holds the first lookup that failed, for example
    // "com.zalmerio.zero2hero:id/wheel_view" when only the wheel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to handle it. A layout lacking any
    // required id fails at bind time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
