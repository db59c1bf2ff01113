/*
 * A standalone chip widget that inflates the chip layout into itself and binds its image and label
 * views. Callers can set the image, the denomination label and its on-screen position by centre
 * point.
 */
package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;

public class ChipView extends ConstraintLayout {
    @BindView(R.id.chip) ImageView chipImage;
    @BindView(R.id.denom) TextView denomText;
    @BindView(R.id.count) TextView countText;

    public ChipView(Context context) {
        super(context);
        init();
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Binding must follow inflation, because the bound IDs only exist once the layout has been
        // inflated.
        inflate(getContext(), R.layout.chip, this);
        ButterKnife.bind(this, this);
    }

    public void setImageResource(int resId) {
        chipImage.setImageResource(resId);
    }

    /**
     * A value of zero or less clears the label, the same rule the chip list rows use.
     */
    public void setDenomination(int value) {
        if (value <= 0) {
            denomText.setText("");
        } else {
            denomText.setText(String.valueOf(value));
        }
    }

    /**
     * Centres the view using its current size, so it should already be laid out. Example: width 80
     * and point.x 200 give x 160. Before layout the size is 0, and the top-left corner lands on
     * the point. A null point is ignored.
     */
    public void setCenter(Point point) {
        if (point == null) {
            return;
        }

        int x = point.x - this.getWidth()/2;
        this.setX(x);
        int y = point.y - this.getHeight()/2;
        this.setY(y);
    }
}
