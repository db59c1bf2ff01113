/*
 * Shows a vertical list of past roulette results. init inflates the layout, binds the RecyclerView
 * and installs a WinItemsAdapter with an empty list. Callers pass new results through setupItems,
 * which replaces the adapter's list. Each row shows the winning cell on a red or black background
 * and the signed win amount in green or gray.
 */
package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;

import java.util.ArrayList;
import java.util.List;

public class WinsListView extends ConstraintLayout {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public WinsListView(@NonNull Context context) {
        super(context);
        init();
    }

    public WinsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WinsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.wins_list_layout, this);
        ButterKnife.bind(this, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new WinItemsAdapter(getContext()));
    }

    /**
     * Does nothing if the adapter is not set; the cast relies on init having installed a
     * WinItemsAdapter.
     */
    public void setupItems(ArrayList<CasinoWinsController.WinItem> items) {
        WinItemsAdapter adapter = (WinItemsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public class WinItemsAdapter extends RecyclerView.Adapter<WinItemsAdapter.WinItemHolder> {
        List<CasinoWinsController.WinItem> items = new ArrayList<>();
        private Context context;

        WinItemsAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list reference rather than a copy and redraws every row, so later
         * edits to that list show up only after another refresh.
         */
        public void setItems(ArrayList<CasinoWinsController.WinItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public WinItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View v = layoutInflater.inflate(R.layout.item_last_win_v2, parent, false);

            WinItemHolder holder = new WinItemHolder(v);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

            v.setLayoutParams(lp);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull WinItemHolder holder, int position) {
            CasinoWinsController.WinItem winItem = items.get(position);

            holder.betValue.setBackgroundResource(winItem.isRed ? R.drawable.casino_cell_red : R.drawable.casino_cell_black);
            holder.betValue.setText(String.valueOf(winItem.cellValue));
            // Positive amounts get a "+ " prefix and green text; zero or negative amounts get two
            // spaces and gray. A value of 50 shows "+ <ic_coins>50", and a value of 0 shows "
            // <ic_coins>0".
            if (winItem.value > 0) {
                String result = String.format("+ <ic_coins>%d", winItem.value);
                holder.winAmount.setText(result);
                holder.winAmount.setTextColor(ContextCompat.getColor(context, R.color.light_green));
            } else {
                String result = String.format("  <ic_coins>%d", winItem.value);
                holder.winAmount.setText(result);
                holder.winAmount.setTextColor(ContextCompat.getColor(context, R.color.darker_gray));
            }
        }

        @Override
        public int getItemCount() {
            // Guards against setItems having been given null, reporting an empty list.
            return items == null ? 0 : items.size();
        }

        /**
         * Holds the two text views for one row, bound to the inflated item view when the holder is
         * created.
         */
        class WinItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.bet_cell)
            TextView betValue;
            @BindView(R.id.win_amount)
            TextView winAmount;

            public WinItemHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
