/*
 * Keeps ImageSpan's sizing and replaces only draw. The drawable is shifted so its middle sits on
 * the middle of the font's ascent-to-descent band around the baseline y.
 */
package com.zalmerio.zero2hero.view.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image inside text, centred on the line's text instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The bounds' bottom serves as the drawable's height, which assumes bounds starting at 0.
        // For example, baseline 100, ascent -28 and descent 8 put the text middle at 90; a
        // 40-pixel drawable moves up 20, to 70, so it spans 70 to 110.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
