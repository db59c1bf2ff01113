/*
 * Wraps the lack_money_casino_view layout in typed references to its root LinearLayout, its two
 * ShadowedTextButton children and its two TextView children. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind also accepts a tree inflated elsewhere,
 * looks up each required child by ID and either builds the binding or throws. All fields are final
 * and are set once by the private constructor, so a binding always mirrors the single tree it was
 * built from.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.button.ShadowedTextButton;

public final class LackMoneyCasinoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowedTextButton lackMoneyAdsButton;

  @NonNull
  public final ShadowedTextButton lackMoneyDonateButton;

  @NonNull
  public final TextView lackSubtitleText;

  @NonNull
  public final TextView lackTitleText;

  private LackMoneyCasinoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowedTextButton lackMoneyAdsButton,
      @NonNull ShadowedTextButton lackMoneyDonateButton, @NonNull TextView lackSubtitleText,
      @NonNull TextView lackTitleText) {
    this.rootView = rootView;
    this.lackMoneyAdsButton = lackMoneyAdsButton;
    this.lackMoneyDonateButton = lackMoneyDonateButton;
    this.lackSubtitleText = lackSubtitleText;
    this.lackTitleText = lackTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LackMoneyCasinoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LackMoneyCasinoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params suited to it.
    // Attaching is done separately below so both paths end in the same bind call. A caller passing
    // true must also pass a parent.
    View root = inflater.inflate(R.layout.lack_money_casino_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LackMoneyCasinoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out of this block leaves id
    // naming the first absent view in this check order.
    missingId: {
      id = R.id.lack_money_ads_button;
      // findChildViewById is generic, so the cast to ShadowedTextButton happens on assignment; a
      // view with this ID but another class fails with ClassCastException rather than being
      // reported as missing.
      ShadowedTextButton lackMoneyAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (lackMoneyAdsButton == null) {
        break missingId;
      }

      id = R.id.lack_money_donate_button;
      ShadowedTextButton lackMoneyDonateButton = ViewBindings.findChildViewById(rootView, id);
      if (lackMoneyDonateButton == null) {
        break missingId;
      }

      id = R.id.lack_subtitle_text;
      TextView lackSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (lackSubtitleText == null) {
        break missingId;
      }

      id = R.id.lack_title_text;
      TextView lackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lackTitleText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws.
      return new LackMoneyCasinoViewBinding((LinearLayout) rootView, lackMoneyAdsButton,
          lackMoneyDonateButton, lackSubtitleText, lackTitleText);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing donate button
    // is reported by its lack_money_donate_button entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
