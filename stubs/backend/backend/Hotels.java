package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * Stand-in backend for hotel booking (part of the stand-in of the app's travel backend): keyword
 * suggestions, the list filters (brands, facilities, other codes, locations of a city), the
 * booking steps (init, travel policy, repeated orders, price check, confirm, create with the
 * guarantee rules of the rate plan), the hotel parts of the order details and lists, and check-out
 * refunds. Prices are the nightly rates of "hotel/rateplan" times nights and rooms. Its own data
 * (filters, locations) is stubs/backend/data/hotels.json; the hotels are the backend's "hotels".
 */
class Hotels {
    static final String DATA_FILE = "hotels.json";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Hotels farther from a chosen location or place than this (km) are not listed.
     */
    private static final double NEAR_KM = 5;

    private final Backend backend;
    private final JsonObject data;
    /**
     * Confirmed bookings waiting to be created, by their token.
     */
    private final Map<String, JsonObject> confirmed = new HashMap<>();
    private int nextToken = 1;

    Hotels(Backend backend) {
        this.backend = backend;
        data = backend.data(DATA_FILE);
        if (!backend.store.has("hotelRefunds")) {
            backend.store.add("hotelRefunds", new JsonArray());
        }
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("hotel/keyword", this::keyword);
        handlers.put("hotel/filter", (d, p, u) -> ok(data.getAsJsonArray("hotelFilters")));
        handlers.put("hotel/location", (d, p, u) -> ok(locations(first(d, "geoCode", "cityCode"))));
        Backend.Handler list = handlers.get("hotel/list");
        handlers.put("hotel/list", (d, p, u) -> hotels(d, p, u, list));
        Backend.Handler plans = handlers.get("hotel/rateplan");
        handlers.put("hotel/rateplan", (d, p, u) -> withPlanRules(plans.handle(d, p, u)));
        handlers.put("hotel/book/init", this::bookInit);
        handlers.put("hotel/book/approve", this::bookApprove);
        handlers.put("hotel/order/repeat", this::repeated);
        handlers.put("hotel/book/checkprice", this::checkPrice);
        handlers.put("hotel/book/confirm", this::confirm);
        handlers.put("hotel/order/create", this::create);
        handlers.put("hotel/order/refund", this::refund);
        Backend.Handler orders = handlers.get("hotel/order/list");
        handlers.put("hotel/order/list", (d, p, u) -> orders(d, p, u, orders));
        Backend.Handler detail = handlers.get("hotel/order/detail");
        handlers.put("hotel/order/detail", (d, p, u) -> detail(d, p, u, detail));
    }

    // ---- data ----------------------------------------------------------------------------------

    private JsonObject hotel(String hotelNo) {
        for (JsonElement e : backend.store.getAsJsonArray("hotels")) {
            if (str(e.getAsJsonObject(), "hotelNo").equals(hotelNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The plan of the data with the id of a rate plan ("hotelNo-roomId-planId"), or null.
     */
    private JsonObject plan(String planCode) {
        String[] parts = planCode.split("-");
        JsonObject hotel = parts.length == 3 ? hotel(parts[0]) : null;
        if (hotel == null) {
            return null;
        }
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            if (str(r.getAsJsonObject(), "roomId").equals(parts[1])) {
                for (JsonElement pl : r.getAsJsonObject().getAsJsonArray("plans")) {
                    if (str(pl.getAsJsonObject(), "planId").equals(parts[2])) {
                        return pl.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private JsonArray locations(String city) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hotelLocations")) {
            if (city.isEmpty() || city.equalsIgnoreCase(str(e.getAsJsonObject(), "geoCode"))) {
                result.add(e);
            }
        }
        return result;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Set<String> split(String list) {
        Set<String> result = new LinkedHashSet<>();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) {
                result.add(s.trim());
            }
        }
        return result;
    }

    // ---- search --------------------------------------------------------------------------------

    /**
     * data: {keyWord, cityCode}; the city's hotels whose name holds the keyword (category "0",
     * with hotelNo) and its places (category "1", with their position).
     */
    private Backend.Reply keyword(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String city = str(d, "cityCode");
        String word = str(d, "keyWord").trim();
        JsonArray result = new JsonArray();
        for (JsonElement e : backend.store.getAsJsonArray("hotels")) {
            JsonObject hotel = e.getAsJsonObject();
            if ((city.isEmpty() || city.equalsIgnoreCase(str(hotel, "geoCode"))) && str(hotel, "name").contains(word)) {
                JsonObject node = new JsonObject();
                node.add("name", hotel.get("name"));
                node.addProperty("category", "0");
                node.add("hotelNo", hotel.get("hotelNo"));
                node.add("geoCode", hotel.get("geoCode"));
                node.add("latitude", hotel.get("latitude"));
                node.add("longitude", hotel.get("longitude"));
                result.add(node);
            }
        }
        for (JsonElement e : locations(city)) {
            JsonObject place = e.getAsJsonObject();
            if (str(place, "nameCn").contains(word)) {
                JsonObject node = new JsonObject();
                node.add("name", place.get("nameCn"));
                node.addProperty("category", "1");
                node.add("geoCode", place.get("geoCode"));
                node.add("latitude", place.get("latitude"));
                node.add("longitude", place.get("longitude"));
                result.add(node);
            }
        }
        return ok(result);
    }

    /**
     * The search's hotels (HotelNewListParams), narrowed to the chosen brands (brandIds), the
     * facilities they all have (facilityNo), the other codes (otherCode) and the hotels near the
     * chosen location (locationId) or the place searched for (queryType "1").
     */
    private Backend.Reply hotels(JsonObject d, Map<String, String> p, List<Backend.Upload> u, Backend.Handler list) {
        JsonObject query = d.deepCopy();
        JsonObject near = null;
        for (JsonElement e : locations(str(d, "geoCode"))) {
            JsonObject place = e.getAsJsonObject();
            if (str(place, "id").equals(str(d, "locationId"))
                    || "1".equals(str(d, "queryType")) && str(place, "nameCn").equals(str(d, "keyValue"))) {
                near = place;
            }
        }
        if (near != null) {
            query.remove("keyValue");
            query.addProperty("latitude", number(str(near, "latitude")));
            query.addProperty("longitude", number(str(near, "longitude")));
        }
        Backend.Reply reply = list.handle(query, p, u);
        if (reply.status != OK) {
            return reply;
        }
        Set<String> brands = split(str(d, "brandIds"));
        Set<String> facilities = split(str(d, "facilityNo"));
        Set<String> others = split(str(d, "otherCode"));
        JsonArray found = new JsonArray();
        for (JsonElement e : reply.data.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject hotel = hotel(str(e.getAsJsonObject(), "hotelNo"));
            Set<String> has = split(str(hotel, "facilities"));
            Set<String> codes = split(str(hotel, "otherCodes"));
            if (!brands.isEmpty() && !brands.contains(str(hotel, "brandId"))
                    || !has.containsAll(facilities)
                    || !others.isEmpty() && codes.stream().noneMatch(others::contains)
                    || near != null && km(number(str(near, "latitude")), number(str(near, "longitude")),
                    number(str(hotel, "latitude")), number(str(hotel, "longitude"))) > NEAR_KM) {
                continue;
            }
            found.add(e);
        }
        JsonObject result = reply.data.getAsJsonObject();
        result.add("data", found);
        result.addProperty("total", found.size());
        return ok(result);
    }

    /**
     * The rate plans with what booking needs of each: its code, channel, settlement and guarantee
     * rule.
     */
    private Backend.Reply withPlanRules(Backend.Reply reply) {
        if (reply.status != OK) {
            return reply;
        }
        for (JsonElement r : reply.data.getAsJsonObject().getAsJsonArray("rooms")) {
            for (JsonElement e : r.getAsJsonObject().getAsJsonArray("rateplans")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject plan = plan(str(item, "id"));
                JsonObject rule = plan.has("guarantee") ? plan.getAsJsonObject("guarantee") : null;
                item.add("planCode", item.get("id"));
                item.add("platform", plan.get("platform"));
                item.add("paymentType", plan.get("paymentType"));
                item.addProperty("settlement", "Enterprise");
                item.addProperty("customerType", "DOMESTIC");
                item.addProperty("isGuarantee", rule != null);
                item.addProperty("guaranteeRuleIds", rule == null ? "" : str(item, "id"));
                item.addProperty("guaranteeCost", rule == null ? "" : str(rule, "cost"));
            }
        }
        return reply;
    }

    // ---- booking -------------------------------------------------------------------------------

    /**
     * The rate plan (with its nightly rates for the stay) and its room, from "hotel/rateplan".
     */
    private JsonObject[] ratePlan(String planCode, String checkIn, String checkOut) {
        String hotelNo = planCode.contains("-") ? planCode.substring(0, planCode.indexOf('-')) : "";
        JsonObject query = new JsonObject();
        query.addProperty("hotelNo", hotelNo);
        query.addProperty("checkIn", checkIn);
        query.addProperty("checkOut", checkOut);
        Backend.Reply reply = backend.handlers.get("hotel/rateplan").handle(query, new HashMap<>(), new ArrayList<>());
        if (reply.status != OK) {
            return null;
        }
        for (JsonElement r : reply.data.getAsJsonObject().getAsJsonArray("rooms")) {
            for (JsonElement e : r.getAsJsonObject().getAsJsonArray("rateplans")) {
                if (str(e.getAsJsonObject(), "id").equals(planCode)) {
                    return new JsonObject[]{e.getAsJsonObject(), r.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static double oneRoom(JsonObject plan) {
        double total = 0;
        for (JsonElement e : plan.getAsJsonArray("rates")) {
            total += number(str(e.getAsJsonObject(), "member"));
        }
        return total;
    }

    private JsonObject hotelDetail(String hotelNo) {
        JsonObject query = new JsonObject();
        query.addProperty("hotelNo", hotelNo);
        return backend.handlers.get("hotel/detail").handle(query, new HashMap<>(), new ArrayList<>()).data.getAsJsonObject();
    }

    /**
     * 1 for the cities the travel standards name, 2 for the others.
     */
    private int cityLevel(JsonObject hotel, JsonObject company) {
        if (company != null && company.has("policies") && company.getAsJsonObject("policies").has("hotel")) {
            for (JsonElement e : company.getAsJsonObject("policies").getAsJsonArray("hotel")) {
                JsonObject cap = e.getAsJsonObject();
                if (cap.has("cities") && cap.getAsJsonArray("cities").toString().contains("\"" + str(hotel, "geoCode") + "\"")) {
                    return 1;
                }
            }
        }
        return 2;
    }

    /**
     * data: the booking request (HotelNewInitBean: planCode, checkIn, checkOut, createBy ...);
     * HotelNewBookInitBean: the booking (BookModel) with the plan's nightly rates, the hotel, the
     * room, the city's level and the plan's guarantee rule.
     */
    private Backend.Reply bookInit(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject[] found = ratePlan(str(d, "planCode"), str(d, "checkIn"), str(d, "checkOut"));
        if (found == null) {
            return fail("该房型已无法预订，请重新选择");
        }
        JsonObject plan = found[0];
        JsonObject data = plan(str(plan, "id"));
        JsonObject rule = data.has("guarantee") ? data.getAsJsonObject("guarantee") : null;
        JsonObject hotel = hotel(str(plan, "hotelNo"));
        JsonObject user = isInt(str(d, "createBy")) ? backend.user(Integer.parseInt(str(d, "createBy"))) : null;
        JsonObject company = user == null ? null : backend.company(user.get("companyid").getAsInt());
        JsonObject book = new JsonObject();
        for (String field : new String[]{"roomNo", "roomTypeId", "breakfast", "refundType", "paymentType", "planCode",
                "planName", "hotelNo", "platform", "settlement", "customerType", "instantConfirmation", "guaranteeRuleIds", "guaranteeCost"}) {
            book.add(field, plan.get(field));
        }
        book.add("plandId", plan.get("planId"));
        book.add("refundRule", plan.get("refundDesc"));
        book.add("currentalloment", plan.get("currentalloment"));
        book.addProperty("checkIn", str(d, "checkIn"));
        book.addProperty("checkOut", str(d, "checkOut"));
        book.addProperty("customerNo", str(d, "customerNo"));
        book.addProperty("supply", "agreement");
        book.addProperty("currency", "CNY");
        book.addProperty("language", "cn");
        book.addProperty("orderSource", "3");
        book.add("averageDaily", plan.get("averageRate"));
        book.addProperty("total", oneRoom(plan));
        JsonArray rates = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("rates")) {
            JsonObject rate = new JsonObject();
            rate.add("date", e.getAsJsonObject().get("date"));
            rate.add("rate", e.getAsJsonObject().get("member"));
            rates.add(rate);
        }
        book.add("rates", rates);
        book.addProperty("start", 1400);
        book.addProperty("isGuarantee", rule != null);
        book.addProperty("guaranteeType", rule == null ? "" : str(rule, "type"));
        if (rule != null && rule.has("startTime")) {
            book.add("startTime", rule.get("startTime"));
            book.add("endTime", rule.get("endTime"));
        }
        book.addProperty("invoiceTypeDesc", "SelfPay".equals(str(plan, "paymentType")) ? "退房时酒店前台开取发票" : "由服务商代开增值税普通发票");
        JsonObject result = new JsonObject();
        result.add("bookModel", book);
        result.add("detail", hotelDetail(str(plan, "hotelNo")));
        JsonObject room = found[1].deepCopy();
        room.remove("rateplans");
        result.add("room", room);
        result.addProperty("cityLevel", cityLevel(hotel, company));
        result.addProperty("coerceApprove", "0");
        if (rule != null) {
            JsonObject gurantee = new JsonObject();
            gurantee.addProperty("amount", rule.has("amount") ? rule.get("amount").getAsInt() : 0);
            gurantee.add("startTime", rule.get("startTime"));
            gurantee.add("endTime", rule.get("endTime"));
            gurantee.addProperty("tomorrow", !rule.has("tomorrow") || rule.get("tomorrow").getAsBoolean());
            result.add("guranteeRule", gurantee);
        }
        return ok(result);
    }

    /**
     * data: {empidLenvel ("id:position:shares" of each guest), geolevel, price, overType};
     * HotelNewApproveBean: the lowest nightly cap of the guests' travel standards for the city's
     * level ("cap,approveType" in empApproveType), its approval type when the price is over it
     * ("-1" when within), the part the company pays (companyPrice) and the part over it
     * (overRate).
     */
    private Backend.Reply bookApprove(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        double price = number(str(d, "price"));
        boolean listed = "1".equals(str(d, "geolevel"));
        JsonObject strictest = null;
        for (String guest : split(str(d, "empidLenvel"))) {
            String id = guest.contains(":") ? guest.substring(0, guest.indexOf(':')) : guest;
            JsonObject user = isInt(id) ? backend.user(Integer.parseInt(id)) : null;
            if (user == null) {
                return fail("入住人不存在");
            }
            JsonObject company = backend.company(user.get("companyid").getAsInt());
            JsonArray caps = company.has("policies") && company.getAsJsonObject("policies").has("hotel")
                    ? company.getAsJsonObject("policies").getAsJsonArray("hotel") : new JsonArray();
            for (JsonElement e : caps) {
                JsonObject cap = e.getAsJsonObject();
                if (str(cap, "level").equals(str(user, "level")) && cap.has("cities") == listed
                        && (strictest == null || number(str(cap, "price")) < number(str(strictest, "price")))) {
                    strictest = cap;
                }
            }
        }
        JsonObject result = new JsonObject();
        JsonArray rules = new JsonArray();
        if (strictest == null || price <= number(str(strictest, "price"))) {
            result.addProperty("approveType", "-1");
            result.addProperty("companyPrice", price);
            result.addProperty("overRate", 0);
        } else {
            result.addProperty("approveType", str(strictest, "approveType"));
            result.addProperty("companyPrice", number(str(strictest, "price")));
            result.addProperty("overRate", price - number(str(strictest, "price")));
        }
        if (strictest != null) {
            rules.add(str(strictest, "price") + "," + str(strictest, "approveType"));
        }
        result.add("empApproveType", rules);
        return ok(result);
    }

    private static boolean overlaps(JsonObject order, String checkIn, String checkOut) {
        LocalDate in = LocalDate.parse(str(order, "startDate"));
        LocalDate out = in.plusDays(isInt(str(order, "nights")) ? Integer.parseInt(str(order, "nights")) : 1);
        return in.isBefore(LocalDate.parse(checkOut)) && LocalDate.parse(checkIn).isBefore(out);
    }

    private static Set<String> guestIds(JsonObject order) {
        Set<String> ids = new LinkedHashSet<>();
        if (order.has("customers")) {
            for (JsonElement e : order.getAsJsonArray("customers")) {
                ids.add(str(e.getAsJsonObject(), "userId"));
            }
        } else {
            ids.add(str(order, "empid"));
        }
        return ids;
    }

    /**
     * data: {empids, checkIn, checkOut}; the hotel orders of these guests for overlapping nights
     * (SimilarityOrderModel) with status 601, or none.
     */
    private Backend.Reply repeated(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        Set<String> guests = split(str(d, "empids"));
        JsonArray similar = new JsonArray();
        for (JsonElement e : backend.store.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!"hotel".equals(str(order, "type")) || "cancelled".equals(str(order, "status"))
                    || guestIds(order).stream().noneMatch(guests::contains) || !overlaps(order, str(d, "checkIn"), str(d, "checkOut"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("orderNo", order.get("orderNo"));
            item.add("hotelName", order.get("hotelName"));
            item.add("roomName", order.get("roomName"));
            item.add("guests", order.get("name"));
            item.addProperty("checkIn", str(order, "startDate"));
            item.addProperty("checkOut", LocalDate.parse(str(order, "startDate")).plusDays(Long.parseLong(str(order, "nights"))).format(DAY));
            item.add("creatName", order.get("createName"));
            similar.add(item);
        }
        return similar.size() == 0 ? ok(similar) : new Backend.Reply(601, "存在相似订单", similar);
    }

    /**
     * data: {hotelNo, planCode, checkIn, checkOut, roomCount, totalPrice, ...}; code "OK" while
     * the rooms are free and the total is still the plan's rates times the rooms, else the change.
     */
    private Backend.Reply checkPrice(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject[] found = ratePlan(str(d, "planCode"), str(d, "checkIn"), str(d, "checkOut"));
        JsonObject result = new JsonObject();
        int rooms = isInt(str(d, "roomCount")) ? Integer.parseInt(str(d, "roomCount")) : 0;
        int left = found == null ? 0 : found[0].get("currentalloment").getAsInt();
        // an allotment of 0 is not a count (the app takes it as 5 rooms), so it limits nothing
        if (found == null || left > 0 && rooms > left) {
            result.addProperty("code", "FULL");
            result.addProperty("msg", "该房型房量不足，请重新选择");
        } else if (Math.abs(oneRoom(found[0]) * rooms - number(str(d, "totalPrice"))) > 0.01) {
            result.addProperty("code", "PRICE_CHANGED");
            result.addProperty("msg", "房价已变为每间" + oneRoom(found[0]) + "元，请重新预订");
        } else {
            result.addProperty("code", "OK");
            result.addProperty("currency", "CNY");
            result.addProperty("rate", oneRoom(found[0]) * rooms);
            result.addProperty("cancelTime", str(d, "checkIn") + " 18:00");
        }
        return ok(result);
    }

    /**
     * data: the booking (BookModel); checks its guests, contact and prices against the plan and
     * keeps it under a token for "hotel/order/create". HotelNewBookConfirmBean.
     */
    private Backend.Reply confirm(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject[] found = ratePlan(str(d, "planCode"), str(d, "checkIn"), str(d, "checkOut"));
        if (found == null) {
            return fail("该房型已无法预订，请重新选择");
        }
        JsonArray guests = d.has("customersModel") ? d.getAsJsonArray("customersModel") : new JsonArray();
        int rooms = isInt(str(d, "roomCount")) ? Integer.parseInt(str(d, "roomCount")) : 0;
        if (guests.size() == 0 || rooms < 1) {
            return fail("请选择入住人");
        }
        JsonObject contact = d.has("contact") ? d.getAsJsonObject("contact") : new JsonObject();
        if (str(contact, "name").isEmpty() || str(contact, "mobile").isEmpty()) {
            return fail("请填写联系人");
        }
        if (Math.abs(oneRoom(found[0]) * rooms - number(str(d, "total"))) > 0.01) {
            return fail("房价已变动，请重新预订");
        }
        JsonObject booking = d.deepCopy();
        if (Boolean.parseBoolean(str(d, "isApproved"))) {
            booking.add("approvedReqs", approvers(str(d, "createBy"), str(d, "apprule")));
        }
        String token = "HB" + (nextToken++);
        confirmed.put(token, booking);
        JsonObject result = new JsonObject();
        result.add("bookModel", booking);
        result.add("geoCode", hotel(str(d, "hotelNo")).get("geoCode"));
        result.add("detail", hotelDetail(str(d, "hotelNo")));
        JsonObject room = found[1].deepCopy();
        room.remove("rateplans");
        result.add("room", room);
        result.addProperty("velratro_token", token);
        result.addProperty("day", found[0].getAsJsonArray("rates").size());
        result.addProperty("overPrice", number(str(d, "overRate")));
        return ok(result);
    }

    /**
     * The approvers of the company's approval rule with that id (ApprovedReq, waiting).
     */
    private JsonArray approvers(String userId, String rule) {
        JsonArray result = new JsonArray();
        JsonObject user = isInt(userId) ? backend.user(Integer.parseInt(userId)) : null;
        JsonObject company = user == null ? null : backend.company(user.get("companyid").getAsInt());
        if (company == null || !company.has("approveRules")) {
            return result;
        }
        for (JsonElement e : company.getAsJsonArray("approveRules")) {
            if (str(e.getAsJsonObject(), "id").equals(rule)) {
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("approvers")) {
                    JsonObject approver = backend.user(a.getAsInt());
                    JsonObject req = new JsonObject();
                    req.addProperty("userId", str(approver, "id"));
                    req.add("userName", approver.get("name"));
                    req.add("mobile", approver.get("mobile"));
                    req.addProperty("level", 1);
                    req.addProperty("status", 0);
                    result.add(req);
                }
            }
        }
        return result;
    }

    /**
     * Whether a booking needs a guarantee by its plan's rule: arriving in the rule's hours
     * (OVER_TIME, latest arrival "H:mm"), booking the rule's number of rooms or more
     * (OVER_AMOUNT), or always (FORCE).
     */
    private static boolean needsGuarantee(JsonObject rule, JsonObject booking) {
        if (rule == null) {
            return false;
        }
        switch (str(rule, "type")) {
            case "FORCE":
                return true;
            case "OVER_AMOUNT":
                return Integer.parseInt(str(booking, "roomCount")) >= rule.get("amount").getAsInt();
            case "OVER_TIME":
                String latest = str(booking, "latestCheckTime");
                int hour = latest.matches("\\d{1,2}:\\d{2}") ? Integer.parseInt(latest.substring(0, latest.indexOf(':'))) : 12;
                int start = rule.get("startTime").getAsInt();
                int end = rule.get("endTime").getAsInt();
                return start <= end ? hour >= start && hour <= end : hour >= start || hour <= end;
            default:
                return false;
        }
    }

    /**
     * data: {velratro_token, book: {createBy, creditCard ...}, showServiceCharge, overType}; creates
     * the confirmed booking as a hotel order (waiting for approval when the booking asked for it,
     * unpaid when prepaid). A booking whose plan needs a guarantee needs a valid credit card.
     * HotelCreateResponseBean.
     */
    private Backend.Reply create(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject booking = confirmed.get(str(d, "velratro_token"));
        if (booking == null) {
            return fail("预订信息已失效，请重新预订");
        }
        JsonObject book = d.has("book") ? d.getAsJsonObject("book") : new JsonObject();
        JsonObject plan = plan(str(booking, "planCode"));
        JsonObject rule = plan.has("guarantee") ? plan.getAsJsonObject("guarantee") : null;
        boolean guarantee = needsGuarantee(rule, booking);
        JsonArray rates = booking.getAsJsonArray("rates");
        int rooms = Integer.parseInt(str(booking, "roomCount"));
        double oneRoom = 0;
        for (JsonElement e : rates) {
            oneRoom += number(str(e.getAsJsonObject(), "rate"));
        }
        JsonObject card = book.has("creditCard") ? book.getAsJsonObject("creditCard") : null;
        if (guarantee) {
            if (card == null) {
                return fail("该房型需要信用卡担保，请填写信用卡");
            }
            int year = isInt(str(card, "expirationYear")) ? Integer.parseInt(str(card, "expirationYear")) : 0;
            int month = isInt(str(card, "expirationMonth")) ? Integer.parseInt(str(card, "expirationMonth")) : 0;
            if (!str(card, "number").matches("\\d{12,19}") || LocalDate.of(Math.max(year, 1), Math.max(month, 1), 1)
                    .plusMonths(1).isBefore(LocalDate.parse(str(booking, "checkIn")))) {
                return fail("信用卡无效或已过期");
            }
        }
        JsonObject user = backend.user(Integer.parseInt(str(booking, "createBy")));
        JsonObject hotel = hotel(str(booking, "hotelNo"));
        boolean approve = Boolean.parseBoolean(str(booking, "isApproved"));
        JsonArray approvers = booking.has("approvedReqs") ? booking.getAsJsonArray("approvedReqs") : new JsonArray();
        double fee = Boolean.parseBoolean(str(d, "showServiceCharge")) ? number(str(booking, "coverCharge")) : 0;
        JsonObject order = new JsonObject();
        String orderNo = backend.newOrderNo("HT");
        order.addProperty("orderNo", orderNo);
        order.addProperty("type", "hotel");
        order.add("empid", user.get("id"));
        order.add("cid", user.get("companyid"));
        List<String> names = new ArrayList<>();
        JsonArray customers = new JsonArray();
        for (JsonElement e : booking.getAsJsonArray("customersModel")) {
            JsonObject guest = e.getAsJsonObject();
            names.add(str(guest, "uname"));
            JsonObject customer = new JsonObject();
            for (String field : new String[]{"userId", "uname", "certType", "certNo", "phone", "deptName", "mappring"}) {
                customer.add(field, guest.get(field));
            }
            customer.addProperty("roomNo", str(booking, "roomNo"));
            customers.add(customer);
        }
        order.addProperty("name", String.join(",", names));
        order.add("customers", customers);
        order.addProperty("startCity", str(hotelDetail(str(booking, "hotelNo")), "geoName"));
        order.add("startDate", booking.get("checkIn"));
        order.addProperty("nights", rates.size());
        order.add("hotelNo", booking.get("hotelNo"));
        order.add("hotelName", hotel.get("name"));
        order.addProperty("roomName", roomName(hotel, str(booking, "roomNo")));
        order.add("planName", booking.get("planName"));
        order.addProperty("rooms", rooms);
        order.add("rates", rates);
        order.addProperty("serviceFee", fee);
        order.addProperty("totalPrice", String.valueOf(oneRoom * rooms + fee));
        order.add("payment", booking.get("paymentType"));
        order.add("planCode", booking.get("planCode"));
        order.add("refundType", plan.get("refundType"));
        order.add("latestCheckTime", booking.get("latestCheckTime"));
        order.addProperty("guarantee", guarantee);
        double firstNight = rates.size() == 0 ? 0 : number(str(rates.get(0).getAsJsonObject(), "rate"));
        order.addProperty("guaranteeAmount", !guarantee ? 0 : "FullNightCost".equals(str(rule, "cost")) ? oneRoom * rooms : firstNight * rooms);
        if (card != null) {
            order.addProperty("creditCard", str(card, "number").substring(str(card, "number").length() - 4));
        }
        if ("Prepay".equals(str(booking, "paymentType"))) {
            order.addProperty("paymentType", "per");
            order.addProperty("paystatus", 0);
        }
        order.addProperty("approverId", approve && approvers.size() > 0 ? str(approvers.get(0).getAsJsonObject(), "userId") : "");
        order.addProperty("approvestatus", approve && approvers.size() > 0 ? "0" : "3");
        order.add("approveRuleName", booking.get("appRuleName"));
        order.add("travelreason", booking.get("travelReason"));
        order.add("travelNo", booking.get("travelNo"));
        order.add("overReason", booking.get("overMsg"));
        order.add("overItem", booking.get("overItem"));
        order.addProperty("overPrice", number(str(booking, "overRate")));
        JsonObject contact = booking.getAsJsonObject("contact");
        order.add("contactName", contact.get("name"));
        order.add("contactMobile", contact.get("mobile"));
        order.add("createName", user.get("name"));
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        order.addProperty("status", "booked");
        order.add("refundNos", new JsonArray());
        backend.store.getAsJsonArray("orders").add(order);
        confirmed.remove(str(d, "velratro_token"));
        JsonObject created = new JsonObject();
        created.addProperty("orderNo", orderNo);
        created.addProperty("enableAppro", approve && approvers.size() > 0);
        created.addProperty("changeRule", str(booking, "refundRule"));
        created.addProperty("totalPrice", oneRoom * rooms + fee);
        JsonObject result = new JsonObject();
        result.add("data", created);
        return ok(result);
    }

    private static String roomName(JsonObject hotel, String roomId) {
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            if (str(r.getAsJsonObject(), "roomId").equals(roomId)) {
                return str(r.getAsJsonObject(), "rname");
            }
        }
        return "";
    }

    // ---- orders and refunds --------------------------------------------------------------------

    private JsonObject refundRecord(String refundNo) {
        for (JsonElement e : backend.store.getAsJsonArray("hotelRefunds")) {
            if (str(e.getAsJsonObject(), "refundNo").equals(refundNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The guests of an order (CustomerReqModel); orders of the seed have their employee alone.
     */
    private JsonArray customers(JsonObject order) {
        if (order.has("customers")) {
            return order.getAsJsonArray("customers");
        }
        JsonObject user = backend.user(Integer.parseInt(str(order, "empid")));
        JsonObject customer = new JsonObject();
        customer.addProperty("userId", str(user, "id"));
        customer.add("uname", user.get("name"));
        customer.add("phone", user.get("mobile"));
        customer.addProperty("mappring", 1);
        JsonArray customers = new JsonArray();
        customers.add(customer);
        return customers;
    }

    /**
     * The nightly rates of an order; orders of the seed spread their total over the nights.
     */
    private static JsonArray rates(JsonObject order) {
        if (order.has("rates")) {
            return order.getAsJsonArray("rates");
        }
        int nights = isInt(str(order, "nights")) ? Integer.parseInt(str(order, "nights")) : 1;
        JsonArray rates = new JsonArray();
        for (int i = 0; i < nights; i++) {
            JsonObject rate = new JsonObject();
            rate.addProperty("date", LocalDate.parse(str(order, "startDate")).plusDays(i).format(DAY));
            rate.addProperty("rate", number(str(order, "totalPrice")) / nights);
            rates.add(rate);
        }
        return rates;
    }

    private static Set<String> refunded(JsonObject order, JsonArray refunds) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : refunds) {
            JsonObject refund = e.getAsJsonObject();
            if (str(refund, "orderNo").equals(str(order, "orderNo")) && !"3".equals(str(refund, "refundOrderStatus"))) {
                for (JsonElement c : refund.getAsJsonArray("customers")) {
                    ids.add(str(c.getAsJsonObject(), "userId"));
                }
            }
        }
        return ids;
    }

    /**
     * Adds to an order as Orders answers it (HotelOrderDetail) what the hotel order holds: its
     * rooms, guests, nightly rates, prices, guarantee, check-out refunds and its plan's cancel
     * rule (remark).
     */
    private JsonObject withHotelParts(JsonObject detail, JsonObject order) {
        JsonArray customers = customers(order);
        JsonArray nightly = new JsonArray();
        int rooms = isInt(str(order, "rooms")) ? Integer.parseInt(str(order, "rooms")) : 1;
        for (JsonElement e : rates(order)) {
            JsonObject rate = new JsonObject();
            rate.addProperty("orderNo", str(order, "orderNo"));
            rate.add("date", e.getAsJsonObject().get("date"));
            rate.add("member", e.getAsJsonObject().get("rate"));
            rate.add("rate", e.getAsJsonObject().get("rate"));
            rate.add("cost", e.getAsJsonObject().get("rate"));
            nightly.add(rate);
        }
        double total = number(str(order, "totalPrice"));
        detail.addProperty("roomCount", rooms);
        detail.addProperty("totalCount", customers.size());
        detail.add("customers", customers);
        detail.add("nightlyRates", nightly);
        detail.addProperty("payment", str(order, "payment").isEmpty() ? "SelfPay" : str(order, "payment"));
        detail.addProperty("platform", "ELONG");
        detail.addProperty("totalPrice", total);
        detail.addProperty("salePrice", total);
        detail.addProperty("settlePrice", total);
        detail.addProperty("pltPrice", total);
        detail.addProperty("basePrice", total - number(str(order, "serviceFee")));
        detail.addProperty("overPrice", number(str(order, "overPrice")));
        detail.addProperty("overItem", str(order, "overItem"));
        detail.addProperty("travelNo", str(order, "travelNo"));
        detail.addProperty("appRuleName", str(order, "approveRuleName"));
        detail.addProperty("isGuarantee", Boolean.parseBoolean(str(order, "guarantee")));
        detail.addProperty("guarantee", number(str(order, "guaranteeAmount")));
        detail.addProperty("payStatus", "0".equals(str(order, "paystatus")) ? 0 : 1);
        JsonObject auxiliary = new JsonObject();
        auxiliary.addProperty("showServiceCharge", number(str(order, "serviceFee")) > 0);
        detail.add("auxiliary", auxiliary);
        detail.add("refundNos", order.has("refundNos") ? order.get("refundNos") : new JsonArray());
        JsonObject plan = plan(str(order, "planCode"));
        if (plan != null) {
            detail.add("remark", plan.get("refundDesc"));
        }
        return detail;
    }

    /**
     * Whether the order's rooms can still be checked out: confirmed or checked in, before its
     * check-out day, with a guest not refunded yet.
     */
    private boolean refundable(JsonObject order) {
        String state = Orders.hotelStatus(order);
        LocalDate out = LocalDate.parse(str(order, "startDate")).plusDays(Long.parseLong(str(order, "nights")));
        return ("3".equals(state) || "4".equals(state)) && LocalDate.now().isBefore(out)
                && refunded(order, backend.store.getAsJsonArray("hotelRefunds")).size() < customers(order).size();
    }

    /**
     * A check-out refund as an order of the lists and the detail (HotelOrderDetail, orderDataType
     * "2"): its guests and nights, the refund (customerRefundPrice) and the fee kept
     * (refundRoomFee), the reason (remark) and its order's payment and contact; refundOrderStatus 0 waiting, 1 refunding, 2 refunded, 3 cancelled, 4
     * failed.
     */
    private JsonObject refundDetail(JsonObject refund) {
        JsonObject detail = new JsonObject();
        detail.add("orderNo", refund.get("refundNo"));
        detail.add("parentNo", refund.get("orderNo"));
        detail.addProperty("orderDataType", "2");
        detail.add("refundOrderStatus", refund.get("refundOrderStatus"));
        detail.addProperty("orderStatus", "3");
        detail.addProperty("showStatus", "3");
        detail.add("hotelNo", refund.get("hotelNo"));
        detail.add("hotelName", refund.get("hotelName"));
        detail.add("roomName", refund.get("roomName"));
        detail.add("checkIn", refund.get("checkIn"));
        detail.add("checkOut", refund.get("checkOut"));
        detail.add("roomCount", refund.get("rooms"));
        detail.add("customers", refund.get("customers"));
        List<String> names = new ArrayList<>();
        for (JsonElement c : refund.getAsJsonArray("customers")) {
            names.add(str(c.getAsJsonObject(), "uname"));
        }
        detail.addProperty("guests", String.join(",", names));
        for (String price : new String[]{"totalPrice", "salePrice", "settlePrice", "pltPrice", "basePrice"}) {
            detail.add(price, refund.get("amount"));
        }
        detail.addProperty("overPrice", 0);
        detail.addProperty("guarantee", 0);
        detail.addProperty("isGuarantee", false);
        detail.addProperty("customerRefundPrice", String.format(java.util.Locale.ROOT, "%.2f", number(str(refund, "refund"))));
        detail.addProperty("refundRoomFee", String.format(java.util.Locale.ROOT, "%.2f", number(str(refund, "fee"))));
        detail.add("remark", refund.get("reason"));
        JsonObject booked = backend.order(str(refund, "orderNo"));
        detail.addProperty("payment", str(booked, "payment").isEmpty() ? "SelfPay" : str(booked, "payment"));
        detail.add("contact", Orders.contact(booked, backend.user(Integer.parseInt(str(booked, "empid")))));
        detail.add("createTime", refund.get("createTime"));
        detail.add("refundNos", new JsonArray());
        detail.add("approvals", new JsonArray());
        return detail;
    }

    /**
     * The hotel order detail with its hotel parts, what it offers (isShowPay while unpaid,
     * isShowRefund while rooms can be checked out); a check-out refund's own detail.
     */
    private Backend.Reply detail(JsonObject d, Map<String, String> p, List<Backend.Upload> u, Backend.Handler orders) {
        JsonObject refund = refundRecord(first(d, "orderNo", "orderno"));
        if (refund != null) {
            JsonObject root = new JsonObject();
            root.add("orderDetail", refundDetail(refund));
            root.add("createTime", refund.get("createTime"));
            root.addProperty("cancelOrder", "0");
            root.addProperty("isShowPay", 0);
            root.addProperty("isShowCancel", 0);
            root.addProperty("isShowRefund", 0);
            return ok(root);
        }
        Backend.Reply reply = orders.handle(d, p, u);
        JsonObject order = backend.order(first(d, "orderNo", "orderno"));
        if (reply.status != OK || order == null) {
            return reply;
        }
        JsonObject root = reply.data.getAsJsonObject();
        withHotelParts(root.getAsJsonObject("orderDetail"), order);
        root.addProperty("isShowPay", "1".equals(Orders.hotelStatus(order)) ? 1 : 0);
        root.addProperty("isShowRefund", refundable(order) ? 1 : 0);
        return ok(root);
    }

    /**
     * The hotel order list (ticketType 0) with each order's hotel parts, or the user's check-out
     * refunds (any other ticketType), newest first.
     */
    private Backend.Reply orders(JsonObject d, Map<String, String> p, List<Backend.Upload> u, Backend.Handler orders) {
        String ticketType = str(d, "ticketType").isEmpty() ? "0" : str(d, "ticketType");
        if ("0".equals(ticketType)) {
            Backend.Reply reply = orders.handle(d, p, u);
            if (reply.status == OK) {
                for (JsonElement e : reply.data.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    withHotelParts(item, backend.order(str(item, "orderNo")));
                }
            }
            return reply;
        }
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        boolean all = "all".equals(str(d, "type"));
        JsonArray items = new JsonArray();
        JsonArray refunds = backend.store.getAsJsonArray("hotelRefunds");
        for (int i = refunds.size() - 1; i >= 0; i--) {
            JsonObject refund = refunds.get(i).getAsJsonObject();
            if (all ? str(refund, "cid").equals(str(user, "companyid")) : str(refund, "empid").equals(str(user, "id"))) {
                items.add(refundDetail(refund));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", false);
        result.addProperty("hasPre", false);
        result.addProperty("index", 1);
        result.addProperty("size", items.size());
        result.addProperty("totalPage", 1);
        result.addProperty("total", items.size());
        result.add("items", items);
        return ok(result);
    }

    /**
     * data: TuiFangRequest {orderNo, checkIn (first night given back), checkOut, refundReason,
     * customers [{userId, uname, roomNo}], refundType, loginuserid, cid}; a check-out refund of
     * these guests' rooms from that night on: the nightly rates of those nights times the rooms;
     * the fee kept is all of them for a 不可取消 plan (refundType "1"), else the first of them when
     * it is tonight or past; a prepaid order gets back the rest, a pay-at-hotel order (nothing
     * paid) nothing. TuiFangResponse {orderNo: the refund's}.
     */
    private Backend.Reply refund(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject order = backend.order(str(d, "orderNo"));
        JsonObject user = backend.userOf(d);
        if (order == null || !"hotel".equals(str(order, "type")) || user == null || !str(order, "cid").equals(str(user, "companyid"))) {
            return fail("订单不存在");
        }
        if (str(d, "refundReason").trim().isEmpty()) {
            return fail("请填写退房原因");
        }
        if (!refundable(order)) {
            return fail("订单当前状态不可退房");
        }
        LocalDate from;
        try {
            from = LocalDate.parse(str(d, "checkIn"));
        } catch (RuntimeException e) {
            return fail("请选择退房开始日期");
        }
        LocalDate in = LocalDate.parse(str(order, "startDate"));
        LocalDate out = in.plusDays(Long.parseLong(str(order, "nights")));
        if (from.isBefore(in) || !from.isBefore(out)) {
            return fail("退房日期须在入住期间内");
        }
        Set<String> guests = new LinkedHashSet<>();
        for (JsonElement e : customers(order)) {
            guests.add(str(e.getAsJsonObject(), "userId"));
        }
        Set<String> done = refunded(order, backend.store.getAsJsonArray("hotelRefunds"));
        JsonArray chosen = d.has("customers") ? d.getAsJsonArray("customers") : new JsonArray();
        Set<String> rooms = new LinkedHashSet<>();
        JsonArray customers = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject guest = e.getAsJsonObject();
            if (!guests.contains(str(guest, "userId")) || done.contains(str(guest, "userId"))) {
                return fail("退房人不在此订单中或已退房");
            }
            rooms.add(str(guest, "roomNo"));
            customers.add(guest);
        }
        if (customers.size() == 0) {
            return fail("请选择退房人");
        }
        double amount = 0;
        double first = -1;
        for (JsonElement e : rates(order)) {
            LocalDate night = LocalDate.parse(str(e.getAsJsonObject(), "date"));
            if (!night.isBefore(from)) {
                double rate = number(str(e.getAsJsonObject(), "rate"));
                amount += rate * rooms.size();
                first = first < 0 ? rate : first;
            }
        }
        double fee = "1".equals(str(order, "refundType")) ? amount : from.isAfter(LocalDate.now()) ? 0 : first * rooms.size();
        JsonObject refund = new JsonObject();
        String refundNo = backend.newOrderNo("HR");
        refund.addProperty("refundNo", refundNo);
        refund.add("orderNo", order.get("orderNo"));
        refund.add("empid", user.get("id"));
        refund.add("cid", order.get("cid"));
        refund.add("hotelNo", order.get("hotelNo"));
        refund.add("hotelName", order.get("hotelName"));
        refund.add("roomName", order.get("roomName"));
        refund.addProperty("checkIn", from.format(DAY));
        refund.addProperty("checkOut", out.format(DAY));
        refund.addProperty("rooms", rooms.size());
        refund.add("customers", customers);
        refund.addProperty("amount", amount);
        refund.addProperty("fee", fee);
        refund.addProperty("refund", "Prepay".equals(str(order, "payment")) ? amount - fee : 0);
        refund.add("reason", d.get("refundReason"));
        refund.add("refundType", d.get("refundType"));
        refund.addProperty("refundOrderStatus", "0");
        refund.addProperty("createTime", LocalDateTime.now().atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        backend.store.getAsJsonArray("hotelRefunds").add(refund);
        if (!order.has("refundNos")) {
            order.add("refundNos", new JsonArray());
        }
        order.getAsJsonArray("refundNos").add(refundNo);
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", refundNo);
        return new Backend.Reply(OK, "退房申请已提交", result);
    }
}
