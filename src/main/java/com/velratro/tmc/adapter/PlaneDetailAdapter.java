/*
 * Builds one row per cabin fare of a single flight, showing name, price, remaining seats, policy
 * breach mark, source tags, supplier and baggage text. The flight bean is used for the policy
 * check and the carrier code, while each CangweisBean fills its own row. The breach result is also
 * written back into the cabin bean with setWei. Taps on the refund-change entry, on the baggage
 * text and, for special fares, on the official tag all report the row position and breach flag to
 * one OnTuiGaiQianClickListener.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.activity.PlaneDetailActivity;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.utils.MUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlaneDetailAdapter extends BaseAdapter {
    private List<PlaneListBean.CangweisBean> list;
    private LayoutInflater inflater;
    private Context context;
    private boolean isAddHeader;//是否添加headerview
    private PlaneListBean bean;
    private String state;
    private OnTuiGaiQianClickListener listener;
    /**
     * Read once in the constructor from PlaneDetailActivity; false for any other context.
     */
    private boolean isWFFirst;

    public void setOnTuiGaiQianClickListener(OnTuiGaiQianClickListener listener) {
        this.listener = listener;
    }

    public PlaneDetailAdapter(Context context, PlaneListBean bean, List<PlaneListBean.CangweisBean> list) {
        this.list = list;
        this.bean = bean;
        this.context = context;
        inflater = LayoutInflater.from(context);

        if (context instanceof PlaneDetailActivity) {
            isWFFirst = ((PlaneDetailActivity) context).isWFFirst();
        }
    }

    @Override
    public int getCount() {
        // When isAddHeader is set the count is fixed at five instead of the list size, so getView
        // then needs at least five cabins. A null list gives zero rows either way.
        if (list != null)
            if (isAddHeader)
                return 5;
            else
                return list.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final PlaneListBean.CangweisBean cangwei = list.get(position);
        // A fresh row is inflated on every call, so no state from an earlier position carries
        // over.
        final View _view = inflater.inflate(R.layout.item_plane_detail, null);
        TextView cangwei_tv = (TextView) _view.findViewById(R.id.item_plane_detail_cangwei);
        TextView price_tv = (TextView) _view.findViewById(R.id.item_plane_detail_price);
        TextView seatnum_tv = (TextView) _view.findViewById(R.id.item_plane_detail_seatnum);
        _view.findViewById(R.id.item_plane_detail_book);
        TextView weiFlag = (TextView) _view.findViewById(R.id.item_plane_detail_wei);
        TextView guanwangFlag = (TextView) _view.findViewById(R.id.item_plane_detail_guanwang_flag);
        TextView gongwuFlag = (TextView) _view.findViewById(R.id.item_plane_detail_gongwu_flag);
        View tuigaiqianView = _view.findViewById(R.id.item_plane_detail_tuigaiqian);
        TextView book = (TextView) _view.findViewById(R.id.item_hotel_room_info_book_tv);
        TextView book2 = (TextView) _view.findViewById(R.id.item_hotel_room_info_book_tv2);
        TextView xieyi_flag = (TextView) _view.findViewById(R.id.item_plane_detail_xieyi_flag);
        TextView planeNumDesc = (TextView) _view.findViewById(R.id.plane_num_desc);
        TextView tv_luggage = (TextView) _view.findViewById(R.id.item_plane_detail_luggage);
        // The name drops 全价 from the code description before adding the discount text. The price
        // is formatted with pattern #, giving a whole number such as 850 for 850.0, and 起 is
        // appended when isWFFirst is set.
        TextView supplierNo = (TextView) _view.findViewById(R.id.supplierNo);

        //舱位名称
        if (cangwei.getCodeDes() == null)
            cangwei_tv.setText(cangwei.getDisdes());
        else
            cangwei_tv.setText(String.format("%s", cangwei.getCodeDes().replace("全价", "")) + " " + cangwei.getDisdes());

        //价格
        if (isWFFirst)
            price_tv.setText(new StringBuilder().append(new DecimalFormat("#").format(cangwei.getPrice())).append("起"));
        else
            price_tv.setText(new DecimalFormat("#").format(cangwei.getPrice()));

        //舱位余座
        seatnum_tv.setText(cangwei.getSeatNum().equals("A") ? "充足" : (cangwei.getSeatNum() + "张"));
        // A seat count of A reads 充足 but the seat views are hidden. Any other value, e.g. 3, shows
        // 3张 along with the book view.
        if (cangwei.getSeatNum().equals("A")) {
            seatnum_tv.setVisibility(View.GONE);
            planeNumDesc.setVisibility(View.GONE);
        } else {
            book.setVisibility(View.VISIBLE);
            seatnum_tv.setVisibility(View.VISIBLE);
            planeNumDesc.setVisibility(View.VISIBLE);
        }


        //违背差旅标准标记
        final boolean weibei = MUtils.isCangweiDetailWeiByNewPolicy(bean, cangwei);
        // Storing the result on the cabin bean lets code outside this adapter read the breach
        // state; weibei is also captured by the click listeners below.
        if (weibei) {
            weiFlag.setVisibility(View.VISIBLE);
            cangwei.setWei(true);
        } else {
            weiFlag.setVisibility(View.GONE);
            cangwei.setWei(false);
        }

        //官网、公务、协议角标显示设置
        if ("W".equals(cangwei.getPfrom())) {
            // Source W shows the official tag. A proSource of 1 relabels it 特殊, and that is the
            // only case where tapping the tag notifies the listener.
            gongwuFlag.setVisibility(View.GONE);
            guanwangFlag.setVisibility(View.VISIBLE);
            //proSource为1时显示"特殊"，且可点击
            if (cangwei.getProSource() != null && cangwei.getProSource() == 1)
                guanwangFlag.setText("特殊");
            else
                guanwangFlag.setText("官网");

            guanwangFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cangwei.getProSource() != null && cangwei.getProSource() == 1) {
                        if (listener != null) {
                            listener.tuiGaiQianClick(position, weibei);
                        }
                    }

                }
            });
        } else if ("G".equals(cangwei.getPfrom())) {
            // Source G shows the 公务 tag instead; any other source hides both tags.
            guanwangFlag.setVisibility(View.GONE);
            gongwuFlag.setVisibility(View.VISIBLE);
        } else {
            gongwuFlag.setVisibility(View.GONE);
            guanwangFlag.setVisibility(View.GONE);
        }
        // The 协议 tag is set independently of the tags above and matches B in either case.
        if (cangwei.getPfrom().equals("B") || cangwei.getPfrom().equals("b")) {
            xieyi_flag.setVisibility(View.VISIBLE);
        } else {
            xieyi_flag.setVisibility(View.GONE);
        }
        //退改签说明
        tuigaiqianView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.tuiGaiQianClick(position, weibei);
                }
            }
        });

        //行李说明，点击同样显示退改签说明
        tv_luggage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.tuiGaiQianClick(position, weibei);
                }
            }
        });

        //供应商名称
        if (StringUtils.isNotEmpty(cangwei.getPfromLogo())) {
            // Logos longer than four characters are cut to four plus an ellipsis, e.g. ABCDEFG
            // becomes ABCD...; an empty or null logo hides the view.
            supplierNo.setVisibility(View.VISIBLE);
            if (cangwei.getPfromLogo().length() > 4) {
                supplierNo.setText(cangwei.getPfromLogo().substring(0, 4) + "...");
            } else {
                supplierNo.setText(cangwei.getPfromLogo());
            }
        } else {
            supplierNo.setVisibility(View.GONE);
            supplierNo.setText("");
        }

        // Stays null unless the carrier is 9C and the cabin code is S, C or N. In those cases a
        // benefit suffix is appended to the baggage text, e.g. a baggage text X becomes X  |
        // 尊享飞产品权益 for code S.
        String addLuggageMsg = null;

        //直销折扣产品权益说明
        TextView zhixiao_flag = (TextView) _view.findViewById(R.id.item_plane_detail_zhixiao_flag);
        if ("9C".equals(bean.getCarriecode())) {
            // For 9C flights the 直销 tag shows only when the source is CQ.
            zhixiao_flag.setVisibility("CQ".equals(cangwei.getPfrom()) ? View.VISIBLE : View.GONE);
            if (StringUtils.isNotEmpty(cangwei.getCode())) {
                switch (cangwei.getCode()) {
                    case "S":
                        addLuggageMsg = "  |  尊享飞产品权益";
                        break;
                    case "C":
                        addLuggageMsg = "  |  优选飞产品权益";
                        break;
                    case "N":
                        addLuggageMsg = "  |  会员价产品权益";
                        break;
                }
            }

        } else {
            zhixiao_flag.setVisibility(View.GONE);
        }
        //行李说明加权益
        tv_luggage.setText(addLuggageMsg == null ? cangwei.getIsluggage() : new StringBuilder(cangwei.getIsluggage()).append(addLuggageMsg));

        return _view;
    }

    public boolean isAddHeader() {
        return isAddHeader;
    }

    /**
     * Changes what getCount returns, so the owner needs to call notifyDataSetChanged for the list
     * to pick up the new count.
     */
    public void setAddHeader(boolean addHeader) {
        isAddHeader = addHeader;
    }

    public interface OnTuiGaiQianClickListener {
        void tuiGaiQianClick(int pos, boolean isWeiBei);
    }
}
