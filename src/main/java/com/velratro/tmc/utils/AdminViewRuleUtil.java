/*
 * Reads the company's back-office settings, stored as a ComSettingBean through SpUtil, and turns
 * their string flags into show, hide and must-fill decisions for booking screens, along with
 * service-fee lookups and fee calculation. Every settings query loads the stored bean again and
 * looks a key up by name in its product config list, so a value written by saveSettings is seen by
 * the next query. Flag "1" generally means shown and required, and "2" means hidden. The
 * booking-view helpers set visibility on views the caller passes in and return the view that holds
 * the user's value, or null when the field is hidden. The two fee methods check the
 * "showservicefee" preference before computing a fixed, percentage or per-night fee.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.base.MyList;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.CrmCompanyServiceFee;
import com.velratro.tmc.views.ItemViewCorner;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.text.DecimalFormat;

/**
 * A single-constant enum used as a singleton; callers reach every method through INS.
 */
public enum AdminViewRuleUtil {
    /**
     * desc:后台配置的开关项
     */
    INS;

    private static final String TAG = "AdminViewRuleUtil";

    /**
     * Public, non-final key names for the settings list; isOpenCar reads kaiqitaxiair, while
     * isOpenCostControll passes the same text as isCostControl as a literal.
     */
    public static String kaiqitaxiair = "kaiqitaxiair";
    public static String isCostControl = "iscostcontrol";

    /**
     * True only when the stored value is exactly "1"; a missing or empty value gives false.
     */
    public boolean isOpenCar() {
        String data = getSettings().get(kaiqitaxiair);
        return !NiceUtil.isEmpty(data) && "1".equals(data);
    }

