/*
 * Feeds a list of past roulette wins to a recycler view, one row per win. Each row shows the cell
 * number on a red or black background and the amount won. setupItems swaps in a new list and
 * refreshes every row. Rows use one layout whatever the view type.
 */
package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.text.AttributedTextView;

import java.util.ArrayList;
import java.util.List;

public class CasinoWinsController extends RecyclerView.Adapter<CasinoWinsController.WinViewHolder> {
    /**
     * Holds one row's data: the cell number, its colour flag and the amount, which
     * onBindViewHolder also accepts as zero or negative.
     */
    public static class WinItem {
        public int cellValue, value;
        public boolean isRed;

        public WinItem(int cellValue, boolean isRed, int value) {
            this.cellValue = cellValue;
            this.isRed = isRed;
            this.value = value;
        }
    }

    class WinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bet_cell) TextView cellText;
        @BindView(R.id.win_amount) AttributedTextView winAmount;

        WinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<WinItem> wins;
    private Context context;
    private boolean lightTheme;

    public CasinoWinsController(Context context) {
        this.context = context;
        this.wins = new ArrayList<>();
    }

    /**
     * The list is stored by reference and may be null, which getItemCount treats as empty.
     */
    public void setupItems(ArrayList<WinItem> items) {
        wins = items;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layoutRes = R.layout.item_last_win_v2;

        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);

        return new WinViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WinViewHolder holder, int position) {
        WinItem item = wins.get(position);

        // Only positive values get the plus sign and coin marker: 50 becomes "+ <ic_coins>50",
        // while 0 and -20 show as "0" and "-20".
        String formattedWin = item.value > 0 ? String.format("+ <ic_coins>%d", item.value) : String.format("%d", item.value);

        holder.winAmount.setText(formattedWin);
        holder.cellText.setText(String.format("%d", item.cellValue));
        // Any cell not flagged red gets the black background.
        if (item.isRed) {
            holder.cellText.setBackgroundResource(R.drawable.casino_cell_red);
        } else {
            holder.cellText.setBackgroundResource(R.drawable.casino_cell_black);
        }
    }

    @Override
    public int getItemCount() {
        return wins == null ? 0 : wins.size();
    }
}
