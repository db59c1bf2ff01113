/*
 * Binds the views of the item_sidejobmod_large layout. inflate builds the layout and passes its
 * root to bind, which resolves each required child by ID and hands them to the private constructor
 * to keep in public final fields. Callers then read these fields instead of searching the view
 * tree. The root is exposed twice, through getRoot and through itemRoot, and both refer to the
 * same ConstraintLayout. Any missing child makes bind throw a NullPointerException naming the
 * first absent ID in lookup order.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * Built only through bind, and the fields are fixed at construction, so a binding always points at
 * the views of the one tree it was made from.
 */
public final class ItemSidejobmodLargeBinding implements ViewBinding {
  /**
   * Same object as itemRoot, because bind supplies the searched view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdaptiveSizeTextView ageCost;

  @NonNull
  public final LinearLayout ageCostRoot;

  /**
   * Declared as a plain View, so the layout may use any view class under the background ID without
   * breaking the assignment in bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AdaptiveSizeTextView bets;

  @NonNull
  public final LinearLayout betsRoot;

  @NonNull
  public final TextButton button;

  @NonNull
  public final AdaptiveSizeTextView duration;

  @NonNull
  public final AttributedTextView endTimeLabel;

  /**
   * The twelve guidelines are required children, so a layout variant without any one of them fails
   * bind.
   */
  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHBottomMod;

  @NonNull
  public final Guideline guidelineHBottomPane;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineHTopMod;

  @NonNull
  public final Guideline guidelineHTopTitle;

  @NonNull
  public final Guideline guidelineVButtonLeft;

  @NonNull
  public final Guideline guidelineVButtonRight;

  @NonNull
  public final Guideline guidelineVChar;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVTrash;

  @NonNull
  public final AdaptiveSizeTextView happiness;

  @NonNull
  public final AdaptiveSizeTextView health;

  @NonNull
  public final LinearLayout info;

