/*
 * Names chip kinds; ChipAdapterV2 uses each constant's ordinal as a chip position.
 */
package com.zalmerio.zero2hero.view.casino;

public enum ChipType {
    TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_GET, TYPE_NONE
}
