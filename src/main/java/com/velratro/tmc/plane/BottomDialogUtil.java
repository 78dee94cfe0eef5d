/*
 * Builds price-breakdown rows for bottom dialogs and shows them. Each row has a label, a
 * unit-price-times-count text and a subtotal, and covers flight changes, flight orders, a train
 * fee calculation, train orders and car hire. showBottomDialogPrice lets the caller fill an Items
 * list and displays it with the BottomDialogPrice binder under a "price details" title. The flight
 * methods first group identical passengers or route entries by hashCodeStr and count them in
 * identicalCount, then emit one block of rows per group. Several methods read element 0 of a list,
 * so those lists must be non-empty.
 */
package com.velratro.tmc.plane;

import android.content.Context;

import com.velratro.tmc.common.bean.newModel.BottomDialogPrice;
import com.velratro.tmc.common.bean.newModel.BottomDialogPriceViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

//展示列表弹框
public class BottomDialogUtil {


    /**
     * 列表弹框
     */
    public static void showBottomDialogPrice(Context context, IFunction.Apply<Items> apply) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The caller's function receives a fresh empty Items and returns the list to display,
        // which may be that same list or another one.
        Items items = apply.apply(new Items());
        // This is the only binder registered, so every item in the list must be a
        // BottomDialogPrice.
        adapter.register(BottomDialogPrice.class, new BottomDialogPriceViewBinder());
        RecyclerBottomDialog.Builder builder = new RecyclerBottomDialog.Builder<>(context)
                .setTitleName("价格明细")
                .setAdapter(adapter)
                .setItems(items);
        builder.build().showDialog();
    }


    /**
     * 机票-改签-列表弹框
     *
     * @param data
     */
    public static ArrayList<BottomDialogPrice> getRoutePrice(PlaneAlterDetailBean data) {
        ArrayList<BottomDialogPrice> arrayList = new ArrayList<>();
        // data.getPassengers() must contain at least one passenger, otherwise get(0) throws
        // IndexOutOfBoundsException.
        String fuwufee = String.valueOf(data.getPassengers().get(0).getKhYinshou());
        String gqfee = String.valueOf(data.getPassengers().get(0).getFuwufee());
        LinkedHashMap<String, PlaneAlterDetailBean.PassengersBean> passengersMap = new LinkedHashMap<>();

        // Counts are reset to zero before grouping so that calling this method twice on the same
        // bean does not add to earlier counts.
        NiceUtil.forEach(data.getPassengers(), v -> {
            v.identicalCount = 0;
        });
        // The first passenger seen with a given hashCodeStr becomes its group's entry. For each
        // later match, put() is called on the stored entry and its return value replaces it. The
        // rows below read identicalCount as the group size.
        NiceUtil.forEach(data.getPassengers(), v -> {
            if (passengersMap.get(v.hashCodeStr()) == null) {
                passengersMap.put(v.hashCodeStr(), v.put());
            } else {
                passengersMap.put(v.hashCodeStr(), passengersMap.get(v.hashCodeStr()).put());
            }
        });
        // Groups come from a LinkedHashMap, whose keys keep first-insertion order.
        List<PlaneAlterDetailBean.PassengersBean> passengersList = NiceUtil.mapToList(passengersMap);

        // One block of rows is added per distinct passenger group, using that group's fees and
        // its passenger count.
        for (int i = 0; i < passengersList.size(); i++) {
            PlaneAlterDetailBean.PassengersBean group = passengersList.get(i);


            // A header row (one-way / count / subtotal) is repeated at the start of every group's
            // block.
            addArray(arrayList, "单程", "人数", "小计");
            // The rate text is the change fee, "x" and the count. The subtotal is their product
            // passed through String.valueOf without rounding, so a fee of 50 and a count of 2 give
            // a subtotal of 100.
            String gqRate = group.getGqprice() + "x" + group.identicalCount;
            String gqPayinfoRate = String.valueOf(group.getGqprice() * group.identicalCount);
            addArray(arrayList, "改签费", gqRate, gqPayinfoRate);

            if (data.getShowServiceCharge()) {
                fuwufee = group.getFuwufee() + "x" + group.identicalCount;
                String fuwufeePayinfoRate = String.valueOf(group.getFuwufee() * group.identicalCount);
                addArray(arrayList, "服务费", fuwufee, fuwufeePayinfoRate);
            }

        }
        return arrayList;
    }


    /**
     * 机票-列表弹框
     *
     * @param data
     */
    public static ArrayList<BottomDialogPrice> getRoutePrice(Context context, PlaneOrderDetailBean data) {
        //ticket
        List<Double> dd = new ArrayList<>();
        List<Double> ddfinal = new ArrayList<>();

        // The route list must be non-null, and the get(0) reads below also need at least one
        // entry. data.getPassengers() must be non-null as well.
        List<PlaneOrderDetailBean.RoutePassBean> list = data.getRoutePass();
        for (int i = 0; i < list.size(); i++) {
            dd.add(list.get(i).getPrice());
        }
        Set<Double> s1 = new HashSet<>();
        //利用 Set 的 addAll 方法去除其中重复的元素
        s1.addAll(dd);
        ddfinal.addAll(s1);
        for (int i = 0; i < ddfinal.size(); i++) {
            double a = ddfinal.get(i);
            int norepeate = 0;
            for (int j = 0; j < dd.size(); j++) {
                if (a == dd.get(j)) {
                    if (i == 0) {
                        norepeate = 1;
                        break;
                    }
                }
            }
        }
        //panish
        List<Double> panish = new ArrayList<>();
        List<Double> fainal = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            panish.add(list.get(i).getAirporttax() + list.get(i).getFueltax());
        }
        Set<Double> s2 = new HashSet<>();
        //利用 Set 的 addAll 方法去除其中重复的元素
        s2.addAll(panish);
        fainal.addAll(s2);
        for (int i = 0; i < fainal.size(); i++) {
            double a = fainal.get(i);
            int norepeate = 0;
            for (int j = 0; j < panish.size(); j++) {
                if (a > panish.get(j)) {
                    continue;
                }
                if (a == panish.get(j)) {

                }
                if (a < panish.get(j)) {

                }
            }
        }

        int finaltickets = 0;
        int finalpanish = 0;
        finaltickets = fainal.size();

        //TODO 没处理好多个成人，或者多种不同的价格-----一种钱，多个人。
        // ticket/pane

        // passagers

        finalpanish = data.getPassengers().size();
        //TODO 没处理好多个成人，或者多种不同的价格-----一种钱，多个人。
        List<PlaneOrderDetailBean.RoutePassBean> routePass = data.getRoutePass();

        double airporttax = routePass.get(0).getAirporttax();
        double fueltax = routePass.get(0).getFueltax();
        double insuchePrice = routePass.get(0).getBxPayMoney();
        ArrayList<BottomDialogPrice> arrayList = new ArrayList<>();
        LinkedHashMap<String, PlaneOrderDetailBean.RoutePassBean> routePassMap = new LinkedHashMap<>();
        // Route entries are grouped the same way as passengers in the change overload: counts are
        // reset first, then each hashCodeStr key keeps its first entry and calls put() on it for
        // every repeat.
        NiceUtil.forEach(data.getRoutePass(), v -> {
            v.identicalCount = 0;
        });
        NiceUtil.forEach(data.getRoutePass(), v -> {
            if (routePassMap.get(v.hashCodeStr()) == null) {
                routePassMap.put(v.hashCodeStr(), v.put());
            } else {
                routePassMap.put(v.hashCodeStr(), routePassMap.get(v.hashCodeStr()).put());
            }
        });
        List<PlaneOrderDetailBean.RoutePassBean> routePassBeans = NiceUtil.mapToList(routePassMap);
        // Each group adds its own block of rows, in first-seen group order.
        NiceUtil.forEach(routePassBeans, v -> {
            addArrayOne(arrayList, data, v);
        });

        return arrayList;
    }

    /**
     * Appends one group's block: a header, a ticket row, an airport-plus-fuel-tax row, an
     * insurance row when the first passenger has insurance orders, and a service fee row when it
     * is enabled. Every count is v.identicalCount.
     */
    private static void addArrayOne(ArrayList<BottomDialogPrice> arrayList, PlaneOrderDetailBean data, PlaneOrderDetailBean.RoutePassBean v) {
        {
            addArray(arrayList, "单程", "成人", "小计");

            // For example, a price of 1200 and a count of 2 give a subtotal of 2400.
            String ticketsRate = v.getPrice() + "x" + v.identicalCount;
            String ticketsPayinfoRate = String.valueOf(v.getPrice() * v.identicalCount);
            addArray(arrayList, "票价", ticketsRate, ticketsPayinfoRate);

            String computename = "机建/燃油";

            // Java evaluates left to right, so the two taxes are added as numbers before the text
            // is appended. Taxes of 50 and 20 with a count of 2 therefore read as 70 times 2, with
            // a subtotal of 140.
            String Panish = v.getAirporttax() + v.getFueltax() + "x" + v.identicalCount;

            String PanishPayinfoRate = String.valueOf((v.getFueltax() + v.getAirporttax()) * v.identicalCount);
            addArray(arrayList, computename, Panish, PanishPayinfoRate);

            String insuche = "insuche";
            double insuchePrice = 0;
            double insuchePriceNomal = 0;
            // Insurance is read from the first passenger only and charged once per member of the
            // group.
            if (!data.getPassengers().isEmpty() && data.getPassengers() != null) {
                if (data.getPassengers().size() > 0
                        && data.getPassengers().get(0).getInsureOrders() != null) {
                    // Products with getRecommendSet() equal to 1 are summed separately from all
                    // others. With one recommended product at 30, two others at 20 and 10, and a
                    // count of 2, the row shows 30x2+30x2 with a subtotal of 120.
                    for (InsuranceBean m : data.getPassengers().get(0).getInsureOrders()) {
                        if (m.getRecommendSet() == 1)
                            insuchePrice = insuchePrice + m.getSalePrice();
                        else
                            insuchePriceNomal = insuchePriceNomal + m.getSalePrice();
                    }

                    if (data.getPassengers().get(0).getInsureOrders() != null) {
                        // An empty insurance list adds no insurance row.
                        if (!data.getPassengers().get(0).getInsureOrders().isEmpty()) {
                            insuche = insuchePrice + "x" + v.identicalCount + "+" + insuchePriceNomal + "x" + v.identicalCount;
                            String insucheRate = String.valueOf((insuchePrice + insuchePriceNomal) * v.identicalCount);
                            addArray(arrayList, "保险", insuche, insucheRate);
                        }
                    }
                }
            }
            if (data.getShowServiceCharge()) {
                String fuwufee = v.getFuwufee() + "x" + v.identicalCount;
                String fuwufeePayinfoRate = String.valueOf(v.getFuwufee() * v.identicalCount);
                addArray(arrayList, "服务费", fuwufee, fuwufeePayinfoRate);
            }
        }
    }


    /**
     * Appends one row whose three strings fill the label, rate and subtotal columns in that order.
     */
    public static void addArray(ArrayList<BottomDialogPrice> data, String t1, String t2, String t3) {
        data.add(new BottomDialogPrice(t1, t2, t3));
    }


    public static ArrayList<BottomDialogPrice> getRoutePrice(Context context, double lowPrice, int adultPersonsSize, String settleDealPrice1, float settleDealPriceRatio, double settleDealPricePayinfoRatio, double orderServiceFee) {
        ArrayList<BottomDialogPrice> arrayList = new ArrayList<>();
        // settleDealPrice1 must parse as a float, otherwise NumberFormatException is thrown. The
        // 1e-6 lifts values stored just below a half cent before the two-decimal format rounds
        // them. For example, "99.5" with 2 people gives the text 99.5x2 and a subtotal of
        // "199.00".
        addArray(arrayList, "票价", settleDealPrice1 + "x" + adultPersonsSize, new DecimalFormat("0.00").format(1e-6 + Float.parseFloat(settleDealPrice1) * adultPersonsSize));
        // The insurance row is left out only when the amount is exactly 0.0.
        if (settleDealPricePayinfoRatio != 0.0d) {
            addArray(arrayList, "保险", settleDealPricePayinfoRatio + "x" + adultPersonsSize, new DecimalFormat("0.00").format(1e-6 + settleDealPricePayinfoRatio * adultPersonsSize));
        }
        // A one-element array lets the lambda record a flag that is read after the call, since a
        // lambda can only capture effectively final locals.
        boolean[] isCompanyRate = {false};
        // The fee comes from the train service-fee rule applied to the parsed price plus
        // orderServiceFee. The callback records whatever boolean the rule utility passes to it.
        double companyTrainRate = AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getTrainFuWuFei(), Float.parseFloat(settleDealPrice1) + orderServiceFee, 0, 0, v -> {
            isCompanyRate[0] = v;
            return isCompanyRate[0];
        });
        // If the callback is never invoked, the flag stays false and no service fee row is added.
        if (isCompanyRate[0]) {
            addArray(arrayList, "服务费", companyTrainRate + "x" + adultPersonsSize, new DecimalFormat("0.00").format(1e-6 + companyTrainRate * adultPersonsSize));
        }
        return arrayList;
    }

    /**
     * 火车票-列表弹框
     *
     * @param data
     */
    public static ArrayList<BottomDialogPrice> getRoutePrice(TrainOrderDetailBean data) {
        ArrayList<BottomDialogPrice> arrayList = new ArrayList<>();
        // Every per-person amount is taken from the first user and multiplied by the user count,
        // so the user list must be non-empty. For example, an amount of 553.5 for 3 users gives
        // 553.5x3 and "1660.50".
        int adultPersonsSize = data.getUsers().size();
        double fuwufeeSrc = data.getUsers().get(0).getFuwufei();
        String fuwufee = fuwufeeSrc + "x" + adultPersonsSize;
        String fuwufeePayinfoRate = new DecimalFormat("0.00").format(fuwufeeSrc * adultPersonsSize + 1e-6);
        double ticketsRatioSrc = data.getUsers().get(0).getAmount();
        String ticketsRatio = ticketsRatioSrc + "x" + adultPersonsSize;
        String ticketsRatioPayinfoRate = new DecimalFormat("0.00").format(ticketsRatioSrc * adultPersonsSize + 1e-6);

        String deliveryFee;
        // A delivery fee of 0 leaves the text empty, and the check further down then leaves out
        // the delivery row.
        if (data.getUsers().get(0).getTrainpeison() == 0) {
            deliveryFee = "";
        } else {
            deliveryFee = data.getUsers().get(0).getTrainpeison() + "x" + adultPersonsSize;
        }
        String deliveryFeePayinfoRate = new DecimalFormat("0.00").format(data.getUsers().get(0).getTrainpeison() * adultPersonsSize + 1e-6);

        double insuchePrice = data.getUsers().get(0).getBxPayMoney();
        String insuchePriceRate = new DecimalFormat("0.00").format(insuchePrice * adultPersonsSize + 1e-6);
        addArray(arrayList, "票价", ticketsRatio, ticketsRatioPayinfoRate);

        // The service fee is shown when the flag is null or true, so only an explicit false hides
        // it.
        if (data.getShowServiceCharge() == null || data.getShowServiceCharge()) {
            addArray(arrayList, "服务费", fuwufee, fuwufeePayinfoRate);
        }
        if (!NiceUtil.isEmpty(deliveryFee)) {
            addArray(arrayList, "配送费", deliveryFee, deliveryFeePayinfoRate);
        }
        return arrayList;
    }

    /**
     * 用车
     *
     * @param bean
     */
    public static Collection<?> getRoutePrice(PriceDTO bean) {

        // The anonymous ArrayList subclass fills itself in an instance initializer. Both rows
        // leave the third column empty and format their value to two decimals, with the same 1e-6
        // nudge as above.
        return new ArrayList<BottomDialogPrice>() {
            {

                add(new BottomDialogPrice("预估价", new DecimalFormat("0.00").format(bean.getEstimatedSalePrice() + 1e-6), ""));
                // getEstimatedCharge() must be non-null, because doubleValue() is called on it.
                add(new BottomDialogPrice("服务费", new DecimalFormat("0.00").format(bean.getEstimatedCharge().doubleValue() + 1e-6), ""));
            }
        };
    }
}
