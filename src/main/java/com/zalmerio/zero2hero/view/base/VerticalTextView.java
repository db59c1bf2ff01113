/*
 * Measures with swapped specs and swaps the results back. It then draws only its Layout on a
 * rotated canvas instead of calling TextView's onDraw, so the text runs up the view's height.
 * Because TextView's own drawing is skipped, compound drawables are not painted.
 */
package com.zalmerio.zero2hero.view.base;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn rotated by 90 degrees counter-clockwise, read from bottom to top.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height swap: the text is laid out along the view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // For example, text that measures 200 by 40 when laid out normally yields a view 40 wide
        // and 200 tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is no Layout before the first measure, so nothing is drawn yet.
        if (getLayout() == null) {
            return;
        }
        TextPaint paint = getPaint();
        // TextView's onDraw, which would set the paint's color and state, is skipped here, so both
        // are copied onto the paint by hand.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        canvas.save();
        // Moving the origin to the bottom-left and rotating by -90 makes the layout's x axis point
        // up the view, so lines start at the bottom.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        // This shift happens in the rotated frame: the left padding runs up from the bottom edge,
        // and the top padding runs in from the left edge.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
