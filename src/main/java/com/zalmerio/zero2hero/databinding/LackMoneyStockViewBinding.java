/*
 * Wraps the lack_money_stock_view layout in typed references to a LinearLayout root, two
 * ShadowedTextButton views and two TextView views. It looks up the same four child IDs as the
 * casino variant, so one layout can stand in for the other. Either inflate call produces the tree
 * and defers to bind, and bind builds the binding only once every child is found. The references
 * are final, so each instance stays tied to the tree it was created from.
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

public final class LackMoneyStockViewBinding implements ViewBinding {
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

  private LackMoneyStockViewBinding(@NonNull LinearLayout rootView,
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
  public static LackMoneyStockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated without a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LackMoneyStockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent fixed at false gives the root matching layout
    // params without adding it yet. The explicit addView then attaches it only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lack_money_stock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LackMoneyStockViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so the error path after the labelled block knows
    // which view was missing.
    int id;
    missingId: {
      id = R.id.lack_money_ads_button;
      ShadowedTextButton lackMoneyAdsButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this ID, and control jumps straight to the error
      // message below, skipping the remaining lookups.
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

      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new LackMoneyStockViewBinding((LinearLayout) rootView, lackMoneyAdsButton,
          lackMoneyDonateButton, lackSubtitleText, lackTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name,
    // for example the lack_title_text entry when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
