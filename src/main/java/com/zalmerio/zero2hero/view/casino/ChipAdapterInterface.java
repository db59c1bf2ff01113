/*
 * Lets callers ask whether no chip can be chosen right now.
 */
package com.zalmerio.zero2hero.view.casino;

public interface ChipAdapterInterface {
    boolean isAllChipsDisabled();
}
