/*
 * Builds a button by inflating a background-and-label layout into itself and then applying the tb_
 * XML attributes to the label. Every constructor goes through init. Inflation has to come before
 * the attributes are read, because the label only exists inside the inflated layout. setEnabled
 * changes the container, the label and the whole view's opacity together.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.zalmerio.zero2hero.R;

/**
 * Button made of a background and a label. A disabled button is drawn half transparent; its
 * background selector follows the enabled state by itself. Press animation and click sound are
 * left to the owner (ShadowedTextButton, dialogs).
 */
public class TextButton extends ConstraintLayout {

    public AppCompatTextView label;

    public TextButton(Context context) {
        this(context, null);
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        Context context = getContext();
        inflate(context, R.layout.button_text, this);
        label = findViewById(R.id.label);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextButton);
        try {
            // A font resource reference takes precedence. A plain family-name string has no
            // resource id, so getResourceId returns 0 and the Typeface.create path is used
            // instead.
            int fontRes = a.getResourceId(R.styleable.TextButton_tb_fontFamily, 0);
            String fontName = a.getString(R.styleable.TextButton_tb_fontFamily);
            if (fontRes != 0) {
                label.setTypeface(ResourcesCompat.getFont(context, fontRes));
            } else if (fontName != null) {
                label.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
            }

            String text = a.getString(R.styleable.TextButton_tb_text);
            if (text != null) {
                label.setText(text);
            }
            // hasValue guards colour and size so the layout's own values stay in place when the
            // attribute is unset, instead of being replaced by the 0 defaults.
            if (a.hasValue(R.styleable.TextButton_tb_textColor)) {
                label.setTextColor(a.getColor(R.styleable.TextButton_tb_textColor, 0));
            }
            if (a.hasValue(R.styleable.TextButton_tb_textSize)) {
                // getDimension already returns pixels, so the unit is PX to avoid scaling twice.
                // For example, 16sp at a scaled density of 3 arrives here as 48px.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TextButton_tb_textSize, 0f));
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if loading the font throws.
            a.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        // The alpha covers the whole view, background included: 1 when enabled and 0.5 when
        // disabled.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
