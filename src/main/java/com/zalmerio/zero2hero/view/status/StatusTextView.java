/*
 * Wraps the status_text_view layout in a ConstraintLayout so a screen can fill in a titled text
 * block. The total row and the president image and text start out GONE. Only setTotal shows the
 * total row, and nothing in this class ever shows the president parts.
 */
package com.zalmerio.zero2hero.view.status;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.databinding.StatusTextViewBinding;

/**
 * Titled text block of the status screen (budget, events, goal). The total row and the president
 * line stay hidden unless a total is set.
 */
public class StatusTextView extends ConstraintLayout
{
    private final StatusTextViewBinding binding;

    public StatusTextView(Context context)
    {
        this(context, null);
    }

    public StatusTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // With this as the root, inflate attaches the layout as the first child, which is why the
        // binding is taken from getChildAt(0). That child must hold every id the binding uses.
        inflate(context, R.layout.status_text_view, this);
        binding = StatusTextViewBinding.bind(getChildAt(0));
        // GONE rather than INVISIBLE, so the hidden rows take no space until setTotal shows the
        // total row.
        binding.budgetTotalTitle.setVisibility(GONE);
        binding.budgetTotalText.setVisibility(GONE);
        binding.presidentImage.setVisibility(GONE);
        binding.presidentText.setVisibility(GONE);
    }

    public void setTitle(CharSequence title)
    {
        binding.topTitle.setText(title);
    }

    public void setText(CharSequence text)
    {
        binding.topText.setText(text);
    }

    public void setTotal(CharSequence title, CharSequence total)
    {
        binding.budgetTotalTitle.setVisibility(VISIBLE);
        binding.budgetTotalText.setVisibility(VISIBLE);
        binding.budgetTotalTitle.setText(title);
        binding.budgetTotalText.setText(total);
    }
}
