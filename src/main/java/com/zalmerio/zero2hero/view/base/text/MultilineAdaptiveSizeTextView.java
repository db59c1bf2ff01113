/*
 * Text view that auto-sizes its text uniformly, from 1 px up to a ceiling tied to its own measured
 * height. The ceiling is recomputed on every measure pass.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.widget.TextViewCompat;

import com.zalmerio.zero2hero.R;

public class MultilineAdaptiveSizeTextView extends AdaptiveSizeTextView {

    private float fontHeight = 0;
    /**
     * Share of the measured height that becomes the largest text size; 0.2 unless XML sets it.
     */
    private float coef;

    public MultilineAdaptiveSizeTextView(Context context) {
        super(context);
        init(null);
    }

    public MultilineAdaptiveSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MultilineAdaptiveSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultilineAdaptiveSizeTextView);

        try {
            coef = typedArray.getFloat(0, 0.2f);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured height of 120 px with coef 0.2 gives a 24 px ceiling, stepped in
        // 1 px.
        fontHeight = getMeasuredHeight() * coef;
        // The platform rejects a maximum that is not above the 1 px minimum, so small results are
        // raised to 2; for example, 8 px × 0.2 = 1.6 becomes 2.
        if( fontHeight < 2 ) {
            fontHeight = 2;
        }
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, (int)fontHeight, 1 , TypedValue.COMPLEX_UNIT_PX);
    }
}
