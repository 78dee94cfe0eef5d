package com.velratro.tmc.views.recyclerBanner;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal banner list: each card is as wide as the list less a strip on
 * each side, so the neighbouring cards peek in; the first and last cards get a wider outer margin
 * so they too can stand in the middle.
 */
public class BannerAdapterHelper {

    /**
     * Gap between cards, in dp.
     */
    private static final int PAGE_PADDING = 15;
    /**
     * How much of a neighbouring card shows, in dp.
     */
    private static final int SHOW_LEFT_CARD_WIDTH = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Leaves a gap plus a peek strip on each side, 60dp in all; e.g. at density 2 a 1080px
        // list gives 960px cards.
        lp.width = parent.getWidth() - dp(parent, 2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        // padding, outer and the card width above are each rounded separately, so a centred end
        // card can be off by a pixel.
        int padding = dp(itemView, PAGE_PADDING);
        int outer = padding + dp(itemView, SHOW_LEFT_CARD_WIDTH);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Between two cards each side gives half a gap, adding up to one full gap. The first
        // card's 30dp outer margin matches the 30dp strip at the other end, so it sits centred.
        lp.leftMargin = position == 0 ? outer : padding / 2;
        lp.rightMargin = position == itemCount - 1 ? outer : padding / 2;
        itemView.setLayoutParams(lp);
    }

    private static int dp(View view, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
