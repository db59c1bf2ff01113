/*
 * Turns the level sections into a flat row list for a RecyclerView, with two view types:
 * title/arrow rows and job rows. setData rebuilds the list of rows, and the binding methods look
 * up each position there. A job row's button reports the row's section and in-section index
 * through OnJobModifierClickListener. blinkingIndex is matched against the flat status index and
 * makes that row's info image pulse.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.ItemModJobBinding;
import com.zalmerio.zero2hero.databinding.ItemModJobSectionBinding;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.manager.FormatHelper;
import com.zalmerio.zero2hero.manager.ModBitmapCacheManager;
import com.zalmerio.zero2hero.util.ResourceHelper;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the jobs by level: each section starts with a header row holding the level's title, then
 * its jobs; a null entry in a section is a marker row (an arrow) before the jobs of fractional or
 * skipped levels. Statuses are read by the flat index of the entry, headers not counted.
 */
public class JobModifierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the section index and the index within that section's list; this adapter always
     * passes fromDialogue as false.
     */
    public interface OnJobModifierClickListener {
        void onModifierClick(int section, int position, boolean fromDialogue);
    }

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_JOB = 1;

    private final LifeActivity activity;
    private final OnJobModifierClickListener listener;

    private List<List<Modifier>> sections = new ArrayList<>();
    private List<ModifierStatus> statuses = new ArrayList<>();
    /**
     * Compared with a row's status index; the default -1 matches no job row, because job rows get
     * indices from 0.
     */
    private int blinkingIndex = -1;

    /** One entry per row: the section, the index in the section (-1 for the header) and the status index. */
    private final List<int[]> rows = new ArrayList<>();

    public JobModifierAdapter(LifeActivity activity, OnJobModifierClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Keeps the given lists, not copies, so the statuses must hold one entry per non-header entry,
     * null markers included. Example: sections [[A, B], [null, C]] give rows {0,-1,-1}, {0,0,0},
     * {0,1,1}, {1,-1,-1}, {1,0,2}, {1,1,3}. The null marker takes status 2 and C reads status 3.
     */
    public void setData(List<List<Modifier>> sections, List<ModifierStatus> statuses, int blinkingIndex) {
        this.sections = sections;
        this.statuses = statuses;
        this.blinkingIndex = blinkingIndex;

        rows.clear();
        int statusIndex = 0;
        for (int section = 0; section < sections.size(); section++) {
            rows.add(new int[]{section, -1, -1});
            for (int index = 0; index < sections.get(section).size(); index++) {
                rows.add(new int[]{section, index, statusIndex++});
            }
        }
        // The whole row list is rebuilt, so there are no finer change notifications to send.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        int[] row = rows.get(position);
        // The null check runs only when row[1] is not -1, so a header never indexes its section's
        // list. A null entry becomes a section-type row, which is bound as the arrow.
        return row[1] == -1 || sections.get(row[0]).get(row[1]) == null ? TYPE_SECTION : TYPE_JOB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SECTION) {
            return new SectionViewHolder(ItemModJobSectionBinding.inflate(inflater, parent, false));
        }
        return new JobViewHolder(ItemModJobBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        if (holder instanceof SectionViewHolder) {
            ItemModJobSectionBinding binding = ((SectionViewHolder) holder).binding;
            // Header and marker rows share one layout; the flag shows either the title or the
            // arrow.
            boolean header = row[1] == -1;
            List<String> titles = GameData.getJobModifierTitles(activity);
            binding.titleView.setVisibility(header ? View.VISIBLE : View.GONE);
            binding.arrow.setVisibility(header ? View.GONE : View.VISIBLE);
            // The text is set only when a title exists for this section's index.
            if (header && row[0] < titles.size()) {
                binding.titleView.setText(titles.get(row[0]));
            }
            return;
        }

        JobViewHolder jobHolder = (JobViewHolder) holder;
        ItemModJobBinding binding = jobHolder.binding;
        Modifier modifier = sections.get(row[0]).get(row[1]);
        ModifierStatus status = statuses.get(row[2]);
        // The holder keeps section and index so that its click listener, set once in the
        // constructor, reports the row it is bound to now.
        jobHolder.section = row[0];
        jobHolder.index = row[1];

        binding.title.setText(modifier.getTitle(activity));
        // The last argument works out to 1f.
        binding.price.setText(ResourceHelper.formSpannableString(activity, FormatHelper.moneyDescription(activity, modifier),
                (int) binding.price.getTextSize(), 10f / 10f));

        int resourceId = ResourceHelper.getDrawableResource(activity, modifier.getIdentifier());
        // A disabled job loads the glow version of its image; every other status loads the plain
        // bitmap, both keyed by the modifier identifier.
        if (status == ModifierStatus.DISABLED) {
            ModBitmapCacheManager.getSharedManager().loadGlowBitmap(activity, resourceId, modifier.getIdentifier(), binding.modifierImage);
        } else {
            ModBitmapCacheManager.getSharedManager().loadBitmap(activity, resourceId, modifier.getIdentifier(), binding.modifierImage);
        }

        // A current or completed job has no button; a completed one shows the tick. A disabled job
        // stays clickable so that the requirements dialog can say what it lacks.
        binding.tick.setVisibility(status == ModifierStatus.ALREADY_COMPLETED ? View.VISIBLE : View.INVISIBLE);
        // The ALREADY_BEEN statuses also hide the button; only ENABLED and DISABLED show it.
        binding.button.setVisibility(status == ModifierStatus.ENABLED || status == ModifierStatus.DISABLED ? View.VISIBLE : View.GONE);
        binding.button.label.setText(activity.getString(R.string.button_title_apply));
        // Red background for an enabled job, blue for a disabled one.
        binding.button.setBackgroundResource(status == ModifierStatus.ENABLED
                ? R.drawable.button_red_small_up_selector : R.drawable.button_blue_mid_up_selector);

        // Holders are recycled, so a pulse started for an earlier row is stopped before this row
        // is checked.
        binding.infoImage.clearAnimation();
        if (row[2] == blinkingIndex) {
            binding.infoImage.setVisibility(View.VISIBLE);
            // Fades between full and 0.4 alpha every 500 ms, reversing forever until cleared.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.4f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            binding.infoImage.startAnimation(alphaAnimation);
        } else {
            binding.infoImage.setVisibility(View.INVISIBLE);
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        final ItemModJobSectionBinding binding;

        SectionViewHolder(ItemModJobSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class JobViewHolder extends RecyclerView.ViewHolder {
        final ItemModJobBinding binding;
        int section;
        int index;

        JobViewHolder(ItemModJobBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // section and index are read when the tap happens, not when the listener is created.
            binding.button.setOnClickListener(v -> listener.onModifierClick(section, index, false));
        }
    }
}
