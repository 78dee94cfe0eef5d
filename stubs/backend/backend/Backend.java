package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * What the stand-in backend holds and computes. It is seeded from the data file (companies,
 * users, banners and contents, orders, searchable lists) and keeps everything it is sent
 * (new orders, approvals, changed passwords and contact data) in memory for its lifetime.
 * The endpoints of one area are in their own classes: Rail12306 (12306 accounts), Orders (order
 * lists, details, cancelling), TripApplies (trip applications), People
 * (contacts, certificates, travel standards), Search (cities, flights, trains, hotels,
 * passengers), Company (cost centres, levels, approval rules, order messages), Booking (checks,
 * creating orders, tickets, payment step), Flights (flight order details, fare rules, refunds and
 * changes), Hotels (hotel booking, the hotel parts of orders, check-out refunds) and Pages (web
 * pages and pictures).
 */
public class Backend {
    public static final int OK = 200;
    /**
     * Status of a request the backend refuses (wrong password, unknown order, ...), with msg.
     */
    public static final int FAIL = 300;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;

    /**
     * A file part of a multipart request.
     */
    public static class Upload {
        final String field;
        final String fileName;
        final int size;

        Upload(String field, String fileName, int size) {
            this.field = field;
            this.fileName = fileName;
            this.size = size;
        }
    }

    /**
     * One answer: {"status":..,"msg":..,"data":..}.
     */
    public static class Reply {
        final int status;
        final String msg;
        final JsonElement data;

        public Reply(int status, String msg, JsonElement data) {
            this.status = status;
            this.msg = msg;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("status", status);
            json.addProperty("msg", msg);
            json.add("data", data);
            return json;
        }
    }

    interface Handler {
        Reply handle(JsonObject data, Map<String, String> params, List<Upload> uploads);
    }

    final JsonObject store;
    /**
     * The folder of the data file, where the areas' own data files are.
     */
    final File dataDir;
    final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private int nextOrder = 1;
    private String baseUrl = "http://127.0.0.1/";
    private final Pages pages = new Pages(this);
    private final TripApplies tripApplies = new TripApplies(this);
    private final Cars cars;

    public Backend(File dataFile) throws IOException {
        dataDir = dataFile.getAbsoluteFile().getParentFile();
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            store = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (String list : new String[]{"companies", "users", "homeBanners", "contents", "dayTags", "orders",
                "countries", "idCardTypes", "hotels", "certificates", "dictionary", "carOrders", "expenses",
                "accounts12306", "bindings12306", "tripApplies", "contacts", "refunds"}) {
            if (!store.has(list)) {
                store.add(list, new JsonArray());
            }
        }
        for (JsonElement e : store.getAsJsonArray("orders")) {
            dated(e.getAsJsonObject());
        }
        cars = new Cars(this);
        register();
    }

