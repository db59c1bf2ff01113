/*
 * Lists the places in the interface where a purchase can start, each with a fixed lowercase label
 * read through getSourceValue.
 */
package com.zalmerio.zero2hero.manager.analytics.gameanalytics;

public enum PurchaseSource {
    MAINSCREEN_OFFER("main_offer"),
    SHOP("shop"),
    UPGRADE_DIALOG("upgrade_dialog"),
    MODIFIER_ACTIVITY("modifiers");

    private String source;

    PurchaseSource(String source) {
        this.source = source;
    }

    public String getSourceValue() {
        return source;
    }
}
