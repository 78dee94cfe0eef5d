package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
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
 * The train orders of the stand-in: what a train order holds beyond the common order record (its
 * passengers with their seats, tickets and 12306 account, the insurance, the stations' codes), its
 * detail, the ticket taken at 12306 once the order is approved and paid, and the ticket changes
 * ("改签", approved by the rule's approver where one is chosen) and refunds ("退票") with their
 * reasons, fares and fees, listed, shown and cancelled (changes are kept
 * with the flights' in "changes", where Payments pays them, refunds in "trainRefunds"). Its seed data
 * (more train orders, the change and refund reasons) is stubs/backend/data/trains.json.
 * <p>
 * Fares are computed as the train list computes them: the distance between the two stops times
 * the seat class's rate in "trainFares". A change costs the difference of the fares; a refund
 * keeps a fee by the time left before departure (12306's rule: nothing from 8 days on, 5% from 48
 * hours, 10% from 24 hours, 20% later), rounded to half a yuan.
 */
class Trains {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Change states (MUtils.getTrainAlterOnlyStateByCode): 1 waiting for approval, 2 refused,
     * 3 cancelled, 4 waiting for the change, 7 waiting for the difference to be paid.
     */
    static final int CHANGE_APPROVING = 1;
    static final int CHANGE_REFUSED = 2;
    static final int CHANGE_CANCELLED = 3;
    static final int CHANGE_WAITING = 4;
    static final int CHANGE_UNPAID = 7;
    /**
     * Refund states (MUtils.getTrainReturnOnlyStateByCode): 2 cancelled, 5 waiting for the refund.
     */
    static final int REFUND_CANCELLED = 2;
    static final int REFUND_WAITING = 5;

    private final Backend backend;
    private final Orders orders;
    private final JsonObject reasons;

    Trains(Backend backend) {
        this.backend = backend;
        this.orders = new Orders(backend);
        JsonObject data = backend.data("trains.json");
        reasons = data.has("reasons") ? data.getAsJsonObject("reasons") : new JsonObject();
        backend.addSeedOrders(data);
        for (String list : new String[]{"changes", "trainRefunds"}) {
            if (!backend.store.has(list)) {
                backend.store.add(list, new JsonArray());
            }
        }
    }

    void register(Map<String, Backend.Handler> handlers) {
        Backend.Handler create = handlers.get("train/order/create");
        handlers.put("train/order/create", (d, p, u) -> created(d, create.handle(d, p, u)));
        Backend.Handler list = handlers.get("train/order/list");
        handlers.put("train/order/list", (d, p, u) -> "1".equals(str(d, "ticketType")) ? list(d, "trainRefunds")
                : "2".equals(str(d, "ticketType")) ? list(d, "changes") : list.handle(d, p, u));
        handlers.put("train/order/detail", this::detail);
        handlers.put("train/order/reason", this::reasons);
        handlers.put("train/order/return/check", this::returnCheck);
        handlers.put("train/order/change/refund", this::changeOrRefund);
        handlers.put("train/order/alter/detail", this::changeDetail);
        handlers.put("train/order/alterreturn/detail", this::refundDetail);
        handlers.put("train/order/change/cancel", this::cancelChange);
        handlers.put("train/order/refund/cancel", this::cancelRefund);
        for (String path : new String[]{"approve/order/all", "approve/order/all/list"}) {
            Backend.Handler approvals = handlers.get(path);
            handlers.put(path, (d, p, u) -> withChangeApprovals(approvals.handle(d, p, u), d));
        }
        Backend.Handler approve = handlers.get("train/order/approve/commit");
        handlers.put("train/order/approve/commit", (d, p, u) -> record(backend.store.getAsJsonArray("changes"), "gqorderno",
                first(d, "orderno", "orderNo")) != null ? approveChange(d) : approve.handle(d, p, u));
    }

    // ---- timetable and fares -----------------------------------------------------------------

    /**
     * The part of a train's run between two stops (station names, or the codes): the stations,
     * times, days, minutes and kilometres; null when the train does not run from one to the other.
     */
    private JsonObject leg(String trainNo, String from, String to) {
        for (JsonElement e : backend.store.getAsJsonArray("trains")) {
            JsonObject train = e.getAsJsonObject();
            if (!str(train, "trainNo").equals(trainNo)) {
                continue;
            }
            JsonArray stops = train.getAsJsonArray("stops");
            JsonObject start = null;
            for (JsonElement s : stops) {
                JsonObject stop = s.getAsJsonObject();
                boolean isFrom = str(stop, "station").equals(from) || str(stop, "code").equals(from);
                boolean isTo = str(stop, "station").equals(to) || str(stop, "code").equals(to);
                if (start == null && isFrom) {
                    start = stop;
                } else if (start != null && isTo) {
                    int startDay = start.has("day") ? start.get("day").getAsInt() : 0;
                    int endDay = stop.has("day") ? stop.get("day").getAsInt() : 0;
                    long minutes = Duration.between(LocalTime.parse(str(start, "depart")).atDate(LocalDate.of(2000, 1, 1)),
                            LocalTime.parse(str(stop, "arrive")).atDate(LocalDate.of(2000, 1, 1).plusDays(endDay - startDay))).toMinutes();
                    JsonObject leg = new JsonObject();
                    leg.addProperty("trainCode", trainNo);
                    leg.add("fromStation", start.get("station"));
                    leg.add("fromStationCode", start.get("code"));
                    leg.add("fromTime", start.get("depart"));
                    leg.add("arriveStation", stop.get("station"));
                    leg.add("arriveStationCode", stop.get("code"));
                    leg.add("arriveTime", stop.get("arrive"));
                    leg.addProperty("arriveDays", endDay - startDay);
                    leg.addProperty("runTime", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60));
                    leg.addProperty("km", stop.get("km").getAsDouble() - start.get("km").getAsDouble());
                    return leg;
                }
            }
        }
        return null;
    }

    /**
     * The seat class of a train by its code ("O", "M", "3" ...) or name ("二等座"): {seatType,
     * seatName, rate}; null when the train has no such class.
     */
    private JsonObject seatClass(String trainNo, String seat) {
        JsonObject fares = backend.store.has("trainFares") ? backend.store.getAsJsonObject("trainFares") : new JsonObject();
        String kind = trainNo.isEmpty() ? "" : trainNo.substring(0, 1);
        if (fares.has(kind)) {
            for (JsonElement e : fares.getAsJsonArray(kind)) {
                JsonObject fare = e.getAsJsonObject();
                if (str(fare, "seatType").equals(seat) || str(fare, "seatName").equals(seat)) {
                    return fare;
                }
            }
        }
        return null;
    }

    private static double fare(JsonObject leg, JsonObject seatClass) {
        return Math.round(leg.get("km").getAsDouble() * seatClass.get("rate").getAsDouble() * 2) / 2.0;
    }

    // ---- orders --------------------------------------------------------------------------------

    /**
     * After Booking stored the new order: its passengers, each with the seat of the request and the
     * fare of that seat on that train, the insurance chosen, the company's train service fee of
     * each ticket, and the total of fares, insurance and service fees for all of them.
     */
    private Backend.Reply created(JsonObject d, Backend.Reply reply) {
        if (reply.status != OK) {
            return reply;
        }
        JsonObject order = backend.order(reply.data.getAsJsonObject().getAsJsonArray("orderNo").get(0).getAsString());
        JsonObject leg = leg(str(d, "trainCode"), first(d, "fromStationCode", "fromStation"), first(d, "arriveStationCode", "arriveStation"));
        double insurance = 0;
        StringBuilder insuranceNames = new StringBuilder();
        if (d.has("insurances") && d.get("insurances").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("insurances")) {
                insurance += number(str(e.getAsJsonObject(), "salePrice"));
                insuranceNames.append(insuranceNames.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "name"));
            }
        }
        JsonObject company = backend.company(order.get("cid").getAsInt());
        JsonArray users = new JsonArray();
        double total = 0;
        double service = 0;
        double price = 0;
        String seatName = "";
        for (JsonElement e : d.getAsJsonArray("users")) {
            JsonObject passenger = e.getAsJsonObject();
            JsonObject seat = seatClass(str(d, "trainCode"), first(passenger, "seatCode", "seatClass", "seatType"));
            price = leg == null || seat == null ? number(str(passenger, "amount")) : fare(leg, seat);
            seatName = seat == null ? str(passenger, "seatType") : str(seat, "seatName");
            JsonObject employee = isInt(str(passenger, "userId")) ? backend.user(Integer.parseInt(str(passenger, "userId"))) : null;
            JsonObject user = new JsonObject();
            user.addProperty("usersId", str(passenger, "userId"));
            // the name on the certificate, else the employee's name
            user.addProperty("userName", str(passenger, "userName").isEmpty() && employee != null ? str(employee, "name") : str(passenger, "userName"));
            user.addProperty("idsType", str(passenger, "idsType"));
            user.addProperty("userIds", str(passenger, "userIds"));
            user.addProperty("userPhone", str(passenger, "userPhone"));
            user.addProperty("email", str(passenger, "email"));
            user.addProperty("deptname", str(passenger, "deptname"));
            user.addProperty("costName", str(passenger, "costName"));
            user.addProperty("itemNumber", str(passenger, "itemNumber"));
            user.addProperty("showCode", str(passenger, "showCode"));
            user.addProperty("seatClass", seat == null ? first(passenger, "seatCode", "seatClass") : str(seat, "seatType"));
            user.addProperty("seatType", seatName);
            user.addProperty("amount", price);
            user.addProperty("bxPayMoney", insurance);
            user.addProperty("accountName", str(passenger, "accountName"));
            users.add(user);
            // the service fee of each ticket by the company's rule for trains
            double fee = Flights.serviceFee(company, "train", price + insurance);
            service += fee;
            total += price + insurance + fee;
        }
        order.add("users", users);
        StringBuilder names = new StringBuilder();
        for (JsonElement e : users) {
            names.append(names.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "userName"));
        }
        order.addProperty("name", names.toString());
        order.addProperty("seatName", seatName);
        order.addProperty("price", String.valueOf(price));
        order.addProperty("totalPrice", String.valueOf(total));
        order.addProperty("serviceFee", String.valueOf(service));
        order.addProperty("showServiceCharge", !"false".equals(str(d, "showServiceCharge")));
        order.addProperty("bxName", insuranceNames.toString());
        order.addProperty("insurance", insurance);
        order.addProperty("fromStationCode", str(d, "fromStationCode"));
        order.addProperty("arriveStationCode", str(d, "arriveStationCode"));
        order.addProperty("arriveDays", first(d, "arriveDays"));
        order.addProperty("arrivalDate", str(d, "arrivalTime"));
        order.addProperty("payType", str(d, "payType"));
        order.addProperty("linkName", str(d, "linkName"));
        order.addProperty("linkPhone", str(d, "linkPhone"));
        order.addProperty("linkEmail", str(d, "linkEmail"));
        order.addProperty("send", "true".equals(str(d, "send")));
        order.addProperty("sendEmail", "true".equals(str(d, "sendEmail")));
        order.addProperty("bookpolicy", str(d, "bookpolicy"));
        order.addProperty("shenqingno", str(d, "shenqingno"));
        return reply;
    }

    private JsonObject find(JsonObject d) {
        JsonObject order = backend.order(first(d, "orderno", "orderNo"));
        return order == null || !"train".equals(str(order, "type")) ? null : order;
    }

    /**
     * The passengers of an order: those it was booked for, or (orders of the main data file) its
     * employee.
     */
    private JsonArray users(JsonObject order) {
        if (!order.has("users")) {
            JsonObject user = backend.user(Integer.parseInt(str(order, "empid")));
            JsonObject passenger = new JsonObject();
            passenger.addProperty("usersId", str(user, "id"));
            passenger.addProperty("userName", str(user, "name"));
            passenger.addProperty("idsType", str(user, "certtype"));
            passenger.addProperty("userIds", str(user, "certno"));
            passenger.addProperty("userPhone", str(user, "mobile"));
            passenger.addProperty("email", str(user, "email"));
            passenger.addProperty("deptname", str(user, "deptname"));
            passenger.addProperty("seatType", str(order, "seatName"));
            passenger.addProperty("seatClass", seatClass(str(order, "carType"), str(order, "seatName")) == null ? ""
                    : str(seatClass(str(order, "carType"), str(order, "seatName")), "seatType"));
            passenger.addProperty("amount", number(str(order, "price")));
            passenger.addProperty("trainBox", str(order, "trainBox"));
            passenger.addProperty("seatNo", str(order, "seatNo"));
            passenger.addProperty("ticketNo", str(order, "ticketNo"));
            JsonArray users = new JsonArray();
            users.add(passenger);
            order.add("users", users);
        }
        return order.getAsJsonArray("users");
    }

    /**
     * An approved and paid order waits for its ticket (state 3); 12306 has issued it by the time
     * the order is asked for again: each passenger gets a carriage and a seat, the order its
     * ticket number and gate.
     */
    private void takeTicket(JsonObject order) {
        if (!"booked".equals(str(order, "status")) || Orders.showStatus(order) != 3) {
            return;
        }
        int base = Math.abs(str(order, "orderNo").hashCode());
        JsonArray users = users(order);
        for (int i = 0; i < users.size(); i++) {
            JsonObject user = users.get(i).getAsJsonObject();
            user.addProperty("trainBox", String.format(Locale.ROOT, "%02d", 1 + base % 16));
            user.addProperty("seatNo", String.format(Locale.ROOT, "%02d%s", 1 + (base / 16 + i / 5) % 18, "ABCDF".charAt(i % 5)));
        }
        // the first passenger's seat for the order's messages
        order.add("trainBox", users.get(0).getAsJsonObject().get("trainBox"));
        order.add("seatNo", users.get(0).getAsJsonObject().get("seatNo"));
        order.addProperty("ticketNo", "E" + String.format(Locale.ROOT, "%09d", base % 1000000000));
        order.addProperty("ticketGate", "ABC".charAt(base % 3) + String.valueOf(1 + base % 24));
        order.addProperty("status", "issued");
    }

    private JsonObject route(JsonObject order) {
        JsonObject route = new JsonObject();
        int days = isInt(str(order, "arriveDays")) ? Integer.parseInt(str(order, "arriveDays")) : 0;
        route.addProperty("trainCode", str(order, "carType"));
        route.addProperty("fromStation", str(order, "fromStation"));
        route.addProperty("fromStationCode", str(order, "fromStationCode"));
        route.addProperty("fromTime", str(order, "time"));
        route.addProperty("arriveStation", str(order, "arriveStation"));
        route.addProperty("arriveStationCode", str(order, "arriveStationCode"));
        route.addProperty("arriveTime", str(order, "arriveTime"));
        route.addProperty("travelTime", str(order, "startDate"));
        route.addProperty("arrivalTime", LocalDate.parse(str(order, "startDate")).plusDays(days).format(DAY));
        route.addProperty("runTime", str(order, "runTime"));
        route.addProperty("arriveDays", String.valueOf(days));
        return route;
    }

    /**
     * A passenger of an order as the detail screens read it (TuipiaoUserBean), with the ticket
     * number only once the ticket is issued.
     */
    private JsonObject passenger(JsonObject order, JsonObject user, int status) {
        JsonObject passenger = user.deepCopy();
        boolean issued = "issued".equals(str(order, "status"));
        passenger.addProperty("trainBox", issued ? str(user, "trainBox") : "");
        passenger.addProperty("seatNo", issued ? str(user, "seatNo") : "");
        passenger.addProperty("ticketNo", issued ? str(order, "ticketNo") : "");
        passenger.addProperty("status", status);
        passenger.addProperty("fuwufei", number(str(order, "serviceFee")) / users(order).size());
        passenger.addProperty("trainCode", str(order, "carType"));
        passenger.addProperty("seattype", str(user, "seatType"));
        return passenger;
    }

    /**
     * The contact of the order (else its employee) and how the passengers are told, as the three
     * details read them.
     */
    private void contact(JsonObject bean, JsonObject order) {
        JsonObject employee = backend.user(Integer.parseInt(str(order, "empid")));
        bean.addProperty("linkName", first(order, "linkName").isEmpty() ? str(employee, "name") : str(order, "linkName"));
        bean.addProperty("linkPhone", first(order, "linkPhone").isEmpty() ? str(employee, "mobile") : str(order, "linkPhone"));
        bean.addProperty("linkEmail", first(order, "linkEmail").isEmpty() ? str(employee, "email") : str(order, "linkEmail"));
        bean.addProperty("send", "true".equals(str(order, "send")));
        bean.addProperty("sendEmail", "true".equals(str(order, "sendEmail")));
    }

    /**
     * data: {orderno}; TrainOrderDetailBean with every passenger of the order.
     */
    private Backend.Reply detail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = find(d);
        if (order == null) {
            return fail("订单不存在");
        }
        takeTicket(order);
        int status = Orders.showStatus(order);
        JsonObject detail = new JsonObject();
        detail.addProperty("orderno", str(order, "orderNo"));
        detail.addProperty("showStatus", status);
        detail.addProperty("status", status);
        detail.addProperty("approvestatus", Integer.parseInt(str(order, "approvestatus")));
        detail.addProperty("paystatus", isInt(str(order, "paystatus")) ? Integer.parseInt(str(order, "paystatus")) : 1);
        detail.addProperty("paymentType", "per".equals(str(order, "payType")) ? "个人支付" : "月结");
        detail.addProperty("ticketNo", "issued".equals(str(order, "status")) ? str(order, "ticketNo") : "");
        detail.addProperty("ticketGate", str(order, "ticketGate"));
        detail.addProperty("totalprice", number(str(order, "totalPrice")));
        detail.addProperty("fuwufee", number(str(order, "serviceFee")));
        detail.addProperty("showServiceCharge", !order.has("showServiceCharge") || order.get("showServiceCharge").getAsBoolean());
        contact(detail, order);
        detail.addProperty("shenqingno", str(order, "shenqingno"));
        detail.addProperty("chailvitem", str(order, "travelreason"));
        detail.addProperty("bookpolicy", str(order, "bookpolicy"));
        detail.addProperty("wbreason", str(order, "overReason"));
        detail.addProperty("bxName", str(order, "bxName"));
        detail.addProperty("whetherReInsurance", !str(order, "bxName").isEmpty());
        detail.addProperty("createtime", LocalDateTime.parse(first(order, "createTime").isEmpty()
                ? LocalDate.parse(str(order, "startDate")).minusDays(5).atTime(10, 0).format(TIME) : str(order, "createTime"), TIME)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        detail.add("route", route(order));
        JsonArray passengers = new JsonArray();
        for (JsonElement e : users(order)) {
            passengers.add(passenger(order, e.getAsJsonObject(), status));
        }
        detail.add("users", passengers);
        detail.add("approves", orders.approves(order));
        return ok(detail);
    }

    // ---- changes and refunds -----------------------------------------------------------------

    /**
     * data: {type: "gq" change, "tp" refund}; ReasonRoot {showReason, reasons [{id, name}]}.
     */
    private Backend.Reply reasons(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String type = "gq".equals(str(d, "type")) ? "gq" : "tp";
        JsonObject root = new JsonObject();
        root.addProperty("showReason", "1");
        root.add("reasons", reasons.has(type) ? reasons.getAsJsonArray(type) : new JsonArray());
        return ok(root);
    }

    private static JsonObject record(JsonArray records, String field, String number) {
        for (JsonElement e : records) {
            if (str(e.getAsJsonObject(), field).equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Why the tickets of these passengers (employee ids) of the order can't be changed or
     * refunded, or null when they can.
     */
    private String problem(JsonObject order, List<String> ids) {
        if (order == null) {
            return "订单不存在";
        }
        if (!"issued".equals(str(order, "status"))) {
            return "未出票的订单不能退改，可直接取消";
        }
        LocalDateTime departs = LocalDate.parse(str(order, "startDate")).atTime(LocalTime.parse(str(order, "time")));
        if (departs.isBefore(LocalDateTime.now())) {
            return "列车已发车，不能退改";
        }
        if (ids.isEmpty() || ids.get(0).isEmpty()) {
            return "请选择乘车人";
        }
        List<String> known = new ArrayList<>();
        for (JsonElement e : users(order)) {
            known.add(str(e.getAsJsonObject(), "usersId"));
        }
        for (String id : ids) {
            if (!known.contains(id)) {
                return "乘车人不在该订单中";
            }
            for (String list : new String[]{"changes", "trainRefunds"}) {
                boolean change = "changes".equals(list);
                for (JsonElement e : backend.store.getAsJsonArray(list)) {
                    JsonObject other = e.getAsJsonObject();
                    int state = other.get("showStatus").getAsInt();
                    if (str(other, "orderno").equals(str(order, "orderNo")) && ("," + str(other, "userIds") + ",").contains("," + id + ",")
                            && (change ? state != CHANGE_CANCELLED && state != CHANGE_REFUSED : state != REFUND_CANCELLED)) {
                        return "该乘车人已申请" + (change ? "改签" : "退票");
                    }
                }
            }
        }
        return null;
    }

    /**
     * The fee 12306 keeps of a fare refunded at this time before departure, in half yuan.
     */
    private static double refundFee(double price, LocalDateTime departs) {
        long hours = Duration.between(LocalDateTime.now(), departs).toHours();
        double rate = hours >= 8 * 24 ? 0 : hours >= 48 ? 0.05 : hours >= 24 ? 0.1 : 0.2;
        return Math.round(price * rate * 2) / 2.0;
    }

    /**
     * data: {orderno, userIds}; whether those tickets can be refunded now (an empty list) or why not.
     */
    private Backend.Reply returnCheck(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String problem = problem(find(d), Arrays.asList(str(d, "userIds").split(",")));
        return problem == null ? ok(new JsonArray()) : fail(problem);
    }

    /**
     * data: {orderno, userIds (employee ids joined by ","), type ("gq" change, "tp" refund),
     * reasonId, reason} and for a change the new train: {trainCode, fromStation(Code),
     * toStation(Code), trainDate, seatType}, with the standard it breaks (bookpolicy) and the reason
     * (wbreason), the insurances taken and the approval rule (approveid). A change becomes one
     * change order for those passengers, priced from the new train's fare and the insurances, that
     * waits for the rule's approver first; a refund one refund order for each passenger, with the
     * fee of its departure time. Answers the number of the (first) new order.
     */
    private Backend.Reply changeOrRefund(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = find(d);
        List<String> ids = Arrays.asList(str(d, "userIds").split(","));
        String problem = problem(order, ids);
        if (problem != null) {
            return fail(problem);
        }
        if (str(d, "reason").isEmpty()) {
            return fail("gq".equals(str(d, "type")) ? "请选择改签原因" : "请选择退票原因");
        }
        JsonObject booker = backend.userOf(d);
        String now = LocalDateTime.now().format(TIME);
        if ("gq".equals(str(d, "type"))) {
            JsonObject leg = leg(str(d, "trainCode"), first(d, "fromStationCode", "fromStation"), first(d, "toStationCode", "toStation"));
            JsonObject seat = seatClass(str(d, "trainCode"), str(d, "seatType"));
            LocalDate day;
            try {
                day = LocalDate.parse(str(d, "trainDate"));
            } catch (RuntimeException e) {
                return fail("请选择改签日期");
            }
            if (leg == null || seat == null) {
                return fail("请重新选择车次和座位");
            }
            if (day.atTime(LocalTime.parse(str(leg, "fromTime"))).isBefore(LocalDateTime.now())) {
                return fail("所选车次已发车");
            }
            double price = fare(leg, seat);
            double old = number(str(order, "price"));
            double insurance = 0;
            StringBuilder insuranceNames = new StringBuilder();
            for (JsonElement e : d.has("insurances") && d.get("insurances").isJsonArray() ? d.getAsJsonArray("insurances") : new JsonArray()) {
                insurance += number(str(e.getAsJsonObject(), "salePrice"));
                insuranceNames.append(insuranceNames.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "name"));
            }
            int approver = Flights.ruleApprover(backend.company(Integer.parseInt(str(order, "cid"))), str(d, "approveid"));
            JsonObject change = new JsonObject();
            change.addProperty("gqorderno", backend.newOrderNo("GQ"));
            change.addProperty("orderno", str(order, "orderNo"));
            change.addProperty("empid", str(order, "empid"));
            change.addProperty("cid", str(order, "cid"));
            change.addProperty("userIds", str(d, "userIds"));
            change.addProperty("reason", str(d, "reason"));
            leg.remove("km");
            leg.addProperty("travelTime", day.format(DAY));
            leg.addProperty("arrivalTime", day.plusDays(leg.get("arriveDays").getAsInt()).format(DAY));
            change.add("route", leg);
            change.addProperty("seatClass", str(seat, "seatType"));
            change.addProperty("seatName", str(seat, "seatName"));
            change.addProperty("price", price);
            change.addProperty("oldPrice", old);
            change.addProperty("bookpolicy", str(d, "bookpolicy"));
            change.addProperty("overReason", str(d, "wbreason"));
            change.addProperty("bxName", insuranceNames.toString());
            change.addProperty("insurance", insurance);
            // the difference for all the passengers changing: paid when higher, refunded when lower
            change.addProperty("difference", (price - old) * ids.size());
            change.addProperty("totalprice", (Math.max(0, price - old) + insurance) * ids.size());
            change.addProperty("approverId", approver);
            change.addProperty("approvestatus", approver == 0 ? "1" : "0");
            change.addProperty("showStatus", approver != 0 ? CHANGE_APPROVING : afterApproval(order, change));
            change.addProperty("createTime", now);
            backend.store.getAsJsonArray("changes").add(change);
            return new Backend.Reply(OK, "改签申请已提交", new JsonPrimitive(str(change, "gqorderno")));
        }
        LocalDateTime departs = LocalDate.parse(str(order, "startDate")).atTime(LocalTime.parse(str(order, "time")));
        String first = null;
        for (String id : ids) {
            JsonObject user = null;
            for (JsonElement e : users(order)) {
                if (str(e.getAsJsonObject(), "usersId").equals(id)) {
                    user = e.getAsJsonObject();
                }
            }
            double price = number(str(user, "amount"));
            double fee = refundFee(price, departs);
            JsonObject refund = new JsonObject();
            refund.addProperty("tporderno", backend.newOrderNo("TP"));
            refund.addProperty("orderno", str(order, "orderNo"));
            refund.addProperty("empid", str(order, "empid"));
            refund.addProperty("cid", str(order, "cid"));
            refund.addProperty("userIds", id);
            refund.addProperty("reason", str(d, "reason"));
            refund.addProperty("fee", fee);
            refund.addProperty("refundAmount", price - fee);
            // insurance is refunded in full before departure
            refund.addProperty("insuranceRefund", number(str(user, "bxPayMoney")));
            refund.addProperty("showStatus", REFUND_WAITING);
            refund.addProperty("createTime", now);
            refund.addProperty("bookerId", booker == null ? "" : str(booker, "id"));
            backend.store.getAsJsonArray("trainRefunds").add(refund);
            first = first == null ? str(refund, "tporderno") : first;
        }
        return new Backend.Reply(OK, "退票申请已提交", new JsonPrimitive(first));
    }

    /**
     * The state of a change its approval leaves: waiting for the difference of a personally paid
     * order to be paid, else for the change.
     */
    private static int afterApproval(JsonObject order, JsonObject change) {
        return change.get("totalprice").getAsDouble() > 0 && "per".equals(str(order, "payType")) ? CHANGE_UNPAID : CHANGE_WAITING;
    }

    /**
     * The approval list (ApproveAllBean) with the train changes the approver decides: waiting ones
     * (data type "0") or decided ones ("1"), on the first page.
     */
    private Backend.Reply withChangeApprovals(Backend.Reply reply, JsonObject d) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<JsonObject, JsonObject> request : backend.approverRequests(reply, d, "changes", "train").entrySet()) {
            JsonObject change = request.getKey();
            JsonObject order = request.getValue();
            JsonObject route = change.getAsJsonObject("route");
            JsonObject row = new JsonObject();
            row.addProperty("type", "traingq");
            row.addProperty("orderno", str(change, "gqorderno"));
            row.addProperty("empname", names(order, str(change, "userIds")));
            row.addProperty("chencheRen", names(order, str(change, "userIds")));
            row.addProperty("travelreason", str(change, "reason"));
            row.add("totalPrice", change.get("totalprice"));
            row.addProperty("approvestatus", Integer.parseInt(str(change, "approvestatus")));
            row.addProperty("opstatus", str(change, "approvestatus"));
            row.addProperty("isExceed", str(change, "overReason").isEmpty() ? 0 : 1);
            row.addProperty("overItem", str(change, "overReason"));
            row.addProperty("orderCount", 1);
            row.addProperty("fromStation", str(route, "fromStation"));
            row.addProperty("arriveStation", str(route, "arriveStation"));
            row.addProperty("travelTime", str(route, "travelTime"));
            row.addProperty("fromTime", str(route, "fromTime"));
            rows.add(row);
        }
        return withRows(reply, rows);
    }

    /**
     * data: {cid, empid, orderno (a change number), result: "Y" agree / "N" refuse, reason}; an
     * agreed change then waits for its payment or for the change, a refused one frees its
     * passengers.
     */
    private Backend.Reply approveChange(JsonObject d) {
        JsonObject change = record(backend.store.getAsJsonArray("changes"), "gqorderno", first(d, "orderno", "orderNo"));
        Backend.Reply decided = backend.decide(d, change, CHANGE_APPROVING);
        if (decided.status == OK) {
            change.addProperty("showStatus", "2".equals(str(change, "approvestatus")) ? CHANGE_REFUSED : afterApproval(backend.order(str(change, "orderno")), change));
        }
        return decided;
    }

    private JsonArray passengersOf(JsonObject order, String userIds, int status) {
        JsonArray passengers = new JsonArray();
        for (JsonElement e : users(order)) {
            if (("," + userIds + ",").contains("," + str(e.getAsJsonObject(), "usersId") + ",")) {
                passengers.add(passenger(order, e.getAsJsonObject(), status));
            }
        }
        return passengers;
    }

    /**
     * The names of the order's passengers among userIds, joined by ",".
     */
    private String names(JsonObject order, String userIds) {
        StringBuilder names = new StringBuilder();
        for (JsonElement e : passengersOf(order, userIds, 0)) {
            names.append(names.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "userName"));
        }
        return names.toString();
    }

    /**
     * The change order as AlterDetailBean (and ReturnOrderDetailBean): the new route, the old one,
     * the passengers changing with their new seat and fare (seatType, seatClass, amount) beside the
     * ticket they booked (trainCode, seattype), and the difference to pay.
     */
    private JsonObject changeBean(JsonObject change) {
        JsonObject order = backend.order(str(change, "orderno"));
        int status = change.get("showStatus").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("gqorderno", str(change, "gqorderno"));
        bean.addProperty("gqOrderno", str(change, "gqorderno"));
        bean.addProperty("orderno", str(order, "orderNo"));
        bean.addProperty("showStatus", status);
        bean.addProperty("approvestatus", isInt(str(change, "approvestatus")) ? Integer.parseInt(str(change, "approvestatus")) : 1);
        bean.addProperty("paymentType", "per".equals(str(order, "payType")) ? "个人支付" : "月结");
        // the difference of the fares (paid when higher, refunded when lower) and the insurances
        bean.addProperty("totalprice", change.get("difference").getAsDouble() + number(str(change, "insurance")) * str(change, "userIds").split(",").length);
        bean.addProperty("bookpolicy", str(change, "bookpolicy"));
        bean.addProperty("wbreason", str(change, "overReason"));
        bean.addProperty("bxName", str(change, "bxName"));
        bean.addProperty("fuwufee", 0.0);
        bean.addProperty("showServiceCharge", true);
        contact(bean, order);
        bean.addProperty("gqReason", str(change, "reason"));
        bean.addProperty("ticketGate", "");
        bean.addProperty("expenseSet", 0);
        bean.add("route", change.get("route"));
        bean.add("gaiqianRoute", change.get("route"));
        bean.add("oldRoute", route(order));
        JsonArray passengers = new JsonArray();
        for (JsonElement e : passengersOf(order, str(change, "userIds"), status)) {
            JsonObject passenger = e.getAsJsonObject();
            passenger.addProperty("seatType", str(change, "seatName"));
            passenger.addProperty("seatClass", str(change, "seatClass"));
            passenger.addProperty("amount", change.get("price").getAsDouble());
            passenger.addProperty("bxPayMoney", number(str(change, "insurance")));
            passenger.addProperty("fuwufei", 0.0);
            passenger.addProperty("trainBox", "");
            passenger.addProperty("seatNo", "");
            passengers.add(passenger);
        }
        bean.add("users", passengers);
        bean.add("approves", orders.approves(change));
        return bean;
    }

    /**
     * data: {gqorderno}; AlterDetailBean.
     */
    private Backend.Reply changeDetail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject change = record(backend.store.getAsJsonArray("changes"), "gqorderno", first(d, "gqorderno", "orderno"));
        return change == null ? fail("改签单不存在") : ok(changeBean(change));
    }

    /**
     * data: {orderno: the refund's number}; ARRoot: the refund (tgorder) and, when the refunded
     * ticket came from a change, that change (gaiqianOrder), each as a JSON text.
     */
    private Backend.Reply refundDetail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject refund = record(backend.store.getAsJsonArray("trainRefunds"), "tporderno", first(d, "orderno", "tporderno"));
        if (refund == null) {
            return fail("退票单不存在");
        }
        JsonObject order = backend.order(str(refund, "orderno"));
        int status = refund.get("showStatus").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("orderno", str(order, "orderNo"));
        bean.addProperty("gtOrderno", str(refund, "tporderno"));
        bean.addProperty("gqOrderno", str(refund, "gqorderno"));
        bean.addProperty("showStatus", status);
        bean.addProperty("approvestatus", 3);
        bean.addProperty("showRefundReason", "1");
        bean.addProperty("refundReason", str(refund, "reason"));
        bean.addProperty("whetherReInsurance", refund.get("insuranceRefund").getAsDouble() > 0);
        contact(bean, order);
        bean.addProperty("totalprice", refund.get("refundAmount").getAsDouble());
        bean.add("oldRoute", route(order));
        JsonObject passenger = passengersOf(order, str(refund, "userIds"), status).get(0).getAsJsonObject();
        passenger.addProperty("khShouxufei", refund.get("fee").getAsDouble());
        passenger.addProperty("khTuikuan", refund.get("refundAmount").getAsDouble() + refund.get("insuranceRefund").getAsDouble());
        passenger.addProperty("khBxTuikuan", refund.get("insuranceRefund").getAsDouble());
        bean.add("tuipiaoUser", passenger);
        JsonArray users = new JsonArray();
        users.add(passenger);
        bean.add("users", users);
        bean.add("approves", new JsonArray());
        JsonObject change = record(backend.store.getAsJsonArray("changes"), "gqorderno", str(refund, "gqorderno"));
        JsonObject root = new JsonObject();
        root.addProperty("tgorder", bean.toString());
        root.addProperty("gaiqianOrder", change == null ? "" : changeBean(change).toString());
        root.addProperty("expenseSet", 0);
        return ok(root);
    }

    private Backend.Reply cancelChange(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject change = record(backend.store.getAsJsonArray("changes"), "gqorderno", first(d, "gqorderno", "orderno"));
        if (change == null) {
            return fail("改签单不存在");
        }
        int status = change.get("showStatus").getAsInt();
        if (status != CHANGE_WAITING && status != CHANGE_UNPAID) {
            return fail("改签单当前状态不可取消");
        }
        change.addProperty("showStatus", CHANGE_CANCELLED);
        return new Backend.Reply(OK, "取消成功", JsonNull.INSTANCE);
    }

    private Backend.Reply cancelRefund(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject refund = record(backend.store.getAsJsonArray("trainRefunds"), "tporderno", first(d, "tporderno", "orderno"));
        if (refund == null) {
            return fail("退票单不存在");
        }
        if (refund.get("showStatus").getAsInt() != REFUND_WAITING) {
            return fail("退票单当前状态不可取消");
        }
        refund.addProperty("showStatus", REFUND_CANCELLED);
        return new Backend.Reply(OK, "取消成功", JsonNull.INSTANCE);
    }

    /**
     * The employee's refund or change orders as rows of the order list (OrderListBean), newest
     * first, their own number as orderno.
     */
    private Backend.Reply list(JsonObject d, String records) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        boolean all = "all".equals(str(d, "type"));
        JsonArray list = new JsonArray();
        JsonArray items = backend.store.getAsJsonArray(records);
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject order = backend.order(str(item, "orderno"));
            if (order == null || !"train".equals(str(order, "type")) || (all ? !str(item, "cid").equals(str(user, "companyid")) : !str(item, "empid").equals(str(user, "id")))) {
                continue;
            }
            boolean change = "changes".equals(records);
            JsonObject route = change ? item.getAsJsonObject("route") : route(order);
            JsonObject row = new JsonObject();
            row.addProperty("orderno", str(item, change ? "gqorderno" : "tporderno"));
            row.addProperty("traincode", str(route, "trainCode"));
            row.addProperty("fromStation", str(route, "fromStation"));
            row.addProperty("arriveStation", str(route, "arriveStation"));
            row.addProperty("travelTime", str(route, "travelTime"));
            row.addProperty("fromTime", str(route, "fromTime"));
            row.addProperty("chencheRen", names(order, str(item, "userIds")));
            row.add("showStatus", item.get("showStatus"));
            row.addProperty("totalPriceTure", change ? item.get("difference").getAsDouble() : item.get("refundAmount").getAsDouble());
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNextPage", false);
        result.addProperty("total", list.size());
        result.add("list", list);
        return ok(result);
    }
}
