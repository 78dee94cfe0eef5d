/*
 * Flattens a section and row model into adapter positions: each section takes one header position
 * followed by its rows, so a subclass supplies only numberOfSections and numberOfRows. getDataSize
 * counts these positions. getDefItemViewType and onBindViewHolder map a position to an IndexPath
 * and choose header or cell handling, and cell clicks are mapped the same way. The mapped
 * IndexPaths sit in one cache shared by all these paths. The cache is dropped when row counts
 * change or when a type lookup starts again at position zero.
 */
package net.my.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter that lays out its items as sections, each made of a header followed by its rows.
 */
public abstract class BaseTableAdapter<V extends ViewHolder, VC extends V, VH extends V> extends RecyclerAdapter<Object, V>{

    /**
     * View type codes returned by getDefItemViewType and matched by onCreateDefViewHolder and
     * onBindViewHolder.
     */
    public static final int VIEW_TYPE_HEADER = 900;
    public static final int VIEW_TYPE_CELL = 901;

    private OnCellClickListener mOnCellClickListener;
    /**
     * Cache from position to IndexPath; it may hold null for positions past the last row, and
     * position 0 is never stored.
     */
    private Map<Integer, IndexPath> indexPaths = new HashMap<>();
    /**
     * Row counts per section seen by the last getDataSize call, kept to detect that the layout
     * changed.
     */
    private int[] rowCounts = new int[0];

    /** 默认接受cell点击事件 */
    private OnItemClickListener cellOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerAdapter adapter, View convertView, int position) {
            if (mOnCellClickListener != null) {
                // Translates the clicked position into its section and row before notifying the
                // cell listener.
                IndexPath indexPath = retrieveIndexPathByPosition(position);
                mOnCellClickListener.onCellClick(indexPath);
            }
        }
    };

    /**
     * The data list is null because content is described by sections and rows instead.
     */
    public BaseTableAdapter(Context context, int layoutId) {
        super(context, layoutId, null);
    }

    /**
     * child class implement this method to deal with section/row logic.
     * @return default value is 0
     */
    protected int numberOfSections() { return 0; }

    /**
     * child class implement this method to deal with section/row logic.
     * @param section section index
     * @return row count of this section
     */
    protected abstract int numberOfRows(int section);

    protected abstract void convert(VC holder, IndexPath indexPath);

    protected abstract void convertHead(VH holder, IndexPath indexPath);

    @Override
    protected boolean isFixedViewType(int viewType) {
        return super.isFixedViewType(viewType)
                || viewType == VIEW_TYPE_CELL || viewType == VIEW_TYPE_HEADER;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CELL) {
            return onCreateCellViewHolder(parent, viewType);
        } else if (viewType == VIEW_TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        // Any other view type is logged as an error and then handed to the base adapter.
        Logger.e("onCreateDefViewHolder viewType:%d", viewType);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    protected abstract VC onCreateCellViewHolder(ViewGroup parent, int viewType);
    protected abstract VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Adapter positions include the base adapter's header views, so their count is removed
        // before mapping to a section and row.
        IndexPath indexPath = retrieveIndexPathByPosition(position - getHeaderLayoutCount());
        int itemViewType = holder.getItemViewType();
        if (itemViewType == VIEW_TYPE_CELL) {
            // The unchecked cast relies on onCreateCellViewHolder having created every holder of
            // VIEW_TYPE_CELL.
            convert((VC) holder, indexPath);
        } else if (itemViewType == VIEW_TYPE_HEADER) {
            convertHead((VH) holder, indexPath);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getDataSize() {
        // Each section counts as one header position plus its rows; with row counts [2, 3] the
        // size is 2 + 2 + 3 = 7.
        int numberOfSections = numberOfSections();
        int dataSize = numberOfSections;
        int[] counts = new int[numberOfSections];
        for (int i = 0; i < numberOfSections; i++) {
            counts[i] = numberOfRows(i);
            dataSize += counts[i];
        }
        // When any section's row count changes, cached IndexPaths no longer match their positions,
        // so the cache is cleared.
        if (!Arrays.equals(counts, rowCounts)) {
            rowCounts = counts;
            indexPaths.clear();
        }
        return dataSize;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each pass that starts from position 0 clears the cache, so lookups are rebuilt against
        // the current counts.
        if (position == 0) {
            Logger.i("getDefItemViewType>> indexPaths.clear()");
            indexPaths.clear();
        }
        IndexPath indexPath = retrieveIndexPathByPosition(position);
        if (indexPath == null) {
            Logger.d("getDefItemViewType position:%d indexPath is null", position);
            // A position outside every section gets view type 0, which onCreateDefViewHolder hands
            // to the base adapter.
            return 0;
        } else if (indexPath.isHeader()) {
            Logger.d("getDefItemViewType position:%d indexPath is isHeader", position);
            return VIEW_TYPE_HEADER;
        } else {
            Logger.d("getDefItemViewType position:%d indexPath:%d_%d", position, indexPath.getSection(), indexPath.getRow());
            return VIEW_TYPE_CELL;
        }
    }

    public IndexPath getIndexPathByPosition(int position) {
        return retrieveIndexPathByPosition(position);
    }

    private IndexPath retrieveIndexPathByPosition(int position) {
        // Results are cached per position until getDefItemViewType sees position 0 again or
        // getDataSize sees a change in section or row counts.
        IndexPath indexPath = indexPaths.get(position);
        if (indexPath == null) {
            int numberOfSections = numberOfSections();
            // Position 0 is always the first section's header and is built fresh each time without
            // being cached.
            if (position == 0) {
                indexPath = new IndexPath(0, 0, numberOfSections);
            } else {
                int itemPosition = 0;
                // itemPosition holds the header position of section i. With rows [2, 3], position
                // 4 fails 4 <= 0 + 2 in section 0, so itemPosition becomes 3; in section 1 it
                // passes 4 <= 3 + 3 and gets row 4 - 3 - 1 = 0.
                for (int i = 0; i < numberOfSections; i++) {
                    int numberOfRows = numberOfRows(i);
                    if (position == itemPosition) {
                        indexPath = new IndexPath(position, i, numberOfSections);
                        break;
                    } else if (position <= itemPosition + numberOfRows) {
                        indexPath = new IndexPath(position, i, position - itemPosition - 1, numberOfSections, numberOfRows);
                        break;
                    } else {
                        itemPosition += numberOfRows + 1;
                    }
                }
                // If the loop runs out of sections, the null result is cached as well.
                indexPaths.put(position, indexPath);
            }
        }
        Logger.d("retrieveIndexPathByPosition>> position:%d -> indexPath:" + indexPath, position);
        return indexPath;
    }

    public OnCellClickListener getOnCellClickListener() {
        return mOnCellClickListener;
    }

    /**
     * A non-null listener installs the shared item listener so clicks pass through IndexPath
     * translation. Null removes the base item listener entirely, including one set directly.
     */
    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.mOnCellClickListener = onCellClickListener;
        if (onCellClickListener == null) {
            setOnItemClickListener(null);
        } else {
            setOnItemClickListener(cellOnItemClickListener);
        }
    }

    public interface OnCellClickListener {
        void onCellClick(IndexPath indexPath);
    }
}
