/*
 * Renders the passenger section of the order detail dialog as a nested, expandable list. On each
 * bind, bindView registers a customer row type and a label/value child row type on the binder's
 * MultiTypeAdapter. It then links that adapter and the Items list to ExpandHelper and to the
 * holder's RecyclerView. Next, setData builds each customer's child rows and replaces the list
 * contents, and the first entry is expanded. Clicking a customer row toggles its expansion through
 * the same ExpandHelper.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.ExpendOneStringViewHolder;
import com.velratro.tmc.usecar.pages.orderdetail.ExpendUserViewHolder;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailPSGViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailPSGViewBinder.ViewHolder> {
    private HotelApprovePersionStateAdapter approveAdapter;
    /**
     * One instance of each per binder, so every holder this binder binds shares the same helper,
     * adapter and item list.
     */
    private ExpandHelper expandHelper = new ExpandHelper();
    //多类型 adapter 基础库
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();

    private Items items = new Items();

    public CarOrderDetailPSGViewBinder(OnItemAllClickListener<CarOrderDetail> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_car_order_detail_psg_bottom_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CarOrderDetail item) {
        // Runs on every bind, so registration and adapter setup repeat each time. It must come
        // before setData and expand(0) so that expandHelper already knows the adapter and items.
        bindView(holder, multiTypeAdapter, items, expandHelper);
        setData(item.getDetailBean(), items, multiTypeAdapter);
        // 默认展开第一项
        if (items.size() > 0) {
            // After setData, items holds only customers, so index 0 is the first customer row.
            // Nothing is expanded when the order has no customers.
            expandHelper.expand(0);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_expend)
        RecyclerView recyclerViewExpend;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static void bindView(ViewHolder holder, MultiTypeAdapter multiTypeAdapter, Items items, ExpandHelper expandHelper) {
        // 注册要扩展的 item
        multiTypeAdapter.register(TaxiOrderCustomer.class, new ExpendUserViewHolder(new OnItemClick<TaxiOrderCustomer>() {
            @Override
            public void onSet(TaxiOrderCustomer data, int postion) {
                super.onSet(data, postion);
                // The clicked row's position tells expandHelper which customer to expand or
                // collapse.
                expandHelper.toggle(postion);
            }
        }));
        // 注册扩展的 item
        multiTypeAdapter.register(ExpendOneStringViewHolder.OneString.class, new ExpendOneStringViewHolder(new OnItemClick<ExpendOneStringViewHolder.OneString>()));
        // 将数据源赋值给 adapter
        multiTypeAdapter.setItems(items);
        // 数据源与 expandHelper 建立关系，以便 expandHelper.expand(position) 时使用
        expandHelper.setmAdapter(multiTypeAdapter);
        expandHelper.setItems(items);

        // 设置 adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        // The list is vertical by LinearLayoutManager's default.
        linearLayoutManager.setItemPrefetchEnabled(true);
        holder.recyclerViewExpend.setLayoutManager(linearLayoutManager);
        holder.recyclerViewExpend.setAdapter(multiTypeAdapter);
    }

    /**
     * The cast below requires getCustomers to return an ArrayList at runtime, otherwise it throws
     * ClassCastException. The list changeDatas returns is stored back on the order before items
     * are refilled from it.
     */
    public static void setData(TaxiOrderDetail event, Items items, MultiTypeAdapter multiTypeAdapter) {
        // 观察主 item 与 扩展 item 的关系
        event.setCustomers(ExpandHelper.changeDatas(((ArrayList<TaxiOrderCustomer>) event.getCustomers()), u -> {
            // An anonymous ArrayList subclass filled in its instance initializer, so this.add
            // inside the lambdas adds to the child list being built. Rows appear in the order cost
            // center, project, SHOWCODE.
            u.setChildren(new ArrayList<ExpendOneStringViewHolder.OneString>() {
                {
                    //成本中心
                    if (!AdminViewRuleUtil.INS.getSettings().get("costcenter").equals("2")) {
                        // Rows are added only for non-null, non-empty values, so a customer with
                        // all three values blank gets an empty child list.
                        AnyRun.ins(u.getCostName())
                                .whenNotNull(i -> {
                                    if (!NiceUtil.isEmpty(i)) {
                                        this.add(new ExpendOneStringViewHolder.OneString("成本中心", i));
                                    }
                                });
                    }
                    //项目中心
                    if (!AdminViewRuleUtil.INS.getSettings().get("projectinfo").equals("2")) {
                        AnyRun.ins(u.getCostDeptName())
                                .whenNotNull(i -> {
                                    if (!NiceUtil.isEmpty(i)) {
                                        // The label switches to "SHOWNAME" when AppUtils.isBiKeCom
                                        // is true for the app context, otherwise it is "项目中心".
                                        this.add(new ExpendOneStringViewHolder.OneString(AppUtils.isBiKeCom(Utils.getContext()) ? "SHOWNAME" : "项目中心", i));
                                    }
                                });
                    }
                    // 特定企业额外展示 SHOWCODE
                    if (AppUtils.isBiKeCom(Utils.getContext())) {
                        AnyRun.ins(u.getShowCode())
                                .whenNotNull(i -> {
                                    if (!NiceUtil.isEmpty(i)) {
                                        this.add(new ExpendOneStringViewHolder.OneString("SHOWCODE", i));
                                    }
                                });
                    }
                }
            });
            return u;
        }));


        // Clearing before addAll replaces the contents rather than appending, so rebinding does
        // not duplicate customers. notifyDataSetChanged then redraws the whole list.
        items.clear();
        items.addAll(event.getCustomers());
        multiTypeAdapter.notifyDataSetChanged();
    }

}
