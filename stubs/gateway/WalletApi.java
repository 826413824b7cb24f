/*
 * Registers the wallet-area HTTP routes on the gateway, and each handler answers from the Store's
 * seed arrays. Many handlers keep only the entries whose uid (or, for recommends, "by") matches
 * the logged-in user. List answers go through page(), which slices a zero-based page and adds
 * total and totalPage; HTML pages and the one-page PDF are built by hand and returned as
 * Gateway.Raw bytes. The bind, unbind, exchange, apply and feedback handlers, and recommendHome
 * when the user has no code yet, change the store's lists in place, so later reads see those
 * changes. Ticket expiry, project apply status and month grouping are worked out from the current
 * clock in the system default time zone on each call. Rejected requests throw Gateway.Fail with a
 * numeric code and a message.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 网关替身：“我的”里钱包一块的接口（账单、银行卡、星卡与兑换码、项目招募、推荐与奖励、意见反馈、服务报告、加盟公司）。
 * 数据在种子的 bills、bankBins、bankCards、ticketStatus、tickets、exchangeCodes、recruitStatus、projects、recommenders、
 * recommendInvite、recommends、awards、feedbacks、serviceReports、cntrEngs 段，按登录工程师的 uid 取（/user/my/index 在
 * MineApi，读的也是 cntrEngs）。
 * 金额：账单、银行卡、星卡为分，推荐奖励为元。分页从 0 开始。月份按本机时区。
 */
final class WalletApi {