  /**
   * Not looked up as a child: bind fills it by casting the root, so it is the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AdaptiveSizeTextView price;

  @NonNull
  public final AdaptiveSizeTextView salary;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final AdaptiveSizeTextView title;

  /**
   * Only stores the views resolved by bind and performs no checks of its own.
   */
  private ItemSidejobmodLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdaptiveSizeTextView ageCost, @NonNull LinearLayout ageCostRoot,
      @NonNull View background, @NonNull AdaptiveSizeTextView bets, @NonNull LinearLayout betsRoot,
      @NonNull TextButton button, @NonNull AdaptiveSizeTextView duration,
      @NonNull AttributedTextView endTimeLabel, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHBottomMod, @NonNull Guideline guidelineHBottomPane,
      @NonNull Guideline guidelineHTop, @NonNull Guideline guidelineHTopMod,
      @NonNull Guideline guidelineHTopTitle, @NonNull Guideline guidelineVButtonLeft,
      @NonNull Guideline guidelineVButtonRight, @NonNull Guideline guidelineVChar,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVRight,
      @NonNull Guideline guidelineVTrash, @NonNull AdaptiveSizeTextView happiness,
      @NonNull AdaptiveSizeTextView health, @NonNull LinearLayout info,
      @NonNull ConstraintLayout itemRoot, @NonNull AdaptiveSizeTextView price,
      @NonNull AdaptiveSizeTextView salary, @NonNull ImageView tick,
      @NonNull AdaptiveSizeTextView title) {
    this.rootView = rootView;
    this.ageCost = ageCost;
    this.ageCostRoot = ageCostRoot;
    this.background = background;
    this.bets = bets;
    this.betsRoot = betsRoot;
    this.button = button;
    this.duration = duration;
    this.endTimeLabel = endTimeLabel;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHBottomMod = guidelineHBottomMod;
    this.guidelineHBottomPane = guidelineHBottomPane;
    this.guidelineHTop = guidelineHTop;
    this.guidelineHTopMod = guidelineHTopMod;
    this.guidelineHTopTitle = guidelineHTopTitle;
    this.guidelineVButtonLeft = guidelineVButtonLeft;
    this.guidelineVButtonRight = guidelineVButtonRight;
    this.guidelineVChar = guidelineVChar;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVTrash = guidelineVTrash;
    this.happiness = happiness;
    this.health = health;
    this.info = info;
    this.itemRoot = itemRoot;
    this.price = price;
    this.salary = salary;
    this.tick = tick;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static ItemSidejobmodLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidejobmodLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root, and bind works on that
    // root rather than on the parent.
    View root = inflater.inflate(R.layout.item_sidejobmod_large, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twenty-seven children by ID under rootView and takes rootView itself as itemRoot.
   */
  @NonNull
  public static ItemSidejobmodLargeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Leaving this block by break skips the return, so the lines after it run only when a lookup
    // returned null, and id then names that lookup.
    missingId: {
      // Lookups run in the order below and only the first missing ID is reported: if both bets and
      // title are absent, the message names bets.
      id = R.id.ageCost;
      // findChildViewById searches the descendants of rootView; a view found under this ID but of
      // another class fails the assignment with ClassCastException instead of producing the
      // missing-view message.
      AdaptiveSizeTextView ageCost = ViewBindings.findChildViewById(rootView, id);
      if (ageCost == null) {
        break missingId;
      }

      id = R.id.ageCostRoot;
      LinearLayout ageCostRoot = ViewBindings.findChildViewById(rootView, id);
      if (ageCostRoot == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bets;
      AdaptiveSizeTextView bets = ViewBindings.findChildViewById(rootView, id);
      if (bets == null) {
        break missingId;
      }

      id = R.id.betsRoot;
      LinearLayout betsRoot = ViewBindings.findChildViewById(rootView, id);
      if (betsRoot == null) {
        break missingId;
      }

      id = R.id.button;
      TextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.duration;
      AdaptiveSizeTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_time_label;
      AttributedTextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_mod;
      Guideline guidelineHBottomMod = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomMod == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_pane;
      Guideline guidelineHBottomPane = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomPane == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_h_top_mod;
      Guideline guidelineHTopMod = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTopMod == null) {
        break missingId;
      }

      id = R.id.guideline_h_top_title;
      Guideline guidelineHTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTopTitle == null) {
        break missingId;
      }

      id = R.id.guideline_v_button_left;
      Guideline guidelineVButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButtonLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_button_right;
      Guideline guidelineVButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButtonRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_char;
      Guideline guidelineVChar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVChar == null) {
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

      id = R.id.guideline_v_trash;
      Guideline guidelineVTrash = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVTrash == null) {
        break missingId;
      }

      id = R.id.happiness;
      AdaptiveSizeTextView happiness = ViewBindings.findChildViewById(rootView, id);
      if (happiness == null) {
        break missingId;
      }

      id = R.id.health;
      AdaptiveSizeTextView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // itemRoot is the root itself, not a child lookup, and its cast sits between info and price.
      // A root that is not a ConstraintLayout therefore throws ClassCastException here, after the
      // first twenty-three lookups succeed and before price, salary, tick and title are checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.price;
      AdaptiveSizeTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.salary;
      AdaptiveSizeTextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.title;
      AdaptiveSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and itemRoot end up as one
      // object.
      return new ItemSidejobmodLargeBinding((ConstraintLayout) rootView, ageCost, ageCostRoot,
          background, bets, betsRoot, button, duration, endTimeLabel, guidelineHBottom,
          guidelineHBottomMod, guidelineHBottomPane, guidelineHTop, guidelineHTopMod,
          guidelineHTopTitle, guidelineVButtonLeft, guidelineVButtonRight, guidelineVChar,
          guidelineVLeft, guidelineVRight, guidelineVTrash, happiness, health, info, itemRoot,
          price, salary, tick, title);
    }
    // getResourceName maps the int ID back to its resource name, so a missing tick gives a message
    // ending in id/tick.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a layout mismatch
    // surfaces at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
