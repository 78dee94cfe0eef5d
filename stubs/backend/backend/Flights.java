package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.withRows;
import static backend.Backend.str;

/**
 * The domestic flights of the backend stand-in, after the search: what a new flight order keeps
 * (its passengers, insurances, contact and booking options, and the fees computed from the
 * company's service fee rule and the insurances' prices), the order's detail with its leg and
 * passengers, the fare rules (refund and change fees as a share of the fare, by cabin discount
 * and by whether the flight leaves in more than two hours), refunds of issued tickets ("refunds",
 * numbers with "AT") and changes to another flight of the same airline ("changes", numbers with
 * "AG"), with their details, their rows in the flight order list and their cancelling. Seed data:
 * stubs/backend/data/flights.json ("fareRules", and "orders" added to the backend's orders).
 */
class Flights {
    static final String DATA_FILE = "flights.json";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Refund states (MUtils.getReturnOnlyStateByCode): 2 cancelled, 4 waiting for approval,
     * 5 waiting.
     */
    static final int REFUND_CANCELLED = 2;
    static final int REFUND_APPROVING = 4;
    static final int REFUND_WAITING = 5;
    /**
     * Change states (MUtils.getAirAlterOnlyStateByCode): 1 waiting for approval, 2 refused,
     * 3 cancelled, 4 waiting for the change, 7 waiting for the payment of the fare difference and
     * fees.
     */
    static final int CHANGE_APPROVING = 1;
    static final int CHANGE_REFUSED = 2;
    static final int CHANGE_CANCELLED = 3;
    static final int CHANGE_WAITING = 4;
    static final int CHANGE_UNPAID = 7;

    private final Backend backend;
    private final Orders orders;

    Flights(Backend backend) {
        this.backend = backend;
        this.orders = new Orders(backend);
        for (String list : new String[]{"refunds", "changes", "fareRules"}) {
            if (!backend.store.has(list)) {
                backend.store.add(list, new JsonArray());
            }
        }
        JsonObject data = backend.data(DATA_FILE);
        if (data.has("fareRules")) {
            backend.store.getAsJsonArray("fareRules").addAll(data.getAsJsonArray("fareRules"));
        }
        backend.addSeedOrders(data);
    }

    void register(Map<String, Backend.Handler> handlers) {
        Backend.Handler orderList = handlers.get("air/order/list");
        handlers.put("air/order/list", (d, p, u) -> "1".equals(str(d, "ticketType")) ? refundList(d)
                : "2".equals(str(d, "ticketType")) ? changeList(d) : orderList.handle(d, p, u));
        handlers.put("air/order/detail", this::detail);
        handlers.put("air/rule", this::rule);
        handlers.put("air/order/refund/apply", this::refundApply);
        handlers.put("air/order/refund/detail", this::refundDetail);
        handlers.put("air/order/refund/cancel", this::refundCancel);
        handlers.put("air/order/change/apply", this::changeApply);
        handlers.put("air/order/change/checkprice", this::changeCheckPrice);
        handlers.put("air/order/alter/detail", this::changeDetail);
        handlers.put("air/order/change/cancel", this::changeCancel);
        for (String path : new String[]{"approve/order/all", "approve/order/all/list"}) {
            Backend.Handler approvals = handlers.get(path);
            handlers.put(path, (d, p, u) -> withFlightApprovals(approvals.handle(d, p, u), d));
        }
        Backend.Handler approve = handlers.get("air/order/approve/commit");
        handlers.put("air/order/approve/commit", (d, p, u) -> change(first(d, "orderno", "orderNo")) != null ? changeApprove(d)
                : refund(first(d, "orderno", "orderNo")) != null ? refundApprove(d) : approve.handle(d, p, u));
    }

    // ---- fares, rules and fees ---------------------------------------------------------------

