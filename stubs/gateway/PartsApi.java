package gateway;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * 网关替身：配件的接口（分类与目录、申领、库存、收货地址、核销、物流、归还、返修）。种子段：
 * partCategories（大类-小类-品类三级，custom 为自定义配件的类）、parts（配件目录：所属厂家 eid，num 为一次可申领的上限）、
 * partEnts（厂家及其回寄仓库）、partStocks（工程师的备件库存 {uid, partId, num}）、partAddresses（每人至多 10 个，
 * desc 由地区、地址、门牌拼成）、partApplies（申领单：1 待审核可取消，11 待发货，21 已发货并带物流 handles；用自有备件的
 * 配件申领时扣库存，取消时退回）、partVerifyStatus / partVerifies（核销单：核销项 status 1 待填写，提交后为 2 待审核并追加
 * 一条历史，核销单再无待填写项时转 2；看过详情即为已读）、logisticBrands（拼音首字母由名称算出）、logisticTraces（快递轨迹）、
 * partReturns（归还单：预览生成 1 待提交，提交后 11 待审核并扣库存；31 待归还、51 已归还由仓库推进，替身里没有仓库的接口）、
 * partRepairs（返修单）。工单取自 orders 段（userOrder.uid 为其工程师）。图片以七牛替身的 key 存，回给 app 时补成 files/ 地址。
 */
final class PartsApi {

    private static final int PENDING = 122000;
    private static final int IN_SERVICE = 122001;
    private static final int MAX_ADDRESSES = 10;
    private static final Object[][] APPLY_STATUS = {{1, "待审核", "#F8BD49"}, {11, "待发货", "#3C85FE"}, {21, "已发货", "#61C748"}};

