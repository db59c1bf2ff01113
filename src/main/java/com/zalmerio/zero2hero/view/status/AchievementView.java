/*
 * Holds the six achievement slots of the status screen and refreshes them together. init inflates
 * the layout, binds the cells and stores them in a fixed order. updateStatus pairs each cell by
 * index with a stat identifier, hands it the current listener and asks it to redraw. It then shows
 * the separator only while the session's character is alive.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;

import java.util.ArrayList;
import java.util.List;

public class AchievementView extends LinearLayout
{

    /**
     * Implemented by the screen that hosts the view; it receives the stat identifier of the slot
     * whose upgrade button was tapped.
     */
    public interface AchievementClickListener
    {
        void showModifierActivity(String modifierActivityStatusIdentifier);
    }

    @BindView(R.id.job_cell) AchievementItem jobCell;
    @BindView(R.id.accomodation_cell) AchievementItem accomodationCell;
    @BindView(R.id.education_cell) AchievementItem educationCell;
    @BindView(R.id.family_cell) AchievementItem familyCell;
    @BindView(R.id.transport_cell) AchievementItem transportCell;
    @BindView(R.id.food_cell) AchievementItem foodCell;
    @BindView(R.id.imageView) View separatorContainer;

    /**
     * The order here must match statIdentifiers in updateStatus, because the two lists are paired
     * by index; both hold six entries.
     */
    private List<AchievementItem> items;
    private AchievementClickListener listener;

    public AchievementView(Context context)
    {
        super(context);
        init();
    }

    public AchievementView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public AchievementView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public AchievementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {
        inflate(getContext(), R.layout.achievements, this);
        ButterKnife.bind(this, this);

        items = new ArrayList<>();
        items.add(jobCell);
        items.add(accomodationCell);
        items.add(educationCell);
        items.add(familyCell);
        items.add(transportCell);
        items.add(foodCell);
    }

    public void updateStatus()
    {
        // The fourth entry, marital_stat, goes to familyCell, which is fourth in items.
        List<String> statIdentifiers = new ArrayList<String>()
        {
            {
                add("job_stat");
                add("accommodation_stat");
                add("education_stat");
                add("marital_stat");
                add("transport_stat");
                add("food_stat");
            }
        };
        for (int i = 0; i < items.size(); i++)
        {
            AchievementItem item = items.get(i);
            item.setStatIdentifier(statIdentifiers.get(i));
            // The listener is handed over on each refresh, so a later setListener reaches the
            // cells only at the next updateStatus.
            item.setListener(listener);
            item.updateStatus();
        }
        Session s = LifeEngine.getSharedEngine(getContext()).getSession();
        separatorContainer.setVisibility(s.alive() ? View.VISIBLE : View.GONE);
    }

    public void setListener(AchievementClickListener listener)
    {
        this.listener = listener;
    }
}
