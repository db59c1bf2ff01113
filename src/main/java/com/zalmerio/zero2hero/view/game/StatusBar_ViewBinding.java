/*
 * Connects a StatusBar to views found under a source view. The constructor looks up each required
 * view by id, casts it to the field's type and stores it in the target, then hooks three click
 * areas to the target's handlers. A missing or wrongly typed view makes the lookup throw, and the
 * description string names the field in that error. unbind reverses this: it nulls the fields and
 * removes the listeners. A second unbind throws.
 */
package com.zalmerio.zero2hero.view.game;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.ScaledTextView;
import com.zalmerio.zero2hero.view.status.StatProgressBar;

/**
 * Binds StatusBar's views and routes money taps to onMoneyClicked, menu taps (text and back area)
 * to onMenuClicked.
 */
public class StatusBar_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and uses it to detect a repeat call.
   */
  private StatusBar target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View menuTextClick;
  private View moneyBackClick;
  private View menuBackClick;

  /**
   * For a StatusBar that is itself the root of the views it binds.
   */
  public StatusBar_ViewBinding(StatusBar target) {
    this(target, target);
  }

  public StatusBar_ViewBinding(final StatusBar target, View source) {
    this.target = target;

    target.leftGuideline = Utils.findRequiredViewAsType(source, R.id.guideline_v_left, "field 'leftGuideline'", Guideline.class);
    target.rightGuideline = Utils.findRequiredViewAsType(source, R.id.guideline_v_right, "field 'rightGuideline'", Guideline.class);
    target.guidelineMoney = Utils.findRequiredViewAsType(source, R.id.guideline_v_money_right, "field 'guidelineMoney'", Guideline.class);
    target.guidelineMenu = Utils.findRequiredViewAsType(source, R.id.guideline_v_menu_left, "field 'guidelineMenu'", Guideline.class);
    target.healthProgress = Utils.findRequiredViewAsType(source, R.id.health_progress, "field 'healthProgress'", StatProgressBar.class);
    target.happinessProgress = Utils.findRequiredViewAsType(source, R.id.happiness_progress, "field 'happinessProgress'", StatProgressBar.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'currentDate'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", ScaledTextView.class);
    target.dateBack = Utils.findRequiredView(source, R.id.date_back, "field 'dateBack'");

    // menu_text is both a stored field and a click source, so it is looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.menu_text, "field 'menuButton' and method 'onMenuClicked'");
    target.menuButton = Utils.castView(view, R.id.menu_text, "field 'menuButton'", TextButton.class);
    menuTextClick = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap opens the menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });

    // money_back has no field; it is looked up only to carry a click handler.
    view = Utils.findRequiredView(source, R.id.money_back, "method 'onMoneyClicked'");
    moneyBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoneyClicked();
      }
    });

    // A second, larger route to onMenuClicked besides the menu text.
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'onMenuClicked'");
    menuBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The check and clear come first, so a repeat call fails at once instead of touching
    // already-nulled click views.
    StatusBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the StatusBar drop its references to the views.
    target.leftGuideline = null;
    target.rightGuideline = null;
    target.guidelineMoney = null;
    target.guidelineMenu = null;
    target.healthProgress = null;
    target.happinessProgress = null;
    target.currentDate = null;
    target.moneyText = null;
    target.dateBack = null;
    target.menuButton = null;

    // Without removing the listeners, the views could still call the old target after unbind.
    menuTextClick.setOnClickListener(null);
    menuTextClick = null;
    moneyBackClick.setOnClickListener(null);
    moneyBackClick = null;
    menuBackClick.setOnClickListener(null);
    menuBackClick = null;
  }
}