    /**
     * An area's own data file in the data folder; an empty object where there is none.
     */
    JsonObject data(String name) {
        File file = new File(dataDir, name);
        if (!file.isFile()) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Adds an area's seed orders to the store's orders.
     */
    void addSeedOrders(JsonObject data) {
        if (data.has("orders")) {
            for (JsonElement e : data.getAsJsonArray("orders")) {
                store.getAsJsonArray("orders").add(dated(e.getAsJsonObject()));
            }
        }
    }

    /**
     * A seed order is dated relative to today ("startInDays"), so it stays upcoming.
     */
    private static JsonObject dated(JsonObject order) {
        if (order.has("startInDays") && !order.has("startDate")) {
            order.addProperty("startDate", LocalDate.now().plusDays(order.get("startInDays").getAsLong()).format(DAY));
        }
        return order;
    }

    private void register() throws IOException {
        handlers.put("login", this::login);
        handlers.put("company/setting", this::companySetting);
        handlers.put("company/service", this::companyService);
        handlers.put("banner/home", this::homeBanners);
        handlers.put("banner/home/list", this::homeBanners);
        handlers.put("content/banner/list", this::contentBanners);
        handlers.put("content/notice/list", (d, p, u) -> ok(contents(cid(d), "notice", null, 0)));
        handlers.put("content/adsense/all", this::adsenseAll);
        handlers.put("index/info", this::indexInfo);
        handlers.put("index/orders/waiting", this::waitingOrders);
        handlers.put("index/tag/day", this::dayTag);
        handlers.put("approve/order/all", this::approveList);
        handlers.put("approve/order/all/list", this::approveList);
        handlers.put("air/order/approve/commit", this::approveCommit);
        handlers.put("hotel/order/approve/commit", this::approveCommit);
        handlers.put("train/order/approve/commit", this::approveCommit);
        handlers.put("employee/contact/update", this::updateContact);
        handlers.put("employee/info", this::employeeInfo);
        handlers.put("company/dept/list", this::depts);
        handlers.put("password/forget/check", this::forgetCheck);
        handlers.put("password/verifycode", this::verifyCode);
        handlers.put("password/reset", this::resetPassword);
        handlers.put("password/update", this::updatePassword);
        handlers.put("version/check", (d, p, u) -> ok(addresses(store.getAsJsonObject("latestVersion").deepCopy(), "url")));
        handlers.put("countries", (d, p, u) -> ok(search(store.getAsJsonArray("countries"), str(d, "keyWord"),
                "countryNameCn", "countryNameEn", "pinyin", "countryCode")));
        handlers.put("certificate/types", (d, p, u) -> ok(store.getAsJsonArray("idCardTypes")));
        handlers.put("certificate/list", (d, p, u) -> certificates(d));
        handlers.put("certificate/default", this::defaultCertificate);
        handlers.put("certificate/delete", this::deleteCertificate);
        handlers.put("dictionary/list", (d, p, u) -> ok(store.getAsJsonArray("dictionary")));
        handlers.put("upload/img", this::upload);
        handlers.put("upload/air/img", this::upload);
        handlers.put("h5/url", this::h5Url);
        handlers.put("h5/url/cert", this::documentUrl);
        handlers.put("common/apply", this::agreements);
        Rail12306 rail = new Rail12306(this);
        rail.register(handlers);
        new Orders(this).register(handlers);
        tripApplies.register(handlers);
        new People(this).register(handlers);
        new Search(this).register(handlers);
        new Company(this).register(handlers);
        new Booking(this, rail).register(handlers);
        new Payments(this).register(handlers);
        cars.register(handlers);
        new Inquiries(this).register(handlers);
        new Vip(this).register(handlers);
        new Flights(this).register(handlers);
        new Trains(this).register(handlers);
        new Hotels(this).register(handlers);
    }

    /**
     * The address the server answers at, ending with "/"; the addresses in replies and pages are
     * made from it.
     */
    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A path of the stand-in (as the data file gives them, e.g. "content/page/b1") as a full
     * address; a full address stays as it is.
     */
    synchronized String absolute(String url) {
        if (url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl + url;
    }

    /**
     * The web page or picture at path, or null when there is none: see {@link Pages}.
     */
    public synchronized Pages.Page page(String path, Map<String, String> params) {
        return handlers.containsKey(path) ? null : pages.page(path, params);
    }

    /**
     * Answers a request to path, or null when the backend has no such endpoint.
     */
    public synchronized Reply handle(String path, Map<String, String> params, List<Upload> uploads) {
        Handler handler = handlers.get(path);
        if (handler == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        String text = params.get("data");
        if (text != null && !text.trim().isEmpty()) {
            try {
                JsonElement parsed = new JsonParser().parse(text);
                if (parsed.isJsonObject()) {
                    data = parsed.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                return fail("请求数据格式错误");
            }
        }
        return handler.handle(data, params, uploads);
    }

    /**
     * The last verification code sent to a login id (the stand-in sends no SMS or mail).
     */
    public synchronized String lastVerifyCode(String loginId) {
        return verifyCodes.get(loginId);
    }

    /**
     * The orders the backend holds now, as JSON.
     */
    public synchronized String ordersJson() {
        return gson.toJson(store.getAsJsonArray("orders"));
    }

    // ---- login and users -------------------------------------------------------------------

    /**
     * data: {"username":..,"password":..,"kahao":..}. The account may also come as loginname or
     * account, the company card as cardnum. The password is the plain one or, as the app sends
     * passwords, the upper-case MD5 of username + card number (upper case) + password.
     */
    private Reply login(JsonObject d, Map<String, String> p, List<Upload> u) {
        String account = first(d, "username", "loginname", "account", "loginName", "userName");
        String password = first(d, "password", "pwd", "psw");
        String card = first(d, "kahao", "cardnum", "cardNum", "customerNo");
        if (account.isEmpty() || password.isEmpty()) {
            return fail("请输入用户名和密码");
        }
        for (JsonElement e : store.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!account.equalsIgnoreCase(str(user, "username"))) {
                continue;
            }
            JsonObject company = company(user.get("companyid").getAsInt());
            if (company == null) {
                continue;
            }
            if (!card.isEmpty() && !card.equalsIgnoreCase(str(company, "cardnum"))) {
                continue;
            }
            if (passwordMatches(user, company, password)) {
                return ok(publicUser(user, company));
            }
        }
        return fail("用户名或密码错误");
    }

    private boolean passwordMatches(JsonObject user, JsonObject company, String given) {
        String hash = passwordHash(user, company);
        if (given.equalsIgnoreCase(hash)) {
            return true;
        }
        return user.has("password") && given.equals(str(user, "password"));
    }

    /**
     * The form in which the app sends a password: MD5(username + CARDNUM + password), upper case.
     */
    private String passwordHash(JsonObject user, JsonObject company) {
        if (user.has("passwordHash")) {
            return str(user, "passwordHash");
        }
        return sentForm(user, company, str(user, "password"));
    }

    private static String sentForm(JsonObject user, JsonObject company, String password) {
        return md5(str(user, "username") + str(company, "cardnum").toUpperCase(Locale.ROOT) + password);
    }

    JsonObject publicUser(JsonObject user, JsonObject company) {
        JsonObject result = user.deepCopy();
        result.remove("password");
        result.remove("passwordHash");
        // passwordFlag: the password is still the one the company issued (changing or resetting it clears it).
        result.remove("issuedPassword");
        result.addProperty("passwordFlag", user.has("issuedPassword") && passwordMatches(user, company, sentForm(user, company, str(user, "issuedPassword"))));
        result.add("showConfig", company.get("showConfig"));
        result.addProperty("companyname", str(company, "name"));
        result.addProperty("cardnum", str(company, "cardnum"));
        // levelName: 个人信息's 职级 (none where the company has no such level).
        String levelName = levelName(company, str(user, "level"));
        if (levelName != null) {
            result.addProperty("levelName", levelName);
        }
        return result;
    }

    /**
     * The name that the company's levels give a level's value, or null.
     */
    static String levelName(JsonObject company, String level) {
        String name = null;
        for (JsonElement e : company.has("levels") ? company.getAsJsonArray("levels") : new JsonArray()) {
            if (str(e.getAsJsonObject(), "value").equals(level)) {
                name = str(e.getAsJsonObject(), "name");
            }
        }
        return name;
    }

    JsonObject user(int id) {
        for (JsonElement e : store.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject userOf(JsonObject d) {
        String id = first(d, "empid", "loginuserid", "userid", "loginId");
        if (!isInt(id)) {
            return null;
        }
        JsonObject user = user(Integer.parseInt(id));
        String cid = cidText(d);
        if (user != null && !cid.isEmpty() && !cid.equals(str(user, "companyid"))) {
            return null;
        }
        return user;
    }

    private Reply updateContact(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String mobile = str(d, "mobile");
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        user.addProperty("mobile", mobile);
        user.addProperty("email", str(d, "email"));
        return new Reply(OK, "保存成功", new JsonPrimitive("保存成功"));
    }

    private Reply employeeInfo(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        return ok(publicUser(user, company(user.get("companyid").getAsInt())));
    }

    private Reply forgetCheck(JsonObject d, Map<String, String> p, List<Upload> u) {
        String card = str(d, "kahao");
        String name = str(d, "username");
        for (JsonElement e : store.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            JsonObject company = company(user.get("companyid").getAsInt());
            if (company != null && name.equalsIgnoreCase(str(user, "username")) && card.equalsIgnoreCase(str(company, "cardnum"))) {
                JsonObject result = new JsonObject();
                result.addProperty("loginId", str(user, "id"));
                result.addProperty("cid", str(user, "companyid"));
                result.addProperty("email", str(user, "email"));
                result.addProperty("mobile", str(user, "mobile"));
                result.addProperty("phone", str(user, "mobile"));
                return ok(result);
            }
        }
        // ForgetPswActivity shows the message of a 301.
        return new Reply(301, "卡号或用户名不存在", JsonNull.INSTANCE);
    }

    private Reply verifyCode(JsonObject d, Map<String, String> p, List<Upload> u) {
        String loginId = str(d, "loginId");
        if (!isInt(loginId) || user(Integer.parseInt(loginId)) == null) {
            return fail("用户不存在");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        verifyCodes.put(loginId, code);
        // The stand-in sends no SMS or mail: the code is written to the server's output instead.
        System.out.println("verify code for loginId " + loginId + ": " + code);
        String channel = "email".equalsIgnoreCase(str(d, "choose")) ? "邮箱" : "手机";
        return new Reply(OK, "验证码已发送至" + channel, JsonNull.INSTANCE);
    }

    private Reply resetPassword(JsonObject d, Map<String, String> p, List<Upload> u) {
        String loginId = str(d, "loginId");
        String code = verifyCodes.get(loginId);
        if (code == null || !code.equals(str(d, "code"))) {
            return fail("验证码错误");
        }
        JsonObject user = user(Integer.parseInt(loginId));
        String password = str(d, "password");
        if (password.isEmpty()) {
            return fail("请输入新密码");
        }
        setPassword(user, password);
        verifyCodes.remove(loginId);
        return new Reply(OK, "密码重置成功", JsonNull.INSTANCE);
    }

    private Reply updatePassword(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonObject company = company(user.get("companyid").getAsInt());
        if (!passwordMatches(user, company, str(d, "oldpass"))) {
            return fail("原密码错误");
        }
        String newPass = str(d, "newpass");
        if (newPass.isEmpty()) {
            return fail("请输入新密码");
        }
        setPassword(user, newPass);
        return new Reply(OK, "密码修改成功", JsonNull.INSTANCE);
    }

    /**
     * Keeps a password sent in the app's hashed form as the hash, any other as the plain one.
     */
    private void setPassword(JsonObject user, String password) {
        if (password.matches("[0-9A-Fa-f]{32}")) {
            user.remove("password");
            user.addProperty("passwordHash", password.toUpperCase(Locale.ROOT));
        } else {
            user.remove("passwordHash");
            user.addProperty("password", password);
        }
    }

    // ---- company ---------------------------------------------------------------------------

    JsonObject company(int id) {
        for (JsonElement e : store.getAsJsonArray("companies")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply companySetting(JsonObject d, Map<String, String> p, List<Upload> u) {
        String cid = cidText(d);
        JsonObject company = isInt(cid) ? company(Integer.parseInt(cid)) : null;
        if (company == null) {
            return fail("公司不存在");
        }
        JsonObject productSet = new JsonObject();
        productSet.addProperty("proconfvalue", gson.toJson(company.get("proconf")));
        JsonObject setting = new JsonObject();
        setting.add("productSet", productSet);
        setting.add("serviceMap", company.get("serviceMap"));
        setting.add("expensePrice", company.get("expensePrice"));
        setting.add("cgExpensePrice", company.get("cgExpensePrice"));
        return ok(setting);
    }

    /**
     * data: {cid, pid}; the departments under pid (0 = top level) as {companyname, num (number of
     * sub-departments), data: {id, name}}. None answers data null.
     */
    private Reply depts(JsonObject d, Map<String, String> p, List<Upload> u) {
        String cid = cidText(d);
        JsonObject company = isInt(cid) ? company(Integer.parseInt(cid)) : null;
        if (company == null) {
            return fail("公司不存在");
        }
        String pid = str(d, "pid").isEmpty() ? "0" : str(d, "pid");
        JsonArray all = company.has("depts") ? company.getAsJsonArray("depts") : new JsonArray();
        JsonArray result = new JsonArray();
        for (JsonElement e : all) {
            JsonObject dept = e.getAsJsonObject();
            if (!pid.equals(str(dept, "pid"))) {
                continue;
            }
            int children = 0;
            for (JsonElement c : all) {
                if (str(c.getAsJsonObject(), "pid").equals(str(dept, "id"))) {
                    children++;
                }
            }
            JsonObject data = new JsonObject();
            data.add("id", dept.get("id"));
            data.add("name", dept.get("name"));
            JsonObject item = new JsonObject();
            item.addProperty("companyname", str(company, "name"));
            item.addProperty("num", children);
            item.add("data", data);
            result.add(item);
        }
        return ok(result.size() == 0 ? JsonNull.INSTANCE : result);
    }

    private Reply companyService(JsonObject d, Map<String, String> p, List<Upload> u) {
        String customerNo = str(d, "customerNo");
        for (JsonElement e : store.getAsJsonArray("companies")) {
            JsonObject company = e.getAsJsonObject();
            if (customerNo.equalsIgnoreCase(str(company, "cardnum"))) {
                return ok(new JsonPrimitive(company.has("service") && company.get("service").getAsBoolean()));
            }
        }
        return ok(new JsonPrimitive(false));
    }

    // ---- home: banners, contents, tags -----------------------------------------------------

    private Reply homeBanners(JsonObject d, Map<String, String> p, List<Upload> u) {
        String cid = cidText(d);
        String type = str(d, "type");
        JsonArray result = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("homeBanners")) {
            JsonObject banner = e.getAsJsonObject();
            if (cid.equals(str(banner, "companyid")) && (type.isEmpty() || type.equals(str(banner, "type")))) {
                JsonObject item = addresses(banner.deepCopy(), "imgUrl", "adUrl");
                item.remove("companyid");
                result.add(item);
            }
        }
        return ok(result);
    }

    private Reply contentBanners(JsonObject d, Map<String, String> p, List<Upload> u) {
        return ok(contents(cid(d), "banner", str(d, "type"), 0));
    }

    private Reply adsenseAll(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject result = new JsonObject();
        for (JsonElement e : contents(cid(d), null, null, 0)) {
            String kind = str(e.getAsJsonObject(), "kind");
            if (!result.has(kind)) {
                result.add(kind, new JsonArray());
            }
            result.getAsJsonArray(kind).add(e);
        }
        return ok(result);
    }

    private Reply indexInfo(JsonObject d, Map<String, String> p, List<Upload> u) {
        int cid = cid(d);
        String size = str(d, "size");
        int limit = isInt(size) ? Integer.parseInt(size) : 0;
        JsonObject result = new JsonObject();
        result.add("adsenseModel", contents(cid, "banner", "index", limit));
        result.add("articleModel", contents(cid, "article", null, limit));
        result.add("noticModel", contents(cid, "notice", null, limit));
        return ok(result);
    }

    /**
     * Contents of a company of the given kind (banner, notice, article) and, when set, type
     * (a BannerType name); at most limit of them when limit > 0.
     */
    JsonArray contents(int cid, String kind, String type, int limit) {
        JsonArray result = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("contents")) {
            JsonObject content = e.getAsJsonObject();
            if (content.get("companyid").getAsInt() != cid) {
                continue;
            }
            if (kind != null && !kind.equals(str(content, "kind"))) {
                continue;
            }
            if (type != null && !type.isEmpty() && !type.equals(str(content, "type"))) {
                continue;
            }
            if (limit > 0 && result.size() >= limit) {
                break;
            }
            JsonObject item = addresses(content.deepCopy(), "imgPath", "url");
            item.remove("companyid");
            item.remove("body");
            result.add(item);
        }
        return result;
    }

    /**
     * The tag of today: the tags take turns by day of the year.
     */
    private Reply dayTag(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonArray tags = store.getAsJsonArray("dayTags");
        if (tags.size() == 0) {
            return ok(JsonNull.INSTANCE);
        }
        LocalDate today = LocalDate.now();
        JsonObject tag = addresses(tags.get(today.getDayOfYear() % tags.size()).getAsJsonObject().deepCopy(), "imgUrl");
        tag.addProperty("tagDate", today.format(DAY));
        return ok(tag);
    }

    // ---- orders ----------------------------------------------------------------------------

    /**
     * Upcoming orders of the user: not cancelled, starting today or later, soonest first.
     */
    private Reply waitingOrders(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String today = LocalDate.now().format(DAY);
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "empid").equals(str(user, "id")) && !"cancelled".equals(str(order, "status"))
                    && !"2".equals(str(order, "approvestatus")) && str(order, "startDate").compareTo(today) >= 0) {
                upcoming.add(order);
            }
        }
        upcoming.sort(Comparator.comparing((Function<JsonObject, String>) o -> str(o, "startDate")).thenComparing(o -> str(o, "time")));
        JsonArray result = new JsonArray();
        for (JsonObject order : upcoming) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"type", "orderNo", "name", "startCity", "endCity", "startDate", "time", "carType"}) {
                item.addProperty(key, str(order, key));
            }
            result.add(item);
        }
        return ok(result);
    }