    private JsonObject flight(String airline) {
        for (JsonElement e : backend.store.getAsJsonArray("flights")) {
            if (str(e.getAsJsonObject(), "airline").equals(airline)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject cabin(JsonObject flight, String code) {
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The fare rule of a cabin: the first of "fareRules" whose fromDiscount the cabin's discount
     * reaches.
     */
    static JsonObject fareRule(JsonObject store, String discount) {
        double value = number(discount);
        for (JsonElement e : store.getAsJsonArray("fareRules")) {
            if (value >= number(str(e.getAsJsonObject(), "fromDiscount"))) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no fare rule for discount " + discount);
    }

    /**
     * The rule's refund or change share, in percent, for a flight leaving at departs: the first
     * figure more than two hours before departure, the second later.
     */
    private static int percent(JsonObject rule, String kind, LocalDateTime departs) {
        return rule.getAsJsonArray(kind).get(LocalDateTime.now().plusHours(2).isBefore(departs) ? 0 : 1).getAsInt();
    }

    private static String ruleText(JsonObject rule, String kind) {
        int before = rule.getAsJsonArray(kind).get(0).getAsInt();
        int after = rule.getAsJsonArray(kind).get(1).getAsInt();
        String what = "refund".equals(kind) ? "退票" : "改期";
        return before == 0 && after == 0 ? "免费" + what
                : "起飞前2小时以外收取票面价" + before + "%，2小时以内及起飞后收取" + after + "%";
    }

    /**
     * The texts of a cabin's rules for the flight list: refundrule, changerule, signrule.
     */
    static void ruleTexts(JsonObject store, String discount, JsonObject cabin) {
        JsonObject rule = fareRule(store, discount);
        cabin.addProperty("refundrule", ruleText(rule, "refund"));
        cabin.addProperty("changerule", ruleText(rule, "change"));
        cabin.addProperty("signrule", str(rule, "sign"));
    }

    /**
     * The service fee of one ticket by the company's rule for that product (serviceMap "air",
     * "airChange" or "train"): a fixed amount (takeWay 1) or a share of the amount (takeWay 2, up to the cap).
     */
    static double serviceFee(JsonObject company, String product, double amount) {
        JsonObject map = company == null || !company.has("serviceMap") ? new JsonObject() : company.getAsJsonObject("serviceMap");
        JsonObject fee = map.has(product) ? map.getAsJsonObject(product) : null;
        if (fee == null || !"1".equals(str(fee, "accountType"))) {
            return 0;
        }
        if ("1".equals(str(fee, "takeWay"))) {
            return number(str(fee, "appReserve"));
        }
        if ("2".equals(str(fee, "takeWay"))) {
            double charge = Math.round(number(str(fee, "chargeScale")) * amount) / 100.0;
            return "1".equals(str(fee, "whetherCap")) ? Math.min(charge, number(str(fee, "capAmount"))) : charge;
        }
        return 0;
    }

    private static LocalDateTime departs(JsonObject order) {
        return LocalDate.parse(str(order, "startDate")).atTime(LocalTime.parse(str(order, "time")));
    }

    /**
     * data: {carrierCode, classCode, querydate, flightTime, price, discount}; PlaneNewRuleBean: the
     * refund and change fees of the cabin's fare rule by time before departure.
     */
    private Backend.Reply rule(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        double price = number(str(d, "price"));
        JsonObject rule = fareRule(backend.store, str(d, "discount").isEmpty() ? "10" : str(d, "discount"));
        String flightDay = str(d, "querydate") + " " + str(d, "flightTime");
        String[] titles = {"起飞前2小时以外", "起飞前2小时以内及起飞后"};
        JsonArray refund = new JsonArray();
        JsonArray change = new JsonArray();
        for (int i = 0; i < 2; i++) {
            refund.add(ruleItem(flightDay, titles[i], rule.getAsJsonArray("refund").get(i).getAsInt(), price));
            change.add(ruleItem(flightDay, titles[i], rule.getAsJsonArray("change").get(i).getAsInt(), price));
        }
        JsonObject data = new JsonObject();
        data.addProperty("airline", str(d, "carrierCode"));
        data.addProperty("fltcode", str(d, "classCode"));
        data.addProperty("isChange", true);
        data.addProperty("refundCn", ruleText(rule, "refund"));
        data.addProperty("changeCn", ruleText(rule, "change"));
        data.addProperty("changeRule", str(rule, "sign"));
        data.add("refund", refund);
        data.add("change", change);
        JsonObject bean = new JsonObject();
        bean.addProperty("status", OK);
        bean.addProperty("msg", "成功");
        bean.add("data", data);
        return ok(bean);
    }

    private static JsonObject ruleItem(String date, String title, int percent, double price) {
        JsonObject item = new JsonObject();
        item.addProperty("date", date);
        item.addProperty("title", title);
        item.addProperty("percent", percent + "%");
        item.addProperty("amount", Math.round(price * percent / 100.0 * 100) / 100.0);
        return item;
    }

    // ---- booking -----------------------------------------------------------------------------

    /**
     * Completes a new flight order (one leg, from Booking) with what the booking sent (data:
     * RequestCreatePlaneOrder): its passengers, the company's insurances chosen, the contact and
     * booking options, and the fees: each passenger pays the fare, the taxes, the insurances and
     * the service fee of the company's rule.
     */
    static void book(Backend backend, JsonObject order, JsonObject flight, JsonObject route, JsonObject d) {
        JsonObject company = backend.company(order.get("cid").getAsInt());
        JsonArray insurances = new JsonArray();
        double insurance = 0;
        JsonArray offered = company.has("insurances") ? company.getAsJsonArray("insurances") : new JsonArray();
        JsonArray chosen = d.has("insurances") && d.get("insurances").isJsonArray() ? d.getAsJsonArray("insurances") : new JsonArray();
        for (JsonElement e : offered) {
            JsonObject offer = e.getAsJsonObject();
            for (JsonElement c : chosen) {
                if ("air".equals(str(offer, "type")) && str(offer, "id").equals(str(c.getAsJsonObject(), "id"))) {
                    JsonObject item = offer.deepCopy();
                    item.remove("type");
                    insurances.add(item);
                    insurance += number(str(offer, "salePrice"));
                }
            }
        }
        double fare = number(str(order, "price"));
        double taxes = number(str(order, "airportTax")) + number(str(order, "fuelTax"));
        double service = serviceFee(company, "air", fare + taxes + insurance);
        JsonArray users = d.getAsJsonArray("users");
        JsonArray passengers = new JsonArray();
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            JsonObject passenger = new JsonObject();
            passenger.addProperty("id", isInt(str(user, "employeeid")) ? Integer.parseInt(str(user, "employeeid")) : passengers.size() + 1);
            passenger.addProperty("name", str(user, "name"));
            passenger.addProperty("certype", str(user, "certtype"));
            passenger.addProperty("certno", str(user, "certno"));
            passenger.addProperty("mobile", str(user, "mobile"));
            passenger.addProperty("email", str(user, "email"));
            passenger.addProperty("deptname", str(user, "depname"));
            passenger.addProperty("costName", str(user, "costName"));
            passenger.addProperty("itemNumber", str(user, "itemNumber"));
            passenger.addProperty("showCode", str(user, "showCode"));
            passenger.addProperty("send", "true".equals(str(user, "send")));
            passenger.addProperty("sendEmail", "true".equals(str(user, "sendEmail")));
            passenger.addProperty("fuwufee", service);
            passenger.addProperty("tuipiaostatus", 0);
            passenger.addProperty("gaiqianstatus", 0);
            passengers.add(passenger);
        }
        order.add("passengers", passengers);
        order.add("insurances", insurances);
        for (String field : new String[]{"linkName", "linkPhone", "linkEmail", "linkAddress", "shenqingno", "bookpolicy",
                "paymentType", "payType", "ordertype"}) {
            order.addProperty(field, str(d, field));
        }
        order.addProperty("send", "true".equals(str(d, "send")));
        order.addProperty("sendEmail", "true".equals(str(d, "sendEmail")));
        order.addProperty("showServiceCharge", !"false".equals(str(d, "showServiceCharge")));
        for (String field : new String[]{"deptterm", "arriterm", "planestyle", "mealcode", "distance"}) {
            order.addProperty(field, str(flight, field));
        }
        order.addProperty("flytime", str(route, "flytime"));
        order.addProperty("discount", first(route, "discount"));
        order.addProperty("disdes", str(route, "disdes"));
        order.addProperty("insurance", String.valueOf(insurance));
        order.addProperty("serviceFee", String.valueOf(service * users.size()));
        order.addProperty("totalPrice", String.valueOf((fare + taxes + insurance + service) * users.size()));
    }

    // ---- order detail ------------------------------------------------------------------------

    private JsonObject order(JsonObject d, String key) {
        JsonObject order = backend.order(first(d, key, "orderNo"));
        if (order == null || !"air".equals(str(order, "type"))) {
            return null;
        }
        String cid = Backend.cidText(d);
        return !cid.isEmpty() && !cid.equals(str(order, "cid")) ? null : order;
    }

    /**
     * The order's passengers; a seed order without them has its traveller (empid) or the
     * employees of "passengerIds".
     */
    private JsonArray passengers(JsonObject order) {
        if (!order.has("passengers")) {
            JsonArray ids = order.has("passengerIds") ? order.getAsJsonArray("passengerIds") : new JsonArray();
            if (ids.size() == 0) {
                ids.add(order.get("empid"));
            }
            double service = number(str(order, "serviceFee")) / ids.size();
            JsonArray passengers = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject user = backend.user(id.getAsInt());
                JsonObject passenger = new JsonObject();
                passenger.addProperty("id", user.get("id").getAsInt());
                passenger.addProperty("name", str(user, "name"));
                passenger.addProperty("certype", str(user, "certtype"));
                passenger.addProperty("certno", str(user, "certno"));
                passenger.addProperty("mobile", str(user, "mobile"));
                passenger.addProperty("email", str(user, "email"));
                passenger.addProperty("deptname", str(user, "deptname"));
                passenger.addProperty("fuwufee", service);
                passenger.addProperty("tuipiaostatus", 0);
                passenger.addProperty("gaiqianstatus", 0);
                passengers.add(passenger);
            }
            order.add("passengers", passengers);
        }
        return order.getAsJsonArray("passengers");
    }

    private List<JsonObject> chosen(JsonObject order, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : passengers(order)) {
            if (wanted.contains(str(e.getAsJsonObject(), "id"))) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    private static boolean issued(JsonObject order) {
        return "issued".equals(str(order, "status"));
    }

    /**
     * RoutesBean of the order's leg; orderno is the number shown on it (a refund's or change's
     * marks the leg).
     */
    private JsonObject route(JsonObject order, String orderno) {
        JsonObject flight = flight(str(order, "carType"));
        JsonObject route = new JsonObject();
        route.addProperty("orderno", orderno);
        route.addProperty("xuhao", "1");
        route.addProperty("airline", str(order, "carType"));
        route.addProperty("carriecode", str(order, "carType").substring(0, 2));
        route.addProperty("carriername", str(order, "carrierName"));
        route.addProperty("departCityName", str(order, "startCity"));
        route.addProperty("arriveCityName", str(order, "endCity"));
        route.addProperty("orgcode", str(order, "orgcode"));
        route.addProperty("orgname", str(order, "depart"));
        route.addProperty("orgnameOnly", str(order, "depart"));
        route.addProperty("deptdate", str(order, "startDate"));
        route.addProperty("depttime", str(order, "time"));
        route.addProperty("arricode", str(order, "dstcode"));
        route.addProperty("arriname", str(order, "arrive"));
        route.addProperty("arrinameOnly", str(order, "arrive"));
        LocalDate day = LocalDate.parse(str(order, "startDate"));
        boolean nextDay = LocalTime.parse(str(order, "arriveTime")).isBefore(LocalTime.parse(str(order, "time")));
        route.addProperty("arridate", (nextDay ? day.plusDays(1) : day).format(DAY));
        route.addProperty("arritime", str(order, "arriveTime"));
        for (String field : new String[]{"deptterm", "arriterm", "planestyle", "mealcode", "distance"}) {
            route.addProperty(field, order.has(field) || flight == null ? str(order, field) : str(flight, field));
        }
        route.addProperty("flytime", str(order, "flytime"));
        route.addProperty("stopnumber", "0");
        route.addProperty("stopCity", "");
        route.addProperty("tripType", "直飞");
        route.addProperty("ischeap", "0");
        route.addProperty("sharecarrier", "");
        route.addProperty("sharecarriername", "");
        route.addProperty("code", str(order, "cabinCode"));
        route.addProperty("codeDes", str(order, "cabin"));
        String discount = str(order, "discount").isEmpty() && flight != null && cabin(flight, str(order, "cabinCode")) != null
                ? str(cabin(flight, str(order, "cabinCode")), "discount") : str(order, "discount");
        route.addProperty("discount", discount);
        route.addProperty("disdes", number(discount) >= 10 ? "全价" : discount + "折");
        route.addProperty("price", number(str(order, "price")));
        route.addProperty("pfrom", "B");
        route.addProperty("isluggage", "免费托运20KG");
        route.addProperty("luggageDetail", "免费托运20KG");
        JsonObject rule = fareRule(backend.store, discount.isEmpty() ? "10" : discount);
        route.addProperty("refundrule", ruleText(rule, "refund"));
        route.addProperty("changerule", ruleText(rule, "change"));
        return route;
    }

    private void common(JsonObject bean, JsonObject order) {
        JsonObject user = backend.user(Integer.parseInt(str(order, "empid")));
        bean.addProperty("paymentType", str(order, "paymentType").isEmpty() || "com".equals(str(order, "paymentType")) ? "企业支付" : "个人支付");
        bean.addProperty("linkName", order.has("linkName") ? str(order, "linkName") : str(user, "name"));
        bean.addProperty("linkPhone", order.has("linkPhone") ? str(order, "linkPhone") : str(user, "mobile"));
        bean.addProperty("linkEmail", order.has("linkEmail") ? str(order, "linkEmail") : str(user, "email"));
        bean.addProperty("send", order.has("send") && order.get("send").getAsBoolean());
        bean.addProperty("sendEmail", order.has("sendEmail") && order.get("sendEmail").getAsBoolean());
        bean.addProperty("shenqingno", str(order, "shenqingno"));
        bean.addProperty("chailvitem", str(order, "travelreason"));
        bean.addProperty("bookpolicy", str(order, "bookpolicy"));
        bean.addProperty("wbreason", str(order, "overReason"));
        bean.addProperty("showServiceCharge", !order.has("showServiceCharge") || order.get("showServiceCharge").getAsBoolean());
    }

    /**
     * data: {orderno}; PlaneOrderDetailBean: the leg, each passenger with the insurances and the
     * ticket number once issued, the price of each passenger's ticket (routePass), approvals,
     * contact and booking options.
     */
    private Backend.Reply detail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = order(d, "orderno");
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("orderno", str(order, "orderNo"));
        detail.addProperty("ordertype", str(order, "ordertype").isEmpty() ? "ow" : str(order, "ordertype"));
        detail.addProperty("showStatus", Orders.showStatus(order));
        detail.addProperty("status", Orders.showStatus(order));
        detail.addProperty("approvestatus", Integer.parseInt(str(order, "approvestatus")));
        detail.addProperty("paystatus", issued(order) ? 1 : 0);
        detail.addProperty("payType", str(order, "payType"));
        detail.addProperty("totalprice", number(str(order, "totalPrice")));
        detail.addProperty("fuwufee", number(str(order, "serviceFee")));
        detail.addProperty("linkAddress", str(order, "linkAddress"));
        common(detail, order);
        JsonObject approver = isInt(str(order, "approverId")) ? backend.user(Integer.parseInt(str(order, "approverId"))) : null;
        detail.addProperty("approveName", approver == null ? "" : str(approver, "name"));
        String created = str(order, "createTime");
        detail.addProperty("createtime", (created.isEmpty() ? LocalDate.parse(str(order, "startDate")).minusDays(5).atTime(10, 0)
                : LocalDateTime.parse(created, TIME)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        JsonArray routes = new JsonArray();
        routes.add(route(order, str(order, "orderNo")));
        detail.add("routes", routes);
        JsonArray passengers = new JsonArray();
        JsonArray routePass = new JsonArray();
        double each = number(str(order, "price"));
        for (JsonElement e : passengers(order)) {
            JsonObject passenger = e.getAsJsonObject().deepCopy();
            String ticket = issued(order) ? str(order, "ticketNo") + (passengers.size() == 0 ? "" : "-" + passengers.size()) : "";
            passenger.addProperty("piaohao", ticket);
            passenger.add("insureOrders", order.has("insurances") ? order.get("insurances") : new JsonArray());
            passengers.add(passenger);
            JsonObject pass = new JsonObject();
            pass.add("employeeid", passenger.get("id"));
            pass.addProperty("xuhao", "1");
            pass.addProperty("piaohao", ticket);
            pass.addProperty("status", Orders.showStatus(order));
            pass.addProperty("price", each);
            pass.addProperty("airporttax", number(str(order, "airportTax")));
            pass.addProperty("fueltax", number(str(order, "fuelTax")));
            pass.addProperty("bxPayMoney", number(str(order, "insurance")));
            pass.add("fuwufee", passenger.get("fuwufee"));
            pass.addProperty("noShow", false);
            routePass.add(pass);
        }
        detail.add("passengers", passengers);
        detail.add("routePass", routePass);
        detail.add("approves", orders.approves(order));
        return ok(detail);
    }

    // ---- refunds -----------------------------------------------------------------------------

    private JsonObject refund(String tporderno) {
        for (JsonElement e : backend.store.getAsJsonArray("refunds")) {
            if (str(e.getAsJsonObject(), "tporderno").equals(tporderno)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * data: {orderno, passengerIds ("1,2"), tuipiaoType (1 voluntary, 2 involuntary), reason,
     * desc}; a refund of the passengers' issued tickets, waiting to be refunded. Each passenger
     * gets the fare and the taxes back less the fee of the cabin's fare rule (none when
     * involuntary). Answers the refund number.
     */
    private Backend.Reply refundApply(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = order(d, "orderno");
        if (order == null) {
            return fail("订单不存在");
        }
        if (!issued(order)) {
            return fail("未出票的订单无需退票，可直接取消");
        }
        if (str(d, "reason").isEmpty()) {
            return fail("请选择退票原因");
        }
        List<JsonObject> refunded = chosen(order, str(d, "passengerIds"));
        if (refunded.isEmpty()) {
            return fail("请选择退票乘客");
        }
        for (JsonObject passenger : refunded) {
            if (passenger.get("tuipiaostatus").getAsInt() != 0 || passenger.get("gaiqianstatus").getAsInt() != 0) {
                return fail(str(passenger, "name") + "的机票已在退改中");
            }
        }
        boolean involuntary = "2".equals(str(d, "tuipiaoType"));
        double fare = number(str(order, "price"));
        double fee = involuntary ? 0 : Math.round(fare * percent(fareRule(backend.store, route(order, "").get("discount").getAsString()),
                "refund", departs(order)) / 100.0);
        double back = fare + number(str(order, "airportTax")) + number(str(order, "fuelTax")) - fee;
        JsonObject refund = new JsonObject();
        refund.addProperty("tporderno", backend.newOrderNo("AT"));
        refund.addProperty("orderno", str(order, "orderNo"));
        refund.addProperty("empid", str(order, "empid"));
        refund.addProperty("cid", str(order, "cid"));
        refund.addProperty("passengerIds", str(d, "passengerIds"));
        refund.addProperty("tuipiaoType", involuntary ? "2" : "1");
        refund.addProperty("reason", str(d, "reason"));
        refund.addProperty("desc", str(d, "desc"));
        refund.addProperty("certificates", str(d, "certificates"));
        refund.addProperty("fee", fee);
        refund.addProperty("refundEach", back);
        refund.addProperty("refundAmount", back * refunded.size());
        refund.addProperty("feeAmount", fee * refunded.size());
        int approver = ruleApprover(backend.company(order.get("cid").getAsInt()), str(d, "approveid"));
        refund.addProperty("approverId", approver);
        refund.addProperty("approvestatus", approver == 0 ? "1" : "0");
        refund.addProperty("showStatus", approver == 0 ? REFUND_WAITING : REFUND_APPROVING);
        refund.addProperty("createTime", LocalDateTime.now().format(TIME));
        backend.store.getAsJsonArray("refunds").add(refund);
        for (JsonObject passenger : refunded) {
            passenger.addProperty("tuipiaostatus", 1);
        }
        return new Backend.Reply(OK, "退票申请已提交", new JsonPrimitive(str(refund, "tporderno")));
    }

    /**
     * data: {tporderno}; PlaneReturnDetailBean.
     */
    private Backend.Reply refundDetail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject refund = refund(str(d, "tporderno"));
        JsonObject order = refund == null ? null : backend.order(str(refund, "orderno"));
        if (order == null) {
            return fail("退票单不存在");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("tporderno", str(refund, "tporderno"));
        bean.addProperty("orderno", str(order, "orderNo"));
        bean.add("showStatus", refund.get("showStatus"));
        bean.add("status", refund.get("showStatus"));
        bean.addProperty("approvestatus", Integer.parseInt(str(refund, "approvestatus")));
        bean.add("approves", orders.approves(refund));
        common(bean, order);
        bean.addProperty("tpReason", "2".equals(str(refund, "tuipiaoType")) ? "非自愿退票" : "自愿退票");
        bean.addProperty("tpDesc", str(refund, "reason") + (str(refund, "desc").isEmpty() ? "" : "：" + str(refund, "desc")));
        bean.addProperty("whetherReInsurance", false);
        bean.addProperty("tpTotalPrice", refund.get("feeAmount").getAsDouble());
        bean.addProperty("bxTuikuan", 0.0);
        JsonArray routes = new JsonArray();
        JsonObject route = route(order, str(refund, "tporderno"));
        route.addProperty("isTuiRoute", 1);
        routes.add(route);
        bean.add("routes", routes);
        JsonArray passengers = new JsonArray();
        for (JsonObject passenger : chosen(order, str(refund, "passengerIds"))) {
            JsonObject item = passenger.deepCopy();
            item.addProperty("piaohao", str(order, "ticketNo"));
            item.add("tpprice", refund.get("fee"));
            item.add("tuikuan", refund.get("refundEach"));
            item.addProperty("bxTuikuan", 0.0);
            passengers.add(item);
        }
        bean.add("tuipiaoPassengers", passengers);
        return ok(bean);
    }

    /**
     * data: {tporderno}; a refund still waiting is cancelled and its tickets can be used again.
     */
    private Backend.Reply refundCancel(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject refund = refund(str(d, "tporderno"));
        if (refund == null) {
            return fail("退票单不存在");
        }
        if (refund.get("showStatus").getAsInt() != REFUND_WAITING) {
            return fail("退票单当前状态不可取消");
        }
        refund.addProperty("showStatus", REFUND_CANCELLED);
        for (JsonObject passenger : chosen(backend.order(str(refund, "orderno")), str(refund, "passengerIds"))) {
            passenger.addProperty("tuipiaostatus", 0);
        }
        return new Backend.Reply(OK, "取消成功", JsonNull.INSTANCE);
    }

    // ---- changes -----------------------------------------------------------------------------

    private JsonObject change(String gqorderno) {
        for (JsonElement e : backend.store.getAsJsonArray("changes")) {
            if (str(e.getAsJsonObject(), "gqorderno").equals(gqorderno)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * What is wrong with changing to the new flight (data: airline, deptdate, code, price), or
     * null.
     */
    private String changeProblem(JsonObject order, JsonObject d) {
        JsonObject flight = flight(str(d, "airline"));
        JsonObject cabin = flight == null ? null : cabin(flight, str(d, "code"));
        if (cabin == null) {
            return "航班" + str(d, "airline") + "舱位已售完";
        }
        if (!str(d, "airline").substring(0, 2).equals(str(order, "carType").substring(0, 2))) {
            return "只能改签至同一航空公司的航班";
        }
        LocalDateTime departs;
        try {
            departs = LocalDate.parse(str(d, "deptdate")).atTime(LocalTime.parse(str(flight, "depttime")));
        } catch (RuntimeException e) {
            return "航班日期有误";
        }
        if (departs.isBefore(LocalDateTime.now())) {
            return "航班" + str(d, "airline") + "已起飞";
        }
        double fare = Booking.fare(flight, cabin);
        if (Math.abs(fare - number(str(d, "price"))) > 0.001) {
            return String.format(java.util.Locale.ROOT, "航班%s价格已由%.0f变为%.0f，请重新选择", str(d, "airline"), number(str(d, "price")), fare);
        }
        return null;
    }

    /**
     * data: {orderno, passengerIds, airline, deptdate, code, price, reason, desc}; a change of
     * the passengers' issued tickets to a flight of the same airline. Each passenger pays the
     * fare difference (never below 0), the change fee of the old cabin's fare rule and the
     * company's change service fee; with nothing to pay the change waits to be made, else it
     * waits for the payment. Answers the change number.
     */
    private Backend.Reply changeApply(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = order(d, "orderno");
        if (order == null) {
            return fail("订单不存在");
        }
        if (!issued(order)) {
            return fail("未出票的订单不能改签");
        }
        if (str(d, "reason").isEmpty()) {
            return fail("请选择改签原因");
        }
        List<JsonObject> changed = chosen(order, str(d, "passengerIds"));
        if (changed.isEmpty()) {
            return fail("没有可改签的乘客");
        }
        for (JsonObject passenger : changed) {
            if (passenger.get("tuipiaostatus").getAsInt() != 0 || passenger.get("gaiqianstatus").getAsInt() != 0) {
                return fail(str(passenger, "name") + "的机票已在退改中");
            }
        }
        String problem = changeProblem(order, d);
        if (problem != null) {
            return fail(problem);
        }
        JsonObject flight = flight(str(d, "airline"));
        JsonObject cabin = cabin(flight, str(d, "code"));
        double oldFare = number(str(order, "price"));
        double newFare = Booking.fare(flight, cabin);
        double fee = Math.round(oldFare * percent(fareRule(backend.store, route(order, "").get("discount").getAsString()),
                "change", departs(order)) / 100.0);
        JsonObject company = backend.company(order.get("cid").getAsInt());
        JsonArray insurances = insurances(company, d);
        double insurance = 0;
        for (JsonElement e : insurances) {
            insurance += number(str(e.getAsJsonObject(), "salePrice"));
        }
        double each = Math.max(0, newFare - oldFare) + fee + insurance;
        double service = each > 0 ? serviceFee(company, "airChange", each) : 0;
        JsonObject change = new JsonObject();
        change.addProperty("gqorderno", backend.newOrderNo("AG"));
        change.addProperty("orderno", str(order, "orderNo"));
        change.addProperty("empid", str(order, "empid"));
        change.addProperty("cid", str(order, "cid"));
        change.addProperty("passengerIds", str(d, "passengerIds"));
        change.addProperty("carType", str(flight, "airline"));
        change.addProperty("startDate", str(d, "deptdate"));
        change.addProperty("time", str(flight, "depttime"));
        change.addProperty("arriveTime", str(flight, "arritime"));
        change.addProperty("cabinCode", str(cabin, "code"));
        change.addProperty("cabin", str(cabin, "codeDes"));
        change.addProperty("discount", str(cabin, "discount"));
        change.addProperty("price", String.valueOf(newFare));
        change.addProperty("gqprice", each);
        change.addProperty("fuwufee", service);
        change.addProperty("totalprice", (each + service) * changed.size());
        change.addProperty("reason", str(d, "reason"));
        change.addProperty("desc", str(d, "desc"));
        change.add("insurances", insurances);
        change.addProperty("bookpolicy", str(d, "bookpolicy"));
        change.addProperty("overReason", str(d, "wbreason"));
        change.add("certificates", d.has("certificates") && d.get("certificates").isJsonArray() ? d.get("certificates") : new JsonArray());
        int approver = ruleApprover(company, str(d, "approveid"));
        change.addProperty("approverId", approver);
        change.addProperty("approvestatus", approver == 0 ? "1" : "0");
        change.addProperty("showStatus", approver != 0 ? CHANGE_APPROVING : each + service > 0 ? CHANGE_UNPAID : CHANGE_WAITING);
        change.addProperty("createTime", LocalDateTime.now().format(TIME));
        backend.store.getAsJsonArray("changes").add(change);
        for (JsonObject passenger : changed) {
            passenger.addProperty("gaiqianstatus", 1);
        }
        return new Backend.Reply(OK, "改签申请已提交", new JsonPrimitive(str(change, "gqorderno")));
    }

    /**
     * data: {gqorderno}; 200 when the new flight is still sold at the change's fare, 300 with the
     * reason otherwise.
     */
    private Backend.Reply changeCheckPrice(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject change = change(str(d, "gqorderno"));
        if (change == null) {
            return fail("改签单不存在");
        }
        JsonObject request = new JsonObject();
        request.addProperty("airline", str(change, "carType"));
        request.addProperty("deptdate", str(change, "startDate"));
        request.addProperty("code", str(change, "cabinCode"));
        request.addProperty("price", str(change, "price"));
        String problem = changeProblem(backend.order(str(change, "orderno")), request);
        return problem == null ? new Backend.Reply(OK, "价格校验通过", JsonNull.INSTANCE) : fail(problem);
    }

    /**
     * The order as it is after the change: the new flight on the same route.
     */
    private JsonObject changedOrder(JsonObject order, JsonObject change) {
        JsonObject copy = order.deepCopy();
        JsonObject flight = flight(str(change, "carType"));
        for (String field : new String[]{"carType", "startDate", "time", "arriveTime", "cabinCode", "cabin", "discount", "price"}) {
            copy.add(field, change.get(field));
        }
        copy.addProperty("carrierName", str(flight, "carriername"));
        for (String field : new String[]{"deptterm", "arriterm", "planestyle", "mealcode", "distance"}) {
            copy.addProperty(field, str(flight, field));
        }
        copy.remove("flytime");
        return copy;
    }

    /**
     * data: {gqorderno}; PlaneAlterDetailBean: the new and the old leg, the passengers changed
     * with what each pays.
     */
    private Backend.Reply changeDetail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject change = change(str(d, "gqorderno"));
        JsonObject order = change == null ? null : backend.order(str(change, "orderno"));
        if (order == null) {
            return fail("改签单不存在");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("gqorderno", str(change, "gqorderno"));
        bean.addProperty("orderno", str(order, "orderNo"));
        bean.add("showStatus", change.get("showStatus"));
        bean.add("status", change.get("showStatus"));
        bean.addProperty("approvestatus", Integer.parseInt(str(change, "approvestatus")));
        common(bean, order);
        bean.addProperty("bookpolicy", str(change, "bookpolicy"));
        bean.addProperty("wbreason", str(change, "overReason"));
        bean.add("totalprice", change.get("totalprice"));
        bean.addProperty("fuwufee", change.get("fuwufee").getAsDouble() * chosen(order, str(change, "passengerIds")).size());
        bean.addProperty("gqReason", str(change, "reason"));
        bean.addProperty("gqDesc", str(change, "desc"));
        JsonArray routes = new JsonArray();
        routes.add(route(changedOrder(order, change), str(change, "gqorderno")));
        bean.add("routes", routes);
        JsonArray oldRoutes = new JsonArray();
        oldRoutes.add(route(order, str(order, "orderNo")));
        bean.add("oldRoutes", oldRoutes);
        JsonArray passengers = new JsonArray();
        for (JsonObject passenger : chosen(order, str(change, "passengerIds"))) {
            JsonObject item = passenger.deepCopy();
            item.add("gqprice", change.get("gqprice"));
            item.add("fuwufee", change.get("fuwufee"));
            item.addProperty("khYinshou", change.get("gqprice").getAsDouble() + change.get("fuwufee").getAsDouble());
            item.add("insureOrders", change.get("insurances"));
            passengers.add(item);
        }
        bean.add("passengers", passengers);
        bean.add("approves", orders.approves(change));
        return ok(bean);
    }

    /**
     * data: {gqorderno}; a change not made yet is cancelled and the tickets keep their flight.
     */
    private Backend.Reply changeCancel(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject change = change(str(d, "gqorderno"));
        if (change == null) {
            return fail("改签单不存在");
        }
        int state = change.get("showStatus").getAsInt();
        if (state != CHANGE_UNPAID && state != CHANGE_WAITING) {
            return fail("改签单当前状态不可取消");
        }
        change.addProperty("showStatus", CHANGE_CANCELLED);
        for (JsonObject passenger : chosen(backend.order(str(change, "orderno")), str(change, "passengerIds"))) {
            passenger.addProperty("gaiqianstatus", 0);
        }
        return new Backend.Reply(OK, "取消成功", JsonNull.INSTANCE);
    }

    /**
     * The company's flight insurances whose ids the request lists (data: insurances, each with
     * its id).
     */
    private static JsonArray insurances(JsonObject company, JsonObject d) {
        JsonArray result = new JsonArray();
        JsonArray chosen = d.has("insurances") && d.get("insurances").isJsonArray() ? d.getAsJsonArray("insurances") : new JsonArray();
        for (JsonElement e : company.has("insurances") ? company.getAsJsonArray("insurances") : new JsonArray()) {
            JsonObject offer = e.getAsJsonObject();
            for (JsonElement c : chosen) {
                if ("air".equals(str(offer, "type")) && str(offer, "id").equals(str(c.getAsJsonObject(), "id"))) {
                    JsonObject item = offer.deepCopy();
                    item.remove("type");
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The first approver of the company's approval rule, or 0 when none is chosen.
     */
    static int ruleApprover(JsonObject company, String ruleId) {
        for (JsonElement e : company.has("approveRules") ? company.getAsJsonArray("approveRules") : new JsonArray()) {
            if (!ruleId.isEmpty() && str(e.getAsJsonObject(), "id").equals(ruleId)) {
                return e.getAsJsonObject().getAsJsonArray("approvers").get(0).getAsInt();
            }
        }
        return 0;
    }

    /**
     * data: {cid, empid, orderno (a refund number), result: "Y" agree / "N" refuse, reason}; an
     * agreed refund waits to be made, a refused one is cancelled.
     */
    private Backend.Reply refundApprove(JsonObject d) {
        JsonObject refund = refund(first(d, "orderno", "orderNo"));
        Backend.Reply decided = backend.decide(d, refund, REFUND_APPROVING);
        if (decided.status != OK) {
            return decided;
        }
        boolean agreed = "1".equals(str(refund, "approvestatus"));
        refund.addProperty("showStatus", agreed ? REFUND_WAITING : REFUND_CANCELLED);
        if (!agreed) {
            for (JsonObject passenger : chosen(backend.order(str(refund, "orderno")), str(refund, "passengerIds"))) {
                passenger.addProperty("tuipiaostatus", 0);
            }
        }
        return decided;
    }

    /**
     * The approval list (ApproveAllBean) with the flight changes and refunds the approver decides: waiting
     * ones (data type "0") or decided ones ("1"), on the first page.
     */
    private Backend.Reply withFlightApprovals(Backend.Reply reply, JsonObject d) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<JsonObject, JsonObject> request : backend.approverRequests(reply, d, "changes", "air").entrySet()) {
            JsonObject change = request.getKey();
            JsonObject order = request.getValue();
            JsonObject row = row(changedOrder(order, change), str(change, "gqorderno"), change.get("showStatus").getAsInt(),
                    change.get("totalprice").getAsDouble(), str(change, "passengerIds"));
            row.addProperty("type", "airgq");
            row.addProperty("empname", str(row, "chencheRen"));
            row.addProperty("totalPrice", change.get("totalprice").getAsDouble());
            row.addProperty("approvestatus", Integer.parseInt(str(change, "approvestatus")));
            row.addProperty("opstatus", str(change, "approvestatus"));
            row.addProperty("isExceed", str(change, "overReason").isEmpty() ? 0 : 1);
            row.addProperty("overItem", str(change, "overReason"));
            row.addProperty("orderCount", 1);
            rows.add(row);
        }
        for (Map.Entry<JsonObject, JsonObject> request : backend.approverRequests(reply, d, "refunds", null).entrySet()) {
            JsonObject refund = request.getKey();
            JsonObject order = request.getValue();
            JsonObject row = row(order, str(refund, "tporderno"), refund.get("showStatus").getAsInt(), refund.get("refundAmount").getAsDouble(),
                    str(refund, "passengerIds"));
            row.addProperty("type", "airtp");
            row.addProperty("empname", str(row, "chencheRen"));
            row.addProperty("totalPrice", refund.get("refundAmount").getAsDouble());
            row.addProperty("approvestatus", Integer.parseInt(str(refund, "approvestatus")));
            row.addProperty("opstatus", str(refund, "approvestatus"));
            row.addProperty("orderCount", 1);
            rows.add(row);
        }
        return withRows(reply, rows);
    }

    /**
     * data: {cid, empid, orderno (a change number), result: "Y" agree / "N" refuse, reason}; an
     * agreed change then waits for its payment (or for the change when nothing is to pay).
     */
    private Backend.Reply changeApprove(JsonObject d) {
        JsonObject change = change(first(d, "orderno", "orderNo"));
        Backend.Reply decided = backend.decide(d, change, CHANGE_APPROVING);
        if (decided.status != OK) {
            return decided;
        }
        boolean agreed = "1".equals(str(change, "approvestatus"));
        change.addProperty("showStatus", !agreed ? CHANGE_REFUSED
                : change.get("totalprice").getAsDouble() > 0 ? CHANGE_UNPAID : CHANGE_WAITING);
        if (!agreed) {
            for (JsonObject passenger : chosen(backend.order(str(change, "orderno")), str(change, "passengerIds"))) {
                passenger.addProperty("gaiqianstatus", 0);
            }
        }
        return decided;
    }

    // ---- list rows ---------------------------------------------------------------------------

    /**
     * PlaneOrderListBean.ListBean of a refund or change of the order, naming its passengers.
     */
    private JsonObject row(JsonObject order, String number, int state, double price, String passengerIds) {
        JsonObject item = new JsonObject();
        item.addProperty("orderno", number);
        item.addProperty("type", "0");
        item.addProperty("ordertype", "ow");
        item.addProperty("departCityName", str(order, "startCity"));
        item.addProperty("arriveCityName", str(order, "endCity"));
        item.addProperty("orgname", str(order, "depart"));
        item.addProperty("arriname", str(order, "arrive"));
        item.addProperty("airline", str(order, "carType"));
        item.addProperty("carriername", str(order, "carrierName"));
        item.addProperty("deptdate", str(order, "startDate"));
        item.addProperty("depttime", str(order, "time"));
        item.addProperty("depttimes", str(order, "startDate") + " " + str(order, "time"));
        StringBuilder names = new StringBuilder();
        for (JsonObject passenger : chosen(order, passengerIds)) {
            names.append(names.length() == 0 ? "" : ",").append(str(passenger, "name"));
        }
        item.addProperty("chencheRen", names.toString());
        item.addProperty("showStatus", state);
        item.addProperty("statu", state);
        item.addProperty("approvestatus", 1);
        item.addProperty("showServiceCharge", true);
        item.addProperty("totalprice", price);
        item.addProperty("fuwufee", 0.0);
        return item;
    }

    private Backend.Reply rows(JsonObject d, String store, boolean refunds) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonArray list = new JsonArray();
        JsonArray all = backend.store.getAsJsonArray(store);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject item = all.get(i).getAsJsonObject();
            JsonObject order = backend.order(str(item, "orderno"));
            if (order == null || !"air".equals(str(order, "type")) || !str(item, "empid").equals(str(user, "id"))) {
                continue;
            }
            list.add(refunds ? row(order, str(item, "tporderno"), item.get("showStatus").getAsInt(), item.get("refundAmount").getAsDouble(),
                    str(item, "passengerIds"))
                    : row(changedOrder(order, item), str(item, "gqorderno"), item.get("showStatus").getAsInt(), item.get("totalprice").getAsDouble(),
                    str(item, "passengerIds")));
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNextPage", false);
        result.addProperty("total", list.size());
        result.add("list", list);
        return ok(result);
    }

    private Backend.Reply refundList(JsonObject d) {
        return rows(d, "refunds", true);
    }

    private Backend.Reply changeList(JsonObject d) {
        return rows(d, "changes", false);
    }
}
