package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.velratro.tmc.base.MyList;
import com.velratro.tmc.common.bean.newModel.ApprovedReq;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.plane.activity.PlaneBook2Activity;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneLowPriceBean;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.PlaneWeiItemBean;
import com.velratro.tmc.train.bean.ApproveLevelBean;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.NewTrainPolicyBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.views.EmptyView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Booking rules shared by the modules: company switches, travel policy checks for flights and
 * trains, order state labels, approval grouping and list empty states.
 */
public class MUtils {

    private MUtils() {
    }

    // ===================== company switches =====================

    /**
     * A company switch by name; "" when there is none.
     */
    public static String getSetting(Context context, String name) {
        ComSettingBean comSettingBean = SpUtil.getObject(context, ComSettingBean.class);
        // No stored settings, no product set or no entry all give "", so callers can compare with
        // "1" without a null check.
        if (comSettingBean == null || comSettingBean.getProductSet() == null) {
            return "";
        }
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = comSettingBean.getProductSet().getProconfValue();
        // MyList is looked up by the switch name.
        String value = list == null ? null : list.get(name);
        return value == null ? "" : value;
    }

    /**
     * The company's cost centre switch: "1" required, "2" hidden, "3" optional, "4" read only.
     */
    public static String setCostCenterFlag(Context context) {
        return getSetting(context, "costcenter");
    }

    /**
     * The company's project centre switch, with the same values as the cost centre switch.
     */
    public static String setProjectCenterFlag(Context context) {
        return getSetting(context, "projectinfo");
    }

    /**
     * "1" when the cost centre is typed in rather than picked.
     */
    public static String setCostInfoInput(Context context) {
        return getSetting(context, "costcenterinput");
    }

    /**
     * "1" when the project centre is typed in rather than picked.
     */
    public static String setProjectInfoInput(Context context) {
        return getSetting(context, "projectinfoinput");
    }

    /**
     * The company's payment subject for flight orders.
     */
    public static String getFukuankemu(Context context) {
        return getSetting(context, "fukuankemu");
    }

    // ===================== request strings =====================

    /**
     * The data of a policy request for these travellers: the company id and their ids.
     */
    public static String getRequestStringByPsg(List<UserBean> psgs) {
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        Map<String, String> map = new HashMap<>();
        // Without a stored user, cid and loginuserid are sent as "".
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("loginuserid", user == null ? "" : String.valueOf(user.getId()));
        map.put("empids", joinIds(psgs));
        return AppUtils.getJson(map);
    }

