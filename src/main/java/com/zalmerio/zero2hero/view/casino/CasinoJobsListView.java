/*
 * Shows the player's current job and each job after it in the engine's job modifier list as a
 * vertical list, each with its casino money multiplier. The constructors inflate the layout, bind
 * the recycler view and attach an empty adapter. update then reads the session's job stat, picks
 * the starting job, builds one text row per job and hands the rows to the adapter. The first row
 * gets a check and every later row a cross.
 */
package com.zalmerio.zero2hero.view.casino;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class CasinoJobsListView extends ConstraintLayout {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Holds the row models and turns each one into a styled title; setItems replaces the whole
     * list at once.
     */
    public class CasinoJobItemsAdapter extends RecyclerView.Adapter<CasinoJobItemsAdapter.JobItemHolder> {
        List<JobItemModel> items = new ArrayList<>();
        private Context context;

        CasinoJobItemsAdapter(Context context) {
            this.context = context;
        }

        /**
         * The given list is kept by reference, not copied, and a full refresh makes every visible
         * row rebind.
         */
        public void setItems(ArrayList<JobItemModel> jobItemModels) {
            items = jobItemModels;

            notifyDataSetChanged();
        }

        class JobItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.check) ImageView checkImage;
            @BindView(R.id.title_text) TextView titleText;
            @BindView(R.id.bottom_line) ImageView bottomLine;

            public JobItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @NonNull
        @Override
        public JobItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_casino_job, parent, false);

            return new JobItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull JobItemHolder holder, int position) {
            JobItemModel item = items.get(position);

            // update always puts the starting job at row 0, so only that row gets the check icon
            // and the bottom line; later rows get a cross and no line.
            if (position == 0) {
                holder.bottomLine.setVisibility(VISIBLE);
                holder.checkImage.setImageResource(R.drawable.ic_requirements_check);
            } else {
                holder.bottomLine.setVisibility(GONE);
                holder.checkImage.setImageResource(R.drawable.ic_requirements_cross);
            }

            // The title's current text size in pixels is truncated to an int and passed with the
            // 0.8 factor to build the styled text.
            holder.titleText.setText(ResourceHelper.formSpannableString(context, item.string, (int)holder.titleText.getTextSize(), 0.8f));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    class JobItemModel {
        String string;

        JobItemModel(String string) {
            this.string = string;
        }
    }

    public CasinoJobsListView(Context context) {
        super(context);

        init();
    }

    public CasinoJobsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CasinoJobsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * All three constructors end here, so the recycler view is bound and has an adapter before
     * update can run.
     */
    private void init() {
        inflate(getContext(), R.layout.casino_jobs_list_layout, this);

        ButterKnife.bind(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new CasinoJobItemsAdapter(getContext()));
    }

    public void update() {
        LifeEngine engine = LifeEngine.getSharedEngine(getContext());
        Session session = engine.getSession();

        // With no session there is nothing to read, and the list keeps whatever rows it showed
        // before.
        if (session == null) {
            return;
        }

        Stat stat = session.getStat("job_stat");

        ModifierExperience extraExperience = stat.getExtraExperience();
        String extraExperienceIdentifier = extraExperience == null ? null : extraExperience.getIdentifier();

        ModifierExperience experience = stat.getExperience();
        String experienceIdentifier = experience == null ? null : experience.getIdentifier();

        // The extra-experience job wins over the regular one. For example, extra "a" and regular
        // "b" give "a"; only a null extra falls back to "b".
        String startingJobKey = extraExperienceIdentifier != null ? extraExperienceIdentifier : (experienceIdentifier != null ? experienceIdentifier : null);

        // Returning here also leaves the earlier rows in place rather than clearing them.
        if (startingJobKey == null) {
            return;
        }

        // List the starting job and every job after it
        List<Modifier> allJobs = engine.statModifiersWithIdentifier("job_stat");
        ArrayList<JobItemModel> listForAdapter = new ArrayList<>();
        boolean foundStartingJob = false;
        for (int i = 0; i < allJobs.size(); i++) {
            Modifier m = allJobs.get(i);
            // Jobs before the first match are skipped; once the match is found, the flag keeps
            // every later job in order. If the key never matches, the list is empty and the
            // adapter is cleared.
            if (!foundStartingJob && !m.getIdentifier().equals(startingJobKey)) {
                continue;
            }

            foundStartingJob = true;

            listForAdapter.add(getItemForJobId(m.getIdentifier()));
        }

        // The cast holds because init installs this adapter type; the null check covers a recycler
        // view whose adapter was removed.
        CasinoJobItemsAdapter adapter = (CasinoJobItemsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(listForAdapter);
        }
    }

    private JobItemModel getItemForJobId(String jobId) {
        double moneyMultiplier = LifeEngine.getSharedEngine(getContext()).getCasinoManager().getDefaultMultiplierForJob(jobId, 0.0);

        // The cast truncates toward zero, so a multiplier of 2.9 shows as 2 and one of 0.5 shows
        // as 0.
        String moneyMultiplierString = String.format("[?>x%d]", (int)moneyMultiplier);
        // The row text is the job id's localized name, then a colon and a space, then the
        // multiplier markup.
        String receivedString = String.format("%s: %s", ResourceHelper.getLocalizedString(getContext(), jobId), moneyMultiplierString);

        return new JobItemModel(receivedString);
    }
}
