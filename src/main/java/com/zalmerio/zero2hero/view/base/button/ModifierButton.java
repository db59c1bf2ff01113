/*
 * Row button with an icon and a label whose title, icon, stat identifier and fallback localized
 * key come from XML attributes at inflation. setTitle shows a given title or, if it is empty, the
 * localized string for the stored key. onMeasure sizes the icon area from the row height, and
 * setEnabled dims the text.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.util.Visuals;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

public class ModifierButton extends LinearLayout {

    @BindView(R.id.text)
    AdaptiveSizeTextView textView;
    @BindView(R.id.icon)
    ImageView iconView;
    @BindView(R.id.image_layout)
    ViewGroup iconLayout;
    @BindView(R.id.info_image)
    ImageView iconInfo;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.white_20)
    int white20;

    /**
     * Key used by setTitle when it is given an empty title.
     */
    private String initialLocalizedKey;
    /**
     * Read from the attributes once and only returned by getStatIdentifier.
     */
    private String statIdentifier;

    public ModifierButton(Context context) {
        super(context);
        // With only a context the attribute set is null, so the styled reads below fall back to
        // defaults.
        init(null);
    }

    public ModifierButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ModifierButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ModifierButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.button_modifier, this);
        ButterKnife.bind(this, this);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ModifierButton);

        try {
            // The raw indices are positions in R.styleable.ModifierButton and must follow the
            // order of that array.
            String titleString = a.getString(3);
            textView.setText(titleString);

            Drawable iconDrawable = a.getDrawable(0);
            iconView.setImageDrawable(iconDrawable);

            statIdentifier = a.getString(2);
            initialLocalizedKey = a.getString(1);
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            a.recycle();
        }

        float textSize = Visuals.getFontSize(2);
        // Visuals gives the size in pixels, hence COMPLEX_UNIT_PX.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public boolean performClick() {
        AudioManager.getInstance(getContext()).playClickSound();
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
        // Disabled buttons show white_20 text and enabled ones plain white.
        textView.setTextColor(enabled ? white : white20);
    }

    public void setTitle(Context context, String title) {
        // Null or empty titles fall back to the XML key. For example, setTitle(ctx, "") shows the
        // localized string for initialLocalizedKey.
        String buttonTitle = TextUtils.isEmpty(title) ? ResourceHelper.getLocalizedString(context, initialLocalizedKey) : title;
        textView.setText(buttonTitle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes follow the measured height. At 100 px the icon area is 110 px wide and the icon is
        // 80 by 80.
        iconLayout.getLayoutParams().width = (int) (1.1f * getMeasuredHeight());
        iconView.getLayoutParams().width = (int) (0.8f * getMeasuredHeight());
        iconView.getLayoutParams().height = (int) (0.8f * getMeasuredHeight());
    }

    public String getStatIdentifier() {
        return statIdentifier;
    }
}
