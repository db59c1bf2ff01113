/*
 * Shows a row of casino chips in a RecyclerView, keeps one selectable chip picked, and dims the
 * chips the player can't currently bet with. The constructor reads the current session; without
 * one it leaves nothing selected and registers no listeners. Otherwise both the simulator's
 * total-bet listener and a local broadcast run onValueChanged. That broadcast is a money change or
 * a casino-nominal change, depending on casino type. onValueChanged re-runs selectFirstChip to
 * refresh each chip's enabled flag and to fall back to another chip when the current one can no
 * longer be bet. unregister drops the broadcast receiver.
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
import com.zalmerio.zero2hero.engine.session.CharacterCasinoState;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager;
import com.zalmerio.zero2hero.util.DeviceUtil;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ChipAdapterV2 extends RecyclerView.Adapter<ChipAdapterV2.ChipViewHolder> implements ChipAdapterInterface {
    private CasinoSimulatorViewControllerDelegate delegate;
    private RouletteSimulator simulator;
    private List<Chip> chips;
    /**
     * Position of the selected chip, or -1 when none. onBindViewHolder raises only the row at this
     * position.
     */
    private int selectedIndex;
    private Session session;
    private Context context;
    private BroadcastReceiver valueChangeReceiver;

    ChipAdapterV2(final Context context,
                  CasinoSimulatorViewControllerDelegate delegate,
                  RouletteSimulator simulator,
                  final RecyclerView recyclerView,
                  List<Chip> chips
    ) {
        this.context = context;
        // The list itself is copied, but the Chip objects are shared with the caller, and this
        // adapter writes their enabled flags.
        this.chips = new ArrayList<>(chips);
        this.delegate = delegate;
        this.simulator = simulator;

        session = LifeEngine.getSharedEngine(context).getSession();

        // Without a session the chips are still shown, but nothing is selected, no listener is
        // added and no receiver is registered, so unregister has nothing to undo.
        if (session == null) {
            selectedIndex = -1;
            return;
        }

        valueChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onValueChanged();
            }
        };

        notifyDataSetChanged();
        // Passing -1 means no current chip is kept, so the first betable chip in walk order is
        // picked. The delegate hears about it without animation.
        selectFirstChip(-1);
        // Captured right after the first pick so that the scroll below targets the initially
        // chosen chip.
        boolean shouldSelectOnViewLoad = selectedIndex >= 0;
        onValueChanged();
        this.simulator.addTotalBetListener(value -> onValueChanged());

        // Casino type 0 reacts to money changes and any other type to nominal changes. Either way
        // the receiver just calls onValueChanged.
        if (GameManager.getSharedManager().getCasino_type() == 0) {
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    valueChangeReceiver,
                    new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_MONEY"));
        } else {
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    valueChangeReceiver,
                    new IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_CASINO_NOMINAL"));
        }

        // Runs only when a chip was found. It reports the chip to the delegate again without
        // animation and scrolls the row so the chip is visible.
        if (shouldSelectOnViewLoad) {
            selectChipAtIndex(selectedIndex, false);
            recyclerView.scrollToPosition(selectedIndex);
        }
    }

    /**
     * Returns the position of the first chip with that denomination, or null when none matches, so
     * callers must check for null before unboxing.
     */
    public Integer getIndexByNiminal(int nominal) {
        for (int i = 0; i < chips.size(); i++) {
            if (chips.get(i).getDenomination() == nominal) {
                return i;
            }
        }

        return null;
    }

    /**
     * Keeps index as the selection if it is in range and its denomination can still be bet, then
     * walks all chips to refresh their enabled flags; chips with canBeSelected false are always
     * marked enabled. If index was not kept, the first betable selectable chip in walk order wins:
     * the walk starts at the end for casino type 1 and at the start otherwise. Example: with chips
     * 1, 5 and 25 where only 1 and 5 can be bet, type 1 picks 5 and other types pick 1. If no chip
     * can be bet, the result is -1.
     */
    private void selectFirstChip(int index) {
        boolean success = false;

        if (index >= 0 && index < chips.size()) {
            Chip chip = chips.get(index);
            if (simulator.getValueProcessing().canMakeBet(chip.getDenomination())) {
                selectedIndex = index;
                success = true;
            }
        }

        if (GameManager.getSharedManager().getCasino_type() == 1) {
            for (int i = chips.size() - 1; i >= 0; i--) {
                Chip chip = chips.get(i);

                if (!chip.canBeSelected) {
                    chip.enabled = true;
                } else if (simulator.getValueProcessing().canMakeBet(chip.getDenomination())) {
                    chip.enabled = true;
                    if (!success) {
                        selectedIndex = i;
                        success = true;
                    }
                } else {
                    chip.enabled = false;
                }
            }
        } else {
            for (int i = 0; i < chips.size(); i++) {
                Chip chip = chips.get(i);

                if (!chip.canBeSelected) {
                    chip.enabled = true;
                } else if (simulator.getValueProcessing().canMakeBet(chip.getDenomination())) {
                    chip.enabled = true;
                    if (!success) {
                        selectedIndex = i;
                        success = true;
                    }
                } else {
                    chip.enabled = false;
                }
            }
        }

        if (!success) {
            selectedIndex = -1;
        }

        // The check compares against the argument, not the previous field value, so a call with -1
        // that finds a chip always fires onSelectedChanged.
        if (selectedIndex != index) {
            onSelectedChanged();
        }
    }

    /**
     * Half opacity marks a chip that can't be bet right now; markEnabled restores full opacity on
     * recycled rows.
     */
    private void markDisabled(View view) {
        view.setAlpha(0.5f);
    }

    private void markEnabled(View view) {
        view.setAlpha(1.0f);
    }

    private void markSelected(View view) {
        // Lifts the selected chip image by 7 dp. markUnselected resets the offset so that recycled
        // holders don't stay lifted.
        int dy = (int) DeviceUtil.convertDpToPixel(7, context);
        view.setSelected(true);
        view.setTranslationY(-dy);
    }

    private void markUnselected(View view) {
        view.setTranslationY(0f);
        view.setSelected(false);
    }

    /**
     * Re-checks the current selection against the new balance, then redraws every row even if the
     * selection did not change.
     */
    private void onValueChanged() {
        if (session == null) {
            return;
        }
        selectFirstChip(selectedIndex);
        notifyDataSetChanged();
    }

    /**
     * Reports the new chip without animation; nothing is reported when the selection fell to -1.
     */
    private void onSelectedChanged() {
        notifyDataSetChanged();
        if (selectedIndex >= 0) {
            delegate.chipDidSelectWithType(chips.get(selectedIndex), false);
        }
    }

    private void selectChipAtIndex(int position) {
        selectChipAtIndex(position, true);
    }

    /**
     * Performs no range or bet check, so position must be a valid index. Callers check betability
     * first, either through canMakeBet or through the enabled flag.
     */
    private void selectChipAtIndex(int position, boolean animated) {
        selectedIndex = position;
        delegate.chipDidSelectWithType(chips.get(selectedIndex), animated);
        notifyDataSetChanged();
    }

    /**
     * Selects the first chip with this denomination only if it can be bet, and the delegate hears
     * about it with animation. If no chip matches, or the amount can't be bet, the selection stays
     * as it is.
     */
    void selectChipWithNominalIfPossible(int nominal) {
        if (context == null || session == null) {
            return;
        }

        int index = -1;

        for (int i = 0; i < chips.size(); i++) {
            if (chips.get(i).getDenomination() == nominal) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            if (simulator.getValueProcessing().canMakeBet(nominal)) {
                selectChipAtIndex(index);
            }
        }
    }

    /**
     * Treats the enum ordinal as a chip position, so the chip list must hold a chip at that
     * ordinal in ChipType order. Re-selecting the chip that is already selected is skipped.
     */
    void selectChipWithTypeIfPossible(ChipType chipType) {
        if (context == null || session == null || chipType == null) {
            return;
        }

        if (selectedIndex != chipType.ordinal()) {
            int nominal = chips.get(chipType.ordinal()).getDenomination();
            if (simulator.getValueProcessing().canMakeBet(nominal)) {
                selectChipAtIndex(chipType.ordinal());
            }
        }
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_chip_v2, viewGroup, false);

        ChipViewHolder chipViewHolder = new ChipViewHolder(view);

        // Splits the parent's inner width evenly across all chips after subtracting the margins
        // between them. Example: an inner width of 700 px, 5 chips and 4 + 4 px side margins leave
        // 700 − 4×8 = 668, so each chip is 133 px wide after integer division. The height fills
        // the parent minus its top padding.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int chipsWidth = viewGroup.getMeasuredWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
        int margins = (getItemCount() - 1) * (layoutParams.leftMargin + layoutParams.rightMargin);
        layoutParams.width = (chipsWidth - margins) / getItemCount();
        layoutParams.height = viewGroup.getMeasuredHeight() - viewGroup.getPaddingTop();

        view.setLayoutParams(layoutParams);

        return chipViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder chipViewHolder, int i) {
        Chip chip = chips.get(i);

        chipViewHolder.chipImage.setImageResource(ResourceHelper.getDrawableResource(context, chip.getImage()));

        int denomination = chip.getDenomination();

        // A denomination of zero or less shows an empty label instead of a number.
        if (denomination <= 0) {
            chipViewHolder.denomText.setText("");
        } else {
            chipViewHolder.denomText.setText(String.valueOf(denomination));
        }

        // Only casino type 1 shows counts. A selectable chip shows how many of that denomination
        // the character holds, or 0 when there is no record; an unselectable chip hides the count.
        // Other types never touch the count view.
        if (GameManager.getSharedManager().getCasino_type() == 1) {
            if (chip.canBeSelected && session != null) {
                CharacterCasinoState.Nominal nominal = session.getCharacter().getCasinoState().getNominal(denomination);
                int count = 0;
                if (nominal != null) {
                    count = nominal.count;
                }
                chipViewHolder.countText.setVisibility(View.VISIBLE);
                chipViewHolder.countText.setText(String.valueOf(count));
            } else {
                chipViewHolder.countText.setVisibility(View.INVISIBLE);
            }
        }

        if (chip.enabled) {
            markEnabled(chipViewHolder.root);
        } else {
            markDisabled(chipViewHolder.root);
        }

        if (i == selectedIndex) {
            markSelected(chipViewHolder.imageRoot);
        } else {
            markUnselected(chipViewHolder.imageRoot);
        }
    }

    @Override
    public int getItemCount() {
        return chips == null ? 0 : chips.size();
    }

    /**
     * True when no chip is both selectable and enabled. Unselectable chips never count here, even
     * though selectFirstChip marks them enabled.
     */
    @Override
    public boolean isAllChipsDisabled() {
        Chip anyEnabledChip = CollectionsKt.firstOrNull(
                chips,
                (chip) -> chip.enabled && chip.canBeSelected
        );
        return anyEnabledChip == null;
    }

    /**
     * Clears the receiver reference after unregistering it, so a second call does nothing.
     */
    void unregister() {
        if (context != null && valueChangeReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(valueChangeReceiver);
            valueChangeReceiver = null;
        }
    }

    void disable() {
    }

    class ChipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root) View root;
        @BindView(R.id.chip) ImageView chipImage;
        @BindView(R.id.denom) TextView denomText;
        @BindView(R.id.count) TextView countText;
        @BindView(R.id.chip_image_root) View imageRoot;

        ChipViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Clicks are ignored during casino tutorial steps, for rows without a current adapter
            // position (reported as -1), and for disabled chips. An unselectable chip is passed to
            // the delegate with animation but does not change the selection; any other chip
            // becomes selected.
            root.setOnClickListener((v) -> {
                TutorialManager manager = TutorialManager.getSharedManager(context);
                if (TutorialManager.STEPS.Companion.isCasinoSteps(manager.getCurrentStep())) {
                    return;
                }

                int position = getAdapterPosition();

                if (position < 0 || position >= chips.size()) {
                    return;
                }

                Chip chip = chips.get(position);

                if (!chip.enabled) {
                    return;
                }

                if (!chip.canBeSelected) {
                    delegate.chipDidSelectWithType(chip, true);
                    return;
                }

                selectChipAtIndex(position);
            });
        }
    }
}
