/*
 * Achievement cell that differs from AchievementItem only by returning the inverted cell layout
 * from getLayout; its constructors pass straight through to the parent.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;

import com.zalmerio.zero2hero.R;

/**
 * AchievementItem drawn with the mirrored cell layout.
 */
public class AchievementItemInvert extends AchievementItem
{
    public AchievementItemInvert(Context context)
    {
        super(context);
    }

    public AchievementItemInvert(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public int getLayout()
    {
        return R.layout.achievement_cell_invert;
    }
}
