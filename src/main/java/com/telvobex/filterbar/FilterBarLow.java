/*
 * A dropdown filter bar made of a row of equal-width titles, one per item in datas, plus a content
 * area that opens below them with a mask behind it. ready must be called before
 * notifyDataSetChanged, and each item's class must be registered before its title is clicked.
 * Clicking a title runs selectMenu, which binds a deep copy of the item into a fresh content view
 * and applies showSet; hideContent applies hideSet. When the content binder submits an edited
 * copy, that copy replaces the original in datas and the whole list is passed to the select
 * callback.
 */
package com.telvobex.filterbar;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.iolll.telvobex.ifunction.IFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 类的说明： 四个基本组件组成
 * 1、标题区域，直接作为点击弹出区域
 * 2、标题的内容区域，根据不同 title 渲染出不同的，且与标题对应
 * 3、内容区域
 * 4、背景区域
 */

public class FilterBarLow extends ConstraintLayout {

    private static final String TAG = "FilterBar";

    private Context context;

    /*过滤栏的总布局*/
    private ConstraintLayout filterBarLayout;

    /*过滤栏 标题区域的容器布局*/
    private LinearLayout filterTitleBar;

    /*过滤里 内容区域的容器布局*/
    private LinearLayout filterContent;

    /**
     * Both sets are cloned from the inflated layout in init and differ only in where
     * filter_content_layout is constrained.
     */
    private ConstraintSet showSet;
    private ConstraintSet hideSet;

    /**背景幕*/
    private View maskView;

    /**
     * True while the content area is expanded; selectMenu uses it to choose between opening and
     * closing.
     */
    private boolean isShowContent = false;

    /*背景幕的颜色*/
    private int maskBGColor;
    /*背景的颜色*/
    private int filterBarBGColor;
    /*内容区域的最大高度*/
    private int maxHeight;

    private LayoutInflater layoutInflater;

    /**
     * Keyed by exact runtime class, so a subclass of a registered class has no binder of its own.
     */
    private Map<Class, FilterBarViewBinder> map = new HashMap<>();
    /**
     * Maps each item object in datas to its title view holder, so a single title can be rebound
     * without rebuilding the row.
     */
    private Map<Object, FilterBar.ViewHolder> titleViewHolderMap = new LinkedHashMap<>();
    private Map<Object, FilterBar.ViewHolder> contentViewHolderMap = new LinkedHashMap<>();

    private ArrayList<FilterBarItem> datas = new ArrayList<>();
    //当某个标题 需要展开的时候，就将这个标题 赋值给这个对象 保存起来，在点击背景幕的时候会根据这对象 把这个标题折叠起来
    private FilterBarItem old;
    /**
     * One params object is shared by every title view, filling its wrapper.
     */
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    //  已经调用过 ready，否则进行各种 提示
    private boolean isReady = false;

    public FilterBarLow(Context context) {
        super(context);
        init(context, null);
    }

    public FilterBarLow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FilterBarLow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * @param titleViewBinder 标题的视图解析器，位于标题区域，点击打开内容区域
     * @param  deepCopyCallBack ，深拷贝回调，内容区域使用标题数据的拷贝
     * @param  selectCallBack ，提供一个选中之后的回调
     */
    public void ready(FilterBarViewBinder titleViewBinder, FilterBar.DeepCopyCallBack deepCopyCallBack, IFunction.Run<ArrayList<FilterBarItem>> selectCallBack) {
        if (titleViewBinder == null) {
            Objects.requireNonNull(deepCopyCallBack,"ready 方法 参数不能为null");
        }

        this.setTitleViewBinder(titleViewBinder);
        this.setDeepCopyCallBack(deepCopyCallBack);
        this.setSelectCallBack(selectCallBack);
        isReady = true;
    }

    /**
     * Inflates the bar layout into this view and builds the two constraint sets. showSet stretches
     * the content layout from the bottom of the title bar to the parent bottom. hideSet only
     * aligns its bottom with the title bar's bottom, which collapses it behind the titles. A click
     * on the mask closes the content with no follow-up action.
     */
    public void init(Context context, AttributeSet attrs) {
        this.layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.iolll_filter_bar_layout, this);

        filterTitleBar = findViewById(R.id.filter_title_bar);
        filterContent = findViewById(R.id.filter_content);
        filterBarLayout = findViewById(R.id.filter_bar_layout);
        maskView = findViewById(R.id.mask_view);

        this.context = context;

