/*
 * Drives the roulette wheel animation inside the inflated wheel layout. rotateToNumber rebuilds
 * the ball container, looks up the target angle, and then either notifies the delegate at once or
 * starts two independent animations: a 6000 ms spin of the wheel, whose end notifies the delegate,
 * and a chain of ball steps. throwBall re-enters itself from each half-turn's end listener,
 * counting in ballSpinParts and accumulating areaAngle, then hands the leftover angle to
 * finalAnimation.
 */
package com.zalmerio.zero2hero.view.casino;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.media.AudioManager;
import com.zalmerio.zero2hero.util.EmptyAnimatorListener;

public class WheelView extends ConstraintLayout {
    /**
     * One ball step, half a turn in radians; each chained step rotates the container by it over
     * 700 ms, and finalDuration uses the same rate.
     */
    private static float kBallSpinPart = (float) Math.PI;

    public interface WheelViewControllerDelegate {
        void rotationDidEnd();
    }

    @BindView(R.id.wheel)
    FrameLayout wheel;

    private View ballAreaView;
    private View ballView;

    private float wheelAngle;
    /**
     * Accumulated container rotation in radians; each step starts from it, so consecutive
     * RotateAnimations continue where the last one stopped.
     */
    private float areaAngle;

    private float finalAngleRad;
    /**
     * Counts the half-turns already begun; throwBall drops the ball when this is 0 and ends the
     * chain when it reaches 4.
     */
    private int ballSpinParts;
    private WheelViewControllerDelegate delegate;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.wheel_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A new container replaces the old one, so rotations kept by fillAfter do not carry over, and
     * it is sized from the current dimensions. Without animation the wheel stays put and only the
     * delegate is told. The fuller sound goes with angles above π, the case with an extra
     * half-turn.
     */
    public void rotateToNumber(int number, boolean animated) {
        wheel.removeView(ballAreaView);
        ballAreaView = createBallAreaView();
        wheel.addView(ballAreaView);

        finalAngleRad = Bet.Companion.wheelAngleForNumber(number);
        ballSpinParts = 0;
        if (animated) {
            wheelAngle = 0f;
            areaAngle = 0f;
            spinWheel();
            if (finalAngleRad > Math.PI) {
                AudioManager.getInstance(getContext()).playRouletteFullSound();
            } else {
                AudioManager.getInstance(getContext()).playRouletteSound();
            }
            throwBall();
        } else {
            if (delegate != null) {
                delegate.rotationDidEnd();
            }
        }
    }

    /**
     * Builds a column one ball wide and half the view tall, centred at the top, with the ball a
     * tenth of the height down. For a 740 × 1000 px view: size 20, column 20 × 500 at x = 360,
     * ball at y = 100.
     */
    private View createBallAreaView() {
        float size = getWidth() / 37f;
        FrameLayout result = new FrameLayout(getContext());
        result.setX((int) ((getWidth() / 2) - size / 2));
        result.setY(0);
        ConstraintLayout.LayoutParams params = new LayoutParams((int) size, getHeight() / 2);
        result.setLayoutParams(params);

        ImageView ball = new ImageView(getContext());
        ball.setImageResource(R.drawable.ball);
        ball.setY(getHeight() / 10f);
        ballView = ball;
        result.addView(ball, (int) size, (int) size);
        return result;
    }

    /**
     * Target is six times wheelAngle − π/2 in degrees; with wheelAngle at 0 that is −540°, one and
     * a half counter-clockwise turns at constant speed. Only this animation's end reaches the
     * delegate.
     */
    private void spinWheel() {
        wheel.setRotation(0);
        float angle = wheelAngle + (float) (-Math.PI / 2);
        ObjectAnimator animator = ObjectAnimator.ofFloat(wheel, "rotation", 6 * (float) Math.toDegrees(angle));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(6000);
        animator.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (delegate != null) {
                    delegate.rotationDidEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Angles above π lose π, because that half-turn is played as an extra step; the leftover keeps
     * the step rate of 700 ms per π. For finalAngleRad = 3π/2 the leftover is π/2, giving 350 ms,
     * which finalAnimation raises to 525 ms.
     */
    private void throwBall() {
        boolean angleIsGreaterThanPi = finalAngleRad > Math.PI;

        final float angle = angleIsGreaterThanPi ? (float) (finalAngleRad - Math.PI) : finalAngleRad;
        final long finalDuration = (long) (700 / kBallSpinPart * angle);

        float yDelta = getHeight() / 10f;

        // First call only: the ball moves down a tenth of the height over 3500 ms, then slides to
        // a sixth over 200 ms, alongside the half-turns.
        if (ballSpinParts == 0) {
            Animation animation = new TranslateAnimation(0, 0, 0, yDelta);
            animation.setDuration(3500);
            animation.setInterpolator(new LinearInterpolator());
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation slideAnimation = new TranslateAnimation(0, 0, yDelta, getHeight() / 6f);
                    slideAnimation.setDuration(200);
                    slideAnimation.setInterpolator(new LinearInterpolator());
                    slideAnimation.setFillEnabled(true);
                    slideAnimation.setFillAfter(true);
                    ballView.startAnimation(slideAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ballView.startAnimation(animation);
        }

        // Reached on the fifth call, after four half-turns (2800 ms); adds one more half-turn
        // before the leftover when the angle was above π.
        if (ballSpinParts == 4) {
            if (angleIsGreaterThanPi) {
                Animation animation = new RotateAnimation((int) Math.toDegrees(areaAngle), (int) Math.toDegrees(areaAngle + kBallSpinPart), getWidth() / 2, getHeight() / 2);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(700);
                animation.setFillEnabled(true);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        areaAngle += kBallSpinPart;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        finalAnimation(angleIsGreaterThanPi, finalDuration, angle);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                ballAreaView.startAnimation(animation);
            } else {
                finalAnimation(angleIsGreaterThanPi, finalDuration, angle);
            }
            return;
        }

        // The listener advances areaAngle and ballSpinParts as the step starts, so the next
        // throwBall call sees the new angle and count.
        Animation animation = new RotateAnimation((float) Math.toDegrees(areaAngle), (float) Math.toDegrees(areaAngle + kBallSpinPart), getWidth() / 2f, getHeight() / 2f);
        animation.setDuration(700);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                areaAngle += kBallSpinPart;
                ballSpinParts++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                throwBall();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ballAreaView.startAnimation(animation);
    }

    /**
     * Last segment of the ball chain; it does not advance areaAngle or notify anyone. The 1.5
     * factor slows the segment that follows the extra half-turn, and the compound assignment
     * truncates back to a long.
     */
    private void finalAnimation(boolean angleIsGreaterThanPi, long duration, float angle) {
        if (angleIsGreaterThanPi) {
            duration *= 1.5;
        }
        Animation animation = new RotateAnimation((float) Math.toDegrees(areaAngle), (float) Math.toDegrees(areaAngle + angle), getWidth() / 2, getHeight() / 2);
        animation.setDuration(duration);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        ballAreaView.startAnimation(animation);
    }

    public void setDelegate(WheelViewControllerDelegate delegate) {
        this.delegate = delegate;
    }
}
