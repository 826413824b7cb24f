/*
 * Registers six gateway routes that read and write the JSON held in the store's seed. Detail
 * answers return a deep copy, so marking them view-only never alters stored data, and any string
 * equal to an uploaded file key is turned into a files/ URL. Saves reverse this by stripping that
 * URL prefix back to the key. Both save routes first check that the order is in service and that
 * the request's orderItemId belongs to the item's service, then replace either the whole record or
 * only the matching steps.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * 网关替身：工单的服务记录（分组、记录详情与保存、流程记录的步骤保存、故障定位/描述、勘察选项）。
 * 分组在种子段 serviceGroups（按 orderNo）；记录按记录项 id 存在 serviceRecords，存的是 app 送来的 json 原样（图片地址去掉本服务前缀），
 * 没存过的按模板 serviceTemplates（记录项的 templateType，维修记录页为 "page1"）给出空白记录。工单不在服务中时只能查看。
 * 故障 serviceFaults、选项 serviceOptions（按 type）。
 */
final class ServiceApi {

    private ServiceApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.route("GET", "/order/service/groups", r -> groups(s, r));
        gw.route("GET", "/order/service/detail", r -> urls(gw, s, detail(s, r)));
        gw.route("POST", "/order/service/save", r -> save(gw, s, r));
        gw.route("POST", "/order/service/step/save", r -> saveStep(gw, s, r));
        gw.route("GET", "/order/service/serviceItemFaults", r -> faults(s, r));
        gw.route("GET", "/order/service/options", r -> s.seed.getAsJsonObject("serviceOptions").get(r.str("type")));
    }

    private static boolean viewOnly(JsonObject order) {
        return OrderApi.status(order) != OrderApi.IN_SERVICE;
    }

    private static JsonArray groupsOf(Store s, long orderNo) {
        JsonElement g = s.seed.getAsJsonObject("serviceGroups").get(String.valueOf(orderNo));
        return g == null ? new JsonArray() : g.getAsJsonArray();
    }

    private static Object groups(Store s, Gateway.Req r) {
        long orderNo = r.num("orderNo");
        JsonObject o = new JsonObject();
        o.addProperty("viewOnly", viewOnly(OrderApi.mine(s, r, orderNo, 190001)));
        o.add("groups", groupsOf(s, orderNo));
        return o;
    }

    /** 记录项及其服务：[group, item]，不属于该工单时答错 */
    private static JsonObject[] item(Store s, long orderNo, long id) {
        for (JsonElement g : groupsOf(s, orderNo)) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("id").getAsLong() == id) {
                    return new JsonObject[]{g.getAsJsonObject().getAsJsonObject("service"), i.getAsJsonObject()};
                }
            }
        }
        throw new Gateway.Fail(190802, "服务记录不存在");
    }

    private static JsonObject records(Store s) {
        return s.seed.getAsJsonObject("serviceRecords");
    }

    private static JsonObject detail(Store s, Gateway.Req r) {
        long orderNo = r.num("orderNo"), id = r.num("id");
        JsonObject order = OrderApi.mine(s, r, orderNo, 190001);
        JsonObject[] si = item(s, orderNo, id);
        JsonElement saved = records(s).get(String.valueOf(id));
        JsonObject d;
        if (saved != null) {
            d = saved.getAsJsonObject().deepCopy();
        } else {
            int page = si[1].get("pageType").getAsInt();
            d = s.seed.getAsJsonObject("serviceTemplates").getAsJsonObject(page == 1 ? "page1" : si[1].get("templateType").getAsString()).deepCopy();
            d.addProperty("id", id);
            d.addProperty("orderNo", orderNo);
            d.addProperty("serviceId", si[0].get("serviceId").getAsLong());
            d.addProperty("deviceTypeId", si[0].get("deviceTypeId").getAsLong());
        }
        d.addProperty("viewOnly", viewOnly(order));
        return d;
    }

    /** 可写的记录项：工单在服务中，orderItemId 须是该记录项所属服务的 */
    private static JsonObject writable(Store s, Gateway.Req r, long orderNo, long id) {
        if (viewOnly(OrderApi.mine(s, r, orderNo, 190001))) {
            throw new Gateway.Fail(190803, "工单不在服务中，服务记录不能修改");
        }
        JsonObject[] si = item(s, orderNo, id);
        if (r.num("orderItemId") != si[0].get("orderItemId").getAsLong()) {
            throw new Gateway.Fail(190804, "服务项与记录不符");
        }
        return si[1];
    }

    private static Object save(Gateway gw, Store s, Gateway.Req r) {
        long id = r.num("id");
        writable(s, r, r.num("orderNo"), id);
        records(s).add(String.valueOf(id), keys(gw, r.body.deepCopy()));
        r.msg("保存成功");
        return null;
    }

    /** 流程记录：送来的步骤按 id 替换存下的（没存过的先取模板） */
    private static Object saveStep(Gateway gw, Store s, Gateway.Req r) {
        long id = r.num("id");
        long orderNo = 0;
        for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("serviceGroups").entrySet()) {
            for (JsonElement g : e.getValue().getAsJsonArray()) {
                for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                    orderNo = i.getAsJsonObject().get("id").getAsLong() == id ? Long.parseLong(e.getKey()) : orderNo;
                }
            }
        }
        writable(s, r, orderNo, id);
        JsonElement saved = records(s).get(String.valueOf(id));
        JsonObject rec = saved != null ? saved.getAsJsonObject()
                : s.seed.getAsJsonObject("serviceTemplates").getAsJsonObject("101").deepCopy();
        rec.addProperty("id", id);
        for (JsonElement step : keys(gw, r.body.getAsJsonArray("steps").deepCopy()).getAsJsonArray()) {
            JsonArray steps = rec.getAsJsonArray("steps");
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).getAsJsonObject().get("id").equals(step.getAsJsonObject().get("id"))) {
                    JsonObject st = step.getAsJsonObject();
                    boolean draft = st.has("saveOnly") && st.get("saveOnly").getAsBoolean();
                    st.addProperty("stepStatusName", draft ? "已暂存" : "已填写");
                    st.addProperty("stepStatusColor", draft ? "#ff6633" : "#33b566");
                    steps.set(i, st);
                }
            }
        }
        records(s).add(String.valueOf(id), rec);
        r.msg("保存成功");
        return null;
    }

    private static Object faults(Store s, Gateway.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("serviceFaults")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("serviceId").getAsLong() == r.num("serviceId") && f.get("parentId").getAsLong() == r.num("parentId")) {
                JsonObject o = new JsonObject();
                o.add("id", f.get("id"));
                o.add("name", f.get("name"));
                out.add(o);
            }
        }
        return out;
    }

    /** 存：去掉 app 送回的本服务文件地址前缀，只留 key */
    private static JsonElement keys(Gateway gw, JsonElement e) {
        return walk(e, v -> v.startsWith(gw.baseUrl() + "files/") ? v.substring((gw.baseUrl() + "files/").length()) : v);
    }

    /** 取：上传过的 key 补成 files/ 地址 */
    private static JsonElement urls(Gateway gw, Store s, JsonElement e) {
        return walk(e, v -> s.mFiles.containsKey(v) ? gw.baseUrl() + "files/" + v : v);
    }

    private static JsonElement walk(JsonElement e, java.util.function.UnaryOperator<String> f) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(walk(en.getValue(), f));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, walk(e.getAsJsonArray().get(i), f));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(f.apply(e.getAsString()));
        }
        return e;
    }
}
