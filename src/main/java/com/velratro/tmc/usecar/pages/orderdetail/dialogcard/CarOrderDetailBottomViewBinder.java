/*
 * Renders the cancellation-reason and price-breakdown card of a taxi order detail as one item type
 * in a multitype list. onCreateViewHolder inflates the card layout, and the ViewHolder binds its
 * views by annotation. onBindViewHolder takes the TaxiOrderDetail out of the CarOrderDetail item
 * and passes it to setData, which fills the card. The listener given to the constructor is handed
 * to BaseClickItemViewBinder.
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
import com.iolll.telvobex.niceutil.NiceUtil;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailBottomViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailBottomViewBinder.ViewHolder> {

    private HotelApprovePersionStateAdapter approveAdapter;
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();

    public CarOrderDetailBottomViewBinder(OnItemAllClickListener<CarOrderDetail> onItemAllClickListener) {
        super(onItemAllClickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still lets the layout's root layout params resolve against it.
        View root = inflater.inflate(R.layout.item_car_order_detail_bottom_bottom_dialog, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CarOrderDetail item) {
        // getDetailBean() must return a non-null value, because setData dereferences it
        // immediately.
        setData(holder, item.getDetailBean());
    }

    private void setData(ViewHolder holder, TaxiOrderDetail bean) {
        // When NiceUtil.isEmpty reports the remark empty, the whole cancel card is hidden instead
        // of showing a blank reason. Otherwise the card is made visible again, which a recycled
        // holder needs if an earlier order hid it.
        if (NiceUtil.isEmpty(bean.getRemark())) {
            holder.cancelReasonLayout.setVisibility(View.GONE);
        } else {
            holder.cancelReasonLayout.setVisibility(View.VISIBLE);
            holder.cancelReasonTv.setText(bean.getRemark());
        }
        // Without an order price object the fee row is hidden, and the selling and total rows both
        // show showPrice. For example, a showPrice that prints as 32.0 gives "¥32.0" in both rows.
        if (bean.getOrderPrice() == null) {
            holder.fuwufeePriceLayout.setVisibility(View.GONE);
            holder.sellingPriceTitleTv.setText(bean.getPriceDes());
            holder.sellingPriceTv.setText("¥" + bean.getShowPrice());
            holder.totalPriceTv.setText("¥" + bean.getShowPrice());
        } else {
            // With an order price, the selling row shows the sale price and the fee row follows
            // the order price's showServiceCharge flag. The total row shows showPrice. For
            // example, a sale price of 30, a charge of 2 and a showPrice of 32 display as ¥30, ¥2
            // and ¥32.
            holder.totalPriceLayout.setVisibility(View.VISIBLE);
            holder.sellingPriceTitleTv.setText(bean.getPriceDes());
            holder.sellingPriceTv.setText("¥" + bean.getShowSalePrice());
            holder.fuwufeePriceLayout.setVisibility(bean.getOrderPrice().getShowServiceCharge() ? View.VISIBLE : View.GONE);
            holder.fuwufeePriceTv.setText("¥" + bean.getChargePrice());
            holder.totalPriceTv.setText("¥" + bean.getShowPrice());
        }
    }

    /**
     * Maps an order status to a price caption. Status 6 gives the cancellation-fee caption, 10
     * gives the final-paid-price caption, and any other status gives the estimated-price caption.
     * The switch unboxes the Integer, so a null status throws NullPointerException.
     */
    private String getShowPriceTitle(Integer orderStatus) {
        switch (orderStatus) {
            case 6:
                return "取消费";
            case 10:
                return "最终支付价";
            default:
                return "预估价";
        }
    }


    /**
     * Holds the card's views. The fields are package-private so that the binding class in the same
     * package can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cancel_reason_tv)
        TextView cancelReasonTv;
        @BindView(R.id.cancel_ResLayout)
        LinearLayout cancelResLayout;
        @BindView(R.id.cancel_reason_layout)
        CardView cancelReasonLayout;
        @BindView(R.id.selling_price_title_tv)
        TextView sellingPriceTitleTv;
        @BindView(R.id.selling_price_tv)
        TextView sellingPriceTv;
        @BindView(R.id.selling_price_layout)
        LinearLayout sellingPriceLayout;
        @BindView(R.id.fuwufee_price_title_tv)
        TextView fuwufeePriceTitleTv;
        @BindView(R.id.fuwufee_price_tv)
        TextView fuwufeePriceTv;
        @BindView(R.id.fuwufee_price_layout)
        LinearLayout fuwufeePriceLayout;
        @BindView(R.id.total_price_title_tv)
        TextView totalPriceTitleTv;
        @BindView(R.id.total_price_tv)
        TextView totalPriceTv;
        @BindView(R.id.total_price_layout)
        LinearLayout totalPriceLayout;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.content_scroll_layout)
        LinearLayout contentScrollLayout;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }
}
