/*
 * Text view that draws a diagonal red line over its content, from the bottom-left to the top-right
 * corner, with a stroke width taken from a dimension resource.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zalmerio.zero2hero.R;

public class StrikeThroughTextView extends AdaptiveSizeTextView {

    private Paint paint;

    public StrikeThroughTextView(Context context) {
        super(context);
        init(context);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The paint is built once here and reused on every draw.
     */
    private void init(Context context) {

        Resources res = context.getResources();
        int dividerColor = res.getColor(R.color.red);

        paint = new Paint();
        paint.setColor(dividerColor);
        paint.setStrokeWidth(res.getDimension(R.dimen.strikethrough_divider_width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first so the line lies on top of it.
        super.onDraw(canvas);

        canvas.drawLine(0, getHeight(), getWidth(), 0, paint);
    }
}
