/*
 * Text view whose size comes from a font id resolved through Visuals.getFontSize and applied in
 * pixels, with an optional drop shadow and an optional highlight string read from XML. Each
 * constructor runs this class's private init after the platform constructor returns. Subclasses
 * then run their own init and may override setText to act on highText.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.util.Visuals;

public class AdaptiveSizeTextView extends AppCompatTextView {

    @BindColor(R.color.text_shadow)
    int shadowColor;

    protected int highColor = 0;
    protected String highText = null;

    public AdaptiveSizeTextView(Context context) {
        super(context);
        init(null);
    }

    public AdaptiveSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AdaptiveSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Binding first fills shadowColor, which the shadow layer below depends on.
        ButterKnife.bind(this, this);

        // With null attrs, as from the one-argument constructor, every read falls back to its
        // default: font id 1, shadow on, no highlight text.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AdaptiveSizeTextView);

        try {
            highText = typedArray.getString(3);
            highColor = typedArray.getColor(2, 0);

            // read params from xml
            int fontId = typedArray.getInt(1, 1);
            boolean hasShadow = typedArray.getBoolean(0, true);

            // apply params
            float fontSize = Visuals.getFontSize(fontId);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            if (hasShadow) {
                // The shadow scales with size: a 24 px font gives radius 2.4 and y offset 2, while
                // the x offset stays at 1.
                setShadowLayer(fontSize / 10, 1, fontSize / 12, shadowColor);
            }
            if (highText != null) {
                // The platform constructor applied the XML text before highText was read, so the
                // text is set again for an overriding setText to apply the highlight.
                setText(getText());
            }

        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Changes only the size; the shadow keeps the radius and offset computed from the size in
     * init.
     */
    public void updateTextSize(int fontId) {
        float fontSize = Visuals.getFontSize(fontId);
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }
}