    /**
     * Ids are joined with commas and null passengers are skipped: ids 12 and 34 give "12,34", and
     * a null or empty list gives "".
     */
    private static String joinIds(List<UserBean> psgs) {
        StringBuilder sb = new StringBuilder();
        if (psgs != null) {
            for (UserBean bean : psgs) {
                if (bean == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(bean.getId());
            }
        }
        return sb.toString();
    }

    /**
     * Passengers without a rank are skipped, so the result can hold fewer entries than there are
     * passengers and may not line up with them.
     */
    private static String joinLevels(List<UserBean> psgs) {
        StringBuilder sb = new StringBuilder();
        if (psgs != null) {
            for (UserBean bean : psgs) {
                if (bean == null || TextUtils.isEmpty(bean.getZhiwei())) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(bean.getZhiwei());
            }
        }
        return sb.toString();
    }

    /**
     * Ranks of the car passengers, comma separated.
     */
    public static String getRequestStringByPsgByCar(ArrayList<UserBean> psgs) {
        return joinLevels(psgs);
    }

    public static String getRequestZhijiByPsg(ArrayList<UserBean> psgs) {
        return joinLevels(psgs);
    }

    // ===================== empty states =====================

    /**
     * Shows the empty view: 1 no network, 2 request failed, 3 no data.
     */
    public static void setEmptyVisible(int type, EmptyView emptyView) {
        if (emptyView == null) {
            return;
        }
        switch (type) {
            case 1:
                emptyView.setTvDesc("网络不可用，请检查网络设置");
                break;
            case 2:
                emptyView.setTvDesc("加载失败，请稍后重试");
                break;
            // Type 3 and any other value show the no-data text.
            default:
                emptyView.setTvDesc("暂无数据");
                break;
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * A list request failed or came back empty: the first load shows the failed state, or the
     * no-data state when no page holds data (the page index stepped back to 0, as the car order
     * list does for an empty first page), and the refresh or load-more in progress is closed as
     * failed.
     */
    public static void setErrorState(int pageNum, boolean isFirst, EmptyView emptyView, boolean isLoadMore,
                                     SmartRefreshLayout refreshLayout) {
        // pageNum 0 shows no data, and pageNum 1 or a first load shows the failure text. Page 2 or
        // later on a later load leaves the list as it is.
        if (isFirst || pageNum <= 1) {
            setEmptyVisible(pageNum < 1 ? 3 : 2, emptyView);
        }
        if (refreshLayout != null) {
            if (isLoadMore) {
                // false closes the load-more or refresh as failed.
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    // ===================== state labels =====================

    /**
     * Approval state of an order.
     */
    public static String getApproveStateByCode(int code) {
        switch (code) {
            case 1:
                return "审批通过";
            case 2:
                return "审批否决";
            case 3:
                return "无需审批";
            case 4:
                return "审批中";
            case 5:
                return "待送审";
            case 6:
                return "已作废";
            default:
                // 0 and any unknown code read as not approved.
                return "未审批";
        }
    }

    /**
     * State of a flight order.
     */
    public static String getPlaneOrderStateByCode(int code) {
        switch (code) {
            case 1:
                return "审批中";
            case 2:
                return "审批否决";
            case 3:
                return "待出票";
            case 4:
                return "已取消";
            case 5:
                return "出票中";
            case 6:
                return "已出票";
            case 7:
                return "待支付";
            case 999:
                return "已过期";
            // Unknown codes read as in progress. 999 alone means expired.
            default:
                return "处理中";
        }
    }

    /**
     * State of a flight change order.
     */
    public static String getAirAlterOnlyStateByCode(int code) {
        switch (code) {
            case 1:
                return "审批中";
            case 2:
                return "审批否决";
            case 3:
                return "已取消";
            case 4:
                return "待改签";
            case 5:
                return "改签中";
            case 6:
                return "已改签";
            case 7:
                return "待支付";
            default:
                return "处理中";
        }
    }

    /**
     * State of a flight refund order.
     */
    public static String getReturnOnlyStateByCode(int code) {
        switch (code) {
            // Refund codes are numbered apart from the order codes: here 0 is in progress and 4 is
            // in approval.
            case 0:
                return "处理中";
            case 1:
                return "退票成功";
            case 2:
                return "已取消";
            case 3:
                return "退款中";
            case 4:
                return "审批中";
            case 5:
                return "待退票";
            case 6:
                return "退票中";
            default:
                // Unknown refund codes read as unmatched, not as in progress.
                return "未匹配";
        }
    }

    /**
     * State of a train order, numbered as the flight orders.
     */
    public static String getTrainOrderStateByCode(int code) {
        // Trains share the flight tables, so changing a flight label also changes the train label.
        return getPlaneOrderStateByCode(code);
    }

    public static String getTrainAlterOnlyStateByCode(int code) {
        return getAirAlterOnlyStateByCode(code);
    }

    public static String getTrainReturnOnlyStateByCode(int code) {
        return getReturnOnlyStateByCode(code);
    }

    /**
     * State of a hotel order; "finish" is how OrderBeanKt hands on a check-out (CHECK_OUT) of the
     * other order source.
     */
    public static String checkOrderStatus(String status) {
        if (status == null) {
            // A null status reads as in progress.
            return "处理中";
        }
        switch (status) {
            case "1":
                return "待支付";
            case "2":
                return "等待确认";
            case "3":
                return "已确认";
            case "4":
                return "已入住";
            case "5":
            // "finish" reads the same as "5".
            case "finish":
                return "已离店";
            case "6":
                return "已取消";
            case "7":
                return "未入住";
            case "8":
                return "审批中";
            case "9":
                return "取消中";
            default:
                return "处理中";
        }
    }

    /**
     * Change state of the passenger with that id (0 when unchanged or unknown).
     */
    public static int getGaiqianstatusByPsgId(PlaneOrderDetailBean bean, int id) {
        PlaneOrderDetailBean.PassengersBean passenger = passenger(bean, id);
        return passenger == null ? 0 : passenger.getGaiqianstatus();
    }

    /**
     * Refund state of the passenger with that id (0 when not refunded or unknown).
     */
    public static int getTuipiaostatusByPsgId(PlaneOrderDetailBean bean, int id) {
        PlaneOrderDetailBean.PassengersBean passenger = passenger(bean, id);
        return passenger == null ? 0 : passenger.getTuipiaostatus();
    }

    private static PlaneOrderDetailBean.PassengersBean passenger(PlaneOrderDetailBean bean, int id) {
        if (bean == null || bean.getPassengers() == null) {
            return null;
        }
        for (PlaneOrderDetailBean.PassengersBean passenger : bean.getPassengers()) {
            // The first passenger with that id wins, and null entries are skipped.
            if (passenger != null && passenger.getId() == id) {
                return passenger;
            }
        }
        return null;
    }

    // ===================== approvals =====================

    /**
     * Approvers grouped by level, lowest level first.
     */
    public static Map<Integer, List<OrderApproval>> getApproveMapUtils(List<OrderApproval> approvals) {
        // TreeMap iterates levels in ascending order. Within a level, the input order is kept.
        // Elements must not be null.
        Map<Integer, List<OrderApproval>> map = new TreeMap<>();
        if (approvals != null) {
            for (OrderApproval approval : approvals) {
                add(map, approval.getLevel(), approval);
            }
        }
        return map;
    }

    public static Map<Integer, List<ApprovedReq>> getHotelConfirmApproveMapUtils(List<ApprovedReq> approvals) {
        Map<Integer, List<ApprovedReq>> map = new TreeMap<>();
        if (approvals != null) {
            for (ApprovedReq approval : approvals) {
                // A null level is grouped under 0, so it sorts before level 1.
                add(map, approval.getLevel() == null ? 0 : approval.getLevel(), approval);
            }
        }
        return map;
    }

    public static Map<Integer, List<ApproveLevelBean.ShenpirensBean>> getInfoConfirmApproveMapUtil(List<ApproveLevelBean.ShenpirensBean> approvals) {
        Map<Integer, List<ApproveLevelBean.ShenpirensBean>> map = new TreeMap<>();
        if (approvals != null) {
            for (ApproveLevelBean.ShenpirensBean approval : approvals) {
                add(map, approval.getLevel(), approval);
            }
        }
        return map;
    }

    /**
     * The level's list is created on the first approver of that level.
     */
    private static <T> void add(Map<Integer, List<T>> map, int level, T t) {
        List<T> list = map.get(level);
        if (list == null) {
            list = new ArrayList<>();
            map.put(level, list);
        }
        list.add(t);
    }

    // ===================== page jumps =====================

    /**
     * Opens clazz with the given intent flags and closes the current screen.
     */
    public static void jumpToPage(Activity activity, Class<?> clazz, int flags) {
        Intent intent = new Intent(activity, clazz);
        // setFlags replaces every flag on the intent rather than adding to them.
        intent.setFlags(flags);
        activity.startActivity(intent);
        // The current screen closes only after the next one is started.
        activity.finish();
    }

    /**
     * Goes back to the travel application the booking was made from.
     */
    public static void jumpToPageIfFromTrip(Activity activity, Class<?> clazz, String tripApproveNo) {
        Intent intent = new Intent(activity, clazz);
        // The target reads the application number under the key "orderNo".
        intent.putExtra("orderNo", tripApproveNo);
        // If clazz is already in the task, the screens above it close and that instance gets the
        // intent in onNewIntent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    // ===================== hotel violation reasons =====================

    public interface OnWeibeiNewListener {
        void onSureClick(List<HotelNewWeiReasonBean> violateLists);
    }

    /**
     * Loads the company's reasons for booking over the policy (type is the product, e.g.
     * "hotel") and lets the user tick the ones that apply.
     */
    public static void choseWeireasonNew(final Context context, String type, final OnWeibeiNewListener listener) {
        Map<String, String> map = new HashMap<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("type", type);
        RetrofitUtil.getWeiReason(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                // Any status other than 200 shows no dialog.
                if (status != 200) {
                    return false;
                }
                final List<HotelNewWeiReasonBean> reasons = new Gson().fromJson(bean.getData(),
                        new TypeToken<List<HotelNewWeiReasonBean>>() {
                        }.getType());
                // When no reasons come back, nothing shows and listener is never called.
                if (reasons == null || reasons.isEmpty()) {
                    return true;
                }
                String[] names = new String[reasons.size()];
                // All entries start unticked. Both listeners share this array, so the ticks are
                // read when 确定 is pressed.
                final boolean[] checked = new boolean[reasons.size()];
                for (int i = 0; i < reasons.size(); i++) {
                    names[i] = reasons.get(i).getName();
                }
                new AlertDialog.Builder(context)
                        .setTitle("请选择超标原因")
                        .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checked[which] = isChecked;
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<HotelNewWeiReasonBean> chosen = new ArrayList<>();
                                for (int i = 0; i < reasons.size(); i++) {
                                    if (checked[i]) {
                                        // Chosen reasons keep the server's order and are also
                                        // marked checked on the bean itself.
                                        reasons.get(i).setChecked(true);
                                        chosen.add(reasons.get(i));
                                    }
                                }
                                // 确定 calls listener even with an empty list, while 取消 never calls
                                // it. listener must not be null.
                                listener.onSureClick(chosen);
                            }
                        })
                        .show();
                return true;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                return false;
            }
        });
    }

    // ===================== train policy =====================

    /**
     * 12306 seat codes and their names.
     */
    private static String seatName(String seatType) {
        if (seatType == null) {
            return "";
        }
        switch (seatType) {
            case "9":
                return "商务座";
            case "P":
                return "特等座";
            case "M":
                return "一等座";
            case "O":
                return "二等座";
            case "6":
                return "高级软卧";
            case "4":
                return "软卧";
            case "F":
                return "动卧";
            case "3":
                return "硬卧";
            case "2":
                return "软座";
            case "1":
                return "硬座";
            case "WZ":
                return "无座";
            default:
                // Unknown codes are returned as they are, so seatRank can still match them only by
                // exact text.
                return seatType;
        }
    }

    private static int minutes(String runTimeSpan) {
        try {
            // A null or non-numeric running time gives 0, which never reaches a positive
            // runTimeLimit.
            return Integer.parseInt(runTimeSpan.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The seats allowed by the older policy for a train whose number starts with trainCode:
     * G/C trains, D trains, all others.
     */
    public static String getWeibeiItemByTrainCode(String trainCode, TrainPolicyBean policy) {
        if (policy == null) {
            return "";
        }
        String seats;
        // trainCode is the first letter of the train number. G and C share the high-speed
        // allowance, and every other letter, including "", uses pukuai.
        if ("G".equalsIgnoreCase(trainCode) || "C".equalsIgnoreCase(trainCode)) {
            seats = policy.getGaotie();
        } else if ("D".equalsIgnoreCase(trainCode)) {
            seats = policy.getDongche();
        } else {
            seats = policy.getPukuai();
        }
        return seats == null ? "" : seats;
    }

    /**
     * The seats allowed by the newer policy; trips running at least runTimeLimit minutes use the
     * long-trip allowance.
     */
    public static String getWeibeiItemByTrainCode(String trainCode, NewTrainPolicyBean policy, String runTimeSpan) {
        if (policy == null) {
            return "";
        }
        // A limit of 0 or less turns off the long-trip allowance. The boundary is inclusive: with
        // a limit of 360, a run of exactly 360 minutes counts as long.
        boolean isLong = policy.getRunTimeLimit() > 0 && minutes(runTimeSpan) >= policy.getRunTimeLimit();
        String seats;
        if ("G".equalsIgnoreCase(trainCode) || "C".equalsIgnoreCase(trainCode)) {
            seats = isLong ? policy.getGaotieLong() : policy.getGaotie();
        } else if ("D".equalsIgnoreCase(trainCode)) {
            seats = isLong ? policy.getDongcheLong() : policy.getDongche();
        } else {
            seats = isLong ? policy.getPukuaiLong() : policy.getPukuai();
        }
        return seats == null ? "" : seats;
    }

    /**
     * 12306 seat codes from the dearest class to the cheapest.
     */
    private static final String[] SEAT_RANKS = {"9", "P", "6", "M", "4", "F", "O", "3", "2", "1", "WZ"};

    private static int seatRank(String seat) {
        for (int i = 0; i < SEAT_RANKS.length; i++) {
            // A policy may name a seat by code or by name: "O" and "二等座" both give 6.
            if (SEAT_RANKS[i].equals(seat) || seatName(SEAT_RANKS[i]).equals(seat)) {
                return i;
            }
        }
        // An unknown seat gets -1 and counts as allowed only when the policy lists it verbatim.
        return -1;
    }

    /**
     * True when the stored train policy does not allow that seat on that train: the policy names
     * the dearest class allowed, a cheaper class keeps within it.
     */
    public static boolean isSeatWei(String seatType, String trainNo, String runTimeSpan) {
        // "G123" gives "G". An empty train number falls to the other-trains allowance.
        String code = TextUtils.isEmpty(trainNo) ? "" : trainNo.substring(0, 1);
        // When both are stored, the newer policy wins and the older one is not read.
        NewTrainPolicyBean newPolicy = SpUtil.getObject(Utils.getContext(), NewTrainPolicyBean.class);
        String allowed;
        if (newPolicy != null) {
            allowed = getWeibeiItemByTrainCode(code, newPolicy, runTimeSpan);
        } else {
            TrainPolicyBean policy = SpUtil.getObject(Utils.getContext(), TrainPolicyBean.class);
            if (policy == null) {
                // With no stored policy, every seat keeps to it.
                return false;
            }
            allowed = getWeibeiItemByTrainCode(code, policy);
        }
        if (TextUtils.isEmpty(allowed)) {
            // An empty allowance breaks nothing.
            return false;
        }
        String name = seatName(seatType);
        int rank = seatRank(seatType);
        // Entries may be separated by an ASCII or a full-width comma.
        for (String seat : allowed.split("[,，]")) {
            String s = seat.trim();
            // && binds tighter than ||. With "一等座" (rank 3) allowed, "O" (rank 6) keeps to it and
            // "9" (rank 0) does not.
            if (s.equals(seatType) || s.equals(name) || rank >= 0 && seatRank(s) >= 0 && rank >= seatRank(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * False when the seat breaks the policy and the policy forbids booking over it
     * (controlModel 1).
     */
    public static boolean isCanbook(String seatType, String trainNo, String runTimeSpan) {
        if (!isSeatWei(seatType, trainNo, runTimeSpan)) {
            // A seat within the policy is bookable without reading controlModel.
            return true;
        }
        NewTrainPolicyBean newPolicy = SpUtil.getObject(Utils.getContext(), NewTrainPolicyBean.class);
        int controlModel;
        if (newPolicy != null) {
            controlModel = newPolicy.getControlModel();
        } else {
            TrainPolicyBean policy = SpUtil.getObject(Utils.getContext(), TrainPolicyBean.class);
            // With no stored policy, controlModel is 0, so the seat is bookable. Only 1 blocks it.
            controlModel = policy == null ? 0 : policy.getControlModel();
        }
        return controlModel != 1;
    }

    /**
     * Tells the user the chosen seat cannot be booked under the travel policy.
     */
    public static void bukydDialog(Activity activity, TrainListBean.TrainsBean bean) {
        DialogUtil.showDialog(activity, "温馨提示", "知道了", "",
                "所选坐席超出了" + bean.getTrainNo() + "次列车的差旅标准，不可预订", null);
    }

    /**
     * The train's trip: number, stations, date and running time.
     */
    public static void showTimePop(Context context, String date, String fromCode, String toCode, String trainNo,
                                   String fromStation, String toStation) {
        DialogUtil.showDialog(context, trainNo + " 次列车", "", "知道了",
                date + "\n" + fromStation + "（" + fromCode + "） — " + toStation + "（" + toCode + "）", null);
    }

    // ===================== flight policy =====================

    private static List<PlaneNewPolicyBean.PolicyContent> contents(PlaneNewPolicyBean policy) {
        if (policy == null) {
            return null;
        }
        if (policy.getPolicycontent() == null && !TextUtils.isEmpty(policy.getChailvcontent())) {
            // The content is parsed once from chailvcontent and stored on the policy object, so
            // later calls on that object reuse it.
            policy.setPolicycontent(new Gson().<List<PlaneNewPolicyBean.PolicyContent>>fromJson(policy.getChailvcontent(),
                    new TypeToken<List<PlaneNewPolicyBean.PolicyContent>>() {
                    }.getType()));
        }
        return policy.getPolicycontent();
    }

    /**
     * The policy item whose distance band holds the flight's distance.
     */
    private static PlaneNewPolicyBean.PolicyContent band(PlaneListBean bean, PlaneNewPolicyBean policy) {
        List<PlaneNewPolicyBean.PolicyContent> list = contents(policy);
        if (list == null || bean == null) {
            return null;
        }
        double distance;
        try {
            distance = Double.parseDouble(bean.getFlydistance());
        } catch (RuntimeException e) {
            // A missing or unreadable distance counts as 0, so it matches only a band that starts
            // at 0.
            distance = 0;
        }
        for (PlaneNewPolicyBean.PolicyContent content : list) {
            // Both ends are inclusive and the first band in list order wins. With bands 0–800 and
            // 800–1500, a distance of 800 takes the first.
            if (content != null && distance >= content.getStartMile() && distance <= content.getEndMile()) {
                return content;
            }
        }
        return null;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            // -1 marks an unreadable number, and cabinWei then skips the discount check.
            return -1;
        }
    }

    /**
     * True when the cabin's class is above the allowed classes (economy Y, business C, first F: a
     * class below one allowed keeps to it), or its discount is above the allowed discount.
     */
    private static boolean cabinWei(PlaneListBean.CangweisBean cangwei, PlaneNewPolicyBean.PolicyContent content) {
        if (cangwei == null || content == null) {
            return false;
        }
        if (!TextUtils.isEmpty(content.getCabin())) {
            boolean allowed = false;
            // The index gives Y 0, C 1 and F 2. Any other sign gives -1 and passes only by an
            // exact sign or code.
            int seat = TextUtils.isEmpty(cangwei.getCabinSign()) ? -1 : "YCF".indexOf(cangwei.getCabinSign());
            for (String cabin : content.getCabin().split("[,，]")) {
                String c = cabin.trim();
                // With "C" allowed, sign Y (0 ≤ 1) keeps to it and F (2 > 1) breaks it. The empty
                // test matters: "YCF".indexOf("") is 0, so an empty item from "C,,F" would
                // otherwise allow economy.
                if (c.equals(cangwei.getCabinSign()) || c.equals(cangwei.getCode()) || (seat >= 0 && !c.isEmpty() && seat <= "YCF".indexOf(c))) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                return true;
            }
        }
        double maxDiscount = number(content.getDiscount());
        double discount = number(cangwei.getDiscount());
        // The allowed discount is a limit, not a minimum: a limit of 8.5 and a cabin of 9 break
        // it, and an equal value keeps to it.
        return maxDiscount >= 0 && discount >= 0 && discount > maxDiscount;
    }

    /**
     * True when the cabin breaks the stored flight policy.
     */
    public static boolean isCangweiDetailWeiByNewPolicy(PlaneListBean bean, PlaneListBean.CangweisBean cangwei) {
        PlaneNewPolicyBean policy = SpUtil.getObject(Utils.getContext(), PlaneNewPolicyBean.class);
        // With no stored policy there is no band, so no cabin breaks it.
        return cabinWei(cangwei, band(bean, policy));
    }

    /**
     * {0} when the booking keeps to the policy, {-2} when it breaks it (the cabin, or a cheaper
     * fare within the policy's time window) and needs a reason. A fare picked from the
     * recommended low fares keeps to the time window.
     */
    public static int[] checkWeiOfSubmitOrderByNewPolicy(PlaneListBean bean, PlaneListBean.CangweisBean cangwei,
                                                        PlaneNewPolicyBean policy, boolean fromRecommend, boolean hourWei) {
        PlaneNewPolicyBean.PolicyContent content = band(bean, policy);
        if (content == null) {
            // A flight outside every distance band keeps to the policy.
            return new int[]{0};
        }
        if (cabinWei(cangwei, content) || (hourWei && !fromRecommend)) {
            return new int[]{-2};
        }
        return new int[]{0};
    }

    /**
     * The policy item the booking breaks, or null when it keeps to the policy.
     */
    public static PlaneWeiItemBean showWeiInfoOfSubmitOrder(Context context, PlaneListBean bean, PlaneListBean.CangweisBean cangwei,
                                                            PlaneNewPolicyBean policy, boolean isNhour, boolean isNhourWF,
                                                            boolean hourWei) {
        PlaneNewPolicyBean.PolicyContent content = band(bean, policy);
        // Unlike checkWeiOfSubmitOrderByNewPolicy, hourWei alone yields an item here, even for a
        // recommended fare.
        if (content == null || !(cabinWei(cangwei, content) || hourWei)) {
            return null;
        }
        PlaneWeiItemBean item = new PlaneWeiItemBean();
        // A null policy text is shown as "".
        item.setWeiContent(content.getContent() == null ? "" : content.getContent());
        item.setStartMile(content.getStartMile());
        item.setEndMile(content.getEndMile());
        item.setPolicyContent(content);
        return item;
    }

    /**
     * Checks the policy's lowest-fare rule: when the policy asks for the lowest fare within its
     * time window, a fare above the lowest fare of the searched day breaks it. The result is
     * reported, then onNext is called.
     */
    public static void checkNHour(Context context, String fromCode, String toCode, PlaneListBean bean,
                                  PlaneListBean.CangweisBean cangwei, PlaneNewPolicyBean policy,
                                  PlaneBook2Activity.OnCheckResult result) {
        PlaneNewPolicyBean.PolicyContent content = band(bean, policy);
        PlaneLowPriceBean low = SpUtil.getObject(context, PlaneLowPriceBean.class);
        // A flightlowtype of 0 skips the check. A price equal to the stored lowest fare keeps to
        // the rule.
        if (content != null && content.getFlightlowtype() != 0 && cangwei != null && low != null
                && cangwei.getPrice() > low.getLowestPrice()) {
            result.onGotResultWei();
        } else {
            result.onGotResultNotWei();
        }
        // onNext always runs once, after exactly one of the two results.
        result.onNext();
    }
}
