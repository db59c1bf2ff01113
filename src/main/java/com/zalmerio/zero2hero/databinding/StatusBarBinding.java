/*
 * Binds the status_bar layout, a ConstraintLayout root, into eighteen typed child fields. These
 * are a date text view, a plain View backing it, eleven Guidelines, two StatProgressBars, a
 * TextButton, an ImageView and a ScaledTextView. Both inflate overloads end in bind, which checks
 * each id in field order and throws NullPointerException naming the first one absent. A returned
 * binding therefore has every field set, and the fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.ScaledTextView;
import com.zalmerio.zero2hero.view.status.StatProgressBar;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView currentDate;

  /**
   * Typed as plain View, so the layout may use any view class for date_back, and callers only get
   * View methods on it.
   */
  @NonNull
  public final View dateBack;

  /**
   * Eleven Guideline fields follow. Each is as required as the visible views, so deleting any
   * guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineButtonsBottom;

  @NonNull
  public final Guideline guidelineHHappinessTop;

  @NonNull
  public final Guideline guidelineHHealthBottom;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineHTopButtons;

  @NonNull
  public final Guideline guidelineVCenterLeft;

  @NonNull
  public final Guideline guidelineVCenterRight;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVMenuLeft;

  @NonNull
  public final Guideline guidelineVMoneyRight;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final StatProgressBar happinessProgress;

  @NonNull
  public final StatProgressBar healthProgress;

  @NonNull
  public final TextButton menuText;

  @NonNull
  public final ImageView money;

  @NonNull
  public final ScaledTextView moneyText;

  /**
   * Nineteen parameters, twelve of them typed Guideline or plain View, so each view is tied to its
   * field only by its position in the argument list.
   */
  private StatusBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdaptiveSizeTextView currentDate, @NonNull View dateBack,
      @NonNull Guideline guidelineButtonsBottom, @NonNull Guideline guidelineHHappinessTop,
      @NonNull Guideline guidelineHHealthBottom, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineHTopButtons, @NonNull Guideline guidelineVCenterLeft,
      @NonNull Guideline guidelineVCenterRight, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVMenuLeft, @NonNull Guideline guidelineVMoneyRight,
      @NonNull Guideline guidelineVRight, @NonNull StatProgressBar happinessProgress,
      @NonNull StatProgressBar healthProgress, @NonNull TextButton menuText,
      @NonNull ImageView money, @NonNull ScaledTextView moneyText) {
    this.rootView = rootView;
    this.currentDate = currentDate;
    this.dateBack = dateBack;
    this.guidelineButtonsBottom = guidelineButtonsBottom;
    this.guidelineHHappinessTop = guidelineHHappinessTop;
    this.guidelineHHealthBottom = guidelineHHealthBottom;
    this.guidelineHTop = guidelineHTop;
    this.guidelineHTopButtons = guidelineHTopButtons;
    this.guidelineVCenterLeft = guidelineVCenterLeft;
    this.guidelineVCenterRight = guidelineVCenterRight;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVMenuLeft = guidelineVMenuLeft;
    this.guidelineVMoneyRight = guidelineVMoneyRight;
    this.guidelineVRight = guidelineVRight;
    this.happinessProgress = happinessProgress;
    this.healthProgress = healthProgress;
    this.menuText = menuText;
    this.money = money;
    this.moneyText = moneyText;
  }

  /**
   * Returns the ConstraintLayout root, the exact object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the return value the status
    // bar root. The parent still supplies layout params of its own LayoutParams class.
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true would fail here, so callers asking to
      // attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.current_date;
      // Each assignment fixes the expected class. A current_date view that is not an
      // AdaptiveSizeTextView throws ClassCastException here, not the missing-view error.
      AdaptiveSizeTextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.date_back;
      // With View as the target type, any view carrying date_back passes; only its absence fails.
      View dateBack = ViewBindings.findChildViewById(rootView, id);
      if (dateBack == null) {
        break missingId;
      }

      id = R.id.guideline_buttons_bottom;
      // Guidelines are checked in the same order as their fields, alphabetical by id. If
      // guideline_h_top and guideline_v_left were both missing, guideline_h_top would be reported.
      Guideline guidelineButtonsBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonsBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_happiness_top;
      Guideline guidelineHHappinessTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHHappinessTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_health_bottom;
      Guideline guidelineHHealthBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHHealthBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_top_buttons;
      Guideline guidelineHTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTopButtons == null) {
        break missingId;
      }

      id = R.id.guideline_v_center_left;
      Guideline guidelineVCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenterLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_center_right;
      Guideline guidelineVCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenterRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_menu_left;
      Guideline guidelineVMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVMenuLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_money_right;
      Guideline guidelineVMoneyRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVMoneyRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.happiness_progress;
      // happinessProgress and healthProgress share the StatProgressBar type, so only the ids
      // decide which bar lands in which field.
      StatProgressBar happinessProgress = ViewBindings.findChildViewById(rootView, id);
      if (happinessProgress == null) {
        break missingId;
      }

      id = R.id.health_progress;
      StatProgressBar healthProgress = ViewBindings.findChildViewById(rootView, id);
      if (healthProgress == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextButton menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.money;
      // money and money_text are separate ids: the ImageView and the ScaledTextView are each
      // checked on their own.
      ImageView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_text;
      ScaledTextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Eleven of them are
      // Guideline, so swapping two guidelines would still compile and bind one guideline's field
      // to the other view.
      return new StatusBarBinding((ConstraintLayout) rootView, currentDate, dateBack,
          guidelineButtonsBottom, guidelineHHappinessTop, guidelineHHealthBottom, guidelineHTop,
          guidelineHTopButtons, guidelineVCenterLeft, guidelineVCenterRight, guidelineVLeft,
          guidelineVMenuLeft, guidelineVMoneyRight, guidelineVRight, happinessProgress,
          healthProgress, menuText, money, moneyText);
    }
    // id holds the last id tried, the one that failed. getResourceName turns it into a
    // package:type/entry string naming that view for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
