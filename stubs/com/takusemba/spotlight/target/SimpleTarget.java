// Stand-in for the Spotlight library fork (not available here): one spotlight step: points (window
// coordinates) with the bitmaps drawn there, blurred background, touch area, description, tutorial step.
package com.takusemba.spotlight.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.zalmerio.zero2hero.manager.tutorial.TutorialDataStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleTarget {
    public List<PointF> points = new ArrayList<>();
    public List<Bitmap> bitmaps = new ArrayList<>();
    public TutorialDataStep tutorialDataStep;
    public Bitmap blurBitmap;
    public Rect touchArea;
    public String description;
    public boolean fillBorderArea;

    public static class Builder {
        private final SimpleTarget t = new SimpleTarget();

        public Builder(Context context) { }

        public Builder setPoints(List<PointF> points) { t.points = new ArrayList<>(points); return this; }

        public Builder setPoint(float x, float y) { t.points = Collections.singletonList(new PointF(x, y)); return this; }

        public Builder setBitmaps(List<Bitmap> bitmaps) { t.bitmaps = new ArrayList<>(bitmaps); return this; }

        public Builder setBitmap(Bitmap bitmap) { t.bitmaps = Collections.singletonList(bitmap); return this; }

        public Builder setTutorialDataStep(TutorialDataStep step) { t.tutorialDataStep = step; return this; }

        public Builder setBlurBitmap(Bitmap bitmap) { t.blurBitmap = bitmap; return this; }

        public Builder setTouchArea(Rect touchArea) { t.touchArea = touchArea; return this; }

        public Builder setDescription(String description) { t.description = description; return this; }

        public Builder setFillBorderArea(boolean fill) { t.fillBorderArea = fill; return this; }

        public SimpleTarget build() { return t; }
    }
}
