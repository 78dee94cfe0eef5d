package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Backend.FAIL;
import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * Booking flights and trains: the one-time submit tokens, checking a flight's price before
 * booking, creating the orders (they go into "orders", waiting for the approver of the chosen
 * rule or ready for the ticket), the checks before a train order (same passenger already
 * travelling that day, certificate types, 12306 login), the insurances offered, and issuing the
 * ticket (once paid; paying is Payments').
 */
class Booking {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend backend;
    private final Rail12306 rail;
    private final Set<String> tokens = new HashSet<>();
    private int nextTicket = 1;

    Booking(Backend backend, Rail12306 rail) {
        this.backend = backend;
        this.rail = rail;
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("resubmit/token", this::token);
        handlers.put("air/checkprice", this::checkPrice);
        handlers.put("air/order/create", this::createAir);
        handlers.put("air/order/status", this::created);
        handlers.put("air/order/ticket/confirm", this::issueAir);
        handlers.put("insurance/list", this::insurances);
        handlers.put("train/order/repeat", this::trainRepeat);
        handlers.put("train/passenger/idtype/check", this::certTypes);
        handlers.put("train/passenger/verify", this::verify);
        handlers.put("train/order/create", this::createTrain);
    }

    /**
     * A one-time token for the next order submit; the token is the reply's message and data.
     */
    private Backend.Reply token(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return new Backend.Reply(OK, token, new JsonPrimitive(token));
    }

    /**
     * False when the request carries a token that was never handed out or was used already.
     */
    private boolean useToken(JsonObject d) {
        String token = str(d, "resubmitToken");
        return token.isEmpty() || tokens.remove(token);
    }

    // ---- flights -----------------------------------------------------------------------------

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
     * The fare of a cabin now, as the flight search gives it.
     */
    static double fare(JsonObject flight, JsonObject cabin) {
        return Math.round(number(str(flight, "yprice")) * number(str(cabin, "discount")) / 10 / 10) * 10.0;
    }

    /**
     * What is wrong with booking the route now, or null.
     */
    private String routeProblem(JsonObject route) {
        JsonObject flight = flight(str(route, "airline"));
        JsonObject cabin = flight == null ? null : cabin(flight, first(route, "code", "cangwei"));
        if (cabin == null) {
            return "航班" + str(route, "airline") + "舱位已售完";
        }
        try {
            if (LocalDate.parse(str(route, "deptdate")).atTime(LocalTime.parse(str(flight, "depttime"))).isBefore(LocalDateTime.now())) {
                return "航班" + str(route, "airline") + "已起飞";
            }
        } catch (RuntimeException e) {
            return "航班日期有误";
        }
        double price = fare(flight, cabin);
        if (Math.abs(price - number(str(route, "price"))) > 0.001) {
            return String.format(Locale.ROOT, "航班%s价格已由%.0f变为%.0f，请重新预订", str(route, "airline"), number(str(route, "price")), price);
        }
        return null;
    }

    /**
     * data: RequestCreatePlaneOrder (routes, users); 200 when each route's cabin is still sold at
     * its price, 300 with the reason otherwise.
     */
    private Backend.Reply checkPrice(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonArray routes = d.has("routes") && d.get("routes").isJsonArray() ? d.getAsJsonArray("routes") : new JsonArray();
        if (routes.size() == 0) {
            return fail("请选择航班");
        }
        for (JsonElement e : routes) {
            String problem = routeProblem(e.getAsJsonObject());
            if (problem != null) {
                return fail(problem);
            }
        }
        return new Backend.Reply(OK, "价格校验通过", JsonNull.INSTANCE);
    }

    /**
     * The approver of the chosen rule (its first approver), or 0 when the booking needs none.
     */
    private int approver(JsonObject d, JsonObject booker) {
        String ruleId = str(d, "approveid");
        if (ruleId.isEmpty() || "0".equals(ruleId)) {
            return 0;
        }
        JsonObject company = backend.company(booker.get("companyid").getAsInt());
        if (company != null && company.has("approveRules")) {
            for (JsonElement e : company.getAsJsonArray("approveRules")) {
                if (str(e.getAsJsonObject(), "id").equals(ruleId)) {
                    return e.getAsJsonObject().getAsJsonArray("approvers").get(0).getAsInt();
                }
            }
        }
        return 0;
    }

    /**
     * The employee an order is kept under: the first passenger that is an employee of the
     * booker's company, else the booker.
     */
    private JsonObject traveller(JsonArray passengers, String idField, JsonObject booker) {
        for (JsonElement e : passengers) {
            String id = str(e.getAsJsonObject(), idField);
            JsonObject user = isInt(id) ? backend.user(Integer.parseInt(id)) : null;
            if (user != null && str(user, "companyid").equals(str(booker, "companyid"))) {
                return user;
            }
        }
        return booker;
    }

    private static String names(JsonArray passengers, String field) {
        StringBuilder names = new StringBuilder();
        for (JsonElement e : passengers) {
            String name = str(e.getAsJsonObject(), field);
            if (!name.isEmpty()) {
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
        }
        return names.toString();
    }

    private JsonObject newOrder(String type, String prefix, JsonObject d, JsonObject booker, JsonObject traveller, String names) {
        int approver = approver(d, booker);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", backend.newOrderNo(prefix));
        order.addProperty("type", type);
        order.addProperty("empid", traveller.get("id").getAsInt());
        order.addProperty("bookerId", booker.get("id").getAsInt());
        order.addProperty("cid", booker.get("companyid").getAsInt());
        order.addProperty("name", names.isEmpty() ? str(traveller, "name") : names);
        order.addProperty("approverId", approver);
        order.addProperty("approvestatus", approver == 0 ? "1" : "0");
        order.addProperty("travelreason", first(d, "chailvitem", "travelReason"));
        order.addProperty("overReason", str(d, "wbreason"));
        order.addProperty("status", "booked");
        order.addProperty("paystatus", "per".equals(first(d, "paymentType", "payType")) ? "0" : "1");
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        return order;
    }

    /**
     * data: RequestCreatePlaneOrder; one order for each route. Answers the order numbers.
     */
    private Backend.Reply createAir(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject booker = backend.userOf(d);
        if (booker == null) {
            return fail("员工不存在");
        }
        if (!useToken(d)) {
            return new Backend.Reply(202, "请勿重复提交订单", JsonNull.INSTANCE);
        }
        JsonArray routes = d.has("routes") && d.get("routes").isJsonArray() ? d.getAsJsonArray("routes") : new JsonArray();
        JsonArray users = d.has("users") && d.get("users").isJsonArray() ? d.getAsJsonArray("users") : new JsonArray();
        if (routes.size() == 0 || users.size() == 0) {
            return fail("请选择航班和乘机人");
        }
        for (JsonElement e : routes) {
            String problem = routeProblem(e.getAsJsonObject());
            if (problem != null) {
                return fail(problem);
            }
        }
        JsonObject traveller = traveller(users, "employeeid", booker);
        JsonArray orderNos = new JsonArray();
        for (JsonElement e : routes) {
            JsonObject route = e.getAsJsonObject();
            JsonObject flight = flight(str(route, "airline"));
            JsonObject cabin = cabin(flight, first(route, "code", "cangwei"));
            double price = fare(flight, cabin);
            double taxes = 50.0 + (number(str(flight, "distance")) > 800 ? 60.0 : 30.0);
            JsonObject order = newOrder("air", "AIR", d, booker, traveller, names(users, "name"));
            order.addProperty("startDate", str(route, "deptdate"));
            order.addProperty("time", str(flight, "depttime"));
            order.addProperty("arriveTime", str(flight, "arritime"));
            order.addProperty("carType", str(flight, "airline"));
            order.addProperty("carrierName", str(flight, "carriername"));
            order.addProperty("orgcode", str(flight, "org"));
            order.addProperty("dstcode", str(flight, "dst"));
            order.addProperty("startCity", first(route, "orgcityname", "orgname"));
            order.addProperty("endCity", first(route, "dstcityname", "arriname"));
            order.addProperty("depart", first(route, "simpleQrgname", "orgname"));
            order.addProperty("arrive", first(route, "simpleArriname", "arriname"));
            order.addProperty("cabin", str(cabin, "codeDes"));
            order.addProperty("cabinCode", str(cabin, "code"));
            order.addProperty("price", String.valueOf(price));
            order.addProperty("airportTax", "50.0");
            order.addProperty("fuelTax", String.valueOf(taxes - 50.0));
            Flights.book(backend, order, flight, route, d);
            backend.store.getAsJsonArray("orders").add(order);
            orderNos.add(str(order, "orderNo"));
        }
        return new Backend.Reply(OK, "订单提交成功", orderNos);
    }

    /**
     * data: {orderNo} (several joined by "_"); 1 when every order exists, 0 otherwise.
     */
    private Backend.Reply created(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        boolean all = true;
        for (String orderNo : first(d, "orderNo", "orderno").split("_")) {
            all &= backend.order(orderNo) != null;
        }
        return ok(new JsonPrimitive(all ? 1 : 0));
    }

    /**
     * data: {orderno, loginuserid, cid, price}; issues the ticket of an approved order. A price
     * other than the order's fare answers 302 with the fare.
     */
    private Backend.Reply issueAir(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = backend.order(str(d, "orderno"));
        if (order == null || !"air".equals(str(order, "type"))) {
            return fail("订单不存在");
        }
        if ("issued".equals(str(order, "status"))) {
            return new Backend.Reply(OK, "已出票", JsonNull.INSTANCE);
        }
        if (!Orders.paid(order)) {
            return fail("订单未支付，支付后方可出票");
        }
        if (!"booked".equals(str(order, "status")) || !"1".equals(str(order, "approvestatus"))) {
            return fail("0".equals(str(order, "approvestatus")) ? "订单审批中，审批通过后方可出票" : "订单当前状态不可出票");
        }
        if (!str(d, "price").isEmpty() && Math.abs(number(str(d, "price")) - number(str(order, "price"))) > 0.001) {
            return new Backend.Reply(302, "票价已变化，请确认后重新出票", new JsonPrimitive(str(order, "price")));
        }
        order.addProperty("status", "issued");
        order.addProperty("ticketNo", String.format(Locale.ROOT, "999-%010d", 1000000L + nextTicket++));
        return new Backend.Reply(OK, "出票成功", JsonNull.INSTANCE);
    }

    /**
     * data: {ids, type (air, train)}; InsuranceRoot from the company's insurances for that product.
     */
    private Backend.Reply insurances(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject company = backend.company(Backend.cid(d));
        if (company == null) {
            return fail("公司不存在");
        }
        String type = str(d, "type");
        JsonArray basics = new JsonArray();
        JsonArray recommend = new JsonArray();
        boolean must = false;
        JsonArray all = company.has("insurances") ? company.getAsJsonArray("insurances") : new JsonArray();
        for (JsonElement e : all) {
            JsonObject insurance = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(str(insurance, "type"))) {
                continue;
            }
            JsonObject item = insurance.deepCopy();
            item.remove("type");
            boolean isMust = insurance.has("isMust") && insurance.get("isMust").getAsBoolean();
            must |= isMust;
            (insurance.has("recommendSet") && insurance.get("recommendSet").getAsInt() == 1 ? recommend : basics).add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isMust", must);
        result.addProperty("isBuy", basics.size() + recommend.size() > 0);
        result.add("basics", basics);
        result.add("recommend", recommend);
        return ok(result);
    }

    // ---- trains ------------------------------------------------------------------------------

    /**
     * data: RequestCreateTrainOrderBean (users with userName and userIds = certificate number,
     * travelTime); 300 when a passenger already has a train order that day, its message (with the
     * order number) in data, where the booking screen reads it.
     */
    private Backend.Reply trainRepeat(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonArray users = d.has("users") && d.get("users").isJsonArray() ? d.getAsJsonArray("users") : new JsonArray();
        String day = str(d, "travelTime");
        for (JsonElement e : backend.store.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!"train".equals(str(order, "type")) || "cancelled".equals(str(order, "status")) || !day.equals(str(order, "startDate"))) {
                continue;
            }
            for (JsonElement passenger : users) {
                String name = str(passenger.getAsJsonObject(), "userName");
                if (!name.isEmpty() && ("," + str(order, "name") + ",").contains("," + name + ",")) {
                    String message = name + "在" + day + "已有火车票订单" + str(order, "orderNo");
                    return new Backend.Reply(300, message, new JsonPrimitive(message));
                }
            }
        }
        return new Backend.Reply(OK, "无重复订单", JsonNull.INSTANCE);
    }

    /**
     * data: {passengers: [{name, certtype, certno, emptype, id}]}; 12306 takes identity cards,
     * passports and the Hong Kong, Macau and Taiwan passes, each with a number.
     */
    private Backend.Reply certTypes(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonArray passengers = d.has("passengers") && d.get("passengers").isJsonArray() ? d.getAsJsonArray("passengers") : new JsonArray();
        for (JsonElement e : passengers) {
            JsonObject passenger = e.getAsJsonObject();
            if (!"1234".contains(str(passenger, "certtype")) || str(passenger, "certtype").isEmpty()) {
                return fail(str(passenger, "name") + "的证件类型不支持购买火车票");
            }
            if (str(passenger, "certno").isEmpty()) {
                return fail("请补全" + str(passenger, "name") + "的证件号码");
            }
        }
        return new Backend.Reply(OK, "证件校验通过", JsonNull.INSTANCE);
    }

    /**
     * data: {ids, ids: "id-certtype-mobile,..."}; VerifyBean for each passenger: 12306 has
     * checked ("succeed") the identity of passengers kept in the bound account, and the mobile of
     * those kept with that mobile; the others get the code to send from their mobile to 12306.
     */
    private Backend.Reply verify(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject binding = rail.binding(d);
        JsonArray known = new JsonArray();
        if (binding != null) {
            for (JsonElement e : backend.store.getAsJsonArray("accounts12306")) {
                if (str(e.getAsJsonObject(), "account").equals(str(binding, "account"))) {
                    known = e.getAsJsonObject().getAsJsonArray("passengers");
                }
            }
        }
        JsonArray result = new JsonArray();
        for (String entry : str(d, "ids").split(",")) {
            String[] parts = entry.split("-", -1);
            if (parts.length < 1 || !isInt(parts[0])) {
                continue;
            }
            JsonObject user = backend.user(Integer.parseInt(parts[0]));
            if (user == null) {
                continue;
            }
            boolean checked = false;
            String mobile = parts.length > 2 ? parts[2] : str(user, "mobile");
            boolean mobileChecked = false;
            for (JsonElement k : known) {
                boolean same = str(k.getAsJsonObject(), "certNo").equalsIgnoreCase(str(user, "certno"));
                checked |= same;
                mobileChecked |= same && str(k.getAsJsonObject(), "mobileNo").equals(mobile);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("captcha", mobileChecked ? null
                    : String.format(java.util.Locale.ROOT, "%06d", Math.abs((str(user, "certno") + mobile).hashCode()) % 1000000));
            bean.addProperty("cardType", str(user, "certtype"));
            bean.addProperty("cardNo", str(user, "certno"));
            bean.addProperty("passengerName", str(user, "name"));
            bean.addProperty("encMobileNo", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
            bean.addProperty("status", checked ? "succeed" : "waiting");
            bean.addProperty("mobileStatus", mobileChecked ? "succeed" : "waiting");
            bean.addProperty("empId", user.get("id").getAsInt());
            result.add(bean);
        }
        return ok(result);
    }

    /**
     * data: RequestCreateTrainOrderBean; the order (it waits for the approver of the chosen rule,
     * or for the ticket) as OrderNoBean. A bound 12306 account that is not logged in answers 300
     * with data "459".
     */
    private Backend.Reply createTrain(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject booker = backend.userOf(d);
        if (booker == null) {
            return fail("员工不存在");
        }
        JsonObject binding = rail.binding(d);
        if (binding != null && !(binding.has("login") && binding.get("login").getAsBoolean())) {
            return new Backend.Reply(300, "12306账号未登录", new JsonPrimitive(Rail12306.NOT_LOGGED_IN));
        }
        if (!useToken(d)) {
            return new Backend.Reply(202, "请勿重复提交订单", JsonNull.INSTANCE);
        }
        JsonArray users = d.has("users") && d.get("users").isJsonArray() ? d.getAsJsonArray("users") : new JsonArray();
        if (users.size() == 0 || str(d, "trainCode").isEmpty()) {
            return fail("请选择车次和乘车人");
        }
        Backend.Reply repeat = trainRepeat(d, p, u);
        if (repeat.status != OK) {
            return new Backend.Reply(FAIL + 1, repeat.msg, repeat.data);
        }
        double total = 0;
        String seat = "";
        double price = 0;
        for (JsonElement e : users) {
            JsonObject passenger = e.getAsJsonObject();
            price = number(first(passenger, "amount", "totalprice"));
            total += price;
            seat = first(passenger, "seatType", "seatClass");
        }
        JsonObject traveller = traveller(users, "userId", booker);
        JsonObject order = newOrder("train", "TR", d, booker, traveller, names(users, "userName"));
        order.addProperty("startDate", str(d, "travelTime"));
        order.addProperty("time", str(d, "fromTime"));
        order.addProperty("arriveTime", str(d, "arriveTime"));
        order.addProperty("runTime", str(d, "runTime"));
        order.addProperty("carType", str(d, "trainCode"));
        order.addProperty("fromStation", str(d, "fromStation"));
        order.addProperty("arriveStation", str(d, "arriveStation"));
        order.addProperty("startCity", first(d, "fromcityname", "fromStation"));
        order.addProperty("endCity", first(d, "arrivecityname", "arriveStation"));
        order.addProperty("seatName", seat);
        order.addProperty("price", String.valueOf(price));
        order.addProperty("serviceFee", "0.0");
        order.addProperty("totalPrice", String.valueOf(total > 0 ? total : number(str(d, "totalprice"))));
        backend.store.getAsJsonArray("orders").add(order);
        JsonArray orderNos = new JsonArray();
        orderNos.add(str(order, "orderNo"));
        JsonObject result = new JsonObject();
        result.add("orderNo", orderNos);
        return new Backend.Reply(OK, "订单提交成功", result);
    }
}
