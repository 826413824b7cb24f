/*
 * Registers the engineer's own-profile routes on Gateway. Each handler reads the caller through
 * r.user() and keeps its state in Store, either on Store.User fields or in per-user JSON records
 * tagged with uid in seed lists such as engAreas, customCerts, verifications and urgentContacts.
 * Replies pass through answer, which deep-copies a record and drops uid and token. save, saveCert
 * and contact change the stored arrays in place. Saving areas, skills, times or certificates also
 * rewrites the matching count on the user, counting areas at tree depth 2 and skills at depth 1.
 * getVerifyToken must come before completed, which removes the stored token and always sets
 * verifyStatus 4 with a failure message.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 网关替身：“我的”页的接口（资料与头像、服务区域/技能/时间、自定义证书、勋章、实名认证、紧急联系人、换绑手机、城市经理电话）。
 * 种子段 skillConfig、timeConfig、customCertConfig、medals 为配置；engAreas、engSkills、engTimes、customCerts、medalStatus、
 * verifications、urgentContacts 为各工程师的记录（带 uid），保存时同步 User 的 countArea/countSkill/countTime/countCustomCert。
 * 人脸核验由设备上的 RPSDK 做、结果在它的云端，这里没有云端：发起过核验后的 completed 记为未通过（状态 4）。
 */
final class MineApi {

