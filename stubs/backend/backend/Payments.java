package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.number;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * Paying the orders that a traveller pays himself (paystatus "0") and the change orders with
 * something to pay (showStatus 7, in "changes" or "trainChanges"): the payment order of the cashier, and the two ways the travel backend settles itself, the company account (欠款) and an
 * official card (公务卡). Either marks the orders paid; WeChat Pay and Alipay never reach the
 * backend (their stand-ins answer unpaid).
 */
class Payments {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAY_MINUTES = 30;

    private final Backend backend;

    Payments(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("pay/order", this::payOrder);
        handlers.put("pay/credit", this::payCredit);
        handlers.put("pay/officialcard", this::payOfficialCard);
    }

    /**
     * The order, or the change order ("gqorderno", kept in "changes" for flights and
     * "trainChanges" for trains), of that number; null when there is none.
     */
    private JsonObject record(String number) {
        JsonObject order = backend.order(number);
        if (order != null) {
            return order;
        }
        for (String changes : new String[]{"changes", "trainChanges"}) {
            if (backend.store.has(changes)) {
                for (JsonElement e : backend.store.getAsJsonArray(changes)) {
                    if (str(e.getAsJsonObject(), "gqorderno").equals(number)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The order a record belongs to: itself, or the order a change order changes.
     */
    private JsonObject orderOf(JsonObject record) {
        return record.has("gqorderno") ? backend.order(str(record, "orderno")) : record;
    }

    /**
     * Why the order can't be paid now, or null. A change order is paid while it is 7 (unpaid).
     */
    private static String unpayable(JsonObject record) {
        if (record.has("gqorderno")) {
            return record.get("showStatus").getAsInt() == 7 ? null
                    : record.get("showStatus").getAsInt() == 3 ? "订单已取消" : "订单已支付";
        }
        if ("cancelled".equals(str(record, "status"))) {
            return "订单已取消";
        }
        if (Orders.paid(record)) {
            return "订单已支付";
        }
        return null;
    }

    /**
     * data: {orderNo} (several joined by "_"); PayOrderBean: the amount to pay, the time left
     * to pay it (PAY_MINUTES from the order's creation) and, for flights, one official card to
     * fill in for each traveller.
     */
    private Backend.Reply payOrder(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String joined = first(d, "orderNo", "orderno");
        double total = 0;
        long secondsLeft = Long.MAX_VALUE;
        String type = "";
        JsonArray routes = new JsonArray();
        JsonArray cards = new JsonArray();
        for (String orderNo : joined.split("_")) {
            JsonObject record = record(orderNo);
            if (record == null) {
                return fail("订单不存在");
            }
            String problem = unpayable(record);
            if (problem != null) {
                return fail(problem);
            }
            JsonObject order = orderOf(record);
            type = str(order, "type");
            total += number(first(record, "totalPrice", "totalprice", "difference"));
            LocalDateTime created = str(record, "createTime").isEmpty() ? LocalDateTime.now()
                    : LocalDateTime.parse(str(record, "createTime"), TIME);
            secondsLeft = Math.min(secondsLeft, Math.max(0, Duration.between(LocalDateTime.now(), created.plusMinutes(PAY_MINUTES)).getSeconds()));
            JsonObject route = new JsonObject();
            route.addProperty("orderNo", orderNo);
            route.addProperty("airline", str(record, "carType"));
            route.addProperty("startInfo", str(order, "startCity") + " " + str(record, "time"));
            route.addProperty("endInfo", str(order, "endCity") + " " + str(record, "arriveTime"));
            route.addProperty("routeInfo", str(record, "startDate"));
            routes.add(route);
            JsonObject card = new JsonObject();
            card.addProperty("employeeid", Integer.parseInt(str(order, "empid")));
            card.addProperty("name", str(order, "name"));
            cards.add(card);
        }
        if (secondsLeft == 0) {
            return fail("订单已超过支付时限");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("payLime", (int) (secondsLeft / 60));
        bean.addProperty("payLimeS", (int) (secondsLeft % 60));
        bean.addProperty("orderNo", joined);
        bean.addProperty("orderType", type);
        bean.addProperty("onlyOfficialPay", false);
        bean.addProperty("isOfficialPay", "air".equals(type));
        bean.addProperty("totalPrice", total);
        bean.add("airOrderOfficialCards", "air".equals(type) ? cards : new JsonArray());
        bean.add("routeList", routes);
        return ok(bean);
    }

    /**
     * The orders of a payment (several joined by "_"), each payable; the reply of the first problem
     * otherwise.
     */
    private Object payable(String joined) {
        List<JsonObject> orders = new ArrayList<>();
        for (String orderNo : joined.split("_")) {
            JsonObject record = record(orderNo);
            if (record == null) {
                return fail("订单不存在");
            }
            String problem = unpayable(record);
            if (problem != null) {
                return fail(problem);
            }
            orders.add(record);
        }
        return orders;
    }

    /**
     * Marks the orders paid; a paid change order waits for the change (4).
     */
    private static void markPaid(List<JsonObject> orders, String way) {
        for (JsonObject order : orders) {
            if (order.has("gqorderno")) {
                order.addProperty("showStatus", 4);
            }
            order.addProperty("paystatus", "1");
            order.addProperty("payWay", way);
            order.addProperty("payTime", LocalDateTime.now().format(TIME));
        }
    }

    /**
     * data: {orderNo}; the company account pays the orders (欠款, settled with the company later).
     */
    private Backend.Reply payCredit(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        Object orders = payable(first(d, "orderNo", "orderno"));
        if (orders instanceof Backend.Reply) {
            return (Backend.Reply) orders;
        }
        markPaid((List<JsonObject>) orders, "credit");
        return new Backend.Reply(OK, "支付成功", JsonNull.INSTANCE);
    }

    /**
     * data: PayOrderBean {orderNo, airOrderOfficialCards}; each traveller's official card must be
     * complete, with a card number of 13 to 19 digits and a 3-digit security code.
     */
    private Backend.Reply payOfficialCard(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        Object orders = payable(first(d, "orderNo", "orderno"));
        if (orders instanceof Backend.Reply) {
            return (Backend.Reply) orders;
        }
        JsonArray cards = d.has("airOrderOfficialCards") && d.get("airOrderOfficialCards").isJsonArray()
                ? d.getAsJsonArray("airOrderOfficialCards") : new JsonArray();
        if (cards.size() == 0) {
            return fail("请填写公务卡信息");
        }
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            if (!str(card, "officialcardno").matches("\\d{13,19}")) {
                return fail(str(card, "name") + "的公务卡号有误");
            }
            if (!str(card, "cvv").matches("\\d{3}")) {
                return fail(str(card, "name") + "的安全码有误");
            }
            if (str(card, "cardholdername").isEmpty() || str(card, "issuingbank").isEmpty() || str(card, "effectivedate").isEmpty()) {
                return fail("请填写完整的公务卡信息");
            }
        }
        markPaid((List<JsonObject>) orders, "officialcard");
        return new Backend.Reply(OK, "支付成功", JsonNull.INSTANCE);
    }
}
