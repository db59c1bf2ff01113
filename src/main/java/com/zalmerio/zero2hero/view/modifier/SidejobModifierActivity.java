package com.zalmerio.zero2hero.view.modifier;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.manager.tutorial.TutorialParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The side jobs: the current one (which can be cancelled) and the offers SidejobGenerator drew,
 * kept in the session settings. Without a current side job a last row offers new offers for a
 * rewarded ad. A card applies at once: it shows its own terms.
 */
public class SidejobModifierActivity extends BaseModifierActivity<SidejobModifierAdapter> implements OnModifierClickListener {

    private List<Modifier> modifiers = new ArrayList<>();

    @Override
    protected SidejobModifierAdapter createAdapter() {
        return new SidejobModifierAdapter(this, this, getStatIdentifier());
    }

    @Override
    protected void defaultConfigure() {
        if (stat == null)
            return;
        updateStatuses();
    }

    @Override
    protected void updateStatuses() {
        Modifier current = null;
        for (Modifier modifier : engine.statModifiersWithIdentifier(getStatIdentifier())) {
            if (modifier.isCurrent(this)) {
                current = modifier;
            }
        }

        modifiers = new ArrayList<>();
        modifierStatuses = new ArrayList<>();
        if (current != null) {
            modifiers.add(current);
            modifierStatuses.add(ModifierStatus.CURRENT);
        }
        // While a side job runs, the offers wait.
        Collection<String> offers = engine.getSession().getSettings().getActiveSideJobs();
        if (offers != null) {
            for (String identifier : offers) {
                Modifier offer = engine.getModifierWithIdentifier(identifier, getStatIdentifier());
                if (offer == null || offer == current) continue;
                modifiers.add(offer);
                modifierStatuses.add(current == null && offer.isAvailable(this) ? ModifierStatus.ENABLED : ModifierStatus.DISABLED);
            }
        }

        modifierAdapter.setHaveActiveModifie(current != null);
        modifierAdapter.setData(modifiers, null, new ArrayList<>(), modifierStatuses, stat, -1);
    }

    //region OnModifierClickListener

    @Override
    public void onModifierClick(int position, boolean fromDialogue) {
        selectedModifier = modifiers.get(position);
        selectedModifierStatus = modifierStatuses.get(position);

        if (buyUnboughtSelectedModifier()) {
            return;
        }

        if (selectedModifierStatus == ModifierStatus.CURRENT) {
            // Cancelled, the side job pays nothing.
            stat.stopModification(this, selectedModifier.getIdentifier());
        } else {
            engine.applyStatModifier(this, selectedModifier, true);
        }
        updateStatuses();
    }

    @Override
    public void onRefreshClick(int position, boolean fromDialogue) {
        engine.getAdsManager(this).showRewardedAd(null, () -> {
            engine.drawSidejobOffers();
            updateStatuses();
        });
    }

    //endregion

    @Override
    protected View getCellData(int index) {
        RecyclerView.ViewHolder cellViewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        if (cellViewHolder == null) {
            return null;
        }
        return cellViewHolder.itemView;
    }

    @Override
    public TutorialParameters getParameters(String step) {
        // No tutorial step is played on this table.
        return null;
    }
}