        showSet = new ConstraintSet();
        hideSet = new ConstraintSet();

        showSet.clone(filterBarLayout);
        showSet.clear(R.id.filter_content_layout);
        showSet.connect(R.id.filter_content_layout, ConstraintSet.TOP, R.id.filter_title_bar, ConstraintSet.BOTTOM);
        showSet.connect(R.id.filter_content_layout, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        showSet.connect(R.id.filter_content_layout, ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
        showSet.connect(R.id.filter_content_layout, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);

        hideSet.clone(filterBarLayout);
        hideSet.clear(R.id.filter_content_layout);
        hideSet.connect(R.id.filter_content_layout, ConstraintSet.BOTTOM, R.id.filter_title_bar, ConstraintSet.BOTTOM);
        hideSet.connect(R.id.filter_content_layout, ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
        hideSet.connect(R.id.filter_content_layout, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);

        maskView.setOnClickListener(v -> hideContent(null));
    }


    /**
     * 注册某类数据对应的内容区域视图解析器
     * @param clazz 数据的真实class引用
     * @param filterBarViewBinder 内容区域的视图解析器
     * @param <T> 数据类型
     */
    public <T extends FilterBarItem> void register(Class<? extends T> clazz, FilterBarViewBinder<T, ?> filterBarViewBinder) {
        // A later registration for the same class replaces the earlier binder.
        map.put(clazz, filterBarViewBinder);
    }


    /**
     * The new item gets no title until notifyDataSetChanged rebuilds the row.
     */
    public void addData(FilterBarItem item) {

        datas.add(item);
    }

    /**
     * Rebuilds every title from datas. Each title sits in a LinearLayout with width 0 and weight
     * 1, so n items split the bar width into n equal parts.
     */
    public void notifyDataSetChanged() {
        if (!isReady) {
            throw new RuntimeException("你需要先调用ready 方法 才能使用！！！");
        }

        if (filterTitleBar != null) {
            //删除所有内容
            filterTitleBar.removeAllViews();

            for (int i = 0; i < datas.size(); i++) {
                FilterBarItem data = datas.get(i);
                if (titleViewBinder == null) {
                    throw new RuntimeException("你必须先调用  setTitleViewBinder 函数 设置title区域的视图解析器");
                }
                FilterBarViewBinder binder = titleViewBinder;

                if (binder != null) {

                    LinearLayout item = new LinearLayout(context);
                    FilterBar.ViewHolder viewHolder = binder.onCreateViewHolder(layoutInflater);
                    titleViewHolderMap.put(data, viewHolder);
                    viewHolder.getView().setLayoutParams(layoutParams);

                    // A freshly created LinearLayout has no params yet, so new weighted params are
                    // created.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                    if (params == null) {
                        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    params.weight = 1.0f;
                    item.setLayoutParams(params);

                    item.addView(viewHolder.getView());
                    // Because all titles share one binder, binder.t holds the last item once the
                    // loop ends.
                    binder.t = data;

                    final int index = i;
                    // The index is captured instead of the item, so a click reads whichever item
                    // sits at that position at click time, including one replaced by a submit.
                    item.setOnClickListener(view -> selectMenu(datas.get(index)));



                    binder.onBindViewHolder(viewHolder, binder.t);

                    filterTitleBar.addView(item);
                }
            }
        }
    }

    /***
     * 根据点击情况，打开或者关闭内容区域
     */
    public void selectMenu(FilterBarItem now) {

        /*
         * 如果这个filterItem已经打开了，用户再点击的时候，
         * 已经打开了在点就是关闭，已经关闭了在点就是打开
         * */

        FilterBarViewBinder binder = map.get(now.getClass());
        if (binder == null) {
            throw new RuntimeException("你必须先注册" + now.getClass().getSimpleName() + "才能使用");
        } else {
            if (isShowContent()) {
                // Items are compared by identity. If A is open and B is clicked, hideContent
                // collapses A and then its callback calls selectMenu(B), which now finds the
                // content closed and opens B.
                if (now == old) {
                    //这个和上一次点击的一样，直接关闭就好
                    hideContent(null);
                } else {
                    //先关闭，调用回调继续打开
                    hideContent(() -> selectMenu(now));
                }
            } else {
                //先赋值
                old = now;
                old.setShow(true);
                //只更新当前这个标题的视图
                titleViewBinder.onBindViewHolder(titleViewHolderMap.get(old), old);

                filterContent.removeAllViews();

                //每次打开的时候重新创建内容区域的视图
                FilterBar.ViewHolder viewHolder = binder.onCreateViewHolder(layoutInflater);
                contentViewHolderMap.put(now, viewHolder);
                //内容区域使用深度拷贝的数据，避免修改内容区域时标题数据同时被更改
                binder.t = (FilterBarItem) deepCopyCallBack.deepCopyDone(now);

                binder.vh = viewHolder;

                binder.onBindViewHolder(binder.vh, binder.t);

                // Finds the open item's position, swaps the submitted copy into datas at that
                // position, rebinds the same title holder to it and moves the holder's map key to
                // the new object. The open item is also reset to the new object, and the full list
                // is then sent on to submitCallBack. If the item is not found, only an error is
                // logged.
                binder.submitCallBack = new IFunction.Run() {

                    @Override
                    public void run(Object o) {
                        int index = datas.indexOf(old);
                        if (-1 == index) {
                            Log.e(TAG, "run: 没有找到合适的");
                        } else {
                            FilterBar.ViewHolder holder = titleViewHolderMap.get(datas.get(index));
                            //提交后先删除
                            titleViewHolderMap.remove(datas.get(index));
                            //集合 重新设置
                            datas.set(index, (FilterBarItem) o);
                            titleViewBinder.onBindViewHolder(holder, old = datas.get(index));
                            //提交后在添加
                            titleViewHolderMap.put(datas.get(index), holder);
                            //给 上下文 发送整个 datas
                            submitCallBack.run(datas);

                        }
                    }
                };
                filterContent.addView(viewHolder.getView());
                //展开内容区域
                showContent();
            }
        }

    }

    /***
     * 展示 一下内容区域
     */
    private void showContent() {
        //放开背景幕
        
        showSet.applyTo(filterBarLayout);
        // Setting the flag together with the layout keeps selectMenu's toggle in step with what is
        // on screen.
        isShowContent = true;
        maskView.setVisibility(View.VISIBLE);
    }

    /***
     * 折叠 一下内容区域
     */
    private void hideContent(final IFunction.NullRun callback) {
        //隐藏背景幕
        hideSet.applyTo(filterBarLayout);
        isShowContent = false;
        maskView.setVisibility(View.INVISIBLE);
        //设置状态为false
        old.setShow(false);
        titleViewBinder.onBindViewHolder(titleViewHolderMap.get(old), old);

        if (callback != null) {
            callback.run();
        }
    }



    public boolean isShowContent() {
        return isShowContent;
    }

    /**
     * This changes only the flag; the layout and mask stay as they are.
     */
    public void setShowContent(boolean showContent) {
        isShowContent = showContent;
    }

    public int getMaskBGColor() {
        return maskBGColor;
    }

    public void setMaskBGColor(int maskBGColor) {
        this.maskBGColor = maskBGColor;
    }

    public int getFilterBarBGColor() {
        return filterBarBGColor;
    }

    public void setFilterBarBGColor(int filterBarBGColor) {
        this.filterBarBGColor = filterBarBGColor;
    }

    @Override
    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }


    public void setDeepCopyCallBack(FilterBar.DeepCopyCallBack deepCopyCallBack) {
        this.deepCopyCallBack = deepCopyCallBack;
    }

    public Map<Class, FilterBarViewBinder> getMap() {
        return map;
    }

    public void setMap(Map<Class, FilterBarViewBinder> map) {
        this.map = map;
    }

    public ArrayList<FilterBarItem> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference; the titles change only after notifyDataSetChanged.
     */
    public void setDatas(ArrayList<FilterBarItem> datas) {
        this.datas = datas;
    }


    /**
     * A single binder renders every title, and notifyDataSetChanged throws if it is null.
     */
    private FilterBarViewBinder titleViewBinder;

    public void setTitleViewBinder(FilterBarViewBinder titleViewBinder) {
        this.titleViewBinder = titleViewBinder;
    }

    public FilterBarViewBinder getTitleViewBinder() {
        return titleViewBinder;
    }

    /**
     * Receives the full datas list after each submit from a content binder.
     */
    private IFunction.Run<ArrayList<FilterBarItem>> submitCallBack;

    public void setSelectCallBack(IFunction.Run<ArrayList<FilterBarItem>> submitCallBack) {
        this.submitCallBack = submitCallBack;
    }

    private FilterBar.DeepCopyCallBack deepCopyCallBack;

}
