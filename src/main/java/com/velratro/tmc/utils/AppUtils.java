package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.common.LoginActivity;
import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.common.bean.newModel.ContactReq;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCardViewBinder;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * App helpers: request JSON, re-login, passenger checks for booking pages, and the labels of the
 * codes the backend sends.
 */
public class AppUtils {

    /**
     * One Gson for all requests; a Gson instance can be shared between threads.
     */
    private static final Gson GSON = new Gson();
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * One timestamp for the whole app, so an accepted click on any view blocks clicks on every
     * view for a second.
     */
    private static long lastClickTime;

    private AppUtils() {
    }

    public static Context getContext() {
        return Utils.getContext();
    }

    /**
     * The JSON text sent as a request's data.
     */
    public static String getJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The JSON text of a request's data map, with who sends it (the logged-in user's ids, as
     * DataManager.getUserIds gives them) added; other data as it is.
     */
    public static String dataToJson(Object object) {
        // Only Map data with a logged-in user goes through getUserIds. Any other object, or any
        // request without a user, is serialized as it is.
        if (object instanceof java.util.Map && DataManager.getUser() != null) {
            DataManager.getUserIds((java.util.Map) object);
        }
        return getJson(object);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String getMD5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // String.valueOf turns null into "null", so null is hashed as that text instead of
            // throwing.
            byte[] digest = md5.digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff makes the byte unsigned, so each byte gives exactly two hex digits; for
                // example -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The login is no longer valid (status 44444): shows the server's message, turns auto-login
     * off and opens the login screen on a new task.
     */
    public static void cxdl(Context context, String msg, String andDedicatedResult) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showTextToast(msg);
        }
        // Auto-login is turned off before the login screen starts.
        SPUtils.put(context, "com.velratro.tmc.autologin", false);
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context start it. CLEAR_TASK empties the back stack, so
        // Back cannot return to screens of the old login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * A context whose font scale is 1, so the system font size does not change the layouts.
     */
    public static Context getConfigurationContext(Context context) {
        // The configuration is copied, so the context's own configuration keeps its font scale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    /**
     * False when called again within a second of the last accepted click.
     */
    public static boolean checkFastClick() {
        long now = System.currentTimeMillis();
        // An accepted click resets the clock. A rejected click does not, so a fast series of
        // clicks gets one through each second.
        if (now - lastClickTime >= FAST_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * The number text rounded half up to n decimals, e.g. ("12.345", 2) gives "12.35".
     */
    public static String keepNSecimal(String number, int n) {
        if (TextUtils.isEmpty(number)) {
            // Null or empty counts as zero; for example ("", 2) gives "0.00". Text that is not a
            // number throws NumberFormatException.
            number = "0";
        }
        // toPlainString avoids exponent notation, such as "1E+3".
        return new BigDecimal(number).setScale(n, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "" when the package cannot be found.
            return "";
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only fills in the dialer, so the CALL_PHONE permission is not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The keyboard stays hidden when the screen opens and the window pans above it.
     */
    public static void initSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void closeSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still provides the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> getSettings(Context context) {
        ComSettingBean comSettingBean = SpUtil.getObject(context, ComSettingBean.class);
        if (comSettingBean == null || comSettingBean.getProductSet() == null) {
            // Null when no company settings are stored, so isBiKeCom gives false.
            return null;
        }
        return comSettingBean.getProductSet().getProconfValue();
    }

    /**
     * True for companies whose settings ask for a SHOWCODE per traveller ("showcode" = "1"); their
     * project centre is shown as SHOWNAME.
     */
    public static boolean isBiKeCom(Context context) {
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = getSettings(context);
        return list != null && "1".equals(list.get("showcode"));
    }

    /**
     * True when the signed-in user may book for other people.
     */
    public static boolean isAllowBook(Context context) {
        UserBean user = SpUtil.getObject(context, UserBean.class);
        // No stored user counts as not allowed; any ifallowbook other than 0 allows it.
        return user != null && user.getIfallowbook() != 0;
    }

    /**
     * Clears the red mark of every passenger; null entries are skipped.
     */
    public static void setTellVerifyTrue(List<UserBean> list) {
        if (list == null) {
            return;
        }
        for (UserBean bean : list) {
            if (bean != null) {
                bean.setTellVerification(true);
            }
        }
    }

    private static boolean isPhone(String mobile) {
        // Surrounding spaces are ignored. The number must be exactly 11 digits and start with 1.
        return mobile != null && mobile.trim().matches("^1\\d{10}$");
    }

    public static boolean isHaveNoPhoneForHotel(List<List<UserBean>> rooms) {
        return isHaveNoPhoneForHotel(rooms, false);
    }

    /**
     * True when a guest has no mobile; with mark, those guests are flagged so their rows show
     * red.
     */
    public static boolean isHaveNoPhoneForHotel(List<List<UserBean>> rooms, boolean mark) {
        boolean has = false;
        // The loop does not stop at the first match, so with mark every guest without a mobile is
        // flagged.
        for (UserBean bean : flat(rooms)) {
            if (TextUtils.isEmpty(bean.getMobile())) {
                has = true;
                if (mark) {
                    // These checks only set the flag to false; setTellVerifyTrue is what clears
                    // it.
                    bean.setTellVerification(false);
                }
            }
        }
        return has;
    }

    public static boolean isHavePhoneVerificationForHotel(List<List<UserBean>> rooms) {
        return isHavePhoneVerificationForHotel(rooms, false);
    }

    /**
     * True when a guest's mobile is filled in but is not an 11-digit mobile number; with mark,
     * those guests are flagged so their rows show red.
     */
    public static boolean isHavePhoneVerificationForHotel(List<List<UserBean>> rooms, boolean mark) {
        boolean has = false;
        for (UserBean bean : flat(rooms)) {
            // An empty mobile is left to isHaveNoPhoneForHotel; this only catches filled-in
            // numbers of the wrong form.
            if (!TextUtils.isEmpty(bean.getMobile()) && !isPhone(bean.getMobile())) {
                has = true;
                if (mark) {
                    bean.setTellVerification(false);
                }
            }
        }
        return has;
    }

    /**
     * Guests come room by room in list order. Null rooms and null guests are skipped, and null
     * rooms give an empty list.
     */
    private static List<UserBean> flat(List<List<UserBean>> rooms) {
        List<UserBean> list = new ArrayList<>();
        if (rooms != null) {
            for (List<UserBean> room : rooms) {
                if (room != null) {
                    for (UserBean bean : room) {
                        if (bean != null) {
                            list.add(bean);
                        }
                    }
                }
            }
        }
        return list;
    }

    private static String names(List<UserBean> list) {
        StringBuilder sb = new StringBuilder();
        for (UserBean bean : list) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            // A null name is appended as "null".
            sb.append(bean.getName());
        }
        return sb.toString();
    }

    private static List<UserBean> withoutCostCenter(List<UserBean> list) {
        List<UserBean> result = new ArrayList<>();
        if (list != null) {
            for (UserBean bean : list) {
                if (bean != null && TextUtils.isEmpty(bean.getCostName())) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    private static List<UserBean> withoutProjectCenter(List<UserBean> list) {
        List<UserBean> result = new ArrayList<>();
        if (list != null) {
            for (UserBean bean : list) {
                if (bean != null && TextUtils.isEmpty(bean.getItemNumber())) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    private static List<UserBean> withoutShowCode(List<UserBean> list) {
        List<UserBean> result = new ArrayList<>();
        if (list != null) {
            for (UserBean bean : list) {
                if (bean != null && TextUtils.isEmpty(bean.getShowCode())) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * True when a traveller has no cost centre.
     */
    public static boolean getCostCenterWrite(List<UserBean> list) {
        return !withoutCostCenter(list).isEmpty();
    }

    /**
     * Names of the travellers without a cost centre, joined by "、".
     */
    public static String getCostCenterDesc(List<UserBean> list) {
        return names(withoutCostCenter(list));
    }

    public static boolean getCostCenterWriteByHotel(List<List<UserBean>> rooms) {
        return getCostCenterWrite(flat(rooms));
    }

    public static String getCostCenterDescByHotel(List<List<UserBean>> rooms) {
        return getCostCenterDesc(flat(rooms));
    }

    /**
     * True when a traveller has no project centre.
     */
    public static boolean getProjectCenterWrite(List<UserBean> list) {
        return !withoutProjectCenter(list).isEmpty();
    }

    public static String getProjectCenterDesc(List<UserBean> list) {
        return names(withoutProjectCenter(list));
    }

    public static boolean getProjectCenterWriteByHotel(List<List<UserBean>> rooms) {
        return getProjectCenterWrite(flat(rooms));
    }

    public static String getProjectCenterDescByHotel(List<List<UserBean>> rooms) {
        return getProjectCenterDesc(flat(rooms));
    }

    /**
     * True when a traveller has no SHOWCODE.
     */
    public static boolean getShowCodeWrite(List<UserBean> list) {
        return !withoutShowCode(list).isEmpty();
    }

    public static String getShowCodeDesc(List<UserBean> list) {
        return names(withoutShowCode(list));
    }

    public static boolean getShowCodeWriteByHotel(List<List<UserBean>> rooms) {
        return getShowCodeWrite(flat(rooms));
    }

    public static String getShowCodeDescByHotel(List<List<UserBean>> rooms) {
        return getShowCodeDesc(flat(rooms));
    }

    private static String ids(List<UserBean> list) {
        StringBuilder sb = new StringBuilder();
        for (UserBean bean : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(bean.getId());
        }
        return sb.toString();
    }

    /**
     * Ids of all guests of all rooms, comma separated.
     */
    public static String getApprovePsgsIdsParamNew(List<List<UserBean>> rooms) {
        return ids(flat(rooms));
    }

    /**
     * Ids of the passengers, comma separated.
     */
    public static String getApprovePsgsIdsParamByCar(List<UserBean> list) {
        List<UserBean> psgs = new ArrayList<>();
        if (list != null) {
            for (UserBean bean : list) {
                if (bean != null) {
                    psgs.add(bean);
                }
            }
        }
        return ids(psgs);
    }

    /**
     * One "id:rank:shared" entry per guest, comma separated; shared is 1 when the guest shares the
     * room with someone.
     */
    public static String getIdAndZhiJiAndShareNew(List<List<UserBean>> rooms) {
        StringBuilder sb = new StringBuilder();
        if (rooms != null) {
            for (List<UserBean> room : rooms) {
                if (room == null) {
                    continue;
                }
                for (UserBean bean : room) {
                    if (bean == null) {
                        continue;
                    }
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    // Example: a room with guests 5 and 8, both with rank "A", gives
                    // "5:A:1,8:A:1". A guest alone with no rank gives "5::0".
                    sb.append(bean.getId()).append(":")
                            .append(bean.getZhiwei() == null ? "" : bean.getZhiwei()).append(":")
                            .append(room.size() > 1 ? 1 : 0);
                }
            }
        }
        return sb.toString();
    }

    public interface OnPsgsFormatListener {
        void onPsgsFormatSuccess(List<CustomerReqModel> newPsg);
    }

    /**
     * Turns the guests of the rooms into the order's customer entries (room n has mapping n,
     * counting from 1) and hands them to each listener given, later on the main thread, as the
     * callers (which go on setting up their screen first) expect.
     */
    public static void getNewPsgsFormat(Context context, List<List<UserBean>> rooms, List<String> weiDescLists,
                                        BookModel initBookBean, OnPsgsFormatListener listener,
                                        OnPsgsFormatListener formatListener) {
        List<CustomerReqModel> customers = new ArrayList<>();
        if (rooms != null) {
            for (int i = 0; i < rooms.size(); i++) {
                List<UserBean> room = rooms.get(i);
                if (room == null) {
                    continue;
                }
                for (UserBean bean : room) {
                    if (bean == null) {
                        continue;
                    }
                    CustomerReqModel model = new CustomerReqModel();
                    model.setId(bean.getId());
                    model.setUserId(String.valueOf(bean.getId()));
                    model.setUname(bean.getName());
                    model.setCertType(bean.getCerttype());
                    model.setCertNo(bean.getCertno());
                    model.setCertno(bean.getCertno());
                    model.setsCert(bean.getsCert());
                    model.setPhone(bean.getMobile());
                    model.setMobile(bean.getMobile());
                    model.setsMobile(bean.getsMobile());
                    model.setEmail(bean.getEmail());
                    model.setDeptId(String.valueOf(bean.getDeptid()));
                    model.setDeptName(bean.getDeptname());
                    model.setCostCode(bean.getCostId());
                    model.setCostName(bean.getCostName());
                    model.setItemNumber(bean.getItemNumber());
                    model.setShowCode(bean.getShowCode());
                    model.setF(bean.getF());
                    // The mapping follows the room's index in rooms; a skipped null room still
                    // uses up its number.
                    model.setMappring(i + 1);
                    // Every customer gets the same room number, taken from initBookBean.
                    model.setRoomNo(initBookBean != null ? initBookBean.getRoomNo() : null);
                    model.setIsSend(bean.isSend());
                    model.setSendEmail(bean.isSendEmail());
                    customers.add(model);
                }
            }
        }
        // Posted even when called on the main thread, so the callbacks run only after the caller
        // has returned.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Both listeners receive the same list instance, so changes made by the first are
                // seen by the second.
                listener.onPsgsFormatSuccess(customers);
            }
            if (formatListener != null) {
                formatListener.onPsgsFormatSuccess(customers);
            }
        });
    }

    /**
     * The order's contact: name, mobile and whether to send the confirmation by SMS and e-mail.
     */
    public static ContactReq getContactModel(String name, String mobile, boolean isSend, boolean sendEmail, BookModel bookModel) {
        ContactReq contact = new ContactReq();
        contact.setName(name);
        contact.setMobile(mobile);
        contact.setIsSend(isSend);
        contact.setSendEmail(sendEmail);
        return contact;
    }

    /**
     * The hotel policy entries are "price,approveType": a nightly price cap and the approval rule
     * that applies above it.
     */
    private static double capOf(String rule) {
        try {
            // Example: "500,2" has cap 500 and approval type "2". An empty or non-numeric cap
            // becomes Double.MAX_VALUE, so no price exceeds it.
            return Double.parseDouble(rule.split(",")[0].trim());
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private static String typeOf(String rule) {
        String[] parts = rule.split(",");
        // "" when the entry has no part after the comma.
        return parts.length > 1 ? parts[1].trim() : "";
    }

    /**
     * Approval rules of the entries whose cap the price exceeds.
     */
    public static List<String> getRules(List<String> rules, double price) {
        List<String> result = new ArrayList<>();
        if (rules != null) {
            for (String rule : rules) {
                // Strictly greater: a price equal to the cap does not exceed it. Example: entries
                // "300,1" and "500,2" with price 400 give ["1"].
                if (rule != null && price > capOf(rule)) {
                    result.add(typeOf(rule));
                }
            }
        }
        return result;
    }

    /**
     * The lowest cap among the entries the price exceeds, or the price itself when it exceeds
     * none.
     */
    public static double getMinPrice(List<String> rules, double price) {
        double min = price;
        boolean found = false;
        if (rules != null) {
            for (String rule : rules) {
                if (rule == null) {
                    continue;
                }
                double cap = capOf(rule);
                // Example: entries "300,1" and "500,2" with price 600 give 300; with price 200 the
                // result is 200.
                if (price > cap && (!found || cap < min)) {
                    min = cap;
                    found = true;
                }
            }
        }
        return min;
    }

    /**
     * The approval rule of the entry whose cap is minPrice, or "" when there is none.
     */
    public static String getRuleByMinPrice(double minPrice, List<String> rules) {
        if (rules != null) {
            for (String rule : rules) {
                // Exact comparison works because the caps are parsed from the same entry text by
                // capOf. The first matching entry wins.
                if (rule != null && capOf(rule) == minPrice) {
                    return typeOf(rule);
                }
            }
        }
        return "";
    }

    /**
     * The lowest cap of all entries; Double.MAX_VALUE when there is none, so no price exceeds it.
     */
    public static double getMinPriceWithMappring(List<String> rules) {
        double min = Double.MAX_VALUE;
        if (rules != null) {
            for (String rule : rules) {
                if (rule != null) {
                    // Entries whose cap cannot be parsed count as Double.MAX_VALUE and never lower
                    // the minimum.
                    min = Math.min(min, capOf(rule));
                }
            }
        }
        return min;
    }

    /**
     * True when the passenger with that id did not show up on one of the route legs.
     */
    public static boolean checkNoShowOfUser(int id, List<PlaneOrderDetailBean.RoutePassBean> routePass) {
        if (routePass != null) {
            for (PlaneOrderDetailBean.RoutePassBean pass : routePass) {
                // One no-show leg is enough, and null entries are skipped.
                if (pass != null && pass.getEmployeeid() == id && pass.isNoShow()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getCertTypeName(String certType) {
        return certType == null ? "" : KeyToStringUtil.getCertName(certType);
    }

    /**
     * Icon of a travel application's approval state.
     */
    public static void getapproveStateOfTripApplyDetail(ImageView imageView, int approvestatus) {
        // Any other status leaves the image as it was.
        switch (approvestatus) {
            case 0:  //未审批
            case 5:  //待送审
                imageView.setImageResource(R.drawable.approve_no_status_icon);
                break;
            case 1:  //审批通过
                imageView.setImageResource(R.drawable.approve_pass_status_icon);
                break;
            case 2:  //审批不通过
                imageView.setImageResource(R.drawable.approve_refuse_status_icon);
                break;
            case 3:  //作废
            case 6:
                imageView.setImageResource(R.drawable.no_approve_status_icon);
                break;
            case 4:  //审批中
                imageView.setImageResource(R.drawable.approve_ing_status_icon);
                break;
        }
    }

    /**
     * Status label of a car order (showStatus).
     */
    public static String getTaxiOrderStatusName(Integer status) {
        if (status == null) {
            return "";
        }
        // Null and codes outside 1 to 10 give "".
        switch (status) {
            case 1:
                return "派单中";
            case 2:
                return "已派单";
            case 3:
                return "待支付";
            case 4:
                return "已完成";
            case 5:
                return "已出发";
            case 6:
                return "已取消";
            case 7:
                return "已到达";
            case 8:
                return "服务中";
            case 9:
                return "待结算";
            case 10:
                return "取消中";
            default:
                return "";
        }
    }

    /**
     * Label of a car service type: 1 now, 2 booked ahead, 3/4 airport pick-up/drop-off, 5/6
     * station pick-up/drop-off.
     */
    public static String getTaxiServiceName(Integer serviceType) {
        if (serviceType == null) {
            return "";
        }
        switch (serviceType) {
            case 1:
                return "实时用车";
            case 2:
                return "预约用车";
            case 3:
                return "接机";
            case 4:
                return "送机";
            case 5:
                return "接站";
            case 6:
                return "送站";
            default:
                return "";
        }
    }

    /**
     * Name of the car platform that serves the order (滴滴出行, 首汽专车, 神州专车), from its code.
     */
    public static String getChannelType(String platform) {
        return platform == null ? "" : CarOrderDetailCardViewBinder.getPlatform(platform);
    }

    /**
     * Title of a brand filter group, as the backend sends it.
     */
    public static String getBrandNameByType(String titleType) {
        return titleType == null ? "" : titleType;
    }

    /**
     * Second line of a keyword suggestion: category "0" is a hotel, anything else a place.
     */
    public static String getSearchDescByCategory(String category) {
        return "0".equals(category) ? "酒店" : "地点";
    }

    /**
     * Star class of a hotel: 0 to 2 budget, 3 to 5 three to five stars; anything else empty.
     */
    public static String getHotelNewListCategory(int category) {
        switch (category) {
            case 0:
            case 1:
            case 2:
                return "经济型";
            case 3:
                return "三星/舒适";
            case 4:
                return "四星/高档";
            case 5:
                return "五星/豪华";
            default:
                return "";
        }
    }

    /**
     * Cancel rule of a rate plan: "1" or "NoChange" cannot be cancelled, "0" can be cancelled,
     * anything else within a time limit.
     */
    public static String getCancleType(String refundType) {
        // Null and any value not listed fall through to the time-limited label.
        if ("1".equals(refundType) || "NoChange".equals(refundType)) {
            return "不可取消";
        } else if ("0".equals(refundType)) {
            return "免费取消";
        }
        return "限时取消";
    }

    public static String getRefundTypeDesc(String refundType) {
        return getCancleType(refundType);
    }

    /**
     * "SelfPay" is paid at the hotel, "Prepay" in advance; anything else has no label.
     */
    public static String getPaymentType(String paymentType) {
        if ("SelfPay".equals(paymentType)) {
            return "现付";
        } else if ("Prepay".equals(paymentType)) {
            return "预付";
        }
        return "";
    }

    /**
     * Shows lower-case letters as capitals; the text itself is unchanged.
     */
    public static class AllCapTransformationMethod extends ReplacementTransformationMethod {
        /**
         * Replacement works by position, so both arrays must keep the same order and length.
         * Letters outside a to z are shown unchanged.
         */
        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }
}
