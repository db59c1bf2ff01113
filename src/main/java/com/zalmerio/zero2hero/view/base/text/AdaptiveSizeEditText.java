/*
 * Reads an integer size id from the view's XML attributes once, at construction, and sets the text
 * size from it. Later changes to style or attributes do not run this again.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.util.Visuals;

/**
 * Edit text whose size comes from a font id (ae_text_size, default 1) resolved by
 * Visuals.getFontSize, as in AdaptiveSizeTextView.
 */
public class AdaptiveSizeEditText extends AppCompatEditText {

    public AdaptiveSizeEditText(Context context) {
        this(context, null);
    }

    public AdaptiveSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveSizeEditText);
        try {
            int fontId = typedArray.getInt(R.styleable.AdaptiveSizeEditText_ae_text_size, 1);
            // The looked-up size is applied as raw pixels, so no sp scaling is added on top of it.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Visuals.getFontSize(fontId));
        } finally {
            // Recycled in finally so the TypedArray is returned even if the size lookup throws.
            typedArray.recycle();
        }
    }
}
