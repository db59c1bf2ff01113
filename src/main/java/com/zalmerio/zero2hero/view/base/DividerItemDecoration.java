/*
 * Works in two passes that share isLastRow. getItemOffsets reserves dividerHeight pixels under
 * each item outside the last row, and onDraw paints the divider there, one segment per child
 * spanning that child's own width. Rows come from the adapter position divided by spanCount, so
 * items are assumed to fill rows in position order, one span each.
 */
package com.zalmerio.zero2hero.view.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable under every row of a grid of spanCount columns, except the last row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int spanCount;

    public DividerItemDecoration(Context context, int drawableRes, int spanCount) {
        // spanCount is a divisor in isLastRow and must be at least 1.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.spanCount = spanCount;
    }

    private int dividerHeight() {
        // A drawable without a size, such as a plain color, reports an intrinsic height of -1; the
        // floor keeps the divider at least 1 pixel tall.
        return Math.max(1, divider.getIntrinsicHeight());
    }

    private boolean isLastRow(int position, int itemCount) {
        // Both sides use integer row numbers. With spanCount 3 and 7 items, the last row is (7 -
        // 1) / 3 = 2: position 5 is in row 1 and gets a divider, while position 6 is in row 2 and
        // gets none.
        return position / spanCount >= (itemCount - 1) / spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child without an adapter position, such as one being removed, gets no extra space.
        if (position != RecyclerView.NO_POSITION && !isLastRow(position, state.getItemCount())) {
            outRect.bottom = dividerHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This uses the same test as getItemOffsets, so a divider is painted only where space
            // was reserved.
            if (position == RecyclerView.NO_POSITION || isLastRow(position, state.getItemCount())) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(child.getLeft(), top, child.getRight(), top + dividerHeight());
            divider.draw(canvas);
        }
    }
}
