/*
 * Text button drawn over a separate shadow image. Background, label and shadow drawable come from
 * XML attributes. A touch-down scales the button and the shadow down together, and a release or
 * cancel scales both back up; each click also plays a sound. onMeasure sets the scale pivots and
 * sizes the label text from the measured button height.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.media.AudioManager;

public class ShadowedTextButton extends RelativeLayout {

    @BindView(R.id.text)
    public TextButton textView;
    @BindView(R.id.shadow)
    ImageView shadowView;

    private Animator scaleDownAnimator;
    private Animator scaleUpAnimator;
    private Animator shadowScaleDownAnimator;
    private Animator shadowScaleUpAnimator;

    public ShadowedTextButton(Context context) {
        super(context);
        init(null);
    }

    public ShadowedTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShadowedTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ShadowedTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.button_shadowed, this);
        ButterKnife.bind(this, this);

        Context context = getContext();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowedTextButton);

        try {
            String labelString = a.getString(3);
            // The indices are positions in R.styleable.ShadowedTextButton; the label text goes on
            // the TextButton's inner label view.
            textView.label.setText(labelString);

            Drawable backgroundDrawable = a.getDrawable(0);
            textView.setBackground(backgroundDrawable);

            Drawable shadowDrawable = a.getDrawable(2);
            shadowView.setImageDrawable(shadowDrawable);
        } finally {
            a.recycle();
        }

        // The same two animator resources are loaded twice, once for the text and once for the
        // shadow, so both views animate at the same moments.
        scaleDownAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_down);
        scaleDownAnimator.setTarget(textView);

        scaleUpAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_up);
        scaleUpAnimator.setTarget(textView);

        shadowScaleDownAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_down);
        shadowScaleDownAnimator.setTarget(shadowView);

        shadowScaleUpAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_up);
        shadowScaleUpAnimator.setTarget(shadowView);

        // Returns false so click handling still runs. Disabled buttons do not animate, and only
        // DOWN, UP and CANCEL start animations.
        setOnTouchListener((v, event) -> {
            if (!isEnabled()) {
                return false;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scaleDownAnimator.start();
                    shadowScaleDownAnimator.start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scaleUpAnimator.start();
                    shadowScaleUpAnimator.start();
                    break;
            }
            return false;
        });
    }

    @Override
    public boolean performClick() {
        AudioManager.getInstance(getContext()).playClickSound();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The text scales about its bottom center and the shadow about its top center.
        textView.setPivotY(textView.getMeasuredHeight());
        textView.setPivotX(textView.getMeasuredWidth() / 2);

        shadowView.setPivotY(0);
        shadowView.setPivotX(shadowView.getMeasuredWidth() / 2);

        // The label is 45% of the button height. At 80 px it becomes 36 px.
        textView.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.45f * textView.getMeasuredHeight());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the text view is enabled or disabled; the shadow image keeps its state.
        textView.setEnabled(enabled);
    }
}
