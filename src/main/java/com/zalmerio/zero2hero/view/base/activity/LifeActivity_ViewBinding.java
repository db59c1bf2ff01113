/*
 * Sets LifeActivity's status bar pager field when the binding is built and sets it back to null on
 * unbind. The one-argument constructor searches the window's decor view. Each binding can be
 * unbound once, and a second call throws because the target is already cleared.
 */
package com.zalmerio.zero2hero.view.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.game.StatusBarPager;

/**
 * Binds LifeActivity's status bar pager. It is optional: screens without the pager leave it null,
 * and LifeActivity.adjustForInsets checks for that.
 */
public class LifeActivity_ViewBinding implements Unbinder {
  private LifeActivity target;

  public LifeActivity_ViewBinding(LifeActivity target) {
    // The decor view holds the whole window, so the pager is found wherever it sits in the layout.
    this(target, target.getWindow().getDecorView());
  }

  public LifeActivity_ViewBinding(LifeActivity target, View source) {
    this.target = target;

    // The optional lookup does not throw when the id is absent; it leaves the field null.
    target.statusBarPager = Utils.findOptionalViewAsType(source, R.id.status_bar_pager, "field 'statusBarPager'", StatusBarPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarPager = null;
  }
}
