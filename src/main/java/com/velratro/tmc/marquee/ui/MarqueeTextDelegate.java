/*
 * Binds each String item into the item_text_layout row by writing it to the marquee_view_tv text
 * view, and claims every item whatever its view type.
 */
package com.velratro.tmc.marquee.ui;

import com.velratro.tmc.R;
import com.velratro.tmc.marquee.AdapterDelegate;
import com.velratro.tmc.marquee.ViewHolder;

public class MarqueeTextDelegate implements AdapterDelegate<String> {
    @Override
    public void convert(ViewHolder holder, String obj, int position) {
        holder.setText(R.id.marquee_view_tv, obj);
    }

    @Override
    public int getItemViewLayoutId() {

        return R.layout.item_text_layout;
    }

    @Override
    public boolean isForViewType(String s, int viewType) {
        return true;
    }
}
