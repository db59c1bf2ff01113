/*
 * Shows one life-stat slot of the achievements grid: an image, a title and an upgrade button whose
 * click passes the slot's stat identifier to the listener. A parent sets the identifier and the
 * listener, then calls updateStatus. updateStatus reads the stat from the shared engine's session
 * and chooses between a faded placeholder (no stat, or no experience) and the image and title of
 * the stat's experience modifier. For the education slot, the result of highestModifierExperience
 * or an in-progress label then replaces that choice.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.GameData;
import com.zalmerio.zero2hero.engine.LifeEngine;
import com.zalmerio.zero2hero.engine.model.Stat;
import com.zalmerio.zero2hero.engine.model.modifier.Modifier;
import com.zalmerio.zero2hero.engine.model.modifier.ModifierExperience;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

public class AchievementItem extends ConstraintLayout
{
    /**
     * Used both to look up the stat in the session and as a key into the placeholder-label map, so
     * it must be one of the six keys listed in updateStatus before that method runs.
     */
    private String statIdentifier;

    @BindView(R.id.achievement_text) TextView achievementText;
    @BindView(R.id.achievement_image) ImageView achievementImage;
    @BindView(R.id.upgrade_view) ImageView updateImage;

    private AchievementView.AchievementClickListener listener;

    public AchievementItem(Context context)
    {
        super(context);
        init();
    }

    public AchievementItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public AchievementItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up child views by
     * id and fails if they are absent; viewDidLoad then relies on updateImage being bound.
     */
    protected void init()
    {
        inflate(getContext(), getLayout(), this);
        ButterKnife.bind(this, this);
        viewDidLoad();
    }

    @OnClick(R.id.upgrade_view)
    public void onUpgradeClick()
    {
        // Sends the stat identifier, not a modifier id, so the receiver decides what to open;
        // setListener must have been called before the first click.
        listener.showModifierActivity(statIdentifier);
    }

    private void viewDidLoad()
    {
        updateImage.setImageResource(R.drawable.ic_update_modifier);
    }

    public void updateStatus()
    {
        Session session = LifeEngine.getSharedEngine(getContext()).getSession();
        // The upgrade button is offered only while the session's character is alive, and GONE also
        // frees its layout space.
        updateImage.setVisibility(session.alive() ? View.VISIBLE : View.GONE);

        Stat stat = LifeEngine.getSharedEngine(getContext()).getSession().getStat(statIdentifier);
        // Placeholder labels for slots with nothing to show; the keys match the identifiers
        // AchievementView assigns, where familyCell gets marital_stat.
        Map<String, Integer> dic = new HashMap<String, Integer>()
        {
            {
                put("job_stat", R.string.label_achievement_job_0);
                put("accommodation_stat", R.string.label_achievement_job_accommodation_0);
                put("education_stat", R.string.label_achievement_job_education_0);
                put("marital_stat", R.string.label_achievement_job_marital_0);
                put("transport_stat", R.string.label_achievement_job_transport_0);
                put("food_stat", R.string.label_achievement_job_food_0);
            }
        };

        // With no stat yet, the image name gets a _status suffix, unlike the fallback in the else
        // branch, and is shown at 30% opacity with the placeholder label.
        if (stat == null)
        {
            int id = dic.get(statIdentifier);
            String imgName = GameData.getImageNameForStatWithIdentifier(statIdentifier) + "_status";
            String name = getContext().getString(id);

            achievementImage.setAlpha(0.3f);
            achievementImage.setImageResource(ResourceHelper.getDrawableResource(getContext(), imgName));
            achievementText.setText(name);
        }
        else
        {
            // The main experience wins over the extra one; only when both are null does the slot
            // fall back to the faded base image.
            ModifierExperience experience = stat.getExperience() != null ? stat.getExperience() : stat.getExtraExperience();
            String modifierIdentifier = experience != null ? experience.getIdentifier() : GameData.getImageNameForStatWithIdentifier(statIdentifier);

            achievementImage.setImageResource(ResourceHelper.getDrawableResource(getContext(), modifierIdentifier));

            achievementImage.setAlpha(experience == null ? 0.3f : 1f);

            Modifier experienceModifier = experience != null ? experience.getModifier(getContext()) : null;
            // The placeholder label also covers an experience whose modifier cannot be resolved,
            // even though the image then already shows that experience at full opacity.
            String title = experienceModifier != null
                    ? experienceModifier.getTitle(getContext())
                    : getContext().getString(dic.get(statIdentifier));
            achievementText.setText(title);

            // Education applies its own rules over the generic result: in-progress text when an
            // experience is unfinished and no highest experience exists, otherwise the highest
            // experience's modifier or the faded placeholder.
            if (statIdentifier.equals("education_stat"))
            {
                ModifierExperience expJob = stat.highestModifierExperience(getContext());
                boolean wip = stat.getExperience() != null
                        && !stat.getExperience().isCompleted(getContext());
                boolean wipExtra = stat.getExtraExperience() != null
                        && !stat.getExtraExperience().isCompleted(getContext());
                if ((wip || wipExtra) && expJob == null)
                {
                    // Only the text changes here; the image and alpha keep the values set above
                    // from the unfinished experience.
                    String inProgressText = getContext().getString(R.string.education_stat_in_progress);
                    achievementText.setText(inProgressText);
                }
                else
                {
                    if (expJob == null)
                    {
                        String imgName = GameData.getImageNameForStatWithIdentifier(statIdentifier);
                        String name = getContext().getString(dic.get(statIdentifier));

                        achievementImage.setAlpha(0.3f);
                        achievementImage.setImageResource(ResourceHelper.getDrawableResource(getContext(), imgName));
                        achievementText.setText(name);
                    }
                    else
                    {
                        Modifier modifier = expJob.getModifier(getContext());
                        // A null modifier changes nothing, which leaves the values set by the
                        // generic branch.
                        if (modifier != null)
                        {
                            achievementImage.setAlpha(1f);
                            achievementText.setText(modifier.getTitle(getContext()));
                            achievementImage.setImageResource(ResourceHelper.getDrawableResource(getContext(), modifier.getIdentifier()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Public so a subclass can supply another layout; init reads it during construction.
     */
    public int getLayout()
    {
        return R.layout.item_achievement;
    }

    public void setListener(AchievementView.AchievementClickListener listener)
    {
        this.listener = listener;
    }

    public void setStatIdentifier(String statIdentifier)
    {
        this.statIdentifier = statIdentifier;
    }
}
