/*
 * Serves pages by path: page() picks a builder from the path's prefix or exact name (H5, content,
 * document, notice list, picture or package), and returns null for any other path. h5Url() stores
 * each new token in the tokens map under the user's id, and h5() looks the token up to find the
 * user again, so an H5 address works only with a token that h5Url handed out. The expense form
 * adds new expenses to backend.store's expenses array, the car form passes its order to
 * backend.handle as car/order/create, and each opening of a content page raises its kitNum, so
 * later pages show these changes. Every HTML page goes through html(), which escapes the title and
 * wraps the body in the common frame.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.Backend.isInt;
import static backend.Backend.number;
import static backend.Backend.str;

/**
 * The web pages the stand-in serves itself: the H5 pages the app opens in H5Activity (their
 * addresses come from h5/url and carry a token bound to the user who asked), the content pages of
 * banners, notices and articles (WebActivity), the agreement pages of the settings screen, and
 * the pictures the data file names (plain PNGs in a colour taken from their name).
 * The H5 pages call the JavaScript objects the app registers on its WebView: ACC (getAcc, getCode,
 * logout) and messageHandlers (obtainUserInFoFromApp, backToNative).
 */
class Pages {
    /**
     * One page: its content type and bytes.
     */
    static class Page {
        final String contentType;
        final byte[] body;

        Page(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Backend backend;
    /**
     * The tokens h5/url handed out, each with the id of the user it was handed to.
     */
    private final Map<String, String> tokens = new HashMap<>();
    private int nextExpense = 1;

    Pages(Backend backend) {
        this.backend = backend;
    }

    /**
     * The address of an H5 page for the user: page is an H5Route code (taxi, expenseBook,
     * expenseOrderList, expenseOrderDetail); orderNo and type are passed on when set.
     */
    String h5Url(JsonObject user, String page, String orderNo, String type) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        StringBuilder url = new StringBuilder(backend.absolute("h5/" + page)).append("?token=").append(token);
        if (!orderNo.isEmpty()) {
            url.append("&orderno=").append(orderNo);
        }
        if (!type.isEmpty()) {
            url.append("&type=").append(type);
        }
        return url.toString();
    }

    /**
     * The page at path, or null when the stand-in has none there.
     */
    Page page(String path, Map<String, String> params) {
        if (path.startsWith("h5/")) {
            return h5(path.substring(3), params);
        }
        if (path.startsWith("content/page/")) {
            return content(path.substring("content/page/".length()));
        }
        if (path.startsWith("Apply/")) {
            return document(path.substring("Apply/".length()));
        }
        if (path.startsWith("img/")) {
            return image(path);
        }
        if (path.equals("basic/content/adsense/notifyList")) {
            return noticeList(param(params, "empId"));
        }
        if (path.equals("intro.html") || path.equals("rule.html")) {
            return document(path);
        }
        if (path.startsWith("download/") && path.endsWith(".apk")) {
            return apk(path.substring("download/".length()));
        }
        return null;
    }

    /**
     * The notice list of the home tab: the notices of the given employee's company.
     */
    private Page noticeList(String empId) {
        JsonObject user = empId.matches("\\d+") ? backend.user(Integer.parseInt(empId)) : null;
        StringBuilder body = new StringBuilder();
        if (user != null) {
            for (JsonElement e : backend.contents(user.get("companyid").getAsInt(), "notice", null, 0)) {
                JsonObject notice = e.getAsJsonObject();
                body.append("<a class=\"row\" href=\"").append(esc(str(notice, "url"))).append("\"><b>")
                        .append(esc(str(notice, "title"))).append("</b></a>");
            }
        }
        if (body.length() == 0) {
            body.append("<p class=\"empty\">暂无公告</p>");
        }
        return html("系统公告", body.toString());
    }

    // ---- H5 pages ----------------------------------------------------------------------------

    private Page h5(String page, Map<String, String> params) {
        String token = param(params, "token");
        String userId = tokens.get(token);
        JsonObject user = userId == null ? null : backend.user(Integer.parseInt(userId));
        if (user == null) {
            return html("登录已失效", "<p class=\"empty\">登录已失效，请返回后重新进入。</p>");
        }
        switch (page) {
            case "expenseOrderList":
                return expenseList(user, token);
            case "expenseOrderDetail":
                return expenseDetail(user, token, param(params, "orderno"));
            case "expenseBook":
                return expenseBook(user, token, params);
            case "taxi":
                return taxi(user, token, params);
            default:
                return null;
        }
    }

