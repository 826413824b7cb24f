package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * 网关替身：首页（附近可抢的工单、工单统计、超时工单、黄灯提醒、位置上报）、搜索热词、筛选配置、消息（文章与推送，按工程师）、
 * 分享参数，以及高德替身查的地点表（amap/regeo、amap/place，回裸 json）。
 * 工单取种子段 orders（状态与回给 app 的样子同 OrderApi）：待接单的在抢单池里，userOrder.uid 为接单的工程师；超时：9901 待上门且预约上门时间已过，
 * 9902 服务中且开始服务已超过 COMPLETE_HOURS 小时。坐标按 app 送来的原样比较（不分坐标系），距离以米计。
 */
final class HomeApi {

    static final int VISIT_TIMEOUT = 9901, COMPLETE_TIMEOUT = 9902;
    private static final long COMPLETE_HOURS = 24;
    /** 未选城市时，附近工单的范围 */
    private static final double NEAR = 50000;

    private HomeApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.open("GET", "/amap/regeo", r -> Gateway.Raw.json(200, regeo(s, r)));
        gw.open("GET", "/amap/place", r -> Gateway.Raw.json(200, places(s, r)));
        gw.route("GET", "/order/search", r -> search(gw, s, r));
        gw.route("POST", "/loc/report", r -> locReport(s, r));
        gw.route("GET", "/order/stat", r -> stat(s, r.user().uid));
        gw.route("GET", "/order/countByEngTimeout", r -> timeouts(s, r.user().uid, VISIT_TIMEOUT).size()
                + timeouts(s, r.user().uid, COMPLETE_TIMEOUT).size());
        gw.route("GET", "/order/status/config/eng/timeout", r -> s.list("timeoutStatus"));
        gw.route("GET", "/order/filter/config", r -> s.seed.get("orderFilter"));
        gw.route("GET", "/user/getCheckService", r -> checkService(s, r.user().uid));
        gw.route("POST", "/user/yellowContent/know", r -> {
            mine(s, "checkServices", r.user().uid).forEach(c -> c.addProperty("knownTime", System.currentTimeMillis()));
            return null;
        });
        gw.route("GET", "/popular/keywords", r -> s.list("hotKeywords"));
        gw.route("GET", "/article/categories", r -> categories(s, r.user().uid));
        gw.route("GET", "/article/articles", r -> articles(s, r));
        gw.route("GET", "/article/article", r -> article(gw, s, r));
        gw.open("GET", "/article/page", r -> new Gateway.Raw(200, "text/html;charset=utf-8",
                find(s.list("articles"), "id", r.num("id"), "文章不存在").get("html").getAsString().getBytes(StandardCharsets.UTF_8)));
        gw.route("POST", "/article/del", r -> remove(s, "articles", r));
        gw.route("POST", "/article/readAll", r -> readAll(s, "articles", "readStatus", "categoryId", r.num("categoryId"), r));
        gw.route("GET", "/push/history", r -> pushes(gw, s, r));
        gw.route("POST", "/push/history/read", r -> read(s, r));
        gw.route("POST", "/push/history/readAll", r -> readAll(s, "pushes", "status", "type", r.num("type"), r));
        gw.route("POST", "/push/history/del", r -> remove(s, "pushes", r));
        gw.route("GET", "/share/param", r -> share(gw, s, r));
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static double num(Gateway.Req r, String name) {
        String v = r.str(name);
        return v == null || v.isEmpty() ? Double.NaN : Double.parseDouble(v);
    }

