package com.zalmerio.zero2hero.view.stock;

import android.content.Context;
import android.util.AttributeSet;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The library's GraphView with the stock screen's LegendView over it. Whenever the chart's data
 * changes, the legend gets the five axis prices, the current price (the last point) and the open
 * deal's mark; the current price and the deal's price are read back from the legend.
 */
public class StockGraphView extends GraphView {

    private static final int LABEL_COUNT = 5;

    private LegendView legendView;

    public StockGraphView(Context context) {
        super(context);
    }

    public StockGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLegendView(LegendView legendView) {
        this.legendView = legendView;
    }

    @Override
    public void onDataChanged(boolean keepLabelsSize, boolean keepViewport) {
        super.onDataChanged(keepLabelsSize, keepViewport);
        updateLegend();
    }

    private void updateLegend() {
        if (legendView == null || getSeries().isEmpty() || getSeries().get(0).isEmpty()) {
            return;
        }
        Series<?> series = getSeries().get(0);
        double lastX = series.getHighestValueX();
        DataPointInterface last = null;
        for (Iterator<? extends DataPointInterface> it = series.getValues(lastX, lastX); it.hasNext(); ) {
            last = it.next();
        }
        if (last == null) {
            return;
        }

        double minY = getViewport().getMinY(false);
        double maxY = getViewport().getMaxY(false);
        // From the bottom up, as setLegend fills the labels.
        List<Double> labels = new ArrayList<>(LABEL_COUNT);
        for (int i = 0; i < LABEL_COUNT; i++) {
            labels.add(minY + (maxY - minY) * i / (LABEL_COUNT - 1));
        }
        legendView.setLegend(labels);
        legendView.setCurrentMark(last.getY(), yOf(last.getY(), minY, maxY));
        if (legendView.getTransactionValue() != 0) {
            legendView.setTransactionMark(yOf(legendView.getTransactionValue(), minY, maxY));
        }
    }

    /**
     * The price's height in pixels from the top of the view.
     */
    private int yOf(double price, double minY, double maxY) {
        double share = maxY > minY ? (maxY - price) / (maxY - minY) : 0.5;
        return (int) (getGraphContentTop() + share * getGraphContentHeight());
    }

    public double getTransactionValue() {
        return legendView.getTransactionValue();
    }

    public LegendView.PriceInfo getCurrentPriceInfo() {
        return legendView.getCurrentPriceInfo();
    }

    public void addTransactionPointerWithType(ExchangeSimulator.PointerViewType type, LegendView.PriceInfo info) {
        legendView.addTransactionPointerWithType(type, info);
    }

    public void removeTransactionPointer() {
        legendView.removeTransactionPointer();
    }
}