    private Page expenseList(JsonObject user, String token) {
        StringBuilder body = new StringBuilder();
        body.append("<p><a class=\"button\" href=\"expenseBook?token=").append(token).append("\">新建报销单</a></p>");
        int count = 0;
        for (JsonElement e : backend.store.getAsJsonArray("expenses")) {
            JsonObject expense = e.getAsJsonObject();
            if (!str(expense, "empid").equals(str(user, "id"))) {
                continue;
            }
            count++;
            body.append("<a class=\"row\" href=\"expenseOrderDetail?token=").append(token).append("&orderno=")
                    .append(esc(str(expense, "expenseNo"))).append("\"><b>").append(esc(str(expense, "title")))
                    .append("</b><span>").append(esc(str(expense, "createDate"))).append(" · ")
                    .append(esc(str(expense, "statusName"))).append("</span><em>¥")
                    .append(money(total(expense))).append("</em></a>");
        }
        if (count == 0) {
            body.append("<p class=\"empty\">暂无报销单</p>");
        }
        return html("我的报销单", body.toString());
    }

    private Page expenseDetail(JsonObject user, String token, String expenseNo) {
        JsonObject expense = expense(expenseNo);
        if (expense == null || !str(expense, "empid").equals(str(user, "id"))) {
            return html("报销单详情", "<p class=\"empty\">报销单不存在</p>");
        }
        StringBuilder body = new StringBuilder();
        body.append("<div class=\"row\"><b>").append(esc(str(expense, "title"))).append("</b><span>单号 ")
                .append(esc(expenseNo)).append(" · ").append(esc(str(expense, "statusName"))).append("</span></div>");
        body.append("<table><tr><th>日期</th><th>类别</th><th>说明</th><th>金额</th></tr>");
        for (JsonElement e : items(expense)) {
            JsonObject item = e.getAsJsonObject();
            body.append("<tr><td>").append(esc(str(item, "date"))).append("</td><td>").append(esc(str(item, "category")))
                    .append("</td><td>").append(esc(str(item, "remark"))).append("</td><td>¥")
                    .append(money(number(str(item, "amount")))).append("</td></tr>");
        }
        body.append("<tr><th colspan=\"3\">合计</th><th>¥").append(money(total(expense))).append("</th></tr></table>");
        body.append("<p><a href=\"expenseOrderList?token=").append(token).append("\">返回列表</a></p>");
        return html("报销单详情", body.toString());
    }

    /**
     * The expense form; a filled-in form (title, date, category, amount, remark) is stored as a
     * new expense of the user, waiting for approval.
     */
    private Page expenseBook(JsonObject user, String token, Map<String, String> params) {
        String title = param(params, "title");
        String amount = param(params, "amount");
        String error = "";
        if (!title.isEmpty() || !amount.isEmpty()) {
            if (title.isEmpty()) {
                error = "请填写报销事由";
            } else if (number(amount) <= 0) {
                error = "请填写正确的金额";
            } else {
                String today = LocalDate.now().format(DAY);
                JsonObject item = new JsonObject();
                item.addProperty("date", param(params, "date").isEmpty() ? today : param(params, "date"));
                item.addProperty("category", param(params, "category"));
                item.addProperty("amount", number(amount));
                item.addProperty("remark", param(params, "remark"));
                JsonArray items = new JsonArray();
                items.add(item);
                JsonObject expense = new JsonObject();
                String expenseNo = "BX" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                        + String.format(Locale.ROOT, "%03d", nextExpense++);
                expense.addProperty("expenseNo", expenseNo);
                expense.addProperty("empid", str(user, "id"));
                expense.addProperty("title", title);
                expense.addProperty("createDate", today);
                expense.addProperty("statusName", "待审批");
                expense.add("items", items);
                backend.store.getAsJsonArray("expenses").add(expense);
                return expenseDetail(user, token, expenseNo);
            }
        }
        StringBuilder body = new StringBuilder();
        if (!error.isEmpty()) {
            body.append("<p class=\"error\">").append(esc(error)).append("</p>");
        }
        body.append("<p>报销人：<span id=\"acc\">").append(esc(str(user, "name"))).append("</span>")
                .append(" · 企业卡号：<span id=\"code\"></span></p>");
        body.append("<form method=\"post\" action=\"expenseBook?token=").append(token).append("\">")
                .append("<label>报销事由<input name=\"title\" value=\"").append(esc(title)).append("\"></label>")
                .append("<label>日期<input name=\"date\" type=\"date\" value=\"").append(LocalDate.now().format(DAY)).append("\"></label>")
                .append("<label>类别<select name=\"category\"><option>交通</option><option>住宿</option>")
                .append("<option>餐饮</option><option>其他</option></select></label>")
                .append("<label>金额<input name=\"amount\" type=\"number\" step=\"0.01\" value=\"").append(esc(amount)).append("\"></label>")
                .append("<label>说明<input name=\"remark\"></label>")
                .append("<button type=\"submit\">提交报销单</button></form>");
        body.append("<p><a href=\"expenseOrderList?token=").append(token).append("\">我的报销单</a></p>");
        return html("报销单", body.toString());
    }

