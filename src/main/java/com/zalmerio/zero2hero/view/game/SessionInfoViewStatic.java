package com.zalmerio.zero2hero.view.game;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SessionInfoView that does not scroll its text, for content that sits outside a ScrollView.
 */
public class SessionInfoViewStatic extends SessionInfoView {

    public SessionInfoViewStatic(Context context) {
        this(context, null);
    }

    public SessionInfoViewStatic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(null);
    }
}