    /** 两点间的球面距离（米） */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static List<JsonObject> objects(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    private static List<JsonObject> mine(Store s, String section, long uid) {
        return objects(s.list(section), o -> (long) num(o, "uid") == uid);
    }

    private static JsonObject find(JsonArray a, String key, long value, String missing) {
        for (JsonElement e : a) {
            if ((long) num(e.getAsJsonObject(), key) == value) {
                return e.getAsJsonObject();
            }
        }
        throw new Gateway.Fail(190404, missing);
    }

    /** 一页：page 从 0 起 */
    private static <T> List<T> page(List<T> all, Gateway.Req r) {
        int size = (int) r.num("size");
        int from = Math.min(all.size(), (int) r.num("page") * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- 地点表

    /** 离该点最近的地点所在的行政区 */
    private static JsonObject regeo(Store s, Gateway.Req r) {
        double lat = num(r, "lat"), lng = num(r, "lng");
        JsonObject near = s.list("places").size() == 0 ? new JsonObject() : objects(s.list("places"), p -> true).stream()
                .min(Comparator.comparingDouble(p -> distance(lat, lng, num(p, "lat"), num(p, "lng")))).get();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"country", "province", "city", "district", "adcode"}) {
            o.addProperty(k, near.has(k) ? near.get(k).getAsString() : "");
        }
        o.addProperty("formatAddress", o.get("province").getAsString() + o.get("city").getAsString()
                + o.get("district").getAsString() + (near.has("address") ? near.get("address").getAsString() : ""));
        return o;
    }

    /** 关键字（名称或地址含）、类型（a|b）、限定城市（名称或 adcode）、圆形范围；sortrule=distance 按距离排 */
    private static List<JsonObject> places(Store s, Gateway.Req r) {
        String keywords = r.str("keywords"), types = r.str("types"), city = r.str("city");
        double lat = num(r, "lat"), lng = num(r, "lng"), radius = num(r, "radius");
        List<JsonObject> out = objects(s.list("places"), p -> {
            boolean ok = keywords == null || keywords.isEmpty() || p.get("name").getAsString().contains(keywords)
                    || p.get("address").getAsString().contains(keywords);
            if (types != null && !types.isEmpty()) {
                boolean typed = false;
                for (String t : types.split("\\|")) {
                    typed |= p.get("type").getAsString().contains(t);
                }
                ok &= typed;
            }
            if ("true".equals(r.str("citylimit")) && city != null && !city.isEmpty()) {
                ok &= p.get("city").getAsString().startsWith(city) || p.get("adcode").getAsString().startsWith(city.replaceAll("0+$", ""));
            }
            return ok && (Double.isNaN(radius) || distance(lat, lng, num(p, "lat"), num(p, "lng")) <= radius);
        });
        if ("distance".equals(r.str("sortrule"))) {
            out.sort(Comparator.comparingDouble(p -> distance(lat, lng, num(p, "lat"), num(p, "lng"))));
        }
        return r.str("size") == null ? out : page(out, r);
    }

    // ---------------------------------------------------------------- 首页工单

    private static boolean hasDevice(JsonObject order, Predicate<JsonObject> item) {
        for (JsonElement w : order.has("deviceTypeWrappers") ? order.getAsJsonArray("deviceTypeWrappers") : new JsonArray()) {
            JsonObject wrapper = w.getAsJsonObject();
            if (item.test(wrapper)) {
                return true;
            }
            for (JsonElement i : wrapper.has("orderItems") ? wrapper.getAsJsonArray("orderItems") : new JsonArray()) {
                if (item.test(i.getAsJsonObject())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 关键字：单号、服务、地址、设备类型 */
    private static boolean matches(JsonObject o, String keyword) {
        JsonObject a = o.getAsJsonObject("orderAddress");
        return keyword == null || keyword.isEmpty() || (o.get("orderNo").getAsString() + o.get("entServiceName").getAsString()
                + a.get("cityName").getAsString() + a.get("countyName").getAsString() + a.get("detailAddress").getAsString()).contains(keyword)
                || hasDevice(o, i -> i.has("deviceTypeName") && i.get("deviceTypeName").getAsString().contains(keyword));
    }

    /** 回给 app 的工单：与工单详情同样算出操作按钮（OrderApi.detail） */
    private static JsonObject orders(Gateway gw, Gateway.Req r, List<JsonObject> rows, boolean more) {
        JsonArray list = new JsonArray();
        rows.forEach(o -> list.add(OrderApi.detail(gw, r.user(), o)));
        JsonObject out = new JsonObject();
        out.add("orders", list);
        out.addProperty("more", more);
        return out;
    }

    /** 抢单池里的工单：选了城市按城市，否则按离该点 NEAR 以内；设备类型、服务内容、关键字；sortBy 1 距离 2 最新 3 金额 */
    private static Object search(Gateway gw, Store s, Gateway.Req r) {
        double lat = num(r, "lat"), lng = num(r, "lng");
        String cityId = r.str("cityId"), device = r.str("deviceTypeId"), keyword = r.str("keyword");
        List<String> services = r.all("serviceIds");
        List<JsonObject> hits = objects(s.list("orders"), o -> {
            JsonObject a = o.has("orderAddress") ? o.getAsJsonObject("orderAddress") : new JsonObject();
            boolean ok = (int) num(o, "status") == OrderApi.OPEN;
            ok &= cityId == null || cityId.isEmpty() ? distance(lat, lng, num(a, "punchLat"), num(a, "punchLng")) <= NEAR
                    : cityId.equals(String.valueOf((long) num(a, "cityId")));
            ok &= device == null || device.isEmpty() || hasDevice(o, i -> device.equals(String.valueOf((long) num(i, "deviceTypeId"))));
            ok &= services.isEmpty() || hasDevice(o, i -> i.has("serviceId") && services.contains(String.valueOf((long) num(i, "serviceId"))));
            return ok && matches(o, keyword);
        });
        Comparator<JsonObject> newest = Comparator.comparingDouble(o -> -num(o, "ctime"));
        switch ((int) r.num("sortBy")) {
            case 1:
                hits.sort(Comparator.comparingDouble(o -> distance(lat, lng, num(o.getAsJsonObject("orderAddress"), "punchLat"),
                        num(o.getAsJsonObject("orderAddress"), "punchLng"))));
                break;
            case 3:
                hits.sort(Comparator.<JsonObject>comparingDouble(o -> -num(o, "amount")).thenComparing(newest));
                break;
            default:
                hits.sort(newest);
        }
        return orders(gw, r, page(hits, r), (r.num("page") + 1) * r.num("size") < hits.size());
    }

    /** 记下工程师最后上报的位置 */
    private static Object locReport(Store s, Gateway.Req r) {
        JsonArray locs = s.list("engineerLocations");
        mine(s, "engineerLocations", r.user().uid).forEach(locs::remove);
        JsonObject l = new JsonObject();
        l.addProperty("uid", r.user().uid);
        l.addProperty("lng", num(r, "lng"));
        l.addProperty("lat", num(r, "lat"));
        l.addProperty("time", System.currentTimeMillis());
        locs.add(l);
        return null;
    }

    private static List<JsonObject> myOrders(Store s, long uid, int status) {
        return objects(s.list("orders"), o -> (int) num(o, "status") == status && o.has("userOrder")
                && o.get("userOrder").isJsonObject() && (long) num(o.getAsJsonObject("userOrder"), "uid") == uid);
    }

    /** 超时工单：9901 按预约上门时间、9902 按下单时间排，sort 1 为倒序 */
    static List<JsonObject> timeouts(Store s, long uid, int status) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = myOrders(s, uid, status == VISIT_TIMEOUT ? OrderApi.PENDING : OrderApi.IN_SERVICE);
        out.removeIf(o -> status == VISIT_TIMEOUT ? num(o, "startWorkTime") >= now
                : num(o.getAsJsonObject("userOrder"), "startWorkTime") + COMPLETE_HOURS * 3600000 >= now);
        out.sort(Comparator.comparingDouble(o -> num(o, status == VISIT_TIMEOUT ? "startWorkTime" : "ctime")));
        return out;
    }

    /** 超时工单列表（/order/orders 的 status 为 9901、9902 时）：游标 maxOrMinTime 为上一页最后一张的排序时间 */
    static Object timeoutOrders(Gateway gw, Store s, Gateway.Req r) {
        int status = (int) r.num("status");
        String key = status == VISIT_TIMEOUT ? "startWorkTime" : "ctime", cursor = r.str("maxOrMinTime");
        boolean desc = "1".equals(r.str("sort"));
        List<JsonObject> rows = timeouts(s, r.user().uid, status);
        if (desc) {
            Collections.reverse(rows);
        }
        rows.removeIf(o -> !matches(o, r.str("keyword")) || cursor != null
                && (desc ? num(o, key) >= Long.parseLong(cursor) : num(o, key) <= Long.parseLong(cursor)));
        int size = (int) r.num("size");
        JsonObject out = orders(gw, r, rows.subList(0, Math.min(size, rows.size())), rows.size() > size);
        out.add("statusObjs", new JsonArray());
        return out;
    }

    private static Object stat(Store s, long uid) {
        JsonArray out = new JsonArray();
        String[] labels = {"待上门", "服务中", "已完工"};
        int[] values = {OrderApi.PENDING, OrderApi.IN_SERVICE, OrderApi.COMPLETED};
        for (int i = 0; i < values.length; i++) {
            out.add(statItem(labels[i], myOrders(s, uid, values[i]).size(), 1, values[i]));
        }
        out.add(statItem("超时工单", timeouts(s, uid, VISIT_TIMEOUT).size() + timeouts(s, uid, COMPLETE_TIMEOUT).size(), 2, 0));
        return out;
    }

    private static JsonObject statItem(String label, int count, int operType, int operValue) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("count", count);
        o.addProperty("operType", operType);
        o.addProperty("operValue", operValue);
        o.addProperty("readonly", false);
        return o;
    }

    /** 黄灯提醒：有提醒且未确认过（knownTime 为确认的时间）时首页弹出 */
    private static Object checkService(Store s, long uid) {
        JsonObject o = new JsonObject();
        for (JsonObject c : mine(s, "checkServices", uid)) {
            boolean light = c.get("yellowLight").getAsBoolean();
            o.addProperty("yellowLight", light);
            o.add("yellowContent", c.get("yellowContent"));
            o.addProperty("yellowPopup", light && num(c, "knownTime") == 0);
        }
        return o;
    }

    // ---------------------------------------------------------------- 消息

    /** 分类：type 1 为文章（按分类 id），其余为该类型的推送；带最新一条与未读数 */
    private static Object categories(Store s, long uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("msgCategories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean article = c.get("type").getAsInt() == 1;
            List<JsonObject> msgs = article ? ofCategory(s, uid, c.get("id").getAsLong()) : ofType(s, uid, c.get("type").getAsInt());
            int unread = (int) msgs.stream().filter(m -> num(m, article ? "readStatus" : "status") != 2).count();
            c.addProperty("count", unread);
            if (!msgs.isEmpty()) {
                c.add("newMsg", msgs.get(0).get(article ? "desc" : "content"));
                c.add("newMsgTime", msgs.get(0).get("ctime"));
            }
            out.add(c);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> msgs) {
        msgs.sort(Comparator.comparingDouble(m -> -num(m, "ctime")));
        return msgs;
    }

    private static List<JsonObject> ofCategory(Store s, long uid, long categoryId) {
        return newestFirst(objects(s.list("articles"), a -> (long) num(a, "uid") == uid && (long) num(a, "categoryId") == categoryId));
    }

    private static List<JsonObject> ofType(Store s, long uid, int type) {
        return newestFirst(objects(s.list("pushes"), p -> (long) num(p, "uid") == uid && (int) num(p, "type") == type));
    }

    private static Object articles(Store s, Gateway.Req r) {
        List<JsonObject> all = ofCategory(s, r.user().uid, r.num("categoryId"));
        JsonArray list = new JsonArray();
        for (JsonObject a : page(all, r)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "ctime", "desc", "readStatus"}) {
                o.add(k, a.get(k));
            }
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("articles", list);
        o.addProperty("more", (r.num("page") + 1) * r.num("size") < all.size());
        return o;
    }

    private static JsonObject myMsg(Store s, String section, Gateway.Req r) {
        JsonObject m = find(s.list(section), "id", r.num("id"), "消息不存在");
        if ((long) num(m, "uid") != r.user().uid) {
            throw new Gateway.Fail(190404, "消息不存在");
        }
        return m;
    }

    /** MsgDetailResponse：正文页在 article/page */
    private static Object article(Gateway gw, Store s, Gateway.Req r) {
        JsonObject a = myMsg(s, "articles", r);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "desc"}) {
            o.add(k, a.get(k));
        }
        o.addProperty("url", gw.baseUrl() + "article/page?id=" + a.get("id").getAsLong());
        o.addProperty("share", 0);
        return o;
    }

    /** 推送链接里的 page/ 补成本服务的地址 */
    private static Object pushes(Gateway gw, Store s, Gateway.Req r) {
        List<JsonObject> all = ofType(s, r.user().uid, (int) r.num("type"));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(all, r)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "ctime", "content", "status", "href", "hrefType", "params"}) {
                o.add(k, p.get(k));
            }
            if (p.get("href").getAsString().startsWith("page/")) {
                o.addProperty("href", gw.baseUrl() + p.get("href").getAsString());
            }
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", list);
        return o;
    }

    /** 读一条：type 1 为文章，其余为推送 */
    private static Object read(Store s, Gateway.Req r) {
        boolean article = r.num("type") == 1;
        myMsg(s, article ? "articles" : "pushes", r).addProperty(article ? "readStatus" : "status", 2);
        return null;
    }

    private static Object readAll(Store s, String section, String statusKey, String key, long value, Gateway.Req r) {
        mine(s, section, r.user().uid).stream().filter(m -> (long) num(m, key) == value).forEach(m -> m.addProperty(statusKey, 2));
        r.msg("已全部标为已读");
        return null;
    }

    private static Object remove(Store s, String section, Gateway.Req r) {
        s.list(section).remove(myMsg(s, section, r));
        r.msg("删除成功");
        return null;
    }

    /** ShareParamResponse：分享的页面、标题、描述、图标 */
    private static Object share(Gateway gw, Store s, Gateway.Req r) {
        for (JsonObject sh : objects(s.list("shares"), o -> o.get("key").getAsString().equals(r.str("key")))) {
            JsonObject o = sh.deepCopy();
            o.remove("key");
            o.addProperty("url", gw.baseUrl() + o.get("url").getAsString());
            return o;
        }
        throw new Gateway.Fail(190404, "该页面不能分享");
    }
}
