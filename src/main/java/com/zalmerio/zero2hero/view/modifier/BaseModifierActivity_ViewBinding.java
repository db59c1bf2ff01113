/*
 * Fills the four @BindView fields of BaseModifierActivity after the parent binding has run, and
 * nulls them again on unbind.
 */
package com.zalmerio.zero2hero.view.modifier;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.activity.LifeActivity_ViewBinding;

public class BaseModifierActivity_ViewBinding extends LifeActivity_ViewBinding {
    private BaseModifierActivity target;

    public BaseModifierActivity_ViewBinding(BaseModifierActivity target) {
        // Uses the window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    public BaseModifierActivity_ViewBinding(BaseModifierActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, and names the
        // field in the message.
        target.leftGuideline = Utils.findRequiredViewAsType(source, R.id.guideline_v_left, "field 'leftGuideline'", Guideline.class);
        target.rightGuideline = Utils.findRequiredViewAsType(source, R.id.guideline_v_right, "field 'rightGuideline'", Guideline.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseModifierActivity target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftGuideline = null;
        target.rightGuideline = null;
        target.titleText = null;
        target.recyclerView = null;

        super.unbind();
    }
}
