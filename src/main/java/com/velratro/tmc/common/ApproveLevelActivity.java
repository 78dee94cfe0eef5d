/*
 * Shows a paged list of approval levels for the signed-in user's company, lets the user check
 * some, and returns the checked rows to the caller with result code 59. getRequestDatas fetches
 * each page through RetrofitUtil, either for the first load, a pull-to-refresh that restarts at
 * page 1, or a load-more that appends the next page. chooseList carries the checked beans across
 * reloads, and after each page arrives the marks are restored from it and from the caller's preset
 * ids. The confirm button, or checking a first row whose id is not 0, gathers the checked rows of
 * groupList into the result extras.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.adapter.ApproveLevelEmpAdapter;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.EmptyView;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通用  审批级别
 */
public class ApproveLevelActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout ListRefresh;
    /**
     * Rows shown by the adapter, which is built over this same list object, so it is cleared and
     * refilled in place and then followed by notifyDataSetChanged.
     */
    private List<ApproveLevelEmpBean.ListBean> groupList;
    private ApproveLevelEmpAdapter adapter;
    private LinearLayout sumit;
    /**
     * 1-based page number sent to the server. Load-more raises it before the request and lowers it
     * again if that request fails.
     */
    private int pagenum = 1;
    private int pagesize = 15;
    /**
     * True while the pending request is a load-more, which makes the response append rows instead
     * of replacing them.
     */
    private boolean mIsLoadMore = false;
    /**
     * Passed to MUtils.setErrorState. It is false only for the request made by getData, since
     * refresh and load-more both set it true.
     */
    private boolean mIsFirst = false;
    private ExpandableListView expandableListView;
    /**
     * Beans the user has checked, kept across reloads so their marks can be put back on newly
     * loaded rows.
     */
    private List<ApproveLevelEmpBean.ListBean> chooseList;
    private EmptyView emptyView;
    private List<ApproveLevelEmpBean.ListBean> approveLists;
    private String approveids;
    private String[] approveIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_level;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // approveIds is an optional comma-separated id list. Rows with these ids are pre-checked
        // the first time they load.
        approveLists = (List<ApproveLevelEmpBean.ListBean>) intent.getSerializableExtra("approveLists");
        approveids = intent.getStringExtra("approveIds");
        if (!TextUtils.isEmpty(approveids)) {
            approveIds = approveids.split(",");
        }
    }

    @Override
    protected void initView() {
        ListRefresh = (SmartRefreshLayout) findViewById(R.id.approve_level_list_refresh);
        expandableListView = (ExpandableListView) findViewById(R.id.approve_level_expandable_listview);
        sumit = (LinearLayout) findViewById(R.id.approve_level_sure);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        sumit.setOnClickListener(this);
        ListRefresh.setOnRefreshListener(this);
        ListRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void setViews() {
        groupList = new ArrayList<>();
        chooseList = new ArrayList<>();
        adapter = new ApproveLevelEmpAdapter(context, groupList);
        expandableListView.setAdapter(adapter);
        // Must run after chooseList is created above, because it adds the caller's beans to it.
        initChoosedList();
    }


    /**
     * Marks each bean passed in by the caller as checked and seeds chooseList with it. With a null
     * or empty list nothing is preset.
     */
    private void initChoosedList() {
        if (approveLists == null || approveLists.size() <= 0) return;
        for (ApproveLevelEmpBean.ListBean listBean : approveLists) {
            listBean.setChecked(true);
            chooseList.add(listBean);
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnCheckedClickListener(new ApproveLevelEmpAdapter.OnCheckedClickListener() {
            @Override
            public void checkedClick(int position) {
                ApproveLevelEmpBean.ListBean bean = groupList.get(position);
                // A checked row is only unchecked here and is then removed from chooseList below.
                if (bean.isChecked()) {
                    bean.setChecked(false);
                } else {
                    // Checking a row with id 0 makes it the only choice. Every row is unchecked
                    // and chooseList is emptied before this row is checked and added below.
                    if (bean.getId() == 0) {
                        for (ApproveLevelEmpBean.ListBean listBean : groupList) {
                            listBean.setChecked(false);
                        }
                        chooseList.clear();
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(true);
                        // Checking the first row when its id is not 0 unchecks all other rows and
                        // finishes at once. The return skips the chooseList update below.
                        if (bean == groupList.get(0)&&groupList.get(0).isChecked()) {
                            NiceUtil.forEach(groupList, bean1 -> bean1.setChecked(false));
                            groupList.get(0).setChecked(true);
                            selectedName = "";
                            selectedId = "";
                            // Every other row was just unchecked, so the result holds only the
                            // first row.
                            List<ApproveLevelEmpBean.ListBean> selectedList = new ArrayList();
                            if (groupList != null) {
                                for (ApproveLevelEmpBean.ListBean listBean : groupList) {
                                    if (listBean.isChecked()) {
                                        selectedName += listBean.getName() + ",";
                                        selectedId += listBean.getId() + ",";
                                        selectedList.add(listBean);
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(selectedId)) {
                                // Only the name loses its trailing comma. A first row with id 5
                                // and name A returns approveId "5," and approveName "A".
                                selectedName = selectedName.substring(0, selectedName.length() - 1);
                                Intent intent = new Intent();
                                intent.putExtra("approveId", selectedId);
                                intent.putExtra("approveName", selectedName);
                                intent.putExtra("selectedList", (Serializable) selectedList);
                                setResult(59, intent);
                                finish();
                            }
                            return;
                        }
                    }
                }
                if (bean.isChecked()) { //刷新列表后将选中的添加进去
                    chooseList.add(bean);
                } else {  //刷新列表后将没选中的删除
                    chooseList.remove(bean);
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void getData() {
        getRequestDatas();
    }

    private void getRequestDatas() {
        HashMap<String, String> map = new HashMap<>();
        // cid is the company id of the UserBean stored through SpUtil.
        UserBean bean = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(bean.getCompanyid()));
        map.put("pagenum", String.valueOf(pagenum));
        map.put("pagesize", String.valueOf(pagesize));
        // The body is the map as JSON. For example, the first load sends cid, pagenum "1" and
        // pagesize "15".
        RetrofitUtil.getEmpApproveLevel(context, AppUtils.getJson(map), ApproveLevelEmpBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, int code, String msg, Object o) {
                if (code == 200) {
                    ApproveLevelEmpBean level = (ApproveLevelEmpBean) o;
                    if (level != null) {
                        if (mIsLoadMore) {
                            // Load-more finishes after 200 ms. When the server reports no next
                            // page, it is marked as having no more data, so no further pages are
                            // requested.
                            ListRefresh.finishLoadMore(200, true, !level.isHasNextPage());
                        } else {
                            ListRefresh.finishRefresh(200, true);
                            ListRefresh.setNoMoreData(!level.isHasNextPage());
                            // Old rows are cleared only for a first load or a refresh, before the
                            // new page is added.
                            groupList.clear();
                        }
                        groupList.addAll(level.getList());
                        // The checked marks are restored from chooseList first, then from any
                        // preset ids still unused.
                        setSelectedStatus(groupList);
                        if (!TextUtils.isEmpty(approveids)) {
                            setCheckedByIds(groupList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, ListRefresh);
                    // A failed load-more lowers pagenum again. With page 2 shown, a failed request
                    // for page 3 leaves pagenum at 2, so the next pull asks for page 3 again.
                    if (mIsLoadMore) pagenum--;
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, ListRefresh);
                if (mIsLoadMore) pagenum--;
                return true;
            }
        });
    }

    /**
     * Checks each loaded row that equals a bean in chooseList, using ListBean.equals. It only sets
     * marks and never clears them.
     */
    private void setSelectedStatus(List<ApproveLevelEmpBean.ListBean> groupList) {
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < chooseList.size(); j++) {
                if (groupList.get(i).equals(chooseList.get(j))) {
                    groupList.get(i).setChecked(true);
                }
            }
        }
    }

    /**
     * Compares each row id as a string with every preset id, so row id 12 matches "12". Ids
     * already used are null and never match again.
     */
    private void setCheckedByIds(List<ApproveLevelEmpBean.ListBean> groupList) {
        for (int i = 0; i < approveIds.length; i++) {
            for (int j = 0; j < groupList.size(); j++) {
                if (String.valueOf(groupList.get(j).getId()).equals(approveIds[i])) {
                    groupList.get(j).setChecked(true);
                    // Each preset id is applied only once, so a later reload keeps the user's
                    // choice and chooseList does not hold the same bean twice.
                    chooseList.add(groupList.get(j));
                    approveIds[i] = null;
                }
            }
        }

    }

    /**
     * Shared by both confirm paths. Each path resets them to empty before collecting the checked
     * rows.
     */
    private String selectedName = "";
    private String selectedId = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.approve_level_sure: {
                // Collects every checked row of groupList in list order into comma-joined names
                // and ids plus a list of the beans.
                selectedName = "";
                selectedId = "";
                List<ApproveLevelEmpBean.ListBean> selectedList = new ArrayList();
                if (groupList != null) {
                    for (ApproveLevelEmpBean.ListBean listBean : groupList) {
                        if (listBean.isChecked()) {
                            selectedName += listBean.getName() + ",";
                            selectedId += listBean.getId() + ",";
                            selectedList.add(listBean);
                        }
                    }
                }
                // With no row checked, no result is set and the screen stays open.
                if (!TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(selectedId)) {
                    selectedName = selectedName.substring(0, selectedName.length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("approveId", selectedId);
                    intent.putExtra("approveName", selectedName);
                    intent.putExtra("selectedList", (Serializable) selectedList);
                    // The caller gets code 59 with approveId, approveName and selectedList.
                    // selectedList holds the same bean objects as groupList.
                    setResult(59, intent);
                    finish();
                }
                break;
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at page 1, and the response then replaces the rows. The checked
        // marks come back from chooseList.
        pagenum = 1;
        mIsLoadMore = false;
        mIsFirst = true;
        getRequestDatas();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pagenum is raised before the request, and both failure paths lower it again.
        pagenum++;
        mIsLoadMore = true;
        mIsFirst = true;
        getRequestDatas();
    }
}
