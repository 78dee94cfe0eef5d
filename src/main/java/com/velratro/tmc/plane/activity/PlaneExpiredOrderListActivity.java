/*
 * Lists the user's overdue flight orders (isoverdue "1") page by page, with pull-to-refresh,
 * load-more, a personal/all switch and a filter screen. Every reload goes through getData, which
 * posts the shared filter fields together with mLevel and pgnum. Refresh, a tab change and a
 * filter result reset pgnum to 1 and replace the list, while load-more increments it and appends.
 * mIsLoadMore and mIsFirst must be set before getData runs, because the response handler reads
 * them to finish the refresh layout and report errors. Tapping a row opens that order's detail,
 * marked as coming from this list.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.personalcenter.activity.OrderFilterActivity;
import com.velratro.tmc.plane.adapter.PlaneExpierdOrderListAdapter;
import com.velratro.tmc.plane.bean.PlaneOrderListBean;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class PlaneExpiredOrderListActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private RadioGroup rg;
    private TextView title_single;
    private ImageView ivSearch;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private PlaneExpierdOrderListAdapter adapter;
    private PlaneOrderListBean mBean;
    /**
     * Backs the adapter; it is cleared only after a successful non-load-more reply, so a failed
     * refresh keeps the old rows.
     */
    private List<PlaneOrderListBean.ListBean> list;
    private EmptyView empty_view;
    /**
     * 数据获取  0代表个人  1代表公司
     */
    private int mType = 0;
    /**
     * 数据范围  geren为个人，all为全部
     */
    private String mLevel = "geren";
    /**
     * 用于筛选的一些字段
     */
    private String dateType = "", begindt = "", enddt = "", status = "", approvestatus = "", paystatus = "", pname = "";
    /**
     * 1-based page index. Load-more bumps it before the request and the error paths undo that:
     * page 3 becomes 4, a failure sets it back to 3, and the next swipe asks for page 4 again.
     */
    private int pgnum = 1;
    /**
     * Set by whoever calls getData: true appends rows and finishes load-more, false replaces the
     * list and finishes refresh.
     */
    private boolean mIsLoadMore = false;
    /**
     * Passed through to MUtils.setErrorState; it is true for swipe gestures and false for tab
     * changes and filter results.
     */
    private boolean mIsFirst = false;
    /**
     * These codes are matched against FilterBean.getType() in onActivityResult, and one is also
     * sent as the tab the filter screen starts on.
     */
    public static final int FILT_APPROVE_STATE = 0; //审批
    public static final int FILT_ORDER_STATE = 1; //订单状态
    public static final int FILT_PAY_STATE = 2; //支付状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_expired_order_list;
    }

    @Override
    protected void initData() {
        UserBean user = SpUtil.getObject(context, UserBean.class);
        // Any level other than "geren" switches to company mode, which later shows the
        // personal/all radio group.
        if (!user.getLevel().equals("geren"))
            mType = 1;
    }

    @Override
    protected void findViews() {
        title_single = (TextView) findViewById(R.id.title_single);
        rg = (RadioGroup) findViewById(R.id.rg);
        ivSearch = (ImageView) findViewById(R.id.title_iv_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.plane_order_list_ex_refresh);
        listView = (ListView) findViewById(R.id.plane_order_list_ex_lv);
        empty_view = (EmptyView) findViewById(R.id.empty_view);
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(this);
        listView.setOnItemClickListener(this);
        ivSearch.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    /**
     * No presenter is used; network calls go straight through RetrofitUtil.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_search:
                Intent intent = new Intent(this, OrderFilterActivity.class);
                intent.putExtra("position", FILT_APPROVE_STATE);/*默认让用户选择审批状态*/
                intent.putExtra("from", "air");
                // Request code 23 pairs with result code 24 in onActivityResult.
                startActivityForResult(intent, 23);
                break;
        }
    }

    @Override
    protected void setViews() {
        if (mType == 0) {
            rg.setVisibility(View.GONE);
            title_single.setVisibility(View.VISIBLE);
        } else {
            rg.setVisibility(View.VISIBLE);
            title_single.setVisibility(View.GONE);
        }

        list = new ArrayList<>();
        adapter = new PlaneExpierdOrderListAdapter(context, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        // Every field is sent, empty strings included, so an unset filter goes out as "" rather
        // than being left out. pname fills both guestname and pname.
        HashMap<String, String> map = new LinkedHashMap<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(user.getCompanyid()));
        map.put("empid", String.valueOf(user.getId()));
        map.put("type", mLevel);
        map.put("datetype", dateType);
        map.put("begindt", begindt);
        map.put("enddt", enddt);
        map.put("guestname", pname);
        map.put("pname", pname);
        map.put("status", status);
        map.put("approvestatus", approvestatus);
        map.put("paystatus", paystatus);
        map.put("pgnum", pgnum + "");
        map.put("isoverdue", "1");
        map.put("tag", "ns");

        RetrofitUtil.getPlaneOrderList(context, AppUtils.getJson(map), PlaneOrderListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // hasNextPage sets the no-more-data state on both the load-more and the refresh
                // paths.
                if (code == 200) {
                    mBean = (PlaneOrderListBean) data;
                    if (mBean != null) {
                        if (mIsLoadMore) {
                            refreshLayout.finishLoadMore(200, true, !mBean.isHasNextPage());
                        } else {
                            refreshLayout.finishRefresh(200, true);
                            refreshLayout.setNoMoreData(!mBean.isHasNextPage());
                            list.clear();
                        }
                        list.addAll(mBean.getList());
                        adapter.notifyDataSetChanged();
                        // Runs after every successful page, so the empty view follows the merged
                        // list.
                        setEmptyView();
                    }
                } else {
                    // Non-200 codes are handled the same way as a network failure.
                    MUtils.setErrorState(pgnum, mIsFirst, empty_view, mIsLoadMore, refreshLayout);
                    if (mIsLoadMore) pgnum--;
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                MUtils.setErrorState(pgnum, mIsFirst, empty_view, mIsLoadMore, refreshLayout);
                if (mIsLoadMore) pgnum--;
                return true;
            }
        });
    }

    private void setEmptyView() {
        if (list == null || list.size() == 0) empty_view.setVisibility(View.VISIBLE);
        else empty_view.setVisibility(View.GONE);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pgnum++;
        mIsLoadMore = true;
        mIsFirst = true;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pgnum = 1;
        mIsLoadMore = false;
        mIsFirst = true;
        getData();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Every child is cast to RadioButton; the checked one turns black, and the others are
        // unchecked and turn white. The first child selects "geren" and any later one "all";
        // either way paging restarts and the data reloads.
        int count = radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            final RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            if (radioGroup.getChildAt(i).getId() == id) {
                rb.setChecked(true);
                rb.setTextColor(Color.BLACK);
                if (i == 0)
                    mLevel = "geren";
                else mLevel = "all";
                pgnum = 1;
                mIsLoadMore = false;
                mIsFirst = false;
                getData();
            } else {
                rb.setChecked(false);
                rb.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into list.
        PlaneOrderListBean.ListBean bean = list.get(position);
        Intent intent = new Intent(context, PlaneOrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderno());
        intent.putExtra("listFrom", "expiredList");
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 24 is expected to carry the name, date and filterBean extras read below.
        if (requestCode == 23 && resultCode == 24) {
            pname = data.getStringExtra("name");
            dateType = data.getStringExtra("dateType");
            begindt = data.getStringExtra("startDate");
            enddt = data.getStringExtra("endDate");
            //获取筛选之后的数据
            OrderFilterActivity.FilterBean bean = data.getParcelableExtra("filterBean");
            // Only one status field keeps a value: the chosen type's code goes into its field and
            // the other two are cleared. For example, a pay-state pick with code "1" gives
            // paystatus "1", status "" and approvestatus "". An unknown type leaves all three as
            // they were.
            switch (bean.getType()) {
                case FILT_APPROVE_STATE: //选择的是审批状态
                    approvestatus = bean.getCode();
                    status = "";
                    paystatus = "";
                    break;
                case FILT_ORDER_STATE: //出票状态
                    status = bean.getCode();
                    approvestatus = "";
                    paystatus = "";
                    break;
                case FILT_PAY_STATE: //支付状态
                    paystatus = bean.getCode();
                    status = "";
                    approvestatus = "";
                    break;
            }
            // New filters start again from page 1 and replace the list.
            pgnum = 1;
            mIsLoadMore = false;
            mIsFirst = false;
            getData();
        }
    }
}
