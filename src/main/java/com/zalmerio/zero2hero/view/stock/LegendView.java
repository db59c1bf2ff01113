/*
 * Overlay beside the price graph: it shows five axis labels, a current-price mark and a
 * transaction mark with a colored line, all inflated from a layout and bound by ButterKnife. It
 * keeps the current price both as formatted text and as a number and hands both out as a
 * PriceInfo. It also stores the entry price of the transaction pointer as a number, which is 0
 * when no info was given.
 */
package com.zalmerio.zero2hero.view.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;

import java.util.ArrayList;
import java.util.List;

public class LegendView extends FrameLayout {

    /**
     * Four decimals in the default locale; callers then replace commas so the separator is always
     * a dot.
     */
    private static final String PRICE_FORMAT = "%.4f";
    private List<TextView> labelList;
    private double transactionValue;
    private String currentPriceString = "0";
    private double currentPrice = 0;

    @BindView(R.id.label_1)
    TextView label1;
    @BindView(R.id.label_2)
    TextView label2;
    @BindView(R.id.label_3)
    TextView label3;
    @BindView(R.id.label_4)
    TextView label4;
    @BindView(R.id.label_5)
    TextView label5;

    @BindView(R.id.mark)
    ImageView currentMarkView;
    @BindView(R.id.mark_text)
    TextView currentMarkText;
    @BindView(R.id.mark_layout)
    View currentMarkLayout;

    @BindView(R.id.transaction_mark)
    ImageView transactionMarkView;
    @BindView(R.id.transaction_mark_text)
    TextView transactionMarkText;
    @BindView(R.id.transaction_mark_layout)
    View transactionMarkLayout;
    @BindView(R.id.transaction_line)
    View transactionLine;

    @BindColor(R.color.mark_green) int greenColor;
    @BindColor(R.color.mark_red) int redColor;
    @BindColor(R.color.mark_neutral) int neutralColor;

    public LegendView(Context context) {
        super(context);
        init();
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LegendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LegendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.legend_view, this);
        ButterKnife.bind(this, this);

        // Ordered from top label to bottom label; setLegend fills them in reverse.
        labelList = new ArrayList<>(5);
        labelList.add(label1);
        labelList.add(label2);
        labelList.add(label3);
        labelList.add(label4);
        labelList.add(label5);

        // The current-price mark starts neutral; the code shown here never recolors it.
        currentMarkView.setColorFilter(neutralColor);
    }

    /**
     * Writes the values from the bottom label upward: the first value goes to label_5. It takes at
     * most five values; a sixth would index -1.
     */
    public void setLegend(List<Double> labels) {
        int i = 4;
        for(Double val : labels) {
            labelList.get(i).setText(String.format(PRICE_FORMAT, val).replace(",", "."));
            --i;
        }
    }

    public void setCurrentMark(double val, int y) {
        this.currentPrice = val;
        currentPriceString = String.format(PRICE_FORMAT, val).replace(",", ".");
        currentMarkText.setText(currentPriceString);

        // Centers the mark on y: for example y 200 with a 40 px tall layout puts its top at 180.
        currentMarkLayout.setY(y - currentMarkLayout.getHeight() / 2f);

    }

    /**
     * Ignored while the pointer is hidden or for a negative y; otherwise the mark is centered on y
     * using integer half height.
     */
    public void setTransactionMark(int y) {
        if(transactionMarkLayout.getVisibility() == INVISIBLE) {
            return;
        }

        if (y < 0) {
            return;
        }

        int half = transactionMarkLayout.getHeight() / 2;
        y = y - half;
        transactionMarkLayout.setY(y);
    }

    /**
     * Inner non-static class, so each instance holds its LegendView; the package-private fields
     * are read directly by ExchangeSimulator.
     */
    public class PriceInfo {
        String string;
        double value;

        public PriceInfo(String string, double value) {
            this.string = string;
            this.value = value;
        }
    }


    /**
     * Stores the entry price (0 without info) and colors the line and mark red for a sell pointer
     * and green for any other type, then shows the mark.
     */
    public void addTransactionPointerWithType(ExchangeSimulator.PointerViewType type, PriceInfo info) {

        if (info != null) {
            transactionValue = info.value;
        } else {
            transactionValue = 0;
        }

        int color = type == ExchangeSimulator.PointerViewType.ZHPointerViewTypeSellTransaction ? redColor : greenColor;

        transactionLine.setBackgroundColor(color);
        transactionMarkView.setColorFilter(color);
        transactionMarkLayout.setVisibility(VISIBLE);
        if(info != null && info.string != null) {
            transactionMarkText.setText(info.string);
        } else {
            transactionMarkText.setText("");
        }
    }

    public void removeTransactionPointer() {
        transactionMarkLayout.setVisibility(INVISIBLE);
    }

    /**
     * Returns a new snapshot each call, built from the last setCurrentMark values, or "0" and 0
     * before the first one.
     */
    public PriceInfo getCurrentPriceInfo() {
        return new PriceInfo(currentPriceString, currentPrice);
    }

    public double getTransactionValue() {
        return transactionValue;
    }
}
