package com.zalmerio.zero2hero.view.modifier;

import com.zalmerio.zero2hero.engine.model.modifier.Modifier;

/**
 * The screen a modifier dialog is shown over: it tells the dialog which modifier the player picked
 * and whether it may be applied.
 */
public interface ModifierSource {
    Modifier getModifier();

    boolean isDisabled();

    String name();
}
