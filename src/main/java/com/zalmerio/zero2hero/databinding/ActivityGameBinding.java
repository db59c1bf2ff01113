/*
 * Binds the views of the activity_game layout into typed final fields, so callers reach each
 * widget without their own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required child id under the root in a fixed order and stops at the first one that
 * is absent. The root must be a ConstraintLayout, and it is kept twice: as the private rootView
 * returned by getRoot and as the public constraintRoot field. The two modifier panels are held as
 * nested binding objects rather than plain views, so their children are reached one level deeper.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.PropertyView;
import com.zalmerio.zero2hero.view.base.button.LeftIconButton;
import com.zalmerio.zero2hero.view.base.button.ProButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.game.SessionInfoPager;
import com.zalmerio.zero2hero.view.game.StatusBarPager;
import com.zalmerio.zero2hero.view.game.daily.DailyBonusView;
import com.zalmerio.zero2hero.view.game.daily.DailyQuestButton;
import com.zalmerio.zero2hero.view.game.daily.OfferBoostersView;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * The inflated layout root handed back by getRoot; it is the same object as constraintRoot,
   * since bind passes the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeftIconButton adsButton;

  @NonNull
  public final AdaptiveSizeTextView ageText;

  @NonNull
  public final ImageView casinoBadge;

  @NonNull
  public final ProButton casinoButton;

  @NonNull
  public final ImageView casinoPro;

  @NonNull
  public final ImageView characterImageView;

  @NonNull
  public final ConstraintLayout christmasContainer;

  @NonNull
  public final ImageView christmasEventTap;

  @NonNull
  public final TextView christmasEventTimer;

  @NonNull
  public final ImageView christmasLight;

  @NonNull
  public final DailyQuestButton christmasQuestButton;

  @NonNull
  public final ImageView christmasSnow;

  @NonNull
  public final ImageView christmasTreeImage;

  /**
   * Not found by id like the other fields: bind casts the root itself, so this is always the same
   * instance as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final DailyBonusView dailyBonusView;

  @NonNull
  public final LeftIconButton dailyOfferButton;

  @NonNull
  public final View darkBackground;

  @NonNull
  public final View darkBackgroundAngle;

  /**
   * Guideline fields are ConstraintLayout anchors with no drawing of their own, yet bind treats
   * each as required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomAngle;

  @NonNull
  public final Guideline guidelineBottomPane;

  @NonNull
  public final Guideline guidelineBottomPane2;

  @NonNull
  public final Guideline guidelineModifiers;

  @NonNull
  public final Guideline guidelinePropertyRight;

  @NonNull
  public final Guideline guidelineTopPart;

  @NonNull
  public final Guideline guidelineVCenter;

  @NonNull
  public final ImageView imageBreak;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView lifeIcon;

  @NonNull
  public final ProgressBar lifeProgress;

  @NonNull
  public final AppCompatTextView lifeText;

  /**
   * A nested binding built by ModifiersLeftBinding.bind on the view with id modifiers_left; the
   * panel's own children are reached through this object, not through this class.
   */
  @NonNull
  public final ModifiersLeftBinding modifiersLeft;

  /**
   * Built the same way as modifiersLeft, from the view with id modifiers_right.
   */
  @NonNull
  public final ModifiersRightBinding modifiersRight;

  @NonNull
  public final AdaptiveSizeTextView nameText;

  @NonNull
  public final View notchPatch;

  @NonNull
  public final SessionInfoPager notificationPager;

  @NonNull
  public final OfferBoostersView offerBoosterView;

  /**
   * Held only as a plain View, so just View methods are available without a cast; pagerRight below
   * is typed the same way.
   */
  @NonNull
  public final View pagerLeft;

  @NonNull
  public final View pagerRight;

  @NonNull
  public final Guideline propertyTopGuide;

  @NonNull
  public final PropertyView propertyView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final StatusBarPager statusBarPager;

  @NonNull
  public final ImageView statusBorder;

  @NonNull
  public final ProButton stockButton;

  @NonNull
  public final ImageView stockPro;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull LeftIconButton adsButton,
      @NonNull AdaptiveSizeTextView ageText, @NonNull ImageView casinoBadge,
      @NonNull ProButton casinoButton, @NonNull ImageView casinoPro,
      @NonNull ImageView characterImageView, @NonNull ConstraintLayout christmasContainer,
      @NonNull ImageView christmasEventTap, @NonNull TextView christmasEventTimer,
      @NonNull ImageView christmasLight, @NonNull DailyQuestButton christmasQuestButton,
      @NonNull ImageView christmasSnow, @NonNull ImageView christmasTreeImage,
      @NonNull ConstraintLayout constraintRoot, @NonNull DailyBonusView dailyBonusView,
      @NonNull LeftIconButton dailyOfferButton, @NonNull View darkBackground,
      @NonNull View darkBackgroundAngle, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineBottomAngle, @NonNull Guideline guidelineBottomPane,
      @NonNull Guideline guidelineBottomPane2, @NonNull Guideline guidelineModifiers,
      @NonNull Guideline guidelinePropertyRight, @NonNull Guideline guidelineTopPart,
      @NonNull Guideline guidelineVCenter, @NonNull ImageView imageBreak,
      @NonNull Guideline leftGuideline, @NonNull ImageView lifeIcon,
      @NonNull ProgressBar lifeProgress, @NonNull AppCompatTextView lifeText,
      @NonNull ModifiersLeftBinding modifiersLeft, @NonNull ModifiersRightBinding modifiersRight,
      @NonNull AdaptiveSizeTextView nameText, @NonNull View notchPatch,
      @NonNull SessionInfoPager notificationPager, @NonNull OfferBoostersView offerBoosterView,
      @NonNull View pagerLeft, @NonNull View pagerRight, @NonNull Guideline propertyTopGuide,
      @NonNull PropertyView propertyView, @NonNull Guideline rightGuideline,
      @NonNull StatusBarPager statusBarPager, @NonNull ImageView statusBorder,
      @NonNull ProButton stockButton, @NonNull ImageView stockPro) {
    // The parameters are positional and many share a type, such as the Guideline and ImageView
    // ones, so a swapped argument in bind would still compile but store the wrong view in a field.
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.ageText = ageText;
    this.casinoBadge = casinoBadge;
    this.casinoButton = casinoButton;
    this.casinoPro = casinoPro;
    this.characterImageView = characterImageView;
    this.christmasContainer = christmasContainer;
    this.christmasEventTap = christmasEventTap;
    this.christmasEventTimer = christmasEventTimer;
    this.christmasLight = christmasLight;
    this.christmasQuestButton = christmasQuestButton;
    this.christmasSnow = christmasSnow;
    this.christmasTreeImage = christmasTreeImage;
    this.constraintRoot = constraintRoot;
    this.dailyBonusView = dailyBonusView;
    this.dailyOfferButton = dailyOfferButton;
    this.darkBackground = darkBackground;
    this.darkBackgroundAngle = darkBackgroundAngle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomAngle = guidelineBottomAngle;
    this.guidelineBottomPane = guidelineBottomPane;
    this.guidelineBottomPane2 = guidelineBottomPane2;
    this.guidelineModifiers = guidelineModifiers;
    this.guidelinePropertyRight = guidelinePropertyRight;
    this.guidelineTopPart = guidelineTopPart;
    this.guidelineVCenter = guidelineVCenter;
    this.imageBreak = imageBreak;
    this.leftGuideline = leftGuideline;
    this.lifeIcon = lifeIcon;
    this.lifeProgress = lifeProgress;
    this.lifeText = lifeText;
    this.modifiersLeft = modifiersLeft;
    this.modifiersRight = modifiersRight;
    this.nameText = nameText;
    this.notchPatch = notchPatch;
    this.notificationPager = notificationPager;
    this.offerBoosterView = offerBoosterView;
    this.pagerLeft = pagerLeft;
    this.pagerRight = pagerRight;
    this.propertyTopGuide = propertyTopGuide;
    this.propertyView = propertyView;
    this.rightGuideline = rightGuideline;
    this.statusBarPager = statusBarPager;
    this.statusBorder = statusBorder;
    this.stockButton = stockButton;
    this.stockPro = stockPro;
  }

  /**
   * Fulfils ViewBinding, but returns the root typed as ConstraintLayout, narrower than the View
   * the interface asks for, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; LayoutInflater then builds no LayoutParams from the
   * root element's layout attributes, so the caller must add the view itself, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null despite the annotation, because addView
   * is then called on it directly.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is the view bind needs; passing parent still lets the inflater create
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the inflated view is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view; a root that is not a ConstraintLayout fails with ClassCastException
   * at the cast, unless an earlier lookup has already found an id missing.
   */
  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends in a return, so the code after it runs only through a break from one
    // of the null checks.
    missingId: {
      // Lookups run in this order and stop at the first absence, so only one missing id is ever
      // reported: if both ageText and stockPro were missing, the message would name ageText.
      id = R.id.adsButton;
      // findChildViewById searches the children of rootView, not rootView itself; its generic
      // return type means a view with this id but another class fails with ClassCastException on
      // assignment rather than taking the null branch.
      LeftIconButton adsButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child carries this id, which ends the whole bind through the break.
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.ageText;
      AdaptiveSizeTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.casinoBadge;
      ImageView casinoBadge = ViewBindings.findChildViewById(rootView, id);
      if (casinoBadge == null) {
        break missingId;
      }

      id = R.id.casinoButton;
      ProButton casinoButton = ViewBindings.findChildViewById(rootView, id);
      if (casinoButton == null) {
        break missingId;
      }

      id = R.id.casinoPro;
      ImageView casinoPro = ViewBindings.findChildViewById(rootView, id);
      if (casinoPro == null) {
        break missingId;
      }

      id = R.id.characterImageView;
      ImageView characterImageView = ViewBindings.findChildViewById(rootView, id);
      if (characterImageView == null) {
        break missingId;
      }

      // Layout ids mix snake_case and camelCase, while fields are always camelCase:
      // christmas_container becomes christmasContainer, adsButton stays adsButton.
      id = R.id.christmas_container;
      ConstraintLayout christmasContainer = ViewBindings.findChildViewById(rootView, id);
      if (christmasContainer == null) {
        break missingId;
      }

      id = R.id.christmas_event_tap;
      ImageView christmasEventTap = ViewBindings.findChildViewById(rootView, id);
      if (christmasEventTap == null) {
        break missingId;
      }

      id = R.id.christmas_event_timer;
      TextView christmasEventTimer = ViewBindings.findChildViewById(rootView, id);
      if (christmasEventTimer == null) {
        break missingId;
      }

      id = R.id.christmas_light;
      ImageView christmasLight = ViewBindings.findChildViewById(rootView, id);
      if (christmasLight == null) {
        break missingId;
      }

      id = R.id.christmasQuestButton;
      DailyQuestButton christmasQuestButton = ViewBindings.findChildViewById(rootView, id);
      if (christmasQuestButton == null) {
        break missingId;
      }

      id = R.id.christmas_snow;
      ImageView christmasSnow = ViewBindings.findChildViewById(rootView, id);
      if (christmasSnow == null) {
        break missingId;
      }

      id = R.id.christmas_tree_image;
      ImageView christmasTreeImage = ViewBindings.findChildViewById(rootView, id);
      if (christmasTreeImage == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly and cast, which throws
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.dailyBonusView;
      DailyBonusView dailyBonusView = ViewBindings.findChildViewById(rootView, id);
      if (dailyBonusView == null) {
        break missingId;
      }

      id = R.id.dailyOfferButton;
      LeftIconButton dailyOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyOfferButton == null) {
        break missingId;
      }

      id = R.id.dark_background;
      View darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.dark_background_angle;
      View darkBackgroundAngle = ViewBindings.findChildViewById(rootView, id);
      if (darkBackgroundAngle == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_angle;
      Guideline guidelineBottomAngle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomAngle == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_pane;
      Guideline guidelineBottomPane = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPane == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_pane2;
      Guideline guidelineBottomPane2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPane2 == null) {
        break missingId;
      }

      id = R.id.guideline_modifiers;
      Guideline guidelineModifiers = ViewBindings.findChildViewById(rootView, id);
      if (guidelineModifiers == null) {
        break missingId;
      }

      id = R.id.guideline_property_right;
      Guideline guidelinePropertyRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePropertyRight == null) {
        break missingId;
      }

      id = R.id.guideline_top_part;
      Guideline guidelineTopPart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPart == null) {
        break missingId;
      }

      id = R.id.guideline_v_center;
      Guideline guidelineVCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenter == null) {
        break missingId;
      }

      id = R.id.image_break;
      ImageView imageBreak = ViewBindings.findChildViewById(rootView, id);
      if (imageBreak == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.life_icon;
      ImageView lifeIcon = ViewBindings.findChildViewById(rootView, id);
      if (lifeIcon == null) {
        break missingId;
      }

      id = R.id.lifeProgress;
      ProgressBar lifeProgress = ViewBindings.findChildViewById(rootView, id);
      if (lifeProgress == null) {
        break missingId;
      }

      id = R.id.lifeText;
      AppCompatTextView lifeText = ViewBindings.findChildViewById(rootView, id);
      if (lifeText == null) {
        break missingId;
      }

      id = R.id.modifiers_left;
      // Found as a plain View because it is immediately wrapped in its own binding; an exception
      // thrown inside ModifiersLeftBinding.bind is not caught here, so it leaves this method
      // unchanged.
      View modifiersLeft = ViewBindings.findChildViewById(rootView, id);
      if (modifiersLeft == null) {
        break missingId;
      }
      // Only the nested binding is passed on to the constructor; the raw modifiers_left view is
      // not kept as a field of its own.
      ModifiersLeftBinding binding_modifiersLeft = ModifiersLeftBinding.bind(modifiersLeft);

      id = R.id.modifiers_right;
      View modifiersRight = ViewBindings.findChildViewById(rootView, id);
      if (modifiersRight == null) {
        break missingId;
      }
      // Same wrapping as for modifiers_left, applied to the view with id modifiers_right.
      ModifiersRightBinding binding_modifiersRight = ModifiersRightBinding.bind(modifiersRight);

      id = R.id.nameText;
      AdaptiveSizeTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notch_patch;
      View notchPatch = ViewBindings.findChildViewById(rootView, id);
      if (notchPatch == null) {
        break missingId;
      }

      id = R.id.notificationPager;
      SessionInfoPager notificationPager = ViewBindings.findChildViewById(rootView, id);
      if (notificationPager == null) {
        break missingId;
      }

      id = R.id.offerBoosterView;
      OfferBoostersView offerBoosterView = ViewBindings.findChildViewById(rootView, id);
      if (offerBoosterView == null) {
        break missingId;
      }

      id = R.id.pagerLeft;
      View pagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pagerLeft == null) {
        break missingId;
      }

      id = R.id.pagerRight;
      View pagerRight = ViewBindings.findChildViewById(rootView, id);
      if (pagerRight == null) {
        break missingId;
      }

      id = R.id.propertyTopGuide;
      Guideline propertyTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (propertyTopGuide == null) {
        break missingId;
      }

      id = R.id.propertyView;
      PropertyView propertyView = ViewBindings.findChildViewById(rootView, id);
      if (propertyView == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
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

      id = R.id.stockButton;
      ProButton stockButton = ViewBindings.findChildViewById(rootView, id);
      if (stockButton == null) {
        break missingId;
      }

      // The last required lookup; once it passes no break remains, so control reaches the return.
      id = R.id.stockPro;
      ImageView stockPro = ViewBindings.findChildViewById(rootView, id);
      if (stockPro == null) {
        break missingId;
      }

      // Every lookup has succeeded here; rootView is cast again and passed first, and the same
      // object goes in again as constraintRoot, so both fields hold one instance.
      return new ActivityGameBinding((ConstraintLayout) rootView, adsButton, ageText, casinoBadge,
          casinoButton, casinoPro, characterImageView, christmasContainer, christmasEventTap,
          christmasEventTimer, christmasLight, christmasQuestButton, christmasSnow,
          christmasTreeImage, constraintRoot, dailyBonusView, dailyOfferButton, darkBackground,
          darkBackgroundAngle, guidelineBottom, guidelineBottomAngle, guidelineBottomPane,
          guidelineBottomPane2, guidelineModifiers, guidelinePropertyRight, guidelineTopPart,
          guidelineVCenter, imageBreak, leftGuideline, lifeIcon, lifeProgress, lifeText,
          binding_modifiersLeft, binding_modifiersRight, nameText, notchPatch, notificationPager,
          offerBoosterView, pagerLeft, pagerRight, propertyTopGuide, propertyView, rightGuideline,
          statusBarPager, statusBorder, stockButton, stockPro);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // gives the full "package:type/entry" form, for example
    // "com.zalmerio.zero2hero:id/stockPro" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it; an activity that
    // inflates this layout while it lacks any required id fails at that call. getResourceName
    // itself throws Resources.NotFoundException if the id cannot be resolved to a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
