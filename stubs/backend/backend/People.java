package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * The travellers around an employee: the contacts they keep ("contacts": people they book for,
 * changed through employee/save), new employees (employee/save without empid), their
 * certificates, the certificate rules (names, and the form of a number), and the travel
 * standards of their level ("policies" of the company: air by distance band, train seat classes,
 * hotel nightly caps by city).
 */
class People {
    private final Backend backend;
    private final Gson gson = new Gson();

    People(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Handler> handlers) {
        // More users and orders from people.json: users whose phone or password the tests change,
        // and a traveller whose orders wait for an approval, apart from the seed's own.
        JsonObject more = backend.data("people.json");
        if (more.has("users")) {
            backend.store.getAsJsonArray("users").addAll(more.getAsJsonArray("users"));
        }
        backend.addSeedOrders(more);
        handlers.put("contacts/list", this::contacts);
        handlers.put("contacts/delete", this::deleteContact);
        handlers.put("contacts/add", this::addContacts);
        handlers.put("employee/save", this::saveContact);
        handlers.put("certificate/save", this::saveCertificate);
        handlers.put("certificate/rule", (d, p, u) -> ok(backend.store.has("certRules") ? backend.store.get("certRules") : new JsonArray()));
        handlers.put("air/policy", this::airPolicy);
        handlers.put("train/policy", this::trainPolicy);
        handlers.put("hotel/policy", this::hotelPolicy);
    }

    // ---- contacts ----------------------------------------------------------------------------

