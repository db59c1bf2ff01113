package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalmerio.zero2hero.R;

/**
 * Casino notice shown when the chips run out, with an ads and a donate button; the activity binds
 * the button clicks.
 */
public class CasinoLackMoneyView extends LinearLayout {

    public CasinoLackMoneyView(Context context) {
        this(context, null);
    }

    public CasinoLackMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.lack_money_casino_view, this);
    }
}
