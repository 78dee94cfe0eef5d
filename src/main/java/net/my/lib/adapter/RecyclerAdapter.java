/*
 * Lays header views first and data rows after them, so every adapter position splits into a header
 * index below getHeaderLayoutCount or a data index from there on. Headers are told apart by view
 * type alone, each one getting its own type. Rows get a holder from onCreateDefViewHolder, a click
 * listener that reports the data index, and their item through convert. Each change to the data or
 * the headers calls notifyDataSetChanged, so the whole list rebinds.
 */
package net.my.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one layout per row, with optional header views
 * shown before the rows. Subclasses bind a row in {@link #convert}; sectioned subclasses override
 * {@link #getDataSize}, {@link #getDefItemViewType} and {@link #onCreateDefViewHolder}.
 */
public abstract class RecyclerAdapter<T, V extends ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Header i gets view type 0x111 + i, one type per header view, so onCreateViewHolder can tell
     * from the type alone which header view to return; a row type from getDefItemViewType inside
     * that range would be taken for a header.
     */
    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_HEADER_VIEW = 0x111;

    private final Context context;
    private final int layoutId;
    private List<T> data;
    private final List<View> headerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public RecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // The given list is kept as is, not copied, so addData adds to the caller's list; null
        // becomes an empty list.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        if (more != null) {
            data.addAll(more);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // Out-of-range positions, negative ones included, return null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        headerViews.clear();
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerViews.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Number of data rows, header views not counted. */
    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return VIEW_TYPE_HEADER_VIEW + position;
        }
        // Row types are asked for by data index: with two headers, position 5 asks for row 3.
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }

    /** View types that are not rows bound to items: header views. */
    protected boolean isFixedViewType(int viewType) {
        return viewType >= VIEW_TYPE_HEADER_VIEW && viewType < VIEW_TYPE_HEADER_VIEW + getHeaderLayoutCount();
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= VIEW_TYPE_HEADER_VIEW && viewType < VIEW_TYPE_HEADER_VIEW + getHeaderLayoutCount()) {
            // A view can have only one parent, so a header still attached to another parent is
            // detached before it is wrapped in a holder.
            View header = headerViews.get(viewType - VIEW_TYPE_HEADER_VIEW);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return createViewHolder(header);
        }
        final V holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives -1 while the holder has no position, and that or any header
            // position turns negative after the subtraction and is skipped; with two headers,
            // adapter position 3 reports row 1.
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(RecyclerAdapter.this, v, position);
            }
        });
        return holder;
    }

    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected V createViewHolder(View view) {
        // The object is always a plain ViewHolder, so a subclass whose V is a narrower type has to
        // override this or the cast fails where V is used.
        return (V) new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Header views arrive already built and get no convert call.
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition >= 0 && dataPosition < data.size()) {
            convert(holder, data.get(dataPosition));
        }
    }

    public abstract void convert(V holder, T item);
}
