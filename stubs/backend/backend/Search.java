package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.fail;
import static backend.Backend.isInt;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * The searches of the booking screens, over the data file: the city lists ("cities", with their
 * airports and stations), flights of a day ("flights": a daily timetable with the full fare and
 * the cabins' discounts), trains of a day ("trains": each train's stops with their times and
 * distances; fares are distance times the seat class's rate in "trainFares", seats left vary
 * by train, day and class), hotels of a city ("hotels", with their rooms and rate plans), and
 * the employees to book for ("passenger/list", by department).
 */
class Search {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Backend backend;

    Search(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("cities", this::cities);
        handlers.put("hotel/cities", this::hotelCities);
        handlers.put("trip/apply/cities", this::hotelCities);
        handlers.put("air/list", this::flights);
        handlers.put("train/list", this::trains);
        handlers.put("hotel/list", this::hotels);
        handlers.put("hotel/detail", this::hotelDetail);
        handlers.put("hotel/rateplan", this::ratePlans);
        handlers.put("passenger/list", this::passengers);
        handlers.put("passenger/partner/list", this::passengers);
    }

    private JsonArray all(String name) {
        return backend.store.has(name) ? backend.store.getAsJsonArray(name) : new JsonArray();
    }

    // ---- cities ------------------------------------------------------------------------------

