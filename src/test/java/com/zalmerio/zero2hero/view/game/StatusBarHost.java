/*
 * A themed context that also implements StatusBarController, so a status bar built on it can cast
 * its context and call back. Each callback appends its name, and its argument if it has one, to
 * calls, so a test can check both the order and the targets of the taps.
 */
package com.zalmerio.zero2hero.view.game;

import android.view.ContextThemeWrapper;

import com.zalmerio.zero2hero.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A themed context that, like a game screen, is the StatusBarController the status views cast it to. */
public class StatusBarHost extends ContextThemeWrapper implements StatusBarController {
    /**
     * Calls in the order they arrived, with any argument after a space.
     */
    public final List<String> calls = new ArrayList<>();

    /**
     * The app theme is needed so the status bar's layout can resolve its styled attributes.
     */
    public StatusBarHost() { super(RuntimeEnvironment.getApplication(), R.style.AppTheme); }

    /**
     * Both showPurchases overloads return true.
     */
    public boolean showPurchases() { calls.add("showPurchases"); return true; }
    public boolean showPurchases(ShopActivity.ShopSection section) { calls.add("showPurchases " + section); return true; }
    public void showModifiersTableIfAble(String id) { calls.add("showModifiersTableIfAble " + id); }
    public void showModifiersTable(String id) { calls.add("showModifiersTable " + id); }
    public void showCharacterStatus() { calls.add("showCharacterStatus"); }
    public void showMenu() { calls.add("showMenu"); }
}
