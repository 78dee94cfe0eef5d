package com.velratro.tmc.views.recyclerBanner;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a BannerRecyclerView into a picker wheel: the item nearest the middle snaps to the middle
 * and is the current item. In top (vertical) mode every row is made as tall as the hight action
 * gives for the list's height, by default the height divided by the number of rows shown (3), so
 * that many rows fill the list exactly. While the list scrolls, the item listeners restyle the
 * rows by their distance from the middle; when it comes to rest on a new current item, the page is
 * announced on the list and to the current-item callback.
 * <pre>
 * BannerScaleHelper helper = new BannerScaleHelper();
 * helper.setTop(true);
 * helper.attachToRecyclerView(recyclerView);
 * helper.setItemViewAnimeListener(BannerScaleHelper.ItemViewAnimeAlphaListener);
 * </pre>
 */
public class BannerScaleHelper {

    /**
     * Fades each row by its distance from the middle: the middle row is opaque, a row one place
     * away is at 40%.
     */
    public static ItemViewAnimeListener ItemViewAnimeAlphaListener = (view, percent) -> view.setAlpha(1 - 0.6f * percent);

    /**
     * The middle row fades out as it leaves the middle, every other row is shown at 40%.
     */
    public static DefaultsItemViewAnimeListener ItemViewAnimeAlphaListenerDefault = (view, percent, other) -> {
        if (view != null) {
            view.setAlpha(1 - 0.6f * percent);
        }
        for (View otherView : other) {
            if (otherView != null) {
                otherView.setAlpha(0.4f);
            }
        }
    };

    private BannerRecyclerView recyclerView;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean top;
    private int isShowCount = 3;
    private HightAction hightAction;
    private ItemViewAnimeListener itemViewAnimeListener;
    private DefaultsItemViewAnimeListener itemViewAnimeListenerDefault;
    private CurrentItemCallBack currentItemCallBack;
    /**
     * Starts at NO_POSITION so the first item reported, even position 0, is always announced.
     */
    private int lastReportedItem = RecyclerView.NO_POSITION;

    /**
     * true for a vertical wheel whose rows the helper sizes; false (the default) for a horizontal
     * banner whose cards keep their own width.
     */
    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Row height from the list height, e.g. {@code n -> n / 5} for five rows.
     */
    public void setHightAction(HightAction hightAction) {
        this.hightAction = hightAction;
    }

    /**
     * Number of rows the list shows at once; the default row height divides the list by it.
     */
    public void setIsShowCount(int isShowCount) {
        this.isShowCount = isShowCount;
    }

    public void setItemViewAnimeListener(ItemViewAnimeListener listener) {
        this.itemViewAnimeListener = listener;
        // Restyles the rows already shown instead of waiting for the next scroll.
        applyItemAnime();
    }

    public void setItemViewAnimeListenerDefault(DefaultsItemViewAnimeListener listener) {
        this.itemViewAnimeListenerDefault = listener;
        applyItemAnime();
    }

    /**
     * Called with the adapter position of each new current item once the list comes to rest.
     */
    public void setCurrentItemCallBack(CurrentItemCallBack currentItemCallBack) {
        this.currentItemCallBack = currentItemCallBack;
    }

