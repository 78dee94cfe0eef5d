/*
 * Shows a paged, searchable list of cost centers for the user's company and returns the tapped
 * entry to the screen that started it. initDatas creates the row list and adapter, initViews binds
 * them to the list view, and getList posts the company id, keyword and page number. A refresh
 * replaces the rows and a load-more appends to them, then the adapter is notified. A tap returns
 * the entry's name and code together with the costPosition this screen was started with.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.CostCenterBean;
import com.velratro.tmc.common.adapter.CostCenterAdapter;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CostCenterActivity extends BaseProjectCostCenterActivity implements AdapterView.OnItemClickListener {

    private CostCenterBean cb;
    private CostCenterAdapter adapter;
    private List<CostCenterBean.ListBean> list;

    private String tag = CostCenterActivity.class.getSimpleName();
    private int costPosition;

    @Override
    protected void initDatas() {
        // A missing extra gives 0. The value is never used here except to be echoed back in the
        // result.
        costPosition = getIntent().getIntExtra("costPosition", 0);
        // This list is filled only by getList and read by position in onItemClick.
        list = new ArrayList<>();
        adapter = new CostCenterAdapter(this, list, R.layout.item_project_costcenter_select);
    }

    @Override
    protected void initViews() {
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    protected void getList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String json;
        // The company id comes from the UserBean saved in SpUtil. The keyword and pageNum fields
        // are not set in this class.
        map.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        map.put("keyword", keyword);
        map.put("pagenum", pageNum + "");
        json = AppUtils.getJson(map);

        RetrofitUtil.getCostCenter(this, json, CostCenterBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int resultCode, String resultMessage, Object data) {
                if (resultCode == 200) {
                    cb = (CostCenterBean) data;
                    if (cb != null && cb.getList().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // On load-more the footer is closed and marked finished when hasNextPage
                        // is false. On refresh the old rows are cleared before adding, so a
                        // refresh returning 10 rows with hasNextPage true leaves exactly 10 rows
                        // and keeps load-more open.
                        if (mIsLoadMore)
                            refreshLayout.finishLoadMore(200, true, !cb.isHasNextPage());
                        else {
                            refreshLayout.finishRefresh(200, true);
                            refreshLayout.setNoMoreData(!cb.isHasNextPage());
                            list.clear();
                        }
                        list.addAll(cb.getList());
                        adapter.notifyDataSetChanged();
                        LogFactory.d(bean.getData());
                    } else {
                        // A null or empty page ends load-more with no more data and keeps the rows
                        // already shown. On refresh it empties the list instead. The empty view is
                        // made visible in both cases.
                        if (mIsLoadMore)
                            refreshLayout.finishLoadMore(200, true, true);
                        else {
                            refreshLayout.finishRefresh(200, true);
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTvDesc("暂无成本中心");
                    }
                } else {
                    // A non-200 code and a failed request both go through the same MUtils error
                    // handling.
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                return true;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes list directly, so it matches only while the list view has no header
        // views.
        intent.putExtra("name", list.get(position).getName());
        intent.putExtra("id", list.get(position).getCode());
        intent.putExtra("costPosition", costPosition);
        // The result uses code 20 and carries the cost center's code under the key "id".
        setResult(20, intent);
        finish();
    }
}
