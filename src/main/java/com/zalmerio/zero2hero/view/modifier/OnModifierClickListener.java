package com.zalmerio.zero2hero.view.modifier;

/**
 * Taps on the rows of ModifierAdapter and SidejobModifierAdapter. position is the row's index in
 * the adapter's data; fromDialogue is true when the tap applies at once, without the confirmation
 * dialog (the side-job cards, which show their terms themselves).
 */
public interface OnModifierClickListener {
    void onModifierClick(int position, boolean fromDialogue);

    void onRefreshClick(int position, boolean fromDialogue);
}
