/*
 * Drives a horizontal card banner on a BannerRecyclerView. A scroll listener adds each horizontal
 * dx to a running offset, picks the centred item from the visible range, and turns that offset
 * into a progress value that scales or fades the centred card and its two neighbours. Card and
 * page widths are measured in a post after attachToRecyclerView, so sizes used by scaling and snap
 * checks are only real after that layout pass. A nested snap helper aligns cards after a scroll,
 * except when it stops at the first or last page. mScale is static, so it is shared by every
 * instance and by the static listeners.
 */
package com.velratro.tmc.views.recyclerBanner;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.DensityUtils;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;

/**
 * 将BannerRecyclerView与卡片缩放效果绑定:
 * BannerScaleHelperX mBannerScaleHelperX = new BannerScaleHelperX();
 * mBannerScaleHelperX.attachToRecyclerView(mRecy);
 * mBannerScaleHelperX.scrollToPosition(3);
 */


public class BannerScaleHelperX {

    private int mCardWidth;//卡片的宽度，为RecyclerView宽度的一半
    /**
     * Width of one page in pixels: mCardWidth plus 24, so 564 when the gallery is 1080 wide;
     * getDestItemOffset multiplies it by an index.
     */
    private int mOnePageWidth;

    private int mCardGalleryWidth;//整个RecyclerView的宽度
    /**
     * Sum of every horizontal dx since the last scrollToPosition, which resets it to 0; it is the
     * input for the scale progress.
     */
    private int mCurrentItemOffset;//水平方向的偏移量
    private int mLastPos;
    private BannerRecyclerView mRecyclerView;
    /**
     * Index of the centred card; if set through setCurrentItemPos before attach, initWidth scrolls
     * there once sizes are known.
     */
    private int mCurrentItemPos;
    public static float mScale = 0.8f;//两边视图scale
    /**
     * Like mShowLeftCardWidth, this is in dp and goes through dp2px as the leading offset in
     * scrollToPosition.
     */
    private int mPagePadding = 15;//卡片的padding
    private int mShowLeftCardWidth = 15;//左边卡片显示的大小

    private CardLinearSnapHelper mLinearSnapHelper = new CardLinearSnapHelper();
    /**
     * When set, receives the centre view, the progress and the two neighbours instead of the
     * built-in scaleY effect.
     */
    private BannerScaleHelper.DefaultsItemViewAnimeListener itemViewAnimeListenerDefault;

    /**
     * Does nothing until attachToRecyclerView has created the listener; clearing the fling
     * listener also stops the snap helper from handling flings.
     */
    public void removeToRecyclerView(BannerRecyclerView recyclerView) {
        if (onScrollListener != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.setOnFlingListener(null);
        }
    }

    private RecyclerView.OnScrollListener onScrollListener;