    /**
     * data: {cid, empid, type: "0" waiting for this approver / "1" already decided by them,
     * pgnum}; the orders and trip applications, as ApproveAllBean, newest first. None answers data null.
     */
    private Reply approveList(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        boolean waiting = !"1".equals(str(d, "type"));
        String page = first(d, "pgnum", "pageNum");
        int pageNum = isInt(page) ? Math.max(1, Integer.parseInt(page)) : 1;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!str(order, "approverId").equals(str(user, "id")) || "cancelled".equals(str(order, "status"))) {
                continue;
            }
            boolean pending = "0".equals(str(order, "approvestatus"));
            if (pending == waiting) {
                matching.add(approveItem(order));
            }
        }
        matching.addAll(cars.forApprover(user, waiting));
        for (JsonObject apply : tripApplies.forApprover(user, waiting)) {
            JsonObject item = new JsonObject();
            item.addProperty("type", "appform");
            item.addProperty("orderno", str(apply, "approvalno"));
            item.addProperty("empname", str(apply, "approvalempname"));
            item.addProperty("chencheRen", str(apply, "approvalempname"));
            item.addProperty("starttime", str(apply, "startTime"));
            item.addProperty("endtime", str(apply, "endTime"));
            item.addProperty("travelreason", str(apply, "travelreason"));
            item.addProperty("departCityName", str(apply, "departurePlace"));
            item.addProperty("arriveCityName", str(apply, "targetwhere"));
            item.addProperty("createtimesort", str(apply, "approvaltime"));
            item.addProperty("approvestatus", apply.get("approvestatus").getAsInt() == 4 ? 0 : apply.get("approvestatus").getAsInt());
            matching.add(item);
        }
        if (matching.isEmpty()) {
            return ok(JsonNull.INSTANCE);
        }
        matching.sort(Comparator.comparingLong((JsonObject o) -> str(o, "createtimesort").matches("\\d+")
                ? Long.parseLong(str(o, "createtimesort")) : 0L).reversed());
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(matching.size(), pageNum * PAGE_SIZE); i++) {
            list.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", pageNum * PAGE_SIZE < matching.size());
        result.addProperty("total", matching.size());
        result.addProperty("pgnum", pageNum);
        return ok(result);
    }

    /**
     * One order as a row of the approval list (ApproveAllBean.ListBean).
     */
    private JsonObject approveItem(JsonObject order) {
        String type = str(order, "type");
        JsonObject item = new JsonObject();
        item.addProperty("type", "hotel".equals(type) ? "newHotel" : type);
        item.addProperty("orderno", str(order, "orderNo"));
        item.addProperty("empname", str(order, "name"));
        item.addProperty("chencheRen", str(order, "name"));
        item.addProperty("travelreason", str(order, "travelreason"));
        item.addProperty("totalPrice", number(str(order, "totalPrice")));
        item.addProperty("approvestatus", Integer.parseInt(str(order, "approvestatus")));
        item.addProperty("opstatus", str(order, "approvestatus"));
        item.addProperty("isExceed", str(order, "overReason").isEmpty() ? 0 : 1);
        item.addProperty("overItem", str(order, "overReason"));
        item.addProperty("orderCount", 1);
        item.addProperty("createtimesort", String.valueOf(Orders.createTime(order)));
        if ("air".equals(type)) {
            item.addProperty("departCityName", str(order, "startCity"));
            item.addProperty("orgname", str(order, "depart"));
            item.addProperty("arriveCityName", str(order, "endCity"));
            item.addProperty("arriname", str(order, "arrive"));
            item.addProperty("deptdate", str(order, "startDate"));
            item.addProperty("depttime", str(order, "time"));
        } else if ("train".equals(type)) {
            item.addProperty("fromStation", str(order, "fromStation"));
            item.addProperty("arriveStation", str(order, "arriveStation"));
            item.addProperty("travelTime", str(order, "startDate"));
            item.addProperty("fromTime", str(order, "time"));
        } else if ("hotel".equals(type)) {
            LocalDate checkIn = LocalDate.parse(str(order, "startDate"));
            int nights = isInt(str(order, "nights")) ? Integer.parseInt(str(order, "nights")) : 1;
            item.addProperty("hotelName", str(order, "hotelName"));
            item.addProperty("geoName", str(order, "startCity"));
            item.addProperty("arrivalDate", checkIn.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            item.addProperty("departureDate", checkIn.plusDays(nights).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        return item;
    }

    /**
     * data: {cid, empid, orderno, result: "Y" agree / "N" refuse, reason}.
     */
    private Reply approveCommit(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        return decide(d, order(first(d, "orderno", "orderNo")), null);
    }

    /**
     * Records the user's decision on a request that waits for him (an order, or a change or refund
     * of one: its approverId his, approvestatus "0" and, given, showStatus the waiting one):
     * approvestatus 1 agreed / 2 refused, approveReason and approveTime. data: {cid, empid,
     * result: "Y" agree / "N" refuse, reason}. The reply: the refusal, or the decision (status OK).
     */
    Reply decide(JsonObject d, JsonObject request, Integer waitingShowStatus) {
        JsonObject user = userOf(d);
        if (user == null || request == null || !str(request, "approverId").equals(str(user, "id"))) {
            return fail("订单不存在或无需您审批");
        }
        if (!"0".equals(str(request, "approvestatus")) || waitingShowStatus != null && request.get("showStatus").getAsInt() != waitingShowStatus) {
            return fail("该订单已审批");
        }
        String result = str(d, "result");
        if (!"Y".equals(result) && !"N".equals(result)) {
            return fail("审批结果无效");
        }
        request.addProperty("approvestatus", "Y".equals(result) ? "1" : "2");
        request.addProperty("approveReason", str(d, "reason"));
        request.addProperty("approveTime", LocalDateTime.now().format(TIME));
        return new Reply(OK, "Y".equals(result) ? "审批通过" : "已拒绝", JsonNull.INSTANCE);
    }

    JsonObject order(String orderNo) {
        for (JsonElement e : store.getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "orderNo").equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new order number: prefix, today's date and a running number.
     */
    String newOrderNo(String prefix) {
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format(Locale.ROOT, "%04d", nextOrder++);
    }

    // ---- certificates ----------------------------------------------------------------------

    private Reply certificates(JsonObject d) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("certificates")) {
            if (str(e.getAsJsonObject(), "empid").equals(str(user, "id"))) {
                result.add(e);
            }
        }
        return ok(result);
    }

    /**
     * data: the certificate to make the default one (its id and empid); answers the user's
     * certificates afterwards.
     */
    private Reply defaultCertificate(JsonObject d, Map<String, String> p, List<Upload> u) {
        String empid = str(d, "empid");
        String id = str(d, "id");
        boolean found = false;
        for (JsonElement e : store.getAsJsonArray("certificates")) {
            JsonObject certificate = e.getAsJsonObject();
            if (str(certificate, "empid").equals(empid)) {
                boolean isDefault = str(certificate, "id").equals(id);
                found |= isDefault;
                certificate.addProperty("isdefault", isDefault ? 1 : 0);
            }
        }
        if (!found) {
            return fail("证件不存在");
        }
        JsonObject query = new JsonObject();
        query.addProperty("empid", empid);
        return certificates(query);
    }

    /**
     * data: {certId, empid}; answers true when the certificate was deleted.
     */
    private Reply deleteCertificate(JsonObject d, Map<String, String> p, List<Upload> u) {
        String certId = str(d, "certId");
        String empid = first(d, "empid", "loginuserid");
        JsonArray certificates = store.getAsJsonArray("certificates");
        for (int i = 0; i < certificates.size(); i++) {
            JsonObject certificate = certificates.get(i).getAsJsonObject();
            if (str(certificate, "id").equals(certId) && str(certificate, "empid").equals(empid)) {
                certificates.remove(i);
                return ok(new JsonPrimitive(true));
            }
        }
        return fail("证件不存在");
    }

    // ---- pages -----------------------------------------------------------------------------

    /**
     * data: {ids, page (an H5Route code), orderno, type, from}; the address of the page for this
     * user, carrying a token that the page checks.
     */
    private Reply h5Url(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject user = userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String page = str(d, "page");
        if (!Arrays.asList("taxi", "expenseBook", "expenseOrderList", "expenseOrderDetail").contains(page)) {
            return fail("页面不存在");
        }
        return ok(new JsonPrimitive(pages.h5Url(user, page, str(d, "orderno"), str(d, "type"))));
    }

    /**
     * data: {ids, source, type (a document name, e.g. certDes)}; the address of that document.
     */
    private Reply documentUrl(JsonObject d, Map<String, String> p, List<Upload> u) {
        String type = str(d, "type");
        JsonObject documents = store.has("documents") ? store.getAsJsonObject("documents") : new JsonObject();
        if (!documents.has(type)) {
            return fail("页面不存在");
        }
        return ok(new JsonPrimitive(absolute("Apply/" + type)));
    }

    /**
     * The addresses of the agreement documents: secure (agreement and privacy policy together),
     * userAgreement and privacyPolicy.
     */
    private Reply agreements(JsonObject d, Map<String, String> p, List<Upload> u) {
        JsonObject result = new JsonObject();
        for (String name : new String[]{"secure", "userAgreement", "privacyPolicy"}) {
            result.addProperty(name, absolute("Apply/" + name));
        }
        return ok(result);
    }

    // ---- misc ------------------------------------------------------------------------------

    private Reply upload(JsonObject d, Map<String, String> p, List<Upload> uploads) {
        if (uploads.isEmpty()) {
            return fail("没有上传文件");
        }
        JsonArray paths = new JsonArray();
        for (Upload upload : uploads) {
            paths.add("upload/" + UUID.randomUUID().toString().replace("-", "") + "-" + upload.fileName);
        }
        JsonObject result = new JsonObject();
        result.add("uploadPath", paths);
        return ok(result);
    }

    /**
     * The items any of whose fields contains the keyword (ignoring case); all of them when the
     * keyword is empty.
     */
    JsonArray search(JsonArray items, String keyword, String... fields) {
        if (keyword.isEmpty()) {
            return items;
        }
        String needle = keyword.toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonElement e : items) {
            for (String field : fields) {
                if (str(e.getAsJsonObject(), field).toLowerCase(Locale.ROOT).contains(needle)) {
                    result.add(e);
                    break;
                }
            }
        }
        return result;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /**
     * Makes the named members of item (paths of the stand-in) full addresses.
     */
    JsonObject addresses(JsonObject item, String... fields) {
        for (String field : fields) {
            if (item.has(field) && item.get(field).isJsonPrimitive()) {
                item.addProperty(field, absolute(str(item, field)));
            }
        }
        return item;
    }

    static Reply ok(JsonElement data) {
        return new Reply(OK, "成功", data);
    }

    /**
     * The requests of a store list (changes, refunds) that the signed-in user approves, each with
     * its order (of orderType, or any where null): waiting ones (data type "0") or decided ones
     * ("1"); none but for the first page of a successful approval list.
     */
    Map<JsonObject, JsonObject> approverRequests(Reply reply, JsonObject d, String list, String orderType) {
        Map<JsonObject, JsonObject> requests = new LinkedHashMap<>();
        JsonObject user = userOf(d);
        String page = first(d, "pgnum", "pageNum");
        if (user == null || reply.status != OK || !(page.isEmpty() || "1".equals(page))) {
            return requests;
        }
        boolean waiting = !"1".equals(str(d, "type"));
        for (JsonElement e : store.getAsJsonArray(list)) {
            JsonObject request = e.getAsJsonObject();
            JsonObject order = order(str(request, "orderno"));
            if (order != null && (orderType == null || orderType.equals(str(order, "type")))
                    && str(request, "approverId").equals(str(user, "id"))
                    && "0".equals(str(request, "approvestatus")) == waiting) {
                requests.put(request, order);
            }
        }
        return requests;
    }

    /**
     * A list reply with these rows added (an approval list that an area adds its own requests to).
     */
    static Reply withRows(Reply reply, JsonArray rows) {
        if (rows.size() == 0) {
            return reply;
        }
        JsonObject result = reply.data.isJsonObject() ? reply.data.getAsJsonObject() : new JsonObject();
        if (!result.has("list")) {
            result.add("list", new JsonArray());
            result.addProperty("hasNextPage", false);
            result.addProperty("pgnum", 1);
        }
        result.getAsJsonArray("list").addAll(rows);
        result.addProperty("total", (result.has("total") ? result.get("total").getAsInt() : 0) + rows.size());
        return ok(result);
    }

    static Reply fail(String msg) {
        return new Reply(FAIL, msg, JsonNull.INSTANCE);
    }

    static String cidText(JsonObject d) {
        return first(d, "cid", "companyid", "companyId");
    }

    static int cid(JsonObject d) {
        String cid = cidText(d);
        return isInt(cid) ? Integer.parseInt(cid) : -1;
    }

    /**
     * The first of the given members that is present and not empty, as text; "" when none is.
     */
    static String first(JsonObject d, String... names) {
        for (String name : names) {
            String value = str(d, name);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    static String str(JsonObject o, String name) {
        JsonElement value = o.get(name);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean isInt(String s) {
        return s != null && s.matches("-?\\d{1,9}");
    }

    static boolean isLong(String s) {
        return s != null && s.matches("\\d{1,18}");
    }

    static double number(String s) {
        try {
            return s.isEmpty() ? 0.0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
