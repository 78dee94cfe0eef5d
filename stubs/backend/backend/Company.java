package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * What a company sets up for its travellers, from its entry in the data file: cost centres and
 * projects to charge, employee levels, approval rules and who they apply to, the reasons a booker
 * may give for going over the travel standard; and the state messages of the order screens
 * ("messages": a text per product, business step and state, filled in from the order).
 */
class Company {
    private final Backend backend;

    Company(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Handler> handlers) {
        handlers.put("company/costcenter", (d, p, u) -> codeList(d, "costCenters"));
        handlers.put("company/costcenter/list", (d, p, u) -> page(d, "costCenters"));
        handlers.put("company/project/list", (d, p, u) -> page(d, "projects"));
        handlers.put("company/level/list", this::levels);
        handlers.put("employee/approve/level", this::approveFlows);
        handlers.put("book/approve/psgs", this::bookApprovers);
        handlers.put("policy/violation/reasons", this::violationReasons);
        handlers.put("message/content", this::message);
    }

    private JsonObject company(JsonObject d) {
        return backend.company(Backend.cid(d));
    }

    private static JsonArray array(JsonObject company, String name) {
        return company != null && company.has(name) ? company.getAsJsonArray(name) : new JsonArray();
    }

    private static List<JsonObject> matching(JsonArray items, String keyword) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (keyword.isEmpty() || str(item, "name").contains(keyword) || str(item, "code").contains(keyword)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * data: {cid, keyword, pagenum}; CostCenterBean {list of {code, name}, hasNextPage}.
     */
    private Backend.Reply codeList(JsonObject d, String name) {
        JsonObject company = company(d);
        if (company == null) {
            return fail("公司不存在");
        }
        List<JsonObject> found = matching(array(company, name), first(d, "keyword", "keyWord"));
        int page = isInt(str(d, "pagenum")) ? Math.max(1, Integer.parseInt(str(d, "pagenum"))) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(found.size(), page * 20); i++) {
            JsonObject item = new JsonObject();
            item.add("code", found.get(i).get("code"));
            item.add("name", found.get(i).get("name"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", page * 20 < found.size());
        return ok(result);
    }

    /**
     * data: {loginuserid, cid, keyWord, currentIndex}; Page {items (id, code, name, isDefault),
     * hasNext}.
     */
    private Backend.Reply page(JsonObject d, String name) {
        JsonObject company = company(d);
        if (company == null) {
            return fail("公司不存在");
        }
        List<JsonObject> found = matching(array(company, name), first(d, "keyWord", "keyword"));
        String index = first(d, "currentIndex", "pagenum");
        int page = isInt(index) ? Math.max(1, Integer.parseInt(index)) : 1;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(found.size(), page * 20); i++) {
            items.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("hasNext", page * 20 < found.size());
        return ok(result);
    }

    /**
     * data: {cid}; the company's employee levels as {name, value}.
     */
    private Backend.Reply levels(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject company = company(d);
        return company == null ? fail("公司不存在") : ok(array(company, "levels"));
    }

    private JsonArray approvers(JsonObject rule, boolean withStatus) {
        JsonArray people = new JsonArray();
        for (JsonElement id : rule.getAsJsonArray("approvers")) {
            JsonObject approver = backend.user(id.getAsInt());
            JsonObject person = new JsonObject();
            person.addProperty("id", id.getAsLong());
            person.addProperty("name", str(approver, "name"));
            person.addProperty("mobile", str(approver, "mobile"));
            person.addProperty("email", str(approver, "email"));
            person.addProperty("level", 1);
            if (withStatus) {
                person.addProperty("status", 0);
            }
            people.add(person);
        }
        return people;
    }

    /**
     * data: {cid, pagenum, pagesize}; the company's approval rules, as ApproveLevelEmpBean.
     */
    private Backend.Reply approveFlows(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject company = company(d);
        if (company == null) {
            return fail("公司不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(company, "approveRules")) {
            JsonObject rule = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", rule.get("id"));
            item.add("name", rule.get("name"));
            item.add("shenpirens", approvers(rule, false));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", false);
        return ok(result);
    }

    /**
     * data: {cid, module, webeiflage, violatePrice, empids}; the approval rules that apply to the
     * travellers' departments (HotelNewApprovePsgsBean), the first one chosen.
     */
    private Backend.Reply bookApprovers(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject company = company(d);
        if (company == null) {
            return fail("公司不存在");
        }
        List<String> depts = new ArrayList<>();
        for (String id : str(d, "empids").split(",")) {
            id = id.trim();
            if (id.contains("-")) {
                id = id.substring(0, id.indexOf('-'));
            }
            if (isInt(id)) {
                JsonObject user = backend.user(Integer.parseInt(id));
                if (user != null) {
                    depts.add(str(user, "deptid"));
                }
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : array(company, "approveRules")) {
            JsonObject rule = e.getAsJsonObject();
            boolean covers = depts.isEmpty();
            for (JsonElement dept : rule.getAsJsonArray("deptids")) {
                covers |= depts.contains(dept.getAsString());
            }
            if (!covers) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", rule.get("id"));
            item.add("name", rule.get("name"));
            item.addProperty("level", 1);
            item.addProperty("check", result.size() == 0);
            item.add("shenpirens", approvers(rule, true));
            result.add(item);
        }
        return ok(result);
    }

    /**
     * data: {cid, type (hotel, air, train)}; the company's reasons for that product, as
     * HotelNewWeiReasonBean (id, name).
     */
    private Backend.Reply violationReasons(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject company = company(d);
        if (company == null) {
            return fail("公司不存在");
        }
        String type = str(d, "type");
        JsonArray result = new JsonArray();
        for (JsonElement e : array(company, "violationReasons")) {
            JsonObject reason = e.getAsJsonObject();
            if (type.isEmpty() || str(reason, "type").isEmpty() || type.equals(str(reason, "type"))) {
                JsonObject item = new JsonObject();
                item.add("id", reason.get("id"));
                item.add("name", reason.get("name"));
                result.add(item);
            }
        }
        return ok(result);
    }

    /**
     * data: {type (train, air, taxi), yewuStatus (cp booking, gq change, tp refund, zc car), status
     * (the screen's state code), orderno}; the message for that state, with {field}s filled in
     * from the order, or none.
     */
    private Backend.Reply message(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject messages = backend.store.has("messages") ? backend.store.getAsJsonObject("messages") : new JsonObject();
        String key = str(d, "type") + "/" + str(d, "yewuStatus") + "/" + str(d, "status");
        if (!messages.has(key)) {
            return ok(com.google.gson.JsonNull.INSTANCE);
        }
        String text = messages.get(key).getAsString();
        JsonObject order = backend.order(first(d, "orderno", "orderNo"));
        if (order != null) {
            for (Map.Entry<String, JsonElement> field : order.entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    text = text.replace("{" + field.getKey() + "}", field.getValue().getAsString());
                }
            }
        }
        return ok(new JsonPrimitive(text));
    }
}
