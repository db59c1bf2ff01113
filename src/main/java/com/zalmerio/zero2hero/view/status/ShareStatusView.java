/*
 * Builds a status card with the current character's image and the session's total capital
 * formatted as money. The content is filled in as soon as the view is constructed, so an engine
 * session must already exist at that point. Calling updateStatus again refreshes it.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.util.ResourceHelper;

public class ShareStatusView extends ConstraintLayout
{
    @BindView(R.id.characterImageView) ImageView characterImageView;
    @BindView(R.id.card_image) ImageView cardImageView;
    @BindView(R.id.offer_text) TextView cardText;

    public ShareStatusView(Context context)
    {
        super(context);
        init();
    }

    public ShareStatusView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ShareStatusView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        inflate(getContext(), R.layout.status_composition, this);
        ButterKnife.bind(this, this);
        // Filling in at construction makes the view ready without a separate call from its owner.
        updateStatus();
    }

    public void updateStatus()
    {
        Context context = getContext();
        String characterImage = LifeEngine.getSharedEngine(context).getSession().getCharacterImageName(context);
        characterImageView.setImageResource(ResourceHelper.getDrawableResource(context, characterImage));

        Double capital = LifeEngine.getSharedEngine(context).getSession().totalCapital(context);
        // The card artwork is fixed; only the amount text depends on session state.
        cardImageView.setImageResource(R.drawable.ic_card_1);
        cardText.setText(FormatHelper.money(capital));
    }
}
