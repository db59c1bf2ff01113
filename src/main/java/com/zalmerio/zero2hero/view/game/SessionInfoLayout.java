package com.zalmerio.zero2hero.view.game;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zalmerio.zero2hero.R;

/**
 * Status page of SessionInfoPager: the status text in a scroll view, and a static placeholder
 * shown in its place until hidePlaceHolder.
 */
public class SessionInfoLayout extends FrameLayout {

    private final SessionInfoView statusView;
    private final View scroll;
    private final SessionInfoViewStatic placeholderView;

    public SessionInfoLayout(Context context) {
        super(context);
        inflate(context, R.layout.session_info_layout, this);
        statusView = findViewById(R.id.info_view);
        scroll = findViewById(R.id.scroll);
        placeholderView = findViewById(R.id.staticview);

        placeholderView.setPlaceholder(R.string.label_no_multipliers);
        placeholderView.configure();
        scroll.setVisibility(GONE);
    }

    public SessionInfoView getStatusView() {
        return statusView;
    }

    /**
     * Swaps the placeholder for the status text for good; from then on the status view shows its
     * own placeholder when it is empty.
     */
    public void hidePlaceHolder() {
        placeholderView.setVisibility(GONE);
        scroll.setVisibility(VISIBLE);
    }
}
