/*
 * Registers the work-order routes on Gateway and serves them from the orders list in Store's seed.
 * Status moves from OPEN to PENDING on grab, to IN_SERVICE on startWork, and to COMPLETED on
 * complete or phoneComplete; each step is checked by at and applied by move, which also rewrites
 * statusObj. Each order's own bookkeeping sits in its server object, which srv creates on demand
 * with empty traces, diaries, visits and checks arrays. detail deep-copies the order, drops
 * server, and works out opers, toolbar and needSignIn from the status, whether the caller owns the
 * order, and whether there is a diary for today in Asia/Shanghai time. Diaries, remarks, feedback
 * and visits all draw ids from the one orderConfig.nextId counter, and images are stored as keys
 * found in mFiles and returned as baseUrl plus "files/" links.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 网关替身：工单的接口（列表、详情与各项操作、审核结果、备注、反馈、二次上门、施工日志）。
 * 工单存于种子段 orders（app 的 OrderDetBean 字段），userOrder.uid 为接单的工程师；替身自己的记录放在每张单的 server 里
 * （客户验证码 vcode、隐私号 axbNo、出发/派工位置、轨迹 traces、备注、反馈、签到日志 diaries、二次上门 visits、审核记录 checks、
 * 设备编号 deviceNo、抢单所需考试 examPaperId），回给 app 时去掉。状态 121000 待接单 -> 122000 待上门 -> 122001 服务中
 * -> 123000 已完工（124000 已完成由平台结算，不经 app）；statusObj、opers、toolbar、needSignIn 按状态和查看人算出。
 * 完工时生成服务报告（serviceReports 段）。页签、超时原因、施工状态、二次上门原因、技术支持电话、待上门上限在 orderConfig 段。日期按北京时间。
 */
final class OrderApi {

