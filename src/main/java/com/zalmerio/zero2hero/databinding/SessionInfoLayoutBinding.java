/*
 * Binds the session_info_layout view tree, whose root is a FrameLayout, to four typed children: a
 * SessionInfoView, a PurchasesInfoView, a ScrollView and a SessionInfoViewStatic. inflate creates
 * the tree and hands its root to bind, and bind alone can also wrap a tree inflated elsewhere. All
 * four children are required, so bind throws rather than return a partial binding.
 */
package com.zalmerio.zero2hero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.game.PurchasesInfoView;
import com.zalmerio.zero2hero.view.game.SessionInfoView;
import com.zalmerio.zero2hero.view.game.SessionInfoViewStatic;

public final class SessionInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SessionInfoView infoView;

  @NonNull
  public final PurchasesInfoView purchasesInfoView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SessionInfoViewStatic staticview;

  /**
   * Only stores references; it does no checks of its own and relies on bind having verified each
   * view.
   */
  private SessionInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SessionInfoView infoView, @NonNull PurchasesInfoView purchasesInfoView,
      @NonNull ScrollView scroll, @NonNull SessionInfoViewStatic staticview) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.purchasesInfoView = purchasesInfoView;
    this.scroll = scroll;
    this.staticview = staticview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionInfoLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.info_view;
      // The search runs through the root's children with findViewById, so a child nested inside
      // another child, such as inside scroll, is still found. The first view with a matching id
      // wins.
      SessionInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.purchases_info_view;
      PurchasesInfoView purchasesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesInfoView == null) {
        break missingId;
      }

      // Lookup order decides which id is named when several are missing. With both scroll and
      // staticview absent, the message names scroll.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.staticview;
      SessionInfoViewStatic staticview = ViewBindings.findChildViewById(rootView, id);
      if (staticview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and all four types differ, so a
      // swapped pair fails to compile.
      return new SessionInfoLayoutBinding((FrameLayout) rootView, infoView, purchasesInfoView,
          scroll, staticview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