    /**
     * Call this before setCurrentItem; until then the helper has no list and those calls do
     * nothing.
     */
    public void attachToRecyclerView(@NonNull final BannerRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The row is measured right after it is attached, so the height set here is used
                // without another layout pass.
                int height = rowHeight();
                // Before the list is measured its height is 0 and the row keeps its own height; a
                // HightAction result of 0 or less does the same.
                if (top && height > 0) {
                    view.getLayoutParams().height = height;
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A recycled row must not keep the faded look of its last place.
                view.setAlpha(1f);
            }
        });
        recyclerView.addOnLayoutChangeListener((v, left, topEdge, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a height change resizes rows, and only in top mode. Every layout change still
            // restyles the rows below.
            if (top && bottom - topEdge != oldBottom - oldTop) {
                // The list got its height after rows were already laid out: size them again.
                final int height = rowHeight();
                // Posted so the new layout params are applied after the current layout pass rather
                // than during it.
                recyclerView.post(() -> {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        ViewGroup.LayoutParams lp = recyclerView.getChildAt(i).getLayoutParams();
                        if (height > 0 && lp.height != height) {
                            lp.height = height;
                            recyclerView.getChildAt(i).setLayoutParams(lp);
                        }
                    }
                });
            }
            applyItemAnime();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyItemAnime();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportCurrentItem();
                }
            }
        });
        // LinearSnapHelper brings the item nearest the middle to the middle once a fling or drag
        // ends.
        snapHelper.attachToRecyclerView(recyclerView);
    }

    private int rowHeight() {
        if (recyclerView == null) {
            return 0;
        }
        int height = recyclerView.getHeight();
        if (hightAction != null) {
            return hightAction.get(height);
        }
        // e.g. a 601px list with 3 rows gives 200px rows; a count of 0 or less gives one row the
        // whole height.
        return isShowCount > 0 ? height / isShowCount : height;
    }

    /**
     * Adapter position of the item in the middle; 0 while the list shows nothing.
     */
    public int getCurrentItem() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            // A list with no layout manager or no rows also gives 0, which cannot be told apart
            // from the first item.
            return 0;
        }
        View center = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (center == null) {
            return 0;
        }
        return recyclerView.getLayoutManager().getPosition(center);
    }

    /**
     * Puts the item at this position in the middle at once.
     */
    public void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }

    /**
     * smoothScroll true scrolls the list just until the item at this position comes into view, as
     * RecyclerView.smoothScrollToPosition does, so a caller that wants it in the middle asks for
     * the position half a page beyond it. false puts the item in the middle at once.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (recyclerView == null) {
            return;
        }
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // The offset is the space in front of the item that puts it in the middle; e.g. a
            // 1080px list with a 960px card gives 60.
            int listSize = top ? recyclerView.getHeight() : recyclerView.getWidth();
            int itemSize;
            if (top) {
                itemSize = rowHeight();
            } else {
                View child = recyclerView.getChildAt(0);
                // Horizontal cards are measured from the first child shown, margins and
                // decorations included. With no child the offset is 0 and the item lands at the
                // start edge.
                itemSize = child != null ? OrientationHelper.createHorizontalHelper(layoutManager).getDecoratedMeasurement(child) : listSize;
            }
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, (listSize - itemSize) / 2);
        } else {
            // Other layout managers only bring the item into view, not to the middle.
            recyclerView.scrollToPosition(position);
        }
        // A jump does not pass through a scroll state, so the rows are restyled and the new item
        // announced after the jump has been laid out.
        recyclerView.post(() -> {
            applyItemAnime();
            reportCurrentItem();
        });
    }

    private void reportCurrentItem() {
        // An empty list is never reported, so its 0 from getCurrentItem is not taken for the first
        // item.
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return;
        }
        int current = getCurrentItem();
        // Only changes are announced: the list's listeners first, then the callback.
        if (current != lastReportedItem) {
            lastReportedItem = current;
            recyclerView.dispatchOnPageSelected(current);
            if (currentItemCallBack != null) {
                currentItemCallBack.onCurrentItem(current);
            }
        }
    }

    private void applyItemAnime() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null
                || (itemViewAnimeListener == null && itemViewAnimeListenerDefault == null)) {
            return;
        }
        float middle = top ? recyclerView.getHeight() / 2f : recyclerView.getWidth() / 2f;
        View center = snapHelper.findSnapView(recyclerView.getLayoutManager());
        float centerPercent = 0;
        List<View> others = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childMiddle = top ? (child.getTop() + child.getBottom()) / 2f : (child.getLeft() + child.getRight()) / 2f;
            float size = top ? child.getHeight() : child.getWidth();
            // Distance in item sizes, capped at 1; e.g. a 200px row whose centre is 100px from the
            // middle gives 0.5. An unmeasured row counts as fully away.
            float percent = size <= 0 ? 1f : Math.min(1f, Math.abs(childMiddle - middle) / size);
            if (itemViewAnimeListener != null) {
                // This listener gets every row, the middle one included.
                itemViewAnimeListener.change(child, percent);
            }
            // With no snap view, center is null, every row goes to others and the middle percent
            // stays 0.
            if (child == center) {
                centerPercent = percent;
            } else {
                others.add(child);
            }
        }
        if (itemViewAnimeListenerDefault != null) {
            itemViewAnimeListenerDefault.change(center, centerPercent, others);
        }
    }

    /**
     * Restyles one row; percent is its distance from the middle in rows, from 0 (in the middle) to
     * 1 (a row or more away).
     */
    public interface ItemViewAnimeListener {
        void change(View view, float percent);
    }

    /**
     * Restyles the middle item (null while the list is empty), given its distance from the middle
     * as percent, together with all the other items shown.
     */
    public interface DefaultsItemViewAnimeListener {
        void change(View view, float percent, List<View> other);
    }

    public interface HightAction {
        int get(int listHeight);
    }

    public interface CurrentItemCallBack {
        void onCurrentItem(int position);
    }
}