    /**
     * Reads storage on every call, so results are never cached; lookups elsewhere use MyList's get
     * by name, which returns the value string, while saveSettings uses get by index, which returns
     * the entry.
     */
    public MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> getSettings() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = comSetting.getProductSet().getProconfValue();
        return list;
    }

    /**
     * Writes a value only when the entry at index has the given name; a mismatched name leaves
     * storage untouched with no signal to the caller.
     */
    public void saveSettings(int index, String key, String value) {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        // The list comes from a second load of the bean, separate from comSetting, so it has to be
        // set back onto comSetting before saving for the change to persist.
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = getSettings();
        ComSettingBean.ProductSetBean.ProconfvalueBean proconfvalue = list.get(index);

        if (proconfvalue != null && key.equals(proconfvalue.getName())) {
            proconfvalue.setValue(value);
            list.set(index, proconfvalue);
            comSetting.getProductSet().setProconfValue(list);
            SpUtil.putObject(Utils.getContext(), comSetting);
        }
    }

    public boolean isOpenCostControll() {
        return isMustHave("iscostcontrol");
    }


    /**
     * desc: 出差单号必填
     */
    public boolean isMustHaveApplyNoCode() {
        return isMustHave("travelorder");
    }

    /**
     * desc:出差事由必填
     */
    public boolean isMustHaveApplyNoReason() {
        return isMustHave("travelreason");
    }

    /**
     * desc: 出差事由隐藏
     */
    public boolean isCloseApplyNoReason() {
        return isClose("travelreason");
    }

    /**
     * desc: 出差单号不展示
     */
    public boolean isCloseApplyNo() {
        return isClose("travelorder");
    }

    /**
     * desc:成本中心必填
     */
    public boolean isMustHaveCostCenter() {
        // Cost center becomes required either when cost control is on ("iscostcontrol" is "1") or
        // when "costcenter" itself is "1".
        return isOpenCostControll() || isMustHave("costcenter");
    }

    /**
     * desc:项目中心必填
     */
    public boolean isMustHaveProjectCenter() {
        return isMustHave("projectinfo");
    }

    /**
     * desc:审批事由展示
     */
    public boolean isShowApproveReason() {
        Log.i(TAG, "isMustHave: approvaReason:" + getSettings().get("approvaReason"));
        // Shown unless the value is exactly "0", so a missing key (null) still shows the reason
        // field.
        return !"0".equals(getSettings().get("approvaReason"));
    }

    /**
     * desc:审批事由必填
     */
    public boolean isMustHaveApproveReason() {
        Log.i(TAG, "isMustHave: approvaReason:" + getSettings().get("approvaReason"));
        // Required only for "1"; any other value, including "2", leaves it optional.
        return "1".equals(getSettings().get("approvaReason"));
    }

    public boolean isClose(String key) {
        Log.i(TAG, "isMustHave: " + key + ":" + getSettings().get(key));
        // "2" is the hidden value, which matches how the travel-order helpers below treat "2".
        return "2".equals(getSettings().get(key));
    }

    public boolean isMustHave(String key) {
        // Each check reads storage twice, once for the log line and once for the result.
        Log.i(TAG, "isMustHave: " + key + ":" + getSettings().get(key));
        return "1".equals(getSettings().get(key));
    }

    /**
     * desc:是否在预订页面展示成本中心
     */
    public boolean isMustShowCostCenter() {
        Log.i(TAG, "isMustHave: costcenter:" + getSettings().get("costcenter"));
        // Values "1", "3" and "4" show the cost center; "2", null or anything else hides it.
        return "1".equals(getSettings().get("costcenter")) ||
                "3".equals(getSettings().get("costcenter")) ||
                "4".equals(getSettings().get("costcenter"));
    }

    /**
     * desc:是否在预订页面展示项目中心
     */
    public boolean isMustShowProjectCenter() {
        Log.i(TAG, "isMustHave: projectinfo:" + getSettings().get("projectinfo"));
        // Unlike the cost center, "4" is not a showing value for the project center; only "1" and
        // "3" are.
        return "1".equals(getSettings().get("projectinfo")) ||
                "3".equals(getSettings().get("projectinfo"));
    }


    /**
     * Fills s into whichever view the four-view overload picked; nothing is written when the row
     * is hidden and null comes back.
     */
    public void applyNoOnBook(View itemBook, EditText etPassengerCode, TextView tvPassengerCode, View ivPsgTravelCodeIcon, String s) {
        View view = applyNoOnBook(itemBook, etPassengerCode, tvPassengerCode, ivPsgTravelCodeIcon);
        if (view != null) {
            // EditText is a subclass of TextView, so it is tested first; both branches end in the
            // same setText call.
            if (view instanceof EditText)
                ((EditText) view).setText(s);
            else if (view instanceof TextView) {
                ((TextView) view).setText(s);
            }
        }
    }

    /**
     * Reads "travelorder": empty or "2" hides the row and returns null; "1" shows the read-only
     * TextView with its icon and returns it; any other non-empty value, e.g. "3", shows the
     * editable EditText and returns that.
     */
    public View applyNoOnBook(View itemBook, EditText etPassengerCode, TextView tvPassengerCode, View ivPsgTravelCodeIcon) {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = comSetting.getProductSet().getProconfValue();
        String flag = list.get("travelorder");
        // TextUtils.isEmpty also covers null, so flag.equals after it cannot be called on null.
        if (TextUtils.isEmpty(flag) || flag.equals("2"))
            itemBook.setVisibility(View.GONE);
        else {
            itemBook.setVisibility(View.VISIBLE);
            if (flag.equals("1")) {
                ivPsgTravelCodeIcon.setVisibility(View.VISIBLE);
                etPassengerCode.setVisibility(View.GONE);
                tvPassengerCode.setVisibility(View.VISIBLE);
                return tvPassengerCode;
            } else {
                etPassengerCode.setVisibility(View.VISIBLE);
                tvPassengerCode.setVisibility(View.GONE);
                ivPsgTravelCodeIcon.setVisibility(View.GONE);
                return etPassengerCode;
            }
        }
        return null;
    }


    /**
     * desc:出差申请单号
     */
    public void applyNoOnBook(ItemViewCorner itemBook) {
        applyNoOnBook(itemBook, "");
    }

    public void applyNoOnBook(ItemViewCorner itemBook, String s) {
        // Follows the same flag rules as the four-view overload, but maps "1" to a non-input item
        // and any other visible value to an input item.
        String flag = getSettings().get("travelorder");
        if (TextUtils.isEmpty(flag) || flag.equals("2"))
            itemBook.setVisibility(View.GONE);
        else {
            itemBook.setVisibility(View.VISIBLE);
            if (flag.equals("1")) {
                itemBook.setCheckInput(false);
            } else {
                itemBook.setCheckInput(true);
            }
        }
        // The content is set even when the item has been hidden.
        itemBook.setContent(s);
    }

    /**
     * desc:成本中心在预订页面的展示方法
     */
    public View costCenterOnBook(final LinearLayout itemCostCenter, final EditText etCostCenter, final ImageView
            etCostCenterDel, TextView tvCostCenter, ImageView ivCostCenter) {
        // The visibility flag comes from MUtils rather than from the "costcenter" key;
        // "costcenterinput" set to "1" chooses free text over selection.
        String flag = MUtils.setCostCenterFlag(AppUtils.getContext());
        String data = getSettings().get("costcenterinput");

        // Null or empty gives false, which is what "1".equals(data) alone would also give.
        boolean isInput = NiceUtil.isEmpty(data) ? false : "1".equals(data);

        return centerOnBook(itemCostCenter, etCostCenter, etCostCenterDel, tvCostCenter, ivCostCenter, flag, isInput);
    }

    /**
     * desc:项目中心在预订页面的展示方法
     */
    public View projectCenterOnBook(final LinearLayout itemProjectCenter, final EditText etProjectCenter, final
    ImageView etProjectCenterDel, TextView tvProjectCenter, ImageView ivProjectCenter) {

        String flag = MUtils.setProjectCenterFlag(AppUtils.getContext());
        String data = getSettings().get("projectinfoinput");

        boolean isInput = NiceUtil.isEmpty(data) ? false : "1".equals(data);

        return centerOnBook(itemProjectCenter, etProjectCenter, etProjectCenterDel, tvProjectCenter, ivProjectCenter,
                flag, isInput);
    }

    /**
     * 预订界面的 成本中心或者项目中心  或者只是简单的 没有其它组合关系
     *
     * @param isInput     成本中心 或者项目中心是否是输入框 还是选择框
     */
    private View centerOnBook(final LinearLayout item, final EditText editText, final ImageView editTextDel, TextView textView, ImageView ivDel, String flag, boolean isInput) {
        // An empty flag hides the row; "1" and "3" show it as an input or a selection; "2" hides
        // it; "4" shows only the TextView with a hint. Any other value changes no visibility and,
        // through the second pass below, returns null.
        if (NiceUtil.isEmpty(flag)) {
            item.setVisibility(View.GONE);
        } else {
            if ("1".equals(flag)) {
                item.setVisibility(View.VISIBLE);
                if (isInput) {
                    editText.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    // addTextChangedListener adds rather than replaces, so each call on the same
                    // EditText registers one more watcher.
                    editText.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            // The clear icon is shown only while the field has text.
                            editTextDel.setVisibility(NiceUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                        }
                    });

                    // Setting empty text fires afterTextChanged, which hides the clear icon again.
                    editTextDel.setOnClickListener(v -> editText.setText(""));
                } else {
                    // In selection mode the separate clear icon ivDel stays visible next to the
                    // TextView, and the edit field's icon is hidden.
                    textView.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    editTextDel.setVisibility(View.GONE);
                }
            } else if ("2".equals(flag)) {
                item.setVisibility(View.GONE);
            } else if ("3".equals(flag)) {
                item.setVisibility(View.VISIBLE);
                if (isInput) {
                    editText.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    editText.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            editTextDel.setVisibility(NiceUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                        }
                    });

                    editTextDel.setOnClickListener(v -> editText.setText(""));
                } else {
                    textView.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    editTextDel.setVisibility(View.GONE);
                }
            } else if ("4".equals(flag)) {
                // Read-only display: the hint covers the case where no default value has been
                // filled in.
                textView.setHint("暂无默认配置");
                textView.setVisibility(View.VISIBLE);
                ivDel.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                editTextDel.setVisibility(View.GONE);
            }
        }
        // A second pass on the same flag picks the view to return; "2" falls through to null, as
        // does an empty or unknown flag.
        if (!NiceUtil.isEmpty(flag)) {
            if ("1".equals(flag)) {
                // 显示，必填
                if (isInput) {
                    return editText;
                } else {
                    return textView;
                }
            } else if ("2".equals(flag)) {
                // 隐藏，不检测

            } else if ("3".equals(flag)) {
                // 显示
                if (isInput) {
                    return editText;
                } else {
                    return textView;
                }

            } else if ("4".equals(flag)) {
                // 只读展示，无默认值时给出提示
                if (isInput) {
                    return editText;
                } else {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * desc:配送自取的订单提交页面
     */
    public void bikeShowCodeOnBook(Context context, LinearLayout itemPickType, final EditText etPickCode,
                                          final ImageView etPickCodeDel) {
        // The pick-type row is shown only for companies that AppUtils.isBiKeCom accepts.
        itemPickType.setVisibility(AppUtils.isBiKeCom(context) ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the icon's layout space while it is hidden, unlike GONE, so the row does
        // not shift when text appears.
        etPickCodeDel.setVisibility(View.INVISIBLE);
        etPickCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                etPickCodeDel.setVisibility(NiceUtil.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * Each fee getter reloads the stored bean and reads one product key from its service map; the
     * flight, change, international, train, hotel and taxi variants differ only in that key.
     */
    public CrmCompanyServiceFee getPlaneFuWuFei() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        // A missing "air" key gives null, which getFuwufei treats as no fee.
        return comSetting.getServiceMap().get("air");
    }

    public CrmCompanyServiceFee getPlaneGQFuWuFei() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        return comSetting.getServiceMap().get("airChange");
    }

    public CrmCompanyServiceFee getInterPlaneFuWuFei() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        return comSetting.getServiceMap().get("interair");
    }

    public CrmCompanyServiceFee getTrainFuWuFei() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        return comSetting.getServiceMap().get("train");
    }

    public CrmCompanyServiceFee getTrainGQFuWuFei() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        return comSetting.getServiceMap().get("trainChange");
    }

    public CrmCompanyServiceFee getHotelFuWuFei() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        return comSetting.getServiceMap().get("hotel");
    }

    public CrmCompanyServiceFee getTaxiFuWuFei() {
        ComSettingBean comSetting = SpUtil.getObject(Utils.getContext(), ComSettingBean.class);
        return comSetting.getServiceMap().get("taxi");
    }

    /**
     * Returns 0 unless the preference is "1", a fee bean is given, its account type is 1 and its
     * take-way is set. Take-way 1 returns the fixed app fee, 2 a percentage of price, and any
     * other value the nightly fee times count times days, e.g. 20 × 2 rooms × 3 nights = 120.
     */
    public double getFuwufei(CrmCompanyServiceFee fuwufeiBean, double price, int days, int count, IFunction.Apply<Boolean> applyKaiKuai) {
        // An unset preference defaults to "0", so service fees stay off until it is turned on.
        boolean kaikuai = "1".equals(SPUtils.get(Utils.getContext(), "showservicefee", "0"));
        double chargefee = 0.00;
        if (kaikuai && fuwufeiBean != null && fuwufeiBean.getAccountType() == 1 && fuwufeiBean.getTakeWay() != null) {
            if (1 == fuwufeiBean.getTakeWay()) {// 按固定服务费收取
                chargefee = fuwufeiBean.getAppReserve();
            } else if (2 == fuwufeiBean.getTakeWay()) {// 百分比收取
                DecimalFormat df = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                // Example: scale 3 on a price of 335 gives 10.05; with capping set and a cap of
                // 10, the result becomes 10.
                chargefee = (fuwufeiBean.getChargeScale() * price) / 100;
                // Parsing the formatted string back leaves chargefee with at most two decimals;
                // DecimalFormat rounds half-even by default, and the tiny offset pushes values
                // that sit just below a half upward.
                chargefee = Double.valueOf(df.format(chargefee + 0.000001));// 防止 1.005 这种被保留到1.00
                // The cap applies only to the percentage branch.
                if (fuwufeiBean.getWhetherCap().equals(1)) {
                    if (chargefee > fuwufeiBean.getCapAmount()) {
                        chargefee = fuwufeiBean.getCapAmount();
                    }
                }
            } else {
                chargefee = fuwufeiBean.getNightAppReserve() * count * days;//酒店服务费 = 晚数*间数*每间夜的单晚服务费
            }
        } else {
            // Resetting the flag makes the callback report false whenever a condition fails, even
            // if the preference is on.
            kaikuai = false;
        }
        // The callback is optional and receives whether a service fee applies, before the fee is
        // returned.
        if (applyKaiKuai != null)
            applyKaiKuai.apply(kaikuai);
        return chargefee;
    }


    /**
     * Works like getFuwufei but returns {fee, takeWay}, e.g. {30.0, 1.0} for a fixed fee of 30;
     * takeWay stays 0 whenever no fee applies.
     */
    public double[] getFuwufeiWF(CrmCompanyServiceFee fuwufeiBean, double price, int days, int count, IFunction.Apply<Boolean> applyKaiKuai) {
        boolean kaikuai = "1".equals(SPUtils.get(Utils.getContext(), "showservicefee", "0"));
        double chargefee = 0.00;
        double takeway = 0;
        if (kaikuai && fuwufeiBean != null && fuwufeiBean.getAccountType() == 1) {
            // A null take-way is handled here instead of in the outer test, with the same result:
            // fee 0 and the callback told false.
            if (fuwufeiBean.getTakeWay() != null) {
                takeway = fuwufeiBean.getTakeWay();
                if (1 == fuwufeiBean.getTakeWay()) {// 按固定服务费收取
                    chargefee = fuwufeiBean.getAppReserve();
                } else if (2 == fuwufeiBean.getTakeWay()) {// 百分比收取
                    DecimalFormat df = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    chargefee = (fuwufeiBean.getChargeScale() * price) / 100;
                    chargefee = Double.valueOf(df.format(chargefee + 0.000001));// 防止 1.005 这种被保留到1.00
                    if (fuwufeiBean.getWhetherCap().equals(1)) {
                        if (chargefee > fuwufeiBean.getCapAmount()) {
                            chargefee = fuwufeiBean.getCapAmount();
                        }
                    }
                } else {
                    chargefee = fuwufeiBean.getNightAppReserve() * count * days;//酒店服务费 = 晚数*间数*每间夜的单晚服务费
                }
            } else {
                kaikuai = false;
            }
        } else {
            kaikuai = false;
        }
        if (applyKaiKuai != null)
            applyKaiKuai.apply(kaikuai);

        return new double[]{chargefee, takeway};
    }

}
