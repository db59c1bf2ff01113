/*
 * Image view that acts as a pressable button. It shrinks on touch down, grows back on release or
 * cancel, and plays a click sound before normal click handling. The animators are inflated once
 * per instance in init, which every constructor calls.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.media.AudioManager;

public class BaseImageButton extends AppCompatImageView {

    private Animator scaleDownAnimator;
    private Animator scaleUpAnimator;

    public BaseImageButton(Context context) {
        super(context);
        init(context);
    }

    public BaseImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Each instance loads its own animators and targets them at itself, so buttons never share
        // animation state.
        scaleDownAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_down);
        scaleDownAnimator.setTarget(this);

        scaleUpAnimator = AnimatorInflater.loadAnimator(context, R.animator.button_scale_up);
        scaleUpAnimator.setTarget(this);

        // Returns false so the touch still reaches normal click handling. Disabled buttons do not
        // animate, and only DOWN, UP and CANCEL start animations.
        setOnTouchListener((v, event) -> {
            if (!isEnabled()) {
                return false;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scaleDownAnimator.start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scaleUpAnimator.start();
                    break;
            }
            return false;
        });
    }

    @Override
    public boolean performClick() {
        // The sound plays before the click is dispatched, including for performClick calls made
        // from code.
        AudioManager.getInstance(getContext()).playClickSound();
        return super.performClick();
    }
}
