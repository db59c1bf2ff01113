/*
 * Static helpers for showing and hiding the soft keyboard and for mapping points and hit-testing
 * between views. Keyboard calls go through the InputMethodManager system service, and the
 * coordinate helpers read view positions without keeping any state.
 */
package com.zalmerio.zero2hero.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewHelper {

    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is visible
     * hides it.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showKeyboard(Fragment fragment, EditText editText) {
        // Focus moves to the field first so the keyboard that appears targets it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    public static void hideKeyboard(Fragment fragment, View view) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Returns quietly if the service is unavailable; with a null view the activity's decor
        // view token is used, which covers the whole window.
        if (imm == null) {
            return;
        } else if (view == null) {
            imm.hideSoftInputFromWindow(fragment.getActivity().getWindow().getDecorView().getWindowToken(), 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Does nothing for a null activity or when no view has focus, since there is then no
        // window token to hide from.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Point convertPoint(Point point, View view, View parentView) {
        int locationOnScreen[] = new int[2];
        int parentLocationOnScreen[] = new int[2];
        // Both locations are in window coordinates, so their difference is the view's offset
        // inside parentView: view at (100,300), parent at (20,100) and point (5,5) give (85,205).
        view.getLocationInWindow(locationOnScreen);
        parentView.getLocationInWindow(parentLocationOnScreen);
        return new Point(locationOnScreen[0] - parentLocationOnScreen[0] + point.x, locationOnScreen[1] - parentLocationOnScreen[1] + point.y);
    }

    public static boolean viewContains(View v, int rawX, int rawY) {
        // Edges count as inside. getX and getY are relative to the view's parent and include
        // translation, so the given coordinates must be in that same space.
        return v.getX() <= rawX && v.getX() + v.getWidth() >= rawX &&
                v.getY() <= rawY && v.getY() + v.getHeight() >= rawY;
    }
}