    public void attachToRecyclerView(final @NonNull BannerRecyclerView mRecyclerView) {

        this.mRecyclerView = mRecyclerView;
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滚动时，若位于首项或末项则无需再对齐
                if (newState == 0)
                    mLinearSnapHelper.mNoNeedToScroll = mCurrentItemOffset == 0 || mCurrentItemOffset == getDestItemOffset(mRecyclerView.getAdapter().getItemCount() - 1);
                else mLinearSnapHelper.mNoNeedToScroll = false;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Vertical-only callbacks must not change the offset or redo the scale.
                if (dx == 0)
                    return;//因为只需要监听横向滑动
                mCurrentItemOffset += dx;/*将每次滑动的dx累加起来*/
                computeCurrentItemPos();/*计算当前的目标item（mCurrentItemPos）*/
                onScrolledChangedCallback();/*回调这个方法，之后进行scale转化*/
            }
        };

        mRecyclerView.addOnScrollListener(onScrollListener);
        // Sizes must be known before the first scale pass, so this runs before the snap helper
        // starts working.
        initWidth();/*初始化卡片的宽度*/

        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    public int getCurrentItem() {
        // The snap view is adjusted by CardLinearSnapHelper for the first and last items, so this
        // may report a neighbouring index; with no view it returns 0.
        View centerView = mLinearSnapHelper.findSnapView(mRecyclerView.getLayoutManager());
        if (centerView == null) {
            return 0;
        }
        return mRecyclerView.getLayoutManager().getPosition(centerView);
    }

    /**
     * 初始化卡片的宽度
     */
    private void initWidth() {

        // Posted so getWidth runs after layout; before that it can be 0, which falls back to 1080,
        // giving a card width of 540 and a page of 564.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mCardGalleryWidth = mRecyclerView.getWidth();
                if (mCardGalleryWidth == 0) {
                    mCardGalleryWidth = 1080;
                }
                mCardWidth = mCardGalleryWidth / 2;
                mOnePageWidth = mCardWidth + 24;

                System.out.println("mOnePageWidth " + mOnePageWidth);
                mRecyclerView.smoothScrollToPosition(mCurrentItemPos);
                onScrolledChangedCallback();
            }
        });

    }

    public void setCurrentItemPos(int mCurrentItemPos) {
        this.mCurrentItemPos = mCurrentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (mRecyclerView == null)
            return;
        if (smoothScroll) {
            // Records the index before the smooth scroll; the scroll listener then updates offset
            // and position as it moves.
            mLastPos = getCurrentItem();
            mRecyclerView.smoothScrollToPosition(position);
        } else scrollToPosition(position);
    }

    public void scrollToPosition(int position) {
        if (mRecyclerView == null)
            return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Places the item with a leading gap of dp2px(15 + 15) by default, so part of the left
        // card stays visible.
        layoutManager.scrollToPositionWithOffset(position, DensityUtils.dp2px(mPagePadding + mShowLeftCardWidth));
        // The jump is not reported through onScrolled, so offset and positions are reset by hand
        // here.
        mCurrentItemOffset = 0;
        mLastPos = position;
        mCurrentItemPos = position;
        mRecyclerView.dispatchOnPageSelected(position);
        // Posted so findViewByPosition in the callback sees views laid out at the new position.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run () {
                onScrolledChangedCallback ();
            }
        });
    }

    private int getDestItemOffset(int destPos) {
        //mOnePageWidth 是每一页（卡片加间距）的宽度
        return mOnePageWidth * destPos;
    }

    /**
     * With three visible items the middle one wins, e.g. 4..6 gives 5; with two items starting at
     * 0 it gives 0; otherwise the last visible, e.g. 3..4 gives 4.
     */
    private void computeCurrentItemPos() {
        int pos = 0;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            int lastPos = lm.findLastVisibleItemPosition();
            int firstPos = lm.findFirstVisibleItemPosition();
            pos = lastPos;
            if (lastPos != firstPos) {
                /*可见三项时取中间那一项*/
                if (lastPos - firstPos == 2) pos = firstPos + 1;
                    /*位于开头时取第一项*/
                else if (firstPos == 0) pos = 0;
            }
        }
        if (mCurrentItemPos != pos) {
            mCurrentItemPos = pos;
        }
    }


    /*这个方法将RecyclerView的滚动位移数据 当做动画的进度进行回调*/
    private void onScrolledChangedCallback() {
        // Measures the offset from half a card before the current item: offset 600, position 1 and
        // card width 540 give 600 - 270 = 330.
        int off = (int) (mCurrentItemOffset - (mCurrentItemPos - 0.5) * (mOnePageWidth - 24));
        // Progress as a fraction of a page: 330 / 564 ≈ 0.585. The floor of 0.0001 keeps it above
        // zero, and it is not capped at 1.
        float degree = (float) (Math.max(Math.abs(off) * 1.0 / mOnePageWidth, 0.0001));

        System.out.println("  offf " + off + " perc" + degree);

        //左边卡片的位置
        View leftView = null;
        // The first and last items have no left or right neighbour, so those stay null.
        if (mCurrentItemPos > 0) {
            leftView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 1);
        }
        //中间卡片的位置
        View centerView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos);
        //右边卡片的位置
        View rightView = null;
        if (mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 1) {
            rightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 1);
        }

        System.out.println(" xxxxxx " + "  curr " + mCurrentItemPos + " y" + (mScale * mScale - 1) * (degree) + " other " + ((1 - mScale * mScale) * (degree) + mScale * mScale));

        System.out.println("null ?" + (leftView == null) + (rightView == null));

        if (itemViewAnimeListenerDefault != null) {
            final View finalLeftView = leftView;
            final View finalRightView = rightView;
            // The list always holds two entries, left then right, and either may be null.
            itemViewAnimeListenerDefault.change(centerView, degree, new ArrayList<View>() {{
                add(finalLeftView);
                add(finalRightView);
            }});
        } else {

            //左边的卡片
            if (leftView != null) {
                View imageView = leftView.findViewById(R.id.carTypeIMG);
                if (imageView != null) {
                    imageView.setScaleY((1 - mScale) * degree + mScale);
                }
            }
            //中间的卡片
            if (centerView != null) {
                View imageView = centerView.findViewById(R.id.carTypeIMG);
                if (imageView != null) {
                    // At progress 0 the centre is full size and at 1 it shrinks to mScale; with
                    // mScale 0.8 and progress 0.5 both centre and sides reach 0.9.
                    imageView.setScaleY((mScale - 1) * degree + 1);
                }
            }
            //右边的卡片
            if (rightView != null) {
                View imageView = rightView.findViewById(R.id.carTypeIMG);
                if (imageView != null) {
                    imageView.setScaleY((1 - mScale) * degree + mScale);
                }
            }
        }
    }

    /**
     * Writes the static field, so it changes the scale for every instance and for
     * DefaultItemViewAnimeListener.
     */
    public void setScale(float mScale) {
        BannerScaleHelperX.mScale = mScale;
    }

    public void setPagePadding(int mPagePadding) {
        this.mPagePadding = mPagePadding;
    }

    public void setShowLeftCardWidth(int mShowLeftCardWidth) {
        this.mShowLeftCardWidth = mShowLeftCardWidth;
    }

    public void setItemViewAnimeListenerDefault(BannerScaleHelper.DefaultsItemViewAnimeListener listenerDefault) {
        itemViewAnimeListenerDefault = listenerDefault;
    }

    public static class CardLinearSnapHelper extends LinearSnapHelper {
        public boolean mNoNeedToScroll = false;
        /**
         * Reused as the result; zeroing it stops the snap scroll when mNoNeedToScroll is set.
         */
        public int[] finalSnapDistance = {0, 0};
        public RecyclerView rv;

        @Override
        public void attachToRecyclerView(@Nullable RecyclerView rv) throws IllegalStateException {
            // Kept so findSnapView can read the adapter's item count.
            this.rv = rv;
            super.attachToRecyclerView(rv);
        }

        /**
         * 首项或末项处于中间时，改用相邻的子view作为对齐目标
         */
        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            View view = super.findSnapView(layoutManager);
            if (view != null) {
                int pos = layoutManager.getPosition(view);
                if (pos == 0) {//if center view is first one, use second view as snap completely.
                    // Uses child index 1 of the layout, not adapter position 1.
                    view = layoutManager.getChildAt(1);
                }
                if (pos == rv.getAdapter().getItemCount() - 1) {//if center view is last one, use first child view as snap.
                    view = layoutManager.getChildAt(0);
                }
            }
            return view;
        }

        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            //mNoNeedToScroll代表无需挪动，其计算在onScrollStateChanged中。
            if (mNoNeedToScroll) {
                finalSnapDistance[0] = 0;
                finalSnapDistance[1] = 0;
            } else {
                // Falls back to LinearSnapHelper's distance, which centres the target view.
                finalSnapDistance = super.calculateDistanceToFinalSnap(layoutManager, targetView);
            }
            return finalSnapDistance;
        }
    }

    static {
        DefaultItemViewAnimeListener = (view, percent, other) -> {
            float degree = percent;

            // Centre scale falls from 1 at progress 0 to mScale at progress 1.
            float centerR = ((mScale - 1) * (degree) + 1);

            if (view != null) {
                // Alpha falls from 1 toward mScale squared, 0.64 for the default 0.8.
                view.setAlpha(((mScale * mScale - 1) * (degree) + 1));
                view.setTranslationX(((mScale * mScale - 1) * (degree) + 1));
                View imageView = view.findViewById(R.id.carTypeIMG);
                if (imageView != null) {
                    imageView.setScaleY(centerR);
                    imageView.setScaleX(centerR);
                }
            }

            float otherF = ((1 - mScale) * (degree) + mScale);

            System.out.println("otherF " + otherF);

            {
                // With the two-element list from onScrolledChangedCallback, idxLeft is 0 and the
                // right view is at index 1.
                int idxLeft = other.size() / 2 - 1;
                View left = other.get(idxLeft);
                if (other.size() > 1) {
                    View right = other.get(idxLeft + 1);
                    if (right != null) {
                        // Neighbours shift toward the centre by otherF * 150 pixels, e.g. 135 at
                        // otherF 0.9.
                        right.setTranslationX(-otherF * 150);
                    }
                }
                if (left != null) {
                    left.setTranslationX(otherF * 150);
                }
            }

            NiceUtil.forEach(other, otherView -> AnyRun.ins(otherView).whenNotNull(nonNullView -> {
                View imageView = nonNullView.findViewById(R.id.carTypeIMG);

                // Neighbour alpha rises from mScale squared at progress 0 to 1 at progress 1, the
                // reverse of the centre card.
                nonNullView.setAlpha(((1 - mScale * mScale) * (degree) + mScale * mScale));


                if (imageView != null) {
                    imageView.setScaleY(otherF);
                    imageView.setScaleX(otherF);
                }
            }));
        };
        // Does nothing, so setting it as the listener turns off all per-scroll view changes.
        VPAnimeListener = (view, percent, other) -> {
        };
    }
    public static BannerScaleHelper.DefaultsItemViewAnimeListener DefaultItemViewAnimeListener;
    public static BannerScaleHelper.DefaultsItemViewAnimeListener VPAnimeListener;
}
