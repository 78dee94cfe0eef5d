package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * The air, train and hotel orders the backend holds ("orders" of the data file, one record per
 * order with its type): the order lists of the order screens, the order details (a train order's
 * is Trains'), and cancelling.
 * An order's state is its status (booked, issued, cancelled) with its approval state
 * (approvestatus 0 waiting, 1 approved, 2 refused) and its payment (paystatus "0" while a
 * personally paid order is unpaid); each screen gets it in its own codes.
 */
class Orders {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;

    private final Backend backend;

    Orders(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("air/order/list", (d, p, u) -> list(d, "air"));
        handlers.put("train/order/list", (d, p, u) -> list(d, "train"));
        handlers.put("hotel/order/list", (d, p, u) -> list(d, "hotel"));
        handlers.put("air/order/detail", (d, p, u) -> detail(d, "air"));
        handlers.put("hotel/order/detail", (d, p, u) -> detail(d, "hotel"));
        handlers.put("air/order/cancel", (d, p, u) -> cancel(d, "air"));
        handlers.put("train/order/cancel", (d, p, u) -> cancel(d, "train"));
        handlers.put("hotel/order/cancel", (d, p, u) -> cancel(d, "hotel"));
    }

    // ---- states ------------------------------------------------------------------------------

    /**
     * The state code of the air and train screens: 1 approving, 2 refused, 3 waiting for the
     * ticket, 4 cancelled, 6 ticket issued, 7 a personal-pay ("per") order not paid yet.
     */
    static int showStatus(JsonObject order) {
        if ("cancelled".equals(str(order, "status"))) {
            return 4;
        }
        if ("2".equals(str(order, "approvestatus"))) {
            return 2;
        }
        if (!paid(order)) {
            return 7;
        }
        if ("0".equals(str(order, "approvestatus"))) {
            return 1;
        }
        if ("issued".equals(str(order, "status"))) {
            return 6;
        }
        return 3;
    }

    /**
     * False while a personally paid order waits for its payment.
     */
    static boolean paid(JsonObject order) {
        return !"0".equals(str(order, "paystatus"));
    }

    /**
     * The state code of the hotel screens (MUtils.checkOrderStatus): 1 unpaid, 3 confirmed,
     * 5 checked out, 6 cancelled, 8 approving.
     */
    static String hotelStatus(JsonObject order) {
        if ("cancelled".equals(str(order, "status")) || "2".equals(str(order, "approvestatus"))) {
            return "6";
        }
        if ("0".equals(str(order, "approvestatus"))) {
            return "8";
        }
        if (!paid(order)) {
            return "1";
        }
        return LocalDate.parse(checkOut(order)).isBefore(LocalDate.now()) ? "5" : "3";
    }

    private static String checkOut(JsonObject order) {
        int nights = isInt(str(order, "nights")) ? Integer.parseInt(str(order, "nights")) : 1;
        return LocalDate.parse(str(order, "startDate")).plusDays(nights).format(DAY);
    }

    private static boolean cancellable(JsonObject order) {
        String status = str(order, "status");
        return !"cancelled".equals(status) && !"issued".equals(status) && !"2".equals(str(order, "approvestatus"))
                && str(order, "startDate").compareTo(LocalDate.now().format(DAY)) >= 0
                // a paid hotel order of a plan that can't be cancelled (refundType "1", 不可取消)
                && !("1".equals(str(order, "refundType")) && paid(order));
    }

    static long createTime(JsonObject order) {
        String text = str(order, "createTime");
        LocalDateTime time = text.isEmpty() ? LocalDate.parse(str(order, "startDate")).minusDays(5).atTime(10, 0)
                : LocalDateTime.parse(text, TIME);
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---- lists -------------------------------------------------------------------------------

    /**
     * data: {cid, empid, type ("geren" own orders, "all" the company's), ticketType (0 orders,
     * 1 refunds, 2 changes, 3 unused tickets, 4 expired), begindt/enddt (travel dates), pname /
     * guestname, approvestatus, status, pgnum}. Newest trip first, ten a page.
     */
    private Backend.Reply list(JsonObject d, String type) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String ticketType = str(d, "ticketType").isEmpty() ? "0" : str(d, "ticketType");
        boolean all = "all".equals(str(d, "type"));
        String today = LocalDate.now().format(DAY);
        String name = first(d, "pname", "guestname");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : backend.store.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!type.equals(str(order, "type"))) {
                continue;
            }
            if (all ? !str(order, "cid").equals(str(user, "companyid")) : !str(order, "empid").equals(str(user, "id"))) {
                continue;
            }
            boolean past = str(order, "startDate").compareTo(today) < 0;
            switch (ticketType) {
                case "0":
                    break;
                case "3":
                    // tickets issued and not flown yet
                    if (!"issued".equals(str(order, "status")) || past) {
                        continue;
                    }
                    break;
                case "4":
                    if (!past || "cancelled".equals(str(order, "status"))) {
                        continue;
                    }
                    break;
                default:
                    // flight refunds and changes are listed by Flights
                    continue;
            }
            if (!str(d, "begindt").isEmpty() && str(order, "startDate").compareTo(str(d, "begindt")) < 0) {
                continue;
            }
            if (!str(d, "enddt").isEmpty() && str(order, "startDate").compareTo(str(d, "enddt")) > 0) {
                continue;
            }
            if (!name.isEmpty() && !str(order, "name").contains(name)) {
                continue;
            }
            if (!str(d, "approvestatus").isEmpty() && !str(d, "approvestatus").equals(str(order, "approvestatus"))) {
                continue;
            }
            if (!str(d, "status").isEmpty() && !str(d, "status").equals(String.valueOf(showStatus(order)))) {
                continue;
            }
            matching.add(order);
        }
        matching.sort(Comparator.comparing((JsonObject o) -> str(o, "startDate")).reversed());
        String page = first(d, "pgnum", "index");
        int pageNum = isInt(page) ? Math.max(1, Integer.parseInt(page)) : 1;
        JsonArray items = new JsonArray();
        for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(matching.size(), pageNum * PAGE_SIZE); i++) {
            JsonObject order = matching.get(i);
            items.add("air".equals(type) ? airItem(order, "4".equals(ticketType)) : "train".equals(type) ? trainItem(order)
                    : hotelDetail(order));
        }
        boolean hasNext = pageNum * PAGE_SIZE < matching.size();
        JsonObject result = new JsonObject();
        if ("hotel".equals(type)) {
            // PageResult
            result.addProperty("hasNext", hasNext);
            result.addProperty("hasPre", pageNum > 1);
            result.addProperty("index", pageNum);
            result.addProperty("size", PAGE_SIZE);
            result.addProperty("totalPage", (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            result.addProperty("total", matching.size());
            result.add("items", items);
        } else {
            result.addProperty("hasNextPage", hasNext);
            result.addProperty("total", matching.size());
            result.add("list", items);
        }
        return ok(result);
    }

    /**
     * PlaneOrderListBean.ListBean
     */
    private JsonObject airItem(JsonObject order, boolean expired) {
        JsonObject item = new JsonObject();
        item.addProperty("orderno", str(order, "orderNo"));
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
        // an unflown ticket stays valid for a year from its flight date
        item.addProperty("validity", LocalDate.parse(str(order, "startDate")).plusYears(1).format(DAY));
        item.addProperty("chencheRen", str(order, "name"));
        item.addProperty("showStatus", expired ? 999 : showStatus(order));
        item.addProperty("approvestatus", Integer.parseInt(str(order, "approvestatus")));
        item.addProperty("showServiceCharge", true);
        item.addProperty("totalprice", number(str(order, "totalPrice")));
        item.addProperty("fuwufee", number(str(order, "serviceFee")));
        return item;
    }

    /**
     * OrderListBean.ListBean
     */
    private JsonObject trainItem(JsonObject order) {
        JsonObject item = new JsonObject();
        item.addProperty("orderno", str(order, "orderNo"));
        item.addProperty("traincode", str(order, "carType"));
        item.addProperty("fromStation", str(order, "fromStation"));
        item.addProperty("arriveStation", str(order, "arriveStation"));
        item.addProperty("travelTime", str(order, "startDate"));
        item.addProperty("fromTime", str(order, "time"));
        item.addProperty("chencheRen", str(order, "name"));
        item.addProperty("showStatus", showStatus(order));
        item.addProperty("totalPriceTure", number(str(order, "totalPrice")));
        return item;
    }

    // ---- details -----------------------------------------------------------------------------

    private JsonObject find(JsonObject d, String type) {
        JsonObject order = backend.order(first(d, "orderno", "orderNo"));
        if (order == null || !type.equals(str(order, "type"))) {
            return null;
        }
        String cid = Backend.cidText(d);
        return !cid.isEmpty() && !cid.equals(str(order, "cid")) ? null : order;
    }

    private Backend.Reply detail(JsonObject d, String type) {
        JsonObject order = find(d, type);
        if (order == null) {
            return fail("订单不存在");
        }
        if ("hotel".equals(type)) {
            JsonObject root = new JsonObject();
            root.add("orderDetail", hotelDetail(order));
            root.addProperty("createTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(createTime(order)),
                    ZoneId.systemDefault()).format(TIME));
            int nights = isInt(str(order, "nights")) ? Integer.parseInt(str(order, "nights")) : 1;
            root.addProperty("dayNum", nights);
            root.addProperty("cancelOrder", cancellable(order) ? "1" : "0");
            root.addProperty("invoiceMode", "离店后由酒店开具");
            root.addProperty("isShowPay", "1".equals(hotelStatus(order)) ? 1 : 0);
            root.addProperty("isShowCancel", cancellable(order) ? 1 : 0);
            root.addProperty("isShowRefund", 0);
            return ok(root);
        }
        JsonObject user = backend.user(Integer.parseInt(str(order, "empid")));
        JsonObject detail = new JsonObject();
        detail.addProperty("orderno", str(order, "orderNo"));
        detail.addProperty("showStatus", showStatus(order));
        detail.addProperty("status", showStatus(order));
        detail.addProperty("approvestatus", Integer.parseInt(str(order, "approvestatus")));
        detail.addProperty("paystatus", paid(order) ? 1 : 0);
        detail.addProperty("paymentType", "月结");
        detail.addProperty("totalprice", number(str(order, "totalPrice")));
        detail.addProperty("fuwufee", number(str(order, "serviceFee")));
        detail.addProperty("showServiceCharge", true);
        detail.addProperty("linkName", str(user, "name"));
        detail.addProperty("linkPhone", str(user, "mobile"));
        detail.addProperty("linkEmail", str(user, "email"));
        detail.addProperty("chailvitem", str(order, "travelreason"));
        detail.addProperty("wbreason", str(order, "overReason"));
        detail.addProperty("createtime", createTime(order));
        detail.add("approves", approves(order));
        if ("air".equals(type)) {
            detail.addProperty("ordertype", "ow");
            detail.addProperty("approveName", approverName(order));
            JsonObject route = new JsonObject();
            route.addProperty("orderno", str(order, "orderNo"));
            route.addProperty("xuhao", "1");
            route.addProperty("airline", str(order, "carType"));
            route.addProperty("carriecode", str(order, "carType").length() >= 2 ? str(order, "carType").substring(0, 2) : "");
            route.addProperty("carriername", str(order, "carrierName"));
            route.addProperty("departCityName", str(order, "startCity"));
            route.addProperty("arriveCityName", str(order, "endCity"));
            route.addProperty("orgcode", str(order, "orgcode"));
            route.addProperty("orgname", str(order, "depart"));
            route.addProperty("deptdate", str(order, "startDate"));
            route.addProperty("depttime", str(order, "time"));
            route.addProperty("arricode", str(order, "dstcode"));
            route.addProperty("arriname", str(order, "arrive"));
            route.addProperty("arridate", str(order, "startDate"));
            route.addProperty("arritime", str(order, "arriveTime"));
            route.addProperty("code", str(order, "cabinCode"));
            route.addProperty("codeDes", str(order, "cabin"));
            route.addProperty("price", number(str(order, "price")));
            route.addProperty("refundrule", "起飞前2小时以外退票收取票面价10%手续费");
            route.addProperty("changerule", "起飞前2小时以外同舱改期免费");
            JsonArray routes = new JsonArray();
            routes.add(route);
            detail.add("routes", routes);
            JsonObject passenger = new JsonObject();
            passenger.addProperty("id", user.get("id").getAsInt());
            passenger.addProperty("name", str(user, "name"));
            passenger.addProperty("certype", str(user, "certtype"));
            passenger.addProperty("certno", str(user, "certno"));
            passenger.addProperty("mobile", str(user, "mobile"));
            passenger.addProperty("email", str(user, "email"));
            passenger.addProperty("deptname", str(user, "deptname"));
            passenger.addProperty("piaohao", "issued".equals(str(order, "status")) ? str(order, "ticketNo") : "");
            JsonArray passengers = new JsonArray();
            passengers.add(passenger);
            detail.add("passengers", passengers);
            JsonObject routePass = new JsonObject();
            routePass.addProperty("employeeid", user.get("id").getAsInt());
            routePass.addProperty("xuhao", "1");
            routePass.addProperty("piaohao", "issued".equals(str(order, "status")) ? str(order, "ticketNo") : "");
            routePass.addProperty("status", showStatus(order));
            routePass.addProperty("price", number(str(order, "price")));
            routePass.addProperty("airporttax", number(str(order, "airportTax")));
            routePass.addProperty("fueltax", number(str(order, "fuelTax")));
            routePass.addProperty("fuwufee", number(str(order, "serviceFee")));
            JsonArray routePasses = new JsonArray();
            routePasses.add(routePass);
            detail.add("routePass", routePasses);
        }
        return ok(detail);
    }

    private String approverName(JsonObject order) {
        JsonObject approver = isInt(str(order, "approverId")) ? backend.user(Integer.parseInt(str(order, "approverId"))) : null;
        return approver == null ? "" : str(approver, "name");
    }

    /**
     * ApprovesBean: the order's approver and their decision (status 0 waiting, 1 agreed,
     * 2 refused); none when the order needs no approval.
     */
    JsonArray approves(JsonObject order) {
        JsonArray result = new JsonArray();
        JsonObject approver = isInt(str(order, "approverId")) ? backend.user(Integer.parseInt(str(order, "approverId"))) : null;
        if (approver == null) {
            return result;
        }
        JsonObject approve = new JsonObject();
        approve.addProperty("id", approver.get("id").getAsLong());
        approve.addProperty("name", str(approver, "name"));
        approve.addProperty("mobile", str(approver, "mobile"));
        approve.addProperty("email", str(approver, "email"));
        approve.addProperty("level", 1);
        approve.addProperty("status", Integer.parseInt(str(order, "approvestatus")));
        approve.addProperty("opstatus", "0".equals(str(order, "approvestatus")) ? 0 : "2".equals(str(order, "approvestatus")) ? 2 : 1);
        approve.addProperty("yuanyin", "1".equals(str(order, "approvestatus")) ? str(order, "approveReason") : "");
        approve.addProperty("foujueyuanyin", "2".equals(str(order, "approvestatus")) ? str(order, "approveReason") : "");
        approve.addProperty("optime", str(order, "approveTime"));
        result.add(approve);
        return result;
    }

    /**
     * The contact a hotel order holds (OrderContact): its booking's name and mobile (for a seed
     * order, its employee's) and the employee's e-mail.
     */
    static JsonObject contact(JsonObject order, JsonObject user) {
        JsonObject contact = new JsonObject();
        contact.addProperty("orderNo", str(order, "orderNo"));
        contact.addProperty("name", order.has("contactName") ? str(order, "contactName") : str(user, "name"));
        contact.addProperty("mobile", order.has("contactMobile") ? str(order, "contactMobile") : str(user, "mobile"));
        contact.addProperty("email", str(user, "email"));
        return contact;
    }

    /**
     * HotelOrderDetail
     */
    private JsonObject hotelDetail(JsonObject order) {
        JsonObject user = backend.user(Integer.parseInt(str(order, "empid")));
        JsonObject detail = new JsonObject();
        detail.addProperty("orderNo", str(order, "orderNo"));
        detail.addProperty("orderDataType", "1");
        detail.addProperty("orderStatus", hotelStatus(order));
        detail.addProperty("showStatus", hotelStatus(order));
        detail.addProperty("hotelNo", str(order, "hotelNo"));
        detail.addProperty("hotelName", str(order, "hotelName"));
        detail.addProperty("geoName", str(order, "startCity"));
        detail.addProperty("roomName", str(order, "roomName"));
        detail.addProperty("roomCount", 1);
        detail.addProperty("checkIn", str(order, "startDate"));
        detail.addProperty("checkOut", checkOut(order));
        detail.addProperty("guests", str(order, "name"));
        detail.addProperty("currency", "CNY");
        detail.addProperty("payment", "SelfPay");
        detail.addProperty("totalPrice", number(str(order, "totalPrice")));
        detail.addProperty("settlePrice", number(str(order, "totalPrice")));
        detail.addProperty("salePrice", number(str(order, "totalPrice")));
        detail.addProperty("approStatus", Integer.parseInt(str(order, "approvestatus")));
        detail.addProperty("travelReason", str(order, "travelreason"));
        detail.addProperty("overReason", str(order, "overReason"));
        detail.addProperty("remark", "入住当日18:00前可免费取消");
        detail.addProperty("createTime", createTime(order));
        detail.addProperty("cancelOrder", cancellable(order));
        detail.add("refundNos", new JsonArray());
        detail.add("contact", contact(order, user));
        JsonObject customer = new JsonObject();
        customer.addProperty("id", user.get("id").getAsInt());
        customer.addProperty("name", str(user, "name"));
        customer.addProperty("mobile", str(user, "mobile"));
        customer.addProperty("certno", str(user, "certno"));
        JsonArray customers = new JsonArray();
        customers.add(customer);
        detail.add("customers", customers);
        JsonArray approvals = new JsonArray();
        for (JsonElement e : approves(order)) {
            JsonObject approve = e.getAsJsonObject();
            JsonObject approval = new JsonObject();
            approval.addProperty("id", approve.get("id").getAsLong());
            approval.addProperty("orderNo", str(order, "orderNo"));
            approval.addProperty("userId", str(approve, "id"));
            approval.addProperty("userName", str(approve, "name"));
            approval.addProperty("mobile", str(approve, "mobile"));
            approval.addProperty("email", str(approve, "email"));
            approval.addProperty("level", 1);
            approval.add("status", approve.get("status"));
            approval.add("yuanyin", approve.get("yuanyin"));
            approval.add("foujueyuanyin", approve.get("foujueyuanyin"));
            approvals.add(approval);
        }
        detail.add("approvals", approvals);
        return detail;
    }

    // ---- changes -----------------------------------------------------------------------------

    /**
     * Cancels an order that is not ticketed, refused, cancelled or past.
     */
    private Backend.Reply cancel(JsonObject d, String type) {
        JsonObject order = find(d, type);
        if (order == null) {
            return fail("订单不存在");
        }
        if ("issued".equals(str(order, "status"))) {
            return fail("已出票订单请申请退票");
        }
        if (!cancellable(order)) {
            return fail("订单当前状态不可取消");
        }
        order.addProperty("status", "cancelled");
        order.addProperty("cancelTime", LocalDateTime.now().format(TIME));
        return new Backend.Reply(OK, "取消成功", JsonNull.INSTANCE);
    }
}