    /** 账单明细各项收入名 → 月账单汇总字段；其余（如扣款）只计入当月合计 */
    private static final Map<String, String> BILL_KINDS = Map.of("工单金额", "orderAmount", "工单补贴", "incomeSubsidyAmount",
            "星级加成", "incomeOrderAddAmount", "派单补贴", "orderDispatchSubsidyAmount", "完工奖励", "incomeCompleteTriggerAmount",
            "星卡奖励", "incomeAwardTicketAmount");
    /** 推荐首页展示的最近推荐人数 */
    private static final int HOME_RECOMMENDS = 3;
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.route("GET", "/bill/eng/homeV2", r -> bills(s, r));
        gw.route("GET", "/bill/eng/detail/subListV2", r -> billDetail(s, r));
        gw.route("GET", "/user/bankCard/bankCards", r -> one("bankCards", mine(s, "bankCards", r.user())));
        gw.route("POST", "/user/bankCard/bind", r -> bind(s, r));
        gw.route("POST", "/user/bankCard/unbind", r -> unbind(s, r));
        gw.route("GET", "/act/ticket/status/config", r -> s.list("ticketStatus"));
        gw.route("GET", "/act/ticket/tickets", r -> tickets(s, r));
        gw.route("POST", "/act/ticket/exchange", r -> exchange(s, r));
        gw.route("GET", "/training/project/config/status", r -> s.list("recruitStatus"));
        gw.route("GET", "/training/project/search", r -> projects(gw, s, r));
        gw.route("POST", "/training/project/apply", r -> apply(s, r));
        gw.open("GET", "/training/project/page/*", r -> html(find(s, "projects", "id", r.rest()).get("html").getAsString()));
        gw.route("GET", "/act/recommend/home", r -> recommendHome(gw, s, r.user()));
        gw.route("GET", "/act/recommend/recommends", r -> recommends(s, r));
        gw.open("GET", "/act/recommend/invite", r -> invite(s, r));
        gw.route("GET", "/user/account/awards", r -> awards(s, r));
        gw.route("POST", "/user/feedback/submit", r -> feedback(s, r));
        gw.route("POST", "/order/sr/search", r -> reports(s, r));
        gw.route("GET", "/admin/manage/sr/download", r -> download(s, r));
        gw.route("GET", "/cntrEng/detail", r -> cntrEng(s, r.user()));
    }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Gateway.GSON.toJsonTree(value));
        return o;
    }

    private static Gateway.Raw html(String page) {
        return new Gateway.Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** 数组段里 field 为 uid 的条目（按种子顺序） */
    private static List<JsonObject> owned(Store s, String section, String field, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(section)) {
            if (e.getAsJsonObject().get(field).getAsLong() == uid) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> mine(Store s, String section, Store.User u) {
        return owned(s, section, "uid", u.uid);
    }

    /** 数组段里 field 等于 value 的条目，没有答“不存在” */
    private static JsonObject find(Store s, String section, String field, String value) {
        for (JsonElement e : s.list(section)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Gateway.Fail(404, "内容不存在");
    }

    private static long nextId(Store s, String section) {
        long max = 0;
        for (JsonElement e : s.list(section)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    private static int num(Gateway.Req r, String name, int absent) {
        String v = r.str(name);
        return v == null || v.isEmpty() ? absent : (int) r.num(name);
    }

    /** 第 page 页（size 条）；app 读 data 和 total 或 totalPage */
    private static JsonObject page(List<? extends JsonElement> rows, Gateway.Req r) {
        int size = num(r, "size", 10);
        int from = Math.min(rows.size(), num(r, "page", 0) * size);
        JsonObject o = new JsonObject();
        o.add("data", Gateway.GSON.toJsonTree(rows.subList(from, Math.min(rows.size(), from + size))));
        o.addProperty("total", rows.size());
        o.addProperty("totalPage", (rows.size() + size - 1) / size);
        return o;
    }

    private static String month(long time) {
        return DateTimeFormatter.ofPattern("yyyy-MM").format(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()));
    }

    // ---- 账单 ----

    /** 一个月的汇总：收入、支出（取正）、完成与合格工单数 */
    private static JsonObject monthRow(JsonObject m) {
        long in = 0, out = 0;
        int qualified = 0;
        JsonArray orders = m.getAsJsonArray("orders");
        for (JsonElement o : orders) {
            for (JsonElement item : o.getAsJsonObject().getAsJsonArray("amountItemList")) {
                long a = item.getAsJsonObject().get("totalAmount").getAsLong();
                in += Math.max(a, 0);
                out += Math.max(-a, 0);
            }
            qualified += "合格".equals(o.getAsJsonObject().getAsJsonObject("orderCheckObj").get("resultName").getAsString()) ? 1 : 0;
        }
        JsonObject row = new JsonObject();
        row.add("id", m.get("id"));
        row.add("dateStr", m.get("dateStr"));
        row.addProperty("totalIncomeAmount", in);
        row.addProperty("totalExpensesAmount", out);
        row.add("statusObj", m.get("statusObj"));
        row.addProperty("orderCount", orders.size());
        row.addProperty("checkQualified", qualified);
        return row;
    }

    private static Object bills(Store s, Gateway.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        for (JsonObject m : mine(s, "bills", r.user())) {
            JsonObject row = monthRow(m);
            total += row.get("totalIncomeAmount").getAsLong() - row.get("totalExpensesAmount").getAsLong();
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("dateStr").getAsString()).reversed());
        JsonObject o = one("parent", one("totalAmount", total));
        o.add("page", page(rows, r));
        return o;
    }

    /** 某月明细：各工单（amount 为其各项之和）与按收入名汇总的 parent */
    private static Object billDetail(Store s, Gateway.Req r) {
        JsonObject m = null;
        for (JsonObject b : mine(s, "bills", r.user())) {
            if (b.get("id").getAsLong() == r.num("id") && b.get("dateStr").getAsString().equals(r.str("dateStr"))) {
                m = b;
            }
        }
        if (m == null) {
            throw new Gateway.Fail(140001, "账单不存在");
        }
        JsonObject parent = new JsonObject();
        BILL_KINDS.values().forEach(k -> parent.addProperty(k, 0L));
        long total = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            long amount = 0;
            for (JsonElement item : order.getAsJsonArray("amountItemList")) {
                long a = item.getAsJsonObject().get("totalAmount").getAsLong();
                String kind = BILL_KINDS.get(item.getAsJsonObject().get("tradeTypeName").getAsString());
                if (kind != null) {
                    parent.addProperty(kind, parent.get(kind).getAsLong() + a);
                }
                amount += a;
            }
            order.addProperty("amount", amount);
            total += amount;
            rows.add(order);
        }
        parent.addProperty("monthTotalAmount", total);
        JsonObject o = one("parent", parent);
        o.add("page", page(rows, r));
        return o;
    }

    // ---- 银行卡：每人一张，须实名认证通过（verifyStatus 3）、持卡人为实名姓名；再绑即换卡 ----

    private static Object bind(Store s, Gateway.Req r) {
        Store.User u = r.user();
        String account = r.str("account");
        if (u.verifyStatus != 3) {
            throw new Gateway.Fail(140101, "请先完成实名认证");
        }
        if (!u.name.equals(r.str("name"))) {
            throw new Gateway.Fail(140102, "持卡人须与实名认证姓名一致");
        }
        if (account == null || !account.matches("\\d{16,19}")) {
            throw new Gateway.Fail(140103, "银行卡号格式不正确");
        }
        JsonObject card = null;
        for (JsonElement bin : s.list("bankBins")) {
            if (account.startsWith(bin.getAsJsonObject().get("prefix").getAsString())) {
                card = bin.getAsJsonObject().deepCopy();
            }
        }
        if (card == null) {
            throw new Gateway.Fail(140104, "暂不支持该银行的卡");
        }
        card.remove("prefix");
        card.addProperty("id", nextId(s, "bankCards"));
        card.addProperty("uid", u.uid);
        card.addProperty("account", account);
        for (JsonObject old : mine(s, "bankCards", u)) {
            s.list("bankCards").remove(old);
        }
        s.list("bankCards").add(card);
        r.msg("绑定成功");
        return null;
    }

    private static Object unbind(Store s, Gateway.Req r) {
        for (JsonObject card : mine(s, "bankCards", r.user())) {
            if (card.get("id").getAsLong() == r.num("id")) {
                s.list("bankCards").remove(card);
                r.msg("解绑成功");
                return null;
            }
        }
        throw new Gateway.Fail(140105, "银行卡不存在");
    }

    // ---- 星卡：status 1 未使用、2 已使用、3 已过期（未使用且过了 endTime）----

    private static Object tickets(Store s, Gateway.Req r) {
        long status = r.num("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : mine(s, "tickets", r.user())) {
            int st = t.get("status").getAsInt();
            if ((st == 1 && t.get("endTime").getAsLong() < System.currentTimeMillis() ? 3 : st) == status) {
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> t.get("id").getAsLong()).reversed());
        return page(rows, r);
    }

    /** 兑换码换一张未使用的星卡，有效期自兑换起 days 天；每个码只能用一次 */
    private static Object exchange(Store s, Gateway.Req r) {
        JsonObject code = null;
        for (JsonElement e : s.list("exchangeCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(r.str("exchangeCode"))) {
                code = e.getAsJsonObject();
            }
        }
        if (code == null) {
            throw new Gateway.Fail(140201, "兑换码不存在");
        }
        if (code.has("usedBy")) {
            throw new Gateway.Fail(140202, "兑换码已被使用");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId(s, "tickets"));
        t.addProperty("uid", r.user().uid);
        t.add("name", code.get("name"));
        t.add("amount", code.get("amount"));
        t.addProperty("endTime", System.currentTimeMillis() + code.get("days").getAsLong() * DAY);
        t.addProperty("status", 1);
        s.list("tickets").add(t);
        code.addProperty("usedBy", r.user().uid);
        r.msg("兑换成功");
        return null;
    }

    // ---- 项目招募：applyStatus 由报名时间定，1 未开始、2 报名中、3 已结束；joined 为报名的 uid ----

    private static JsonObject project(Gateway gw, Store s, JsonObject p, long uid) {
        long now = System.currentTimeMillis();
        int status = now < p.get("startTime").getAsLong() ? 1 : now > p.get("endTime").getAsLong() ? 3 : 2;
        JsonObject o = p.deepCopy();
        o.remove("html");
        o.addProperty("applyStatus", status);
        o.add("applyStatusText", find(s, "recruitStatus", "key", String.valueOf(status)).get("value"));
        o.addProperty("url", gw.baseUrl() + "training/project/page/" + p.get("id").getAsLong());
        o.addProperty("joined", p.getAsJsonArray("joined").contains(Gateway.GSON.toJsonTree(uid)));
        return o;
    }

    private static Object projects(Gateway gw, Store s, Gateway.Req r) {
        boolean joined = "true".equals(r.str("joined"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("projects")) {
            JsonObject p = project(gw, s, e.getAsJsonObject(), r.user().uid);
            if (joined ? p.get("joined").getAsBoolean() : p.get("applyStatus").getAsLong() == r.num("applyStatus")) {
                rows.add(p);
            }
        }
        return page(rows, r);
    }

    private static Object apply(Store s, Gateway.Req r) {
        JsonObject p = find(s, "projects", "id", String.valueOf(r.num("projectId")));
        long now = System.currentTimeMillis();
        if (now < p.get("startTime").getAsLong() || now > p.get("endTime").getAsLong()) {
            throw new Gateway.Fail(140301, "当前不在报名时间内");
        }
        if (p.getAsJsonArray("joined").contains(Gateway.GSON.toJsonTree(r.user().uid))) {
            throw new Gateway.Fail(140302, "您已报名该项目");
        }
        p.getAsJsonArray("joined").add(r.user().uid);
        r.msg("报名成功");
        return null;
    }

    // ---- 推荐与奖励 ----

    /** 推荐首页：推荐码（没有则发一个）、二维码与分享的邀请页、累计奖励、最近推荐的人 */
    private static Object recommendHome(Gateway gw, Store s, Store.User u) {
        List<JsonObject> codes = mine(s, "recommenders", u);
        if (codes.isEmpty()) {
            JsonObject c = one("uid", u.uid);
            c.addProperty("recommendCode", String.format("%06X", RANDOM.nextInt(1 << 24)));
            s.list("recommenders").add(c);
            codes.add(c);
        }
        String code = codes.get(0).get("recommendCode").getAsString();
        String url = gw.baseUrl() + "act/recommend/invite?code=" + code;
        JsonObject o = one("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("recommendCode", code);
        o.addProperty("totalAwardAmount", awardSum(s, u.uid, null));
        o.addProperty("qrCode", url);
        JsonObject invite = s.seed.getAsJsonObject("recommendInvite").deepCopy();
        invite.addProperty("url", url);
        o.add("invite", invite);
        List<JsonObject> recent = recommended(s, u.uid);
        o.add("recommends", Gateway.GSON.toJsonTree(recent.subList(0, Math.min(HOME_RECOMMENDS, recent.size()))));
        return o;
    }

    /** 分享出去、二维码里的邀请页（给未登录的人看） */
    private static Object invite(Store s, Gateway.Req r) {
        String code = find(s, "recommenders", "recommendCode", r.str("code")).get("recommendCode").getAsString();
        return html("<html><body><h3>" + s.seed.getAsJsonObject("recommendInvite").get("title").getAsString()
                + "</h3><p>注册时填写推荐码：" + code + "</p></body></html>");
    }

    /** uid 推荐的工程师，新的在前 */
    private static List<JsonObject> recommended(Store s, long uid) {
        List<JsonObject> rows = owned(s, "recommends", "by", uid);
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("ctime").getAsLong()).reversed());
        return rows;
    }

    private static Object recommends(Store s, Gateway.Req r) {
        return page(recommended(s, r.user().uid), r);
    }

    /** uid 的奖励合计（元），month 为 yyyy-MM 时只计该月 */
    private static double awardSum(Store s, long uid, String month) {
        double sum = 0;
        for (JsonObject a : owned(s, "awards", "uid", uid)) {
            if (month == null || month.equals(month(a.get("ctime").getAsLong()))) {
                sum += a.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    /** 奖励流水：tradeNo 从新到旧，maxOrMinId 非 0 时取比它旧的；date（yyyy-MM，空为全部）筛月份；more 为是否还有更旧的 */
    private static Object awards(Store s, Gateway.Req r) {
        long uid = r.user().uid;
        long cursor = r.num("maxOrMinId");
        String date = r.str("date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : owned(s, "awards", "uid", uid)) {
            String m = month(a.get("ctime").getAsLong());
            if ((cursor == 0 || a.get("tradeNo").getAsLong() < cursor) && (date == null || date.isEmpty() || date.equals(m))) {
                JsonObject t = a.deepCopy();
                t.addProperty("monthIncomeAmount", awardSum(s, uid, m));
                t.addProperty("totalIncomeAmount", awardSum(s, uid, null));
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("tradeNo").getAsLong()).reversed());
        int size = num(r, "size", 10);
        JsonObject o = one("more", rows.size() > size);
        o.add("trades", Gateway.GSON.toJsonTree(rows.subList(0, Math.min(size, rows.size()))));
        return o;
    }

    private static Object feedback(Store s, Gateway.Req r) {
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Gateway.Fail(140401, "请填写反馈信息");
        }
        JsonObject f = one("uid", r.user().uid);
        f.addProperty("content", content);
        f.addProperty("ctime", System.currentTimeMillis());
        s.list("feedbacks").add(f);
        r.msg("感谢您的反馈");
        return null;
    }

    // ---- 服务报告 ----

    /** keyword 匹配工单号、设备类型或服务项目，完工时间新的在前 */
    private static Object reports(Store s, Gateway.Req r) {
        String key = r.str("keyword") == null ? "" : r.str("keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sr : mine(s, "serviceReports", r.user())) {
            if (sr.get("orderNo").getAsString().contains(key) || sr.get("deviceTypeName").getAsString().contains(key)
                    || sr.getAsJsonArray("itemNames").toString().contains(key)) {
                rows.add(sr);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("finishTime").getAsLong()).reversed());
        return page(rows, r);
    }

    /** 报告 PDF；文件名在 KXD-SR-FILE-NAME（URL 编码）里 */
    private static Object download(Store s, Gateway.Req r) {
        for (JsonObject sr : mine(s, "serviceReports", r.user())) {
            if (sr.get("orderNo").getAsString().equals(r.str("orderNo"))) {
                r.answerHeader("KXD-SR-FILE-NAME", URLEncoder.encode("服务报告_" + r.str("orderNo") + ".pdf", StandardCharsets.UTF_8));
                return new Gateway.Raw(200, "application/pdf", pdf(sr));
            }
        }
        throw new Gateway.Fail(140501, "服务报告不存在");
    }

    /** 一页的 PDF：报告各行用 Adobe 预置的宋体 STSong-Light（UCS-2 编码，不嵌入字体），附 XMP 元数据（按惯例留 2KB 填充） */
    private static byte[] pdf(JsonObject sr) {
        List<String> lines = new ArrayList<>();
        lines.add("服务报告");
        lines.add("工单号：" + sr.get("orderNo").getAsString());
        lines.add("完工时间：" + DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(
                Instant.ofEpochMilli(sr.get("finishTime").getAsLong()).atZone(ZoneId.systemDefault())));
        lines.add("设备类型：" + sr.get("deviceTypeName").getAsString());
        List<String> items = new ArrayList<>();
        sr.getAsJsonArray("itemNames").forEach(e -> items.add(e.getAsString()));
        lines.add("服务项目：" + String.join("、", items));
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 20 TL 56 780 Td");
        for (String line : lines) {
            text.append(" <");
            for (char c : line.toCharArray()) {
                text.append(String.format("%04X", (int) c));
            }
            text.append("> Tj T*");
        }
        text.append(" ET");
        String xmp = "<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
                + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" "
                + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title><rdf:Alt><rdf:li xml:lang=\"x-default\">" + lines.get(0)
                + " " + sr.get("orderNo").getAsString() + "</rdf:li></rdf:Alt></dc:title></rdf:Description></rdf:RDF></x:xmpmeta>\n"
                + (" ".repeat(99) + "\n").repeat(20) + "<?xpacket end=\"w\"?>";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R /Metadata 6 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [7 0 R] >>",
                stream("", text.toString()),
                stream("/Type /Metadata /Subtype /XML ", xmp),
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) "
                        + "/Supplement 2 >> /FontDescriptor 8 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 "
                        + "/Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.UTF_8));
        }
        int start = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    private static String stream(String dict, String data) {
        return "<< " + dict + "/Length " + data.getBytes(StandardCharsets.UTF_8).length + " >>\nstream\n" + data + "\nendstream";
    }

    // ---- 加盟公司 ----

    /** 加盟信息：加盟时长由 joinedTime 算，累计单数为账单里的工单数；未加盟时 data 为空 */
    private static Object cntrEng(Store s, Store.User u) {
        List<JsonObject> all = mine(s, "cntrEngs", u);
        if (all.isEmpty()) {
            return null;
        }
        JsonObject c = all.get(0);
        JsonObject cntr = c.getAsJsonObject("cntr").deepCopy();
        Period p = Period.between(Instant.ofEpochMilli(c.get("joinedTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate(),
                LocalDate.now());
        cntr.addProperty("joinedTimeStr", p.getYears() > 0 ? p.getYears() + "年" : p.getMonths() > 0 ? p.getMonths() + "个月" : p.getDays() + "天");
        int orders = 0;
        for (JsonObject m : mine(s, "bills", u)) {
            orders += m.getAsJsonArray("orders").size();
        }
        cntr.addProperty("orderCount", orders);
        JsonObject o = one("cntr", cntr);
        o.add("statusObj", c.get("statusObj"));
        o.add("tips", c.get("tips"));
        return o;
    }
}
