/*
 * getItemOffsets reserves the gap below each item in a vertical list or to its right in a
 * horizontal one. onDraw paints into that reserved space, so both use the same orientation and
 * size. Painting uses either the theme drawable or a filled Paint. The context-only constructor
 * takes the drawable and falls back to a Paint when the theme has none. The other two constructors
 * use a Paint only. The margins inset the painted strip along the axis across the list; the gap
 * itself keeps its full size.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the items of a RecyclerView: a gap of the given size after each item but the
 * last, filled with the given colour and drawn inset by the two margins. Items follow each other
 * the way the list's LinearLayoutManager lays them out; the orientation argument is used for other
 * layout managers. Built from a context alone it draws the theme's list divider.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Used only when the list's manager is not a LinearLayoutManager; a GridLayoutManager is one,
     * so it reports its own orientation.
     */
    private int orientation = LinearLayoutManager.VERTICAL;
    private int dividerSize;
    private Drawable divider;
    private Paint paint;
    private int marginStart;
    private int marginEnd;

    public RecyclerViewDivider(Context context) {
        // Reads the theme's listDivider; recycle returns the TypedArray once the drawable has been
        // taken out of it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // Uses the drawable's own height, or 1px when there is no drawable or its intrinsic height
        // is not positive, as with a plain colour drawable reporting -1.
        dividerSize = divider != null && divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
        // With no theme drawable, the Paint fallback is used so onDraw always has something to
        // draw with.
        if (divider == null) {
            paint = newPaint(Color.parseColor("#E6E6E6"));
        }
    }

    /**
     * colorRes is a colour resource id, e.g. R.color.white.
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int colorRes, int marginStart, int marginEnd) {
        // dividerSize and both margins are raw pixels, added straight to view coordinates.
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.paint = newPaint(ContextCompat.getColor(context, colorRes));
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    /**
     * color is a colour string such as "#E6E6E6".
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerSize, String color, int marginStart, int marginEnd) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.paint = newPaint(Color.parseColor(color));
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    private static Paint newPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    private int orientationOf(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation();
        }
        return orientation;
    }

    /**
     * Also true when there is no adapter or the view has no adapter position, so such views get
     * neither gap nor line. With 5 items, position 4 is the last.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientationOf(parent) == LinearLayoutManager.VERTICAL) {
            // Vertical lists get the gap at the bottom; horizontal ones get it at the right,
            // below.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = orientationOf(parent) == LinearLayoutManager.VERTICAL;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Children of a RecyclerView carry RecyclerView.LayoutParams, so this cast holds for
            // every child.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (vertical) {
                left = parent.getPaddingLeft() + marginStart;
                right = parent.getWidth() - parent.getPaddingRight() - marginEnd;
                // Adding translationY keeps the line attached to an item while it animates. A
                // child with bottom 300, no margin and size 2 gets a line from 300 to 302.
                top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                bottom = top + dividerSize;
            } else {
                // Across a horizontal list, marginStart insets the top of the line and marginEnd
                // its bottom.
                top = parent.getPaddingTop() + marginStart;
                bottom = parent.getHeight() - parent.getPaddingBottom() - marginEnd;
                left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                right = left + dividerSize;
            }
            // The theme drawable wins when present; otherwise the fill colour is drawn as a plain
            // rectangle.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
