/*
 * Drives the row of betting chips and decides which ones the player can afford. Chips before
 * disabledIndex are enabled; the index is recomputed from money, income and the simulator's total
 * bet whenever the bet changes or a money-change broadcast arrives. Enabled chips draw at full
 * opacity and disabled ones at half. Tapping an enabled chip selects it, reports it through the
 * delegate and lifts it. unregister must be called to drop the broadcast receiver.
 */
package com.zalmerio.zero2hero.view.casino;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipViewHolder> implements ChipAdapterInterface {
    class ChipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chip) ImageView chipImage;
        @BindView(R.id.denom) TextView denomText;
        @BindView(R.id.root) View root;

        ChipViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            root.setOnClickListener(view -> {
                // Taps do nothing while the tutorial is at a casino step.
                TutorialManager manager = TutorialManager.getSharedManager(context);
                if (TutorialManager.STEPS.Companion.isCasinoSteps(manager.getCurrentStep())) {
                    return;
                }

                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a layout change.
                // That value passes the check below, and selectChipAtIndex then clamps it to 0.
                int index = getAdapterPosition();

                if (index >= disabledIndex) {
                    return;
                }

                selectChipAtIndex(index);

                // The lift is a quarter of the chip's width: a chip 80 pixels wide moves up 20.
                // Every other tracked holder goes back to rest, so only one chip is raised.
                int moveUpAmount = (int) (root.getWidth() * 0.25f);

                for (int i = 0; i < viewHolders.size(); i++) {
                    ChipViewHolder holder = viewHolders.get(i);

                    if (holder.getAdapterPosition() == index) {
                        holder.root.setTranslationY(-moveUpAmount);
                    } else {
                        holder.root.setTranslationY(0);
                    }
                }
            });
        }
    }

    private List<Chip> chips;
    private Session session;
    private Context context;
    private int selectedIndex;
    /**
     * Chips at this index and after are disabled: 0 means none can be chosen, and chips.size()
     * means all can.
     */
    private int disabledIndex;
    private RouletteSimulator simulator;
    private CasinoSimulatorViewControllerDelegate delegate;
    private List<ChipViewHolder> viewHolders;

    ChipAdapter(Context context, CasinoSimulatorViewControllerDelegate delegate, RouletteSimulator simulator, RecyclerView recyclerView, List<Chip> chips) {
        this.context = context;
        this.chips = new ArrayList<>(chips);
        this.viewHolders = new ArrayList<>();
        this.delegate = delegate;
        this.simulator = simulator;
        this.session = LifeEngine.getSharedEngine(context).getSession();

        // Without a session the constructor stops here. disabledIndex stays 0, so every chip shows
        // as disabled, and no bet listener or receiver is added.
        if (session == null) return;

        notifyDataSetChanged();

        // The simulator gets the first chip before onMoneyChange runs, since setDisabledIndex may
        // swap it for a lower chip the player can afford.
        this.simulator.setChip(chips.get(selectedIndex));
        // Every chip starts enabled, and onMoneyChange narrows this at once.
        this.disabledIndex = chips.size();

        onMoneyChange();

        // Each change to the total bet reruns the affordability check, so placing bets can dim the
        // larger chips.
        this.simulator.addTotalBetListener(totalBet -> {
            onMoneyChange();
        });

        // The receiver stays registered until unregister is called.
        LocalBroadcastManager.getInstance(context).registerReceiver(moneyChangeReceiver, new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_MONEY"));

        selectChipAtIndex(0, false);
    }

    @Override
    public boolean isAllChipsDisabled() {
        return disabledIndex == 0;
    }

    /**
     * Disables from the first chip whose denomination exceeds either the money or the income left
     * after the current bet. Later chips are disabled too, so chips are expected in ascending
     * order. Example: income 100, bet 70, chips 10/50/100 leaves 30 available, so disabledIndex
     * becomes 1.
     */
    private void onMoneyChange() {
        if (session == null) return;

        if (this.chips == null || this.chips.isEmpty()) {
            setDisabledIndex(0);
            return;
        }

        double income = session.getCharacter().income(context);
        double currentBet = simulator.getTotalBet();

        double money = session.getStat("money_stat").getValue(context);
        double availableIncome = income - currentBet;

        for (int i = 0; i < this.chips.size(); i++) {
            Chip chip = this.chips.get(i);

            if (money - currentBet < chip.getDenomination() || availableIncome < chip.getDenomination()) {
                setDisabledIndex(i);

                return;
            }
        }

        setDisabledIndex(this.chips.size());
    }

    private void setDisabledIndex(int disabledIndex) {
        this.disabledIndex = disabledIndex;

        // If the selected chip has just become disabled, the selection moves to the last enabled
        // chip and the simulator gets that chip; the delegate is not told. For example, selected 3
        // and a new index of 2 give selected 1. With a new index of 0 the selection is left as it
        // is.
        if (disabledIndex > 0 && selectedIndex >= disabledIndex) {
            selectedIndex = disabledIndex - 1;
            simulator.setChip(chips.get(selectedIndex));
        }

        updateChipsView();
    }

    private void updateChipsView() {
        for (int i = 0; i < viewHolders.size(); i++) {
            ChipViewHolder holder = viewHolders.get(i);
            int position = holder.getAdapterPosition();

            // Only holders that are already bound are updated here; rows bound later get the same
            // look in onBindViewHolder.
            holder.root.setAlpha(position < disabledIndex ? 1f : 0.5f);

            int moveUpAmount = (int) (holder.root.getWidth() * 0.25f);

            holder.root.setTranslationY(position == selectedIndex && position < disabledIndex ? -moveUpAmount : 0);
        }
    }

    private void selectChipAtIndex(int index) {
        selectChipAtIndex(index, true);
    }

    private void selectChipAtIndex(int index, boolean animated) {
        if (index < 0) {
            index = 0;
        }

        selectedIndex = index;
        delegate.chipDidSelectWithType(chips.get(selectedIndex), animated);
    }

    void selectChipWithTypeIfPossible(ChipType type) {
        if (context == null || session == null) return;

        // The type's ordinal is used as the index into chips, so chips must follow the ChipType
        // declaration order. Nothing happens if that chip is already selected.
        if (type == null || selectedIndex == type.ordinal()) {
            return;
        }

        double money = session.getStat("money_stat").getValue(context);
        double income = session.getCharacter().income(context);

        Chip possibleChip = chips.get(type.ordinal());

        // This compares the chip against the full income and money without subtracting the current
        // bet, and it does not check disabledIndex.
        if (income >= possibleChip.getDenomination() && money >= possibleChip.getDenomination()) {
            selectChipAtIndex(type.ordinal());
        }

        // The refresh runs even when the chip is not affordable, so the lift follows the current
        // selection.
        updateChipsView();
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chip, parent, false);
        return new ChipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {
        Chip chip = chips.get(position);

        int imageId = ResourceHelper.getDrawableResource(context, chip.getImage());

        holder.chipImage.setImageResource(imageId);

        holder.denomText.setText(String.valueOf(chip.getDenomination()));

        holder.root.setAlpha(position < disabledIndex ? 1f : 0.5f);

        if (position == selectedIndex && position < disabledIndex) {
            // Posting waits until the row is laid out; before that its width is 0 and the lift
            // would be zero.
            holder.root.post(new Runnable() {
                @Override
                public void run() {
                    int moveUpAmount = (int) (holder.root.getWidth() * 0.25f);
                    holder.root.setTranslationY(-moveUpAmount);
                }
            });
        }

        // Each bound holder is kept once, and updateChipsView and taps match it by adapter position.
        if (!viewHolders.contains(holder)) {
            viewHolders.add(holder);
        }
    }

    @Override
    public int getItemCount() {
        return chips == null ? 0 : chips.size();
    }

    private BroadcastReceiver moneyChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMoneyChange();
        }
    };

    void unregister() {
        if (context != null && moneyChangeReceiver != null) {
            // The field is nulled afterwards, so later calls do nothing.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(moneyChangeReceiver);
            moneyChangeReceiver = null;
        }
    }

    void disable() {
        // Disables every chip. The selected index is kept, but no chip is drawn raised.
        setDisabledIndex(0);
    }
}
