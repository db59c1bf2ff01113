/*
 * Inflates credit_card and, on each refresh, fills it from the current session in the shared
 * LifeEngine. Nothing is filled until refresh is called while a session exists. The view does not
 * watch the session, so callers must call refresh again whenever the capital changes.
 */
package com.zalmerio.zero2hero.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.FormatHelper;

/**
 * Card image with the character's total capital, as on the shared status banner.
 */
public class CreditCardView extends ConstraintLayout {

    ImageView cardImage;
    TextView cardText;

    public CreditCardView(Context context) {
        this(context, null);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.credit_card, this);
        cardImage = findViewById(R.id.card_image);
        cardText = findViewById(R.id.card_text);
    }

    /**
     * Without a session the card keeps what it shows.
     */
    public void refresh(Context context) {
        Session session = LifeEngine.getSharedEngine(context).getSession();
        if (session == null) {
            return;
        }
        // The card image is ic_card_1 whatever the capital.
        cardImage.setImageResource(R.drawable.ic_card_1);
        // The session computes the capital with the given context, and FormatHelper.money turns it
        // into the displayed text.
        cardText.setText(FormatHelper.money(session.totalCapital(context)));
    }
}
