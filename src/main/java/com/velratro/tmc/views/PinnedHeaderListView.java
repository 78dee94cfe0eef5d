package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the current section's header pinned at its top. The adapter, a
 * PinnedHeaderAdapter, says for the first visible position whether the header is hidden, shown or
 * being pushed up by the next section, and fills the header for that position; the adapter's
 * scroll listener calls controlPinnedHeader with the first visible position.
 */
public class PinnedHeaderListView extends ListView {

    private View pinnedHeader;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view drawn as the pinned header; it is not a row of the list.
     */
    public void setPinnedHeader(View view) {
        pinnedHeader = view;
        // The header sits above the rows, so the list draws no fading edge under it.
        if (pinnedHeader != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are added,
     * so the wrapped one is checked. Any other adapter gives null, and the header is then never
     * placed or shown.
     */
    private PinnedHeaderAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            // The header is not a row of the list, so the list never measures it. It is measured
            // here with the list's own specs; without this its size stays 0 and it draws nothing.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeader.getMeasuredWidth();
            headerHeight = pinnedHeader.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeader != null) {
            pinnedHeader.layout(0, 0, headerWidth, headerHeight);
            // A new layout can move the rows without a scroll, so the header is placed again for
            // the current first row.
            controlPinnedHeader(getFirstVisiblePosition());
        }
    }

    /**
     * Places the pinned header for the given first visible position.
     */
    public void controlPinnedHeader(int position) {
        PinnedHeaderAdapter adapter = pinnedAdapter();
        if (pinnedHeader == null || adapter == null) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(pinnedHeader, position, 255);
                // The header is laid out again only when it has moved, so scrolling within one
                // section does not lay it out on every call.
                if (pinnedHeader.getTop() != 0) {
                    pinnedHeader.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView == null) {
                    headerVisible = false;
                    break;
                }
                // The last row of a section pushes the header up by as much as it has left the
                // top, and the header fades out with it.
                int bottom = firstView.getBottom();
                int y;
                int alpha;
                if (bottom < headerHeight) {
                    // Example: headerHeight 60 and the row's bottom at 45 give y = -15 and alpha =
                    // 255 * 45 / 60 = 191. Multiplying before dividing keeps the integer result
                    // from dropping to 0.
                    y = bottom - headerHeight;
                    alpha = 255 * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = 255;
                }
                adapter.configurePinnedHeader(pinnedHeader, position, alpha);
                if (pinnedHeader.getTop() != y) {
                    pinnedHeader.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
        }
        // Redraws even when the state has not changed, so dispatchDraw picks up the new position,
        // alpha and headerVisible.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so the header covers whatever row is under it.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * One of the three states for the given first visible position.
         */
        int getPinnedHeaderState(int position);

        /**
         * Fills the header for the given position; alpha runs from 0 to 255 while it is pushed up.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }
}
