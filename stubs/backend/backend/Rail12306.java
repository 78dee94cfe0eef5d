package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

import static backend.Backend.FAIL;
import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * The 12306 side of train booking. The data file holds the 12306 accounts the stand-in knows
 * ("accounts12306": account, password, the account's passengers) and the employees' bound
 * accounts ("bindings12306"). Binding checks the account and password against the 12306 accounts
 * and leaves the binding logged in; the passenger calls answer "459" while it is not.
 */
class Rail12306 {
    /**
     * data status of the 12306 calls: done.
     */
    static final String DONE = "100";
    /**
     * data status: the bound account is not logged in at 12306.
     */
    static final String NOT_LOGGED_IN = "459";
    /**
     * data status: no 12306 account is bound, or its password is wrong.
     */
    static final String NO_ACCOUNT = "460";

    private final Backend backend;

    Rail12306(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("train/12306/bind", this::bind);
        handlers.put("train/12306/unbind", this::unbind);
        handlers.put("train/12306/account", this::account);
        handlers.put("train/12306/bound", this::bound);
        handlers.put("train/12306/contacts", this::contacts);
        handlers.put("train/12306/travelers", this::travelers);
        handlers.put("train/12306/login", this::login);
        handlers.put("train/12306/contact/delete", this::deleteContact);
    }

    private JsonObject account12306(String account) {
        for (JsonElement e : backend.store.getAsJsonArray("accounts12306")) {
            if (str(e.getAsJsonObject(), "account").equalsIgnoreCase(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The binding of the employee the request names (empid / loginuserid), or null.
     */
    JsonObject binding(JsonObject d) {
        String empid = first(d, "empid", "loginuserid", "userid");
        for (JsonElement e : backend.store.getAsJsonArray("bindings12306")) {
            if (str(e.getAsJsonObject(), "empid").equals(empid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * data: {companyid, empid, account, pass, code}. A wrong account or password answers 400.
     */
    private Backend.Reply bind(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String account = str(d, "account");
        JsonObject known = account12306(account);
        if (known == null || !str(known, "password").equals(str(d, "pass"))) {
            return new Backend.Reply(400, "12306账号或密码错误", JsonNull.INSTANCE);
        }
        JsonObject binding = binding(d);
        if (binding == null) {
            binding = new JsonObject();
            binding.addProperty("id", backend.store.getAsJsonArray("bindings12306").size() + 1);
            binding.addProperty("companyid", user.get("companyid").getAsInt());
            binding.addProperty("empid", user.get("id").getAsInt());
            backend.store.getAsJsonArray("bindings12306").add(binding);
        }
        binding.addProperty("account", str(known, "account"));
        binding.addProperty("pass", str(d, "pass"));
        binding.addProperty("login", true);
        return new Backend.Reply(OK, "绑定成功", JsonNull.INSTANCE);
    }

    private Backend.Reply unbind(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject binding = binding(d);
        if (binding == null) {
            return fail("未绑定12306账号");
        }
        backend.store.getAsJsonArray("bindings12306").remove(binding);
        // the screen shows data as its message
        return new Backend.Reply(OK, "解绑成功", new JsonPrimitive("解绑成功"));
    }

    /**
     * The bound account and its password (Train12306AccountBean).
     */
    private Backend.Reply account(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject binding = binding(d);
        if (binding == null) {
            return fail("未绑定12306账号");
        }
        JsonObject result = new JsonObject();
        result.addProperty("account", str(binding, "account"));
        result.addProperty("pass", str(binding, "pass"));
        return ok(result);
    }

    /**
     * Have12306Bean: have (an account is bound), vip (the company books through its own 12306
     * channel), account12306 (the binding, empty when none) and login.
     */
    private Backend.Reply bound(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonObject binding = binding(d);
        JsonObject company = backend.company(user.get("companyid").getAsInt());
        JsonObject account = new JsonObject();
        account.addProperty("id", binding == null ? 0 : binding.get("id").getAsInt());
        account.addProperty("companyid", user.get("companyid").getAsInt());
        account.addProperty("empid", user.get("id").getAsInt());
        account.addProperty("account", binding == null ? "" : str(binding, "account"));
        account.addProperty("pass", binding == null ? "" : str(binding, "pass"));
        JsonObject result = new JsonObject();
        result.addProperty("have", binding != null);
        result.addProperty("vip", company != null && company.has("vip12306") && company.get("vip12306").getAsBoolean());
        result.add("account12306", account);
        result.addProperty("login", binding != null && binding.has("login") && binding.get("login").getAsBoolean());
        return ok(result);
    }

    /**
     * The passengers of the bound account, or null with the status that tells why there are none.
     */
    private JsonArray passengers(JsonObject binding) {
        JsonObject known = account12306(str(binding, "account"));
        if (known == null) {
            return null;
        }
        if (!known.has("passengers")) {
            known.add("passengers", new JsonArray());
        }
        return known.getAsJsonArray("passengers");
    }

    private String status(JsonObject binding) {
        if (binding == null) {
            return NO_ACCOUNT;
        }
        if (!binding.has("login") || !binding.get("login").getAsBoolean()) {
            return NOT_LOGGED_IN;
        }
        JsonObject known = account12306(str(binding, "account"));
        return known == null || !str(known, "password").equals(str(binding, "pass")) ? NO_ACCOUNT : DONE;
    }

    /**
     * TraverlersRoot: {list, status}; status "100" with the passengers, "459" when the account is
     * not logged in, "460" when there is no usable account.
     */
    private Backend.Reply contacts(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject binding = binding(d);
        String status = status(binding);
        JsonObject result = new JsonObject();
        result.add("list", DONE.equals(status) ? passengers(binding) : new JsonArray());
        result.addProperty("status", status);
        return new Backend.Reply(DONE.equals(status) ? OK : FAIL, message(status), result);
    }

    private Backend.Reply travelers(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject binding = binding(d);
        String status = status(binding);
        return DONE.equals(status) ? ok(passengers(binding)) : fail(message(status));
    }

    /**
     * data: the ids and the account and password saved when binding; logs the binding in again.
     * data of the reply: "100" done, "460" wrong account or password.
     */
    private Backend.Reply login(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject binding = binding(d);
        if (binding == null) {
            return new Backend.Reply(FAIL, message(NO_ACCOUNT), new JsonPrimitive(NO_ACCOUNT));
        }
        String account = str(d, "account").isEmpty() ? str(binding, "account") : str(d, "account");
        String password = str(d, "password").isEmpty() ? str(binding, "pass") : str(d, "password");
        JsonObject known = account12306(account);
        if (known == null || !str(known, "password").equals(password)) {
            binding.addProperty("login", false);
            return new Backend.Reply(FAIL, "12306账号或密码错误，请重新绑定", new JsonPrimitive(NO_ACCOUNT));
        }
        binding.addProperty("account", str(known, "account"));
        binding.addProperty("pass", password);
        binding.addProperty("login", true);
        return new Backend.Reply(OK, "登录成功", new JsonPrimitive(DONE));
    }

    /**
     * data: the ids and the passenger (passengerName, certType, certNo, passengerType).
     */
    private Backend.Reply deleteContact(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject binding = binding(d);
        String status = status(binding);
        if (!DONE.equals(status)) {
            return new Backend.Reply(FAIL, message(status), new JsonPrimitive(status));
        }
        JsonArray passengers = passengers(binding);
        for (int i = 0; i < passengers.size(); i++) {
            JsonObject passenger = passengers.get(i).getAsJsonObject();
            if (str(passenger, "certNo").equalsIgnoreCase(str(d, "certNo")) && str(passenger, "certType").equals(str(d, "certType"))
                    && str(passenger, "passengerName").equals(str(d, "passengerName"))) {
                if ("Y".equals(str(passenger, "isUserSelf"))) {
                    return new Backend.Reply(FAIL, "不能删除账号本人", new JsonPrimitive("461"));
                }
                passengers.remove(i);
                return new Backend.Reply(OK, "删除成功", new JsonPrimitive(DONE));
            }
        }
        return new Backend.Reply(FAIL, "乘车人不存在", new JsonPrimitive("462"));
    }

    private static String message(String status) {
        if (NOT_LOGGED_IN.equals(status)) {
            return "12306账号未登录";
        }
        if (NO_ACCOUNT.equals(status)) {
            return "未绑定可用的12306账号";
        }
        return "成功";
    }
}
