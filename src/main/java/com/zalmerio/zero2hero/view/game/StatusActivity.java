package com.zalmerio.zero2hero.view.game;

import android.os.Bundle;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity;

/**
 * The life's status: card, goals, budget, events and achievements.
 */
public class StatusActivity extends LifeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
    }
}
