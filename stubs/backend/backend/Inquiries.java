package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * International flight requests (国际需求单, "inquiries" of the store, in the form of
 * PlaneInterNationalBean): the cities with their airports (data file inquiries.json), submitting
 * a request, the user's requests, the detail, and the quotations the service desk makes for a
 * stored request: one direct flight of each carrier of the data file, priced from the distance
 * between the cities, the cabin and the passengers. A request whose every leg joins two cities of
 * the data file is quoted as soon as it is stored, else it waits for a quotation.
 * status: 1 waiting for a quotation, 3 quoted (waiting for the traveller's choice), 4 a quotation
 * chosen, 6 cancelled. A quotation's status: 1 offered, 2 chosen, 3 given up.
 */
class Inquiries {
    /** Cabin price factors by freightSpace: 0 first, 1 business, 2 economy, 3 any, 4 premium. */
    private static final double[] CABIN = {4.0, 2.5, 1.0, 1.0, 1.5};
    private static final double SPEED_KMH = 800;
    private static final int PAGE_SIZE = 10;

    private final Backend backend;
    private final JsonObject data;

    Inquiries(Backend backend) {
        this.backend = backend;
        data = backend.data("inquiries.json");
        if (!backend.store.has("inquiries")) {
            backend.store.add("inquiries", new JsonArray());
        }
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("air/inquiry/cities", (d, p, u) -> cities());
        handlers.put("air/inquiry/create", this::create);
        handlers.put("air/inquiry/list", this::list);
        handlers.put("air/inquiry/detail", this::detail);
        handlers.put("air/inquiry/quotation/list", this::quotations);
        handlers.put("air/inquiry/quotation/confirm", this::confirm);
        handlers.put("air/international/sheet/detail", this::sheetDetail);
    }

    private JsonArray inquiries() {
        return backend.store.getAsJsonArray("inquiries");
    }

    /**
     * The cities by letter and the hot ones, as InterNationalRoot (CitiesBean.CityBean with their
     * airports).
     */
    private Backend.Reply cities() {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject().deepCopy();
            city.remove("lat");
            city.remove("lng");
            all.add(city);
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hot.add(city);
            }
        }
        JsonObject result = new JsonObject();
        result.add("allCity", all);
        result.add("hotData", hot);
        return ok(result);
    }

    /**
     * The city of a city or airport code, or null.
     */
    private JsonObject city(String code) {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (str(city, "code").equals(code)) {
                return city;
            }
            for (JsonElement a : city.getAsJsonArray("airports")) {
                if (str(a.getAsJsonObject(), "code").equals(code)) {
                    return city;
                }
            }
        }
        return null;
    }

    /**
     * data: PlaneInterNationalCreateParam {voyage (ow, rt, dd), freightSpace, isLine,
     * closingDate, name, phone, email, remark, cid, loginuserid, passengers (UserBean with
     * iDCountry, iDType, iDNumber, iDValidity, passengerType), routes (Route)}. Answers the new
     * request's number.
     */
    private Backend.Reply create(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonArray routes = d.has("routes") && d.get("routes").isJsonArray() ? d.getAsJsonArray("routes") : new JsonArray();
        JsonArray passengers = d.has("passengers") && d.get("passengers").isJsonArray() ? d.getAsJsonArray("passengers") : new JsonArray();
        if (routes.size() == 0) {
            return fail("请选择出发/到达城市");
        }
        for (JsonElement e : routes) {
            JsonObject route = e.getAsJsonObject();
            if (str(route, "departCode").isEmpty() || str(route, "arriveCode").isEmpty()) {
                return fail("请选择出发/到达城市");
            }
            if (str(route, "departCode").equals(str(route, "arriveCode"))) {
                return fail("出发城市与到达城市不可相同");
            }
        }
        if (passengers.size() == 0) {
            return fail("请添加出行人");
        }
        for (JsonElement e : passengers) {
            if (str(e.getAsJsonObject(), "iDCountry").isEmpty()) {
                return fail("请选择出行人国籍");
            }
        }
        if (str(d, "closingDate").isEmpty()) {
            return fail("请选择询价单有效期");
        }
        if (str(d, "name").isEmpty() || str(d, "phone").isEmpty()) {
            return fail("请填写联系人姓名和电话");
        }
        JsonObject company = backend.company(Integer.parseInt(str(user, "companyid")));
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("id", inquiries().size() + 1);
        inquiry.addProperty("orderno", backend.newOrderNo("INQ"));
        inquiry.addProperty("empid", str(user, "id"));
        inquiry.addProperty("companyid", user.get("companyid").getAsLong());
        inquiry.addProperty("companyName", str(company, "name"));
        inquiry.addProperty("companyNo", str(company, "cardnum"));
        for (String key : new String[]{"voyage", "closingDate", "name", "phone", "landline", "email", "remark"}) {
            inquiry.addProperty(key, str(d, key));
        }
        inquiry.addProperty("freightSpace", isInt(str(d, "freightSpace")) ? Integer.parseInt(str(d, "freightSpace")) : 3);
        inquiry.addProperty("isLine", isInt(str(d, "isLine")) ? Integer.parseInt(str(d, "isLine")) : 0);
        inquiry.addProperty("type", 1);
        inquiry.add("routes", routes);
        inquiry.add("passengers", passengers);
        StringBuilder segments = new StringBuilder();
        StringBuilder times = new StringBuilder();
        for (JsonElement e : routes) {
            JsonObject route = e.getAsJsonObject();
            segments.append(segments.length() == 0 ? "" : ",").append(str(route, "departName")).append("-").append(str(route, "arriveName"));
            times.append(times.length() == 0 ? "" : ",").append(str(route, "departTimeStart"));
        }
        inquiry.addProperty("segmentname", segments.toString());
        inquiry.addProperty("depttimes", times.toString());
        JsonObject booker = new JsonObject();
        booker.addProperty("id", user.get("id").getAsInt());
        booker.addProperty("name", str(user, "name"));
        booker.addProperty("mobile", str(user, "mobile"));
        inquiry.add("orderBook", booker);
        inquiry.addProperty("status", 1);
        inquiry.add("quotations", new JsonArray());
        quote(inquiry);
        inquiries().add(inquiry);
        return ok(new JsonPrimitive(str(inquiry, "orderno")));
    }

    /**
     * The service desk's quotations for a stored request: when every leg joins two known cities,
     * one offer per carrier, each flying every leg (a round trip also back) on the leg's date,
     * priced per passenger type from the great-circle distance and the cabin.
     */
    private void quote(JsonObject inquiry) {
        List<JsonObject[]> legs = new ArrayList<>();
        for (JsonElement e : inquiry.getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            JsonObject from = city(str(route, "departCode"));
            JsonObject to = city(str(route, "arriveCode"));
            if (from == null || to == null) {
                return;
            }
            legs.add(new JsonObject[]{route, from, to});
            if ("rt".equals(str(inquiry, "voyage"))) {
                JsonObject back = new JsonObject();
                back.addProperty("departTimeStart", first(route, "arriveTimeStart", "departTimeStart"));
                legs.add(new JsonObject[]{back, to, from});
            }
        }
        // Passengers by type: adults (AD) pay the fare, children (CH) three quarters, infants (IN) a tenth.
        Object[][] types = {{"AD", 0, 1.0}, {"CH", 0, 0.75}, {"IN", 0, 0.1}};
        for (JsonElement e : inquiry.getAsJsonArray("passengers")) {
            String type = str(e.getAsJsonObject(), "passengerType");
            for (Object[] t : types) {
                if (t[0].equals(type.isEmpty() ? "AD" : type)) {
                    t[1] = (Integer) t[1] + 1;
                }
            }
        }
        int cabin = inquiry.get("freightSpace").getAsInt();
        double factor = CABIN[cabin >= 0 && cabin < CABIN.length ? cabin : 3];
        String lose = LocalDate.now().plusDays(3).toString();
        JsonArray quotations = new JsonArray();
        int n = 1;
        for (JsonElement c : data.getAsJsonArray("carriers")) {
            JsonObject carrier = c.getAsJsonObject();
            String quotationNo = str(inquiry, "orderno") + "-" + n++;
            double perAdult = 0;
            double tax = 0;
            JsonArray quotedRoutes = new JsonArray();
            int sort = 1;
            for (JsonObject[] leg : legs) {
                double km = Cars.distance(number(str(leg[1], "lat")), number(str(leg[1], "lng")),
                        number(str(leg[2], "lat")), number(str(leg[2], "lng"))) / 1000;
                perAdult += Math.round(km * number(str(carrier, "perKm")) * factor);
                tax += number(str(carrier, "tax"));
                int minutes = (int) Math.round(km / SPEED_KMH * 60) + 30;
                LocalTime depart = LocalTime.parse(str(carrier, "departTime"));
                String date = str(leg[0], "departTimeStart");
                LocalDate day = date.length() >= 10 ? LocalDate.parse(date.substring(0, 10)) : LocalDate.now().plusDays(1);
                JsonObject airportFrom = leg[1].getAsJsonArray("airports").get(0).getAsJsonObject();
                JsonObject airportTo = leg[2].getAsJsonArray("airports").get(0).getAsJsonObject();
                JsonObject route = new JsonObject();
                route.addProperty("inquiryOrderno", str(inquiry, "orderno"));
                route.addProperty("quotationOrderno", quotationNo);
                route.addProperty("airline", str(carrier, "code") + (800 + sort * 10 + n));
                route.addProperty("carrieCode", str(carrier, "code"));
                route.addProperty("departCityCode", str(leg[1], "code"));
                route.addProperty("departCityName", str(leg[1], "name"));
                route.addProperty("departAirportCode", str(airportFrom, "code"));
                route.addProperty("departAirportName", str(airportFrom, "name"));
                route.addProperty("arriveCityCode", str(leg[2], "code"));
                route.addProperty("arriveCityName", str(leg[2], "name"));
                route.addProperty("arriveAirportCode", str(airportTo, "code"));
                route.addProperty("arriveAirportName", str(airportTo, "name"));
                route.addProperty("departDate", day.toString());
                route.addProperty("departTime", depart.toString());
                route.addProperty("arriveDate", day.plusDays(depart.toSecondOfDay() / 60 + minutes >= 24 * 60 ? 1 : 0).toString());
                route.addProperty("arriveTime", depart.plusMinutes(minutes).toString());
                route.addProperty("flyTime", minutes / 60 + "小时" + minutes % 60 + "分");
                route.addProperty("freightCode", cabin == 0 ? "F" : cabin == 1 ? "C" : "Y");
                route.addProperty("level", cabin);
                route.addProperty("voyage", sort);
                route.addProperty("sort", sort++);
                quotedRoutes.add(route);
            }
            JsonArray prices = new JsonArray();
            double total = 0;
            for (Object[] type : types) {
                int count = (Integer) type[1];
                if (count == 0) {
                    continue;
                }
                double sale = Math.round(perAdult * (Double) type[2]);
                double service = number(str(carrier, "serviceCharge"));
                JsonObject price = new JsonObject();
                price.addProperty("inquiryOrderno", str(inquiry, "orderno"));
                price.addProperty("quotationOrderno", quotationNo);
                price.addProperty("passengerType", (String) type[0]);
                price.addProperty("passengerNum", count);
                price.addProperty("salePrice", BigDecimal.valueOf(sale));
                price.addProperty("taxation", BigDecimal.valueOf(tax));
                price.addProperty("serviceCharge", BigDecimal.valueOf(service));
                price.addProperty("totalPrice", BigDecimal.valueOf((sale + tax + service) * count));
                total += (sale + tax + service) * count;
                prices.add(price);
            }
            JsonObject quotation = new JsonObject();
            quotation.addProperty("id", n);
            quotation.addProperty("orderno", quotationNo);
            quotation.addProperty("inquiryOrderno", str(inquiry, "orderno"));
            quotation.addProperty("status", 1);
            quotation.addProperty("companyid", inquiry.get("companyid").getAsLong());
            quotation.addProperty("companyName", str(inquiry, "companyName"));
            quotation.addProperty("departName", quotedRoutes.get(0).getAsJsonObject().get("departCityName").getAsString());
            quotation.addProperty("arriveName", quotedRoutes.get(0).getAsJsonObject().get("arriveCityName").getAsString());
            quotation.addProperty("departDate", quotedRoutes.get(0).getAsJsonObject().get("departDate").getAsString());
            quotation.addProperty("linkName", str(inquiry, "name"));
            quotation.addProperty("linkPhone", str(inquiry, "phone"));
            quotation.addProperty("changesRefunds", str(carrier, "changesRefunds"));
            quotation.addProperty("luggage", str(carrier, "luggage"));
            quotation.addProperty("loseTime", lose);
            quotation.addProperty("totalPrice", BigDecimal.valueOf(total));
            quotation.add("routes", quotedRoutes);
            quotation.add("prices", prices);
            quotations.add(quotation);
        }
        inquiry.add("quotations", quotations);
        inquiry.addProperty("status", 3);
    }

    private JsonObject mine(JsonObject d) {
        JsonObject user = backend.userOf(d);
        String orderno = first(d, "orderno", "orderNo");
        for (JsonElement e : inquiries()) {
            JsonObject inquiry = e.getAsJsonObject();
            if (user != null && str(inquiry, "empid").equals(str(user, "id")) && str(inquiry, "orderno").equals(orderno)) {
                return inquiry;
            }
        }
        return null;
    }

    /**
     * data: {cid, loginuserid, pgnum}; the user's requests, newest first, as PageResult.
     */
    private Backend.Reply list(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : inquiries()) {
            if (str(e.getAsJsonObject(), "empid").equals(str(user, "id"))) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        int page = isInt(str(d, "pgnum")) ? Math.max(1, Integer.parseInt(str(d, "pgnum"))) : 1;
        int size = isInt(str(d, "pagesize")) && Integer.parseInt(str(d, "pagesize")) > 0 ? Integer.parseInt(str(d, "pagesize")) : PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            items.add(mine.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", page * size < mine.size());
        result.addProperty("hasPre", page > 1);
        result.addProperty("index", page);
        result.addProperty("size", size);
        result.addProperty("totalPage", (mine.size() + size - 1) / size);
        result.addProperty("total", mine.size());
        result.add("items", items);
        return ok(result);
    }

    /**
     * data: {orderno}; the request with its quotations, as PlaneInterNationalBean.
     */
    private Backend.Reply detail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject inquiry = mine(d);
        return inquiry == null ? fail("需求单不存在") : ok(inquiry);
    }

    /**
     * data: {orderno}; the request's quotations, as AirQuotation.
     */
    private Backend.Reply quotations(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject inquiry = mine(d);
        return inquiry == null ? fail("需求单不存在") : ok(inquiry.get("quotations"));
    }

    /**
     * data: {orderno: the quotation's number}; the traveller chooses it: the others are given up,
     * and the request takes the quotation's prices and amount.
     */
    private Backend.Reply confirm(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        String quotationNo = first(d, "orderno", "orderNo");
        for (JsonElement e : inquiries()) {
            JsonObject inquiry = e.getAsJsonObject();
            if (user == null || !str(inquiry, "empid").equals(str(user, "id"))) {
                continue;
            }
            for (JsonElement q : inquiry.getAsJsonArray("quotations")) {
                JsonObject quotation = q.getAsJsonObject();
                if (!str(quotation, "orderno").equals(quotationNo)) {
                    continue;
                }
                if (inquiry.get("status").getAsInt() != 3 || quotation.get("status").getAsInt() != 1) {
                    return fail("该报价方案已失效");
                }
                for (JsonElement other : inquiry.getAsJsonArray("quotations")) {
                    other.getAsJsonObject().addProperty("status", 3);
                }
                quotation.addProperty("status", 2);
                inquiry.addProperty("status", 4);
                inquiry.addProperty("quotationOrderno", quotationNo);
                inquiry.add("prices", quotation.get("prices"));
                inquiry.addProperty("payMoney", String.format(Locale.ROOT, "%.2f", quotation.get("totalPrice").getAsDouble()));
                return new Backend.Reply(OK, "报价方案选择成功", new JsonPrimitive(quotationNo));
            }
        }
        return fail("该报价方案已失效");
    }

    /**
     * data: {loginuserid, orderno}; the request in the older form PlaneInterSheetDetailBean, its
     * status 0 pending, 1 in progress, 2 done, 3 cancelled.
     */
    private Backend.Reply sheetDetail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject inquiry = mine(d);
        if (inquiry == null) {
            return fail("需求单不存在");
        }
        JsonArray routes = inquiry.getAsJsonArray("routes");
        JsonObject firstRoute = routes.get(0).getAsJsonObject();
        JsonObject lastRoute = routes.get(routes.size() - 1).getAsJsonObject();
        JsonObject passenger = inquiry.getAsJsonArray("passengers").get(0).getAsJsonObject();
        int status = inquiry.get("status").getAsInt();
        JsonObject sheet = new JsonObject();
        sheet.addProperty("orderno", str(inquiry, "orderno"));
        sheet.addProperty("ordertype", str(inquiry, "voyage"));
        sheet.addProperty("orgname", str(firstRoute, "departName"));
        sheet.addProperty("arrivename", str(firstRoute, "arriveName"));
        sheet.addProperty("fromday", str(firstRoute, "departTimeStart"));
        sheet.addProperty("arriveday", first(lastRoute, "arriveTimeStart", "departTimeStart"));
        sheet.addProperty("linkman", str(inquiry, "name"));
        sheet.addProperty("mobile", str(inquiry, "phone"));
        sheet.addProperty("passport", str(passenger, "iDNumber"));
        sheet.addProperty("passportdate", str(passenger, "iDValidity"));
        sheet.addProperty("remark", str(inquiry, "remark"));
        sheet.addProperty("status", status == 1 ? 0 : status == 3 ? 1 : status == 6 ? 3 : 2);
        return ok(sheet);
    }
}
