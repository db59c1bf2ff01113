/*
 * Connects a CasinoActivity to its views and click handlers, and undoes that on unbind. The
 * superclass binding runs first for the inherited fields. Required views are then looked up and
 * cast, failing at once if any is missing or of the wrong type, and the clickable ones are kept in
 * fields so their listeners can be removed later. Three buttons are optional and are wired only
 * when the layout contains them. unbind clears this class's fields and listeners before handing
 * over to the superclass, and it can run only once.
 */
package com.zalmerio.zero2hero.view.casino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.BadgeButton;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity_ViewBinding;
import com.zalmerio.zero2hero.view.base.button.TextButton;

public class CasinoActivity_ViewBinding extends LifeActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private CasinoActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View spinButtonClick;
  private View resetButtonClick;
  private View undoButtonClick;
  private View casinoProClick;

  /**
   * Optional buttons; each stays null when the layout lacks it.
   */
  private View lackMoneyDonateButton;
  private View lackMoneyAdsButton;
  private View backButton;

  public CasinoActivity_ViewBinding(CasinoActivity target) {
    // Lookups start at the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CasinoActivity_ViewBinding(CasinoActivity target, View source) {
    // Base bindings come first, so inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    // Kept as a plain View, with no cast.
    target.guide = Utils.findRequiredView(source, R.id.guide, "field 'guide'");
    target.leftGuideline = Utils.findRequiredViewAsType(source, R.id.guideline_v_left, "field 'leftGuideline'", Guideline.class);
    target.rightGuideline = Utils.findRequiredViewAsType(source, R.id.guideline_v_right, "field 'rightGuideline'", Guideline.class);
    target.betTableView = Utils.findRequiredViewAsType(source, R.id.bet_grid, "field 'betTableView'", BetTableView.class);
    target.clothView = Utils.findRequiredViewAsType(source, R.id.cloth_view, "field 'clothView'", ClothView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.totalBetLabel = Utils.findRequiredViewAsType(source, R.id.total_bet_label, "field 'totalBetLabel'", TextView.class);
    target.lastBetLabel = Utils.findRequiredViewAsType(source, R.id.last_bet_label, "field 'lastBetLabel'", TextView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.chipRecycler = Utils.findRequiredViewAsType(source, R.id.chip_recycler, "field 'chipRecycler'", RecyclerView.class);

    // One lookup serves both the field and the click handler, and the description string names
    // both in any error.
    View spinButton = Utils.findRequiredView(source, R.id.spin_button, "field 'spinButton' and method 'onSpinClicked'");
    target.spinButton = Utils.castView(spinButton, R.id.spin_button, "field 'spinButton'", TextButton.class);
    spinButtonClick = spinButton;

    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onSpinClicked once.
    spinButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpinClicked();
      }
    });

    // Reset and undo follow the same pattern as spin: a required view, a typed field, and a
    // debounced handler.
    View resetButton = Utils.findRequiredView(source, R.id.reset_button, "field 'resetButton' and method 'onResetClicked'");
    target.resetButton = Utils.castView(resetButton, R.id.reset_button, "field 'resetButton'", TextButton.class);
    resetButtonClick = resetButton;

    resetButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClicked();
      }
    });

    View undoButton = Utils.findRequiredView(source, R.id.undo_button, "field 'undoButton' and method 'onUndoClicked'");
    target.undoButton = Utils.castView(undoButton, R.id.undo_button, "field 'undoButton'", TextButton.class);
    undoButtonClick = undoButton;

    undoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUndoClicked();
      }
    });

    target.lackMoneyView = Utils.findRequiredViewAsType(source, R.id.lack_money, "field 'lackMoneyView'", CasinoLackMoneyView.class);

    // A required clickable image, bound the same way as the buttons.
    View casinoPro = Utils.findRequiredView(source, R.id.casinoPro, "field 'casinoPro' and method 'onProClicked'");
    target.casinoPro = Utils.castView(casinoPro, R.id.casinoPro, "field 'casinoPro'", ImageView.class);
    casinoProClick = casinoPro;

    casinoPro.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProClicked();
      }
    });

    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", BadgeButton.class);

      // findViewById returns null when the id is absent, so this button gets a listener only if
      // found; the local shadows the field, hence the this prefix.
      View lackMoneyDonateButton = source.findViewById(R.id.lack_money_donate_button);
      if (lackMoneyDonateButton != null) {
          this.lackMoneyDonateButton = lackMoneyDonateButton;
          lackMoneyDonateButton.setOnClickListener(new DebouncingOnClickListener() {
              public void doClick(View v) {
                  target.onLackMoneyDonateClicked();
              }
          });
      }

      // Optional in the same way as the donate button.
      View lackMoneyAdsButton = source.findViewById(R.id.lack_money_ads_button);
      if (lackMoneyAdsButton != null) {
          this.lackMoneyAdsButton = lackMoneyAdsButton;
          lackMoneyAdsButton.setOnClickListener(new DebouncingOnClickListener() {
              public void doClick(View v) {
                  target.onLackMoneyAdsClicked();
              }
          });
      }

      // Optional in the same way as the donate button.
      View backButton = source.findViewById(R.id.back_button);
      if (backButton != null) {
          this.backButton = backButton;
          backButton.setOnClickListener(new DebouncingOnClickListener() {
              public void doClick(View v) {
                  target.onBackButtonClicked();
              }
          });
      }
  }

  @Override
  public void unbind() {
    // Reading and then nulling target makes any second call fail at the check.
    CasinoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.guide = null;
    target.leftGuideline = null;
    target.rightGuideline = null;
    target.betTableView = null;
    target.clothView = null;
    target.wheelView = null;
    target.totalBetLabel = null;
    target.lastBetLabel = null;
    target.historyRecycler = null;
    target.chipRecycler = null;
    target.spinButton = null;
    target.resetButton = null;
    target.undoButton = null;
    target.lackMoneyView = null;
    target.casinoPro = null;
    target.badge = null;

    // The required clickable views are non-null here, since the constructor set all of them.
    spinButtonClick.setOnClickListener(null);
    spinButtonClick = null;
    resetButtonClick.setOnClickListener(null);
    resetButtonClick = null;
    undoButtonClick.setOnClickListener(null);
    undoButtonClick = null;
    casinoProClick.setOnClickListener(null);
    casinoProClick = null;

      // The optional buttons may never have been found, so each one is checked first.
      if (lackMoneyDonateButton != null) {
          lackMoneyDonateButton.setOnClickListener(null);
          lackMoneyDonateButton = null;
      }

      if (lackMoneyAdsButton != null) {
          lackMoneyAdsButton.setOnClickListener(null);
          lackMoneyAdsButton = null;
      }

      if (backButton != null) {
          backButton.setOnClickListener(null);
          backButton = null;
      }

    // Superclass fields are released last, reversing the constructor's order.
    super.unbind();
  }
}
