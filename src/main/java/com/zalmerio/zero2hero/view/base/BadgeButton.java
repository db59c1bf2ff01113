/*
 * Inflates the badge layout into itself and finds the text view tv_badge. When the XML sets
 * badgeBackground, that drawable replaces the text view's background; otherwise the layout's own
 * background stays. The one-argument constructor passes null attributes, so no styled background
 * is read.
 */
package com.zalmerio.zero2hero.view.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.zero2hero.R;

/**
 * Small badge with a text on the background given by badgeBackground.
 */
public class BadgeButton extends ConstraintLayout {

    /**
     * The badge's text view, found right after inflation; it is package-private.
     */
    TextView badgeText;

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.badge, this);
        badgeText = findViewById(R.id.tv_badge);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeButton);
        try {
            Drawable background = a.getDrawable(R.styleable.BadgeButton_badgeBackground);
            if (background != null) {
                badgeText.setBackground(background);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading the drawable throws.
            a.recycle();
        }
    }
}
