/*
 * Pairs a list of items with delegates, which are tried in the order they were added. MarqueeView
 * asks for the count and then for one view per position. Each view is inflated afresh from the
 * first delegate that accepts the item, filled through a new ViewHolder, and given a click handler
 * that reports its position. The listener is read at click time, so setting it after the views
 * exist still works.
 */
package com.velratro.tmc.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a MarqueeView and the delegates that draw them.
 */
public class MultiItemTypeAdapter<T> {

    public interface OnMarqueeItemClickListener {
        void onMarqueeItemClick(int position);
    }

    private final Context context;
    private final List<T> datas;
    private final List<AdapterDelegate<T>> delegates = new ArrayList<>();
    private OnMarqueeItemClickListener onMarqueeItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.context = context;
        // The list is kept, not copied, so changes made to it show up in later getView calls.
        this.datas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(AdapterDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void setOnMarqueeItemClickListener(OnMarqueeItemClickListener listener) {
        this.onMarqueeItemClickListener = listener;
    }

    public OnMarqueeItemClickListener getOnMarqueeItemClickListener() {
        return onMarqueeItemClickListener;
    }

    public int getCount() {
        // A null list counts as zero items, so MarqueeView's loop asks for no views.
        return datas == null ? 0 : datas.size();
    }

    /**
     * The view of the item at position, drawn by the first delegate that accepts it; null when
     * none does.
     */
    public View getView(final int position) {
        T item = datas.get(position);
        for (AdapterDelegate<T> delegate : delegates) {
            if (delegate.isForViewType(item, position)) {
                // Inflated without a parent, so the root layout_ attributes of the item layout are
                // dropped and the MarqueeView's default parameters apply when it adds the view.
                View view = LayoutInflater.from(context).inflate(delegate.getItemViewLayoutId(), null);
                delegate.convert(new ViewHolder(view), item, position);
                // position is final and captured, so each view reports the position it was built
                // for.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMarqueeItemClickListener != null) {
                            onMarqueeItemClickListener.onMarqueeItemClick(position);
                        }
                    }
                });
                return view;
            }
        }
        return null;
    }
}
