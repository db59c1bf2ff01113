/*
 * Gives typed access to the views of the activity_stock layout, including a nested binding for the
 * layout included under the toolbar id. inflate creates the layout and hands its root to bind.
 * bind resolves each required id in a fixed order, bails out at the first one it cannot find, and
 * throws with that id's resource name. The included toolbar is found as a plain view and then
 * bound through ToolbarBinding, so its own children are checked by that class. A successful bind
 * yields an instance whose fields are all non-null and final.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.game.ExchangeLackMoneyView;
import com.zalmerio.zero2hero.view.game.StatusBarPager;
import com.zalmerio.zero2hero.view.stock.LegendView;
import com.jjoe64.graphview.GraphView;

/**
 * Built only by bind through the private constructor, so every public field is set whenever a
 * caller holds an instance.
 */
public final class ActivityStockBinding implements ViewBinding {
  /**
   * The view passed to bind; reached through getRoot, not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backTapAreaSide;

  @NonNull
  public final BadgeButton badge;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextButton buyButton;

  @NonNull
  public final TextButton closeButton;

  /**
   * Filled from the root view itself, not from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AdaptiveSizeTextView depositLabel;

  @NonNull
  public final GraphView graph;

  @NonNull
  public final TextView graphLabel;

  /**
   * Guidelines are required like any other view here: removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHBottom3;

  @NonNull
  public final Guideline guidelineHBottom4;

  @NonNull
  public final Guideline guidelineHBottom44;

  @NonNull
  public final Guideline guidelineHBottom5;

  @NonNull
  public final Guideline guidelineVButton;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final AdaptiveSizeTextView incomeLabel;

  @NonNull
  public final AdaptiveSizeTextView incomePre;

  @NonNull
  public final ExchangeLackMoneyView lackMoney;

  @NonNull
  public final LegendView legendView;

  @NonNull
  public final View notchPatch;

  @NonNull
  public final TextButton sellButton;

  @NonNull
  public final StatusBarPager statusBarPager;

  @NonNull
  public final ImageView statusBorder;

  @NonNull
  public final ImageView stockBackView;

  @NonNull
  public final ImageView stockPro;

  /**
   * A nested binding rather than a View. The included layout's root and its children are reached
   * through this object's own getRoot and fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AdaptiveSizeTextView transactionLabel;

  /**
   * Assigns each argument unchanged, with no checks; bind has already verified every view and
   * built the toolbar binding.
   */
  private ActivityStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backTapAreaSide, @NonNull BadgeButton badge, @NonNull View bottom,
      @NonNull TextButton buyButton, @NonNull TextButton closeButton,
      @NonNull ConstraintLayout constraintRoot, @NonNull AdaptiveSizeTextView depositLabel,
      @NonNull GraphView graph, @NonNull TextView graphLabel, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHBottom3, @NonNull Guideline guidelineHBottom4,
      @NonNull Guideline guidelineHBottom44, @NonNull Guideline guidelineHBottom5,
      @NonNull Guideline guidelineVButton, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight, @NonNull RecyclerView historyRecycler,
      @NonNull AdaptiveSizeTextView incomeLabel, @NonNull AdaptiveSizeTextView incomePre,
      @NonNull ExchangeLackMoneyView lackMoney, @NonNull LegendView legendView,
      @NonNull View notchPatch, @NonNull TextButton sellButton,
      @NonNull StatusBarPager statusBarPager, @NonNull ImageView statusBorder,
      @NonNull ImageView stockBackView, @NonNull ImageView stockPro, @NonNull ToolbarBinding toolbar,
      @NonNull AdaptiveSizeTextView transactionLabel) {
    this.rootView = rootView;
    this.backTapAreaSide = backTapAreaSide;
    this.badge = badge;
    this.bottom = bottom;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.constraintRoot = constraintRoot;
    this.depositLabel = depositLabel;
    this.graph = graph;
    this.graphLabel = graphLabel;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHBottom3 = guidelineHBottom3;
    this.guidelineHBottom4 = guidelineHBottom4;
    this.guidelineHBottom44 = guidelineHBottom44;
    this.guidelineHBottom5 = guidelineHBottom5;
    this.guidelineVButton = guidelineVButton;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.historyRecycler = historyRecycler;
    this.incomeLabel = incomeLabel;
    this.incomePre = incomePre;
    this.lackMoney = lackMoney;
    this.legendView = legendView;
    this.notchPatch = notchPatch;
    this.sellButton = sellButton;
    this.statusBarPager = statusBarPager;
    this.statusBorder = statusBorder;
    this.stockBackView = stockBackView;
    this.stockPro = stockPro;
    this.toolbar = toolbar;
    this.transactionLabel = transactionLabel;
  }

  /**
   * Returns the exact view given to bind, which for the inflate overloads is the newly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root carries no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException. With
   * false, a non-null parent is used only for layout params during inflation.
   */
  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: with attachToRoot true, inflate would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_stock, parent, false);
    // The manual attach happens once, here, after inflation and before the lookups in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every required id. Otherwise bind throws a
   * ClassCastException from a cast or a NullPointerException naming the first absent id. Because
   * lookups run top to bottom, if both graph and legend_view are missing, the message names only
   * graph. Errors raised inside ToolbarBinding.bind pass straight out of this method.
   */
  @NonNull
  public static ActivityStockBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can report which id was not found.
    int id;
    // A break from anywhere in this block skips the return and lands on the error path below it.
    missingId: {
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

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buy_button;
      TextButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it can never be reported as missing. A
      // non-ConstraintLayout root fails here with a ClassCastException, after the first five
      // lookups have passed.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.deposit_label;
      AdaptiveSizeTextView depositLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositLabel == null) {
        break missingId;
      }

      id = R.id.graph;
      GraphView graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.graph_label;
      TextView graphLabel = ViewBindings.findChildViewById(rootView, id);
      if (graphLabel == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom3;
      Guideline guidelineHBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom3 == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom4;
      Guideline guidelineHBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom4 == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom44;
      Guideline guidelineHBottom44 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom44 == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom5;
      Guideline guidelineHBottom5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom5 == null) {
        break missingId;
      }

      id = R.id.guideline_v_button;
      Guideline guidelineVButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButton == null) {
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

      id = R.id.income_label;
      AdaptiveSizeTextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.income_pre;
      AdaptiveSizeTextView incomePre = ViewBindings.findChildViewById(rootView, id);
      if (incomePre == null) {
        break missingId;
      }

      id = R.id.lack_money;
      ExchangeLackMoneyView lackMoney = ViewBindings.findChildViewById(rootView, id);
      if (lackMoney == null) {
        break missingId;
      }

      id = R.id.legend_view;
      LegendView legendView = ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }

      id = R.id.notch_patch;
      View notchPatch = ViewBindings.findChildViewById(rootView, id);
      if (notchPatch == null) {
        break missingId;
      }

      id = R.id.sell_button;
      TextButton sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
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

      id = R.id.stockBackView;
      ImageView stockBackView = ViewBindings.findChildViewById(rootView, id);
      if (stockBackView == null) {
        break missingId;
      }

      id = R.id.stockPro;
      ImageView stockPro = ViewBindings.findChildViewById(rootView, id);
      if (stockPro == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked at this step.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before transaction_label is checked. So when the included layout lacks one of its own
      // views, the exception comes from ToolbarBinding.bind and transaction_label is never looked
      // up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.transaction_label;
      AdaptiveSizeTextView transactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionLabel == null) {
        break missingId;
      }

      // Receives the nested binding_toolbar rather than the raw toolbar view, and casts the root
      // again, so rootView and constraintRoot are one object.
      return new ActivityStockBinding((ConstraintLayout) rootView, backTapAreaSide, badge, bottom,
          buyButton, closeButton, constraintRoot, depositLabel, graph, graphLabel,
          guidelineHBottom, guidelineHBottom3, guidelineHBottom4, guidelineHBottom44,
          guidelineHBottom5, guidelineVButton, guidelineVLeft, guidelineVRight, historyRecycler,
          incomeLabel, incomePre, lackMoney, legendView, notchPatch, sellButton, statusBarPager,
          statusBorder, stockBackView, stockPro, binding_toolbar, transactionLabel);
    }
    // Converts the integer id that failed into its package:type/name form. An id without a
    // resource entry would instead make getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here rather than returning null means a returned binding never holds an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