    /**
     * data: {type: domair (cities with airports), train (cities with stations), hotel (all)};
     * CitiesBean {allcity, hotcity}.
     */
    private Backend.Reply cities(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String type = str(d, "type");
        JsonArray allcity = new JsonArray();
        JsonArray hotcity = new JsonArray();
        for (JsonElement e : all("cities")) {
            JsonObject city = e.getAsJsonObject();
            if ("domair".equals(type) && !city.has("airports") || "train".equals(type) && !city.has("stations")) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("code", city.get("code"));
            item.add("name", city.get("name"));
            item.add("fullp", city.get("pinyin"));
            item.add("jianp", city.get("jianp"));
            item.add("h", city.get("letter"));
            if ("domair".equals(type)) {
                JsonArray airports = new JsonArray();
                for (JsonElement a : city.getAsJsonArray("airports")) {
                    JsonObject airport = new JsonObject();
                    airport.add("code", a.getAsJsonObject().get("code"));
                    airport.add("name", a.getAsJsonObject().get("name"));
                    airport.add("quanpin", city.get("pinyin"));
                    airports.add(airport);
                }
                item.add("airports", airports);
            }
            allcity.add(item);
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hotcity.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("allcity", allcity);
        result.add("hotcity", hotcity);
        return ok(result);
    }

    /**
     * HotelNewCityBean {allcity, hotcity} of CityListBean (cityCode, nameCn, nameEn, pinyin,
     * letter, provinceName).
     */
    private Backend.Reply hotelCities(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonArray allcity = new JsonArray();
        JsonArray hotcity = new JsonArray();
        for (JsonElement e : all("cities")) {
            JsonObject city = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("cityCode", city.get("code"));
            item.add("nameCn", city.get("name"));
            item.add("nameEn", city.get("pinyin"));
            item.add("pinyin", city.get("pinyin"));
            item.add("letter", city.get("letter"));
            item.add("provinceName", city.get("province"));
            allcity.add(item);
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hotcity.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("allcity", allcity);
        result.add("hotcity", hotcity);
        return ok(result);
    }

    private JsonObject city(String codeOrName) {
        for (JsonElement e : all("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (str(city, "code").equalsIgnoreCase(codeOrName) || str(city, "name").equals(codeOrName)) {
                return city;
            }
            if (city.has("airports")) {
                for (JsonElement a : city.getAsJsonArray("airports")) {
                    if (str(a.getAsJsonObject(), "code").equalsIgnoreCase(codeOrName)) {
                        return city;
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject airport(JsonObject city, String code) {
        for (JsonElement a : city.getAsJsonArray("airports")) {
            if (str(a.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- flights -----------------------------------------------------------------------------

    /**
     * data: {orgcode, dstcode (city or airport codes), deptdate}; the flights of that day that
     * have not left yet, earliest first, with their cabins (price = full fare x discount, to
     * the ten) and the lowest cabin.
     */
    private Backend.Reply flights(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String org = str(d, "orgcode");
        String dst = str(d, "dstcode");
        JsonObject orgCity = city(org);
        JsonObject dstCity = city(dst);
        if (orgCity == null || dstCity == null) {
            return fail("城市不存在");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(str(d, "deptdate"));
        } catch (RuntimeException e) {
            return fail("请选择出发日期");
        }
        if (day.isBefore(LocalDate.now())) {
            return fail("出发日期已过");
        }
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all("flights")) {
            JsonObject flight = e.getAsJsonObject();
            JsonObject from = airport(orgCity, str(flight, "org"));
            JsonObject to = airport(dstCity, str(flight, "dst"));
            if (from == null || to == null) {
                continue;
            }
            if (!org.equalsIgnoreCase(str(orgCity, "code")) && !org.equalsIgnoreCase(str(flight, "org"))
                    || !dst.equalsIgnoreCase(str(dstCity, "code")) && !dst.equalsIgnoreCase(str(flight, "dst"))) {
                continue;
            }
            LocalTime departs = LocalTime.parse(str(flight, "depttime"));
            if (day.atTime(departs).isBefore(now)) {
                continue;
            }
            LocalTime arrives = LocalTime.parse(str(flight, "arritime"));
            LocalDate arriveDay = arrives.isBefore(departs) ? day.plusDays(1) : day;
            long minutes = Duration.between(day.atTime(departs), arriveDay.atTime(arrives)).toMinutes();
            JsonObject item = new JsonObject();
            item.add("airline", flight.get("airline"));
            item.addProperty("carriecode", str(flight, "airline").substring(0, 2));
            item.add("carriername", flight.get("carriername"));
            item.add("orgcode", flight.get("org"));
            item.addProperty("orgname", str(orgCity, "name") + str(from, "name"));
            item.add("simpleQrgname", from.get("name"));
            item.add("deptterm", flight.get("deptterm"));
            item.addProperty("deptdate", day.format(DAY));
            item.add("depttime", flight.get("depttime"));
            item.add("arricode", flight.get("dst"));
            item.addProperty("arriname", str(dstCity, "name") + str(to, "name"));
            item.add("simpleArriname", to.get("name"));
            item.add("arriterm", flight.get("arriterm"));
            item.addProperty("arridate", arriveDay.format(DAY));
            item.add("arritime", flight.get("arritime"));
            item.add("planestyle", flight.get("planestyle"));
            item.add("mealcode", flight.get("mealcode"));
            item.addProperty("flytime", String.format(Locale.ROOT, "%dh%02dm", minutes / 60, minutes % 60));
            item.add("flydistance", flight.get("distance"));
            item.addProperty("stopnumber", "0");
            item.addProperty("tripType", "直飞");
            item.addProperty("ischeap", "0");
            item.addProperty("sharecarrier", "");
            item.addProperty("sharecarriername", "");
            item.addProperty("codeShare", false);
            double yprice = number(str(flight, "yprice"));
            item.addProperty("yprice", yprice);
            item.addProperty("airporttax", 50.0);
            item.addProperty("fueltax", number(str(flight, "distance")) > 800 ? 60.0 : 30.0);
            JsonArray cabins = new JsonArray();
            JsonObject low = null;
            for (JsonElement c : flight.getAsJsonArray("cabins")) {
                JsonObject cabin = c.getAsJsonObject();
                double discount = number(str(cabin, "discount"));
                JsonObject item2 = new JsonObject();
                item2.add("code", cabin.get("code"));
                item2.add("codeDes", cabin.get("codeDes"));
                item2.addProperty("cabinSign", "头等舱".equals(str(cabin, "codeDes")) ? "F" : "公务舱".equals(str(cabin, "codeDes")) ? "C" : "Y");
                item2.addProperty("discount", str(cabin, "discount"));
                item2.addProperty("disdes", discount >= 10 ? "全价" : str(cabin, "discount") + "折");
                double price = Math.round(yprice * discount / 10 / 10) * 10.0;
                item2.addProperty("price", price);
                item2.addProperty("seatNum", String.valueOf(1 + seatsLeft(str(flight, "airline") + day + str(cabin, "code"), 8)));
                item2.addProperty("pfrom", "W");
                Flights.ruleTexts(backend.store, str(cabin, "discount"), item2);
                item2.addProperty("isluggage", "免费托运20KG");
                item2.addProperty("luggageDetail", "免费托运20KG");
                item2.addProperty("wei", false);
                cabins.add(item2);
                if (low == null || price < low.get("price").getAsDouble()) {
                    low = item2;
                }
            }
            item.add("low", low);
            item.add("cangweis", cabins);
            found.add(item);
        }
        found.sort(Comparator.comparing(o -> str(o, "depttime")));
        JsonArray result = new JsonArray();
        for (JsonObject item : found) {
            result.add(item);
        }
        return ok(result);
    }

    /**
     * Seats left of a train's or flight's class on a day: the same for the same key, 0 to max.
     */
    private static int seatsLeft(String key, int max) {
        return Math.abs(key.hashCode()) % (max + 1);
    }

    // ---- trains ------------------------------------------------------------------------------

    /**
     * data: {fromStation, toStation (station or city names), trainDate, trainType (the allowed
     * first letters of the train number)}; TrainListBean {queryKey, trains}.
     */
    private Backend.Reply trains(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String from = cityOfPinyin(str(d, "fromStation"));
        String to = cityOfPinyin(str(d, "toStation"));
        LocalDate day;
        try {
            day = LocalDate.parse(str(d, "trainDate"));
        } catch (RuntimeException e) {
            return fail("请选择出发日期");
        }
        if (day.isBefore(LocalDate.now())) {
            return fail("出发日期已过");
        }
        String types = str(d, "trainType");
        LocalDateTime now = LocalDateTime.now();
        JsonObject fares = backend.store.has("trainFares") ? backend.store.getAsJsonObject("trainFares") : new JsonObject();
        JsonArray trains = new JsonArray();
        for (JsonElement e : all("trains")) {
            JsonObject train = e.getAsJsonObject();
            String trainNo = str(train, "trainNo");
            if (!types.isEmpty() && types.indexOf(trainNo.charAt(0)) < 0) {
                continue;
            }
            JsonArray stops = train.getAsJsonArray("stops");
            int fromIndex = -1;
            int toIndex = -1;
            for (int i = 0; i < stops.size(); i++) {
                JsonObject stop = stops.get(i).getAsJsonObject();
                if (fromIndex < 0 && matches(stop, from)) {
                    fromIndex = i;
                } else if (fromIndex >= 0 && matches(stop, to)) {
                    toIndex = i;
                    break;
                }
            }
            if (fromIndex < 0 || toIndex < 0) {
                continue;
            }
            JsonObject start = stops.get(fromIndex).getAsJsonObject();
            JsonObject end = stops.get(toIndex).getAsJsonObject();
            LocalTime departs = LocalTime.parse(str(start, "depart"));
            LocalDate trainDay = day.minusDays(start.has("day") ? start.get("day").getAsInt() : 0);
            int arrivalDays = (end.has("day") ? end.get("day").getAsInt() : 0) - (start.has("day") ? start.get("day").getAsInt() : 0);
            LocalTime arrives = LocalTime.parse(str(end, "arrive"));
            long minutes = Duration.between(day.atTime(departs), day.plusDays(arrivalDays).atTime(arrives)).toMinutes();
            double km = end.get("km").getAsDouble() - start.get("km").getAsDouble();
            boolean left = day.atTime(departs).isBefore(now.plusMinutes(30));
            JsonObject item = new JsonObject();
            item.addProperty("trainNo", trainNo);
            item.addProperty("trainType", trainNo.substring(0, 1));
            item.add("fromStation", start.get("station"));
            item.add("fromStationCode", start.get("code"));
            item.add("fromTime", start.get("depart"));
            item.add("toStation", end.get("station"));
            item.add("toStationCode", end.get("code"));
            item.add("toTime", end.get("arrive"));
            item.addProperty("runTime", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60));
            item.addProperty("runTimeSpan", minutes);
            item.addProperty("arrivalDays", arrivalDays);
            JsonArray seats = new JsonArray();
            boolean any = false;
            JsonArray classes = fares.has(trainNo.substring(0, 1)) ? fares.getAsJsonArray(trainNo.substring(0, 1)) : new JsonArray();
            for (JsonElement c : classes) {
                JsonObject fare = c.getAsJsonObject();
                int seatsLeft = left ? 0 : seatsLeft(trainNo + trainDay + str(fare, "seatType"), 99);
                any |= seatsLeft > 0;
                JsonObject seat = new JsonObject();
                seat.add("seatType", fare.get("seatType"));
                seat.add("seatName", fare.get("seatName"));
                seat.add("seatClass", fare.get("seatType"));
                seat.addProperty("price", Math.round(km * fare.get("rate").getAsDouble() * 2) / 2.0);
                seat.addProperty("seatNum", seatsLeft);
                seats.add(seat);
            }
            item.addProperty("canBook", any);
            item.add("seatlist", seats);
            trains.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("queryKey", UUID.randomUUID().toString().replace("-", ""));
        result.add("trains", trains);
        return ok(result);
    }

    /**
     * The name of the city a station picker's pinyin ("fullp") stands for; any other place as it is.
     */
    private String cityOfPinyin(String place) {
        for (JsonElement e : all("cities")) {
            if (str(e.getAsJsonObject(), "pinyin").equalsIgnoreCase(place)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return place;
    }

    private static boolean matches(JsonObject stop, String place) {
        return !place.isEmpty() && (str(stop, "station").equals(place) || str(stop, "city").equals(place)
                || str(stop, "code").equalsIgnoreCase(place));
    }

    // ---- hotels ------------------------------------------------------------------------------

    private JsonObject hotel(String hotelNo) {
        for (JsonElement e : all("hotels")) {
            if (str(e.getAsJsonObject(), "hotelNo").equals(hotelNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The hotel's lowest nightly price over its rate plans.
     */
    private static double lowRate(JsonObject hotel) {
        double low = Double.MAX_VALUE;
        if (hotel.has("rooms")) {
            for (JsonElement r : hotel.getAsJsonArray("rooms")) {
                for (JsonElement plan : r.getAsJsonObject().getAsJsonArray("plans")) {
                    low = Math.min(low, number(str(plan.getAsJsonObject(), "price")));
                }
            }
        }
        return low == Double.MAX_VALUE ? 0 : low;
    }

    /**
     * HotelNewListParams: {geoCode, checkIn, checkOut, keyValue, starRate ("1,2", "3" ...),
     * rangePrice ("150-300", "600-"), sort (priceAsc, priceDesc, distance), latitude,
     * longitude}; HotelNewListBean.
     */
    private Backend.Reply hotels(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String city = str(d, "geoCode");
        String keyword = str(d, "keyValue");
        String stars = str(d, "starRate");
        String range = str(d, "rangePrice");
        double min = 0;
        double max = Double.MAX_VALUE;
        if (range.contains("-")) {
            String[] parts = range.split("-", -1);
            min = parts[0].isEmpty() ? 0 : number(parts[0]);
            max = parts[1].isEmpty() ? Double.MAX_VALUE : number(parts[1]);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all("hotels")) {
            JsonObject hotel = e.getAsJsonObject();
            if (!city.isEmpty() && !city.equalsIgnoreCase(str(hotel, "geoCode"))) {
                continue;
            }
            if (!keyword.isEmpty() && !str(hotel, "name").contains(keyword) && !str(hotel, "address").contains(keyword)) {
                continue;
            }
            if (!stars.isEmpty() && !("," + stars + ",").contains("," + str(hotel, "star") + ",")) {
                continue;
            }
            double low = lowRate(hotel);
            if (low < min || low > max) {
                continue;
            }
            found.add(hotel);
        }
        String sort = str(d, "sort");
        if ("priceAsc".equals(sort)) {
            found.sort(Comparator.comparingDouble(Search::lowRate));
        } else if ("priceDesc".equals(sort)) {
            found.sort(Comparator.comparingDouble(Search::lowRate).reversed());
        } else if ("distance".equals(sort) && d.has("latitude") && d.has("longitude")) {
            final double lat = number(str(d, "latitude"));
            final double lng = number(str(d, "longitude"));
            found.sort(Comparator.comparingDouble(h -> Math.hypot(number(str(h, "latitude")) - lat, number(str(h, "longitude")) - lng)));
        }
        JsonArray data = new JsonArray();
        for (JsonObject hotel : found) {
            JsonObject item = new JsonObject();
            item.add("hotelNo", hotel.get("hotelNo"));
            item.add("nameCn", hotel.get("name"));
            item.add("addressCn", hotel.get("address"));
            item.addProperty("category", isInt(str(hotel, "star")) ? Integer.parseInt(str(hotel, "star")) : 0);
            item.add("tags", hotel.get("tags"));
            item.addProperty("coverImage", backend.absolute("img/hotel/" + str(hotel, "hotelNo") + ".png"));
            item.addProperty("lowRate", lowRate(hotel));
            item.addProperty("latitude", number(str(hotel, "latitude")));
            item.addProperty("longitude", number(str(hotel, "longitude")));
            item.addProperty("supply", "agreement");
            item.addProperty("showStrategy", "");
            item.add("serviceScore", score(hotel));
            data.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", data.size());
        result.addProperty("pageNo", 1);
        result.addProperty("hasNextPage", false);
        result.add("data", data);
        return ok(result);
    }

    private static JsonObject score(JsonObject hotel) {
        JsonObject score = new JsonObject();
        score.addProperty("reviewScore", str(hotel, "score"));
        score.addProperty("reviewCount", isInt(str(hotel, "reviews")) ? Integer.parseInt(str(hotel, "reviews")) : 0);
        score.addProperty("reviewGood", isInt(str(hotel, "reviewGood")) ? Integer.parseInt(str(hotel, "reviewGood")) : 0);
        score.addProperty("reviewPoor", isInt(str(hotel, "reviewPoor")) ? Integer.parseInt(str(hotel, "reviewPoor")) : 0);
        return score;
    }

    /**
     * data: {hotelNo, ...}; HotelDetailDTO.
     */
    private Backend.Reply hotelDetail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject hotel = hotel(str(d, "hotelNo"));
        if (hotel == null) {
            return fail("酒店不存在");
        }
        JsonObject city = city(str(hotel, "geoCode"));
        JsonObject detail = new JsonObject();
        detail.add("hotelNo", hotel.get("hotelNo"));
        detail.add("nameCn", hotel.get("name"));
        detail.add("addressCn", hotel.get("address"));
        detail.add("phone", hotel.get("phone"));
        detail.add("traffic", hotel.get("traffic"));
        detail.add("starRate", hotel.get("star"));
        detail.add("category", hotel.get("category"));
        detail.addProperty("latitude", number(str(hotel, "latitude")));
        detail.addProperty("longitude", number(str(hotel, "longitude")));
        detail.add("openDate", hotel.get("openDate"));
        detail.addProperty("arrivalTime", "14:00");
        detail.addProperty("departureTime", "12:00");
        detail.add("introEditorCn", hotel.get("intro"));
        detail.add("facilities", hotel.get("facilities"));
        detail.add("geoCode", hotel.get("geoCode"));
        detail.addProperty("geoName", city == null ? "" : str(city, "name"));
        detail.add("serviceScore", score(hotel));
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("type", "1");
        JsonArray locations = new JsonArray();
        JsonObject location = new JsonObject();
        location.addProperty("url", backend.absolute("img/hotel/" + str(hotel, "hotelNo") + ".png"));
        location.addProperty("size", "240x120");
        locations.add(location);
        image.add("imageLocations", locations);
        images.add(image);
        detail.add("images", images);
        return ok(detail);
    }

    /**
     * data: {hotelNo, checkIn, checkOut}; RatePlanRes: each room with its rate plans, their
     * nightly rates over the stay and their average and total.
     */
    private Backend.Reply ratePlans(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject hotel = hotel(str(d, "hotelNo"));
        if (hotel == null) {
            return fail("酒店不存在");
        }
        LocalDate checkIn;
        LocalDate checkOut;
        try {
            checkIn = LocalDate.parse(str(d, "checkIn"));
            checkOut = LocalDate.parse(str(d, "checkOut"));
        } catch (RuntimeException e) {
            return fail("请选择入住和离店日期");
        }
        int nights = (int) ChronoUnit.DAYS.between(checkIn, checkOut);
        if (nights < 1) {
            return fail("离店日期须晚于入住日期");
        }
        JsonArray rooms = new JsonArray();
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            JsonObject room = r.getAsJsonObject();
            JsonArray plans = new JsonArray();
            double roomLow = Double.MAX_VALUE;
            for (JsonElement pl : room.getAsJsonArray("plans")) {
                JsonObject plan = pl.getAsJsonObject();
                double base = number(str(plan, "price"));
                JsonArray rates = new JsonArray();
                double total = 0;
                for (int i = 0; i < nights; i++) {
                    LocalDate night = checkIn.plusDays(i);
                    // Friday and Saturday nights cost a fifth more
                    double price = night.getDayOfWeek().getValue() >= 5 && night.getDayOfWeek().getValue() <= 6
                            ? Math.round(base * 1.2) : base;
                    total += price;
                    JsonObject rate = new JsonObject();
                    rate.addProperty("date", night.format(DAY));
                    rate.addProperty("member", price);
                    rate.addProperty("cost", price);
                    rate.addProperty("status", true);
                    rate.addProperty("breakfast", number(str(plan, "breakfastCount")) > 0 ? (int) number(str(plan, "breakfastCount")) : 0);
                    rates.add(rate);
                }
                double average = Math.round(total / nights * 100) / 100.0;
                roomLow = Math.min(roomLow, average);
                JsonObject item = new JsonObject();
                item.addProperty("id", str(hotel, "hotelNo") + "-" + str(room, "roomId") + "-" + str(plan, "planId"));
                item.add("roomNo", room.get("roomId"));
                item.add("planId", plan.get("planId"));
                item.add("planName", plan.get("planName"));
                item.add("hotelNo", hotel.get("hotelNo"));
                item.add("roomTypeId", room.get("roomId"));
                item.addProperty("status", true);
                item.addProperty("customerType", "All");
                item.addProperty("currentalloment", seatsLeft(str(hotel, "hotelNo") + str(room, "roomId") + checkIn, 5));
                item.addProperty("instantConfirmation", true);
                item.add("paymentType", plan.get("paymentType"));
                item.addProperty("isGuarantee", false);
                item.addProperty("averageRate", average);
                item.addProperty("totalRate", total);
                item.add("breakfast", plan.get("breakfast"));
                item.add("refundType", plan.get("refundType"));
                item.add("refundDesc", plan.get("refundDesc"));
                item.addProperty("maxCustomers", 2);
                item.add("rates", rates);
                plans.add(item);
            }
            JsonObject copy = new JsonObject();
            copy.add("roomId", room.get("roomId"));
            copy.add("rname", room.get("rname"));
            copy.add("descCn", room.get("desc"));
            copy.addProperty("imageUrl", backend.absolute("img/hotel/" + str(hotel, "hotelNo") + "-" + str(room, "roomId") + ".png"));
            copy.add("area", room.get("area"));
            copy.add("floor", room.get("floor"));
            copy.add("bedDesc", room.get("bedDesc"));
            copy.addProperty("capacity", 2);
            copy.add("windows", room.get("windows"));
            copy.addProperty("broadNet", "免费WiFi");
            copy.addProperty("lowAverage", roomLow);
            copy.addProperty("agreement", true);
            copy.addProperty("outOfStock", false);
            copy.add("rateplans", plans);
            rooms.add(copy);
        }
        JsonObject result = new JsonObject();
        result.add("hotelNo", hotel.get("hotelNo"));
        result.addProperty("stayDays", nights);
        result.addProperty("checkIn", checkIn.format(DAY));
        result.add("rooms", rooms);
        return ok(result);
    }

    // ---- passengers --------------------------------------------------------------------------

    /**
     * data: {cid, pid (a department, 0 the top), pagenum, pagesize, keyword}; PassengerNewBean:
     * the departments under pid with their head counts and the employees in pid (with a keyword:
     * the employees of the company whose name or mobile contains it).
     */
    private Backend.Reply passengers(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        int cid = Backend.cid(d);
        JsonObject company = backend.company(cid);
        if (company == null) {
            return fail("公司不存在");
        }
        String pid = str(d, "pid").isEmpty() ? "0" : str(d, "pid");
        String keyword = str(d, "keyword");
        JsonArray depts = company.has("depts") ? company.getAsJsonArray("depts") : new JsonArray();
        JsonArray departments = new JsonArray();
        if (keyword.isEmpty()) {
            for (JsonElement e : depts) {
                JsonObject dept = e.getAsJsonObject();
                if (!str(dept, "pid").equals(pid)) {
                    continue;
                }
                boolean children = false;
                for (JsonElement c : depts) {
                    children |= str(c.getAsJsonObject(), "pid").equals(str(dept, "id"));
                }
                int staff = 0;
                for (JsonElement e2 : backend.store.getAsJsonArray("users")) {
                    staff += str(e2.getAsJsonObject(), "deptid").equals(str(dept, "id")) ? 1 : 0;
                }
                JsonObject item = new JsonObject();
                item.add("id", dept.get("id"));
                item.add("name", dept.get("name"));
                item.addProperty("staffNum", staff);
                item.addProperty("hasChildDept", children);
                departments.add(item);
            }
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement e : backend.store.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("companyid").getAsInt() != cid) {
                continue;
            }
            if (keyword.isEmpty() ? str(user, "deptid").equals(pid) : str(user, "name").contains(keyword) || str(user, "mobile").contains(keyword)) {
                people.add(backend.publicUser(user, company));
            }
        }
        int page = isInt(str(d, "pagenum")) ? Math.max(1, Integer.parseInt(str(d, "pagenum"))) : 1;
        int size = isInt(str(d, "pagesize")) && Integer.parseInt(str(d, "pagesize")) > 0 ? Integer.parseInt(str(d, "pagesize")) : 20;
        JsonArray employees = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(people.size(), page * size); i++) {
            employees.add(people.get(i));
        }
        JsonObject item = new JsonObject();
        item.add("companyname", company.get("name"));
        item.add("department", departments);
        item.add("employee", employees);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", page * size < people.size());
        return ok(result);
    }
}