    static final int OPEN = 121000, PENDING = 122000, IN_SERVICE = 122001, COMPLETED = 123000, CLOSED = 124000;
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        String[] names = {"101投诉", "102完工", "103抢单", "104开始服务", "105订单已被抢", "106电话完修", "107出发", "108申请配件",
                "109配件列表", "111联系客户", "112服务记录", "113备注", "114技术支持", "115原厂电话", "116审核结果", "117重要提示",
                "119二次上门", "120设备服务记录", "121修改上门时间", "122施工日志", "123异常反馈", "124零件返修", "1102签退", "1107联系客户"};
        for (String n : names) {
            int i = n.charAt(3) >= '0' && n.charAt(3) <= '9' ? 4 : 3;
            NAMES.put(Integer.parseInt(n.substring(0, i)), n.substring(i));
        }
    }

    private OrderApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.route("GET", "/order/status/config", r -> cfg(s).get("statuses"));
        gw.route("GET", "/order/orders", r -> orders(gw, s, r));
        gw.route("GET", "/order/device/orders", r -> deviceOrders(gw, s, r));
        gw.route("GET", "/order/check", r -> check(s, r));
        gw.route("POST", "/order/dispatch/location/update", r -> dispatch(s, r));
        gw.route("GET", "/order/detail", r -> one("order", detail(gw, r.user(), visible(s, r))));
        gw.route("GET", "/order/traces", r -> srv(mine(s, r)).get("traces"));
        gw.route("POST", "/order/grab", r -> grab(s, r));
        gw.route("GET", "/order/dypls/secretNo/get", r -> secretNo(s, r));
        gw.route("GET", "/axb/isCalled", r -> isCalled(s, r));
        gw.route("GET", "/order/technicist/call", r -> one("number", cfg(s).get("supportPhone")));
        gw.route("POST", "/order/startOnSite", r -> startOff(s, r));
        gw.route("POST", "/order/startWork", r -> startWork(s, r));
        gw.route("GET", "/order/timeout/reason/config/visit", r -> cfg(s).get("timeoutReasons"));
        gw.route("POST", "/order/timeout/reason/save", r -> timeoutReason(s, r));
        gw.route("POST", "/order/swt/apply/add", r -> visitTime(s, r));
        gw.route("POST", "/order/diary/signIn", r -> signIn(s, r));
        gw.route("POST", "/order/diary/signOut", r -> signOut(s, r));
        gw.route("GET", "/order/allowComplete", r -> at(mine(s, r), "工单当前状态不能完工", IN_SERVICE) != null);
        gw.route("POST", "/order/complete", r -> complete(gw, s, r));
        gw.route("POST", "/order/phone/complete", r -> phoneComplete(s, r));
        gw.route("GET", "/order/check/detail", r -> checkDetail(gw, mine(s, r), r.num("historyId")));
        gw.route("POST", "/order/check/appeal/cancel", r -> cancelAppeal(gw, s, r));
        gw.route("POST", "/order/check/update", r -> appeal(gw, s, r));
        gw.route("GET", "/order/remarks", r -> remarks(gw, s, r));
        gw.route("POST", "/order/remark", r -> saveRemark(gw, s, r, mine(s, r)));
        gw.route("POST", "/order/remark/update", r -> saveRemark(gw, s, r, null));
        gw.route("GET", "/order/feedback/detail", r -> srv(mine(s, r)).has("feedback") ? srv(mine(s, r)).get("feedback") : new JsonObject());
        gw.route("POST", "/order/feedback/save", r -> feedback(s, r));
        gw.route("GET", "/order/multiVisit/apply/search", r -> visits(gw, s, r));
        gw.route("GET", "/order/multiVisit/apply/add/valid", r -> visitAllowed(mine(s, r)) != null);
        gw.route("GET", "/order/multiVisit/apply/tags", r -> cfg(s).get("visitTags"));
        gw.route("POST", "/order/multiVisit/apply/add", r -> addVisit(gw, s, r));
        gw.route("GET", "/order/diary/list", r -> diaries(gw, mine(s, r)));
        gw.route("GET", "/order/diary/workStatus/list", r -> cfg(s).get("workStatuses"));
        gw.route("POST", "/order/diary/update", r -> saveDiary(gw, s, r));
    }

    // ---- 工单与派生字段

    private static JsonObject cfg(Store s) {
        return s.seed.getAsJsonObject("orderConfig");
    }

    private static long nextId(Store s) {
        long id = cfg(s).get("nextId").getAsLong();
        cfg(s).addProperty("nextId", id + 1);
        return id;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    static JsonObject find(Store s, long orderNo) {
        for (JsonElement e : s.list("orders")) {
            if (e.getAsJsonObject().get("orderNo").getAsLong() == orderNo) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static long owner(JsonObject o) {
        return o.has("userOrder") ? o.getAsJsonObject("userOrder").get("uid").getAsLong() : 0;
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    /** 替身自己的记录，没有则建 */
    static JsonObject srv(JsonObject o) {
        if (!o.has("server")) {
            o.add("server", new JsonObject());
        }
        JsonObject v = o.getAsJsonObject("server");
        for (String k : new String[]{"traces", "diaries", "visits", "checks"}) {
            if (!v.has(k)) {
                v.add(k, new JsonArray());
            }
        }
        return v;
    }

    /** 本人的工单 */
    private static JsonObject mine(Store s, Gateway.Req r) {
        return mine(s, r, r.num("orderNo"), 190001);
    }

    /** 本人的工单，不是则以 code 答"工单不存在" */
    static JsonObject mine(Store s, Gateway.Req r, long orderNo, int code) {
        JsonObject o = find(s, orderNo);
        if (o == null || owner(o) != r.user().uid) {
            throw new Gateway.Fail(code, "工单不存在");
        }
        return o;
    }

    /** 能看的工单：待接单的、本人的、已完工的（设备服务记录）；别人正在服务的看不了 */
    private static JsonObject visible(Store s, Gateway.Req r) {
        JsonObject o = find(s, r.num("orderNo"));
        if (o == null || owner(o) != r.user().uid && (status(o) == PENDING || status(o) == IN_SERVICE)) {
            throw new Gateway.Fail(190715, "该工单暂不可预览");
        }
        return o;
    }

    /** 状态须是其一，否则答 msg */
    private static JsonObject at(JsonObject o, String msg, int... states) {
        for (int st : states) {
            if (status(o) == st) {
                return o;
            }
        }
        throw new Gateway.Fail(130105, msg);
    }

    private static void move(JsonObject o, int status) {
        o.addProperty("status", status);
        String[] text = {"待接单", "#3277f6", "待上门", "#ff6633", "服务中", "#ff6633", "已完工", "#33b566", "已完成", "#999999"};
        int i = status == OPEN ? 0 : status == PENDING ? 2 : status == IN_SERVICE ? 4 : status == COMPLETED ? 6 : 8;
        JsonObject obj = new JsonObject();
        obj.addProperty("text", text[i]);
        obj.addProperty("color", text[i + 1]);
        o.add("statusObj", obj);
    }

    private static void trace(JsonObject o, String title, String subTitle) {
        JsonObject t = new JsonObject();
        t.addProperty("ctime", now());
        t.addProperty("title", title);
        t.addProperty("subTitle", subTitle);
        t.addProperty("reason", "");
        t.addProperty("desc", "");
        srv(o).getAsJsonArray("traces").add(t);
    }

    private static String day(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(ZONE);
        return f.format(new Date(time));
    }

    /** 今天的签到日志，没有为 null */
    private static JsonObject today(JsonObject o) {
        for (JsonElement e : srv(o).getAsJsonArray("diaries")) {
            if (day(e.getAsJsonObject().get("workTime").getAsLong()).equals(day(now()))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void oper(JsonArray into, int oper, int enable) {
        JsonObject b = new JsonObject();
        b.addProperty("oper", oper);
        b.addProperty("operName", NAMES.get(oper));
        b.addProperty("enable", enable);
        into.add(b);
    }

    /** 回给 app 的工单：去掉 server，按状态和查看人补上按钮、功能区与签到 */
    static JsonObject detail(Gateway gw, Store.User u, JsonObject o) {
        JsonObject d = o.deepCopy();
        d.remove("server");
        int st = status(o);
        boolean mine = owner(o) == u.uid;
        JsonArray opers = new JsonArray();
        JsonArray tools = new JsonArray();
        int[] toolbar = {};
        if (st == OPEN) {
            oper(opers, 103, 1);
        } else if (!mine) {
            oper(opers, 105, 0);
        } else if (st == PENDING) {
            oper(opers, o.has("needReservePhone") && o.get("needReservePhone").getAsBoolean() ? 1107
                    : srv(o).has("setOffTime") ? 104 : 107, 1);
            toolbar = new int[]{111, 114, 115, 117, 121, 120, 108, 109};
        } else if (st == IN_SERVICE) {
            JsonObject today = today(o);
            if (today != null && !today.has("signOutTime")) {
                oper(opers, 1102, 1);
            }
            oper(opers, 102, 1);
            toolbar = new int[]{112, 113, 122, 119, 106, 111, 114, 108, 109, 124, 120};
        } else if (st == COMPLETED) {
            oper(opers, 101, 1);
            toolbar = new int[]{116, 112, 113, 123, 120};
        } else {
            toolbar = new int[]{116, 112, 120};
        }
        boolean oem = String.valueOf(o.get("deviceTypeWrappers")).matches("(?s).*\"oemPhone\":\"[^\"]+\".*");
        boolean reminders = o.has("remindersAll") && o.getAsJsonArray("remindersAll").size() > 0;
        for (int t : toolbar) {
            if ((t != 115 || oem) && (t != 117 || reminders)) {
                oper(tools, t, 1);
            }
        }
        d.add("opers", opers);
        d.add("toolbar", tools);
        d.addProperty("traceVisible", mine);
        d.addProperty("needSignIn", mine && st == IN_SERVICE && today(o) == null);
        return d;
    }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Gateway.GSON.toJsonTree(value));
        return o;
    }

    private static String text(Gateway.Req r, String name) {
        return r.str(name) == null ? "" : r.str(name).trim();
    }

    // ---- 图片：存七牛替身的 key，回给 app 时补成 files/ 地址；app 原样送回的地址去掉前缀

    private static JsonArray urls(Gateway gw, JsonElement keys) {
        JsonArray out = new JsonArray();
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement k : keys.getAsJsonArray()) {
                out.add(k.getAsString().startsWith("http") ? k.getAsString() : gw.baseUrl() + "files/" + k.getAsString());
            }
        }
        return out;
    }

    private static JsonArray keys(Gateway gw, Store s, JsonElement sent, int max) {
        JsonArray out = new JsonArray();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                String k = e.getAsString().replace(gw.baseUrl() + "files/", "");
                if (!s.mFiles.containsKey(k)) {
                    throw new Gateway.Fail(130160, "图片未上传");
                }
                out.add(k);
            }
        }
        if (out.size() > max) {
            throw new Gateway.Fail(130161, "图片最多 " + max + " 张");
        }
        return out;
    }

    // ---- 列表

    private static long grabTime(JsonObject o) {
        return o.has("grabTime") ? o.get("grabTime").getAsLong() : 0;
    }

    /** 按接单时间倒序，游标 maxOrMinTime 之前的 size 条 */
    private static JsonObject page(Gateway gw, Gateway.Req r, List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(grabTime(b), grabTime(a)));
        String cursor = r.str("maxOrMinTime");
        int size = (int) r.num("size");
        JsonArray orders = new JsonArray();
        int left = 0;
        for (JsonObject o : rows) {
            if (cursor == null || grabTime(o) < Long.parseLong(cursor)) {
                if (orders.size() < size) {
                    orders.add(detail(gw, r.user(), o));
                } else {
                    left++;
                }
            }
        }
        JsonObject out = one("orders", orders);
        out.addProperty("more", left > 0);
        out.add("statusObjs", new JsonArray());
        return out;
    }

    private static Object orders(Gateway gw, Store s, Gateway.Req r) {
        int status = (int) r.num("status");
        if (status == HomeApi.VISIT_TIMEOUT || status == HomeApi.COMPLETE_TIMEOUT) {
            return HomeApi.timeoutOrders(gw, s, r);
        }
        String keyword = text(r, "keyword");
        List<JsonObject> rows = new ArrayList<>();
        Map<Integer, Integer> counts = new HashMap<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (owner(o) != r.user().uid) {
                continue;
            }
            counts.merge(status(o), 1, Integer::sum);
            String words = o.get("orderNo") + " " + o.get("entServiceName") + " " + o.get("orderAddress") + " " + o.get("deviceTypeWrappers");
            if (status(o) == status && words.contains(keyword)) {
                rows.add(o);
            }
        }
        JsonObject out = page(gw, r, rows);
        for (int st : new int[]{PENDING, IN_SERVICE}) {
            JsonObject c = one("value", st);
            c.addProperty("count", counts.getOrDefault(st, 0));
            out.getAsJsonArray("statusObjs").add(c);
        }
        return out;
    }

    /** 同一设备（server.deviceNo）已完工的其他工单 */
    private static Object deviceOrders(Gateway gw, Store s, Gateway.Req r) {
        JsonObject o = visible(s, r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject other = e.getAsJsonObject();
            if (other != o && srv(o).has("deviceNo") && srv(o).get("deviceNo").equals(srv(other).get("deviceNo"))
                    && status(other) >= COMPLETED) {
                rows.add(other);
            }
        }
        return page(gw, r, rows);
    }

    /** 本人待上门的单须先报一次派工位置 */
    private static Object check(Store s, Gateway.Req r) {
        JsonObject o = visible(s, r);
        return one("pass", owner(o) != r.user().uid || status(o) != PENDING || srv(o).has("dispatchLoc"));
    }

    private static Object dispatch(Store s, Gateway.Req r) {
        JsonObject o = mine(s, r);
        JsonObject loc = one("lat", r.body.get("lat"));
        loc.add("lng", r.body.get("lng"));
        loc.addProperty("time", now());
        srv(o).add("dispatchLoc", loc);
        return true;
    }

    // ---- 抢单、联系、出发、开工、上门时间、签到

    private static Object grab(Store s, Gateway.Req r) {
        JsonObject o = find(s, r.num("orderNo"));
        Store.User u = r.user();
        if (o == null || status(o) != OPEN) {
            throw new Gateway.Fail(130103, "手慢了，该工单已被抢");
        }
        if (u.verifyStatus != 3) {
            throw new Gateway.Fail(139802, "您尚未通过实名认证，暂不能抢单");
        }
        JsonElement exam = srv(o).get("examPaperId");
        if (exam != null && !passed(s, u.uid, exam.getAsLong())) {
            JsonObject out = one("code", 139803);
            out.addProperty("msg", "该工单需先通过课程考试，请前往考试");
            JsonArray ids = new JsonArray();
            ids.add(exam);
            out.add("data", ids);
            return Gateway.Raw.json(200, out);
        }
        int pending = 0;
        for (JsonElement e : s.list("orders")) {
            pending += owner(e.getAsJsonObject()) == u.uid && status(e.getAsJsonObject()) == PENDING ? 1 : 0;
        }
        int max = cfg(s).get("maxPending").getAsInt();
        if (pending >= max) {
            throw new Gateway.Fail(139805, "您的待上门工单已达 " + max + " 单，请先处理后再抢单");
        }
        move(o, PENDING);
        o.add("userOrder", one("uid", u.uid));
        o.addProperty("grabTime", now());
        o.addProperty("needReservePhone", true);
        o.addProperty("needReserveTime", true);
        trace(o, "已接单", u.name + " 接单");
        r.msg("抢单成功");
        return true;
    }

    /** 考试记录（种子段 exams）里有本人通过该试卷的 */
    private static boolean passed(Store s, long uid, long examPaperId) {
        for (JsonElement e : s.list("exams")) {
            JsonObject x = e.getAsJsonObject();
            if (x.has("uid") && x.get("uid").getAsLong() == uid && x.has("examPaperId") && x.get("examPaperId").getAsLong() == examPaperId
                    && x.has("pass") && ("true".equals(x.get("pass").getAsString()) || "1".equals(x.get("pass").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    /** 隐私号：为工单绑定一个中间号转到客户电话 */
    private static Object secretNo(Store s, Gateway.Req r) {
        JsonObject o = at(mine(s, r), "工单当前状态不能联系客户", PENDING, IN_SERVICE);
        if (!srv(o).has("axbNo")) {
            srv(o).addProperty("axbNo", String.format("170%08d", o.get("orderNo").getAsLong() % 100000000));
            trace(o, "联系客户", "隐私号 " + srv(o).get("axbNo").getAsString());
        }
        o.addProperty("needReservePhone", false);
        return srv(o).get("axbNo").getAsString();
    }

    private static Object isCalled(Store s, Gateway.Req r) {
        if (!srv(mine(s, r)).has("axbNo")) {
            throw new Gateway.Fail(130402, "请先通过隐私号联系客户");
        }
        return true;
    }

    private static Object startOff(Store s, Gateway.Req r) {
        JsonObject o = at(mine(s, r), "工单当前状态不能出发", PENDING);
        srv(o).addProperty("setOffTime", now());
        trace(o, "已出发", "工程师已出发");
        r.msg("已出发");
        return true;
    }

    private static Object startWork(Store s, Gateway.Req r) {
        JsonObject o = at(mine(s, r), "工单当前状态不能开始服务", PENDING);
        if (now() > o.get("startWorkTime").getAsLong() && !o.has("timeoutReason")) {
            throw new Gateway.Fail(130110, "上门已超时，请先填写超时原因");
        }
        move(o, IN_SERVICE);
        o.getAsJsonObject("userOrder").addProperty("startWorkTime", now());
        o.addProperty("needReservePhone", false);
        o.addProperty("needReserveTime", false);
        newDiary(s, o);
        trace(o, "开始服务", "工程师已到达现场");
        r.msg("已开始服务");
        return true;
    }

    private static Object timeoutReason(Store s, Gateway.Req r) {
        JsonObject o = mine(s, r);
        for (JsonElement e : cfg(s).getAsJsonArray("timeoutReasons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsLong() == r.num("timeoutReasonId")) {
                if (c.get("required").getAsBoolean() && text(r, "desc").isEmpty()) {
                    throw new Gateway.Fail(130111, "请填写超时说明");
                }
                JsonObject t = one("timeoutReasonId", c.get("id"));
                t.add("timeoutReasonText", c.get("name"));
                t.addProperty("desc", text(r, "desc"));
                o.add("timeoutReason", t);
                return true;
            }
        }
        throw new Gateway.Fail(130112, "超时原因不存在");
    }

    /** 确认原时间即去掉提示；改时间则提交申请，待平台审核 */
    private static Object visitTime(Store s, Gateway.Req r) {
        JsonObject o = at(mine(s, r), "工单当前状态不能修改上门时间", PENDING);
        long time = r.num("startWorkTime");
        if (time != o.get("startWorkTime").getAsLong()) {
            if (time < now()) {
                throw new Gateway.Fail(130113, "上门时间不能早于当前时间");
            }
            JsonObject apply = one("time", time);
            apply.addProperty("text", "审核中");
            apply.addProperty("color", "#ff6633");
            o.add("startWorkTimeObj", apply);
            trace(o, "申请修改上门时间", day(time));
        }
        o.addProperty("needReserveTime", false);
        return true;
    }

    private static JsonObject newDiary(Store s, JsonObject o) {
        JsonObject d = one("id", nextId(s));
        d.add("orderNo", o.get("orderNo"));
        d.addProperty("workTime", now());
        d.addProperty("signInTime", now());
        d.addProperty("ctime", now());
        d.addProperty("saveOnly", true);
        d.addProperty("workStatus", 0);
        d.add("attach", new JsonArray());
        srv(o).getAsJsonArray("diaries").add(d);
        return d;
    }

    private static Object signIn(Store s, Gateway.Req r) {
        JsonObject o = at(mine(s, r), "工单不在服务中", IN_SERVICE);
        if (today(o) != null) {
            throw new Gateway.Fail(130120, "今日已签到");
        }
        newDiary(s, o);
        trace(o, "签到", "");
        return true;
    }

    private static Object signOut(Store s, Gateway.Req r) {
        JsonObject today = today(at(mine(s, r), "工单不在服务中", IN_SERVICE));
        if (today == null || today.has("signOutTime")) {
            throw new Gateway.Fail(130121, "今日未签到或已签退");
        }
        today.addProperty("signOutTime", now());
        return true;
    }

    // ---- 完工

    private static Object complete(Gateway gw, Store s, Gateway.Req r) {
        JsonObject o = at(mine(s, r), "工单当前状态不能完工", IN_SERVICE);
        String vcode = text(r, "vcode");
        if (!vcode.isEmpty() && !vcode.equals(srv(o).get("vcode").getAsString())) {
            throw new Gateway.Fail(130131, "验证码错误，请向客户核实");
        }
        String sign = String.valueOf(r.str("custSignUrl")).replace(gw.baseUrl() + "files/", "");
        if (!s.mFiles.containsKey(sign)) {
            throw new Gateway.Fail(130132, "客户签名未上传");
        }
        move(o, COMPLETED);
        JsonObject v = srv(o);
        v.addProperty("completeTime", now());
        v.addProperty("custSignUrl", sign);
        v.add("attitudeType", r.body.get("attitudeType"));
        trace(o, "已完工", vcode.isEmpty() ? "待人工审核" : "客户验证码确认");
        report(s, o);
        r.msg("完工成功");
        return true;
    }

    private static Object phoneComplete(Store s, Gateway.Req r) {
        JsonObject o = at(mine(s, r), "工单当前状态不能完工", IN_SERVICE);
        if (!srv(o).has("axbNo")) {
            throw new Gateway.Fail(130402, "请先通过隐私号联系客户");
        }
        if (text(r, "desc").isEmpty()) {
            throw new Gateway.Fail(130133, "请填写电话完修说明");
        }
        move(o, COMPLETED);
        srv(o).addProperty("completeTime", now());
        srv(o).addProperty("phoneDesc", r.str("desc"));
        trace(o, "电话完修", r.str("desc"));
        report(s, o);
        r.msg("提交成功");
        return true;
    }

    /** 完工生成服务报告（serviceReports 段，WalletApi 的 /order/sr/search 与下载读它） */
    private static void report(Store s, JsonObject o) {
        JsonObject sr = one("orderNo", o.get("orderNo").getAsString());
        sr.add("uid", o.getAsJsonObject("userOrder").get("uid"));
        sr.add("finishTime", srv(o).get("completeTime"));
        JsonArray items = new JsonArray();
        String device = "";
        for (JsonElement w : o.getAsJsonArray("deviceTypeWrappers")) {
            device = w.getAsJsonObject().get("deviceTypeName").getAsString();
            for (JsonElement i : w.getAsJsonObject().getAsJsonArray("orderItems")) {
                items.add(i.getAsJsonObject().get("serviceName"));
            }
        }
        sr.addProperty("deviceTypeName", device);
        sr.add("itemNames", items);
        s.list("serviceReports").add(sr);
    }

    // ---- 审核结果与申诉（审核记录由平台写入 server.checks，最新的在前，appealDeadline 为申诉期限）

    private static JsonObject checkDetail(Gateway gw, JsonObject o, long historyId) {
        JsonArray trace = new JsonArray();
        for (JsonElement e : srv(o).getAsJsonArray("checks")) {
            if (historyId == 0 || e.getAsJsonObject().get("id").getAsLong() == historyId) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.add("appealImgList", urls(gw, t.get("appealImgList")));
                trace.add(t);
            }
        }
        JsonObject out = one("trace", trace);
        int button = 0;
        boolean writable = false;
        if (trace.size() > 0) {
            JsonObject last = trace.get(0).getAsJsonObject();
            int result = last.get("result").getAsInt();
            boolean bad = result == 51 || result == 71;
            boolean inTime = now() < last.get("appealDeadline").getAsLong();
            button = last.has("appealTime") && last.get("appealTime").getAsLong() > 0 ? 2 : !bad ? 0 : inTime ? 1 : 3;
            writable = result == 71 && status(o) == COMPLETED;
        }
        out.addProperty("buttonType", button);
        out.addProperty("recordWritable", writable);
        return out;
    }

    private static Object cancelAppeal(Gateway gw, Store s, Gateway.Req r) {
        JsonObject o = mine(s, r);
        JsonArray checks = srv(o).getAsJsonArray("checks");
        if (checks.size() == 0 || !checks.get(0).getAsJsonObject().has("appealTime")) {
            throw new Gateway.Fail(130170, "没有可取消的申诉");
        }
        JsonObject t = checks.get(0).getAsJsonObject();
        t.remove("appealTime");
        t.remove("appealReason");
        t.add("appealImgList", new JsonArray());
        return checkDetail(gw, o, 0);
    }

    private static Object appeal(Gateway gw, Store s, Gateway.Req r) {
        JsonObject o = mine(s, r);
        if (text(r, "appealReason").isEmpty()) {
            throw new Gateway.Fail(130171, "请填写申诉理由");
        }
        for (JsonElement e : srv(o).getAsJsonArray("checks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsLong() == r.num("id")) {
                if (checkDetail(gw, o, 0).get("buttonType").getAsInt() == 3) {
                    throw new Gateway.Fail(130172, "已超过申诉期限");
                }
                t.addProperty("appealTime", now());
                t.addProperty("appealReason", r.str("appealReason"));
                t.add("appealImgList", keys(gw, s, r.body.get("appealImgList"), 9));
                r.msg("申诉已提交");
                return true;
            }
        }
        throw new Gateway.Fail(130173, "审核记录不存在");
    }

    // ---- 备注、异常反馈

    private static Object remarks(Gateway gw, Store s, Gateway.Req r) {
        JsonObject o = mine(s, r);
        JsonArray list = new JsonArray();
        if (srv(o).has("remark")) {
            JsonObject m = srv(o).getAsJsonObject("remark").deepCopy();
            m.add("attach", urls(gw, m.get("attach")));
            list.add(m);
        }
        JsonObject out = one("viewOnly", status(o) == CLOSED);
        out.add("remarks", list);
        return out;
    }

    /** o 为 null 时按 id 改本人工单的备注 */
    private static Object saveRemark(Gateway gw, Store s, Gateway.Req r, JsonObject o) {
        if (o == null) {
            for (JsonElement e : s.list("orders")) {
                JsonObject m = srv(e.getAsJsonObject()).getAsJsonObject("remark");
                if (owner(e.getAsJsonObject()) == r.user().uid && m != null && m.get("id").getAsLong() == r.num("id")) {
                    o = e.getAsJsonObject();
                }
            }
            if (o == null) {
                throw new Gateway.Fail(130180, "备注不存在");
            }
        } else if (srv(o).has("remark")) {
            throw new Gateway.Fail(130181, "备注已存在");
        }
        JsonArray attach = keys(gw, s, r.body.get("attach"), 6);
        if (text(r, "remark").isEmpty() && attach.size() == 0) {
            throw new Gateway.Fail(130182, "备注内容不能为空");
        }
        JsonObject m = one("id", srv(o).has("remark") ? srv(o).getAsJsonObject("remark").get("id").getAsLong() : nextId(s));
        m.addProperty("remark", text(r, "remark"));
        m.add("attach", attach);
        srv(o).add("remark", m);
        r.msg("保存成功");
        return true;
    }

    private static Object feedback(Store s, Gateway.Req r) {
        JsonObject o = mine(s, r);
        if (text(r, "desc").isEmpty()) {
            throw new Gateway.Fail(130190, "请填写异常反馈内容");
        }
        JsonObject f = one("id", srv(o).has("feedback") ? srv(o).getAsJsonObject("feedback").get("id").getAsLong() : nextId(s));
        f.addProperty("desc", text(r, "desc"));
        srv(o).add("feedback", f);
        r.msg("提交成功");
        return true;
    }

    // ---- 二次上门

    private static JsonObject visitAllowed(JsonObject o) {
        at(o, "工单不在服务中，不能申请二次上门", IN_SERVICE);
        for (JsonElement e : srv(o).getAsJsonArray("visits")) {
            if (e.getAsJsonObject().getAsJsonObject("handle") == null) {
                throw new Gateway.Fail(130140, "已有待审核的二次上门申请");
            }
        }
        return o;
    }

    private static Object visits(Gateway gw, Store s, Gateway.Req r) {
        JsonObject o = mine(s, r);
        JsonArray all = srv(o).getAsJsonArray("visits");
        int page = (int) r.num("page");
        int size = (int) r.num("size");
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1 - page * size; i >= 0 && data.size() < size; i--) {
            JsonObject v = all.get(i).getAsJsonObject().deepCopy();
            v.add("images", urls(gw, v.get("images")));
            v.add("statusObj", one("text", v.has("handle") ? "已处理" : "待审核"));
            v.add("cityName", o.getAsJsonObject("orderAddress").get("cityName"));
            v.add("countyName", o.getAsJsonObject("orderAddress").get("countyName"));
            data.add(v);
        }
        JsonObject out = one("data", data);
        out.addProperty("total", all.size());
        return out;
    }

    private static Object addVisit(Gateway gw, Store s, Gateway.Req r) {
        JsonObject o = visitAllowed(mine(s, r));
        JsonArray tags = r.body.has("tags") ? r.body.getAsJsonArray("tags") : new JsonArray();
        if (tags.size() == 0) {
            throw new Gateway.Fail(130141, "请至少选择一项申请原因");
        }
        JsonObject v = one("id", nextId(s));
        v.add("tags", tags);
        v.addProperty("desc", text(r, "desc"));
        v.add("images", keys(gw, s, r.body.get("images"), 9));
        v.addProperty("ctime", now());
        srv(o).getAsJsonArray("visits").add(v);
        trace(o, "申请二次上门", tags.get(0).getAsJsonObject().get("tagName").getAsString());
        return one("applyId", v.get("id"));
    }

    // ---- 施工日志（每天签到生成一条；提交后或过了当天只读）

    private static boolean viewOnly(JsonObject d) {
        return !d.get("saveOnly").getAsBoolean() || !day(d.get("workTime").getAsLong()).equals(day(now()));
    }

    private static Object diaries(Gateway gw, JsonObject o) {
        JsonArray out = new JsonArray();
        JsonArray all = srv(o).getAsJsonArray("diaries");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject().deepCopy();
            boolean draft = d.get("saveOnly").getAsBoolean();
            JsonObject obj = one("text", !draft ? "已提交" : d.has("workCurrent") ? "草稿" : "未填写");
            obj.addProperty("color", !draft ? "#33b566" : "#ff6633");
            d.add("saveOnlyObj", obj);
            d.addProperty("viewOnly", viewOnly(all.get(i).getAsJsonObject()));
            d.add("attach", urls(gw, d.get("attach")));
            out.add(d);
        }
        return out;
    }

    private static Object saveDiary(Gateway gw, Store s, Gateway.Req r) {
        for (JsonElement e : s.list("orders")) {
            if (owner(e.getAsJsonObject()) != r.user().uid) {
                continue;
            }
            for (JsonElement de : srv(e.getAsJsonObject()).getAsJsonArray("diaries")) {
                JsonObject d = de.getAsJsonObject();
                if (d.get("id").getAsLong() != r.num("id")) {
                    continue;
                }
                if (viewOnly(d)) {
                    throw new Gateway.Fail(130150, "该日志已不能修改");
                }
                for (String k : new String[]{"workStatus", "saveOnly", "workCompleteTime", "workPercent", "workCurrent", "workTrouble", "workPlan"}) {
                    d.add(k, r.body.get(k));
                }
                d.add("attach", keys(gw, s, r.body.get("attach"), 9));
                d.addProperty("utime", now());
                r.msg("保存成功");
                return true;
            }
        }
        throw new Gateway.Fail(130151, "日志不存在");
    }
}
