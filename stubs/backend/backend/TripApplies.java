/*
 * Serves the trip-application endpoints from the "tripApplies" array of the backend's store, which
 * every handler reads and changes in place. register must run before the handlers are used: it
 * turns the seed's day offsets into "yyyy-MM-dd" dates and its createTime into approvaltime
 * millis, then maps each path to a handler. submit appends an application whose approvers come
 * from the chosen company rule, with approvestatus 4, or 3 when it gets no approvers. commit lets
 * one listed approver settle the whole application as 1 or 2. list and detail answer deep copies
 * via reply, with the legs' dates turned into millis and a book flag on each leg.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.OK;
import static backend.Backend.fail;
import static backend.Backend.first;
import static backend.Backend.isInt;
import static backend.Backend.ok;
import static backend.Backend.str;

/**
 * Trip applications (出差申请, "tripApplies" of the data file, in the form of
 * CrmAppform.ItemsModel): submitting, listing, the detail, changing the end date, the approved
 * applications a booking can use, and the approval rules that apply to the travellers
 * ("approveRules" of each company: the departments they cover and their approvers), and whether
 * the travellers' standard asks for an approval at all (policy/matches).
 * approvestatus: 0 not approved, 1 approved, 2 refused, 3 no approval needed, 4 approving, 5 to be
 * sent, 6 voided. An approver's opstatus: 5 while it is their turn, then 1 approved or 2 refused;
 * status: 0 waiting, 1 approved, 2 refused. Dates are kept as "yyyy-MM-dd"; replies carry the
 * legs' times, the application time (approvaltime) and the server's time (sysNewTime) as millis.
 */
class TripApplies {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend backend;
    private int next = 1;

