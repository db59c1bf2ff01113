/*
 * Animates the price line on a GraphView. Each target value from a pair is approached in a
 * fractional number of sub-steps; every sub-step appends a point, scrolls the chart and reports
 * the price to the delegate. Reaching the target calls didEndDrawingLine, which lets the delegate
 * request the next segment. forceDrawLine performs one sub-step synchronously for prefill, while
 * drawLineToY runs a self-reposting runnable that pause and resume stop and restart, with the
 * number of sub-steps adjusted from how long the previous segment took.
 */
package com.zalmerio.zero2hero.view.stock;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.zalmerio.zero2hero.R;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

class GraphController {

    /**
     * X distance covered by one whole segment, split into steps sub-steps.
     */
    private static final double X_BIGSTEP = 1.3;
    /**
     * Width of the fixed x window and the x at which isFilled turns true.
     */
    private final int maxValues = 40;
    /**
     * Our Handler
     */
    private final Handler mHandler = new Handler();
    /**
     * The last X we had
     */
    private double graphLastXValue = 1.0;
    /**
     * Read directly by ExchangeSimulator's prefill loop and never reset once it is true.
     */
    public boolean isFilled = false;
    private StockGraphView graphView;
    /**
     * Our series, that will contain all the points
     */
    private LineGraphSeries<DataPoint> mSeries;
    private Runnable mTimer;
    private double xStep;
    private double ystep;
    private double lastY;
    private double newY;
    private boolean pause;
    private long stepTime = 0;
    /**
     * Sub-steps per segment; it is fractional and nudged by ±0.1 in drawLineToY.
     */
    private double steps = 20;
    private boolean pos;
    private GraphViewControllerDelegate delegate;
    private int valueInPixels;
    private float initialY;

    public GraphController() {
        super();
    }

    void configureWithDelegate(Activity activity, GraphView view, GraphViewControllerDelegate delegate) {
        graphView = (StockGraphView) view;
        this.delegate = delegate;
        graphView.getViewport().setXAxisBoundsManual(true);

        // set manual X bounds
        graphView.getViewport().setMinX(0f);
        graphView.getViewport().setMaxX(maxValues);
        graphView.getGridLabelRenderer().setLabelVerticalWidth(100);
        graphView.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.HORIZONTAL);

        valueInPixels = (int) activity.getResources().getDimension(R.dimen.graph_bottom);
        graphView.getGridLabelRenderer().setLabelHorizontalHeight(valueInPixels);

        mSeries = new LineGraphSeries<>();
        mSeries.setDrawBackground(true);
        mSeries.setBackgroundColor(activity.getResources().getColor(R.color.smokePinkColor_30));
        mSeries.setColor(activity.getResources().getColor(R.color.smokePinkColor));
        graphView.addSeries(mSeries);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Only the y coordinate is kept: half the view height as an int, for example 601 gives
        // 300.
        initialY = new Point(graphView.getWidth(), graphView.getHeight() / 2).y;
        // The line starts at 1.2 whatever initialY is; the first segment moves from here to the
        // first pair.
        lastY = 1.2;
    }

    public void onResume() {

    }

    void onPause() {
        // Cancels the running segment and resets the timing, so the next drawLineToY treats it as
        // a short segment and adds 0.1 to steps.
        mHandler.removeCallbacks(mTimer);
        stepTime = 0;
    }

    void forceDrawLine(ValuePair pair) {
        newY = pair.value.doubleValue();
        xStep = X_BIGSTEP / steps;
        ystep = (newY - lastY) / steps;
        pos = newY > lastY;

        boolean stop = false;
        graphLastXValue += xStep;
        lastY += ystep;
        // The sub-step that reaches or passes the target snaps to it and appends no point; the
        // next segment starts from that value.
        if (pos && lastY >= newY || !pos && lastY <= newY) {
            lastY = newY;
            stop = true;
        }
        if (graphLastXValue >= maxValues ) {
            isFilled = true;
        }
        if (!stop) {
            mSeries.appendData(new DataPoint(graphLastXValue, lastY), true, 5000);
            delegate.updatePrice(lastY, graphView.getTransactionValue());
        }
    }

    void drawLineToY(ValuePair pair) {
        newY = pair.value.doubleValue();
        // stepTime here holds the previous segment's duration in ms. A segment slower than 300 ms
        // lowers steps and a faster one raises it, so the pace drifts toward 300 ms. Exactly 300
        // leaves steps unchanged.
        if (stepTime > 300) {
            steps -= 0.1f;
        } else if (stepTime < 300) {
            steps += 0.1f;
        }
        // For example, with steps 20 and a move from 1.2 to 1.5, each sub-step adds 0.065 to x and
        // 0.015 to y.
        xStep = X_BIGSTEP / steps;
        ystep = (newY - lastY) / steps;
        pos = newY > lastY;
        // Holds the start timestamp until the segment ends, where it is turned into a duration.
        stepTime = System.currentTimeMillis();

        if (graphLastXValue >= maxValues ) {
            isFilled = true;
        }

        mTimer = new Runnable() {
            @Override
            public void run() {
                graphLastXValue += xStep;
                lastY += ystep;
                if (pos && lastY >= newY || !pos && lastY <= newY) {
                    lastY = newY;
                    if (!pause) {
                        if (stepTime != 0) {
                            stepTime = System.currentTimeMillis() - stepTime;
                        }
                        delegate.didEndDrawingLine();
                    }
                } else {
                    mSeries.appendData(new DataPoint(graphLastXValue, lastY), true, 5000);
                    delegate.updatePrice(lastY, graphView.getTransactionValue());
                    if (!pause) {
                        // Reposts itself with no delay, so the segment advances once per turn of
                        // the message loop until the target is reached.
                        mHandler.post(this);
                    } else {
                        mHandler.removeCallbacks(null);
                    }
                }
            }
        };
        mHandler.post(mTimer);
    }

    LegendView.PriceInfo getCurrentPriceInfo() {
        return graphView.getCurrentPriceInfo();
    }

    void resumeAnimation() {
        pause = false;
        // Reposts the last runnable; because the progress lives in fields, the current segment
        // continues from where it stopped.
        mHandler.post(mTimer);
    }

    void pauseAnimation() {
        // Clears every pending message on this handler, not only the timer.
        mHandler.removeCallbacksAndMessages(null);
        pause = true;
    }

    void addTransactionPointerWithType(final ExchangeSimulator.PointerViewType type, LegendView.PriceInfo value) {
        graphView.addTransactionPointerWithType(type, value);
    }

    void removeTransactionPointer() {
        graphView.removeTransactionPointer();
    }

    float getInitialY() {
        return initialY;
    }

    public boolean isPaused() {
        return pause;
    }

    interface GraphViewControllerDelegate {
        void didEndDrawingLine();

        void updatePrice(double newPrice, double transactionValue);
    }

}