    /**
     * The car page: the user's car orders, and a form (from, to, time) that books a car through
     * car/order/create.
     */
    private Page taxi(JsonObject user, String token, Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        String from = param(params, "from");
        String to = param(params, "to");
        if (!from.isEmpty() || !to.isEmpty()) {
            if (from.isEmpty() || to.isEmpty()) {
                body.append("<p class=\"error\">请填写出发地和目的地</p>");
            } else {
                JsonObject route = new JsonObject();
                route.addProperty("startName", from);
                route.addProperty("endName", to);
                JsonObject order = new JsonObject();
                order.addProperty("loginuserid", str(user, "id"));
                order.addProperty("cid", str(user, "companyid"));
                order.add("route", route);
                order.addProperty("travelReason", param(params, "reason"));
                Backend.Reply reply = backend.handle("car/order/create", single("data", order.toString()), new java.util.ArrayList<Backend.Upload>());
                body.append("<p class=\"").append(reply.status == Backend.OK ? "ok" : "error").append("\">")
                        .append(reply.status != Backend.OK ? esc(reply.msg) : "1".equals(str(reply.data.getAsJsonObject().getAsJsonObject("data"), "status"))
                                ? "已提交用车订单，等待审批" : "已提交用车订单，等待派车").append("</p>");
            }
        }
        body.append("<form method=\"post\" action=\"taxi?token=").append(token).append("\">")
                .append("<label>出发地<input name=\"from\"></label><label>目的地<input name=\"to\"></label>")
                .append("<label>用车事由<input name=\"reason\"></label><button type=\"submit\">立即叫车</button></form>");
        body.append("<h3>我的用车订单</h3>");
        int count = 0;
        JsonArray orders = backend.store.getAsJsonArray("carOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!str(order, "empid").equals(str(user, "id"))) {
                continue;
            }
            count++;
            body.append("<div class=\"row\"><b>").append(esc(str(order, "depart"))).append(" → ").append(esc(str(order, "arrive")))
                    .append("</b><span>").append(esc(str(order, "orderNo"))).append(" · ").append(esc(str(order, "statusDes")))
                    .append("</span></div>");
        }
        if (count == 0) {
            body.append("<p class=\"empty\">暂无用车订单</p>");
        }
        return html("用车", body.toString());
    }

