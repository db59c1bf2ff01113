package com.zalmerio.zero2hero.manager;

/**
 * Booster.type indexes values(), so the order is data.
 */
public enum PackType {
    STARTER_PACK,
    BOOSTER_PACK_1,
    BOOSTER_PACK_2,
    BOOSTER_PACK_3,
    BOOSTER_PACK_4,
    BOOSTER_PACK_5,
    BOOSTER_PACK_6
}
