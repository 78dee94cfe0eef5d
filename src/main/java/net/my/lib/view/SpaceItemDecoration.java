/*
 * Adds a fixed gap on any chosen sides of each RecyclerView item. The gap is given in dp and
 * converted to pixels once, at construction. Flags decide which sides get the gap, whether a list
 * with a single item gets any gap, and whether the item at adapter position 0 is left without
 * offsets. Nothing is painted, so the gaps are blank space.
 */
package net.my.lib.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.my.lib.base.SRApplication;
import net.my.lib.util.ViewUtil;

/**
 * RecyclerView的item空间大小
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private boolean mTop = false;
    private boolean mBottom = false;
    private boolean mLeft = false;
    private boolean mRight = false;
    private boolean mTopSpace = true;

    /**
     * 当只有一个item的时候是否绘制分隔线
     */
    private boolean mSingleDraw = true;


    /**
     * @param singleSet 只有一个item的时候是否添加
     * @param dp        间隔dp
     * @param top       上分隔线
     * @param bottom    下分隔线
     * @param left      左分隔线
     * @param right     右分隔线
     */
    public SpaceItemDecoration(boolean singleSet, float dp, boolean top, boolean bottom, boolean left,
                               boolean right) {
        // space holds pixels, so the dp value is converted once here through the application
        // instance and never recomputed.
        space = ViewUtil.dip2px(SRApplication.getInstance(), dp);
        mTop = top;
        mBottom = bottom;
        mLeft = left;
        mRight = right;
        mSingleDraw = singleSet;
    }

    public SpaceItemDecoration(float dp, boolean top, boolean bottom, boolean left, boolean right) {
        space = ViewUtil.dip2px(SRApplication.getInstance(), dp);
        mTop = top;
        mBottom = bottom;
        mLeft = left;
        mRight = right;

    }

    public SpaceItemDecoration(float dp, boolean top, boolean bottom, boolean left, boolean right,
                               boolean topSpace) {
        space = ViewUtil.dip2px(SRApplication.getInstance(), dp);
        mTop = top;
        mBottom = bottom;
        mLeft = left;
        mRight = right;
        mTopSpace = topSpace;

    }

    public SpaceItemDecoration() {
        // The no-argument form gives a 0.5 dp gap below each item only, by way of the single-float
        // constructor.
        this(0.5f);
    }


    public SpaceItemDecoration(float dp) {
        this(dp, false, true, false, false);
    }


    public SpaceItemDecoration(boolean top, boolean bottom, boolean left, boolean right) {
        this(0.5f, top, bottom, left, right);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() != 0) {

            // 当只要一个item的时候是否画分隔线
            if (parent.getAdapter().getItemCount() == 1 && !mSingleDraw) {
                return;
            }

            if (mTop) {
                outRect.top = space;
            }
            if (mBottom) {
                outRect.bottom = space;
            }
            if (mLeft) {
                outRect.left = space;
            }
            if (mRight) {
                outRect.right = space;
            }

            // Runs last so it overrides every side set above. For example, with top and bottom on
            // and mTopSpace false, item 0 gets no gap while every other item gets space above and
            // below.
            if (!mTopSpace && parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only delegates to the superclass, so no divider is drawn in the gaps.
        super.onDraw(c, parent, state);

    }
}
