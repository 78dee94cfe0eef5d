/*
 * Lists a company's departments and employees page by page, lets the user drill into departments
 * through a breadcrumb row and tick employees, then sends the ticked ids as new contacts. Every
 * load goes through getRequestDatas with the current pid, pagenum and keyword, and onDatas either
 * replaces or extends lists, whose first element holds all the department and employee rows shown.
 * reload, onRefresh and onLoadMore differ only in how they reset paging and the mode flags.
 * selectedIds outlives reloads, so a choice made in one department stays chosen while the user
 * browses others.
 */
package com.velratro.tmc.personalcenter.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.adapter.DeptTitleAdapter;
import com.velratro.tmc.common.bean.DeptTitleBean;
import com.velratro.tmc.common.bean.PassengerNewBean;
import com.velratro.tmc.personalcenter.adapter.RelatedEmployeeAdapter;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.NewTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 个人中心——关联员工：walks the company's departments, picks employees that are not related yet
 * and adds them to the user's contacts. Returns result code 10 when contacts were added, so the
 * contacts list reloads.
 */
public class RelatedEmployeeListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener,
        OnLoadMoreListener, DeptTitleAdapter.OnTitleItemClickListener, View.OnKeyListener {

    private NewTitleView titleView;
    private EditText etSearch;
    private RecyclerView titleRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private ListView refreshListView;
    private EmptyView emptyView;
    private TextView tvSelectedNum;
    private TextView tvSubmit;

    /**
     * Only the first element is read for rows: its departments are listed first, then its
     * employees.
     */
    private List<PassengerNewBean.ListBean> lists;
    private List<DeptTitleBean> titleLists;
    private RelatedEmployeeAdapter employeeAdapter;
    private DeptTitleAdapter deptTitleAdapter;
    // ids of the chosen employees, kept across departments and pages
    private Set<Integer> selectedIds = new LinkedHashSet<>();

    /**
     * pagenum is 1-based and reset to 1 by every reload; pid 0 is the company root, and keyword is
     * the search text, with empty meaning no filter.
     */
    private int pagenum = 1;
    private int pagesize = 20;
    private int pid = 0;
    private String keyword = "";
    /**
     * mIsLoadMore makes onDatas append instead of replace. mIsFirst stays false until the first
     * pull-to-refresh or load-more and is only passed on to MUtils.setErrorState.
     */
    private boolean mIsLoadMore = false;
    private boolean mIsFirst = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_related_employee_list;
    }

    @Override
    protected void initData() {
        lists = new ArrayList<>();
        titleLists = new ArrayList<>();
    }

    @Override
    protected void initView() {
        titleView = (NewTitleView) findViewById(R.id.titlw);
        etSearch = (EditText) findViewById(R.id.et_related_emp_search);
        titleRecyclerView = (RecyclerView) findViewById(R.id.related_emp_dept_rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.related_emp_refresh);
        refreshListView = (ListView) findViewById(R.id.related_emp_listview);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        tvSelectedNum = (TextView) findViewById(R.id.related_emp_selected_num);
        tvSubmit = (TextView) findViewById(R.id.related_emp_sure);
    }

    @Override
    protected void setViews() {
        titleView.setTitle("关联员工");
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        deptTitleAdapter = new DeptTitleAdapter(this, titleLists);
        deptTitleAdapter.setOnTitleItemClickListener(this);
        titleRecyclerView.setAdapter(deptTitleAdapter);
        employeeAdapter = new RelatedEmployeeAdapter(this, lists);
        refreshListView.setAdapter(employeeAdapter);
        setSelectedState();
    }

    @Override
    protected void getData() {
        // Without a network no request is sent, and the empty view shows the network error
        // instead.
        if (DeviceUtils.isNetworkConnected(this)) {
            emptyView.setVisibility(View.GONE);
            getRequestDatas();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setTvDesc("网络不给力，请检查您的网络");
            emptyView.setImageOfDiffStatue(R.drawable.network_error_page);
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        etSearch.setOnKeyListener(this);
        tvSubmit.setOnClickListener(this);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lists.size() == 0)
                    return;
                // Rows are departments first, then employees, so positions below deptSize are
                // departments and the rest map to employee index position - deptSize; with 3
                // departments, position 4 is employee 1.
                int deptSize = lists.get(0).getDepartment().size();
                if (deptSize > 0 && position <= deptSize - 1) {
                    // A department with staff or child departments is opened from page 1.
                    PassengerNewBean.ListBean.DepartmentBean dept = lists.get(0).getDepartment().get(position);
                    // A department with no staff and no child departments does nothing when
                    // tapped.
                    if (dept.isHasChildDept() || dept.getStaffNum() > 0) {
                        titleLists.add(new DeptTitleBean(dept.getName(), dept.getId()));
                        deptTitleAdapter.refreshTitleDatas(titleLists);
                        deptTitleAdapter.notifyDataSetChanged();
                        titleRecyclerView.scrollToPosition(titleLists.size() - 1);
                        // The tapped department becomes the last breadcrumb and the new pid before
                        // the reload, so the next list shows its content.
                        pid = dept.getId();
                        reload();
                    }
                } else {
                    UserBean userBean = lists.get(0).getEmployee().get(position - deptSize);
                    // An employee who is related already can't be chosen again.
                    if (userBean.getConCantEmpid() != 0) {
                        ToastUtils.showTextToast("该员工已是关联人员");
                        return;
                    }
                    // Toggling keeps the row's checked flag and selectedIds in step; the set is
                    // what is sent later.
                    userBean.setChecked(!userBean.isChecked());
                    if (userBean.isChecked()) {
                        selectedIds.add(userBean.getId());
                    } else {
                        selectedIds.remove(userBean.getId());
                    }
                    employeeAdapter.notifyDataSetChanged();
                    setSelectedState();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.related_emp_sure) {
            // The button is only greyed out, not disabled, so the empty case is checked here.
            if (selectedIds.size() == 0) {
                ToastUtils.showTextToast("请选择要关联的员工");
                return;
            }
            addContacts();
        }
    }

    private void getRequestDatas() {
        Map<String, String> params = new HashMap<>();
        // Needs a saved user, because the company id is read from it on every request.
        params.put("cid", String.valueOf(SpUtil.getObject(this, UserBean.class).getCompanyid()));
        params.put("pid", String.valueOf(pid));
        params.put("pagenum", String.valueOf(pagenum));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);
        RetrofitUtil.getPassengerAndDept(this, AppUtils.getJson(params), PassengerNewBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int status, String msg, Object result) {
                if (status == 200 && result != null) {
                    onDatas((PassengerNewBean) result);
                } else {
                    MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                    // A failed load-more steps pagenum back, so the next load-more asks for the
                    // same page again.
                    if (mIsLoadMore) pagenum--;
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                if (mIsLoadMore) pagenum--;
                return true;
            }
        });
    }

    private void onDatas(PassengerNewBean bean) {
        if (mIsLoadMore) {
            // Load-more ends with a 200 ms delay and marks no more data when hasNextPage is false.
            // A refresh ends the same way but also clears lists, so the new page replaces what was
            // shown.
            refreshLayout.finishLoadMore(200, true, !bean.isHasNextPage());
        } else {
            refreshLayout.finishRefresh(200, true);
            refreshLayout.setNoMoreData(!bean.isHasNextPage());
            lists.clear();
        }
        if (bean.getList() == null || bean.getList().size() == 0) {
            // An empty answer to a load-more keeps the rows already shown; the empty view appears
            // only when nothing is listed at all.
            if (lists.size() == 0)
                MUtils.setEmptyVisible(3, emptyView);
            employeeAdapter.notifyDataSetChanged();
            return;
        }
        emptyView.setVisibility(View.GONE);
        PassengerNewBean.ListBean page = bean.getList().get(0);
        // Rows chosen before stay checked when they show up again.
        for (UserBean userBean : page.getEmployee()) {
            // This runs on the new page only, before merging; since selectedIds spans departments,
            // ticks made elsewhere apply here too.
            userBean.setChecked(selectedIds.contains(userBean.getId()));
        }
        if (lists.size() > 0) {
            // Later pages are merged into the first block; employees already listed are dropped.
            lists.get(0).getDepartment().addAll(page.getDepartment());
            List<UserBean> newEmployees = page.getEmployee();
            // Removal goes through the iterator so the list can shrink while it is walked.
            // Duplicates inside the same page are not checked, and departments are appended
            // without any check.
            for (Iterator<UserBean> iterator = newEmployees.iterator(); iterator.hasNext(); ) {
                UserBean newBean = iterator.next();
                for (UserBean oldBean : lists.get(0).getEmployee()) {
                    if (newBean.getId() == oldBean.getId()) {
                        iterator.remove();
                        break;
                    }
                }
            }
            lists.get(0).getEmployee().addAll(newEmployees);
        } else {
            lists.addAll(bean.getList());
        }
        employeeAdapter.notifyDataSetChanged();
        // The company itself (pid 0) is the first breadcrumb.
        if (titleLists.size() == 0) {
            // This is added only while titleLists is empty, so later pages and reloads don't add
            // it again; its name comes from the first answer.
            titleLists.add(new DeptTitleBean(lists.get(0).getCompanyname(), 0));
            deptTitleAdapter.refreshTitleDatas(titleLists);
            deptTitleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the chosen employees' ids; on success the contacts list is told to reload.
     */
    private void addContacts() {
        UserBean user = SpUtil.getObject(this, UserBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("loginid", String.valueOf(user.getId()));
        map.put("companyid", String.valueOf(user.getCompanyid()));
        // LinkedHashSet order is tick order, and an id that was ticked then unticked is gone;
        // ticking 12 then 7 sends "12,7".
        map.put("empids", TextUtils.join(",", selectedIds));
        RetrofitUtil.addContacts(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object o) {
                if (status == 200) {
                    ToastUtils.showTextToast(msg);
                    // Result code 10 tells the caller that contacts were added; on a non-200 code
                    // the screen stays open.
                    setResult(10);
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    private void setSelectedState() {
        tvSelectedNum.setText("已选择" + selectedIds.size() + "人");
        // The count updates with each tick. The button uses the accent colour when anything is
        // chosen and grey otherwise, with white text either way.
        if (selectedIds.size() > 0) {
            tvSubmit.setBackgroundColor(Utils.getColor(R.color.text_color_d21478));
        } else {
            tvSubmit.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        tvSubmit.setTextColor(Color.parseColor("#ffffff"));
    }

    private void reload() {
        // Clears the rows at once so the old department isn't shown while the new one loads;
        // unlike onRefresh, it leaves mIsFirst unchanged.
        lists.clear();
        employeeAdapter.notifyDataSetChanged();
        pagenum = 1;
        mIsLoadMore = false;
        getRequestDatas();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pagenum = 1;
        mIsLoadMore = false;
        mIsFirst = true;
        getRequestDatas();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pagenum++;
        mIsLoadMore = true;
        mIsFirst = true;
        getRequestDatas();
    }

    @Override
    public void onItemClickListener(View view, DeptTitleBean bean, int position) {
        // The last breadcrumb is the department shown; an earlier one drops those after it.
        if (titleLists.size() == position + 1)
            return;
        // Removes from the end downward to keep indices valid. With breadcrumbs [company, A, B]
        // and a tap on position 0, B and then A are removed, and pid becomes 0.
        for (int i = titleLists.size() - 1; i > position; i--) {
            titleLists.remove(i);
        }
        deptTitleAdapter.refreshTitleDatas(titleLists);
        deptTitleAdapter.notifyDataSetChanged();
        pid = bean.getTitlePid();
        reload();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Fires once per Enter press, on key up. The search stays within the current pid, and an
        // empty box lists everything again.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            keyword = etSearch.getText().toString().trim();
            reload();
            return true;
        }
        return false;
    }
}
