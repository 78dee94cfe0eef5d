package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the gift service ("心意选") of the app's net.my.lib module, which the app reaches
 * at esb?gn=AREA&amp;cz=OPERATION (OkGo GET or POST; JSON in the parameters rows, query and
 * orderBy; the session in token) and which answers the module's own form, {"success":..,
 * "msg":.., "rows":[..]} or the fields of one answer. It keeps the module's users, cities,
 * products, carts, orders, bills, gift records and messages (seeded from data/vip.json) and
 * computes each answer from them: a user's balance is the total quota less the bills not yet
 * repaid, an order's amount the sum of its lines, a bill's amount the sum of the orders charged
 * to it. Paying from the balance charges this month's bill; a WeChat payment is prepared but
 * never completed (the WeChat stand-in pays nothing), so that order stays unpaid.
 * Its pages (intro.html, rule.html) are served by {@link Pages} from the documents it adds.
 */
class Vip {
    static final String DATA_FILE = "vip.json";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String LOGIN_FIRST = "请先登录";

    /**
     * An answer sent as it is, not in the travel backend's {"status","msg","data"} form.
     */
    private static final class Answer extends Backend.Reply {
        private final JsonObject body;

        Answer(JsonObject body) {
            super(Backend.OK, "", body);
            this.body = body;
        }

        @Override
        JsonObject toJson() {
            return body;
        }
    }

    private interface Operation {
        JsonObject run(JsonObject user, Map<String, String> params);
    }

    private final Backend backend;
    private final JsonObject data;
    private final Map<String, Operation> operations = new HashMap<>();
    /**
     * Session tokens handed out by the sign-in, each with the yongHuDM of its user.
     */
    private final Map<String, Integer> tokens = new HashMap<>();