    /**
     * data: {cid, empid, pagenum, pagesize, keyword}; the contacts the employee keeps, as
     * {list (UserBean), hasNextPage}.
     */
    private Backend.Reply contacts(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String keyword = str(d, "keyword");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : backend.store.getAsJsonArray("contacts")) {
            JsonObject contact = e.getAsJsonObject();
            if (str(contact, "ownerid").equals(str(user, "id")) && (keyword.isEmpty() || str(contact, "name").contains(keyword)
                    || str(contact, "mobile").contains(keyword))) {
                mine.add(contact);
            }
        }
        int page = isInt(str(d, "pagenum")) ? Math.max(1, Integer.parseInt(str(d, "pagenum"))) : 1;
        int size = isInt(str(d, "pagesize")) && Integer.parseInt(str(d, "pagesize")) > 0 ? Integer.parseInt(str(d, "pagesize")) : 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject contact = mine.get(i).deepCopy();
            contact.remove("ownerid");
            if (!contact.has("certName")) {
                // The name on the certificate, which the booking forms show and send for a traveller.
                contact.addProperty("certName", str(contact, "name"));
            }
            list.add(contact);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", page * size < mine.size());
        return ok(result);
    }

    /**
     * data: {id, loginid, companyid}.
     */
    private Backend.Reply deleteContact(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonArray contacts = backend.store.getAsJsonArray("contacts");
        for (int i = 0; i < contacts.size(); i++) {
            JsonObject contact = contacts.get(i).getAsJsonObject();
            if (str(contact, "id").equals(str(d, "id")) && str(contact, "ownerid").equals(first(d, "loginid", "loginuserid"))) {
                contacts.remove(i);
                return new Backend.Reply(OK, "删除成功", JsonNull.INSTANCE);
            }
        }
        return fail("联系人不存在");
    }

    /**
     * data: {loginid, companyid, empids (comma separated)}; the employees of the company become
     * contacts of the user (each once).
     */
    private Backend.Reply addContacts(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String ownerId = first(d, "loginid", "loginuserid");
        JsonObject owner = isInt(ownerId) ? backend.user(Integer.parseInt(ownerId)) : null;
        if (owner == null) {
            return fail("员工不存在");
        }
        JsonArray contacts = backend.store.getAsJsonArray("contacts");
        int added = 0;
        for (String id : str(d, "empids").split(",")) {
            JsonObject employee = isInt(id.trim()) ? backend.user(Integer.parseInt(id.trim())) : null;
            if (employee == null || !str(employee, "companyid").equals(str(owner, "companyid"))) {
                continue;
            }
            boolean known = false;
            for (JsonElement e : contacts) {
                JsonObject c = e.getAsJsonObject();
                known |= str(c, "ownerid").equals(ownerId) && str(c, "certno").equalsIgnoreCase(str(employee, "certno"));
            }
            if (known) {
                continue;
            }
            int max = 1000;
            for (JsonElement e : contacts) {
                max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("id", max + 1);
            contact.addProperty("ownerid", owner.get("id").getAsInt());
            contact.addProperty("companyid", owner.get("companyid").getAsInt());
            contact.addProperty("employeeid", employee.get("id").getAsInt());
            for (String field : new String[]{"name", "mobile", "email", "certtype", "certno", "deptid", "deptname", "level"}) {
                if (employee.has(field)) {
                    contact.add(field, employee.get(field));
                }
            }
            contacts.add(contact);
            added++;
        }
        return added == 0 ? fail("所选员工已在常用联系人中") : new Backend.Reply(OK, "已添加" + added + "位联系人", JsonNull.INSTANCE);
    }

    /**
     * data: {cid, loginuserid, empid (null adds), deptid, zhiwei, name, certtype, certno, mobile,
     * email, approves, cert}: a new employee (no empid) or a change of the owner's contact. A number
     * that breaks the certificate rules answers 498, one that another contact of the company holds
     * 499.
     */
    private Backend.Reply saveContact(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        // The owner is the login user; empid names the contact that is changed.
        String ownerId = str(d, "loginuserid");
        JsonObject owner = isInt(ownerId) ? backend.user(Integer.parseInt(ownerId)) : null;
        if (owner == null) {
            return fail("员工不存在");
        }
        String name = str(d, "name");
        String mobile = str(d, "mobile");
        if (name.isEmpty()) {
            return fail("请输入姓名");
        }
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            return new Backend.Reply(498, "手机号格式不正确", JsonNull.INSTANCE);
        }
        String broken = certRuleBroken(str(d, "certtype"), str(d, "certno"));
        if (broken != null) {
            return new Backend.Reply(498, broken, JsonNull.INSTANCE);
        }
        String empid = str(d, "empid");
        if (empid.isEmpty()) {
            return addEmployee(d, owner);
        }
        JsonObject contact = null;
        for (JsonElement e : backend.store.getAsJsonArray("contacts")) {
            JsonObject c = e.getAsJsonObject();
            if (!empid.isEmpty() && str(c, "id").equals(empid) && str(c, "ownerid").equals(str(owner, "id"))) {
                contact = c;
            } else if (!str(d, "certno").isEmpty() && str(c, "certno").equalsIgnoreCase(str(d, "certno"))
                    && str(c, "companyid").equals(str(owner, "companyid"))) {
                return new Backend.Reply(499, "该证件号已存在", JsonNull.INSTANCE);
            }
        }
        if (contact == null) {
            return fail("联系人不存在");
        }
        contact.addProperty("name", name);
        contact.addProperty("mobile", mobile);
        contact.addProperty("email", str(d, "email"));
        if (d.has("certtype")) {
            contact.addProperty("certtype", str(d, "certtype"));
        }
        contact.addProperty("certno", str(d, "certno"));
        if (!str(d, "deptid").isEmpty()) {
            contact.addProperty("deptid", str(d, "deptid"));
            JsonObject company = backend.company(owner.get("companyid").getAsInt());
            for (JsonElement e : company.getAsJsonArray("depts")) {
                if (str(e.getAsJsonObject(), "id").equals(str(d, "deptid"))) {
                    contact.addProperty("deptname", str(e.getAsJsonObject(), "name"));
                }
            }
        }
        if (!str(d, "zhiwei").isEmpty()) {
            contact.addProperty("zhiwei", str(d, "zhiwei"));
        }
        return new Backend.Reply(OK, "保存成功", new JsonPrimitive(contact.get("id").getAsInt()));
    }

    /**
     * A new employee of the owner's company (the add-employee form sends no empid): in the
     * department, level (zhiwei: the level's value) and approval rules (approves: rule ids, each
     * followed by a comma) sent, named as on the certificate (cert.username). A certificate number
     * that an employee of the company holds answers 499.
     */
    private Backend.Reply addEmployee(JsonObject d, JsonObject owner) {
        JsonObject company = backend.company(owner.get("companyid").getAsInt());
        JsonArray users = backend.store.getAsJsonArray("users");
        int id = 0;
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            id = Math.max(id, user.get("id").getAsInt());
            if (str(user, "companyid").equals(str(owner, "companyid")) && str(user, "certno").equalsIgnoreCase(str(d, "certno"))) {
                return new Backend.Reply(499, "该证件号已存在", JsonNull.INSTANCE);
            }
        }
        JsonObject employee = new JsonObject();
        employee.addProperty("id", id + 1);
        employee.addProperty("companyid", owner.get("companyid").getAsInt());
        employee.addProperty("name", str(d, "name"));
        employee.addProperty("mobile", str(d, "mobile"));
        employee.addProperty("email", str(d, "email"));
        employee.addProperty("deptid", isInt(str(d, "deptid")) ? Integer.parseInt(str(d, "deptid")) : 0);
        for (JsonElement e : company.getAsJsonArray("depts")) {
            if (str(e.getAsJsonObject(), "id").equals(str(d, "deptid"))) {
                employee.addProperty("deptname", str(e.getAsJsonObject(), "name"));
            }
        }
        employee.addProperty("level", str(d, "zhiwei"));
        String levelName = Backend.levelName(company, str(d, "zhiwei"));
        if (levelName != null) {
            employee.addProperty("zhiwei", levelName);
        }
        List<String> ruleIds = new ArrayList<>();
        List<String> ruleNames = new ArrayList<>();
        for (JsonElement e : company.has("approveRules") ? company.getAsJsonArray("approveRules") : new JsonArray()) {
            if (java.util.Arrays.asList(str(d, "approves").split(",")).contains(str(e.getAsJsonObject(), "id"))) {
                ruleIds.add(str(e.getAsJsonObject(), "id"));
                ruleNames.add(str(e.getAsJsonObject(), "name"));
            }
        }
        employee.addProperty("approveids", String.join(",", ruleIds));
        employee.addProperty("approvenames", String.join(",", ruleNames));
        employee.addProperty("certtype", str(d, "certtype"));
        employee.addProperty("certtypeName", certTypeName(str(d, "certtype")));
        employee.addProperty("certno", str(d, "certno"));
        JsonObject cert = d.has("cert") && d.get("cert").isJsonObject() ? d.getAsJsonObject("cert") : new JsonObject();
        employee.addProperty("certName", str(cert, "username").isEmpty() ? str(d, "name") : str(cert, "username"));
        employee.addProperty("ifapprove", "0");
        employee.addProperty("ifallowbook", "0");
        employee.addProperty("emptype", "0");
        users.add(employee);
        return new Backend.Reply(OK, "保存成功", new JsonPrimitive(id + 1));
    }

    /**
     * The message of the company's certificate rule (certRules: certtype, pattern) that the
     * number breaks, or null.
     */
    private String certRuleBroken(String certtype, String certno) {
        for (JsonElement e : backend.store.has("certRules") ? backend.store.getAsJsonArray("certRules") : new JsonArray()) {
            JsonObject rule = e.getAsJsonObject();
            if (str(rule, "certtype").equals(certtype) && rule.has("pattern") && !certno.matches(str(rule, "pattern"))) {
                return str(rule, "error");
            }
        }
        return null;
    }

    // ---- certificates ------------------------------------------------------------------------

    /**
     * data: the certificate (Certificate: id when changing one, empid, companyid, certtype,
     * certificate, username, isdefault ...); answers the employee's certificates afterwards.
     */
    private Backend.Reply saveCertificate(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String empid = str(d, "empid");
        JsonObject user = isInt(empid) ? backend.user(Integer.parseInt(empid)) : null;
        if (user == null) {
            return fail("员工不存在");
        }
        if (str(d, "certificate").isEmpty() || str(d, "certtype").isEmpty()) {
            return fail("请填写证件类型和号码");
        }
        String broken = certRuleBroken(str(d, "certtype"), str(d, "certificate"));
        if (broken != null) {
            return fail(broken);
        }
        JsonArray certificates = backend.store.getAsJsonArray("certificates");
        JsonObject certificate = null;
        int maxId = 0;
        for (JsonElement e : certificates) {
            JsonObject c = e.getAsJsonObject();
            maxId = Math.max(maxId, c.get("id").getAsInt());
            if (!str(d, "id").isEmpty() && str(c, "id").equals(str(d, "id")) && str(c, "empid").equals(empid)) {
                certificate = c;
            } else if (str(c, "empid").equals(empid) && str(c, "certtype").equals(str(d, "certtype"))
                    && (str(d, "id").isEmpty() || !str(c, "id").equals(str(d, "id")))) {
                return fail("已存在同类型证件");
            }
        }
        if (certificate == null) {
            if (!str(d, "id").isEmpty()) {
                return fail("证件不存在");
            }
            certificate = new JsonObject();
            certificate.addProperty("id", maxId + 1);
            certificates.add(certificate);
        }
        for (Map.Entry<String, JsonElement> entry : d.entrySet()) {
            if (!"id".equals(entry.getKey())) {
                certificate.add(entry.getKey(), entry.getValue());
            }
        }
        certificate.addProperty("certtypeName", certTypeName(str(d, "certtype")));
        boolean makeDefault = "1".equals(str(d, "isdefault"));
        for (JsonElement e : certificates) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "empid").equals(empid) && makeDefault && c != certificate) {
                c.addProperty("isdefault", 0);
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : certificates) {
            if (str(e.getAsJsonObject(), "empid").equals(empid)) {
                result.add(e);
            }
        }
        return new Backend.Reply(OK, "保存成功", result);
    }

    private String certTypeName(String key) {
        for (JsonElement e : backend.store.getAsJsonArray("idCardTypes")) {
            if (str(e.getAsJsonObject(), "key").equals(key)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    // ---- travel standards --------------------------------------------------------------------

    /**
     * The level whose standard applies to the travellers named by empids (the lowest, strictest
     * level of those that are employees), or "" when none is.
     */
    private String level(JsonObject d) {
        String lowest = "";
        for (String id : first(d, "empids", "empid", "loginuserid").split(",")) {
            if (isInt(id.trim())) {
                JsonObject user = backend.user(Integer.parseInt(id.trim()));
                if (user != null && (lowest.isEmpty() || str(user, "level").compareTo(lowest) < 0)) {
                    lowest = str(user, "level");
                }
            }
        }
        return lowest;
    }

    private JsonObject policies(JsonObject d) {
        JsonObject company = backend.company(Backend.cid(d));
        return company != null && company.has("policies") ? company.getAsJsonObject("policies") : new JsonObject();
    }

    /**
     * data: {cid, loginuserid, empids}; PlaneNewPolicyBean (chailvcontent: the bands as JSON
     * text, policycontent: the bands), or data "201" when the level has no flight standard.
     */
    private Backend.Reply airPolicy(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String level = level(d);
        JsonArray bands = new JsonArray();
        JsonArray all = policies(d).has("air") ? policies(d).getAsJsonArray("air") : new JsonArray();
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), "level").equals(level)) {
                JsonObject band = e.getAsJsonObject().deepCopy();
                band.remove("level");
                bands.add(band);
            }
        }
        if (bands.size() == 0) {
            return new Backend.Reply(OK, "暂无差旅标准", new JsonPrimitive("201"));
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("chailvcontent", gson.toJson(bands));
        policy.add("policycontent", bands);
        return ok(policy);
    }

    /**
     * data: {cid, loginuserid, empids}; TrainPolicyBean (the seat classes allowed on high-speed,
     * bullet and ordinary trains), or data "201" when the level has none.
     */
    private Backend.Reply trainPolicy(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String level = level(d);
        JsonArray all = policies(d).has("train") ? policies(d).getAsJsonArray("train") : new JsonArray();
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), "level").equals(level)) {
                JsonObject policy = e.getAsJsonObject().deepCopy();
                policy.remove("level");
                return ok(policy);
            }
        }
        return new Backend.Reply(OK, "暂无差旅标准", new JsonPrimitive("201"));
    }

    /**
     * data: the hotel request (cid, loginuserid, hotelNo or cityCode ...); the nightly caps of the
     * user's level for the hotel's city as "price,approveType" entries (empty: no standard).
     */
    private Backend.Reply hotelPolicy(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        String city = first(d, "cityCode", "geoCode");
        if (city.isEmpty()) {
            for (JsonElement e : backend.store.getAsJsonArray("hotels")) {
                if (str(e.getAsJsonObject(), "hotelNo").equals(str(d, "hotelNo"))) {
                    city = str(e.getAsJsonObject(), "geoCode");
                }
            }
        }
        JsonArray all = policies(d).has("hotel") ? policies(d).getAsJsonArray("hotel") : new JsonArray();
        JsonArray result = new JsonArray();
        JsonObject fallback = null;
        for (JsonElement e : all) {
            JsonObject cap = e.getAsJsonObject();
            if (!str(cap, "level").equals(str(user, "level"))) {
                continue;
            }
            if (!cap.has("cities")) {
                fallback = cap;
                continue;
            }
            for (JsonElement c : cap.getAsJsonArray("cities")) {
                if (c.getAsString().equalsIgnoreCase(city)) {
                    result.add(str(cap, "price") + "," + str(cap, "approveType"));
                }
            }
        }
        if (result.size() == 0 && fallback != null) {
            result.add(str(fallback, "price") + "," + str(fallback, "approveType"));
        }
        return ok(result);
    }
}
