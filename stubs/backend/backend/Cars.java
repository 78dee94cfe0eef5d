package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.isLong;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * Cars (用车): the cities served and their services, airports and stations (data file cars.json),
 * prices estimated from the distance between the two places and the car group, the company's car
 * policy by employee level, and the car orders ("carOrders" of the store, in the form of
 * TaxiOrderDetail) with their approval, driver and cancelling.
 * showStatus: 1 派单中 (here only while the order waits for approval: an approved one is
 * dispatched at once), 2 已派单, 3 待支付, 4 已完成, 5 已出发, 6 已取消, 7 已到达, 8 服务中, 9 待结算,
 * 10 取消中. approStatus / currentApproStatus: 0 approving, 1 approved, 2 refused; the approval
 * list shows it as opstatus (0 waiting, 1 approved, 2 refused, 3 none needed).
 */
class Cars {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Road distance per straight-line distance, and the average speed in town (km/h). */
    private static final double ROAD_FACTOR = 1.3;
    private static final double SPEED_KMH = 30;
    /** Where a dispatched driver starts, and how fast the car comes to the pick-up (m/s). */
    private static final double DRIVER_START_METERS = 2000;
    private static final double DRIVER_SPEED = 8;
    private static final int PAGE_SIZE = 10;

    private final Backend backend;
    private final JsonObject data;
    private int nextEstimate = 1;

    Cars(Backend backend) {
        this.backend = backend;
        data = backend.data("cars.json");
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("car/cities", (d, p, u) -> cities());
        handlers.put("car/city/code", this::cityCode);
        handlers.put("car/services", this::services);
        handlers.put("car/terminal", this::terminals);
        handlers.put("car/train/station", this::stations);
        handlers.put("car/flight/list", this::flights);
        handlers.put("car/flight/no", this::flightNo);
        handlers.put("car/policy/desc", this::policyDesc);
        handlers.put("car/estimate/price", this::estimate);
        handlers.put("car/book/parameter", this::bookParameter);
        handlers.put("car/book/policy", this::bookPolicy);
        handlers.put("car/order/create", this::create);
        handlers.put("car/order/list", this::list);
        handlers.put("car/order/detail", this::detail);
        handlers.put("car/order/wait", this::waitInfo);
        handlers.put("car/order/driver/location", this::driverLocation);
        handlers.put("car/order/cancel/reason", (d, p, u) -> ok(data.get("cancelReasons")));
        handlers.put("car/order/cancel", this::cancel);
        handlers.put("car/order/approve", this::approve);
    }

    // ---- cities, services, airports, stations -------------------------------------------------

    private JsonArray allCities() {
        return data.getAsJsonArray("cities");
    }

