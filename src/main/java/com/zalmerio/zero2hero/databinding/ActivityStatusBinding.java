/*
 * Gives typed access to the views of the activity_status layout, so callers read fields instead of
 * looking views up by id. A caller either inflates the layout and passes its root on to bind, or
 * calls bind on a root that was inflated elsewhere. bind resolves every required child id in a
 * fixed order, stops at the first one it cannot find, and throws with that id's resource name. A
 * successful bind yields an instance whose fields are all non-null and final, and getRoot returns
 * the same view that was bound.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;
import com.zalmerio.zero2hero.view.status.AchievementView;
import com.zalmerio.zero2hero.view.status.StatusScrollView;
import com.zalmerio.zero2hero.view.status.StatusTextView;
import com.zalmerio.zero2hero.view.status.TitlesTabView;
import com.zalmerio.zero2hero.view.status.VisualStatusView;

/**
 * Instances come only from bind, since the constructor is private, so a caller never sees a
 * binding with some fields unset.
 */
public final class ActivityStatusBinding implements ViewBinding {
  /**
   * The view handed to bind; it is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AchievementView achievements;

  @NonNull
  public final AdaptiveSizeTextView ageText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView border;

  @NonNull
  public final StatusTextView budgetView;

  /**
   * Not a child lookup: bind fills this with the root view itself cast to ConstraintLayout, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AdaptiveSizeTextView deathReasonText;

  @NonNull
  public final ImageView editNameIcon;

  @NonNull
  public final StatusTextView eventsView;

  @NonNull
  public final AdaptiveSizeTextView gameOverText;

  @NonNull
  public final StatusTextView goalView;

  @NonNull
  public final Guideline guidelineVLeft;

  @NonNull
  public final Guideline guidelineVRight;

  @NonNull
  public final FrameLayout hand;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final AdaptiveSizeTextView nameText;

  @NonNull
  public final View notchPatch;

  @NonNull
  public final StatusScrollView scrollView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final VisualStatusView statusVisual;

  @NonNull
  public final View tabsOverlay;

  @NonNull
  public final TitlesTabView titlesTabs;

  /**
   * Stores each argument as given and checks nothing, relying on bind to have resolved every view
   * first.
   */
  private ActivityStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AchievementView achievements, @NonNull AdaptiveSizeTextView ageText,
      @NonNull AppCompatImageView backButton, @NonNull ImageView border,
      @NonNull StatusTextView budgetView, @NonNull ConstraintLayout constraintRoot,
      @NonNull AdaptiveSizeTextView deathReasonText, @NonNull ImageView editNameIcon,
      @NonNull StatusTextView eventsView, @NonNull AdaptiveSizeTextView gameOverText,
      @NonNull StatusTextView goalView, @NonNull Guideline guidelineVLeft,
      @NonNull Guideline guidelineVRight, @NonNull FrameLayout hand,
      @NonNull LinearLayout idLayout, @NonNull AdaptiveSizeTextView nameText,
      @NonNull View notchPatch, @NonNull StatusScrollView scrollView, @NonNull ImageView separator,
      @NonNull VisualStatusView statusVisual, @NonNull View tabsOverlay,
      @NonNull TitlesTabView titlesTabs) {
    this.rootView = rootView;
    this.achievements = achievements;
    this.ageText = ageText;
    this.backButton = backButton;
    this.border = border;
    this.budgetView = budgetView;
    this.constraintRoot = constraintRoot;
    this.deathReasonText = deathReasonText;
    this.editNameIcon = editNameIcon;
    this.eventsView = eventsView;
    this.gameOverText = gameOverText;
    this.goalView = goalView;
    this.guidelineVLeft = guidelineVLeft;
    this.guidelineVRight = guidelineVRight;
    this.hand = hand;
    this.idLayout = idLayout;
    this.nameText = nameText;
    this.notchPatch = notchPatch;
    this.scrollView = scrollView;
    this.separator = separator;
    this.statusVisual = statusVisual;
    this.tabsOverlay = tabsOverlay;
    this.titlesTabs = titlesTabs;
  }

  /**
   * Returns the object passed to bind, which for either inflate overload is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a parent until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, or the addView call fails with a
   * NullPointerException. With false, a non-null parent only lends layout params to the inflated
   * root.
   */
  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, even when asked to. The attach happens once, below, and the
    // new root rather than the parent is what reaches bind.
    View root = inflater.inflate(R.layout.activity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with every required id beneath it. Otherwise bind throws,
   * either a ClassCastException from a cast or a NullPointerException naming the first missing id.
   * Lookups run in the written order, so if both achievements and ageText are absent, the message
   * names only achievements.
   */
  @NonNull
  public static ActivityStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early exit from the block, it still holds the id
    // that failed for the message below.
    int id;
    // Every break leaves this block and falls through to the throw; only the return at its end
    // leaves bind normally.
    missingId: {
      id = R.id.achievements;
      AchievementView achievements = ViewBindings.findChildViewById(rootView, id);
      if (achievements == null) {
        break missingId;
      }

      id = R.id.ageText;
      AdaptiveSizeTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.budgetView;
      StatusTextView budgetView = ViewBindings.findChildViewById(rootView, id);
      if (budgetView == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root cannot be missing. A root of another type
      // fails here with a ClassCastException, after the first five lookups have already succeeded.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.deathReasonText;
      AdaptiveSizeTextView deathReasonText = ViewBindings.findChildViewById(rootView, id);
      if (deathReasonText == null) {
        break missingId;
      }

      id = R.id.editNameIcon;
      ImageView editNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (editNameIcon == null) {
        break missingId;
      }

      id = R.id.eventsView;
      StatusTextView eventsView = ViewBindings.findChildViewById(rootView, id);
      if (eventsView == null) {
        break missingId;
      }

      id = R.id.gameOverText;
      AdaptiveSizeTextView gameOverText = ViewBindings.findChildViewById(rootView, id);
      if (gameOverText == null) {
        break missingId;
      }

      id = R.id.goalView;
      StatusTextView goalView = ViewBindings.findChildViewById(rootView, id);
      if (goalView == null) {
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

      id = R.id.hand;
      FrameLayout hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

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

      id = R.id.scrollView;
      StatusScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusVisual;
      VisualStatusView statusVisual = ViewBindings.findChildViewById(rootView, id);
      if (statusVisual == null) {
        break missingId;
      }

      id = R.id.tabsOverlay;
      View tabsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tabsOverlay == null) {
        break missingId;
      }

      id = R.id.titlesTabs;
      TitlesTabView titlesTabs = ViewBindings.findChildViewById(rootView, id);
      if (titlesTabs == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field, so rootView and constraintRoot end up as the same object.
      return new ActivityStatusBinding((ConstraintLayout) rootView, achievements, ageText,
          backButton, border, budgetView, constraintRoot, deathReasonText, editNameIcon, eventsView,
          gameOverText, goalView, guidelineVLeft, guidelineVRight, hand, idLayout, nameText,
          notchPatch, scrollView, separator, statusVisual, tabsOverlay, titlesTabs);
    }
    // Turns the integer id that failed into its full package:type/name form for the message. An id
    // with no resource entry would instead make getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the guarantee that every field of a returned
    // binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
