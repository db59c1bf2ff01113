/*
 * Text view that turns plain text into styled text through ResourceHelper.formSpannableString,
 * sized by the current text size and an icon multiplier, and colors the first match of highText.
 * setText is the single entry point. The platform constructor, the superclass init and this
 * class's init may all call it, some before this class's field initializers have run, so it copes
 * with iconMultiplier still being zero. Input that is already a SpannableStringBuilder, including
 * text from setAttributedText, skips formatting.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.util.ResourceHelper;

public class AttributedTextView extends AdaptiveSizeTextView {

    private SpannableStringBuilder customAttributedText;
    // Set by setText while the superclass constructor runs, so it must have no initializer.
    private String plainText;
    /**
     * This default only takes effect once the superclass constructor has returned; setText calls
     * made before that see 0.
     */
    float iconMultiplier = 0.8f;

    public AttributedTextView(Context context) {
        super(context);
        init(null);
    }

    public AttributedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AttributedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Runs after the superclass init, which is private and separate, so both classes' attribute
     * sets are read.
     */
    private void init(AttributeSet attrs) {
        ButterKnife.bind(this, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AttributedTextView);

        try {
            iconMultiplier = typedArray.getFloat(0, 0.8f);

            // Text formatted earlier used 0.8 through the zero fallback in setText, so it is
            // rebuilt from plainText only when XML gave another value.
            if (iconMultiplier != 0.8f && plainText != null) {
                this.setText(plainText);
            }
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }

        // Prebuilt spans are shown as given, with no formatting and no highlight.
        if (text instanceof SpannableStringBuilder) {
            super.setText(text, type);
            return;
        }

        String textString = "";
        if (text.length() > 0) {
            // SpannedString input, such as text read back with getText() to re-highlight it, is
            // reformatted from its characters when a highlight is set and otherwise shown
            // unchanged.
            if (text instanceof SpannedString) {
                if (highText != null) {
                    text = text.toString();
                } else {
                    super.setText(text, type);
                    return;
                }
            }

            // Any other non-empty input is formatted from its plain characters.
            textString = text.toString();
        }
        // Kept so init can reformat the same text once the real multiplier is known.
        plainText = textString;

        Context context = getContext();

        float multiplier = iconMultiplier;
        // Zero means the field initializer has not run yet, because the call came from a
        // superclass constructor, so the default is used.
        if (multiplier == 0)
            multiplier = 0.8f;

        SpannableStringBuilder resultString = ResourceHelper.formSpannableString(context, textString, (int) getTextSize(), multiplier);
        if (highText != null) {
            // Any exception while highlighting is swallowed, so the formatted text still shows,
            // only without the color.
            try {
                // Only the first occurrence is colored: for "Get 10 chips" with highText "10", the
                // span covers indexes 4 to 6.
                int index = resultString.toString().indexOf(highText);
                if (index != -1) {
                    resultString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.facebook.R.color.com_facebook_blue)), index, index + highText.length(), 0);
                }
            } catch (Exception ignore) {
            }
        }

        super.setText(resultString, type);
    }

    /**
     * Stores the builder and shows it unchanged, since SpannableStringBuilder input skips
     * formatting in setText.
     */
    public void setAttributedText(SpannableStringBuilder text) {
        customAttributedText = text;
        this.setText(text);
    }
}
