/*
 * Keeps the font size in step with the view's own height: the factor comes from the st_scale
 * attribute once, at construction, and each height change applies height times that factor in
 * pixels.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.zero2hero.R;

/**
 * Text view whose text size is its height times st_scale (default 0.5), so 60 px gives 30 px text.
 */
public class ScaledTextView extends AppCompatTextView {

    private float scale;

    public ScaledTextView(Context context) {
        // With null attributes the styled lookup finds no st_scale, so the factor stays at 0.5.
        this(context, null);
    }

    public ScaledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaledTextView);
        try {
            scale = typedArray.getFloat(R.styleable.ScaledTextView_st_scale, 0.5f);
        } finally {
            // Recycling in finally returns the TypedArray even if the read throws.
            typedArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change of width alone, or a collapse to height 0, keeps the last text size.
        if (h != oldh && h > 0) {
            // Pixel units keep the text proportional to the pixel height rather than to sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, h * scale);
        }
    }
}
