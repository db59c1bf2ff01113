package com.zalmerio.zero2hero.view.base.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalmerio.zero2hero.R;

/**
 * Price button showing an old, struck price beside the new one (the short form of TallSaleButton).
 */
public class SaleButton extends LinearLayout {

    public SaleButton(Context context) {
        this(context, null);
    }

    public SaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sale_button, this);
    }
}
