package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays every item out at once on a grid of equal cells, where an item may span several columns
 * and rows. Items are placed in adapter order, each in the first free place after the previous
 * one, row by row. The cells are as wide as the columns allow and cellAspectRatio (width over
 * height) gives their height. Nothing scrolls.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static class SpanInfo {
        public final int columnSpan;
        public final int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int columnSpan = 1;
        public int rowSpan = 1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final GridSpanLookup spanLookup;
    private final int columns;
    private final float cellAspectRatio;

    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        this.spanLookup = spanLookup;
        this.columns = columns;
        this.cellAspectRatio = cellAspectRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            return;
        }

        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        // Before the first measure the ratio may be 0 or NaN; the cells are square then.
        float ratio = cellAspectRatio > 0 && !Float.isInfinite(cellAspectRatio) ? cellAspectRatio : 1f;
        int cellHeight = Math.round(cellWidth / ratio);

        List<Point> origins = place(itemCount);
        for (int position = 0; position < itemCount; position++) {
            SpanInfo span = span(position);
            View view = recycler.getViewForPosition(position);
            addView(view);

            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.columnSpan = span.columnSpan;
            lp.rowSpan = span.rowSpan;

            int width = span.columnSpan * cellWidth;
            int height = span.rowSpan * cellHeight;
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, width - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY));

            Point origin = origins.get(position);
            int left = getPaddingLeft() + origin.x * cellWidth;
            int top = getPaddingTop() + origin.y * cellHeight;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
        }
    }

    /**
     * The top-left cell (x column, y row) of every item. Example with 6 columns: items spanning
     * 1, 1, 3 and 1 columns fill the first row, and the next item starts the second.
     */
    private List<Point> place(int itemCount) {
        List<boolean[]> taken = new ArrayList<>();
        List<Point> origins = new ArrayList<>();
        int row = 0;
        int column = 0;
        for (int position = 0; position < itemCount; position++) {
            SpanInfo span = span(position);
            while (true) {
                if (column + span.columnSpan > columns) {
                    row++;
                    column = 0;
                    continue;
                }
                if (isFree(taken, row, column, span)) {
                    break;
                }
                column++;
            }
            for (int r = row; r < row + span.rowSpan; r++) {
                while (taken.size() <= r) {
                    taken.add(new boolean[columns]);
                }
                for (int c = column; c < column + span.columnSpan; c++) {
                    taken.get(r)[c] = true;
                }
            }
            origins.add(new Point(column, row));
            column += span.columnSpan;
        }
        return origins;
    }

    private boolean isFree(List<boolean[]> taken, int row, int column, SpanInfo span) {
        for (int r = row; r < row + span.rowSpan && r < taken.size(); r++) {
            for (int c = column; c < column + span.columnSpan; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A span wider than the grid is cut to the grid's width, so it still finds a place.
     */
    private SpanInfo span(int position) {
        SpanInfo span = spanLookup.getSpanInfo(position);
        return new SpanInfo(Math.min(span.columnSpan, columns), span.rowSpan);
    }
}