    TripApplies(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Handler> handlers) {
        // The seed's dates are relative to today ("startInDays", "endInDays", a leg's "beginInDays"),
        // its application time a date-time ("createTime").
        for (JsonElement e : all()) {
            JsonObject apply = e.getAsJsonObject();
            if (apply.has("startInDays")) {
                LocalDate start = LocalDate.now().plusDays(apply.get("startInDays").getAsLong());
                LocalDate end = LocalDate.now().plusDays(apply.get("endInDays").getAsLong());
                apply.addProperty("startTime", start.format(DAY));
                apply.addProperty("endTime", end.format(DAY));
                apply.addProperty("traveldays", ChronoUnit.DAYS.between(start, end) + 1);
            }
            if (apply.has("createTime")) {
                apply.addProperty("approvaltime", String.valueOf(LocalDateTime.parse(str(apply, "createTime"), TIME)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            }
            for (JsonElement t : legs(apply, "appformTravels")) {
                JsonObject travel = t.getAsJsonObject();
                if (travel.has("beginInDays")) {
                    travel.addProperty("begintime", LocalDate.now().plusDays(travel.get("beginInDays").getAsLong()).format(DAY));
                    travel.addProperty("stoptime", str(apply, "endTime"));
                }
            }
            for (JsonElement h : legs(apply, "appformHotels")) {
                JsonObject hotel = h.getAsJsonObject();
                if (hotel.has("startInDays")) {
                    hotel.addProperty("starttime", LocalDate.now().plusDays(hotel.get("startInDays").getAsLong()).format(DAY));
                    hotel.addProperty("endtime", LocalDate.now().plusDays(hotel.get("endInDays").getAsLong()).format(DAY));
                }
            }
        }
        handlers.put("trip/apply/list", this::list);
        handlers.put("trip/apply/submit", this::submit);
        handlers.put("trip/apply/no/detail", this::detail);
        handlers.put("trip/apply/no/list", this::usable);
        handlers.put("trip/apply/update", this::update);
        handlers.put("trip/apply/approve", this::rules);
        handlers.put("trip/apply/approve/commit", this::commit);
        handlers.put("policy/matches", this::controlModel);
        handlers.put("trip/apply/employees", this::travellers);
    }

    private static JsonArray legs(JsonObject apply, String name) {
        return apply.has(name) && apply.get(name).isJsonArray() ? apply.getAsJsonArray(name) : new JsonArray();
    }

    /**
     * Millis at the start of a day ("yyyy-MM-dd", a time may follow) as text; millis stay as they
     * are, and "" stays "".
     */
    private static String millis(String day) {
        if (day.isEmpty() || Backend.isLong(day)) {
            return day;
        }
        return String.valueOf(LocalDate.parse(day(day)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /**
     * The application as the app reads it: the legs' times and the start as millis, the server's
     * time now, and whether each leg can still be booked (an approved or approval-free application,
     * and no order booked on it yet).
     */
    private static JsonObject reply(JsonObject apply) {
        JsonObject result = apply.deepCopy();
        result.addProperty("sysNewTime", String.valueOf(System.currentTimeMillis()));
        result.addProperty("bookStartDateTime", Long.parseLong(millis(str(apply, "startTime"))));
        int status = apply.get("approvestatus").getAsInt();
        for (String name : new String[]{"appformTravels", "appformHotels"}) {
            for (JsonElement e : legs(result, name)) {
                JsonObject leg = e.getAsJsonObject();
                for (String time : new String[]{"begintime", "stoptime", "starttime", "endtime"}) {
                    if (leg.has(time)) {
                        leg.addProperty(time, millis(str(leg, time)));
                    }
                }
                leg.addProperty("book", (status == 1 || status == 3) && str(leg, "businessOrderNo").isEmpty() ? "1" : "0");
            }
        }
        return result;
    }

    JsonArray all() {
        return backend.store.getAsJsonArray("tripApplies");
    }

    JsonObject find(String approvalno) {
        for (JsonElement e : all()) {
            if (str(e.getAsJsonObject(), "approvalno").equals(approvalno)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The applications whose approver is the user: waiting for them, or already decided.
     */
    List<JsonObject> forApprover(JsonObject user, boolean waiting) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : all()) {
            JsonObject apply = e.getAsJsonObject();
            if (!str(apply, "approveid").isEmpty() && approver(apply, user) != null
                    && (apply.get("approvestatus").getAsInt() == 4) == waiting) {
                result.add(apply);
            }
        }
        return result;
    }

    private static JsonObject approver(JsonObject apply, JsonObject user) {
        if (!apply.has("approves")) {
            return null;
        }
        for (JsonElement e : apply.getAsJsonArray("approves")) {
            if (str(e.getAsJsonObject(), "employeeid").equals(str(user, "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean travels(JsonObject apply, String userId) {
        if (str(apply, "employeeid").equals(userId)) {
            return true;
        }
        if (apply.has("appformEmployees")) {
            for (JsonElement e : apply.getAsJsonArray("appformEmployees")) {
                if (str(e.getAsJsonObject(), "employeeid").equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * CrmAppformModel: {loginuserid, cid, queryType ("per" own, "all" the company's), pageNum,
     * pageSize, dataType, startTime, endTime, approvestatus, approvalempname, empname, approvalno};
     * newest first, as {items, hasNext}.
     */
    private Backend.Reply list(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        boolean company = "all".equals(str(d, "queryType"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : all()) {
            JsonObject apply = e.getAsJsonObject();
            if (company ? !str(apply, "companyid").equals(str(user, "companyid")) : !travels(apply, str(user, "id"))) {
                continue;
            }
            if (!str(d, "approvestatus").isEmpty() && !str(d, "approvestatus").equals(str(apply, "approvestatus"))) {
                continue;
            }
            // dataType "create": the application day lies in the range; else the trip overlaps it.
            boolean created = "create".equals(str(d, "dataType"));
            String first = created ? applied(apply) : str(apply, "startTime");
            String last = created ? applied(apply) : str(apply, "endTime");
            if (!str(d, "startTime").isEmpty() && last.compareTo(str(d, "startTime")) < 0) {
                continue;
            }
            if (!str(d, "endTime").isEmpty() && first.compareTo(str(d, "endTime")) > 0) {
                continue;
            }
            if (!str(d, "empname").isEmpty() && !str(apply, "empname").contains(str(d, "empname"))) {
                continue;
            }
            if (!str(d, "approvalempname").isEmpty() && !str(apply, "approvalempname").contains(str(d, "approvalempname"))) {
                continue;
            }
            if (!str(d, "approvalno").isEmpty() && !str(apply, "approvalno").contains(str(d, "approvalno"))) {
                continue;
            }
            matching.add(apply);
        }
        matching.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o, "approvaltime"))).reversed());
        int page = isInt(str(d, "pageNum")) ? Math.max(1, Integer.parseInt(str(d, "pageNum"))) : 1;
        int size = isInt(str(d, "pageSize")) && Integer.parseInt(str(d, "pageSize")) > 0 ? Integer.parseInt(str(d, "pageSize")) : 10;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            items.add(reply(matching.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("hasNext", page * size < matching.size());
        return ok(result);
    }

    /**
     * data: the application (CrmAppform.ItemsModel). With an approval rule (approveid) it waits
     * for that rule's approvers, without one it needs no approval. Answers the new application
     * number.
     */
    private Backend.Reply submit(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        String employeeId = str(d, "employeeid");
        JsonObject user = isInt(employeeId) ? backend.user(Integer.parseInt(employeeId)) : null;
        if (user == null || !str(user, "companyid").equals(str(d, "companyid"))) {
            return fail("员工不存在");
        }
        String start = str(d, "startTime");
        String end = str(d, "endTime");
        if (start.isEmpty() || end.isEmpty() || end.compareTo(start) < 0) {
            return fail("请选择正确的出差日期");
        }
        if (str(d, "targetwhere").isEmpty()) {
            return fail("请选择出差目的地");
        }
        JsonObject apply = d.deepCopy();
        String approvalno = "SQ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format(Locale.ROOT, "%04d", next++);
        apply.addProperty("id", all().size() + 1);
        apply.addProperty("approvalno", approvalno);
        apply.addProperty("approvalempname", names(apply, user));
        apply.addProperty("traveldays", ChronoUnit.DAYS.between(LocalDate.parse(day(start)), LocalDate.parse(day(end))) + 1);
        apply.addProperty("approvaltime", String.valueOf(System.currentTimeMillis()));
        JsonObject rule = str(d, "approveid").isEmpty() ? null : rule(user.get("companyid").getAsInt(), str(d, "approveid"));
        JsonArray approves = new JsonArray();
        if (rule != null) {
            for (JsonElement id : rule.getAsJsonArray("approvers")) {
                JsonObject approverUser = backend.user(id.getAsInt());
                JsonObject approve = new JsonObject();
                approve.addProperty("id", approves.size() + 1);
                approve.addProperty("employeeid", id.getAsInt());
                approve.addProperty("name", str(approverUser, "name"));
                approve.addProperty("mobile", str(approverUser, "mobile"));
                approve.addProperty("level", 1);
                approve.addProperty("status", 0);
                approve.addProperty("opstatus", 5);
                approves.add(approve);
            }
        }
        apply.add("approves", approves);
        apply.addProperty("approvestatus", approves.size() == 0 ? 3 : 4);
        all().add(apply);
        return new Backend.Reply(OK, "提交成功", new JsonPrimitive(approvalno));
    }

    private static String applied(JsonObject apply) {
        return java.time.Instant.ofEpochMilli(Long.parseLong(str(apply, "approvaltime"))).atZone(ZoneId.systemDefault()).toLocalDate().format(DAY);
    }

    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static String names(JsonObject apply, JsonObject user) {
        StringBuilder names = new StringBuilder();
        if (apply.has("appformEmployees")) {
            for (JsonElement e : apply.getAsJsonArray("appformEmployees")) {
                String name = str(e.getAsJsonObject(), "username");
                if (!name.isEmpty()) {
                    names.append(names.length() == 0 ? "" : ",").append(name);
                }
            }
        }
        return names.length() == 0 ? str(user, "name") : names.toString();
    }

    /**
     * data: {approvalno, cid, tag}; the application.
     */
    private Backend.Reply detail(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject apply = find(first(d, "approvalno", "orderNo", "orderno"));
        if (apply == null || (!Backend.cidText(d).isEmpty() && !Backend.cidText(d).equals(str(apply, "companyid")))) {
            return fail("申请单不存在");
        }
        return ok(reply(apply));
    }

    /**
     * RequestApplyNoListBean: {userid, cid, passIds (comma separated), fromdate, backdate, pageNum,
     * pageSize}; the approved applications covering the travellers and the dates, as ApplyNoBean.
     */
    private Backend.Reply usable(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        List<String> travellers = new ArrayList<>();
        for (String id : str(d, "passIds").split(",")) {
            if (!id.trim().isEmpty()) {
                travellers.add(id.trim());
            }
        }
        if (travellers.isEmpty()) {
            travellers.add(str(user, "id"));
        }
        String from = str(d, "fromdate");
        String back = str(d, "backdate");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : all()) {
            JsonObject apply = e.getAsJsonObject();
            int status = apply.get("approvestatus").getAsInt();
            if (status != 1 && status != 3) {
                continue;
            }
            boolean all = true;
            for (String traveller : travellers) {
                all &= travels(apply, traveller);
            }
            if (!all) {
                continue;
            }
            if (!from.isEmpty() && from.compareTo(day(str(apply, "startTime"))) < 0) {
                continue;
            }
            if (!back.isEmpty() && back.compareTo(day(str(apply, "endTime"))) > 0) {
                continue;
            }
            matching.add(apply);
        }
        int page = isInt(str(d, "pageNum")) ? Math.max(1, Integer.parseInt(str(d, "pageNum"))) : 1;
        int size = isInt(str(d, "pageSize")) && Integer.parseInt(str(d, "pageSize")) > 0 ? Integer.parseInt(str(d, "pageSize")) : 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            JsonObject apply = matching.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("no", str(apply, "approvalno"));
            item.addProperty("reason", str(apply, "travelreason"));
            item.addProperty("fromdate", str(apply, "startTime"));
            item.addProperty("backdate", str(apply, "endTime"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", page * size < matching.size());
        return ok(result);
    }

    /**
     * data: {cid, empid, orderNo, endTime}; moves the end of an approved application.
     */
    private Backend.Reply update(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject apply = find(first(d, "orderNo", "approvalno"));
        if (apply == null || !str(apply, "employeeid").equals(str(d, "empid"))) {
            return fail("申请单不存在");
        }
        String end = str(d, "endTime");
        if (day(end).length() < 10 || day(end).compareTo(day(str(apply, "startTime"))) < 0) {
            return fail("结束日期不能早于开始日期");
        }
        apply.addProperty("endTime", day(end));
        apply.addProperty("traveldays", ChronoUnit.DAYS.between(LocalDate.parse(day(str(apply, "startTime"))),
                LocalDate.parse(day(end))) + 1);
        return new Backend.Reply(OK, "修改成功", JsonNull.INSTANCE);
    }

    private JsonObject rule(int companyId, String id) {
        for (JsonElement e : rules(companyId)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray rules(int companyId) {
        JsonObject company = backend.company(companyId);
        return company != null && company.has("approveRules") ? company.getAsJsonArray("approveRules") : new JsonArray();
    }

    /**
     * data: {cid, userids, deptids}; the approval rules covering the travellers' departments, as
     * ApproveLevelBean (id, name, status, shenpirens).
     */
    private Backend.Reply rules(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        int cid = Backend.cid(d);
        List<String> depts = new ArrayList<>();
        if (d.has("deptids") && d.get("deptids").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("deptids")) {
                depts.add(e.getAsString());
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : rules(cid)) {
            JsonObject rule = e.getAsJsonObject();
            boolean covers = false;
            for (JsonElement dept : rule.getAsJsonArray("deptids")) {
                covers |= depts.contains(dept.getAsString());
            }
            if (!covers) {
                continue;
            }
            JsonArray people = new JsonArray();
            for (JsonElement id : rule.getAsJsonArray("approvers")) {
                JsonObject approver = backend.user(id.getAsInt());
                JsonObject person = new JsonObject();
                person.addProperty("id", id.getAsLong());
                person.addProperty("name", str(approver, "name"));
                person.addProperty("level", 1);
                person.addProperty("mobile", str(approver, "mobile"));
                person.addProperty("email", str(approver, "email"));
                people.add(person);
            }
            JsonObject level = new JsonObject();
            level.add("id", rule.get("id"));
            level.add("name", rule.get("name"));
            level.addProperty("status", 1);
            level.add("shenpirens", people);
            result.add(level);
        }
        return ok(result);
    }

    /**
     * data: {cid, empid, orderno, result: "Y" agree / "N" refuse, reason}.
     */
    private Backend.Reply commit(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject user = backend.userOf(d);
        if (user == null) {
            return fail("员工不存在");
        }
        JsonObject apply = find(first(d, "orderno", "orderNo", "approvalno"));
        JsonObject approve = apply == null ? null : approver(apply, user);
        if (approve == null) {
            return fail("申请单不存在或无需您审批");
        }
        if (apply.get("approvestatus").getAsInt() != 4) {
            return fail("该申请单已审批");
        }
        String result = str(d, "result");
        if (!"Y".equals(result) && !"N".equals(result)) {
            return fail("审批结果无效");
        }
        for (JsonElement e : apply.getAsJsonArray("approves")) {
            if (str(e.getAsJsonObject(), "level").equals(str(approve, "level"))) {
                e.getAsJsonObject().addProperty("opstatus", "Y".equals(result) ? 1 : 2);
            }
        }
        approve.addProperty("status", "Y".equals(result) ? 1 : 2);
        approve.addProperty("Y".equals(result) ? "yuanyin" : "foujueyuanyin", str(d, "reason"));
        apply.addProperty("approvestatus", "Y".equals(result) ? 1 : 2);
        return new Backend.Reply(OK, "Y".equals(result) ? "审批通过" : "已拒绝", JsonNull.INSTANCE);
    }

    /**
     * TravailOrderMatchesPolicyRequest {cid, loginuserid, empNos}: the control model of the
     * travellers' train standard ("controlModel" of the company's train policies by level), 2 when
     * no traveller's standard asks for an approval, else 1. Travellers are the employees whose
     * accno is among empNos, or the login user.
     */
    private Backend.Reply controlModel(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject login = backend.userOf(d);
        if (login == null) {
            return fail("员工不存在");
        }
        List<String> levels = new ArrayList<>();
        JsonArray empNos = d.has("empNos") && d.get("empNos").isJsonArray() ? d.getAsJsonArray("empNos") : new JsonArray();
        for (JsonElement e : backend.store.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has("accno") && empNos.contains(user.get("accno")) && str(user, "companyid").equals(str(login, "companyid"))) {
                levels.add(str(user, "level"));
            }
        }
        if (levels.isEmpty()) {
            levels.add(str(login, "level"));
        }
        JsonObject company = backend.company(login.get("companyid").getAsInt());
        JsonObject policies = company != null && company.has("policies") ? company.getAsJsonObject("policies") : new JsonObject();
        int model = 2;
        for (JsonElement e : legs(policies, "train")) {
            if (levels.contains(str(e.getAsJsonObject(), "level")) && !"2".equals(str(e.getAsJsonObject(), "controlModel"))) {
                model = 1;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("cid", str(login, "companyid"));
        result.addProperty("loginuserid", str(login, "id"));
        result.add("empNos", empNos);
        result.addProperty("controlModel", model);
        return ok(result);
    }

    /**
     * data: {cid, loginuserid, empids ("1-2-")}: the travellers of an application as the booking
     * screens take them (UserBean): the company's employees among them, else the user's contacts.
     */
    private Backend.Reply travellers(JsonObject d, Map<String, String> p, List<Backend.Upload> u) {
        JsonObject login = backend.userOf(d);
        if (login == null) {
            return fail("员工不存在");
        }
        JsonArray result = new JsonArray();
        for (String id : str(d, "empids").split("-")) {
            JsonObject user = isInt(id.trim()) ? backend.user(Integer.parseInt(id.trim())) : null;
            if (user != null && str(user, "companyid").equals(str(login, "companyid"))) {
                result.add(backend.publicUser(user, backend.company(user.get("companyid").getAsInt())));
                continue;
            }
            for (JsonElement e : backend.store.getAsJsonArray("contacts")) {
                if (str(e.getAsJsonObject(), "id").equals(id.trim()) && str(e.getAsJsonObject(), "ownerid").equals(str(login, "id"))) {
                    result.add(e);
                }
            }
        }
        return result.size() == 0 ? fail("出差人不存在") : ok(result);
    }
}
