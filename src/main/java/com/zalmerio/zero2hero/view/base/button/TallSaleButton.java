/*
 * Sale price button that shows an old and a new price, in a vertical or horizontal layout chosen
 * by an XML attribute. The attribute must be read before inflation because init picks the layout
 * from it. setPrices hides the old price when it is empty, and setRedBackground swaps the blue
 * background for a red one.
 */
package com.zalmerio.zero2hero.view.base.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.util.Visuals;

public class TallSaleButton extends LinearLayout {

    @BindView(R.id.old_price_text)
    TextView oldPriceView;
    @BindView(R.id.new_price_text)
    TextView newPriceView;

    /**
     * Decides which layout init inflates; the single-argument constructor never parses attributes,
     * so it keeps the vertical layout.
     */
    boolean horizontalAligment = false;

    public TallSaleButton(Context context) {
        super(context);
        init();
    }

    public TallSaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
        init();
    }

    public TallSaleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
        init();
    }

    public TallSaleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttributes(attrs);
        init();
    }

    /**
     * Must run before init, since the flag is read only during inflation.
     */
    void parseAttributes(AttributeSet attrs) {

        if (attrs == null) {
            return;
        }

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TallSaleButton);
        try {
            horizontalAligment = array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }

    private void init() {
        inflate(getContext(), horizontalAligment ? R.layout.sale_button_tall_horizontal : R.layout.sale_button_tall, this);
        ButterKnife.bind(this, this);

        setBackgroundResource(R.drawable.button_blue_mid_up_selector);

        // The margins derive from font size 0. With a value of 30, each side margin is 60 and the
        // outer top or bottom margin is 10.
        int oldPriceMargin = (int)Visuals.getFontSize(0);

        // Margins are adjusted only in the vertical layout; the horizontal layout keeps its XML
        // margins.
        if (!horizontalAligment) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) oldPriceView.getLayoutParams();
            layoutParams.setMargins(oldPriceMargin * 2, oldPriceMargin/3, oldPriceMargin * 2, 0);
            oldPriceView.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) newPriceView.getLayoutParams();
            layoutParams1.setMargins(oldPriceMargin * 2, 0, oldPriceMargin * 2, oldPriceMargin/3);
            newPriceView.setLayoutParams(layoutParams1);
        }
    }

    public void setPrices(String oldPrice, String newPrice) {
        // A null or empty old price hides that view entirely; otherwise it is shown again and
        // updated.
        if (oldPrice == null || oldPrice.length() == 0) {
            oldPriceView.setVisibility(GONE);
        } else {
            oldPriceView.setVisibility(VISIBLE);
            oldPriceView.setText(oldPrice);
        }

        newPriceView.setText(newPrice);
    }

    public void setRedBackground() {
        // Replaces the blue background set in init; no method here restores it.
        setBackgroundResource(R.drawable.button_red_mid_down_selector);
    }
}
