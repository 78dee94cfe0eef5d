package com.telvobex.filterbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.iolll.telvobex.ifunction.IFunction;

import java.util.ArrayList;

/**
 * The filter bar for items of one type T: FilterBarLow's titles, content area and mask, with the
 * select callback told the item that was submitted, a hook that runs before a content area opens,
 * and the item itself used as the content data when no deep copy is given.
 */
public class FilterBar<T extends FilterBarItem> extends FilterBarLow {

    /**
     * Holds the view a FilterBarViewBinder made.
     */
    public static class ViewHolder {
        private final View view;

        public ViewHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Makes the copy of a title's item that its content area edits.
     */
    public interface DeepCopyCallBack {
        Object deepCopyDone(Object item);
    }

    private IFunction.Run<T> showBeforeCallBack;
    /** Position in the data of the item whose content was opened last. */
    private int openedIndex = -1;

    public FilterBar(Context context) {
        super(context);
    }

    public FilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param titleViewBinder  draws each title; tapping a title opens its content area
     * @param selectCallBack   told the item a content area submitted
     * @param deepCopyCallBack copies an item for its content area; null to let it edit the item
     */
    @SuppressWarnings("unchecked")
    public void ready(FilterBarViewBinder titleViewBinder, final IFunction.Run<T> selectCallBack, DeepCopyCallBack deepCopyCallBack) {
        // Without a copier, the content area gets the item itself, so its edits change the item in
        // the data directly.
        DeepCopyCallBack copy = deepCopyCallBack != null ? deepCopyCallBack : new DeepCopyCallBack() {
            @Override
            public Object deepCopyDone(Object item) {
                return item;
            }
        };
        super.ready(titleViewBinder, copy, new IFunction.Run<ArrayList<FilterBarItem>>() {
            @Override
            public void run(ArrayList<FilterBarItem> datas) {
                // openedIndex is -1 when the opened item was not found in the data. In that case,
                // or when it is out of range, nothing is reported.
                if (selectCallBack != null && openedIndex >= 0 && openedIndex < datas.size()) {
                    // The cast is unchecked: T is erased, so an item of another type fails only
                    // where the callback uses it.
                    selectCallBack.run((T) datas.get(openedIndex));
                }
            }
        });
    }

    /**
     * Runs with the item just before its content area opens, so its data can be brought up to
     * date first.
     */
    public void setShowBeforeCallBack(IFunction.Run<T> showBeforeCallBack) {
        this.showBeforeCallBack = showBeforeCallBack;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void selectMenu(FilterBarItem now) {
        // Only when no content is open: tapping a title while content shows keeps the earlier
        // index, and the hook does not run.
        if (!isShowContent()) {
            // indexOf uses equals, so the position of the first equal item is recorded.
            openedIndex = getDatas().indexOf(now);
            if (showBeforeCallBack != null) {
                showBeforeCallBack.run((T) now);
            }
        }
        super.selectMenu(now);
        // The content opens in the room under the titles; a bar that wraps its height (one at the
        // foot of a form) has none, so there the content takes its own height.
        if (isShowContent() && getLayoutParams() != null && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            ((LayoutParams) findViewById(R.id.filter_content_layout).getLayoutParams()).matchConstraintDefaultHeight = LayoutParams.MATCH_CONSTRAINT_WRAP;
            requestLayout();
        }
    }
}
