package com.velratro.tmc.marquee;

/**
 * Draws the marquee items it accepts: its layout and how an item fills it.
 */
public interface AdapterDelegate<T> {

    int getItemViewLayoutId();

    /**
     * Delegates are asked in the order they were added; the first one to return true draws the
     * item.
     */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
