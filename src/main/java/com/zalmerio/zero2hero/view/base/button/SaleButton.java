package com.zalmerio.zero2hero.view.base.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.zero2hero.R;

/**
 * Price button showing an old, struck price beside the new one (the short form of TallSaleButton).
 */
public class SaleButton extends LinearLayout {

    TextView oldPriceView;
    TextView newPriceView;

    public SaleButton(Context context) {
        this(context, null);
    }

    public SaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sale_button, this);
        oldPriceView = findViewById(R.id.old_price_text);
        newPriceView = findViewById(R.id.new_price_text);
    }

    public void setPrices(String oldPrice, String newPrice) {
        // A null or empty old price hides its view.
        if (oldPrice == null || oldPrice.length() == 0) {
            oldPriceView.setVisibility(GONE);
        } else {
            oldPriceView.setVisibility(VISIBLE);
            oldPriceView.setText(oldPrice);
        }
        newPriceView.setText(newPrice);
    }
}