    Vip(Backend backend) {
        this.backend = backend;
        data = backend.data(DATA_FILE);
        // Seed dates are relative to today, so that bills and orders stay recent.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (String list : new String[]{"orders", "records", "messages"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("time", now.minusDays(item.get("daysAgo").getAsLong()).format(TIME));
            }
        }
        for (JsonElement e : data.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            bill.addProperty("month", YearMonth.now().minusMonths(bill.get("monthsAgo").getAsLong()).toString());
        }
        JsonObject documents = backend.store.has("documents") ? backend.store.getAsJsonObject("documents") : new JsonObject();
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            documents.add(page.getKey(), page.getValue());
        }
        backend.store.add("documents", documents);

        operations.put("yh/yhdl", this::signIn);
        operations.put("yh/logout", (user, p) -> {
            tokens.remove(p.getOrDefault("token", ""));
            return success();
        });
        operations.put("yh/syed", (user, p) -> {
            JsonObject answer = success();
            answer.addProperty("ed", balance(user));
            answer.addProperty("zed", user.get("zed").getAsDouble());
            return answer;
        });
        operations.put("yh/lqed", this::claim);
        operations.put("cs/listvalid", (user, p) -> rows(cities(), p));
        operations.put("sp/listvalid", (user, p) -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("shiFouSJ").getAsBoolean()) {
                    products.add(product(e.getAsJsonObject().get("shangPinDM").getAsInt()));
                }
            }
            return rows(products, p);
        });
        operations.put("gwc/list", (user, p) -> rows(cart(user), p));
        operations.put("gwc/jrgwc", this::addToCart);
        operations.put("gwc/xgsl", (user, p) -> changeCart(user, p, "set"));
        operations.put("gwc/slzj", (user, p) -> changeCart(user, p, "up"));
        operations.put("gwc/sljs", (user, p) -> changeCart(user, p, "down"));
        operations.put("dd/ddtj", this::submitOrder);
        operations.put("dd/ddzf", this::pay);
        operations.put("dd/list", (user, p) -> {
            JsonArray orders = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("yongHu").getAsInt() == id(user) && !order.has("haiKuanZD")) {
                    orders.add(order(order));
                }
            }
            return rows(orders, p);
        });
        operations.put("lwlqjl/listvalid", (user, p) -> rows(records(user), p));
        operations.put("lwzd/hqzxzd", this::latestBill);
        operations.put("lwzd/listzjln", (user, p) -> {
            JsonArray bills = new JsonArray();
            int since = YearMonth.now().getYear() - 1;
            for (JsonObject bill : bills(user)) {
                if (YearMonth.parse(bill.get("month").getAsString()).getYear() >= since) {
                    bills.add(bill(bill));
                }
            }
            return rows(bills, p);
        });
        operations.put("lwzd/schkdd", this::repayOrder);
        operations.put("zdmx/list", (user, p) -> rows(billRows(user), p));
        operations.put("xxtz/list", (user, p) -> {
            JsonArray messages = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (message.get("yongHu").getAsInt() == id(user)) {
                    JsonObject row = message.deepCopy();
                    row.addProperty("shengChengSJ", message.get("time").getAsString());
                    row.add("yongHu", summary(user));
                    messages.add(row);
                }
            }
            return rows(messages, p);
        });
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("esb", (d, p, u) -> new Answer(answer(p)));
    }

    private JsonObject answer(Map<String, String> p) {
        String name = p.getOrDefault("gn", "") + "/" + p.getOrDefault("cz", "");
        Operation operation = operations.get(name);
        if (operation == null) {
            return failure("未知的操作: " + name);
        }
        if (name.equals("yh/yhdl") || name.startsWith("cs/") || name.startsWith("sp/")) {
            return operation.run(null, p);
        }
        Integer userId = tokens.get(p.getOrDefault("token", ""));
        JsonObject user = userId == null ? null : user(userId);
        return user == null ? failure(LOGIN_FIRST) : operation.run(user, p);
    }

    // ---- users, balance and quota ----------------------------------------------------------

    /**
     * rows {accid, sb, uuid}: signs the traveller in, opening an account with the quota to claim
     * when there is none; answers the token and, while there is one, the amount to claim (ed).
     */
    private JsonObject signIn(JsonObject none, Map<String, String> p) {
        String accid = Backend.str(json(p, "rows"), "accid");
        if (accid.isEmpty() || !Backend.isInt(accid) || backend.user(Integer.parseInt(accid)) == null) {
            return failure("用户不存在");
        }
        JsonObject user = null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (accid.equals(Backend.str(e.getAsJsonObject(), "accid"))) {
                user = e.getAsJsonObject();
            }
        }
        if (user == null) {
            JsonObject traveller = backend.user(Integer.parseInt(accid));
            user = new JsonObject();
            user.addProperty("yongHuDM", nextId("users", "yongHuDM"));
            user.addProperty("accid", accid);
            user.addProperty("yongHuMC", Backend.str(traveller, "name"));
            user.addProperty("dengLuDH", Backend.str(traveller, "mobile"));
            user.addProperty("zed", 0.0);
            user.addProperty("dlqed", data.get("openQuota").getAsDouble());
            data.getAsJsonArray("users").add(user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(user));
        JsonObject answer = success();
        answer.addProperty("token", token);
        if (user.get("dlqed").getAsDouble() > 0) {
            answer.addProperty("ed", money(user.get("dlqed").getAsDouble()));
        }
        return answer;
    }

    private JsonObject claim(JsonObject user, Map<String, String> p) {
        double amount = user.get("dlqed").getAsDouble();
        if (amount <= 0) {
            return failure("暂无可领取的额度");
        }
        user.addProperty("zed", user.get("zed").getAsDouble() + amount);
        user.addProperty("dlqed", 0.0);
        message(user, "额度到账", "您已领取心意额度 " + money(amount) + " 元。");
        return success();
    }

    /**
     * What the user may still spend: the total quota less the bills not yet repaid.
     */
    private double balance(JsonObject user) {
        double owed = 0;
        for (JsonObject bill : bills(user)) {
            if (!bill.get("shiFouHK").getAsBoolean()) {
                owed += billAmount(bill);
            }
        }
        return round(user.get("zed").getAsDouble() - owed);
    }

    // ---- cities and products ---------------------------------------------------------------

    private JsonArray cities() {
        JsonArray cities = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            cities.add(city(e.getAsJsonObject().get("chengShiDM").getAsInt()));
        }
        return cities;
    }

    /**
     * A city with its sales: how many travellers sent a paid gift from it.
     */
    private JsonObject city(int id) {
        JsonObject city = find("cities", "chengShiDM", id).deepCopy();
        Set<Integer> senders = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("chengShi").getAsInt() == id && !order.get("zhuangTai").getAsString().equals("daizhifu")) {
                senders.add(order.get("yongHu").getAsInt());
            }
        }
        city.addProperty("xiaoLiang", senders.size());
        return city;
    }

    private JsonObject product(int id) {
        JsonObject product = find("products", "shangPinDM", id).deepCopy();
        product.add("chengShi", city(product.get("chengShi").getAsInt()));
        String code = product.get("shangPinBH").getAsString().toLowerCase();
        product.add("shouTu", picture("img/vip/" + code + ".png"));
        JsonArray carousel = new JsonArray();
        JsonArray details = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject slide = new JsonObject();
            slide.addProperty("shangPinLBTDM", id * 10 + i);
            slide.add("tuPian", picture("img/vip/" + code + "-" + i + ".png"));
            carousel.add(slide);
            JsonObject detail = new JsonObject();
            detail.addProperty("shangPinXQTDM", id * 10 + i);
            detail.add("tuPian", picture("img/vip/" + code + "-detail-" + i + ".png"));
            details.add(detail);
        }
        product.add("shangPinLBT", carousel);
        product.add("shangPinXQT", details);
        return product;
    }

    private static JsonObject picture(String path) {
        JsonObject picture = new JsonObject();
        picture.addProperty("cunChuWJM", path);
        return picture;
    }

    // ---- cart ------------------------------------------------------------------------------

    private JsonArray cart(JsonObject user) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("yongHu").getAsInt() == id(user)) {
                JsonObject row = new JsonObject();
                row.add("gouWuCDM", line.get("gouWuCDM"));
                row.add("shuLiang", line.get("shuLiang"));
                row.add("shangPin", product(line.get("shangPin").getAsInt()));
                row.add("yongHu", summary(user));
                lines.add(row);
            }
        }
        return lines;
    }

    /**
     * rows {spid, spsl}: adds the count to the user's line of that product, or a new line.
     */
    private JsonObject addToCart(JsonObject user, Map<String, String> p) {
        JsonObject rows = json(p, "rows");
        String product = Backend.str(rows, "spid");
        String count = Backend.str(rows, "spsl");
        if (!Backend.isInt(product) || !Backend.isInt(count) || Integer.parseInt(count) < 1) {
            return failure("商品或数量有误");
        }
        JsonObject item = find("products", "shangPinDM", Integer.parseInt(product));
        if (item == null || !item.get("shiFouSJ").getAsBoolean()) {
            return failure("商品已下架");
        }
        for (JsonElement e : data.getAsJsonArray("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("yongHu").getAsInt() == id(user) && line.get("shangPin").getAsInt() == item.get("shangPinDM").getAsInt()) {
                line.addProperty("shuLiang", line.get("shuLiang").getAsInt() + Integer.parseInt(count));
                return success();
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("gouWuCDM", nextId("carts", "gouWuCDM"));
        line.addProperty("yongHu", id(user));
        line.add("shangPin", item.get("shangPinDM"));
        line.addProperty("shuLiang", Integer.parseInt(count));
        data.getAsJsonArray("carts").add(line);
        return success();
    }

    /**
     * rows {gwcid[, spsl]}: sets the count of a line, or raises or lowers it by one; a line
     * lowered to nothing leaves the cart.
     */
    private JsonObject changeCart(JsonObject user, Map<String, String> p, String how) {
        JsonObject rows = json(p, "rows");
        String lineId = Backend.str(rows, "gwcid");
        JsonObject line = Backend.isInt(lineId) ? find("carts", "gouWuCDM", Integer.parseInt(lineId)) : null;
        if (line == null || line.get("yongHu").getAsInt() != id(user)) {
            return failure("购物车中没有这件商品");
        }
        int count = line.get("shuLiang").getAsInt();
        if (how.equals("set")) {
            String given = Backend.str(rows, "spsl");
            if (!Backend.isInt(given) || Integer.parseInt(given) < 1) {
                return failure("数量至少为1");
            }
            count = Integer.parseInt(given);
        } else {
            count += how.equals("up") ? 1 : -1;
        }
        if (count < 1) {
            data.getAsJsonArray("carts").remove(line);
        } else {
            line.addProperty("shuLiang", count);
        }
        return success();
    }

    // ---- orders and payment ----------------------------------------------------------------

    /**
     * rows {zfy}: turns the user's cart into an unpaid order with that blessing; the cart is
     * emptied.
     */
    private JsonObject submitOrder(JsonObject user, Map<String, String> p) {
        JsonArray lines = new JsonArray();
        int city = 0;
        for (JsonElement e : data.getAsJsonArray("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("yongHu").getAsInt() == id(user)) {
                JsonObject product = find("products", "shangPinDM", line.get("shangPin").getAsInt());
                JsonObject orderLine = new JsonObject();
                orderLine.add("shangPin", line.get("shangPin"));
                orderLine.add("shuLiang", line.get("shuLiang"));
                orderLine.add("danJia", product.get("shangPinJG"));
                lines.add(orderLine);
                city = city == 0 ? product.get("chengShi").getAsInt() : city;
            }
        }
        if (lines.size() == 0) {
            return failure("购物车是空的");
        }
        for (int i = data.getAsJsonArray("carts").size() - 1; i >= 0; i--) {
            if (data.getAsJsonArray("carts").get(i).getAsJsonObject().get("yongHu").getAsInt() == id(user)) {
                data.getAsJsonArray("carts").remove(i);
            }
        }
        JsonObject order = newOrder(user, city, lines);
        order.addProperty("zhuFuY", Backend.str(json(p, "rows"), "zfy"));
        JsonObject answer = success();
        answer.add("ddid", order.get("dingDanDM"));
        answer.add("ddbh", order.get("dingDanBH"));
        return answer;
    }

    private JsonObject newOrder(JsonObject user, int city, JsonArray lines) {
        JsonObject order = new JsonObject();
        int id = nextId("orders", "dingDanDM");
        order.addProperty("dingDanDM", id);
        order.addProperty("dingDanBH", String.format("XY%08d", id));
        order.addProperty("yongHu", id(user));
        order.addProperty("chengShi", city);
        order.addProperty("zhuangTai", "daizhifu");
        order.addProperty("time", LocalDateTime.now().withNano(0).format(TIME));
        order.add("mingXi", lines);
        data.getAsJsonArray("orders").add(order);
        return order;
    }

    /**
     * rows {zffs, ddid}: 1 pays an unpaid order from the balance (charged to this month's bill)
     * and answers what the gift page shows; 2 answers a WeChat payment request, which the
     * WeChat stand-in never completes.
     */
    private JsonObject pay(JsonObject user, Map<String, String> p) {
        JsonObject rows = json(p, "rows");
        String orderId = Backend.str(rows, "ddid");
        JsonObject order = Backend.isInt(orderId) ? find("orders", "dingDanDM", Integer.parseInt(orderId)) : null;
        if (order == null || order.get("yongHu").getAsInt() != id(user)) {
            return failure("订单不存在");
        }
        if (!order.get("zhuangTai").getAsString().equals("daizhifu")) {
            return failure("订单已支付");
        }
        double amount = orderAmount(order);
        String way = Backend.str(rows, "zffs");
        if (way.equals("2")) {
            JsonObject answer = success();
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + nonce.substring(0, 16);
            answer.add("ddbh", order.get("dingDanBH"));
            answer.addProperty("appid", "YOUR_WX_APP_ID");
            answer.addProperty("partnerid", "YOUR_WX_PARTNER_ID");
            answer.addProperty("prepayid", prepay);
            answer.addProperty("noncestr", nonce);
            answer.addProperty("timestamp", stamp);
            answer.addProperty("sign", Backend.md5(prepay + nonce + stamp + money(amount)));
            return answer;
        }
        if (!way.equals("1") || order.has("haiKuanZD")) {
            return failure("不支持的支付方式");
        }
        if (balance(user) < amount) {
            return failure("余额不足");
        }
        order.addProperty("zhuangTai", "zengsongzhong");
        order.addProperty("zhiFuFS", 1);
        order.addProperty("time", LocalDateTime.now().withNano(0).format(TIME));
        order.addProperty("zhangDan", currentBill(user).get("zhangDanDM").getAsInt());
        message(user, "订单支付成功", "订单 " + order.get("dingDanBH").getAsString() + " 已用额度支付 " + money(amount) + " 元。");
        JsonObject city = city(order.get("chengShi").getAsInt());
        JsonObject answer = success();
        answer.add("csmc", city.get("chengShiMC"));
        answer.add("cstp", city.getAsJsonObject("chengShiMXP").get("cunChuWJM"));
        answer.add("csxcy", city.get("chengShiXCWA"));
        answer.add("luRuRen", user.get("yongHuMC"));
        answer.addProperty("zfy", Backend.str(order, "zhuFuY"));
        return answer;
    }

    private double orderAmount(JsonObject order) {
        if (order.has("haiKuanZD")) {
            return billAmount(find("bills", "zhangDanDM", order.get("haiKuanZD").getAsInt()));
        }
        double amount = 0;
        for (JsonElement e : order.getAsJsonArray("mingXi")) {
            JsonObject line = e.getAsJsonObject();
            amount += line.get("danJia").getAsDouble() * line.get("shuLiang").getAsInt();
        }
        return round(amount);
    }

    /**
     * An order as the module reads it (LMyOrdersBean.Rows).
     */
    private JsonObject order(JsonObject order) {
        JsonObject row = new JsonObject();
        String state = order.get("zhuangTai").getAsString();
        boolean paid = !state.equals("daizhifu");
        row.add("dingDanDM", order.get("dingDanDM"));
        row.add("dingDanBH", order.get("dingDanBH"));
        row.addProperty("dingDanSM", "心意订单");
        row.addProperty("dingDanJE", orderAmount(order));
        row.addProperty("shiFouZF", paid);
        row.addProperty("luRuRQ", order.get("time").getAsString());
        if (paid) {
            row.addProperty("zhiFuSJ", order.get("time").getAsString());
            JsonObject way = new JsonObject();
            way.addProperty("zhiFuFSDM", 1);
            way.addProperty("zhiFuFSMC", "额度支付");
            row.add("zhiFuFS", way);
        }
        row.addProperty("zhuFuY", Backend.str(order, "zhuFuY"));
        row.add("chengShi", city(order.get("chengShi").getAsInt()));
        JsonObject type = new JsonObject();
        type.addProperty("dingDanLXDM", 1);
        type.addProperty("dingDanLXMC", "心意订单");
        row.add("dingDanLX", type);
        JsonObject stateRow = data.getAsJsonObject("states").getAsJsonObject(state).deepCopy();
        stateRow.addProperty("pinYinQM", state);
        row.add("dingDanZT", stateRow);
        JsonArray lines = new JsonArray();
        int received = 0;
        for (JsonElement e : data.getAsJsonArray("records")) {
            received += e.getAsJsonObject().get("dingDan").getAsInt() == order.get("dingDanDM").getAsInt() ? 1 : 0;
        }
        int n = 0;
        for (JsonElement e : order.getAsJsonArray("mingXi")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("dingDanMXDM", order.get("dingDanDM").getAsInt() * 100 + (++n));
            item.add("shangPin", product(line.get("shangPin").getAsInt()));
            item.add("shuLiang", line.get("shuLiang"));
            item.add("danJia", line.get("danJia"));
            item.add("jiaGe", line.get("danJia"));
            item.addProperty("lingQuSL", 0);
            lines.add(item);
        }
        row.add("dingDanMX", lines);
        row.addProperty("lingQuJD", String.valueOf(received));
        row.add("suoYouZhe", summary(user(order.get("yongHu").getAsInt())));
        return row;
    }

    // ---- gift records and messages -----------------------------------------------------------

    private JsonArray records(JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject order = find("orders", "dingDanDM", record.get("dingDan").getAsInt());
            if (order.get("yongHu").getAsInt() != id(user)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("liWuLQJLDM", record.get("liWuLQJLDM"));
            row.addProperty("lingQuSJ", record.get("time").getAsString());
            JsonObject receiver = new JsonObject();
            receiver.add("yongHuMC", record.get("yongHuMC"));
            receiver.add("touXiang", picture(backend.absolute(record.get("touXiang").getAsString())));
            row.add("yongHu", receiver);
            JsonObject received = new JsonObject();
            JsonObject state = new JsonObject();
            state.addProperty("dingDanZTMC", "已领取");
            received.add("dingDanZT", state);
            row.add("lingQuDD", received);
            JsonObject ofOrder = new JsonObject();
            ofOrder.add("dingDanDM", order.get("dingDanDM"));
            row.add("dingDan", ofOrder);
            rows.add(row);
        }
        return rows;
    }

    private void message(JsonObject user, String title, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("xiaoXiTZDM", nextId("messages", "xiaoXiTZDM"));
        message.addProperty("yongHu", id(user));
        message.addProperty("xiaoXiTZMC", title);
        message.addProperty("xiaoXiNR", text);
        message.addProperty("time", LocalDateTime.now().withNano(0).format(TIME));
        data.getAsJsonArray("messages").add(message);
    }

    // ---- bills -------------------------------------------------------------------------------

    private List<JsonObject> bills(JsonObject user) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("bills")) {
            if (e.getAsJsonObject().get("yongHu").getAsInt() == id(user)) {
                bills.add(e.getAsJsonObject());
            }
        }
        bills.sort(Comparator.comparing(b -> b.get("month").getAsString()));
        return bills;
    }

    private double billAmount(JsonObject bill) {
        double amount = 0;
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("zhangDan") && order.get("zhangDan").getAsInt() == bill.get("zhangDanDM").getAsInt()) {
                amount += orderAmount(order);
            }
        }
        return round(amount);
    }

    /**
     * This month's bill of the user, opened when there is none yet.
     */
    private JsonObject currentBill(JsonObject user) {
        String month = YearMonth.now().toString();
        for (JsonObject bill : bills(user)) {
            if (bill.get("month").getAsString().equals(month)) {
                return bill;
            }
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("zhangDanDM", nextId("bills", "zhangDanDM"));
        bill.addProperty("yongHu", id(user));
        bill.addProperty("month", month);
        bill.addProperty("shiFouHK", false);
        data.getAsJsonArray("bills").add(bill);
        return bill;
    }

    /**
     * A bill as the module reads it (LHistorialBillBean.Row): due on the 10th of the next month.
     */
    private JsonObject bill(JsonObject bill) {
        YearMonth month = YearMonth.parse(bill.get("month").getAsString());
        JsonObject row = new JsonObject();
        row.add("zhangDanDM", bill.get("zhangDanDM"));
        row.addProperty("nianFen", month.getYear());
        row.addProperty("zhangDanMC", month.getYear() + "年" + month.getMonthValue() + "月账单");
        row.addProperty("zhangDanRQ", month.toString());
        row.addProperty("zhangDanJE", billAmount(bill));
        row.addProperty("haiKuanR", month.plusMonths(1).atDay(10).atStartOfDay().format(TIME));
        row.addProperty("zhangDanSCSJ", month.plusMonths(1).atDay(1).atStartOfDay().format(TIME));
        row.add("shiFouHK", bill.get("shiFouHK"));
        row.add("yongHu", summary(user(bill.get("yongHu").getAsInt())));
        return row;
    }

    /**
     * The newest bill already issued (of a past month): its state 1 due, 9 repaid; 0 when the
     * user has none.
     */
    private JsonObject latestBill(JsonObject user, Map<String, String> p) {
        JsonObject latest = null;
        for (JsonObject bill : bills(user)) {
            if (YearMonth.parse(bill.get("month").getAsString()).isBefore(YearMonth.now())) {
                latest = bill;
            }
        }
        JsonObject answer = success();
        if (latest == null) {
            answer.addProperty("zdzt", 0);
            answer.addProperty("zdztmc", "暂无账单");
            answer.addProperty("zdje", 0.0);
            answer.addProperty("rqts", "");
            return answer;
        }
        JsonObject row = bill(latest);
        boolean repaid = latest.get("shiFouHK").getAsBoolean();
        answer.add("zdid", latest.get("zhangDanDM"));
        answer.addProperty("zdyf", YearMonth.parse(latest.get("month").getAsString()).getMonthValue());
        answer.addProperty("zdje", billAmount(latest));
        answer.addProperty("zdzt", repaid ? 9 : 1);
        answer.addProperty("zdztmc", repaid ? "已还清" : "待还款");
        answer.addProperty("rqts", "最后还款日 " + row.get("haiKuanR").getAsString().substring(0, 10));
        return answer;
    }

    /**
     * rows {zdid}: an unpaid repayment order of a bill that is due.
     */
    private JsonObject repayOrder(JsonObject user, Map<String, String> p) {
        String billId = Backend.str(json(p, "rows"), "zdid");
        JsonObject bill = Backend.isInt(billId) ? find("bills", "zhangDanDM", Integer.parseInt(billId)) : null;
        if (bill == null || bill.get("yongHu").getAsInt() != id(user)) {
            return failure("账单不存在");
        }
        if (bill.get("shiFouHK").getAsBoolean() || !YearMonth.parse(bill.get("month").getAsString()).isBefore(YearMonth.now())) {
            return failure("该账单无需还款");
        }
        JsonObject order = newOrder(user, 0, new JsonArray());
        order.add("haiKuanZD", bill.get("zhangDanDM"));
        JsonObject answer = success();
        answer.add("ddid", order.get("dingDanDM"));
        answer.add("ddbh", order.get("dingDanBH"));
        return answer;
    }

    /**
     * The charges of the user's bills (LBillDetailBean.Row): one per order charged to a bill.
     */
    private JsonArray billRows(JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonObject bill : bills(user)) {
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.has("zhangDan") && order.get("zhangDan").getAsInt() == bill.get("zhangDanDM").getAsInt()) {
                    JsonObject row = new JsonObject();
                    row.add("zhangDanMXDM", order.get("dingDanDM"));
                    row.add("dingDanBH", order.get("dingDanBH"));
                    row.addProperty("jiZhangR", order.get("time").getAsString().substring(0, 10));
                    row.addProperty("jinE", orderAmount(order));
                    row.addProperty("shuoMing", "心意订单 " + city(order.get("chengShi").getAsInt()).get("chengShiMC").getAsString());
                    row.add("zhangDan", bill(bill));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    // ---- lists: query and order ----------------------------------------------------------------

    /**
     * The rows that match every condition of the query parameter ([{property, operator "=",
     * value}]), sorted by the orderBy parameter ([{property, dir}]). A property "a.id" names the
     * id (the member ending in DM) of the object a.
     */
    private JsonObject rows(JsonArray all, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray query = array(p, "query");
        for (JsonElement e : all) {
            boolean matches = true;
            for (JsonElement q : query) {
                JsonObject condition = q.getAsJsonObject();
                JsonElement value = property(e.getAsJsonObject(), Backend.str(condition, "property"));
                matches &= value != null && same(value.getAsString(), Backend.str(condition, "value"));
            }
            if (matches) {
                rows.add(e.getAsJsonObject());
            }
        }
        JsonArray orderBy = array(p, "orderBy");
        for (int i = orderBy.size() - 1; i >= 0; i--) {
            JsonObject sort = orderBy.get(i).getAsJsonObject();
            String property = Backend.str(sort, "property");
            Comparator<JsonObject> by = (a, b) -> compare(property(a, property), property(b, property));
            rows.sort("DESC".equalsIgnoreCase(Backend.str(sort, "dir")) ? by.reversed() : by);
        }
        JsonObject answer = success();
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        answer.add("rows", list);
        answer.addProperty("totalCount", rows.size());
        answer.addProperty("results", rows.size());
        answer.addProperty("total", rows.size());
        return answer;
    }

    private static JsonElement property(JsonObject row, String path) {
        JsonElement value = row;
        for (String part : path.split("\\.")) {
            if (value == null || !value.isJsonObject()) {
                return null;
            }
            JsonObject object = value.getAsJsonObject();
            value = null;
            if (part.equals("id")) {
                for (Map.Entry<String, JsonElement> member : object.entrySet()) {
                    if (member.getKey().endsWith("DM") && value == null) {
                        value = member.getValue();
                    }
                }
            } else {
                value = object.get(part);
            }
        }
        return value != null && value.isJsonPrimitive() ? value : null;
    }

    private static boolean same(String a, String b) {
        if (isNumber(a) && isNumber(b)) {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        }
        return a.equals(b);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (isNumber(a.getAsString()) && isNumber(b.getAsString())) {
            return new BigDecimal(a.getAsString()).compareTo(new BigDecimal(b.getAsString()));
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    private static boolean isNumber(String s) {
        return s.matches("-?\\d+(\\.\\d+)?");
    }

    // ---- helpers -------------------------------------------------------------------------------

    private JsonObject user(int id) {
        return find("users", "yongHuDM", id);
    }

    private static int id(JsonObject user) {
        return user.get("yongHuDM").getAsInt();
    }

    private JsonObject summary(JsonObject user) {
        JsonObject summary = new JsonObject();
        summary.add("yongHuDM", user.get("yongHuDM"));
        summary.add("yongHuMC", user.get("yongHuMC"));
        summary.add("dengLuDH", user.get("dengLuDH"));
        summary.addProperty("touXiang", backend.absolute("img/vip/user-" + id(user) + ".png"));
        return summary;
    }

    private JsonObject find(String list, String key, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : data.getAsJsonArray(list)) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    /**
     * A parameter that holds a JSON object; an empty object when it is missing or not one.
     */
    private static JsonObject json(Map<String, String> p, String name) {
        try {
            JsonElement value = new JsonParser().parse(p.getOrDefault(name, ""));
            return value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonArray array(Map<String, String> p, String name) {
        try {
            JsonElement value = new JsonParser().parse(p.getOrDefault(name, ""));
            return value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "成功");
        return answer;
    }

    private static JsonObject failure(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", msg);
        answer.addProperty("errorMsg", msg);
        return answer;
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