    private JsonObject expense(String expenseNo) {
        for (JsonElement e : backend.store.getAsJsonArray("expenses")) {
            if (str(e.getAsJsonObject(), "expenseNo").equals(expenseNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray items(JsonObject expense) {
        return expense.has("items") && expense.get("items").isJsonArray() ? expense.getAsJsonArray("items") : new JsonArray();
    }

    private static double total(JsonObject expense) {
        double total = 0;
        for (JsonElement e : items(expense)) {
            total += number(str(e.getAsJsonObject(), "amount"));
        }
        return total;
    }

    // ---- content and document pages ----------------------------------------------------------

    private Page content(String id) {
        for (JsonElement e : backend.store.getAsJsonArray("contents")) {
            JsonObject content = e.getAsJsonObject();
            if (!str(content, "id").equals(id)) {
                continue;
            }
            // every opening counts as a reading
            content.addProperty("kitNum", (isInt(str(content, "kitNum")) ? Integer.parseInt(str(content, "kitNum")) : 0) + 1);
            StringBuilder body = new StringBuilder();
            body.append("<p class=\"meta\">").append(esc(str(content, "tag"))).append(" · 阅读 ")
                    .append(esc(str(content, "kitNum"))).append("</p>");
            if (!str(content, "imgPath").isEmpty()) {
                body.append("<img src=\"").append(esc(backend.absolute(str(content, "imgPath")))).append("\">");
            }
            paragraphs(body, content.get("body"));
            return html(str(content, "title"), body.toString());
        }
        return null;
    }

    private Page document(String name) {
        JsonObject documents = backend.store.has("documents") ? backend.store.getAsJsonObject("documents") : new JsonObject();
        if (!documents.has(name)) {
            return null;
        }
        JsonObject document = documents.getAsJsonObject(name);
        StringBuilder body = new StringBuilder();
        if (document.has("include")) {
            for (JsonElement part : document.getAsJsonArray("include")) {
                JsonObject included = documents.getAsJsonObject(part.getAsString());
                body.append("<h3>").append(esc(str(included, "title"))).append("</h3>");
                paragraphs(body, included.get("body"));
            }
        } else {
            paragraphs(body, document.get("body"));
        }
        return html(str(document, "title"), body.toString());
    }

    private static void paragraphs(StringBuilder body, JsonElement text) {
        if (text == null || !text.isJsonArray()) {
            return;
        }
        for (JsonElement paragraph : text.getAsJsonArray()) {
            body.append("<p>").append(esc(paragraph.getAsString())).append("</p>");
        }
    }

    /**
     * A page with the common frame: title, the account line filled in through the ACC bridge, a
     * back button calling messageHandlers.backToNative, and the body.
     */
    private static Page html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:0;color:#333}header{background:#2f7cf6;color:#fff;padding:12px}"
                + "header button{float:right;background:none;border:1px solid #fff;color:#fff;border-radius:4px}"
                + "main{padding:12px}.row{display:block;border-bottom:1px solid #eee;padding:10px 0;color:#333;text-decoration:none}"
                + ".row span{display:block;color:#888;font-size:13px}.row em{float:right;font-style:normal;color:#f60}"
                + "label{display:block;margin:8px 0}input,select{display:block;width:100%;padding:6px;box-sizing:border-box}"
                + ".button,button[type=submit]{display:inline-block;background:#2f7cf6;color:#fff;padding:8px 16px;border:0;border-radius:4px;text-decoration:none}"
                + ".empty{color:#999;text-align:center}.error{color:#d33}.ok{color:#393}table{width:100%;border-collapse:collapse}"
                + "td,th{border-bottom:1px solid #eee;padding:6px;text-align:left}img{max-width:100%}.meta{color:#888}</style></head><body>"
                + "<header><button onclick=\"back()\">返回</button><b>" + esc(title) + "</b><div id=\"account\"></div></header>"
                + "<main>" + body + "</main>"
                + "<script>"
                + "function back(){if(window.messageHandlers){messageHandlers.backToNative();}else{history.back();}}"
                + "(function(){var line='';"
                + "if(window.ACC){line=ACC.getAcc()+' · '+ACC.getCode();var c=document.getElementById('code');if(c){c.textContent=ACC.getCode();}}"
                + "if(window.messageHandlers){try{var info=JSON.parse(messageHandlers.obtainUserInFoFromApp());"
                + "line+=(line?' · ':'')+'员工号 '+info.empid;}catch(e){}}"
                + "document.getElementById('account').textContent=line;})();"
                + "</script></body></html>";
        return new Page("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '&':
                    out.append("&amp;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String param(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    private static Map<String, String> single(String name, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(name, value);
        return params;
    }

    // ---- pictures ----------------------------------------------------------------------------

    /**
     * A 240x120 PNG of one colour, taken from the picture's name, so each named picture keeps its
     * colour.
     */
    /**
     * The installation package of a version the version check names (download/tmc-VERSION.apk):
     * an archive that holds the version's name, in place of the app's build.
     */
    private static Page apk(String name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
            }
            return new Page("application/vnd.android.package-archive", bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Page image(String path) {
        int hash = path.hashCode();
        int r = 80 + ((hash >> 16) & 0x7f);
        int g = 80 + ((hash >> 8) & 0x7f);
        int b = 80 + (hash & 0x7f);
        int width = 240;
        int height = 120;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                compressed.write(buffer, 0, deflater.deflate(buffer));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8);
            h.writeByte(2);
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", compressed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return new Page("image/png", png.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
