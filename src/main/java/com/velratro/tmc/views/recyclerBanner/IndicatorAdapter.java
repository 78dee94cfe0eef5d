package com.velratro.tmc.views.recyclerBanner;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * The dots under a banner: size dots, the one picked by the position function drawn long and in
 * the theme colour. The function turns the adapter's currentPosition and size into the dot to
 * mark; getInRangePosition is the usual one, for banners with one blank card at each end.
 */
public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.ViewHolder> {

    /**
     * Marks the dot of the current position, moved into range for one blank card at each end.
     */
    public static final PositionFunction getInRangePosition = new PositionFunction() {
        @Override
        public int get(IndicatorAdapter adapter) {
            return getInRangePosition(adapter.currentPosition, adapter.size, 1);
        }
    };

    public int currentPosition;
    public int size;
    private final PositionFunction positionFunction;

    public IndicatorAdapter(PositionFunction positionFunction) {
        this.positionFunction = positionFunction;
    }

    /**
     * Takes a position into 0..size-1. With blankCount blank cards at each end of the banner the
     * middle card's position, counted from the first real card, runs from -blankCount to
     * size - 1 + blankCount; a blank card in the middle stands for the nearest real one, so -1
     * gives 0 and size gives size - 1, while positions inside the range are kept.
     */
    public static int getInRangePosition(int position, int size, int blankCount) {
        // blankCount does not enter the result; e.g. with size 5, -1 gives 0, 5 gives 4 and 3
        // stays 3. With size 0 the result is 0 and there is no dot to mark.
        return Math.max(0, Math.min(position, size - 1));
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPosition(int position) {
        // Only stores the position; the dots change after the adapter is notified.
        this.currentPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View dot = new View(parent.getContext());
        return new ViewHolder(dot);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, holder.itemView.getResources().getDisplayMetrics());
        // The marked dot is chosen again on each bind, so a recycled dot gets the right look.
        boolean selected = position == positionFunction.get(this);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(3 * dp);
        shape.setColor(selected ? Color.parseColor("#D21478") : Color.parseColor("#D8D8D8"));
        holder.itemView.setBackground(shape);
        // The marked dot is 12dp wide and the others 6dp, all 6dp high, so the marked one shows as
        // a pill.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) ((selected ? 12 : 6) * dp), (int) (6 * dp));
        lp.leftMargin = (int) (3 * dp);
        lp.rightMargin = (int) (3 * dp);
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        // A negative size shows no dots.
        return Math.max(0, size);
    }

    /**
     * Picks the dot to mark from the adapter's currentPosition and size.
     */
    public interface PositionFunction {
        int get(IndicatorAdapter adapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
