/*
 * A drill-down department picker for the user's company that returns a department name and id with
 * result code 59. Each request fetches the children of the department whose id is in pid, starting
 * from 0, and fills the vertical list. A horizontal breadcrumb list records the path taken:
 * tapping a department with sub-departments pushes a crumb and reloads, while tapping a crumb
 * trims the path and reloads through a handler message. A single-choice check list feeds the
 * submit button, which returns the checked department.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.adapter.DeptTitleAdapter;
import com.velratro.tmc.common.adapter.DeptnameAdapter;
import com.velratro.tmc.common.bean.DeptTitleBean;
import com.velratro.tmc.common.bean.DeptnameBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeptnameActivity extends BaseActivity implements DeptnameAdapter.OnMyItemClickListener, DeptTitleAdapter.OnTitleItemClickListener {

    private TitleView titleView;
    private RecyclerView titleRecyclerView, contentRecyclerView;
    private LinearLayout llSubmit;

    private DeptnameAdapter deptnameAdapter;
    private DeptTitleAdapter deptTitleAdapter;
    private List<DeptTitleBean> titleLists;
    private List<DeptnameBean> deptBeanLists;
    /**
     * Holds at most one department: onCheckedClick clears it before adding the newly checked row.
     */
    private List<DeptnameBean> chooseLists;

    /**
     * Sent as the parent id in every request; 0 requests the top level, and it is changed by
     * drilling down or by tapping a crumb.
     */
    private int pid = 0;//  父级部门id

    private static final int MESSAGE_REQUEST = 2;
    /**
     * Reloads after a crumb tap go through this handler; onDestroy removes queued messages and
     * drops the reference.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deptname;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.company_title);
        titleRecyclerView = findViewById(R.id.deptname_horizontal_rv);
        contentRecyclerView = findViewById(R.id.deptname_vertical_rv);
        llSubmit = findViewById(R.id.dept_checked_sure);


        // Created with no data; it is set on the vertical list only once the first response
        // arrives.
        deptnameAdapter = new DeptnameAdapter(DeptnameActivity.this, null);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        contentRecyclerView.setLayoutManager(linearLayoutManager2);

    }

    @Override
    protected void initView() {
        getTitleDatas();
        deptTitleAdapter = new DeptTitleAdapter(DeptnameActivity.this, titleLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 RecyclerView 布局
        titleRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void getTitleDatas() {
        titleLists = new ArrayList<>();
    }

    @Override
    protected void setViews() {
        chooseLists = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        deptnameAdapter.setOnMyItemClickListener(this);
        deptTitleAdapter.setOnTitleItemClickListener(this);

        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseLists != null && chooseLists.size() > 0) {
                    Intent i = new Intent();
                    i.putExtra("deptname", chooseLists.get(0).getData().getName());
                    i.putExtra("deptid", chooseLists.get(0).getData().getId());
                    setResult(59, i);
                    finish();
                }
            }
        });

    }

    @Override
    protected void getData() {
        getDatas();
    }

    private void getDatas() {
        Map<String, String> params = new HashMap<>();
        // The company id comes from the stored UserBean, so a user must already be saved.
        params.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        params.put("pid", String.valueOf(pid));
        RetrofitUtil.getDeptnameByCompany(this, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int what, String status, Object result) {
                // Only a 200 code whose data is not the literal string "null" is parsed; anything
                // else leaves the current list unchanged.
                if (what == 200) {
                    if (!response.getData().equals("null")) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<DeptnameBean>>() {
                        }.getType();
                        deptBeanLists = gson.fromJson(response.getData(), type);
                        deptnameAdapter.refreshDatas(deptBeanLists);
                        contentRecyclerView.setAdapter(deptnameAdapter);
                        // The root crumb is added only once, on the first load, named after the
                        // company of the first department and carrying pid 0 so tapping it reloads
                        // the top level.
                        if (titleLists.size() == 0) {
                            titleLists.add(0, new DeptTitleBean(deptBeanLists.get(0).getCompanyname(), 0));
                            deptTitleAdapter.refreshTitleDatas(titleLists);
                            titleRecyclerView.setAdapter(deptTitleAdapter);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }


    @Override
    public void onItemClick(View view, DeptnameBean dataBean, int position) {
        // A non-zero num means the department has children, so the tap drills down; zero returns
        // this department immediately.
        if (dataBean.getNum() != 0) {
            //通过判断num的 大小，不为 0 ，则添加 一级或者多级部门导航，等于 0，则把数据传入信息填写页面
            titleLists.add(new DeptTitleBean(dataBean.getData().getName(), dataBean.getData().getId()));
            deptTitleAdapter.refreshTitleDatas(titleLists);
            titleRecyclerView.setAdapter(deptTitleAdapter);
            titleRecyclerView.scrollToPosition(titleLists.size() - 1);
            pid = dataBean.getData().getId();
            // The old children are cleared before the request, so they are not shown while the new
            // level loads.
            deptBeanLists.clear();//清空
            deptnameAdapter.refreshDatas(deptBeanLists);
            contentRecyclerView.setAdapter(deptnameAdapter);

            getDatas();
        } else {
            Intent i = new Intent();
            i.putExtra("deptname", dataBean.getData().getName());
            i.putExtra("deptid", dataBean.getData().getId());
            setResult(59, i);
            finish();
        }
    }

    //选中
    @Override
    public void onCheckedClick(List<DeptnameBean> lists, int poistion) {
        // Every row is unchecked and the choice cleared before the tapped row is checked and
        // recorded, so only one department is ever selected.
        if (lists != null && lists.size() > 0) {
            for (DeptnameBean bean : lists) {
                bean.getData().setChecked(false);
                chooseLists.clear();
            }
            lists.get(poistion).getData().setChecked(true);
            chooseLists.add(lists.get(poistion));
            deptnameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickListener(View view, DeptTitleBean titleBean, int position) {

        // Tapping the last crumb is the level already shown, so nothing reloads.
        if (titleLists.size() - 1 == position) {
            //已是当前部门,无需刷新
        } else {
            // Walking from the end lets remove(i) run without shifting indices still to be
            // visited; for example, with crumbs [company, Sales, East] and position 1, only index
            // 2 is removed.
            for (int i = titleLists.size() - 1; i >= 0; --i) {
                if (i > position) {
                    titleLists.remove(i);
                }
            }
            deptTitleAdapter.refreshTitleDatas(titleLists);
            titleRecyclerView.setAdapter(deptTitleAdapter);
            titleRecyclerView.scrollToPosition(titleLists.size() - 1);
            // pid is reset from the tapped crumb so the reload lists that level's children.
            pid = titleBean.getTitlePid();
            handler.sendEmptyMessage(MESSAGE_REQUEST);

        }
    }

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<DeptnameActivity> reference;

        public MyHandler(DeptnameActivity activity) {
            reference = new WeakReference<DeptnameActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The activity may already be collected when the message runs; in that case the reload
            // is skipped.
            if (reference.get() == null) {
                return;
            }
            if (msg.what == MESSAGE_REQUEST) {
                reference.get().deptBeanLists.clear();//清空
                reference.get().deptnameAdapter.refreshDatas(reference.get().deptBeanLists);
                reference.get().contentRecyclerView.setAdapter(reference.get().deptnameAdapter);

                reference.get().getDatas();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(MESSAGE_REQUEST);
        handler = null;
    }


}
