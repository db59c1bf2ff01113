/*
 * Binds the views of the settings layout to typed, final public fields so an activity can reach
 * them without doing its own lookups. The one-argument inflate delegates to the three-argument
 * inflate, which inflates R.layout.activity_settings and hands the root to bind. bind resolves
 * every required id under that root in a fixed order, and only calls the private constructor once
 * all of them are found. The first missing id stops binding with a NullPointerException that names
 * that id, so an instance never exists with a null field. The object holds no other state and does
 * no work after construction.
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
import com.zalmerio.zero2hero.view.base.button.BaseImageButton;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

/**
 * All fields are final and set once in the constructor, so a binding always reflects the tree it
 * was built from. Binding the same root a second time gives a new object that points at the same
 * view instances.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton adsButton;

  @NonNull
  public final ConstraintLayout adsRoot;

  @NonNull
  public final View backTapAreaSide;

  @NonNull
  public final View backView;

  @NonNull
  public final LinearLayout buttonsContent;

  /**
   * The same object as rootView, set by a cast in bind rather than by an id lookup. It is a public
   * alias for the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final BaseImageButton facebook;

  @NonNull
  public final Guideline guidelineHBottom;

  @NonNull
  public final Guideline guidelineHBottomInner;

  @NonNull
  public final Guideline guidelineHCenter;

  @NonNull
  public final Guideline guidelineHCenter2;

  @NonNull
  public final Guideline guidelineHTop;

  @NonNull
  public final Guideline guidelineVButtonsLeft;

  @NonNull
  public final Guideline guidelineVCenterLeft;

  @NonNull
  public final Guideline guidelineVCenterLeftSocial;

  @NonNull
  public final Guideline guidelineVCenterRight;

  @NonNull
  public final Guideline guidelineVCenterRightSocial;

  @NonNull
  public final Guideline guidelineVIconsRight;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVLeftInner;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final Guideline guidelineVRightInner;

  @NonNull
  public final Guideline guidelineVSocialLeft;

  @NonNull
  public final Guideline guidelineVSocialRight;

  @NonNull
  public final Guideline guidelineVSwitchLeft;

  @NonNull
  public final Guideline guidelineVTextLeft;

  @NonNull
  public final AttributedTextView hintText;

  @NonNull
  public final TextButton logoutButton;

  @NonNull
  public final AdaptiveSizeTextView logoutText;

  @NonNull
  public final View modalView;

  @NonNull
  public final ImageView music;

  @NonNull
  public final BaseImageButton musicSwitch;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final BaseImageButton notificationsSwitch;

  @NonNull
  public final TextButton privacyButton;

  @NonNull
  public final ConstraintLayout privacyButtonRoot;

  @NonNull
  public final TextButton restoreButton;

  @NonNull
  public final ImageView roulette;

  @NonNull
  public final BaseImageButton rouletteSwitch;

  @NonNull
  public final LinearLayout secondButtonsContent;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final ImageView separator2;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final BaseImageButton soundSwitch;

  @NonNull
  public final AdaptiveSizeTextView supportKeyText;

  @NonNull
  public final TextButton termsButton;

  @NonNull
  public final AdaptiveSizeTextView textView2;

  @NonNull
  public final AdaptiveSizeTextView textView3;

  @NonNull
  public final AdaptiveSizeTextView textView4;

  /**
   * Holds a nested binding, not a View. bind builds it from the included toolbar view, and callers
   * reach that include's own children through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final BaseImageButton vk;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextButton adsButton,
      @NonNull ConstraintLayout adsRoot, @NonNull View backTapAreaSide, @NonNull View backView,
      @NonNull LinearLayout buttonsContent, @NonNull ConstraintLayout constraintRoot,
      @NonNull BaseImageButton facebook, @NonNull Guideline guidelineHBottom,
      @NonNull Guideline guidelineHBottomInner, @NonNull Guideline guidelineHCenter,
      @NonNull Guideline guidelineHCenter2, @NonNull Guideline guidelineHTop,
      @NonNull Guideline guidelineVButtonsLeft, @NonNull Guideline guidelineVCenterLeft,
      @NonNull Guideline guidelineVCenterLeftSocial, @NonNull Guideline guidelineVCenterRight,
      @NonNull Guideline guidelineVCenterRightSocial, @NonNull Guideline guidelineVIconsRight,
      @NonNull Guideline guidelineVLeft, @NonNull Guideline guidelineVLeftInner,
      @NonNull Guideline guidelineVRight, @NonNull Guideline guidelineVRightInner,
      @NonNull Guideline guidelineVSocialLeft, @NonNull Guideline guidelineVSocialRight,
      @NonNull Guideline guidelineVSwitchLeft, @NonNull Guideline guidelineVTextLeft,
      @NonNull AttributedTextView hintText, @NonNull TextButton logoutButton,
      @NonNull AdaptiveSizeTextView logoutText, @NonNull View modalView, @NonNull ImageView music,
      @NonNull BaseImageButton musicSwitch, @NonNull ImageView notifications,
      @NonNull BaseImageButton notificationsSwitch, @NonNull TextButton privacyButton,
      @NonNull ConstraintLayout privacyButtonRoot, @NonNull TextButton restoreButton,
      @NonNull ImageView roulette, @NonNull BaseImageButton rouletteSwitch,
      @NonNull LinearLayout secondButtonsContent, @NonNull ImageView separator,
      @NonNull ImageView separator2, @NonNull ImageView sound,
      @NonNull BaseImageButton soundSwitch, @NonNull AdaptiveSizeTextView supportKeyText,
      @NonNull TextButton termsButton, @NonNull AdaptiveSizeTextView textView2,
      @NonNull AdaptiveSizeTextView textView3, @NonNull AdaptiveSizeTextView textView4,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView toolbarBack,
      @NonNull BaseImageButton vk) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.adsRoot = adsRoot;
    this.backTapAreaSide = backTapAreaSide;
    this.backView = backView;
    this.buttonsContent = buttonsContent;
    this.constraintRoot = constraintRoot;
    this.facebook = facebook;
    this.guidelineHBottom = guidelineHBottom;
    this.guidelineHBottomInner = guidelineHBottomInner;
    this.guidelineHCenter = guidelineHCenter;
    this.guidelineHCenter2 = guidelineHCenter2;
    this.guidelineHTop = guidelineHTop;
    this.guidelineVButtonsLeft = guidelineVButtonsLeft;
    this.guidelineVCenterLeft = guidelineVCenterLeft;
    this.guidelineVCenterLeftSocial = guidelineVCenterLeftSocial;
    this.guidelineVCenterRight = guidelineVCenterRight;
    this.guidelineVCenterRightSocial = guidelineVCenterRightSocial;
    this.guidelineVIconsRight = guidelineVIconsRight;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVLeftInner = guidelineVLeftInner;
    this.guidelineVRight = guidelineVRight;
    this.guidelineVRightInner = guidelineVRightInner;
    this.guidelineVSocialLeft = guidelineVSocialLeft;
    this.guidelineVSocialRight = guidelineVSocialRight;
    this.guidelineVSwitchLeft = guidelineVSwitchLeft;
    this.guidelineVTextLeft = guidelineVTextLeft;
    this.hintText = hintText;
    this.logoutButton = logoutButton;
    this.logoutText = logoutText;
    this.modalView = modalView;
    this.music = music;
    this.musicSwitch = musicSwitch;
    this.notifications = notifications;
    this.notificationsSwitch = notificationsSwitch;
    this.privacyButton = privacyButton;
    this.privacyButtonRoot = privacyButtonRoot;
    this.restoreButton = restoreButton;
    this.roulette = roulette;
    this.rouletteSwitch = rouletteSwitch;
    this.secondButtonsContent = secondButtonsContent;
    this.separator = separator;
    this.separator2 = separator2;
    this.sound = sound;
    this.soundSwitch = soundSwitch;
    this.supportKeyText = supportKeyText;
    this.termsButton = termsButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.vk = vk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same root passed to bind. When inflate was called with attachToParent true, it
    // is the view that was added to the parent, not the parent itself.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the parent is
   * dereferenced for addView. With attachToParent false, parent may be null and only guides layout
   * params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. Passing the parent still lets it create layout params of the parent's type for that
    // root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind searches from the layout root either way, so the
      // lookups give the same result whether or not the view was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be applied to any root inflated from this layout elsewhere, not only to one produced by
   * inflate. It allocates a new binding on each call and caches nothing.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id lives outside the labeled block so its last value survives a break, and each step assigns
    // id before its lookup, so the value names the failing view. For example, if adsButton and
    // ads_root are both absent, only R.id.adsButton is reported because it is checked first.
    // Moving a lookup therefore changes which id an error names.
    missingId: {
      id = R.id.adsButton;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException here instead of the missing-view error.
      TextButton adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.ads_root;
      ConstraintLayout adsRoot = ViewBindings.findChildViewById(rootView, id);
      if (adsRoot == null) {
        break missingId;
      }

      id = R.id.back_tap_area_side;
      View backTapAreaSide = ViewBindings.findChildViewById(rootView, id);
      if (backTapAreaSide == null) {
        break missingId;
      }

      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.buttons_content;
      LinearLayout buttonsContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContent == null) {
        break missingId;
      }

      // No lookup and no id change here. If the layout root is not a ConstraintLayout, this cast
      // throws ClassCastException after the five earlier lookups have passed, and the missing-view
      // message is never built.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.facebook;
      BaseImageButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child. A missing one fails binding just as a
      // visible view would, even though a Guideline draws nothing.
      id = R.id.guideline_h_bottom;
      Guideline guidelineHBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottom == null) {
        break missingId;
      }

      id = R.id.guideline_h_bottom_inner;
      Guideline guidelineHBottomInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHBottomInner == null) {
        break missingId;
      }

      id = R.id.guideline_h_center;
      Guideline guidelineHCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHCenter == null) {
        break missingId;
      }

      id = R.id.guideline_h_center_2;
      Guideline guidelineHCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHCenter2 == null) {
        break missingId;
      }

      id = R.id.guideline_h_top;
      Guideline guidelineHTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHTop == null) {
        break missingId;
      }

      id = R.id.guideline_v_buttons_left;
      Guideline guidelineVButtonsLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVButtonsLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_center_left;
      Guideline guidelineVCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenterLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_center_left_social;
      Guideline guidelineVCenterLeftSocial = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenterLeftSocial == null) {
        break missingId;
      }

      id = R.id.guideline_v_center_right;
      Guideline guidelineVCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenterRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_center_right_social;
      Guideline guidelineVCenterRightSocial = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVCenterRightSocial == null) {
        break missingId;
      }

      id = R.id.guideline_v_icons_right;
      Guideline guidelineVIconsRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVIconsRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_left;
      Guideline guidelineVLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_left_inner;
      Guideline guidelineVLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVLeftInner == null) {
        break missingId;
      }

      id = R.id.guideline_v_right;
      Guideline guidelineVRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_right_inner;
      Guideline guidelineVRightInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVRightInner == null) {
        break missingId;
      }

      id = R.id.guideline_v_social_left;
      Guideline guidelineVSocialLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVSocialLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_social_right;
      Guideline guidelineVSocialRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVSocialRight == null) {
        break missingId;
      }

      id = R.id.guideline_v_switch_left;
      Guideline guidelineVSwitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVSwitchLeft == null) {
        break missingId;
      }

      id = R.id.guideline_v_text_left;
      Guideline guidelineVTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVTextLeft == null) {
        break missingId;
      }

      // The hint and logout text use different custom text view classes, so each id must map to
      // the class declared here, or the assignment cast fails.
      id = R.id.hint_text;
      AttributedTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_text;
      AdaptiveSizeTextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.modal_view;
      View modalView = ViewBindings.findChildViewById(rootView, id);
      if (modalView == null) {
        break missingId;
      }

      id = R.id.music;
      ImageView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.music_switch;
      BaseImageButton musicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (musicSwitch == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_switch;
      BaseImageButton notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      TextButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.privacy_button_root;
      ConstraintLayout privacyButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonRoot == null) {
        break missingId;
      }

      id = R.id.restore_button;
      TextButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.roulette;
      ImageView roulette = ViewBindings.findChildViewById(rootView, id);
      if (roulette == null) {
        break missingId;
      }

      id = R.id.roulette_switch;
      BaseImageButton rouletteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rouletteSwitch == null) {
        break missingId;
      }

      id = R.id.second_buttons_content;
      LinearLayout secondButtonsContent = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonsContent == null) {
        break missingId;
      }

      // Both separators are required individually. Removing either one from the layout breaks
      // binding even though nothing else here depends on them.
      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      ImageView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      BaseImageButton soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.support_key_text;
      AdaptiveSizeTextView supportKeyText = ViewBindings.findChildViewById(rootView, id);
      if (supportKeyText == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      AdaptiveSizeTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AdaptiveSizeTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AdaptiveSizeTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the id belongs to the root of an included layout, whose
      // concrete class this binding does not depend on.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs as soon as the toolbar is found, before toolbar_back and vk are checked, so anything
      // it throws takes precedence over a later missing id.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.vk;
      BaseImageButton vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      // rootView is cast again here. The root passed to the constructor and constraintRoot are
      // therefore the same object, reachable both via getRoot and via the public field.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adsButton, adsRoot,
          backTapAreaSide, backView, buttonsContent, constraintRoot, facebook, guidelineHBottom,
          guidelineHBottomInner, guidelineHCenter, guidelineHCenter2, guidelineHTop,
          guidelineVButtonsLeft, guidelineVCenterLeft, guidelineVCenterLeftSocial,
          guidelineVCenterRight, guidelineVCenterRightSocial, guidelineVIconsRight, guidelineVLeft,
          guidelineVLeftInner, guidelineVRight, guidelineVRightInner, guidelineVSocialLeft,
          guidelineVSocialRight, guidelineVSwitchLeft, guidelineVTextLeft, hintText, logoutButton,
          logoutText, modalView, music, musicSwitch, notifications, notificationsSwitch,
          privacyButton, privacyButtonRoot, restoreButton, roulette, rouletteSwitch,
          secondButtonsContent, separator, separator2, sound, soundSwitch, supportKeyText,
          termsButton, textView2, textView3, textView4, binding_toolbar, toolbarBack, vk);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.zalmerio.zero2hero:id/adsButton" when the first lookup failed, so the message
    // points at the exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after a successful return. The label and the local both
    // use the name missingId without conflict, because Java keeps statement labels in a separate
    // namespace from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
