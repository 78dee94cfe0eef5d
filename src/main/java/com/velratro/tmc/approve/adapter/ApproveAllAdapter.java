/*
 * Turns a mixed list of approval records (flight, train, hotel, trip request, car and expense)
 * into list rows. getView reuses each row's ViewHolder, picks the bean fields to show from the
 * bean's type string, and fills the type label, two detail lines, the person line and the
 * over-standard marker. It then maps a numeric approval status to a label and a color. The field
 * category is rewritten with the current bean's type at the start of each getView and read again
 * by the status block later in the same call. setRefreshDatas swaps in a new list and redraws.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.List;

public class ApproveAllAdapter extends BaseAdapter {
    private List<ApproveAllBean.ListBean> list;
    private LayoutInflater inflater;
    private String type;
    /**
     * Holds the type of the row being bound; it is overwritten at the start of every getView, so
     * its value only means something inside that call.
     */
    private String category;
    private Context context;
    private OnApproveListener listener;

    public void setOnApproveListener(OnApproveListener listener) {
        this.listener = listener;
    }

    public ApproveAllAdapter(Context context, List<ApproveAllBean.ListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference rather than a copy; notifyDataSetChanged makes the list
     * view call getCount and getView again. Passing null gives zero rows.
     */
    public void setRefreshDatas(List<ApproveAllBean.ListBean> list, String type) {
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data has loaded.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check; the list view only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when none is recycled; the holder stored in its tag keeps
        // the view lookups from running on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_approve_all_layout, null);
            holder = new ViewHolder();
            holder.tvApproveStatus = (TextView) convertView.findViewById(R.id.tv_approve_state);
            holder.chaoTv = (TextView) convertView.findViewById(R.id.chaoTv);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_type_name);
            holder.tvNames = (TextView) convertView.findViewById(R.id.tv_persion_name);
            holder.tvOne = (TextView) convertView.findViewById(R.id.tv_one);
            holder.tvTwo = (TextView) convertView.findViewById(R.id.tv_two);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ApproveAllBean.ListBean bean = list.get(position);
        category = bean.getType();
        // When the type is null or empty, none of the four text views is written in this call.
        if (!TextUtils.isEmpty(category)) {

            String title = "";
            String title2 = "";
            String typeName = "";
            String names = "";

            // The three flight types share one label and layout. The title joins city and airport
            // per side with a dash, e.g. depart city "A", org "X", arrive city "B", arri name "Y"
            // gives "AX — BY".
            if (category.equals("air") ||
                    category.equals("airgq") ||
                    category.equals("airtp")
                    ) {
                //机票
                title = bean.getDepartCityName() + bean.getOrgname() + " — " + bean.getArriveCityName() + bean.getArriname();
                title2 = "起飞时间：" + bean.getDeptdate() + " " + bean.getDepttime();
                names = bean.getChencheRen();
                // The marker is shown only when isExceed is exactly 1; any other value hides it.
                holder.chaoTv.setVisibility(bean.getIsExceed() == 1 ? View.VISIBLE : View.GONE);
                typeName = "飞机票";
            } else if (category.equals("train") ||
                    category.equals("traintp") ||
                    category.equals("traingq")
                    ) {
                //火车票
                switch (category) {
                    case "train":
                        typeName = "火车票";
                        break;
                    case "traintp":
                        typeName = "火车票退票";
                        break;
                    case "traingq":
                        typeName = "火车票改签";
                        break;
                }
                holder.chaoTv.setVisibility(bean.getIsExceed() == 1 ? View.VISIBLE : View.GONE);
                names = bean.getChencheRen();
                title = bean.getFromStation() + " - " + bean.getArriveStation();
                title2 = "出发时间：" + bean.getTravelTime() + " " + bean.getFromTime();
            } else if (category.equals("newHotel")) {
                //酒店
                names = bean.getChencheRen();
                title = bean.getHotelName();
                // TimeUtils formats the arrival and departure timestamps, then a count computed by
                // TimeUtils.setDayNum from the same two values is appended after two spaces.
                title2 = "入住时间：" + TimeUtils.getMMDDByTimeStamp2(bean.getArrivalDate()) + " 至 " + TimeUtils.getMMDDByTimeStamp2(bean.getDepartureDate()) + "  " + TimeUtils.setDayNum(bean.getArrivalDate(), bean.getDepartureDate());
                // For hotels the marker depends on overItem being non-empty, not on isExceed.
                holder.chaoTv.setVisibility(NiceUtil.isEmpty(bean.getOverItem()) ? View.GONE : View.VISIBLE);
                typeName = "酒店";
            } else if (category.equals("appform")) {
                //出差
                names = bean.getEmpname();
                // Trip requests carry no over-standard flag, so the marker is always hidden.
                holder.chaoTv.setVisibility(View.GONE);
                title = "出差日期：" + bean.getStarttime() + " 至 " + bean.getEndtime();
                title2 = "出差原因：" + bean.getTravelreason();
                typeName = "出差申请";
            } else if ("taxi".equals(category)) {
                //用车
                names = bean.getGeoName() + "-" + bean.getChannelName() + "-" + bean.getServiceTypeName() + "-" + bean.getCarTypeName();
                title = bean.getDepart() + "-" + bean.getArrive();
                title2 = bean.getTripDate();
                holder.chaoTv.setVisibility(NiceUtil.isEmpty(bean.getOverItem()) ? View.GONE : View.VISIBLE);
                typeName = "用车";
            } else if ("expense".equals(category)) {
                //报销
                names = bean.getChencheRen();
                title = "实际金额：\u00a5" + bean.getTotalPrice() + ",单数：" + bean.getOrderCount();
                // createtimesort must be a numeric string; a null or non-numeric value makes
                // Long.parseLong throw NumberFormatException and ends the bind.
                title2 = "申请时间：" + com.velratro.tmc.utils.blankj.TimeUtils.longToString(Long.parseLong(bean.getCreatetimesort()), "yyyy-MM-dd");
                typeName = "报销申请";
            }

            // Written for every non-empty type. A type that matches no branch sets all four texts
            // to empty strings.
            holder.tvType.setText(typeName);
            holder.tvOne.setText(title);
            holder.tvTwo.setText(title2);
            holder.tvNames.setText(names);

        }

        // Car and hotel rows take their status from the opstatus string. It is parsed and written
        // back into the bean held in the list, so later reads of approvestatus see the parsed
        // value. A non-numeric opstatus throws NumberFormatException.
        if ("taxi".equals(category)) {
            //用车
            bean.setApprovestatus(Integer.parseInt(bean.getOpstatus()));
            // Mapping used in every status block: 1 approved, 2 vetoed (veto color), 4 in
            // progress, 3 no approval needed, 0 pending; all but 2 use the primary color.
            if (bean.getApprovestatus() == 1) {
                holder.tvApproveStatus.setText("审批通过");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 2) {
                holder.tvApproveStatus.setText("审批否决");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.approveVeto));
            } else if (bean.getApprovestatus() == 4) {
                holder.tvApproveStatus.setText("审批中");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 3) {
                holder.tvApproveStatus.setText("无需审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 0) {
                holder.tvApproveStatus.setText("待审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            }
        }
        // This is a separate if, not an else-if, so a car row also goes through the else branch
        // below, which applies the mapping again to the status parsed above.
        if ("newHotel".equals(category)){
            bean.setApprovestatus(Integer.parseInt(bean.getOpstatus()));
            if (bean.getApprovestatus() == 1) {
                holder.tvApproveStatus.setText("审批通过");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 2) {
                holder.tvApproveStatus.setText("审批否决");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.approveVeto));
            } else if (bean.getApprovestatus() == 4) {
                holder.tvApproveStatus.setText("审批中");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 3) {
                holder.tvApproveStatus.setText("无需审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 0) {
                holder.tvApproveStatus.setText("待审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            }
        }else {
            if (bean.getApprovestatus() == 1) {
                holder.tvApproveStatus.setText("审批通过");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 2) {
                holder.tvApproveStatus.setText("审批否决");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.approveVeto));
            } else if (bean.getApprovestatus() == 4) {
                holder.tvApproveStatus.setText("审批中");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 3) {
                holder.tvApproveStatus.setText("无需审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 0) {
                holder.tvApproveStatus.setText("待审批");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            } else if (bean.getApprovestatus() == 5) {
                holder.tvApproveStatus.setText("待送审");
                holder.tvApproveStatus.setTextColor(Utils.getColor(R.color.colorPrimary));
            }
        }


        return convertView;
    }

    /**
     * Holds the six text views found at inflation time so that a recycled row is bound without
     * further lookups.
     */
    class ViewHolder {
        TextView tvType;// 审批的事项
        TextView tvApproveStatus;// 审批的状态
        TextView tvNames;// 出差人
        TextView tvOne;
        TextView tvTwo;// 时间
        TextView chaoTv;// 超标标记
    }

    /**
     * Callbacks that receive the position of a row for an approve or a reject action.
     */
    public interface OnApproveListener {
        /**
         * 通过
         */
        void onPassApprove(int position);

        /**
         * 不通过
         *
         * @param position
         */
        void onFailApprove(int position);

    }
}
