/*
 * Row of an icon and a text, inflated from fb_text_line into this LinearLayout, and filled either
 * from optional XML resource ids or later through setValues. Each constructor inflates and binds
 * in init, so both child views exist before any attribute or setter touches them.
 */
package com.zalmerio.zero2hero.view.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;

public class DialogFacebookTextLine extends LinearLayout {

    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.icon)
    ImageView iconView;

    public DialogFacebookTextLine(Context context) {
        super(context);
        init(null);
    }

    public DialogFacebookTextLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DialogFacebookTextLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DialogFacebookTextLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflation must come before binding; otherwise the required text and icon lookups fail.
        inflate(getContext(), R.layout.fb_text_line, this);

        ButterKnife.bind(this, this);

        // Views built in code have no attributes, so the layout's own icon and text stay as
        // inflated.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DialogFacebookTextLine);

            try {
                // A resource id of 0 means the attribute was not set, so that child keeps its
                // inflated content.
                int iconId = typedArray.getResourceId(0, 0);
                if (iconId != 0)
                    iconView.setImageResource(iconId);
                int stringId = typedArray.getResourceId(1, 0);
                if (stringId != 0)
                    textView.setText(stringId);
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Replaces both values; imageId must name a valid drawable resource.
     */
    public void setValues(String text, int imageId) {
        iconView.setImageResource(imageId);
        textView.setText(text);
    }
}
