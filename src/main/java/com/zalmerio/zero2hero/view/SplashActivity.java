package com.zalmerio.zero2hero.view;

import android.os.Bundle;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;

/**
 * The launcher: shows the splash while the services start.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ZTHApplication.getInstance().startInitialize(this);
    }
}
