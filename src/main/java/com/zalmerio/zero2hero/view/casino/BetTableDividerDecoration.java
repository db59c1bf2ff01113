/*
 * Item decoration that draws divider strips around the children of a grid laid out by
 * SpannedGridLayoutManager, after the children, so the strips sit over them. For each attached
 * child it may draw a bottom, top, left and right strip of fixed width and color. Which edges
 * apply depends on the child's index, checked against four fixed lists. All strips share one
 * ColorDrawable, whose bounds are reset before each draw.
 */
package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.R;

import java.util.ArrayList;
import java.util.List;

public class BetTableDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int width;

    /**
     * The index lists are matched against a child's position among the parent's attached views,
     * not an adapter position. A top strip goes only on the listed children and a left strip only
     * on its listed ones, while right and bottom strips go on every child except those listed.
     */
    private List<Integer> topInclude = new ArrayList<Integer>() {{
       add(2);
    }};

    private List<Integer> leftInclude = new ArrayList<Integer>() {{
        add(2);
        add(4);
        add(16);
        add(27);
        add(39);
    }};

    private List<Integer> rightExclude = new ArrayList<Integer>() {{
        add(0);
        add(1);
        add(3);
        add(49);
    }};

    private List<Integer> bottomExclude = new ArrayList<Integer>() {{
        add(49);
        add(50);
    }};

    BetTableDividerDecoration(Context context) {
        mDivider = new ColorDrawable(context
                .getResources().getColor(R.color.bettable_divider));
        width = context.getResources().getDimensionPixelSize(R.dimen.bet_border_width);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, RecyclerView parent, @NonNull RecyclerView.State state) {
        drawHorizontal(canvas, parent);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            if (child == null)
                continue;

            // The cast fails if the children carry another layout manager's params; only the
            // margins are read.
            SpannedGridLayoutManager.LayoutParams layoutParams = (SpannedGridLayoutManager.LayoutParams) child.getLayoutParams();

            // Horizontal strips run from one strip width left of the left margin edge to the right
            // margin edge; for example, left 100, margin 4 and width 2 give 94.
            int left = child.getLeft() - layoutParams.leftMargin - width;
            int right = child.getRight() + layoutParams.rightMargin;

            int bottom = child.getBottom() + layoutParams.bottomMargin;
            // The bottom strip sits just below the bottom margin and is width pixels tall.
            int bottomEnd = bottom + width;
            if (!bottomExclude.contains(i)) {
                mDivider.setBounds(left, bottom, right, bottomEnd);
                mDivider.draw(canvas);
            }

            if (topInclude.contains(i)) {
                // The top strip starts at the outer edge of the top margin and lies inside it.
                int topStart = child.getTop() - layoutParams.topMargin;
                int topEnd = topStart + width;
                mDivider.setBounds(left, topStart, right, topEnd);
                mDivider.draw(canvas);
            }

            int leftStart = child.getLeft() - layoutParams.leftMargin - width;
            int leftEnd = leftStart + width;
            int topLeftVerticalEnd = child.getTop() - layoutParams.topMargin;
            int bottomVerticalEnd = child.getBottom() + layoutParams.bottomMargin;
            if (leftInclude.contains(i)) {
                mDivider.setBounds(leftStart, topLeftVerticalEnd, leftEnd, bottomVerticalEnd);
                mDivider.draw(canvas);
            }

            if (!rightExclude.contains(i)) {
                // The right strip ends exactly at the right margin edge, so it lies inside the
                // margin, while the left strip lies outside the left margin edge.
                int rightStart = child.getRight() + layoutParams.rightMargin - width;
                mDivider.setBounds(rightStart, topLeftVerticalEnd, rightStart + width, bottomVerticalEnd);
                mDivider.draw(canvas);
            }
        }
    }
}
