/*
 * Keeps complaints as plain JSON in the Store's complains list and answers its routes from that
 * list, with nothing on the handling side. No route here moves a sub-complaint past the status 1
 * it is created with, so a finished complaint can come only from seed data. New complaint numbers
 * and trace ids are each one past the highest value already stored, so they are recomputed by
 * scanning on every call.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关替身：申诉（投诉）的接口。申诉存于种子段 complains：属于一张工单（orders 段，userOrder.uid 为其工程师）和提交它的工程师，
 * 所选申诉点按 complainContents 的 group 分成子申诉（groups，子单号 = 申诉单号 * 100 + 序号），每个子申诉有自己的状态
 * （complainStatus 的 value）、处理人（complainHandlers）和记录（traces，提交时的说明为第一条，每次添加记录追加一条）；
 * 申诉的状态取各子申诉中最靠前的。图片以七牛替身的 key 存，回给 app 时补成 files/ 地址。
 */
final class ComplainApi {

    /** 已完结：不能再添加记录 */
    private static final int DONE = 3;

    private ComplainApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.route("GET", "/complain/order", r -> order(s, r));
        gw.route("POST", "/complain/submit", r -> submit(s, r));
        gw.route("GET", "/complain/status/config", r -> statusConfig(s));
        gw.route("GET", "/complain/complains", r -> complains(s, r));
        gw.route("GET", "/complain/order/complains", r -> orderComplains(s, r));
        gw.route("GET", "/complain/detail", r -> detail(s, r));
        gw.route("GET", "/complain/trace/traces", r -> traces(gw, s, r));
        gw.route("POST", "/complain/trace/save", r -> saveTrace(s, r));
    }

    /** 本人的申诉，complainNo 也可以是子单号（推送带的是子单号） */
    private static JsonObject mine(Store s, Gateway.Req r, long no) {
        for (JsonElement e : s.list("complains")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsLong() != r.user().uid) {
                continue;
            }
            boolean hit = c.get("complainNo").getAsLong() == no;
            for (JsonElement g : c.getAsJsonArray("groups")) {
                hit |= g.getAsJsonObject().get("complainChildNo").getAsLong() == no;
            }
            if (hit) {
                return c;
            }
        }
        throw new Gateway.Fail(196001, "申诉不存在");
    }

    /** ComplainOrderResponse：工单（单号、状态）和可选的申诉点 */
    private static Object order(Store s, Gateway.Req r) {
        JsonObject o = OrderApi.mine(s, r, r.num("orderNo"), 190001);
        JsonObject order = new JsonObject();
        for (String k : new String[]{"orderNo", "status", "statusObj"}) {
            order.add(k, o.get(k));
        }
        JsonObject data = new JsonObject();
        data.add("order", order);
        JsonArray contents = new JsonArray();
        for (JsonElement e : s.list("complainContents")) {
            JsonObject c = new JsonObject();
            c.add("id", e.getAsJsonObject().get("id"));
            c.add("content", e.getAsJsonObject().get("content"));
            contents.add(c);
        }
        data.add("contents", contents);
        return data;
    }

    private static JsonObject status(Store s, int value) {
        for (JsonElement e : s.list("complainStatus")) {
            if (e.getAsJsonObject().get("value").getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("申诉状态 " + value);
    }

    private static Object statusConfig(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("complainStatus")) {
            JsonObject o = new JsonObject();
            o.add("name", e.getAsJsonObject().get("name"));
            o.add("value", e.getAsJsonObject().get("value"));
            out.add(o);
        }
        return out;
    }

    private static Object submit(Store s, Gateway.Req r) {
        long orderNo = r.num("orderNo");
        JsonObject order = OrderApi.mine(s, r, orderNo, 190001);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Gateway.Fail(196002, "请输入记录");
        }
        long now = System.currentTimeMillis();
        long no = 1;
        for (JsonElement e : s.list("complains")) {
            no = Math.max(no, e.getAsJsonObject().get("complainNo").getAsLong() + 1);
        }
        // Trace ids come from a scan of every stored trace: if the highest is 12, the first new
        // group's trace gets 13 and a second group's gets 14.
        long traceId = nextTraceId(s);
        JsonArray groups = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : r.body.getAsJsonArray("contents")) {
            JsonObject option = null;
            for (JsonElement e : s.list("complainContents")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id.getAsJsonObject().get("id").getAsLong()) {
                    option = e.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new Gateway.Fail(196003, "申诉内容不存在");
            }
            String group = option.get("group").getAsString();
            if (!names.contains(group)) {
                names.add(group);
                JsonObject g = new JsonObject();
                g.addProperty("name", group);
                g.addProperty("complainChildNo", no * 100 + names.size());
                g.addProperty("status", 1);
                g.addProperty("utime", now);
                // The handler is whatever the seed's complainHandlers lists for the group name, so
                // it is fixed per group and is never assigned per complaint.
                g.add("user", s.seed.getAsJsonObject("complainHandlers").get(group));
                g.add("contents", new JsonArray());
                g.add("traces", new JsonArray());
                g.getAsJsonArray("traces").add(trace(r, traceId++, content.trim(), now));
                groups.add(g);
            }
            JsonObject picked = new JsonObject();
            picked.add("content", option.get("content"));
            groups.get(names.indexOf(group)).getAsJsonObject().getAsJsonArray("contents").add(picked);
        }
        if (groups.size() == 0) {
            throw new Gateway.Fail(196004, "请选择投诉内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("complainNo", no);
        c.addProperty("orderNo", orderNo);
        c.addProperty("uid", r.user().uid);
        c.addProperty("ctime", now);
        c.addProperty("content", content.trim());
        c.add("groups", groups);
        s.list("complains").add(c);
        order.addProperty("complainTipsText", "该工单有 " + forOrder(s, r, orderNo).size() + " 条申诉，点击查看");
        r.msg("申诉提交成功");
        JsonObject data = new JsonObject();
        data.addProperty("complainNo", no);
        return data;
    }

    /** 下一条记录的 id：所有申诉的记录 id 全局递增 */
    private static long nextTraceId(Store s) {
        long id = 1;
        for (JsonElement c : s.list("complains")) {
            for (JsonElement g : c.getAsJsonObject().getAsJsonArray("groups")) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("traces")) {
                    id = Math.max(id, t.getAsJsonObject().get("id").getAsLong() + 1);
                }
            }
        }
        return id;
    }

    /** 一条记录：内容、时间、记录人、图片 key */
    private static JsonObject trace(Gateway.Req r, long id, String content, long now) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("content", content);
        t.addProperty("ctime", now);
        JsonObject user = new JsonObject();
        user.addProperty("name", r.user().name);
        t.add("user", user);
        t.add("attach", r.body.has("attach") ? r.body.getAsJsonArray("attach") : new JsonArray());
        return t;
    }

    /** 申诉的状态：子申诉中最靠前的 */
    private static int statusOf(JsonObject c) {
        int st = DONE;
        for (JsonElement g : c.getAsJsonArray("groups")) {
            st = Math.min(st, g.getAsJsonObject().get("status").getAsInt());
        }
        return st;
    }

    /** ComplainsBean：名称为所选申诉点，trace 为最新一条记录 */
    private static JsonObject row(Store s, JsonObject c) {
        JsonObject o = new JsonObject();
        List<String> names = new ArrayList<>();
        JsonObject last = null;
        for (JsonElement g : c.getAsJsonArray("groups")) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("contents")) {
                names.add(p.getAsJsonObject().get("content").getAsString());
            }
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("traces")) {
                if (last == null || t.getAsJsonObject().get("ctime").getAsLong() >= last.get("ctime").getAsLong()) {
                    last = t.getAsJsonObject();
                }
            }
        }
        o.addProperty("complainName", String.join("、", names));
        o.add("complainNo", c.get("complainNo"));
        int st = statusOf(c);
        o.addProperty("status", st);
        JsonObject statusObj = new JsonObject();
        statusObj.add("color", status(s, st).get("color"));
        statusObj.add("text", status(s, st).get("name"));
        statusObj.addProperty("value", st);
        o.add("statusObj", statusObj);
        if (last != null) {
            JsonObject trace = new JsonObject();
            for (String k : new String[]{"id", "content", "ctime", "user"}) {
                trace.add(k, last.get(k));
            }
            o.add("trace", trace);
        }
        return o;
    }

    /** 本人的申诉，新的在前 */
    private static List<JsonObject> forOrder(Store s, Gateway.Req r, long orderNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("complains")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsLong() == r.user().uid && (orderNo == 0 || c.get("orderNo").getAsLong() == orderNo)) {
                out.add(0, c);
            }
        }
        return out;
    }

    /** ComplainListResponse：status 0 为全部，keyword 匹配申诉单号、工单号或申诉点；page 从 0 起 */
    private static Object complains(Store s, Gateway.Req r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        int status = (int) r.num("status");
        int page = (int) r.num("page");
        int size = (int) r.num("size");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : forOrder(s, r, 0)) {
            JsonObject row = row(s, c);
            if ((status == 0 || status == row.get("status").getAsInt())
                    && (c.get("complainNo").getAsString().contains(keyword) || c.get("orderNo").getAsString().contains(keyword)
                    || row.get("complainName").getAsString().contains(keyword))) {
                hits.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("complains", Gateway.GSON.toJsonTree(hits.subList(Math.min(page * size, hits.size()), Math.min((page + 1) * size, hits.size()))));
        data.addProperty("more", (page + 1) * size < hits.size());
        return data;
    }

    private static Object orderComplains(Store s, Gateway.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : forOrder(s, r, r.num("orderNo"))) {
            out.add(row(s, c));
        }
        return out;
    }

    /** AppealDtlResponse：各子申诉和可做的操作（查看进度；未完结时可添加记录） */
    private static Object detail(Store s, Gateway.Req r) {
        JsonObject c = mine(s, r, r.num("complainNo"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"complainNo", "orderNo", "ctime", "content"}) {
            o.add(k, c.get(k));
        }
        JsonArray groups = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.remove("traces");
            JsonObject statusObj = new JsonObject();
            statusObj.add("text", status(s, g.remove("status").getAsInt()).get("name"));
            g.add("statusObj", statusObj);
            groups.add(g);
        }
        o.add("groups", groups);
        JsonArray opers = new JsonArray();
        opers.add(oper("查看进度", 19600101));
        if (statusOf(c) != DONE) {
            opers.add(oper("添加记录", 19600102));
        }
        o.add("opers", opers);
        return o;
    }

    private static JsonObject oper(String name, int oper) {
        JsonObject o = new JsonObject();
        o.addProperty("operName", name);
        o.addProperty("oper", oper);
        return o;
    }

    /** List<ComplainProgressResponse>：每个子申诉的记录，早的在前，图片补成地址 */
    private static Object traces(Gateway gw, Store s, Gateway.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(s, r, r.num("complainNo")).getAsJsonArray("groups")) {
            JsonObject g = new JsonObject();
            g.add("name", e.getAsJsonObject().get("name"));
            JsonArray traces = new JsonArray();
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("traces")) {
                JsonObject trace = new JsonObject();
                trace.add("content", t.getAsJsonObject().get("content"));
                trace.add("ctime", t.getAsJsonObject().get("ctime"));
                JsonArray attach = new JsonArray();
                for (JsonElement key : t.getAsJsonObject().getAsJsonArray("attach")) {
                    attach.add(gw.baseUrl() + "files/" + key.getAsString());
                }
                trace.add("attach", attach);
                traces.add(trace);
            }
            g.add("traces", traces);
            out.add(g);
        }
        return out;
    }

    /** 给一个子申诉追加记录 */
    private static Object saveTrace(Store s, Gateway.Req r) {
        JsonObject c = mine(s, r, r.num("complainNo"));
        long child = r.num("complainChildNo");
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Gateway.Fail(196002, "请输入记录");
        }
        for (JsonElement e : c.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("complainChildNo").getAsLong() == child) {
                if (g.get("status").getAsInt() == DONE) {
                    throw new Gateway.Fail(196005, "该申诉已完结，不能添加记录");
                }
                long now = System.currentTimeMillis();
                g.getAsJsonArray("traces").add(trace(r, nextTraceId(s), content.trim(), now));
                g.addProperty("utime", now);
                r.msg("提交成功");
                return null;
            }
        }
        throw new Gateway.Fail(196001, "申诉不存在");
    }
}
