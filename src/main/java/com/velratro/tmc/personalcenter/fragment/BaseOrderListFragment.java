/*
 * Runs a paged, pull-to-refresh order list. Arguments set the page kind in onCreate, and the first
 * load starts in onActivityCreated once the view exists. Each load builds the request map from the
 * stored user, page kind, filters and pgnum, then hands it to the subclass's requestOrders, which
 * must answer through onPageLoaded or onPageFailed. Refresh, filter and scope changes restart at
 * page 1, and load more asks for the next page.
 */
package com.velratro.tmc.personalcenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.activity.OrderFilterActivity;
import com.velratro.tmc.personalcenter.interfaces.FreshByTypeFragment;
import com.velratro.tmc.personalcenter.orderlist.OrderBean;
import com.velratro.tmc.personalcenter.orderlist.OrderBeanViewBinder;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One page of an order list screen: the orders of one kind (ticketType 0 normal, 1 refund,
 * 2 change, 3 not used, 4 expired) in the scope levelType ("geren" own orders, "all"), loaded page
 * by page with the filters of OrderFilterActivity. Subclasses send the request for their product
 * and open an order's detail page.
 */
public abstract class BaseOrderListFragment extends Fragment implements FreshByTypeFragment, OnRefreshListener, OnLoadMoreListener {

    /**
     * ticketType also sets isoverdue in the request: 4 sends "1", and every other kind sends "0".
     */
    protected int ticketType = 0;
    /**
     * These defaults stay when the fragment has no arguments or lacks a key; levelType goes out as
     * "type" and tag as "tag".
     */
    protected String levelType = "geren";
    protected String tag = "per";

    /**
     * Filter values start as empty strings and doFilter turns null into "", so every request key
     * always has a non-null value.
     */
    protected String name = "";
    protected String dateType = "";
    protected String startDate = "";
    protected String endDate = "";
    /**
     * Null means no status filter; otherwise its type picks which one of the three status keys
     * carries its code.
     */
    protected OrderFilterActivity.FilterBean filterBean;

    /**
     * 1-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    protected int pgnum = 1;
    protected boolean mIsLoadMore = false;
    /**
     * False for automatic reloads (the first load, filter and scope changes) and true for a user
     * refresh or load more; it is only passed on to MUtils.setErrorState.
     */
    protected boolean mIsFirst = false;

    protected SmartRefreshLayout refreshLayout;
    protected EmptyView emptyView;
    protected MultiTypeAdapter adapter = new MultiTypeAdapter();
    protected Items items = new Items();

    /**
     * Loads page pgnum with the request parameters; the answer goes to onPageLoaded or onPageFailed.
     */
    protected abstract void requestOrders(LinkedHashMap<String, String> params);

    /**
     * Opens the detail page of the order behind a row.
     */
    protected abstract void openDetail(Object order);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ticketType = args.getInt("ticketType", 0);
            levelType = args.getString("levelType", "geren");
            tag = args.getString("tag", "per");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        emptyView = view.findViewById(R.id.empty_view);
        RecyclerView recyclerView = view.findViewById(R.id.list_view);
        // Clicking a row passes orderBean.getT() to openDetail, so the subclass receives the order
        // object inside the row, not the row itself.
        adapter.register(OrderBean.class, new OrderBeanViewBinder(getContext(), new OnItemClick<OrderBean>() {
            @Override
            public void onClick(OrderBean orderBean, int position) {
                super.onClick(orderBean, position);
                openDetail(orderBean.getT());
            }
        }));
        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load comes after onCreateView, so refreshLayout and emptyView exist when the
        // answer arrives; byUser false marks it as automatic.
        reload(false);
    }

    private void reload(boolean byUser) {
        pgnum = 1;
        mIsLoadMore = false;
        mIsFirst = byUser;
        load();
    }

    private void load() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Expects a logged-in UserBean stored by SpUtil; its company and id are read fresh on
        // every load.
        UserBean user = SpUtil.getObject(getContext(), UserBean.class);
        map.put("cid", String.valueOf(user.getCompanyid()));
        map.put("empid", String.valueOf(user.getId()));
        map.put("type", levelType);
        map.put("tag", tag);
        map.put("ticketType", String.valueOf(ticketType));
        map.put("datetype", dateType);
        map.put("begindt", startDate);
        map.put("enddt", endDate);
        map.put("pname", name);
        map.put("guestname", name);
        // With no filterBean the type is -1, which matches none of the three filter kinds, so all
        // three status keys are sent empty. For example, a FILT_PAY_STATE filter sends its code
        // only as paystatus.
        String code = filterBean == null ? "" : filterBean.getCode();
        int filterType = filterBean == null ? -1 : filterBean.getType();
        map.put("approvestatus", filterType == OrderFilterActivity.FILT_APPROVE_STATE ? code : "");
        map.put("status", filterType == OrderFilterActivity.FILT_ORDER_STATE ? code : "");
        map.put("paystatus", filterType == OrderFilterActivity.FILT_PAY_STATE ? code : "");
        map.put("isoverdue", ticketType == 4 ? "1" : "0");
        map.put("pgnum", String.valueOf(pgnum));
        requestOrders(map);
    }

    /**
     * Shows a loaded page: a refresh replaces the rows, a further page is appended. The total
     * goes to the host screen's tab title.
     */
    protected void onPageLoaded(List<OrderBean> orders, boolean hasNextPage, int total) {
        // On a further page, finishLoadMore marks no more data when hasNextPage is false. On page
        // 1, finishRefresh ends the pull and setNoMoreData sets load more before the old rows are
        // cleared.
        if (mIsLoadMore) {
            refreshLayout.finishLoadMore(200, true, !hasNextPage);
        } else {
            refreshLayout.finishRefresh(200, true);
            refreshLayout.setNoMoreData(!hasNextPage);
            items.clear();
        }
        // A null list counts as an empty page, so after a refresh items stays empty and the empty
        // view shows.
        if (orders != null) items.addAll(orders);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        reportTotal(total);
    }

    protected void onPageFailed() {
        MUtils.setErrorState(pgnum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
        // Undoes the pgnum++ of onLoadMore. If pgnum went from 2 to 3 and the request failed, the
        // next load more asks for page 3 again.
        if (mIsLoadMore) pgnum--;
    }

    /**
     * Tells the host the number of orders of this page kind; pages of hosts that do not listen
     * report nothing.
     */
    protected void reportTotal(int total) {
    }

    /**
     * Applies the filters chosen in OrderFilterActivity and reloads from page 1.
     */
    public void doFilter(String name, String dateType, String startDate, String endDate, OrderFilterActivity.FilterBean filterBean) {
        this.name = name == null ? "" : name;
        this.dateType = dateType == null ? "" : dateType;
        this.startDate = startDate == null ? "" : startDate;
        this.endDate = endDate == null ? "" : endDate;
        this.filterBean = filterBean;
        // Before onCreateView refreshLayout is null, so the values are only stored, and the first
        // load in onActivityCreated uses them.
        if (refreshLayout != null) reload(false);
    }

    @Override
    public void setTypeAndFresh(String levelType) {
        this.levelType = levelType;
        if (refreshLayout != null) reload(false);
    }

    @Override
    public void setTagAndFresh(String tag) {
        this.tag = tag;
        if (refreshLayout != null) reload(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pgnum++;
        mIsLoadMore = true;
        mIsFirst = true;
        load();
    }
}
