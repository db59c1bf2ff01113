package com.zalmerio.zero2hero.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Area of the status page set aside for purchased boosters.
 */
public class PurchasesInfoView extends LinearLayout {

    public PurchasesInfoView(Context context) {
        this(context, null);
    }

    public PurchasesInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
