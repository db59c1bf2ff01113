// Stand-in for the Spotlight library fork (not available here): a plain overlay. start() adds a view over
// the activity's (or dialog's) decor view: blurred background, dimmed; target bitmaps at their window
// points (on white if fillBorderArea); layout_spotlight with the description and the hand at the first
// point (unless the step hides the pointer). A touch (down, up) in the touch area calls the touch
// listener. finishTarget()/closeCurrentTarget() show the next target or remove the overlay.
package com.takusemba.spotlight;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.takusemba.spotlight.target.SimpleTarget;
import com.zalmerio.zero2hero.R;

import java.util.ArrayDeque;
import java.util.Arrays;

public class Spotlight {
    private final Activity activity;
    private final DialogFragment dialog;
    private final ArrayDeque<SimpleTarget> targets = new ArrayDeque<>();
    private OnSpotlightListener touchListener;
    private Overlay overlay;

    private Spotlight(Activity activity, DialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Spotlight with(Activity activity, DialogFragment dialog) { return new Spotlight(activity, dialog); }

    public Spotlight setTargets(SimpleTarget... targets) {
        this.targets.clear();
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public void setTouchListener(OnSpotlightListener listener) { touchListener = listener; }

    public void start() {
        if (overlay != null || targets.isEmpty()) return;
        View host = dialog != null && dialog.getDialog() != null && dialog.getDialog().getWindow() != null
                ? dialog.getDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        overlay = new Overlay(activity);
        ((ViewGroup) host).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.show(targets.peek());
    }

    public void finishTarget() {
        targets.poll();
        if (overlay == null) return;
        if (targets.isEmpty()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        } else {
            overlay.show(targets.peek());
        }
    }

    public void closeCurrentTarget() { finishTarget(); }

    private final class Overlay extends FrameLayout {
        private final View content;
        private final Paint border = new Paint();
        private SimpleTarget target;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            border.setColor(Color.WHITE);
            content = LayoutInflater.from(context).inflate(R.layout.layout_spotlight, this, false);
            addView(content);
        }

        void show(SimpleTarget target) {
            this.target = target;
            TextView description = content.findViewById(R.id.description);
            description.setText(target.description);
            description.setVisibility(target.description == null ? GONE : VISIBLE);
            View hand = content.findViewById(R.id.hand);
            boolean pointer = target.tutorialDataStep != null && !target.tutorialDataStep.getHidePointer() && !target.points.isEmpty();
            hand.setVisibility(pointer ? VISIBLE : GONE);
            if (pointer) {
                hand.setX(target.points.get(0).x);
                hand.setY(target.points.get(0).y);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (target.blurBitmap != null) {
                canvas.drawBitmap(target.blurBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
            }
            canvas.drawColor(0x99000000);
            for (int i = 0; i < target.points.size() && i < target.bitmaps.size(); i++) {
                Bitmap bitmap = target.bitmaps.get(i);
                PointF point = target.points.get(i);
                if (bitmap == null) continue;
                if (target.fillBorderArea) {
                    canvas.drawRect(point.x, point.y, point.x + bitmap.getWidth(), point.y + bitmap.getHeight(), border);
                }
                canvas.drawBitmap(bitmap, point.x, point.y, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && touchListener != null
                    && target.touchArea != null && target.touchArea.contains((int) event.getX(), (int) event.getY())) {
                touchListener.onTargetClicked();
            }
            return true;
        }
    }
}
