package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that measures every visible group and child, so inside a ScrollView it
 * grows with each expanded group instead of showing a single row.
 */
public class MyExpandableListView extends ExpandableListView {

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the height spec is replaced, and the parent's width spec is kept. The shift by 2 leaves
     * room for the mode bits at the top of a spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a spec can carry, with AT_MOST, makes the list add up every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height limit is ignored, so this list never scrolls by itself. The
        // enclosing scroll view scrolls it.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
