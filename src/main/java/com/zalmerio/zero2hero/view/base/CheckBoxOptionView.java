/*
 * Inflates checkbox_option into this row. The selected state of the checkbox view is the only
 * state, and isChecked reads it. Taps on the row are forwarded through performClick on the
 * checkbox, so both paths run the one toggle listener and a row tap flips the box exactly once.
 */
package com.zalmerio.zero2hero.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;

/**
 * A check box with its text. A tap on either toggles the box's selected state.
 */
public class CheckBoxOptionView extends LinearLayout {

    View checkbox;

    public CheckBoxOptionView(Context context) {
        this(context, null);
    }

    public CheckBoxOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.checkbox_option, this);
        checkbox = findViewById(R.id.checkbox);

        checkbox.setOnClickListener(v -> checkbox.setSelected(!checkbox.isSelected()));
        setOnClickListener(v -> checkbox.performClick());
    }

    /**
     * Takes a string resource id and looks up the text view again on each call.
     */
    public void setText(int textId) {
        ((TextView) findViewById(R.id.text)).setText(textId);
    }

    public boolean isChecked() {
        return checkbox.isSelected();
    }
}
