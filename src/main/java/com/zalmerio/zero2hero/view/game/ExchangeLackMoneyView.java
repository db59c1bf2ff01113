package com.zalmerio.zero2hero.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalmerio.zero2hero.R;

/**
 * Stock exchange notice shown when the money runs out, with an ads and a donate button; the
 * activity binds the button clicks.
 */
public class ExchangeLackMoneyView extends LinearLayout {

    public ExchangeLackMoneyView(Context context) {
        this(context, null);
    }

    public ExchangeLackMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.lack_money_stock_view, this);
    }
}
