/*
 * A scrolling text view that renders messages as one note per line, or a centered gray placeholder
 * string when there is nothing to show. Callers set the placeholder resource and the status flag,
 * then call configure, which resets the view to the empty placeholder; replaceNotes and setNotes
 * re-render after that. In status mode the placeholder is also hidden when any stat modifier with
 * a bonus exists, even with no notes, which leaves the text empty.
 */
package com.zalmerio.zero2hero.view.game;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.engine.model.Message;
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager;
import com.zalmerio.zero2hero.util.Visuals;
import com.zalmerio.zero2hero.view.base.text.AdaptiveSizeTextView;

import java.util.ArrayList;
import java.util.List;

public class SessionInfoView extends AdaptiveSizeTextView {

    /**
     * String resource id that showPlaceholder(true) displays; set through setPlaceholder.
     */
    private int placeholder;
    private boolean showingStatus;
    private int pxSize;

    public SessionInfoView(Context context) {
        super(context);

        init();
    }

    public SessionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SessionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setMovementMethod(new ScrollingMovementMethod());
        setTextDirection(getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LOCALE);
        // Font size from Visuals at level 1, kept in pixels so replaceNotes can build each note's
        // spans at the same size.
        pxSize = (int) Visuals.getFontSize(1);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/akrobat_regular.otf"));
    }

    public void configure() {
        setNotes(new ArrayList<>());
        showPlaceholder(true);
    }

    /**
     * Switches style as well as text: the placeholder is centered with single spacing, and notes
     * are start-aligned with 1.3 line spacing. false clears the text, and setNotes fills it
     * afterwards.
     */
    public void showPlaceholder(boolean show) {
        if (show) {
            setText(placeholder);
            setTextColor(getContext().getResources().getColor(R.color.lighter_gray));
            setLineSpacing(0.f, 1.f);
            setGravity(Gravity.CENTER);
        } else {
            setText(null);
            setTextColor(getContext().getResources().getColor(R.color.white_90));
            setLineSpacing(0.f, 1.3f);
            setGravity(Gravity.START);
        }
    }

    public void replaceNotes(final List<Message> notes) {
        final List<SpannableStringBuilder> attitudedNotes = new ArrayList<>();

        for (int i = 0; i < notes.size(); i++) {
            // Each message builds its own styled text at the view's pixel size with a factor of
            // 1.2f.
            attitudedNotes.add(notes.get(i).attributedString(getContext(), pxSize, 1.2f));
        }

        setNotes(attitudedNotes);
    }

    public void removeNotes() {
        setNotes(new ArrayList<>());
    }

    /**
     * Puts a newline after every note, so notes A and B give "A\nB\n". The joined text is applied
     * only when the placeholder is not shown.
     */
    public void setNotes(List<SpannableStringBuilder> notes) {
        SpannableStringBuilder sb = new SpannableStringBuilder("");
        for(SpannableStringBuilder note : notes) {
            sb.append(note);
            sb.append("\n");
        }

        boolean showPlaceholder;
        if (showingStatus) {
            showPlaceholder = notes.size() == 0
                    && PurchaseManager.getSharedManager(getContext()).getStatModifiersWithBonus().size() == 0;
        } else {
            showPlaceholder = notes.size() == 0;
        }
        showPlaceholder(showPlaceholder);

        if (!showPlaceholder) {
            setText(sb);
        }
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public void setShowingStatus(boolean showingStatus) {
        this.showingStatus = showingStatus;
    }
}