    private PartsApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.route("GET", "/order/part/categories", r -> categories(s, r));
        gw.route("GET", "/order/part/search", r -> searchParts(s, r));
        gw.route("GET", "/order/part/stocks", r -> stockTree(s, r.user().uid, 0));
        gw.route("GET", "/order/part/entList", r -> ents(s, r));
        gw.route("GET", "/order/part/apply/check", r -> check(s, r));
        gw.route("POST", "/order/part/apply/add", r -> addApply(s, r));
        gw.route("GET", "/order/part/apply/search", r -> applies(s, r));
        gw.route("GET", "/order/part/apply/detail", r -> applyDetail(gw, s, r));
        gw.route("POST", "/order/part/apply/delete", r -> deleteApply(s, r));
        gw.route("GET", "/order/part/apply/address", r -> addresses(s, r));
        gw.route("GET", "/order/part/apply/address/def", r -> defAddress(s, r));
        gw.route("POST", "/order/part/apply/address/save", r -> saveAddress(s, r));
        gw.route("POST", "/order/part/apply/address/del", r -> delAddress(s, r));
        gw.route("GET", "/order/part/verify/status/config", r -> verifyStatus(s, r));
        gw.route("GET", "/order/part/verify/search", r -> verifies(s, r));
        gw.route("GET", "/order/part/verify/detail", r -> verifyDetail(gw, s, r));
        gw.route("POST", "/order/part/verify/submit", r -> verifySubmit(s, r));
        gw.route("GET", "/order/part/logistic/brands", r -> brands(s));
        gw.route("GET", "/order/part/logistic/traces", r -> traces(s, r));
        gw.route("GET", "/order/part/return/search", r -> returns(gw, s, r));
        gw.route("GET", "/order/part/return/detail", r -> returnView(gw, s, byId(mine(s, "partReturns", r), r.num("id"), "归还单")));
        gw.route("POST", "/order/part/return/preview", r -> preview(gw, s, r));
        gw.route("POST", "/order/part/return/submit", r -> submitReturn(s, r));
        gw.route("GET", "/order/part/repair/search", r -> repairs(gw, s, r));
        gw.route("GET", "/order/part/repair/detail", r -> repair(gw, byId(mine(s, "partRepairs", r), r.num("id"), "返修单")));
        gw.route("POST", "/order/part/repair/save", r -> saveRepair(s, r));
    }

    // ---- 通用 ----

    private static List<JsonObject> mine(Store s, String section, Gateway.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(section)) {
            if (e.getAsJsonObject().get("uid").getAsLong() == r.user().uid) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> rows, long id, String what) {
        for (JsonObject o : rows) {
            if (o.get("id").getAsLong() == id) {
                return o;
            }
        }
        throw new Gateway.Fail(193001, what + "不存在");
    }

    private static long nextId(Store s, String section) {
        long id = 1;
        for (JsonElement e : s.list(section)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        }
        return id;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** 新的在前，按 ctime */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("ctime").getAsLong()).reversed());
        return rows;
    }

    /** 第 page 页（从 0 起） */
    private static JsonArray page(List<JsonObject> rows, Gateway.Req r) {
        int page = (int) r.num("page");
        int size = (int) r.num("size");
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min((page + 1) * size, rows.size()); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static int totalPage(int rows, Gateway.Req r) {
        int size = (int) r.num("size");
        return (rows + size - 1) / size;
    }

    private static JsonArray urls(Gateway gw, JsonArray keys) {
        JsonArray out = new JsonArray();
        for (JsonElement k : keys) {
            out.add(k.getAsString().startsWith("http") ? k.getAsString() : gw.baseUrl() + "files/" + k.getAsString());
        }
        return out;
    }

    private static JsonObject statusObj(String text, String color) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("color", color);
        return o;
    }

    /** 可申领配件的工单：本人的、待上门或服务中 */
    private static JsonObject applyOrder(Store s, Gateway.Req r, long orderNo) {
        JsonObject o = OrderApi.mine(s, r, orderNo, 193002);
        int status = o.get("status").getAsInt();
        if (status != PENDING && status != IN_SERVICE) {
            throw new Gateway.Fail(193003, "当前工单状态不可申请配件");
        }
        return o;
    }

    // ---- 分类、目录、库存 ----

    private static JsonObject part(Store s, long id) {
        for (JsonElement e : s.list("parts")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Gateway.Fail(193004, "配件不存在");
    }

    private static JsonObject ent(Store s, long id) {
        for (JsonElement e : s.list("partEnts")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Gateway.Fail(193005, "厂家不存在");
    }

    /** 目录里的配件 p 的厂家和三级分类（id 与名称）写到 o 上 */
    private static JsonObject names(Store s, JsonObject o, JsonObject p) {
        o.add("eid", p.get("eid"));
        o.add("entName", ent(s, p.get("eid").getAsLong()).get("name"));
        long categoryId = p.get("categoryId").getAsLong();
        for (JsonElement major : s.list("partCategories")) {
            for (JsonElement minor : major.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement c : minor.getAsJsonObject().getAsJsonArray("children")) {
                    if (c.getAsJsonObject().get("id").getAsLong() == categoryId) {
                        String[] levels = {"major", "minor", "category"};
                        JsonElement[] nodes = {major, minor, c};
                        for (int i = 0; i < 3; i++) {
                            o.add(levels[i] + "Id", nodes[i].getAsJsonObject().get("id"));
                            o.add(levels[i] + "Name", nodes[i].getAsJsonObject().get("name"));
                        }
                    }
                }
            }
        }
        return o;
    }

    /** PartBean：num 为可选的上限（目录的可申领数或库存数） */
    private static JsonObject partBean(Store s, JsonObject p, int num) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("name", p.get("name"));
        o.add("materielCode", p.get("materielCode"));
        o.addProperty("num", num);
        return names(s, o, p);
    }

    /** 分类树只留下 keep 接受的品类及其上级；keep 可给品类补上内容 */
    private static JsonArray tree(JsonArray nodes, long parentId, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = new JsonObject();
            for (String k : new String[]{"id", "name", "custom"}) {
                if (e.getAsJsonObject().has(k)) {
                    n.add(k, e.getAsJsonObject().get(k));
                }
            }
            n.addProperty("parentId", parentId);
            JsonArray children = e.getAsJsonObject().getAsJsonArray("children");
            n.add("children", tree(children, n.get("id").getAsLong(), keep));
            if (children.size() == 0 ? keep.test(n) : n.getAsJsonArray("children").size() > 0) {
                out.add(n);
            }
        }
        return out;
    }

    /** 库存的分类树：品类带 parts（库存里的配件，num 为库存数）和 num（合计）；eid 为 0 时不分厂家 */
    private static JsonArray stockTree(Store s, long uid, long eid) {
        return tree(s.list("partCategories"), 0, n -> {
            JsonArray parts = new JsonArray();
            int sum = 0;
            for (JsonElement e : s.list("partStocks")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject p = part(s, st.get("partId").getAsLong());
                if (st.get("uid").getAsLong() == uid && st.get("num").getAsInt() > 0 && p.get("categoryId").equals(n.get("id"))
                        && (eid == 0 || p.get("eid").getAsLong() == eid)) {
                    parts.add(partBean(s, p, st.get("num").getAsInt()));
                    sum += st.get("num").getAsInt();
                }
            }
            n.add("parts", parts);
            n.addProperty("num", sum);
            return sum > 0;
        });
    }

    /** List<PartCategoryResponse>（app 只问 parentId 0、deep true）：stock 为本人库存，否则为厂家 eid（0 为全部）目录里有配件的分类，另加自定义配件的类 */
    private static Object categories(Store s, Gateway.Req r) {
        long eid = r.num("eid");
        if (Boolean.parseBoolean(r.str("stock"))) {
            return stockTree(s, r.user().uid, eid);
        }
        JsonArray out = new JsonArray();
        for (JsonElement major : s.list("partCategories")) {
            JsonArray one = new JsonArray();
            one.add(major);
            boolean custom = major.getAsJsonObject().has("custom");
            out.addAll(tree(one, 0, n -> custom || hasParts(s, n.get("id").getAsLong(), eid)));
        }
        return out;
    }

    private static boolean hasParts(Store s, long categoryId, long eid) {
        for (JsonElement e : s.list("parts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("categoryId").getAsLong() == categoryId && (eid == 0 || p.get("eid").getAsLong() == eid)) {
                return true;
            }
        }
        return false;
    }

    /** PartSearchResult：厂家 eid、品类 categoryId（0 为不限）下名称或物料编码含 keyword 的配件 */
    private static Object searchParts(Store s, Gateway.Req r) {
        long eid = r.num("eid");
        long categoryId = r.num("categoryId");
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : s.list("parts")) {
            JsonObject p = e.getAsJsonObject();
            if ((eid == 0 || p.get("eid").getAsLong() == eid) && (categoryId == 0 || p.get("categoryId").getAsLong() == categoryId)
                    && (str(p, "name").contains(keyword) || str(p, "materielCode").contains(keyword))) {
                hits.add(partBean(s, p, p.get("num").getAsInt()));
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", page(hits, r));
        o.addProperty("totalPage", totalPage(hits.size(), r));
        return o;
    }

    private static Object ents(Store s, Gateway.Req r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : s.list("partEnts")) {
            if (str(e.getAsJsonObject(), "name").contains(keyword)) {
                JsonObject o = new JsonObject();
                o.add("id", e.getAsJsonObject().get("id"));
                o.add("name", e.getAsJsonObject().get("name"));
                hits.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", page(hits, r));
        o.addProperty("total", hits.size());
        return o;
    }

    /** 库存增减：减时不足则报错 */
    private static void stock(Store s, Gateway.Req r, long partId, int delta) {
        for (JsonObject st : mine(s, "partStocks", r)) {
            if (st.get("partId").getAsLong() == partId && st.get("num").getAsInt() + delta >= 0) {
                st.addProperty("num", st.get("num").getAsInt() + delta);
                return;
            }
        }
        if (delta < 0) {
            throw new Gateway.Fail(193006, "备件库存不足");
        }
        JsonObject st = new JsonObject();
        st.addProperty("uid", r.user().uid);
        st.addProperty("partId", partId);
        st.addProperty("num", delta);
        s.list("partStocks").add(st);
    }

    // ---- 申领 ----

    private static Object check(Store s, Gateway.Req r) {
        long orderNo = r.num("orderNo");
        if (orderNo != 0) {
            applyOrder(s, r, orderNo);
        }
        return null;
    }

    /** 申领：orderId 为 0 是不关联工单的备件申领；partId 0 为自定义配件；src 2（自有备件）扣库存 */
    private static Object addApply(Store s, Gateway.Req r) {
        long orderNo = r.num("orderId");
        if (orderNo != 0) {
            applyOrder(s, r, orderNo);
        }
        JsonObject address = byId(mine(s, "partAddresses", r), r.num("addressId"), "收货地址");
        JsonArray in = r.body.has("items") ? r.body.getAsJsonArray("items") : new JsonArray();
        if (in.size() == 0) {
            throw new Gateway.Fail(193007, "请选择配件");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : in) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("partId", i.get("partId"));
            item.add("partName", i.get("partName"));
            item.add("num", i.get("num"));
            item.addProperty("src", i.has("src") ? i.get("src").getAsInt() : 1);
            if (i.get("num").getAsInt() <= 0) {
                throw new Gateway.Fail(193008, "配件数量必须大于0");
            }
            if (i.get("partId").getAsLong() != 0) {
                JsonObject p = part(s, i.get("partId").getAsLong());
                item.add("partName", p.get("name"));
                item.add("entName", ent(s, p.get("eid").getAsLong()).get("name"));
            }
            items.add(item);
        }
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("src").getAsInt() == 2) {
                stock(s, r, e.getAsJsonObject().get("partId").getAsLong(), -e.getAsJsonObject().get("num").getAsInt());
            }
        }
        JsonObject a = new JsonObject();
        long id = Math.max(nextId(s, "partApplies"), 2001);
        a.addProperty("id", id);
        a.addProperty("uid", r.user().uid);
        a.addProperty("orderNo", orderNo);
        a.addProperty("status", 1);
        a.add("addressId", address.get("id"));
        JsonObject to = new JsonObject();
        to.add("contactName", address.get("contactName"));
        to.add("contactPhone", address.get("contactPhone"));
        to.addProperty("desc", addressText(address));
        a.add("address", to);
        a.addProperty("desc", str(r.body, "desc"));
        a.add("images", r.body.has("images") ? r.body.getAsJsonArray("images") : new JsonArray());
        a.add("items", items);
        a.addProperty("ctime", System.currentTimeMillis());
        a.add("handles", new JsonArray());
        s.list("partApplies").add(a);
        r.msg("申请成功");
        JsonObject o = new JsonObject();
        o.addProperty("applyId", id);
        return o;
    }

    private static JsonObject applyStatus(JsonObject a) {
        for (Object[] st : APPLY_STATUS) {
            if ((int) st[0] == a.get("status").getAsInt()) {
                return statusObj((String) st[1], (String) st[2]);
            }
        }
        throw new IllegalStateException("申领单状态 " + a.get("status"));
    }

    private static JsonObject op(boolean enable, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("enable", enable ? 1 : 0);
        o.addProperty("operName", name);
        JsonArray ops = new JsonArray();
        ops.add(o);
        JsonObject holder = new JsonObject();
        holder.add("ops", ops);
        return holder;
    }

    /** PartResponse：一张工单（orderNo 0 为备件申领）的申领单，新的在前；ops[0] 为能否再申领 */
    private static Object applies(Store s, Gateway.Req r) {
        long orderNo = r.num("orderNo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestFirst(mine(s, "partApplies", r))) {
            if (a.get("orderNo").getAsLong() == orderNo) {
                JsonObject o = new JsonObject();
                o.add("id", a.get("id"));
                o.add("statusObj", applyStatus(a));
                o.add("desc", a.get("desc"));
                int num = 0;
                for (JsonElement i : a.getAsJsonArray("items")) {
                    num += i.getAsJsonObject().get("num").getAsInt();
                }
                o.addProperty("num", num);
                o.add("ctime", a.get("ctime"));
                rows.add(o);
            }
        }
        boolean canApply = orderNo != 0;
        try {
            if (canApply) {
                applyOrder(s, r, orderNo);
            }
        } catch (Gateway.Fail f) {
            canApply = false;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("totalPage", totalPage(rows.size(), r));
        data.add("data", page(rows, r));
        JsonObject o = op(canApply, "申请配件");
        o.add("data", data);
        return o;
    }

    /** PartDtlResponse：同一配件按来源（平台/自有备件）分列；待审核时可取消 */
    private static Object applyDetail(Gateway gw, Store s, Gateway.Req r) {
        JsonObject a = byId(mine(s, "partApplies", r), r.num("id"), "申领单");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "orderNo", "desc", "address", "handles"}) {
            d.add(k, a.get(k));
        }
        d.add("statusObj", applyStatus(a));
        d.addProperty("reason", str(a, "reason"));
        d.add("images", urls(gw, a.getAsJsonArray("images")));
        d.addProperty("createName", r.user().name);
        d.addProperty("createPhone", r.user().phone);
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement e : a.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = items.computeIfAbsent(i.get("partId") + "/" + str(i, "partName"), k -> {
                JsonObject o = new JsonObject();
                o.add("partName", i.get("partName"));
                o.addProperty("entName", str(i, "entName"));
                o.addProperty("num", 0);
                o.add("detail", new JsonArray());
                return o;
            });
            item.addProperty("num", item.get("num").getAsInt() + i.get("num").getAsInt());
            JsonObject src = new JsonObject();
            src.add("src", i.get("src"));
            src.add("num", i.get("num"));
            item.getAsJsonArray("detail").add(src);
        }
        d.add("items", Gateway.GSON.toJsonTree(items.values()));
        JsonObject o = op(a.get("status").getAsInt() == 1, "取消申请");
        o.add("detail", d);
        return o;
    }

    private static Object deleteApply(Store s, Gateway.Req r) {
        JsonObject a = byId(mine(s, "partApplies", r), r.num("id"), "申领单");
        if (a.get("status").getAsInt() != 1) {
            throw new Gateway.Fail(193009, "当前状态不可取消");
        }
        for (JsonElement e : a.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("src").getAsInt() == 2) {
                stock(s, r, e.getAsJsonObject().get("partId").getAsLong(), e.getAsJsonObject().get("num").getAsInt());
            }
        }
        s.list("partApplies").remove(a);
        r.msg("取消成功");
        return null;
    }

    // ---- 收货地址 ----

    private static String addressText(JsonObject a) {
        return str(a, "district") + str(a, "address") + str(a, "detailAddress");
    }

    private static JsonObject address(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("uid");
        o.addProperty("desc", addressText(a));
        return o;
    }

    private static Object addresses(Store s, Gateway.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : mine(s, "partAddresses", r)) {
            out.add(address(a));
        }
        return out;
    }

    private static Object defAddress(Store s, Gateway.Req r) {
        for (JsonObject a : mine(s, "partAddresses", r)) {
            if (a.get("def").getAsBoolean()) {
                return address(a);
            }
        }
        return null;
    }

    /** 新增（id 为 0）或修改；设为默认时取消其他地址的默认 */
    private static Object saveAddress(Store s, Gateway.Req r) {
        List<JsonObject> mine = mine(s, "partAddresses", r);
        long id = r.body.has("id") ? r.num("id") : 0;
        if (str(r.body, "contactName").trim().isEmpty()) {
            throw new Gateway.Fail(193101, "请输入收件人");
        }
        JsonObject a;
        if (id == 0) {
            if (mine.size() >= MAX_ADDRESSES) {
                throw new Gateway.Fail(193102, "最多保存10个地址");
            }
            a = new JsonObject();
            a.addProperty("id", nextId(s, "partAddresses"));
            a.addProperty("uid", r.user().uid);
            s.list("partAddresses").add(a);
        } else {
            a = byId(mine, id, "收货地址");
        }
        for (String k : new String[]{"contactName", "contactPhone", "district", "address", "detailAddress", "adCode", "lat", "lng", "def"}) {
            a.add(k, r.body.get(k));
        }
        if (a.get("def").getAsBoolean()) {
            for (JsonObject other : mine) {
                other.addProperty("def", other == a);
            }
        }
        r.msg("保存成功");
        return null;
    }

    private static Object delAddress(Store s, Gateway.Req r) {
        s.list("partAddresses").remove(byId(mine(s, "partAddresses", r), r.num("id"), "收货地址"));
        r.msg("删除成功");
        return null;
    }

    // ---- 核销 ----

    private static JsonObject verifyStatusOf(Store s, int value) {
        for (JsonElement e : s.list("partVerifyStatus")) {
            if (e.getAsJsonObject().get("value").getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("核销状态 " + value);
    }

    /** 核销单是否还有待填写（1）的核销项 */
    private static boolean waiting(JsonObject v) {
        for (JsonElement i : v.getAsJsonArray("items")) {
            if (i.getAsJsonObject().get("status").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** 状态页签（value 0 为全部），count 为本人该状态下还有待填写核销项的核销单数 */
    private static Object verifyStatus(Store s, Gateway.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("partVerifyStatus")) {
            int value = e.getAsJsonObject().get("value").getAsInt();
            int count = 0;
            for (JsonObject v : mine(s, "partVerifies", r)) {
                count += value != 0 && v.get("status").getAsInt() == value && waiting(v) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("value", value);
            o.add("text", e.getAsJsonObject().get("text"));
            o.addProperty("count", count);
            out.add(o);
        }
        return out;
    }

    /** 核销单的工单是否有该设备类型、服务事项（0 / 空为不限） */
    private static boolean orderMatches(Store s, Gateway.Req r, long orderNo, long deviceTypeId, List<String> serviceIds) {
        if (deviceTypeId == 0 && serviceIds.isEmpty()) {
            return true;
        }
        JsonObject order;
        try {
            order = OrderApi.mine(s, r, orderNo, 193002);
        } catch (Gateway.Fail f) {
            return false;
        }
        for (JsonElement w : order.getAsJsonArray("deviceTypeWrappers")) {
            for (JsonElement item : w.getAsJsonObject().getAsJsonArray("orderItems")) {
                if ((deviceTypeId == 0 || w.getAsJsonObject().get("deviceTypeId").getAsLong() == deviceTypeId)
                        && (serviceIds.isEmpty() || serviceIds.contains(item.getAsJsonObject().get("serviceId").getAsString()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** PartVerifyListBean：keyword 匹配工单号、申领单号或核销单号；status 0 为全部；按配件大类/小类、工单设备与服务筛选；sort 1 为 ctime 升序，否则降序 */
    private static Object verifies(Store s, Gateway.Req r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
        int status = (int) r.num("status");
        long majorId = r.num("majorId");
        long minorId = r.num("minorId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : newestFirst(mine(s, "partVerifies", r))) {
            boolean parts = majorId == 0 && minorId == 0;
            JsonObject o = new JsonObject();
            for (JsonElement item : v.getAsJsonArray("items")) {
                o.add("returnAddress", item.getAsJsonObject().get("returnAddress"));
                for (JsonElement p : item.getAsJsonObject().getAsJsonArray("parts")) {
                    JsonObject n = names(s, new JsonObject(), part(s, p.getAsJsonObject().get("partId").getAsLong()));
                    parts |= (majorId == 0 || n.get("majorId").getAsLong() == majorId) && (minorId == 0 || n.get("minorId").getAsLong() == minorId);
                }
                for (JsonElement h : item.getAsJsonObject().getAsJsonArray("history")) {
                    o.add("logisticBrandName", h.getAsJsonObject().get("logisticBrandName"));
                    o.add("logisticCode", h.getAsJsonObject().get("logisticCode"));
                }
            }
            if (parts && (status == 0 || v.get("status").getAsInt() == status)
                    && (v.get("orderNo").getAsString().contains(keyword) || v.get("applyId").getAsString().contains(keyword)
                    || v.get("id").getAsString().contains(keyword))
                    && orderMatches(s, r, v.get("orderNo").getAsLong(), r.num("deviceTypeId"), r.all("serviceItemIds"))) {
                for (String k : new String[]{"id", "applyId", "orderNo", "status", "ctime"}) {
                    o.add(k, v.get(k));
                }
                JsonObject st = verifyStatusOf(s, v.get("status").getAsInt());
                o.add("statusObj", statusObj(st.get("text").getAsString(), st.get("color").getAsString()));
                rows.add(o);
            }
        }
        if (r.num("sort") == 1) {
            rows.sort(Comparator.comparingLong(o -> o.get("ctime").getAsLong()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("totalPage", totalPage(rows.size(), r));
        o.add("data", page(rows, r));
        return o;
    }

    /** PartVerifyDetail；看过即为已读（getUnreadCount 不再计它） */
    private static Object verifyDetail(Gateway gw, Store s, Gateway.Req r) {
        JsonObject v = byId(mine(s, "partVerifies", r), r.num("verifyId"), "核销单");
        if (v.get("applyId").getAsLong() != r.num("applyId")) {
            throw new Gateway.Fail(193001, "核销单不存在");
        }
        v.addProperty("readStatus", 2);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"orderNo", "applyId", "reason"}) {
            o.add(k, v.get(k));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add("verifyId", v.get("id"));
            for (JsonElement p : item.getAsJsonArray("parts")) {
                names(s, p.getAsJsonObject(), part(s, p.getAsJsonObject().get("partId").getAsLong()));
            }
            for (JsonElement h : item.getAsJsonArray("history")) {
                h.getAsJsonObject().add("images", urls(gw, h.getAsJsonObject().getAsJsonArray("images")));
            }
            items.add(item);
        }
        o.add("items", items);
        return o;
    }

    /** 提交核销项：待填写（1）的转待审核（2）并追加历史，写下各配件的故障原因；核销单再无待填写项时转待审核 */
    private static Object verifySubmit(Store s, Gateway.Req r) {
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonElement e : r.body.has("items") ? r.body.getAsJsonArray("items") : new JsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject v = byId(mine(s, "partVerifies", r), in.get("verifyId").getAsLong(), "核销单");
            JsonObject item = null;
            for (JsonElement i : v.getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("verifyItemId").equals(in.get("verifyItemId"))) {
                    item = i.getAsJsonObject();
                }
            }
            if (item == null || item.get("status").getAsInt() != 1) {
                throw new Gateway.Fail(193201, "该核销项不可提交");
            }
            if (in.has("showLogistic") && in.get("showLogistic").getAsBoolean()
                    && (str(in, "logisticBrandName").isEmpty() || str(in, "logisticCode").isEmpty())) {
                throw new Gateway.Fail(193202, "物流信息未填写完整");
            }
            if (!in.has("images") || in.getAsJsonArray("images").size() == 0) {
                throw new Gateway.Fail(193203, "请至少上传一张图片");
            }
            todo.add(new JsonObject[]{v, item, in});
        }
        if (todo.isEmpty()) {
            throw new Gateway.Fail(193204, "没有待核销的内容");
        }
        long now = System.currentTimeMillis();
        for (JsonObject[] t : todo) {
            JsonObject item = t[1];
            JsonObject in = t[2];
            if (in.has("parts") && in.get("parts").isJsonArray()) {
                for (JsonElement fd : in.getAsJsonArray("parts")) {
                    for (JsonElement p : item.getAsJsonArray("parts")) {
                        if (p.getAsJsonObject().get("id").equals(fd.getAsJsonObject().get("id"))) {
                            p.getAsJsonObject().add("faultDesc", fd.getAsJsonObject().get("faultDesc"));
                        }
                    }
                }
            }
            item.addProperty("status", 2);
            item.add("statusObj", statusObj("待审核", null));
            JsonObject h = new JsonObject();
            h.addProperty("ctime", now);
            h.addProperty("logisticBrandName", str(in, "logisticBrandName"));
            h.addProperty("logisticCode", str(in, "logisticCode"));
            h.add("images", in.getAsJsonArray("images"));
            h.addProperty("desc", str(in, "desc"));
            item.getAsJsonArray("history").add(h);
            if (!waiting(t[0])) {
                t[0].addProperty("status", 2);
            }
        }
        r.msg("提交成功");
        return null;
    }

    // ---- 物流 ----

    /** List<LogisticRespons>：pinyin 为名称首字的拼音首字母（大写） */
    private static Object brands(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("logisticBrands")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("pinyin", Pinyin.toPinyin(o.get("name").getAsString().charAt(0)).substring(0, 1).toUpperCase());
            out.add(o);
        }
        return out;
    }

    private static Object traces(Store s, Gateway.Req r) {
        for (JsonElement e : s.list("logisticTraces")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "shipperCode").equals(r.str("shipperCode")) && str(t, "logisticCode").equals(r.str("logisticCode"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"state", "stateName", "traces"}) {
                    o.add(k, t.get(k));
                }
                return o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("stateName", "暂无轨迹");
        o.add("traces", new JsonArray());
        return o;
    }

    // ---- 归还 ----

    /** PBPreviewResponse：handles 的 images 是 key 的 JSON 数组字符串，补成地址 */
    private static JsonObject returnView(Gateway gw, Store s, JsonObject ret) {
        JsonObject o = ret.deepCopy();
        for (JsonElement h : o.getAsJsonArray("handles")) {
            JsonObject handle = h.getAsJsonObject();
            handle.addProperty("images", urls(gw, new JsonParser().parse(str(handle, "images").isEmpty() ? "[]" : str(handle, "images"))
                    .getAsJsonArray()).toString());
            for (JsonElement p : handle.getAsJsonArray("parts")) {
                names(s, p.getAsJsonObject(), part(s, p.getAsJsonObject().get("partId").getAsLong()));
            }
        }
        return o;
    }

    /** PartBackResponse：该状态的归还单，keyword 匹配单号 */
    private static Object returns(Gateway gw, Store s, Gateway.Req r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ret : newestFirst(mine(s, "partReturns", r))) {
            if (ret.get("status").getAsLong() == r.num("status") && ret.get("id").getAsString().contains(keyword)) {
                rows.add(returnView(gw, s, ret));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add("data", page(rows, r));
        return o;
    }

    /** 所选库存配件按厂家分到各回寄仓库，存为待提交（1）的归还单 */
    private static Object preview(Gateway gw, Store s, Gateway.Req r) {
        Map<Long, JsonObject> handles = new LinkedHashMap<>();
        long id = Math.max(nextId(s, "partReturns"), 4001);
        for (JsonElement e : r.body.has("parts") ? r.body.getAsJsonArray("parts") : new JsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject p = part(s, in.get("partId").getAsLong());
            int have = 0;
            for (JsonObject st : mine(s, "partStocks", r)) {
                have += st.get("partId").equals(p.get("id")) ? st.get("num").getAsInt() : 0;
            }
            if (in.get("num").getAsInt() <= 0 || in.get("num").getAsInt() > have) {
                throw new Gateway.Fail(193006, "备件库存不足");
            }
            JsonObject ent = ent(s, p.get("eid").getAsLong());
            JsonObject handle = handles.computeIfAbsent(p.get("eid").getAsLong(), eid -> {
                JsonObject h = new JsonObject();
                h.addProperty("id", id * 10 + handles.size() + 1);
                for (String k : new String[]{"returnName", "returnPhone", "returnAddress"}) {
                    h.add(k, ent.get(k));
                }
                h.addProperty("images", "[]");
                h.add("parts", new JsonArray());
                return h;
            });
            JsonObject part = new JsonObject();
            part.add("partId", p.get("id"));
            part.add("partName", p.get("name"));
            part.add("num", in.get("num"));
            part.addProperty("src", 1);
            part.add("materielCode", p.get("materielCode"));
            handle.getAsJsonArray("parts").add(part);
        }
        if (handles.isEmpty()) {
            throw new Gateway.Fail(193301, "请选择备件");
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("id", id);
        ret.addProperty("uid", r.user().uid);
        ret.addProperty("status", 1);
        ret.addProperty("returnStatus", 1);
        ret.addProperty("ctime", System.currentTimeMillis());
        ret.addProperty("orderNo", 0);
        ret.add("handles", Gateway.GSON.toJsonTree(handles.values()));
        s.list("partReturns").add(ret);
        return returnView(gw, s, ret);
    }

    /** 提交待提交的归还单：每个仓库都要有物流公司、单号和图片；转待审核（11）并从库存扣除 */
    private static Object submitReturn(Store s, Gateway.Req r) {
        JsonObject ret = byId(mine(s, "partReturns", r), r.num("id"), "归还单");
        if (ret.get("status").getAsInt() != 1) {
            throw new Gateway.Fail(193302, "该归还单已提交");
        }
        JsonArray in = r.body.getAsJsonArray("handles");
        JsonArray handles = ret.getAsJsonArray("handles");
        for (int i = 0; i < handles.size(); i++) {
            JsonObject h = in.get(i).getAsJsonObject();
            if (str(h, "logisticBrandName").isEmpty() || str(h, "logisticCode").isEmpty()) {
                throw new Gateway.Fail(193303, "物流信息未填写完整");
            }
            if (new JsonParser().parse(str(h, "images").isEmpty() ? "[]" : str(h, "images")).getAsJsonArray().size() == 0) {
                throw new Gateway.Fail(193304, "请至少上传一张图片");
            }
        }
        for (JsonElement h : handles) {
            for (JsonElement p : h.getAsJsonObject().getAsJsonArray("parts")) {
                stock(s, r, p.getAsJsonObject().get("partId").getAsLong(), -p.getAsJsonObject().get("num").getAsInt());
            }
        }
        for (int i = 0; i < handles.size(); i++) {
            for (String k : new String[]{"logisticBrandCode", "logisticBrandName", "logisticCode", "images", "remark"}) {
                handles.get(i).getAsJsonObject().addProperty(k, str(in.get(i).getAsJsonObject(), k));
            }
        }
        ret.addProperty("status", 11);
        ret.addProperty("returnStatus", 11);
        r.msg("归还成功");
        return null;
    }

    // ---- 返修 ----

    private static JsonObject repair(Gateway gw, JsonObject rep) {
        JsonObject o = rep.deepCopy();
        o.remove("uid");
        o.add("images", urls(gw, rep.getAsJsonArray("images")));
        return o;
    }

    /** PartRepairResponse：一张工单的返修单，新的在前 */
    private static Object repairs(Gateway gw, Store s, Gateway.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rep : newestFirst(mine(s, "partRepairs", r))) {
            if (str(rep, "orderNo").equals(r.str("orderNo"))) {
                rows.add(repair(gw, rep));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", totalPage(rows.size(), r));
        o.add("data", page(rows, r));
        return o;
    }

    /** 返修：type 11 物流寄送（要物流公司和单号）、21 自送 */
    private static Object saveRepair(Store s, Gateway.Req r) {
        OrderApi.mine(s, r, r.num("orderNo"), 193002);
        int type = r.body.has("type") ? (int) r.num("type") : 0;
        if (!r.body.has("images") || r.body.getAsJsonArray("images").size() == 0) {
            throw new Gateway.Fail(193401, "请上传照片");
        }
        if (type != 11 && type != 21) {
            throw new Gateway.Fail(193402, "请选择处理方式");
        }
        if (str(r.body, "contactName").isEmpty() || str(r.body, "contactPhone").isEmpty() || str(r.body, "addressDetail").isEmpty()) {
            throw new Gateway.Fail(193403, "请填写收货人、联系电话和收货地址");
        }
        if (type == 11 && (str(r.body, "logisticBrandCode").isEmpty() || str(r.body, "logisticCode").isEmpty())) {
            throw new Gateway.Fail(193404, "请选择物流公司并填写物流单号");
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("id", Math.max(nextId(s, "partRepairs"), 5001));
        rep.addProperty("uid", r.user().uid);
        for (String k : new String[]{"orderNo", "contactName", "contactPhone", "addressDetail", "addressHouseNumber", "lat", "lng",
                "logisticBrandCode", "logisticBrandName", "logisticCode", "desc"}) {
            rep.addProperty(k, type == 21 && k.startsWith("logistic") ? null : str(r.body, k));
        }
        rep.addProperty("type", type);
        rep.add("images", r.body.getAsJsonArray("images"));
        rep.addProperty("ctime", System.currentTimeMillis());
        s.list("partRepairs").add(rep);
        r.msg("提交成功");
        return null;
    }
}
