/*
 * Callbacks a host implements so status bar views can open shop, modifier tables, character status
 * and menu.
 */
package com.zalmerio.zero2hero.view.game;

public interface StatusBarController {
    boolean showPurchases();
    void showModifiersTableIfAble(String id);
    boolean showPurchases(ShopActivity.ShopSection startSection);
    void showModifiersTable(String id);
    void showCharacterStatus();
    void showMenu();
}
