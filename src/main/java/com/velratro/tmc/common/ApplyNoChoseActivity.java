/*
 * Fetches the matching applications page by page, using the intent's filters plus the stored
 * user's id and company id. A ListView shows them, with each row carrying the number on its first
 * line and the reason on its second. Pull-down reloads page 1 and reaching the end asks for the
 * next page; both go through request, whose reply either replaces or extends the list. Tapping a
 * row ends the screen with that application.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.bean.ApplyNoBean;
import com.velratro.tmc.common.bean.RequestApplyNoListBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the trip application number of a booking among the applications that cover the
 * travellers ("passIds") and the dates ("fromdate" to "backdate"). The pick goes back with result
 * code 41 in "no" and "reason".
 */
public class ApplyNoChoseActivity extends MvpActivity implements OnRefreshListener, OnLoadMoreListener {

    ListView lv;
    EmptyView emptyView;
    SmartRefreshLayout refreshLayout;

    private static final int PAGE_SIZE = 15;

    private String fromdate;
    private String backdate;
    private String passIds;
    private String from;
    /**
     * The page to ask for next; onLoadMore raises it before the request and a failed load-more
     * lowers it again, so a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Tells the reply handler whether to append to the list (load-more) or replace it (first load
     * or refresh).
     */
    private boolean mIsLoadMore = false;
    private boolean mIsFirst = false;
    /**
     * Kept in step with rows: rows holds each item's number for the adapter, and getView reads the
     * reason from list at the same position. Both must therefore be filled and cleared together.
     */
    private List<ApplyNoBean.ListBean> list = new ArrayList<>();
    private List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_no_chose;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        fromdate = getIntent().getStringExtra("fromdate");
        backdate = getIntent().getStringExtra("backdate");
        passIds = getIntent().getStringExtra("passIds");
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initView() {
        super.initView();
        // simple_list_item_2 has two text lines; the ArrayAdapter fills text1 from rows and this
        // override fills text2.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, android.R.id.text1, rows) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((android.widget.TextView) view.findViewById(android.R.id.text2)).setText(list.get(position).getReason());
                return view;
            }
        };
        lv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void getData() {
        request();
    }

    private void request() {
        UserBean user = SpUtil.getObject(context, UserBean.class);
        RequestApplyNoListBean bean = new RequestApplyNoListBean();
        bean.setUserid(String.valueOf(user.getId()));
        bean.setCid(String.valueOf(user.getCompanyid()));
        bean.setFromdate(fromdate);
        bean.setBackdate(backdate);
        bean.setPassIds(passIds);
        bean.setFrom(from);
        bean.setPageNum(String.valueOf(pageNum));
        bean.setPageSize(String.valueOf(PAGE_SIZE));
        RetrofitUtil.getApplyNoList(context, AppUtils.getJson(bean), ApplyNoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean res, int code, String msg, Object obj) {
                if (code == 200) {
                    // The data text "null" is read as no result, which gives an empty page with no
                    // next page.
                    ApplyNoBean applyNoBean = "null".equals(res.getData()) ? null : (ApplyNoBean) obj;
                    List<ApplyNoBean.ListBean> page = applyNoBean == null || applyNoBean.getList() == null
                            ? new ArrayList<ApplyNoBean.ListBean>() : applyNoBean.getList();
                    boolean hasNext = applyNoBean != null && applyNoBean.isHasNextPage();
                    // On refresh the old rows are cleared only once the reply is in, so they stay
                    // on screen while loading. The no-more-data flag follows hasNextPage either
                    // way.
                    if (mIsLoadMore) {
                        refreshLayout.finishLoadMore(200, true, !hasNext);
                    } else {
                        refreshLayout.finishRefresh(200, true);
                        refreshLayout.setNoMoreData(!hasNext);
                        list.clear();
                        rows.clear();
                    }
                    list.addAll(page);
                    for (ApplyNoBean.ListBean item : page) {
                        rows.add(item.getNo());
                    }
                    adapter.notifyDataSetChanged();
                    // A refresh that returns an empty page clears both lists and shows the empty
                    // view. An empty load-more page leaves the rows and only ends loading with no
                    // more data.
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                    // Undoes the raise done by onLoadMore so the failed page is asked for again
                    // next time.
                    if (mIsLoadMore) pageNum--;
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                if (mIsLoadMore) pageNum--;
                return true;
            }
        });
    }

    /**
     * position indexes list directly; no header is added to this ListView, so list and row
     * positions match.
     */
    void onItemClick(int position) {
        ApplyNoBean.ListBean bean = list.get(position);
        Intent data = new Intent();
        data.putExtra("no", bean.getNo());
        data.putExtra("reason", bean.getReason());
        setResult(41, data);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mIsLoadMore = false;
        // Both refresh and load-more set mIsFirst, which is only passed to MUtils.setErrorState on
        // failure; the first load from getData leaves it false.
        mIsFirst = true;
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        mIsLoadMore = true;
        mIsFirst = true;
        request();
    }
}
