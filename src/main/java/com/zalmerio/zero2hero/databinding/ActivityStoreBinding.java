/*
 * Holds typed references to the views of the activity_store layout, so callers can reach them
 * without looking each one up. Either inflate variant builds the view tree and hands its root to
 * bind. bind looks up every required id under that root in a fixed order, wraps the toolbar view
 * in its own ToolbarBinding, and passes everything to the private constructor. If any id is
 * absent, bind stops at the first one and throws a NullPointerException naming it, so a binding
 * object exists only with every field set. All fields are final, so a binding never points at
 * other views after it is built.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;
import com.zalmerio.zero2hero.view.game.StatusBarPager;
import com.zalmerio.zero2hero.view.status.IconsTabView;
import com.zalmerio.zero2hero.view.status.StatusScrollView;

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached through getRoot; it is the same object that bind
   * also stores as constraintRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six sections (ads offer, boosters offer, chips, elixir, money, salary) each bind a header, a
   * RecyclerView and a title view; nothing in this class sets the lists' adapters or layout
   * managers.
   */
  @NonNull
  public final RelativeLayout adsOfferHeader;

  @NonNull
  public final RecyclerView adsOfferRecycle;

  @NonNull
  public final AttributedTextView adsOfferTitle;

  @NonNull
  public final FrameLayout backFrame;

  @NonNull
  public final View backTapAreaSide;

  @NonNull
  public final RelativeLayout boostersOfferHeader;

  @NonNull
  public final RecyclerView boostersOfferRecycle;

  @NonNull
  public final AttributedTextView boostersOfferTitle;

  @NonNull
  public final RelativeLayout chipsHeader;

  @NonNull
  public final RecyclerView chipsRecycle;

  @NonNull
  public final AttributedTextView chipsTitle;

  /**
   * Not looked up by id: bind assigns it the root itself, so it can never be reported missing and
   * it aliases getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final StatusScrollView contentScroll;

  @NonNull
  public final RelativeLayout elixirHeader;

  @NonNull
  public final RecyclerView elixirRecycle;

  @NonNull
  public final AttributedTextView elixirTitle;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final RelativeLayout moneyHeader;

  @NonNull
  public final RecyclerView moneyRecycle;

  @NonNull
  public final AttributedTextView moneyTitle;

  @NonNull
  public final View notchPatch;

  @NonNull
  public final RelativeLayout salaryHeader;

  @NonNull
  public final RecyclerView salaryRecycle;

  @NonNull
  public final AttributedTextView salaryTitle;

  @NonNull
  public final StatusBarPager statusBarPager;

  @NonNull
  public final ImageView statusBorder;

  @NonNull
  public final IconsTabView titlesTabs;

  /**
   * A nested binding for the toolbar view rather than the raw view, so the toolbar's children are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ActivityStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsOfferHeader, @NonNull RecyclerView adsOfferRecycle,
      @NonNull AttributedTextView adsOfferTitle, @NonNull FrameLayout backFrame,
      @NonNull View backTapAreaSide, @NonNull RelativeLayout boostersOfferHeader,
      @NonNull RecyclerView boostersOfferRecycle, @NonNull AttributedTextView boostersOfferTitle,
      @NonNull RelativeLayout chipsHeader, @NonNull RecyclerView chipsRecycle,
      @NonNull AttributedTextView chipsTitle, @NonNull ConstraintLayout constraintRoot,
      @NonNull StatusScrollView contentScroll, @NonNull RelativeLayout elixirHeader,
      @NonNull RecyclerView elixirRecycle, @NonNull AttributedTextView elixirTitle,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVRight,
      @NonNull RelativeLayout moneyHeader, @NonNull RecyclerView moneyRecycle,
      @NonNull AttributedTextView moneyTitle, @NonNull View notchPatch,
      @NonNull RelativeLayout salaryHeader, @NonNull RecyclerView salaryRecycle,
      @NonNull AttributedTextView salaryTitle, @NonNull StatusBarPager statusBarPager,
      @NonNull ImageView statusBorder, @NonNull IconsTabView titlesTabs,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adsOfferHeader = adsOfferHeader;
    this.adsOfferRecycle = adsOfferRecycle;
    this.adsOfferTitle = adsOfferTitle;
    this.backFrame = backFrame;
    this.backTapAreaSide = backTapAreaSide;
    this.boostersOfferHeader = boostersOfferHeader;
    this.boostersOfferRecycle = boostersOfferRecycle;
    this.boostersOfferTitle = boostersOfferTitle;
    this.chipsHeader = chipsHeader;
    this.chipsRecycle = chipsRecycle;
    this.chipsTitle = chipsTitle;
    this.constraintRoot = constraintRoot;
    this.contentScroll = contentScroll;
    this.elixirHeader = elixirHeader;
    this.elixirRecycle = elixirRecycle;
    this.elixirTitle = elixirTitle;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.moneyHeader = moneyHeader;
    this.moneyRecycle = moneyRecycle;
    this.moneyTitle = moneyTitle;
    this.notchPatch = notchPatch;
    this.salaryHeader = salaryHeader;
    this.salaryRecycle = salaryRecycle;
    this.salaryTitle = salaryTitle;
    this.statusBarPager = statusBarPager;
    this.statusBorder = statusBorder;
    this.titlesTabs = titlesTabs;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it; attaching is done just below, so it happens only on request.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Collects every required view under rootView; rootView must be a ConstraintLayout, since it is
   * cast both for constraintRoot and for the root.
   */
  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out, id holds the one that
    // failed. Lookups run top to bottom, so if both elixirHeader and moneyTitle were missing, only
    // elixirHeader would be reported.
    missingId: {
      id = R.id.adsOfferHeader;
      RelativeLayout adsOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (adsOfferHeader == null) {
        break missingId;
      }

      id = R.id.adsOfferRecycle;
      RecyclerView adsOfferRecycle = ViewBindings.findChildViewById(rootView, id);
      if (adsOfferRecycle == null) {
        break missingId;
      }

      id = R.id.adsOfferTitle;
      AttributedTextView adsOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsOfferTitle == null) {
        break missingId;
      }

      id = R.id.back_frame;
      FrameLayout backFrame = ViewBindings.findChildViewById(rootView, id);
      if (backFrame == null) {
        break missingId;
      }

      id = R.id.back_tap_area_side;
      View backTapAreaSide = ViewBindings.findChildViewById(rootView, id);
      if (backTapAreaSide == null) {
        break missingId;
      }

      id = R.id.boostersOfferHeader;
      RelativeLayout boostersOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (boostersOfferHeader == null) {
        break missingId;
      }

      id = R.id.boostersOfferRecycle;
      RecyclerView boostersOfferRecycle = ViewBindings.findChildViewById(rootView, id);
      if (boostersOfferRecycle == null) {
        break missingId;
      }

      id = R.id.boostersOfferTitle;
      AttributedTextView boostersOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (boostersOfferTitle == null) {
        break missingId;
      }

      id = R.id.chipsHeader;
      RelativeLayout chipsHeader = ViewBindings.findChildViewById(rootView, id);
      if (chipsHeader == null) {
        break missingId;
      }

      id = R.id.chipsRecycle;
      RecyclerView chipsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (chipsRecycle == null) {
        break missingId;
      }

      id = R.id.chipsTitle;
      AttributedTextView chipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipsTitle == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup, so id is not set here; a root of any
      // other type throws ClassCastException at this point, before the later lookups run.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.content_scroll;
      StatusScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.elixirHeader;
      RelativeLayout elixirHeader = ViewBindings.findChildViewById(rootView, id);
      if (elixirHeader == null) {
        break missingId;
      }

      id = R.id.elixirRecycle;
      RecyclerView elixirRecycle = ViewBindings.findChildViewById(rootView, id);
      if (elixirRecycle == null) {
        break missingId;
      }

      id = R.id.elixirTitle;
      AttributedTextView elixirTitle = ViewBindings.findChildViewById(rootView, id);
      if (elixirTitle == null) {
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

      id = R.id.moneyHeader;
      RelativeLayout moneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (moneyHeader == null) {
        break missingId;
      }

      id = R.id.moneyRecycle;
      RecyclerView moneyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (moneyRecycle == null) {
        break missingId;
      }

      id = R.id.moneyTitle;
      AttributedTextView moneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyTitle == null) {
        break missingId;
      }

      id = R.id.notch_patch;
      View notchPatch = ViewBindings.findChildViewById(rootView, id);
      if (notchPatch == null) {
        break missingId;
      }

      id = R.id.salaryHeader;
      RelativeLayout salaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (salaryHeader == null) {
        break missingId;
      }

      id = R.id.salaryRecycle;
      RecyclerView salaryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (salaryRecycle == null) {
        break missingId;
      }

      id = R.id.salaryTitle;
      AttributedTextView salaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitle == null) {
        break missingId;
      }

      id = R.id.statusBarPager;
      StatusBarPager statusBarPager = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPager == null) {
        break missingId;
      }

      id = R.id.status_border;
      ImageView statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.titlesTabs;
      IconsTabView titlesTabs = ViewBindings.findChildViewById(rootView, id);
      if (titlesTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested binding the toolbar field holds; this runs only after every outer lookup
      // has succeeded.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Arguments must follow the constructor's parameter list exactly; many neighbours share a
      // type, such as the six RecyclerViews and six AttributedTextViews, so a swap would still
      // compile.
      return new ActivityStoreBinding((ConstraintLayout) rootView, adsOfferHeader, adsOfferRecycle,
          adsOfferTitle, backFrame, backTapAreaSide, boostersOfferHeader, boostersOfferRecycle,
          boostersOfferTitle, chipsHeader, chipsRecycle, chipsTitle, constraintRoot, contentScroll,
          elixirHeader, elixirRecycle, elixirTitle, guidelineVLeft, guidelineVRight, moneyHeader,
          moneyRecycle, moneyTitle, notchPatch, salaryHeader, salaryRecycle, salaryTitle,
          statusBarPager, statusBorder, titlesTabs, binding_toolbar);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name, so
    // the message names the view the layout lacks, for example the entry for chipsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to handle a missing view has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
