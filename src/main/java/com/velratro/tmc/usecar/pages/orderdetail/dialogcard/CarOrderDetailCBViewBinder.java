/*
 * Shows a card with a taxi order's travel number, travel reason, over item and book policy as one
 * item type in a multitype list. onBindViewHolder passes the TaxiOrderDetail from the item to
 * setData. setData fills each text row, then decides from those rows' visibility whether the
 * enclosing card4 is shown. setData is public and static, so other code can fill a ViewHolder of
 * this class without a binder instance.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.telvobex.allforoneiolllkit.iolllviewx.ViewUtils;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailCBViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailCBViewBinder.ViewHolder> {

    private HotelApprovePersionStateAdapter approveAdapter;
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();

    public CarOrderDetailCBViewBinder(OnItemAllClickListener<CarOrderDetail> onItemAllClickListener) {
        super(onItemAllClickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new ViewHolder(inflater.inflate(R.layout.item_car_order_detail_cb_bottom_dialog, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CarOrderDetail item) {
        setData(holder, item.getDetailBean());
    }

    public static void setData(ViewHolder holder, TaxiOrderDetail bean) {
        // Each call gets a text view, the row layout that holds it, and the value to show. The
        // overproofReason row receives getOverItem, while the overproof row receives
        // getBookPolicy.
        ViewUtils.setTextAutoVisibility(holder.applyNoTv, holder.applyNoLayout, bean.getTravelNo());
        ViewUtils.setTextAutoVisibility(holder.applyNoReasonTv, holder.applyNoReasonLayout, bean.getTravelReason());
        ViewUtils.setTextAutoVisibility(holder.overproofReasonTv, holder.overproofReasonLayout, bean.getOverItem());
        ViewUtils.setTextAutoVisibility(holder.overproofTv, holder.overproofLayout, bean.getBookPolicy());

        // This must run after the four calls above, because the predicate reads each row layout's
        // current visibility. The result of getAllViewVisible goes straight to setVisibility, so
        // it is used as a View visibility constant for card4.
        holder.card4.setVisibility(
                ViewUtils.getAllViewVisible(view -> view.getVisibility() == View.VISIBLE,
                        holder.applyNoReasonLayout, holder.applyNoLayout, holder.overproofLayout, holder.overproofReasonLayout)
        );
    }


    /**
     * Public so that callers of the public static setData outside this package can pass a holder.
     * The fields stay package-private for the binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.applyNo_tv)
        TextView applyNoTv;
        @BindView(R.id.applyNoLayout)
        LinearLayout applyNoLayout;
        @BindView(R.id.applyNoReason_tv)
        TextView applyNoReasonTv;
        @BindView(R.id.applyNoReasonLayout)
        LinearLayout applyNoReasonLayout;
        @BindView(R.id.overproof_tv)
        TextView overproofTv;
        @BindView(R.id.overproofLayout)
        LinearLayout overproofLayout;
        @BindView(R.id.wei_reason_title)
        TextView weiReasonTitle;
        @BindView(R.id.overproofReason_tv)
        TextView overproofReasonTv;
        @BindView(R.id.overproofReasonLayout)
        LinearLayout overproofReasonLayout;
        @BindView(R.id.card4)
        CardView card4;

        /**
         * ButterKnife.bind fills all ten annotated fields, so setData can use them as soon as the
         * holder is created.
         */
        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }
}
