/*
 * Reads android:maxHeight once in the constructor and applies it in onMeasure. The height spec is
 * replaced by AT_MOST the cap, so the ScrollView grows with its content up to the cap and scrolls
 * whatever is taller.
 */
package com.zalmerio.zero2hero.view.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that grows with its content up to android:maxHeight; 0 (unset) means no limit.
 */
public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        try {
            // Without the attribute this yields 0, which onMeasure treats as no cap.
            maxHeight = a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // The size of an UNSPECIFIED spec carries no limit, so the cap alone applies there.
            // For example, with a cap of 500, a parent offering exactly 800 gives AT_MOST 500, one
            // offering 300 gives AT_MOST 300, and UNSPECIFIED gives AT_MOST 500.
            int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            // Even an EXACTLY spec becomes AT_MOST, so the view can end up shorter than the parent
            // asked for.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
