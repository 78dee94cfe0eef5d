package net.my.lib.ui;

/**
 * Told when the cart changes: the number of pieces chosen and their total price (two decimals).
 */
public interface CartChange {
    /**
     * spjg is already formatted text, e.g. "12.50" for two pieces at 6.25 each.
     */
    void change(int sl, String spjg);
}
