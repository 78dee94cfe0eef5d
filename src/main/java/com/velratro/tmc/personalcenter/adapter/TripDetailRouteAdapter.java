/*
 * Feeds a list view with the merged legs of one trip, drawing each row either as a flight or train
 * leg or as a hotel stay, depending on whether the row has a non-empty sleepby value. getView
 * fills a cached holder for each row, decides whether a section title and a booking button appear,
 * and passes button taps to the TripRouteListener with the row position. Comma-separated business
 * order numbers are split by getStr into two alternating columns. getBusinessOrderNo then turns
 * each column into one line per number, each line a link that opens the plane, train or hotel
 * order detail screen for that number.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;

import java.util.List;

public class TripDetailRouteAdapter extends BaseAdapter {
    /**
     * Backing rows, read by index on every call; may be null, in which case getCount reports zero
     * and no row is requested.
     */
    private List<TripRouteMergeBean> lists;
    /**
     * View type ids returned by getItemViewType; they must stay 0 and 1, below the count of 2 from
     * getViewTypeCount, so the list recycles each row only into a layout of its own type.
     */
    private static final int TYPE_PLANE_TRAIN_ROUTE = 0;
    private static final int TYPE_HOTEL_ROUTE = 1;
    /**
     * Optional; a tap on a booking button does nothing while it is null.
     */
    private TripRouteListener listener;
    /**
     * Together with approvestatus, gates the booking button: it can show only when this is true
     * and approvestatus is not 2.
     */
    private boolean listApprove;
    private int approvestatus;

    /*行程列表回调接口*/
    public interface TripRouteListener {
        /*预订按钮点击*/
        void bookRouteClick(int position);
    }

    public void setTripRouteListener(TripRouteListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference to the given list rather than a copy, so changes to that list appear after
     * notifyDataSetChanged; the two flags are fixed for the adapter's life.
     */
    public TripDetailRouteAdapter(List<TripRouteMergeBean> lists, int approvestatus, boolean listApprove) {
        this.lists = lists;
        this.approvestatus = approvestatus;
        this.listApprove = listApprove;
    }


    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, or recycled views
        // could be cast to the wrong holder.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty sleepby marks a hotel stay; every other row, including one whose sleepby is
        // null or empty, is drawn as a flight or train leg.
        if (!TextUtils.isEmpty(lists.get(position).getSleepby()))
            return TYPE_HOTEL_ROUTE;
        else
            return TYPE_PLANE_TRAIN_ROUTE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each branch inflates its layout and caches the looked-up views in a holder tag only when
        // no recycled view is passed in; because a recycled view still carries an earlier row's
        // state, every text and visibility below is set on each call, for the shown and the hidden
        // case alike.
        final TripRouteMergeBean bean = lists.get(position);
        View view = convertView;
        TravelRouteViewHolder travelRouteViewHolder;
        HotelRouteViewHolder hotelRouteViewHolder;
        switch (getItemViewType(position)) {
            // The label reads 机票 for travelby air and 火车票 for train, and otherwise keeps whatever
            // text it had. It is shown on the first row and wherever travelby differs from the row
            // above, e.g. air, air, train shows it on rows 0 and 2. The start date parses
            // begintime as a long, so a non-numeric value throws NumberFormatException.
            case TYPE_PLANE_TRAIN_ROUTE:
                if (null == view) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_route_plane_train_layout, parent, false);
                    travelRouteViewHolder = new TravelRouteViewHolder();
                    travelRouteViewHolder.tvTitle = (TextView) view.findViewById(R.id.item_trip_route_title);
                    travelRouteViewHolder.tvTravelStartDate = (TextView) view.findViewById(R.id.item_trip_route_start_date);
                    travelRouteViewHolder.tvTravelStartArea = (TextView) view.findViewById(R.id.item_trip_route_start_area);
                    travelRouteViewHolder.tvTravelEndArea = (TextView) view.findViewById(R.id.item_trip_route_end_area);
                    travelRouteViewHolder.tvTravelSubmit = (TextView) view.findViewById(R.id.item_trip_route_book);
                    travelRouteViewHolder.businessOrderNo = (TextView) view.findViewById(R.id.businessOrderNo);
                    travelRouteViewHolder.businessOrderNo1 = (TextView) view.findViewById(R.id.businessOrderNo1);
                    travelRouteViewHolder.businessOrderNoLay = view.findViewById(R.id.businessOrderNoLay);
                    view.setTag(travelRouteViewHolder);
                } else
                    travelRouteViewHolder = (TravelRouteViewHolder) view.getTag();

                /*交通类型*/
                if ("air".equals(bean.getTravelby())) {
                    travelRouteViewHolder.tvTitle.setText("机票");
                    travelRouteViewHolder.tvTitle.setCompoundDrawables(Utils.getDrawable(R.drawable.apply_trip_route_plane_icon),null,null,null);
                } else if ("train".equals(bean.getTravelby())) {
                    travelRouteViewHolder.tvTitle.setText("火车票");
                    travelRouteViewHolder.tvTitle.setCompoundDrawables(Utils.getDrawable(R.drawable.apply_trip_route_train_icon),null,null,null);
                }
                /*是否显示title*/
                if (position == 0)
                    travelRouteViewHolder.tvTitle.setVisibility(View.VISIBLE);
                else if (!lists.get(position).getTravelby().equals(lists.get(position - 1).getTravelby()))
                    travelRouteViewHolder.tvTitle.setVisibility(View.VISIBLE);
                else
                    travelRouteViewHolder.tvTitle.setVisibility(View.GONE);
                /*出行日期*/
                if (TextUtils.isEmpty(bean.getBegintime()))
                    travelRouteViewHolder.tvTravelStartDate.setText("");
                else
                    travelRouteViewHolder.tvTravelStartDate.setText(TimeUtils.getdetailTime(Long.parseLong(bean.getBegintime())));
                 /*出发地*/
                if (TextUtils.isEmpty(bean.getBegincityname()))
                    travelRouteViewHolder.tvTravelStartArea.setText("");
                else
                    travelRouteViewHolder.tvTravelStartArea.setText(bean.getBegincityname());
                  /*终点*/
                if (TextUtils.isEmpty(bean.getStopcityname())) {
                    travelRouteViewHolder.tvTravelEndArea.setText("");
                } else
                    travelRouteViewHolder.tvTravelEndArea.setText(bean.getStopcityname());
                //是否显示预定按钮
                if (!TextUtils.isEmpty(bean.getBook()) && "1".equals(bean.getBook()))
                    travelRouteViewHolder.tvTravelSubmit.setText("去预订");
                else
                    travelRouteViewHolder.tvTravelSubmit.setText("查看");
                // Net effect of the steps down to the 查看 check: the button is visible only when
                // listApprove is true, approvestatus is not 2 and book is exactly "1". Any other
                // book value, including empty, yields the 查看 text and ends hidden; e.g.
                // listApprove true, approvestatus 1, book "0" is first made visible and then
                // hidden.
                if (listApprove) {
                    if (approvestatus == 2)
                        travelRouteViewHolder.tvTravelSubmit.setVisibility(View.INVISIBLE);
                    else
                        travelRouteViewHolder.tvTravelSubmit.setVisibility(View.VISIBLE);
                } else {
                    travelRouteViewHolder.tvTravelSubmit.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getBook()) && "0".equals(bean.getBook()))
                    travelRouteViewHolder.tvTravelSubmit.setVisibility(View.INVISIBLE);
                // A button left visible but labelled 查看 is hidden here, so only the 去预订 action
                // ever shows in this list.
                if (travelRouteViewHolder.tvTravelSubmit.getVisibility() == View.VISIBLE) {
                    if (travelRouteViewHolder.tvTravelSubmit.getText().equals("查看"))
                        travelRouteViewHolder.tvTravelSubmit.setVisibility(View.INVISIBLE);
                }

                // With no order numbers the whole block is removed from the layout; otherwise the
                // numbers are split across the two text views.
                if (TextUtils.isEmpty(bean.getBusinessOrderNo())) {
                    travelRouteViewHolder.businessOrderNoLay.setVisibility(View.GONE);
                } else {
                    travelRouteViewHolder.businessOrderNoLay.setVisibility(View.VISIBLE);
                    // LinkMovementMethod lets the ClickableSpans set below receive taps; without
                    // it the numbers render but do nothing when touched.
                    travelRouteViewHolder.businessOrderNo.setMovementMethod(LinkMovementMethod.getInstance());
                    String[] str = getStr(bean.getBusinessOrderNo());
                    // Type 0 opens the plane detail screen for air, and every other travelby,
                    // train included, uses type 1 for the train screen.
                    travelRouteViewHolder.businessOrderNo.setText(getBusinessOrderNo(str[0], parent.getContext(), "air".equals(bean.getTravelby()) ? 0 : 1));
                    travelRouteViewHolder.businessOrderNo1.setMovementMethod(LinkMovementMethod.getInstance());
                    travelRouteViewHolder.businessOrderNo1.setText(getBusinessOrderNo(str[1], parent.getContext(), "air".equals(bean.getTravelby()) ? 0 : 1));
                }

                // A new listener is set on every bind so the captured position matches the row the
                // recycled view now shows.
                travelRouteViewHolder.tvTravelSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.bookRouteClick(position);
                    }
                });
                break;
            // The title shows on the first row or where sleepby changes from the row above. When
            // row 0 is not a hotel, this row must be at position 1 or later, and it also shows the
            // title when the row above has an empty sleepby, i.e. the first hotel after a flight
            // or train. The date reads start - end; an empty starttime leaves the whole text
            // empty, and an empty endtime alone gives the start followed by " - ".
            case TYPE_HOTEL_ROUTE:
                if (null == view) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_route_hotel_layout, parent, false);
                    hotelRouteViewHolder = new HotelRouteViewHolder();
                    hotelRouteViewHolder.tvTitle = (TextView) view.findViewById(R.id.item_trip_route_hotel_title);
                    hotelRouteViewHolder.tvHotelStartDate = (TextView) view.findViewById(R.id.item_trip_route_hotel_date);
                    hotelRouteViewHolder.tvHotelStartCity = (TextView) view.findViewById(R.id.item_trip_route_hotel_start_city);
                    hotelRouteViewHolder.tvHotelSubmit = (TextView) view.findViewById(R.id.item_trip_hotel_route_book);
                    hotelRouteViewHolder.businessOrderNo = (TextView) view.findViewById(R.id.businessOrderNo);
                    hotelRouteViewHolder.businessOrderNo1 = (TextView) view.findViewById(R.id.businessOrderNo1);
                    hotelRouteViewHolder.businessOrderNoLay = view.findViewById(R.id.businessOrderNoLay);
                    view.setTag(hotelRouteViewHolder);
                } else
                    hotelRouteViewHolder = (HotelRouteViewHolder) view.getTag();

                /*是否显示title*/
                if (!TextUtils.isEmpty(lists.get(0).getSleepby())) {
                    if (position == 0) {
                        hotelRouteViewHolder.tvTitle.setVisibility(View.VISIBLE);
                    } else if (!lists.get(position).getSleepby().equals(lists.get(position - 1).getSleepby())) {
                        hotelRouteViewHolder.tvTitle.setVisibility(View.VISIBLE);
                    } else
                        hotelRouteViewHolder.tvTitle.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(lists.get(position - 1).getSleepby()) || !lists.get(position).getSleepby().equals(lists.get(position - 1).getSleepby())) {
                        hotelRouteViewHolder.tvTitle.setVisibility(View.VISIBLE);
                    } else
                        hotelRouteViewHolder.tvTitle.setVisibility(View.GONE);
                }
                /*入住时间*/
                hotelRouteViewHolder.tvHotelStartDate.setText(TextUtils.isEmpty(bean.getStarttime()) ? "" : TimeUtils.getdetailTime(Long.parseLong(bean.getStarttime()))
                        + " - " + (TextUtils.isEmpty(bean.getEndtime()) ? "" : TimeUtils.getdetailTime(Long.parseLong(bean.getEndtime()))));
                /*酒店地点*/
                hotelRouteViewHolder.tvHotelStartCity.setText(TextUtils.isEmpty(bean.getCityname()) ? "" : bean.getCityname());
                //是否显示预定按钮
                if (!TextUtils.isEmpty(bean.getBook()) && "1".equals(bean.getBook()))
                    hotelRouteViewHolder.tvHotelSubmit.setText("去预订");
                else
                    hotelRouteViewHolder.tvHotelSubmit.setText("查看");
                // Same gating as the flight and train button: visible only for listApprove,
                // approvestatus other than 2 and book "1".
                if (listApprove) {
                    if (approvestatus == 2)
                        hotelRouteViewHolder.tvHotelSubmit.setVisibility(View.INVISIBLE);
                    else
                        hotelRouteViewHolder.tvHotelSubmit.setVisibility(View.VISIBLE);
                } else {
                    hotelRouteViewHolder.tvHotelSubmit.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getBook()) && "0".equals(bean.getBook()))
                    hotelRouteViewHolder.tvHotelSubmit.setVisibility(View.INVISIBLE);
                if (hotelRouteViewHolder.tvHotelSubmit.getVisibility() == View.VISIBLE) {
                    if (hotelRouteViewHolder.tvHotelSubmit.getText().equals("查看"))
                        hotelRouteViewHolder.tvHotelSubmit.setVisibility(View.INVISIBLE);
                }

                if (TextUtils.isEmpty(bean.getBusinessOrderNo())) {
                    hotelRouteViewHolder.businessOrderNoLay.setVisibility(View.GONE);
                } else {
                    hotelRouteViewHolder.businessOrderNoLay.setVisibility(View.VISIBLE);
                    String[] str = getStr(bean.getBusinessOrderNo());
                    hotelRouteViewHolder.businessOrderNo.setMovementMethod(LinkMovementMethod.getInstance());
                    // Hotel order numbers always use link type 2, the hotel detail screen.
                    hotelRouteViewHolder.businessOrderNo.setText(getBusinessOrderNo(str[0], parent.getContext(), 2));
                    hotelRouteViewHolder.businessOrderNo1.setMovementMethod(LinkMovementMethod.getInstance());
                    hotelRouteViewHolder.businessOrderNo1.setText(getBusinessOrderNo(str[1], parent.getContext(), 2));
                }

                /*操作事件*/
                hotelRouteViewHolder.tvHotelSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.bookRouteClick(position);
                    }
                });
                break;
        }
        return view;
    }

    /**
     * Builds one line per comma-separated number, with a link span over each; s must not be null.
     * Each comma becomes a newline of the same length, so offsets in s and in the built text
     * agree.
     */
    public SpannableStringBuilder getBusinessOrderNo(String s, final Context mContext, final int type) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s.replaceAll(",", "\n"));
        int start = 0;
        String[] submitOrderNoArr = s.split(",");
        for (final String temp : submitOrderNoArr) {
            // The span for this number covers start to start plus its length; for "A1,B22" the
            // spans run 0 to 2 and 3 to 6.
            spannableStringBuilder.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    Intent intent = null;
                    // Types 0, 1 and 2 choose the plane, train and hotel order detail screens.
                    switch (type) {
                        case 0:
                            intent = new Intent(mContext, PlaneOrderDetailActivity.class);
                            break;
                        case 1:
                            intent = new Intent(mContext, TrainOrderDetailActivity.class);
                            break;
                        case 2:
                            intent = new Intent(mContext, HotelOrderDetailActivity.class);
                            break;
                    }
                    // The detail screen receives the number under the orderNo extra.
                    intent.putExtra("orderNo", temp);
                    mContext.startActivity(intent);
                }

            }, start, start + temp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Skips the number and the one-character newline that replaced its comma.
            start += (temp.length() + 1);
        }
        return spannableStringBuilder;

    }

    /*把订单号交替分成两列*/
    private String[] getStr(String s) {
        String[] str = new String[2];
        // Even-indexed numbers go to the first column and odd-indexed ones to the second, each
        // joined with commas and no trailing comma.
        String[] submitOrderNoArr = s.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0; i < submitOrderNoArr.length; i++) {
            if (i % 2 == 0) {
                stringBuilder.append(submitOrderNoArr[i]);
                // The last even index is length - 2 for an even count and length - 1 for an odd
                // one, so that entry gets no comma; e.g. A,B,C gives A,C and B, and A,B,C,D gives
                // A,C and B,D.
                if (submitOrderNoArr.length % 2 == 0) {
                    if (i != submitOrderNoArr.length - 2)
                        stringBuilder.append(",");
                } else {
                    if (i != submitOrderNoArr.length - 1)
                        stringBuilder.append(",");
                }
            } else {
                stringBuilder1.append(submitOrderNoArr[i]);
                // Mirrors the rule above for odd indexes; with a single number the second column
                // stays empty.
                if (submitOrderNoArr.length % 2 == 0) {
                    if (i != submitOrderNoArr.length - 1)
                        stringBuilder1.append(",");
                } else {
                    if (i != submitOrderNoArr.length - 2)
                        stringBuilder1.append(",");
                }
            }
        }
        str[0] = stringBuilder.toString();
        str[1] = stringBuilder1.toString();
        return str;
    }

    /*交通行程*/
    class TravelRouteViewHolder {
        /**
         * Views looked up once per inflated flight or train row and reused while the row view is
         * recycled.
         */
        TextView tvTitle;
        TextView tvTravelStartDate;
        TextView tvTravelStartArea;
        TextView tvTravelEndArea;
        TextView tvTravelSubmit;
        TextView businessOrderNo;
        TextView businessOrderNo1;
        /**
         * Container of both order-number columns, shown or removed as a whole.
         */
        View businessOrderNoLay;
    }

    /*酒店行程*/
    class HotelRouteViewHolder {
        /**
         * Views looked up once per inflated hotel row and reused while the row view is recycled.
         */
        TextView tvTitle;
        TextView tvHotelStartDate;
        TextView tvHotelStartCity;
        TextView tvHotelSubmit;
        TextView businessOrderNo;
        TextView businessOrderNo1;
        View businessOrderNoLay;
    }
}