    private MineApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.route("POST", "/user/update", MineApi::update);
        gw.route("POST", "/user/updateAvatar", r -> avatar(gw, s, r));
        gw.route("GET", "/user/my/index", r -> one("cntrEng", first(s, "cntrEngs", r.user().uid)));
        gw.route("GET", "/user/city/manager/call", r -> cityManager(s, r.user()));
        gw.route("GET", "/training/cert/certs", r -> medals(s, r.user(), false));
        gw.route("GET", "/training/cert/details", r -> medals(s, r.user(), true));
        gw.route("GET", "/user/areas", r -> own(s, "engAreas", r.user().uid));
        gw.route("POST", "/user/area/save", r -> {
            r.user().countArea = save(s, "engAreas", r, r.body.getAsJsonArray("areas"), 2);
            return null;
        });
        gw.route("GET", "/user/skill/config", r -> s.list("skillConfig"));
        gw.route("GET", "/user/skills", r -> own(s, "engSkills", r.user().uid));
        gw.route("POST", "/user/skill/save", r -> {
            r.user().countSkill = save(s, "engSkills", r, r.body.getAsJsonArray("skills"), 1);
            return null;
        });
        gw.route("GET", "/user/time/config", r -> s.list("timeConfig"));
        gw.route("GET", "/user/times", r -> own(s, "engTimes", r.user().uid));
        gw.route("POST", "/user/time/save", r -> {
            r.user().countTime = save(s, "engTimes", r, times(s, r), 0);
            return null;
        });
        gw.route("GET", "/training/custom/cert/certs", r -> certConfig(s, r.user()));
        gw.route("GET", "/training/custom/cert/added", r -> certsAdded(s, r.user()));
        gw.route("GET", "/training/custom/cert/detail", r -> certDetail(s, r));
        gw.route("POST", "/training/custom/cert/save", r -> saveCert(gw, s, r));
        gw.route("GET", "/user/verify/get", r -> verifyInfo(s, r.user()));
        gw.route("GET", "/user/verify/getVerifyToken", r -> verifyToken(s, r.user()));
        gw.route("GET", "/user/verify/completed", r -> verifyCompleted(s, r));
        gw.route("GET", "/user/urgentContact/urgentContact", r -> first(s, "urgentContacts", r.user().uid));
        gw.route("POST", "/user/urgentContact/add", r -> contact(s, r, false));
        gw.route("POST", "/user/urgentContact/update", r -> contact(s, r, true));
        gw.route("POST", "/user/changeAccount", r -> changeAccount(s, r));
    }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Gateway.GSON.toJsonTree(value));
        return o;
    }

    /** 回给 app 的记录：去掉替身自己的 uid、token */
    private static JsonObject answer(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("uid");
        c.remove("token");
        return c;
    }

    private static boolean owns(JsonElement e, long uid) {
        return e.getAsJsonObject().get("uid").getAsLong() == uid;
    }

    /** 数组段里属于 uid 的记录（不带 uid） */
    private static JsonArray own(Store s, String list, long uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            if (owns(e, uid)) {
                out.add(answer(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** 属于 uid 的第一条记录本身，没有为 null */
    private static JsonObject record(Store s, String list, long uid) {
        for (JsonElement e : s.list(list)) {
            if (owns(e, uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject first(Store s, String list, long uid) {
        JsonObject o = record(s, list, uid);
        return o == null ? null : answer(o);
    }

    private static JsonObject byId(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long nextId(JsonArray list) {
        long max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** 树的第 depth 层（0 为根）的节点数 */
    private static int count(JsonArray nodes, int depth) {
        int n = 0;
        for (JsonElement e : nodes) {
            JsonArray children = e.getAsJsonObject().getAsJsonArray("children");
            n += depth == 0 ? 1 : children == null ? 0 : count(children, depth - 1);
        }
        return n;
    }

    /** 用 items 替换工程师在该段的记录，回条数（按 depth 层计） */
    private static int save(Store s, String list, Gateway.Req r, JsonArray items, int depth) {
        JsonArray all = s.list(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (owns(all.get(i), r.user().uid)) {
                all.remove(i);
            }
        }
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("uid", r.user().uid);
            all.add(o);
        }
        r.msg("保存成功");
        return count(items, depth);
    }

    /** 送来的 ids 对应的服务时间配置 */
    private static JsonArray times(Store s, Gateway.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : r.body.getAsJsonArray("ids")) {
            JsonObject t = byId(s.list("timeConfig"), id.getAsLong());
            if (t == null) {
                throw new Gateway.Fail(120005, "服务时间不存在");
            }
            out.add(t);
        }
        return out;
    }

    /** UserUpdateParam：区县 id 以 countryId 送来 */
    private static Object update(Gateway.Req r) {
        Store.User u = r.user();
        u.phone = r.str("phone");
        u.email = r.str("email");
        u.provinceId = r.num("provinceId");
        u.cityId = r.num("cityId");
        u.countyId = r.num("countryId");
        u.eduId = r.num("eduId");
        r.msg("保存成功");
        return null;
    }

    /** 头像：七牛替身上传后的 key，回取图地址 */
    private static Object avatar(Gateway gw, Store s, Gateway.Req r) {
        String key = r.str("avatar");
        if (key == null || !s.mFiles.containsKey(key)) {
            throw new Gateway.Fail(120002, "头像图片未上传");
        }
        r.user().avatar = gw.baseUrl() + "files/" + key;
        return one("avatar", r.user().avatar);
    }

    private static Object cityManager(Store s, Store.User u) {
        JsonElement phone = s.seed.getAsJsonObject("cityManagers").get(String.valueOf(u.cityId));
        if (phone == null) {
            throw new Gateway.Fail(120001, "您所在城市暂无城市经理");
        }
        return one("phone", phone);
    }

    /** 勋章：配置加本人状态（medalStatus 里没有的为 0 未获得）；details 为 CertificateActivity 的详情 */
    private static JsonArray medals(Store s, Store.User u, boolean details) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("medals")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject st = null;
            for (JsonElement x : s.list("medalStatus")) {
                if (owns(x, u.uid) && x.getAsJsonObject().get("id").getAsLong() == m.get("id").getAsLong()) {
                    st = x.getAsJsonObject();
                }
            }
            JsonObject o = one("id", m.get("id"));
            o.add("name", m.get("name"));
            o.addProperty("status", st == null ? 0 : st.get("status").getAsInt());
            o.add("icon", details ? one("default", m.get("icon")) : m.get("icon"));
            if (details) {
                for (String k : new String[]{"examPaperId", "obtain", "desc"}) {
                    o.add(k, m.get(k));
                }
                // 考试的字段取自勋章的试卷，与培训页的一致
                JsonObject paper = TrainApi.paperInfo(s, TrainApi.paper(s, m.get("examPaperId").getAsLong()));
                for (String k : new String[]{"ranges", "duration", "hasRefs"}) {
                    o.add(k, paper.get(k));
                }
                o.add("examPaperName", paper.get("name"));
                o.addProperty("nextExamTime", st == null || !st.has("nextExamTime") ? 0 : st.get("nextExamTime").getAsLong());
            }
            out.add(o);
        }
        return out;
    }

    /** 证书配置里 certId 所在的分组，没有为 null */
    private static JsonObject certGroup(Store s, long certId) {
        for (JsonElement g : s.list("customCertConfig")) {
            if (byId(g.getAsJsonObject().getAsJsonArray("children"), certId) != null) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** 可添加的证书：去掉本人已添加的 */
    private static JsonArray certConfig(Store s, Store.User u) {
        Set<Long> added = new HashSet<>();
        for (JsonElement x : own(s, "customCerts", u.uid)) {
            added.add(x.getAsJsonObject().get("certId").getAsLong());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("customCertConfig")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray children = new JsonArray();
            for (JsonElement c : g.getAsJsonArray("children")) {
                if (!added.contains(c.getAsJsonObject().get("id").getAsLong())) {
                    children.add(c);
                }
            }
            JsonObject o = one("id", g.get("id"));
            o.add("name", g.get("name"));
            o.add("children", children);
            out.add(o);
        }
        return out;
    }

    private static JsonArray certsAdded(Store s, Store.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : own(s, "customCerts", u.uid)) {
            long certId = e.getAsJsonObject().get("certId").getAsLong();
            JsonObject g = certGroup(s, certId);
            JsonObject o = one("id", e.getAsJsonObject().get("id"));
            o.addProperty("certId", certId);
            o.add("certName", byId(g.getAsJsonArray("children"), certId).get("name"));
            o.add("categoryName", g.get("name"));
            o.add("bgImg", one("default", g.get("bgImg")));
            o.add("iconImg", one("default", g.get("iconImg")));
            out.add(o);
        }
        return out;
    }

    private static JsonObject myCert(Store s, Gateway.Req r, long id) {
        JsonObject c = byId(s.list("customCerts"), id);
        if (c == null || !owns(c, r.user().uid)) {
            throw new Gateway.Fail(120006, "证书记录不存在");
        }
        return c;
    }

    /** certName 为 “分类#证书名” */
    private static Object certDetail(Store s, Gateway.Req r) {
        JsonObject c = myCert(s, r, r.num("id"));
        JsonObject g = certGroup(s, c.get("certId").getAsLong());
        JsonObject o = one("certId", c.get("certId"));
        o.addProperty("certName", g.get("name").getAsString() + "#"
                + byId(g.getAsJsonArray("children"), c.get("certId").getAsLong()).get("name").getAsString());
        o.add("attach", c.get("attach"));
        return o;
    }

    /** id 为 0 新建，否则改本人的那条；attach 里七牛的 key 换成取图地址，已有的地址原样留下 */
    private static Object saveCert(Gateway gw, Store s, Gateway.Req r) {
        long certId = r.num("certId");
        if (certGroup(s, certId) == null) {
            throw new Gateway.Fail(120007, "证书不存在");
        }
        JsonArray attach = new JsonArray();
        for (JsonElement a : r.body.getAsJsonArray("attach")) {
            attach.add(a.getAsString().startsWith("http") ? a.getAsString() : gw.baseUrl() + "files/" + a.getAsString());
        }
        long id = r.num("id");
        JsonObject c = id == 0 ? one("id", nextId(s.list("customCerts"))) : myCert(s, r, id);
        c.addProperty("uid", r.user().uid);
        c.addProperty("certId", certId);
        c.add("attach", attach);
        if (id == 0) {
            s.list("customCerts").add(c);
        }
        r.user().countCustomCert = own(s, "customCerts", r.user().uid).size();
        r.msg("保存成功");
        return null;
    }

    /** VerifyInfoResponse：状态取 User，身份信息取 verifications */
    private static Object verifyInfo(Store s, Store.User u) {
        JsonObject o = first(s, "verifications", u.uid);
        o = o == null ? new JsonObject() : o;
        o.addProperty("status", u.verifyStatus);
        o.addProperty("statusText", u.verifyMsg);
        return o;
    }

    private static Object verifyToken(Store s, Store.User u) {
        if (u.verifyStatus == 2 || u.verifyStatus == 3) {
            throw new Gateway.Fail(119903, u.verifyStatus == 3 ? "您已通过实名认证" : "实名认证审核中，请耐心等待");
        }
        JsonObject v = record(s, "verifications", u.uid);
        if (v == null) {
            v = one("uid", u.uid);
            s.list("verifications").add(v);
        }
        v.addProperty("token", UUID.randomUUID().toString());
        return one("token", v.get("token"));
    }

    private static Object verifyCompleted(Store s, Gateway.Req r) {
        JsonObject v = record(s, "verifications", r.user().uid);
        if (v == null || !v.has("token")) {
            throw new Gateway.Fail(110005, "请先发起人脸认证");
        }
        v.remove("token");
        r.user().verifyStatus = 4;
        r.user().verifyMsg = "人脸核验未通过，请重新认证";
        r.msg("认证未通过");
        return null;
    }

    /** 每人一位紧急联系人：add 新建，update 按 id 改；关系 1 父母 2 配偶 3 子女 4 朋友 */
    private static Object contact(Store s, Gateway.Req r, boolean update) {
        long uid = r.user().uid;
        JsonObject c = update ? byId(s.list("urgentContacts"), r.num("id")) : record(s, "urgentContacts", uid);
        if (update && (c == null || !owns(c, uid))) {
            throw new Gateway.Fail(120004, "紧急联系人不存在");
        }
        if (!update && c != null) {
            throw new Gateway.Fail(120003, "紧急联系人已存在");
        }
        if (r.num("type") < 1 || r.num("type") > 4) {
            throw new Gateway.Fail(999001, "请选择与联系人关系");
        }
        if (!update) {
            c = one("id", nextId(s.list("urgentContacts")));
            c.addProperty("uid", uid);
            s.list("urgentContacts").add(c);
        }
        c.addProperty("name", r.str("name"));
        c.addProperty("phone", r.str("phone"));
        c.addProperty("type", r.num("type"));
        r.msg(update ? "修改成功" : "添加成功");
        return null;
    }

    /** 换绑：新号用类型 15 的验证码；换后本次登录作废，app 退回登录页用新号登录 */
    private static Object changeAccount(Store s, Gateway.Req r) {
        String phone = r.str("phone");
        if (phone == null || s.byAccount(phone) != null) {
            throw new Gateway.Fail(110002, "该手机号已注册");
        }
        if (!s.useSms(phone, 15, r.str("code"))) {
            throw new Gateway.Fail(110003, "验证码错误或已过期");
        }
        r.user().account = phone;
        s.mRevoked.add(r.header("KXD-JWT"));
        r.msg("手机号已更换，请用新手机号登录");
        return null;
    }
}
