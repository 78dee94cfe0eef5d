package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures all of its rows, so inside a ScrollView it shows the whole list at full
 * height instead of a single row.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The width spec passes through unchanged. Shifting by 2 keeps the size clear of the spec's
     * mode bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a spec can carry, with AT_MOST, makes ListView add up every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height limit is dropped, so this list never scrolls on its own.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