    /**
     * The served cities by their pinyin, and the hot ones, as CarCitiesBean.
     */
    private Backend.Reply cities() {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : allCities()) {
            sorted.add(e.getAsJsonObject());
        }
        sorted.sort((a, b) -> str(a, "pinyin").compareTo(str(b, "pinyin")));
        for (JsonObject city : sorted) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"code", "name", "h", "pinyin", "lat", "lng"}) {
                item.add(key, city.get(key));
            }
            all.add(item);
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hot.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("hot", hot);
        result.add("all", all);
        return ok(result);
    }

    /**
     * The served city of a code, else the one nearest to lat/lng (within 100 km), else null.
     */
    private JsonObject city(String code, String lat, String lng) {
        for (JsonElement e : allCities()) {
            if (!code.isEmpty() && code.equals(str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        if (number(lat) == 0 && number(lng) == 0) {
            return null;
        }
        JsonObject best = null;
        double bestDistance = 100000;
        for (JsonElement e : allCities()) {
            JsonObject c = e.getAsJsonObject();
            double distance = distance(number(lat), number(lng), number(str(c, "lat")), number(str(c, "lng")));
            if (distance < bestDistance) {
                best = c;
                bestDistance = distance;
            }
        }
        return best;
    }

    private static JsonObject cityDTO(JsonObject city) {
        JsonObject dto = new JsonObject();
        for (String key : new String[]{"code", "name", "lat", "lng"}) {
            dto.add(key, city.get(key));
        }
        return dto;
    }

    /**
     * data: {lat, lng}; the served city there, as CityDTO.
     */
    private Backend.Reply cityCode(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject city = city("", str(d, "lat"), str(d, "lng"));
        return city == null ? fail("当前城市暂未开通用车服务") : ok(cityDTO(city));
    }

    /**
     * data: {cityCode, lat, lng, carUseType: 1 business trip / 2 in town, empLevel}; the services
     * of the city (found by code, else by the point), as SupportService. A business trip offers
     * every service of the city, the in-town use only the rides now and booked ahead.
     */
    private Backend.Reply services(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject city = city(str(d, "cityCode"), str(d, "lat"), str(d, "lng"));
        if (city == null) {
            return fail("当前城市暂未开通用车服务");
        }
        boolean inTown = "2".equals(str(d, "carUseType"));
        JsonArray services = new JsonArray();
        for (JsonElement id : city.getAsJsonArray("services")) {
            if (inTown && id.getAsInt() > 2) {
                continue;
            }
            for (JsonElement s : data.getAsJsonArray("services")) {
                if (s.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                    services.add(s);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("cityCode", str(city, "code"));
        result.add("services", services);
        return ok(result);
    }

    /**
     * data: {cityCode, airport?}; the terminals of the city's airports, as TerminalDTO.
     */
    private Backend.Reply terminals(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject city = city(str(d, "cityCode"), "", "");
        if (city == null) {
            return fail("当前城市暂未开通用车服务");
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : city.getAsJsonArray("terminals")) {
            JsonObject terminal = e.getAsJsonObject();
            if (str(d, "airport").isEmpty() || str(d, "airport").equals(str(terminal, "airportCode"))) {
                result.add(terminal);
            }
        }
        return ok(result);
    }

    /**
     * data: {cityCode}; the city's railway stations, as TrainStraionDTO.
     */
    private Backend.Reply stations(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject city = city(str(d, "cityCode"), "", "");
        return city == null ? fail("当前城市暂未开通用车服务") : ok(city.get("stations"));
    }

    /**
     * The terminal of an airport code (and terminal name, when given) in any served city.
     */
    private JsonObject terminal(String airportCode, String terminalCode) {
        JsonObject found = null;
        for (JsonElement c : allCities()) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("terminals")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "airportCode").equals(airportCode)) {
                    if (found == null || str(t, "terminalCode").equals(terminalCode)) {
                        found = t;
                    }
                }
            }
        }
        return found;
    }

    private JsonObject cityOfAirport(String airportCode) {
        for (JsonElement c : allCities()) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("terminals")) {
                if (str(e.getAsJsonObject(), "airportCode").equals(airportCode)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * data: {loginuserid, cid}; the user's upcoming flights (their flight orders that are not
     * cancelled), as TaxiFlightModel.
     */
    private Backend.Reply flights(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String today = LocalDate.now().toString();
        JsonArray result = new JsonArray();
        for (JsonElement e : backend.store.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!"air".equals(str(order, "type")) || !str(order, "empid").equals(str(user, "id"))
                    || "cancelled".equals(str(order, "status")) || str(order, "startDate").compareTo(today) < 0) {
                continue;
            }
            JsonObject flight = new JsonObject();
            flight.addProperty("orderNo", str(order, "orderNo"));
            flight.addProperty("flightNo", str(order, "carType"));
            flight.addProperty("flightName", str(order, "carrierName"));
            flight.addProperty("startCity", str(order, "startCity"));
            flight.addProperty("endCity", str(order, "endCity"));
            flight.addProperty("departDate", str(order, "startDate") + " " + str(order, "time") + ":00");
            flight.addProperty("arriveDate", str(order, "startDate") + " " + str(order, "arriveTime") + ":00");
            flight.addProperty("orgCode", str(order, "orgcode"));
            flight.addProperty("arriCode", str(order, "dstcode"));
            flight.addProperty("orgTerm", str(order, "depart"));
            flight.addProperty("arriTerm", str(order, "arrive"));
            result.add(flight);
        }
        return ok(result);
    }

    /**
     * data: PlaneNoData {airline (flight number), date (yyyy-MM-dd)}; the flight of that number on
     * that day, from the flight data, with its terminals, as PlaneNoData with one AirStopoverDTO.
     */
    private Backend.Reply flightNo(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String number = str(d, "airline").trim().toUpperCase(Locale.ROOT);
        String date = str(d, "date");
        if (date.length() > 10) {
            date = date.substring(0, 10);
        }
        JsonArray content = new JsonArray();
        for (JsonElement e : backend.store.getAsJsonArray("flights")) {
            JsonObject flight = e.getAsJsonObject();
            if (!str(flight, "airline").equalsIgnoreCase(number)) {
                continue;
            }
            JsonObject org = terminal(str(flight, "org"), str(flight, "deptterm"));
            JsonObject dst = terminal(str(flight, "dst"), str(flight, "arriterm"));
            JsonObject orgCity = cityOfAirport(str(flight, "org"));
            JsonObject dstCity = cityOfAirport(str(flight, "dst"));
            if (org == null || dst == null) {
                continue;
            }
            JsonObject stop = new JsonObject();
            stop.addProperty("airline", str(flight, "airline"));
            stop.addProperty("depdate", date);
            stop.addProperty("depttime", str(flight, "depttime"));
            stop.addProperty("arridate", date);
            stop.addProperty("arritime", str(flight, "arritime"));
            stop.addProperty("orgcode", str(flight, "org"));
            stop.addProperty("orgname", str(org, "airportName"));
            stop.addProperty("orgcityid", str(orgCity, "code"));
            stop.addProperty("orgcityname", str(orgCity, "name"));
            stop.addProperty("orgtermcode", str(org, "terminalCode"));
            stop.addProperty("orgtermname", str(org, "airportName") + str(org, "terminalName"));
            stop.addProperty("orgtermlat", str(org, "lat"));
            stop.addProperty("orgtermlng", str(org, "lng"));
            stop.addProperty("dstcode", str(flight, "dst"));
            stop.addProperty("dstname", str(dst, "airportName"));
            stop.addProperty("dstcityid", str(dstCity, "code"));
            stop.addProperty("dstcityname", str(dstCity, "name"));
            stop.addProperty("dsttermcode", str(dst, "terminalCode"));
            stop.addProperty("dsttermname", str(dst, "airportName") + str(dst, "terminalName"));
            stop.addProperty("dsttermlat", str(dst, "lat"));
            stop.addProperty("dsttermlng", str(dst, "lng"));
            content.add(stop);
        }
        if (content.size() == 0) {
            return fail("未查询到该航班信息");
        }
        JsonObject result = new JsonObject();
        result.addProperty("airline", number);
        result.addProperty("date", date);
        result.add("content", content);
        return ok(result);
    }

    // ---- policy ---------------------------------------------------------------------------------

    /**
     * The level of the travellers: the levels of the company's employees whose title (zhiwei) is
     * one of empLevel's, else the level of the user asking; the lowest one counts.
     */
    private String level(JsonObject d, JsonObject user) {
        String lowest = "";
        for (String title : first(d, "empLevel", "level").split(",")) {
            for (JsonElement e : backend.store.getAsJsonArray("users")) {
                JsonObject other = e.getAsJsonObject();
                if (!title.isEmpty() && title.equals(str(other, "zhiwei")) && str(other, "companyid").equals(str(user, "companyid"))
                        && (lowest.isEmpty() || str(other, "level").compareTo(lowest) < 0)) {
                    lowest = str(other, "level");
                }
            }
        }
        return lowest.isEmpty() ? str(user, "level") : lowest;
    }

    /**
     * The car policy of a level: {level, carGroups (ids), maxPrice (0: none), approve (1: an order
     * beyond it needs approval, else it is refused)}; null when the company has no car policy.
     */
    private JsonObject policy(String level) {
        for (JsonElement e : data.getAsJsonArray("policies")) {
            if (str(e.getAsJsonObject(), "level").equals(level)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(JsonObject d) {
        JsonObject user = backend.userOf(d);
        if (user == null && isLong(first(d, "employeeId"))) {
            user = backend.user(Integer.parseInt(first(d, "employeeId")));
        }
        return user;
    }

    /**
     * data: {loginuserid, cid, empLevel}; the policy of the travellers, as CarPolicy rows.
     */
    private Backend.Reply policyDesc(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = user(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonObject policy = policy(level(d, user));
        JsonArray result = new JsonArray();
        if (policy != null) {
            JsonObject row = new JsonObject();
            row.addProperty("serverTypeName", "出差用车");
            row.addProperty("carTypeName", groupNames(policy));
            row.addProperty("timeRuleDesc", str(policy, "time"));
            row.addProperty("capDesc", number(str(policy, "maxPrice")) > 0 ? "单次用车不超过" + str(policy, "maxPrice") + "元" : "不限金额");
            row.addProperty("controlTypeDesc", "1".equals(str(policy, "approve")) ? "超标需审批" : "超标不可预订");
            result.add(row);
        }
        return ok(result);
    }

    private String groupNames(JsonObject policy) {
        StringBuilder names = new StringBuilder();
        for (JsonElement id : policy.getAsJsonArray("carGroups")) {
            for (JsonElement g : data.getAsJsonArray("carGroups")) {
                if (str(g.getAsJsonObject(), "id").equals(id.getAsString())) {
                    names.append(names.length() == 0 ? "" : "、").append(str(g.getAsJsonObject(), "nameCn"));
                }
            }
        }
        return names.toString();
    }

    /**
     * How a car group at a price stands against the policy: wbFlag (1 beyond it), needApprove and
     * continueFlag (1: may not be booked) with the reason.
     */
    private JsonObject match(JsonObject policy, String groupId, double price) {
        JsonObject result = new JsonObject();
        String reason = "";
        if (policy != null) {
            boolean allowed = false;
            for (JsonElement id : policy.getAsJsonArray("carGroups")) {
                allowed |= id.getAsString().equals(groupId);
            }
            double max = number(str(policy, "maxPrice"));
            if (!allowed) {
                reason = "差旅标准可乘车型为" + groupNames(policy);
            } else if (max > 0 && price > max) {
                reason = "差旅标准单次用车不超过" + str(policy, "maxPrice") + "元";
            }
        }
        boolean over = !reason.isEmpty();
        boolean approve = policy != null && "1".equals(str(policy, "approve"));
        result.addProperty("wbFlag", over ? 1 : 0);
        result.addProperty("wbReason", reason);
        result.addProperty("needApprove", over && approve ? 1 : 0);
        result.addProperty("continueFlag", over && !approve ? 1 : 0);
        result.addProperty("remindType", over && approve ? 1 : 0);
        return result;
    }

    /**
     * data: {level (titles), serviceType, carType (car group id), cid}; how the group stands
     * against the policy, as BookMatchPolicyBean (the price is not known here: the group alone).
     */
    private Backend.Reply bookPolicy(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject company = backend.company(Backend.cid(d));
        if (company == null) {
            return fail("公司不存在");
        }
        String level = "";
        for (String title : str(d, "level").split(",")) {
            for (JsonElement e : backend.store.getAsJsonArray("users")) {
                JsonObject other = e.getAsJsonObject();
                if (!title.isEmpty() && title.equals(str(other, "zhiwei")) && str(other, "companyid").equals(str(company, "id"))
                        && (level.isEmpty() || str(other, "level").compareTo(level) < 0)) {
                    level = str(other, "level");
                }
            }
        }
        JsonObject match = match(policy(level), str(d, "carType"), 0);
        JsonObject result = new JsonObject();
        result.add("wbFlag", match.get("wbFlag"));
        result.add("wbReason", match.get("wbReason"));
        result.add("needApprove", match.get("needApprove"));
        return ok(result);
    }

    // ---- prices -------------------------------------------------------------------------------

    /**
     * Great-circle distance in metres.
     */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /**
     * The price of a ride: the group's start price, its price per kilometre and per minute, and
     * the platform's factor.
     */
    private static double price(JsonObject group, JsonObject platform, double meters, double minutes) {
        double price = number(str(group, "startPrice")) + number(str(group, "perKm")) * meters / 1000
                + number(str(group, "perMinute")) * minutes;
        return round(price * number(str(platform, "factor")));
    }

    /**
     * data: EstimatePriceRequest {serviceId, slat, slng, elat, elng, cityCode, departureTime,
     * employeeId, companyId, empLevel, carUseType ...}; the road distance (m) and time (min)
     * between the two places and, per car group, the price of each platform with how it stands
     * against the travellers' policy, as EstimatePriceDTO.
     */
    private Backend.Reply estimate(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = user(d);
        if (user == null) {
            return fail("员工不存在");
        }
        if (number(str(d, "slat")) == 0 || number(str(d, "elat")) == 0) {
            return fail("请选择上车和下车地点");
        }
        if (city(str(d, "cityCode"), "", "") == null) {
            return fail("当前城市暂未开通用车服务");
        }
        double meters = Math.round(distance(number(str(d, "slat")), number(str(d, "slng")), number(str(d, "elat")), number(str(d, "elng"))) * ROAD_FACTOR);
        double minutes = Math.ceil(meters / 1000 / SPEED_KMH * 60);
        JsonObject policy = policy(level(d, user));
        String estimateId = "EST" + System.currentTimeMillis() + (nextEstimate++);
        JsonArray groups = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("carGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "code", "nameCn", "carType", "seat"}) {
                item.add(key, group.get(key));
            }
            JsonArray prices = new JsonArray();
            for (JsonElement pl : data.getAsJsonArray("platforms")) {
                JsonObject platform = pl.getAsJsonObject();
                double price = price(group, platform, meters, minutes);
                JsonObject row = match(policy, str(group, "id"), price);
                row.addProperty("platform", str(platform, "code"));
                row.addProperty("platformName", str(platform, "name"));
                row.addProperty("name", str(group, "nameCn"));
                row.addProperty("price", price);
                row.addProperty("estimatedSalePrice", price);
                row.addProperty("estimatedCharge", price);
                row.addProperty("estimateIncreasePrice", 0.0);
                row.addProperty("priceType", 1);
                row.addProperty("carGroupId", group.get("id").getAsInt());
                row.addProperty("startPrice", number(str(group, "startPrice")));
                row.addProperty("perKilometrePrice", number(str(group, "perKm")));
                row.addProperty("perTimePrice", number(str(group, "perMinute")));
                row.addProperty("kilometrePrice", round(number(str(group, "perKm")) * meters / 1000));
                row.addProperty("timePrice", round(number(str(group, "perMinute")) * minutes));
                row.addProperty("productKilometre", meters / 1000);
                row.addProperty("productTime", minutes);
                row.addProperty("floatFactor", number(str(platform, "factor")));
                row.addProperty("maxCount", Integer.parseInt(str(group, "seat")));
                row.addProperty("estimateId", estimateId + "-" + str(group, "id") + "-" + str(platform, "code"));
                prices.add(row);
            }
            item.add("prices", prices);
            groups.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("estimateId", estimateId);
        result.addProperty("distance", meters);
        result.addProperty("duration", minutes);
        result.addProperty("platform", str(data.getAsJsonArray("platforms").get(0).getAsJsonObject(), "code"));
        result.add("carGroups", groups);
        return ok(result);
    }

    /**
     * data: BookBookRequest {channel, serviceId, estimateId, route ...}; what the booking needs,
     * as BookBook {model: {velratroToken, modelSign}}.
     */
    private Backend.Reply bookParameter(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        if (str(d, "estimateId").isEmpty()) {
            return fail("请先选择车型");
        }
        JsonObject model = new JsonObject();
        model.addProperty("velratroToken", Backend.md5(str(d, "estimateId") + str(user, "id")));
        model.addProperty("modelSign", str(d, "estimateId"));
        JsonObject result = new JsonObject();
        result.add("model", model);
        return ok(result);
    }

    // ---- orders -------------------------------------------------------------------------------

    JsonArray orders() {
        return backend.store.getAsJsonArray("carOrders");
    }

    JsonObject order(String orderNo) {
        for (JsonElement e : orders()) {
            if (str(e.getAsJsonObject(), "orderNo").equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long departure(JsonObject d, JsonObject route) {
        String time = first(d, "departureTime");
        if (isLong(time)) {
            return Long.parseLong(time);
        }
        time = first(route, "flightArrive", "arriveTime");
        for (DateTimeFormatter format : new DateTimeFormatter[]{TIME, MINUTE}) {
            try {
                return millis(LocalDateTime.parse(time, format));
            } catch (RuntimeException e) {
                // not in this form
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * data: CarBookBean.OrderBean {loginuserid, cid, route (TaxiOrderRoute with the places, price,
     * distance, duration and estimateId), serviceId, carGroupId, modelSign (the estimate id of
     * the price row taken, ending in its platform), departureTime (millis),
     * passenger (UserBean), contact {contactName, contactPhone}, totalprice, travelNo,
     * travelReason, approveid (an approval rule of book/approve/psgs), bookpolicy, overMark,
     * remark}. The price is estimated again from the places; an order beyond the policy is kept
     * for approval by the rule's approvers, else it is dispatched to a driver at once. Answers
     * CreateOrderRoot {timestamp, data: {orderNo, status}}.
     */
    private Backend.Reply create(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonObject route = d.has("route") && d.get("route").isJsonObject() ? d.getAsJsonObject("route") : new JsonObject();
        String depart = first(route, "depart", "startName");
        String arrive = first(route, "arrive", "endName");
        locate(route, "depart", depart);
        locate(route, "arrive", arrive);
        if (depart.isEmpty() || arrive.isEmpty() || number(str(route, "departSlat")) == 0 || number(str(route, "arriveSlat")) == 0) {
            return fail("请选择上车和下车地点");
        }
        // The web page books by the places' names alone, and the cheapest group.
        JsonObject group = str(d, "carGroupId").isEmpty() ? data.getAsJsonArray("carGroups").get(0).getAsJsonObject() : null;
        for (JsonElement g : data.getAsJsonArray("carGroups")) {
            if (str(g.getAsJsonObject(), "id").equals(str(d, "carGroupId"))) {
                group = g.getAsJsonObject();
            }
        }
        if (group == null) {
            return fail("请选择车型");
        }
        JsonObject platform = data.getAsJsonArray("platforms").get(0).getAsJsonObject();
        String code = first(d, "channel", "platform", "modelSign", "estimateId").replaceAll(".*-", "");
        for (JsonElement pl : data.getAsJsonArray("platforms")) {
            if (str(pl.getAsJsonObject(), "code").equals(code)) {
                platform = pl.getAsJsonObject();
            }
        }
        JsonArray passengers = new JsonArray();
        if (d.has("passenger") && d.get("passenger").isJsonArray()) {
            passengers = d.getAsJsonArray("passenger");
        } else if (d.has("passenger") && d.get("passenger").isJsonObject()) {
            passengers.add(d.get("passenger"));
        }
        JsonArray customers = new JsonArray();
        StringBuilder names = new StringBuilder();
        StringBuilder titles = new StringBuilder();
        for (JsonElement e : passengers) {
            JsonObject psg = e.getAsJsonObject();
            JsonObject customer = new JsonObject();
            customer.addProperty("name", str(psg, "name"));
            customer.addProperty("mobile", str(psg, "mobile"));
            customer.addProperty("costName", str(psg, "costName"));
            customer.addProperty("costDeptName", str(psg, "deptname"));
            customers.add(customer);
            names.append(names.length() == 0 ? "" : ",").append(str(psg, "name"));
            titles.append(titles.length() == 0 ? "" : ",").append(str(psg, "zhiwei"));
        }
        if (customers.size() == 0) {
            JsonObject customer = new JsonObject();
            customer.addProperty("name", str(user, "name"));
            customer.addProperty("mobile", str(user, "mobile"));
            customer.addProperty("costDeptName", str(user, "deptname"));
            customers.add(customer);
            names.append(str(user, "name"));
        }
        double meters = Math.round(distance(number(str(route, "departSlat")), number(str(route, "departSlng")),
                number(str(route, "arriveSlat")), number(str(route, "arriveSlng"))) * ROAD_FACTOR);
        double minutes = Math.ceil(meters / 1000 / SPEED_KMH * 60);
        double price = price(group, platform, meters, minutes);
        JsonObject levels = new JsonObject();
        levels.addProperty("empLevel", titles.toString());
        JsonObject match = match(policy(level(levels, user)), str(group, "id"), price);
        if (match.get("continueFlag").getAsInt() == 1) {
            return fail(str(match, "wbReason") + "，不可预订");
        }
        boolean approve = match.get("needApprove").getAsInt() == 1;
        JsonArray approvals = new JsonArray();
        if (approve) {
            approvals = approvals(user, str(d, "approveid"));
            if (approvals.size() == 0) {
                return fail("超出差旅标准，请选择审批人");
            }
        }
        JsonObject city = city("", str(route, "departSlat"), str(route, "departSlng"));
        int serviceId = isInt(str(d, "serviceId")) ? Integer.parseInt(str(d, "serviceId")) : 1;
        long now = System.currentTimeMillis();
        long trip = serviceId == 1 ? now : departure(d, route);
        String orderNo = backend.newOrderNo("CAR");

        JsonObject routes = new JsonObject();
        routes.addProperty("orderNo", orderNo);
        for (String key : new String[]{"depart", "departAddress", "departSlat", "departSlng", "arrive", "arriveAddress", "arriveSlat", "arriveSlng"}) {
            routes.addProperty(key, str(route, key));
        }
        routes.addProperty("distance", meters);
        routes.addProperty("duration", minutes);
        routes.addProperty("price", price);
        routes.addProperty("routeCode", first(route, "routeCode", "flt"));
        routes.addProperty("depCode", str(route, "airCode"));
        routes.addProperty("arrCode", str(route, "arrAirCode"));
        routes.addProperty("departDate", trip);
        routes.addProperty("arriveDate", trip + (long) minutes * 60000);
        routes.addProperty("flightArrive", str(route, "flightArrive"));
        if (isInt(str(route, "flightDelayTime"))) {
            routes.addProperty("flightDelay", Integer.parseInt(str(route, "flightDelayTime")));
        }

        JsonObject orderPrice = new JsonObject();
        orderPrice.addProperty("salePrice", price);
        orderPrice.addProperty("serviceCharge", 0.0);
        orderPrice.addProperty("totalPrice", price);
        orderPrice.addProperty("showServiceCharge", false);

        JsonObject order = new JsonObject();
        order.addProperty("id", orders().size() + 1);
        order.addProperty("orderNo", orderNo);
        order.addProperty("empid", str(user, "id"));
        order.addProperty("cid", str(user, "companyid"));
        order.addProperty("customerNo", first(d, "customerNo"));
        order.addProperty("platform", str(platform, "code"));
        order.addProperty("channel", str(platform, "code"));
        order.addProperty("channelName", str(platform, "name"));
        order.addProperty("serviceType", serviceId);
        order.addProperty("carGroupId", str(group, "id"));
        order.addProperty("carType", str(group, "code"));
        order.addProperty("carTypeName", str(group, "nameCn"));
        order.addProperty("geoCode", city == null ? "" : str(city, "code"));
        order.addProperty("geoName", city == null ? "" : str(city, "name"));
        order.addProperty("names", names.toString());
        order.add("customers", customers);
        order.addProperty("createId", str(user, "id"));
        order.addProperty("createName", str(user, "name"));
        order.addProperty("createPhone", str(user, "mobile"));
        order.addProperty("createDate", now);
        order.addProperty("tripDate", trip);
        order.addProperty("startTime", LocalDateTime.now().format(TIME));
        order.addProperty("depart", depart);
        order.addProperty("arrive", arrive);
        order.add("routes", routes);
        order.addProperty("estimatedId", first(d, "estimateId", "modelSign"));
        order.addProperty("estimatedPrice", price);
        order.addProperty("orderAmount", price);
        order.addProperty("showPrice", money(price));
        order.addProperty("showSalePrice", money(price));
        order.addProperty("chargePrice", "0.00");
        order.addProperty("priceDes", "预估价");
        order.add("orderPrice", orderPrice);
        order.addProperty("travelNo", str(d, "travelNo"));
        order.addProperty("travelReason", str(d, "travelReason"));
        order.addProperty("isOverweight", match.get("wbFlag").getAsInt() == 1);
        order.addProperty("overItem", str(match, "wbReason"));
        order.addProperty("bookPolicy", first(d, "overMark", "bookpolicy"));
        order.addProperty("remark", str(d, "remark"));
        order.addProperty("orderSource", 3);
        order.addProperty("payStatus", 0);
        order.addProperty("countDown", 0);
        order.addProperty("flightDelayTime", isInt(str(route, "flightDelayTime")) ? Integer.parseInt(str(route, "flightDelayTime")) : 0);
        order.addProperty("airline", str(route, "flt"));
        JsonObject contact = d.has("contact") && d.get("contact").isJsonObject() ? d.getAsJsonObject("contact") : user;
        JsonObject orderContact = new JsonObject();
        orderContact.addProperty("contactName", first(contact, "contactName", "name"));
        orderContact.addProperty("contactPhone", first(contact, "contactPhone", "mobile"));
        order.add("contact", orderContact);
        order.add("approvals", approvals);
        order.add("orderLogs", new JsonArray());
        if (approve) {
            order.addProperty("approStatus", 0);
            order.addProperty("currentApproStatus", 0);
            setStatus(order, 1, "等待审批");
            order.addProperty("showMsg", true);
        } else {
            order.addProperty("approStatus", 1);
            order.addProperty("currentApproStatus", 1);
            dispatch(order);
        }
        orders().add(order);
        JsonObject res = new JsonObject();
        res.addProperty("orderNo", orderNo);
        res.addProperty("status", str(order, "showStatus"));
        JsonObject root = new JsonObject();
        root.addProperty("timestamp", now);
        root.add("data", res);
        return ok(root);
    }

    /**
     * A place given by its name alone (as the web page books) gets the point of the served city,
     * station or terminal whose name matches it the most (a station or terminal named in full
     * before the city that its name holds).
     */
    private void locate(JsonObject route, String which, String name) {
        if (number(str(route, which + "Slat")) != 0 || name.isEmpty()) {
            return;
        }
        JsonObject best = null;
        int bestLength = 0;
        for (JsonElement c : allCities()) {
            JsonObject city = c.getAsJsonObject();
            List<JsonObject> places = new ArrayList<>();
            places.add(city);
            for (String list : new String[]{"stations", "terminals"}) {
                for (JsonElement e : city.getAsJsonArray(list)) {
                    places.add(e.getAsJsonObject());
                }
            }
            for (JsonObject place : places) {
                String baseName = first(place, "trainName", "airportName", "name");
                String placeName = baseName + str(place, "terminalName");
                int length = placeName.contains(name) ? name.length() : name.contains(placeName) ? placeName.length()
                        : name.contains(baseName) ? baseName.length() : 0;
                if (length > bestLength) {
                    best = place;
                    bestLength = length;
                }
            }
        }
        if (best != null) {
            route.addProperty(which + "Slat", str(best, "lat"));
            route.addProperty(which + "Slng", str(best, "lng"));
            route.addProperty(which, name);
        }
    }

    /**
     * The approvers of the chosen approval rule of the user's company (all of the company's rules
     * covering the user's department when none is chosen), as OrderApproval rows of level 1.
     */
    private JsonArray approvals(JsonObject user, String ruleId) {
        JsonObject company = backend.company(Integer.parseInt(str(user, "companyid")));
        JsonArray result = new JsonArray();
        if (company == null || !company.has("approveRules")) {
            return result;
        }
        for (JsonElement e : company.getAsJsonArray("approveRules")) {
            JsonObject rule = e.getAsJsonObject();
            boolean chosen = ruleId.isEmpty() ? rule.getAsJsonArray("deptids").contains(user.get("deptid")) : str(rule, "id").equals(ruleId);
            if (!chosen || result.size() > 0) {
                continue;
            }
            for (JsonElement id : rule.getAsJsonArray("approvers")) {
                JsonObject approver = backend.user(id.getAsInt());
                if (approver == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", str(approver, "id"));
                row.addProperty("userName", str(approver, "name"));
                row.addProperty("mobile", str(approver, "mobile"));
                row.addProperty("email", str(approver, "email"));
                row.addProperty("level", 1);
                row.addProperty("status", 0);
                result.add(row);
            }
        }
        return result;
    }

    private static void setStatus(JsonObject order, int status, String text) {
        order.addProperty("orderStatus", status);
        order.addProperty("showStatus", status);
        order.addProperty("statusDes", text);
        order.addProperty("showCancel", status == 1 || status == 2);
    }

    /**
     * A driver of the data file takes the order: the order is dispatched and the driver sets off
     * towards the pick-up.
     */
    private void dispatch(JsonObject order) {
        JsonArray drivers = data.getAsJsonArray("drivers");
        JsonObject driver = drivers.get((orders().size()) % drivers.size()).getAsJsonObject().deepCopy();
        driver.addProperty("orderNo", str(order, "orderNo"));
        order.add("driver", driver);
        order.addProperty("plateNo", str(driver, "plateNo"));
        order.addProperty("dispatchTime", System.currentTimeMillis());
        order.addProperty("showMsg", false);
        setStatus(order, 2, "已派单");
    }

    /**
     * data: TaxiOrderRequestParams {loginuserid, cid, type ("persion" the user's own, "all" the
     * company's), orderStatus?, names?, index (from 1), size}; newest first, as
     * TaxiOrderListRoot {page: {hasNext, total, items}}.
     */
    private Backend.Reply list(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        boolean all = "all".equals(str(d, "type"));
        String status = str(d, "orderStatus");
        String name = str(d, "names");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : orders()) {
            JsonObject order = e.getAsJsonObject();
            boolean own = all ? str(order, "cid").equals(str(user, "companyid")) : str(order, "empid").equals(str(user, "id"));
            if (own && (status.isEmpty() || status.equals(str(order, "showStatus"))) && str(order, "names").contains(name)) {
                mine.add(0, order);
            }
        }
        String index = str(d, "index");
        String size = str(d, "size");
        int page = isInt(index) ? Math.max(1, Integer.parseInt(index)) : 1;
        int pageSize = isInt(size) && Integer.parseInt(size) > 0 ? Integer.parseInt(size) : PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
            items.add(mine.get(i));
        }
        JsonObject list = new JsonObject();
        list.addProperty("hasNext", page * pageSize < mine.size());
        list.addProperty("total", mine.size());
        list.add("items", items);
        JsonObject root = new JsonObject();
        root.add("page", list);
        return ok(root);
    }

    /**
     * The order of the data's orderNo that the user booked or approves.
     */
    private JsonObject visible(JsonObject d) {
        JsonObject user = backend.userOf(d);
        JsonObject order = order(first(d, "orderNo", "orderno"));
        if (user == null || order == null) {
            return null;
        }
        if (str(order, "empid").equals(str(user, "id")) || approval(order, user) != null) {
            return order;
        }
        return null;
    }

    private static JsonObject approval(JsonObject order, JsonObject user) {
        for (JsonElement e : order.getAsJsonArray("approvals")) {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Backend.Reply detail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = visible(d);
        return order == null ? fail("订单不存在") : ok(order);
    }

    /**
     * data: {orderno}; what the order waits for, as text.
     */
    private Backend.Reply waitInfo(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = visible(d);
        if (order == null) {
            return fail("订单不存在");
        }
        String text;
        if (order.get("approStatus").getAsInt() == 0) {
            text = "订单等待审批，审批通过后为您派车";
        } else if (order.has("driver")) {
            JsonObject driver = order.getAsJsonObject("driver");
            text = str(driver, "driverName") + "已接单，" + str(driver, "carColor") + str(driver, "carModel") + " " + str(driver, "plateNo");
        } else {
            text = str(order, "statusDes");
        }
        return ok(new JsonPrimitive(text));
    }

    /**
     * data: {orderNo}; where the order's driver is now: he starts 2 km north of the pick-up when
     * the order is dispatched and drives towards it, as TaxiOrderDiverCarLocation. An order
     * without a driver has no position.
     */
    private Backend.Reply driverLocation(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = visible(d);
        if (order == null || !order.has("driver") || order.get("showStatus").getAsInt() == 6) {
            return fail("暂无司机位置");
        }
        JsonObject routes = order.getAsJsonObject("routes");
        double lat = number(str(routes, "departSlat"));
        double lng = number(str(routes, "departSlng"));
        double seconds = (System.currentTimeMillis() - order.get("dispatchTime").getAsLong()) / 1000.0;
        double left = Math.max(0, DRIVER_START_METERS - seconds * DRIVER_SPEED);
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", str(order, "orderNo"));
        result.addProperty("latitude", lat + left / 111320.0);
        result.addProperty("longitude", lng);
        result.addProperty("direction", 180.0);
        return ok(result);
    }

    /**
     * data: CancelOrderParam {orderNo, reasonId, reason, operationId, operationName ...}; an order
     * waiting for approval or for its driver is cancelled free of charge, as OrderCancelDto.
     */
    private Backend.Reply cancel(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = order(str(d, "orderNo"));
        if (order == null || !str(order, "empid").equals(str(d, "operationId"))) {
            return fail("订单不存在");
        }
        if (!order.get("showCancel").getAsBoolean()) {
            return fail("订单当前状态不可取消");
        }
        if (str(d, "reason").isEmpty()) {
            return fail("取消原因不能为空！");
        }
        setStatus(order, 6, "已取消");
        order.addProperty("cancelTag", str(d, "reason"));
        order.addProperty("remark", "取消原因：" + str(d, "reason"));
        order.addProperty("penalty", 0.0);
        order.addProperty("showPrice", "0.00");
        order.addProperty("showSalePrice", "0.00");
        order.remove("driver");
        JsonObject result = new JsonObject();
        result.addProperty("needPay", false);
        result.addProperty("cost", 0.0);
        result.addProperty("isCanceled", true);
        return new Backend.Reply(OK, "订单已取消", result);
    }

    /**
     * data: {loginuserid, orderNo, status: "1" agree / "2" refuse, reason}. An approved order is
     * dispatched, a refused one cancelled.
     */
    private Backend.Reply approve(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        JsonObject order = order(first(d, "orderNo", "orderno"));
        JsonObject approval = user == null || order == null ? null : approval(order, user);
        if (approval == null) {
            return fail("订单不存在或无需您审批");
        }
        if (order.get("approStatus").getAsInt() != 0) {
            return fail("该订单已审批");
        }
        String status = str(d, "status");
        if (!"1".equals(status) && !"2".equals(status)) {
            return fail("审批结果无效");
        }
        approval.addProperty("status", Integer.parseInt(status));
        approval.addProperty("optime", System.currentTimeMillis());
        approval.addProperty("yuanyin", str(d, "reason"));
        if ("2".equals(status)) {
            approval.addProperty("foujueyuanyin", str(d, "reason"));
        }
        order.addProperty("approStatus", Integer.parseInt(status));
        order.addProperty("currentApproStatus", Integer.parseInt(status));
        if ("1".equals(status)) {
            dispatch(order);
        } else {
            setStatus(order, 6, "审批未通过");
            order.addProperty("showMsg", false);
        }
        return new Backend.Reply(OK, "1".equals(status) ? "审批通过" : "已拒绝", JsonNull.INSTANCE);
    }

    /**
     * The car orders the user approves, waiting for them or already decided, as rows of the
     * approval list (ApproveAllBean.ListBean).
     */
    List<JsonObject> forApprover(JsonObject user, boolean waiting) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : orders()) {
            JsonObject order = e.getAsJsonObject();
            JsonObject approval = approval(order, user);
            if (approval == null || (approval.get("status").getAsInt() == 0) != waiting) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", "taxi");
            item.addProperty("orderno", str(order, "orderNo"));
            item.addProperty("empname", str(order, "createName"));
            item.addProperty("chencheRen", str(order, "names"));
            item.addProperty("geoName", str(order, "geoName"));
            item.addProperty("channelName", str(order, "channelName"));
            item.addProperty("serviceTypeName", serviceName(order.get("serviceType").getAsInt()));
            item.addProperty("carTypeName", str(order, "carTypeName"));
            item.addProperty("depart", str(order, "depart"));
            item.addProperty("arrive", str(order, "arrive"));
            item.addProperty("tripDate", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(order.get("tripDate").getAsLong()), ZoneId.systemDefault()).format(MINUTE));
            item.addProperty("overItem", str(order, "overItem"));
            item.addProperty("totalPrice", number(str(order, "showPrice")));
            item.addProperty("opstatus", str(approval, "status"));
            item.addProperty("approvestatus", approval.get("status").getAsInt());
            item.addProperty("createtimesort", str(order, "createDate"));
            result.add(item);
        }
        return result;
    }

    private String serviceName(int id) {
        for (JsonElement s : data.getAsJsonArray("services")) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) {
                return str(s.getAsJsonObject(), "name");
            }
        }
        return "";
    }
}
