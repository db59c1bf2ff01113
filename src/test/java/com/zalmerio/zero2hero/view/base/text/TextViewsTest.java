/*
 * Checks one behaviour each of four custom text views: AdaptiveSizeTextView's size and shadow,
 * AttributedTextView's handling of a CharSequence, ScaledTextView's size after layout, and the
 * diagonal StrikeThroughTextView draws. Each view is built directly from the application context,
 * with no layout file or attributes.
 */
package com.zalmerio.zero2hero.view.base.text;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View.MeasureSpec;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.util.Visuals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adaptiveSizeComesFromTheFontIdAndTheShadowFromTheBoundColor() {
        AdaptiveSizeTextView view = new AdaptiveSizeTextView(context);
        // Font id 1 is what the view takes with no attributes. Its shadow radius is a tenth of the
        // size and its y offset a twelfth, so a size of 24 would give 2.4 and 2.
        float size = Visuals.getFontSize(1);
        assertEquals(size, view.getTextSize(), 0.01f);
        assertEquals(size / 10, view.getShadowRadius(), 0.01f);
        assertEquals(size / 12, view.getShadowDy(), 0.01f);
        assertEquals(context.getColor(R.color.text_shadow), view.getShadowColor());

        // Moving to font id 3 changes the text size, but the shadow radius stays at the value
        // derived from id 1.
        view.updateTextSize(3);
        assertEquals(Visuals.getFontSize(3), view.getTextSize(), 0.01f);
        assertEquals(size / 10, view.getShadowRadius(), 0.01f);
    }

    @Test
    public void attributedTextTakesTextThatIsNoString() {
        AttributedTextView view = new AttributedTextView(context);
        view.setText(new StringBuilder("Hi there"));
        assertEquals("Hi there", view.getText().toString());
    }

    @Test
    public void scaledTextIsHalfTheHeight() {
        ScaledTextView view = new ScaledTextView(context);
        // Exact specs of 200 by 60 followed by a layout make the view set its text to half the
        // height, 30.
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);
        assertEquals(30f, view.getTextSize(), 0.01f);
    }

    @Test
    public void strikeThroughDrawsARedLineFromBottomLeftToTopRight() {
        StrikeThroughTextView view = new StrikeThroughTextView(context);
        view.layout(0, 0, 100, 20);
        float[] line = new float[5];
        // The Canvas subclass records the coordinates and paint colour of the last drawLine call,
        // so the line can be checked without a bitmap.
        view.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                line[0] = startX; line[1] = startY; line[2] = stopX; line[3] = stopY; line[4] = paint.getColor();
            }
        });
        // On a view laid out at 100 by 20, the line runs from the bottom left (0, 20) to the top
        // right (100, 0).
        assertEquals("[0.0, 20.0, 100.0, 0.0]", Arrays.toString(Arrays.copyOf(line, 4)));
        assertEquals(context.getColor(R.color.red), (int) line[4]);
    }
}
