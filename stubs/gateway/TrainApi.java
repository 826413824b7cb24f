package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 网关替身：培训与考试的接口（试卷、考试的开始/答题/交卷/未完成/错题、培训资料与点赞、下载中心、培训计划）。
 * 种子段：examPapers（题目的选项以 right 标正确答案，score 为分值，passScore 为及格分）、exams（考试记录，开考时加入）、
 * knowledgeCategorys、knowledges（examPaperIds 为以它作参考资料的试卷）、praises（点赞记录）、
 * trainResources（下载中心的文件：种子 files/training/ 里的，或按扩展名把 text 生成 pdf/html/文本放进文件表；由 /files/ 带 Content-Length 送出）、trainPlans。
 * 证书（/training/cert/certs、/training/cert/details）在 MineApi：勋章段 medals 的 examPaperId 对应试卷，medalStatus 为各人的状态；
 * 考试及格即记为获得（1），状态 3（证书审核未通过，到 nextExamTime 前不能再考）即试卷的 examStatus 4。
 */
final class TrainApi {

    private TrainApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        for (JsonElement e : s.list("knowledges")) {
            JsonObject k = e.getAsJsonObject();
            s.mFiles.put("training/knowledge-" + num(k, "id") + ".html", html(str(k, "name"), str(k, "content")));
        }
        for (JsonElement e : s.list("trainResources")) {
            JsonObject f = e.getAsJsonObject();
            String file = str(f, "file");
            if (f.has("text")) {
                List<String> text = new ArrayList<>();
                f.getAsJsonArray("text").forEach(t -> text.add(t.getAsString()));
                s.mFiles.put("training/" + file, file.endsWith(".pdf") ? pdf(text)
                        : file.endsWith(".html") ? html(str(f, "name"), String.join("</p><p>", text))
                        : String.join("\n", text).getBytes(StandardCharsets.UTF_8));
            }
        }
        gw.route("GET", "/training/exam/exams", r -> exams(s, r));
        gw.route("GET", "/training/examPaper", r -> paperInfo(s, paper(s, r.num("examPaperId"))));
        gw.route("POST", "/training/exam/start", r -> start(s, r));
        gw.route("POST", "/training/exam/answer", r -> answer(s, r));
        gw.route("POST", "/training/exam/submit", r -> submit(s, r));
        gw.route("GET", "/training/exam/undone", r -> undone(s, r));
        gw.route("GET", "/training/exam/wrongs", r -> wrongs(s, r));
        gw.route("GET", "/training/exam/wrong", r -> question(paper(s, num(exam(s, r), "examPaperId")), r.num("questionId")));
        gw.route("GET", "/training/knowledge/categorys", r -> categorys(s, r));
        gw.route("GET", "/training/knowledge/knowledges", r -> knowledges(gw, s, r));
        gw.route("GET", "/training/knowledge/knowledge", r -> knowledge(gw, s, r));
        gw.route("POST", "/training/knowledge/praise", r -> praise(s, r));
        gw.route("GET", "/training/resource/search", r -> resources(gw, s, r));
        gw.route("GET", "/training/plan/search", r -> plans(s, r));
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject find(JsonArray list, String key, long value) {
        for (JsonElement e : list) {
            if (num(e.getAsJsonObject(), key) == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                c.add(k, o.get(k).deepCopy());
            }
        }
        return c;
    }

    private static boolean matches(JsonObject o, Gateway.Req r) {
        String name = r.str("name");
        return name == null || str(o, "name").contains(name);
    }

    /** 按 page（从 0 起）、size 取一页 */
    private static JsonArray page(List<JsonObject> all, Gateway.Req r) {
        int size = (int) r.num("size");
        int from = (int) r.num("page") * size;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            a.add(all.get(i));
        }
        return a;
    }

    private static boolean more(int total, Gateway.Req r) {
        return (r.num("page") + 1) * r.num("size") < total;
    }

    static JsonObject paper(Store s, long id) {
        JsonObject p = find(s.list("examPapers"), "id", id);
        if (p == null) {
            throw new Gateway.Fail(159002, "试卷不存在");
        }
        return p;
    }

    private static boolean hasRefs(Store s, long paperId) {
        for (JsonElement e : s.list("knowledges")) {
            if (refs(e.getAsJsonObject(), paperId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean refs(JsonObject knowledge, long paperId) {
        for (JsonElement e : knowledge.getAsJsonArray("examPaperIds")) {
            if (e.getAsLong() == paperId) {
                return true;
            }
        }
        return false;
    }

    static JsonObject paperInfo(Store s, JsonObject p) {
        JsonObject o = copy(p, "id", "name", "duration", "ranges");
        o.addProperty("hasRefs", hasRefs(s, num(p, "id")));
        return o;
    }

    /** 该工程师在试卷上的状态：4 证书审核未通过（带 nextExamTime），2 已通过，3 考过未通过，1 未考试 */
    private static JsonObject status(Store s, long uid, long paperId) {
        JsonObject o = new JsonObject();
        int status = 1;
        for (JsonElement e : s.list("exams")) {
            JsonObject x = e.getAsJsonObject();
            if (num(x, "uid") == uid && num(x, "examPaperId") == paperId && finished(x)) {
                status = status == 2 || num(x, "pass") == 1 ? 2 : 3;
            }
        }
        JsonObject medal = medal(s, uid, paperId);
        if (medal != null && num(medal, "status") == 3) {
            status = 4;
            o.add("nextExamTime", medal.get("nextExamTime"));
        }
        o.addProperty("examStatus", status);
        return o;
    }

    /** 查询的 status：1 未考试，2 已通过，3 未通过（含审核未通过）；不传为全部 */
    private static Object exams(Store s, Gateway.Req r) {
        String want = r.str("status");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("examPapers")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = paperInfo(s, p);
            status(s, r.user().uid, num(p, "id")).entrySet().forEach(en -> row.add(en.getKey(), en.getValue()));
            int st = row.get("examStatus").getAsInt();
            if (matches(p, r) && (want == null || Integer.parseInt(want) == (st == 4 ? 3 : st))) {
                all.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("more", more(all.size(), r));
        o.add("data", page(all, r));
        return o;
    }

    /** 考生看到的题目：不带正确答案与分值 */
    private static JsonObject question(JsonObject paper, long questionId) {
        JsonObject q = find(paper.getAsJsonArray("questions"), "id", questionId);
        if (q == null) {
            throw new Gateway.Fail(159004, "题目不存在");
        }
        JsonObject o = copy(q, "id", "type", "content");
        JsonArray options = new JsonArray();
        q.getAsJsonArray("options").forEach(opt -> options.add(copy(opt.getAsJsonObject(), "id", "content")));
        o.add("options", options);
        return o;
    }

    private static TreeSet<Long> ids(JsonArray a) {
        TreeSet<Long> set = new TreeSet<>();
        if (a != null) {
            a.forEach(e -> set.add(e.getAsLong()));
        }
        return set;
    }

    private static TreeSet<Long> right(JsonObject q) {
        TreeSet<Long> set = new TreeSet<>();
        for (JsonElement opt : q.getAsJsonArray("options")) {
            if (opt.getAsJsonObject().has("right") && opt.getAsJsonObject().get("right").getAsBoolean()) {
                set.add(num(opt.getAsJsonObject(), "id"));
            }
        }
        return set;
    }

    private static JsonObject exam(Store s, Gateway.Req r) {
        JsonObject e = find(s.list("exams"), "id", r.num("examId"));
        if (e == null || num(e, "uid") != r.user().uid) {
            throw new Gateway.Fail(159003, "考试不存在");
        }
        return e;
    }

    /** 开考：本人其他未交卷的考试先交卷；答题卡按试卷题序，一题一项 */
    private static Object start(Store s, Gateway.Req r) {
        JsonObject p = paper(s, r.num("examPaperId"));
        long uid = r.user().uid;
        long id = 1;
        for (JsonElement e : s.list("exams")) {
            JsonObject x = e.getAsJsonObject();
            id = Math.max(id, num(x, "id") + 1);
            if (num(x, "uid") == uid && !finished(x)) {
                finish(s, x);
            }
        }
        JsonObject medal = medal(s, uid, num(p, "id"));
        if (medal != null && num(medal, "status") == 3 && num(medal, "nextExamTime") > System.currentTimeMillis()) {
            throw new Gateway.Fail(159008, "证书审核未通过，暂不能参加考试");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("uid", uid);
        e.addProperty("examPaperId", num(p, "id"));
        e.addProperty("deadline", System.currentTimeMillis() + num(p, "duration"));
        JsonArray sheet = new JsonArray();
        for (JsonElement q : p.getAsJsonArray("questions")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id * 1000 + sheet.size() + 1);
            item.addProperty("examId", id);
            item.addProperty("questionId", num(q.getAsJsonObject(), "id"));
            item.add("answer", new JsonArray());
            sheet.add(item);
        }
        e.add("sheet", sheet);
        e.addProperty("current", num(sheet.get(0).getAsJsonObject(), "questionId"));
        s.list("exams").add(e);
        return progress(s, e);
    }

    /** TrainExamStartResponse：duration 为剩余毫秒，question 为当前题 */
    private static JsonObject progress(Store s, JsonObject e) {
        JsonObject p = paper(s, num(e, "examPaperId"));
        JsonObject o = new JsonObject();
        o.addProperty("duration", Math.max(0, num(e, "deadline") - System.currentTimeMillis()));
        o.addProperty("examId", num(e, "id"));
        o.add("examPaperName", p.get("name"));
        o.add("question", question(p, num(e, "current")));
        o.add("answerSheet", e.get("sheet").deepCopy());
        return o;
    }

    /** 交过卷的考试记录有 pass */
    private static boolean finished(JsonObject e) {
        return e.has("pass");
    }

    /** 过了截止时间的考试按已存的作答交卷 */
    private static boolean expired(Store s, JsonObject e) {
        if (!finished(e) && System.currentTimeMillis() > num(e, "deadline")) {
            finish(s, e);
        }
        return finished(e);
    }

    /** 存下 answers 里各题的作答（只收该题的选项） */
    private static void save(Store s, JsonObject e, Gateway.Req r) {
        JsonObject p = paper(s, num(e, "examPaperId"));
        JsonArray answers = r.body.has("answers") ? r.body.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement a : answers) {
            if (a.isJsonNull()) {
                continue;
            }
            long qid = num(a.getAsJsonObject(), "questionId");
            JsonObject item = find(e.getAsJsonArray("sheet"), "questionId", qid);
            JsonObject q = find(p.getAsJsonArray("questions"), "id", qid);
            if (item == null || q == null) {
                continue;
            }
            TreeSet<Long> options = new TreeSet<>();
            q.getAsJsonArray("options").forEach(o -> options.add(num(o.getAsJsonObject(), "id")));
            TreeSet<Long> picked = ids(a.getAsJsonObject().getAsJsonArray("answer"));
            picked.retainAll(options);
            item.add("answer", Gateway.GSON.toJsonTree(picked));
        }
    }

    private static Object answer(Store s, Gateway.Req r) {
        JsonObject e = exam(s, r);
        if (expired(s, e)) {
            throw new Gateway.Fail(159001, "答题超时已自动交卷");
        }
        save(s, e, r);
        JsonObject q = question(paper(s, num(e, "examPaperId")), r.num("questionId"));
        e.addProperty("current", num(q, "id"));
        return q;
    }

    /** 评分：作答与正确选项完全一致的题得该题分值，未答算错 */
    private static void finish(Store s, JsonObject e) {
        JsonObject p = paper(s, num(e, "examPaperId"));
        int score = 0;
        int correct = 0;
        for (JsonElement q : p.getAsJsonArray("questions")) {
            JsonObject item = find(e.getAsJsonArray("sheet"), "questionId", num(q.getAsJsonObject(), "id"));
            if (item != null && ids(item.getAsJsonArray("answer")).equals(right(q.getAsJsonObject()))) {
                score += num(q.getAsJsonObject(), "score");
                correct++;
            }
        }
        e.addProperty("score", score);
        e.addProperty("correctCount", correct);
        e.addProperty("wrongCount", p.getAsJsonArray("questions").size() - correct);
        e.addProperty("pass", score >= num(p, "passScore") ? 1 : 0);
        for (JsonElement m : s.list("medals")) {
            if (num(e, "pass") == 1 && num(m.getAsJsonObject(), "examPaperId") == num(p, "id")) {
                JsonObject st = medal(s, num(e, "uid"), num(p, "id"));
                if (st == null) {
                    st = new JsonObject();
                    st.addProperty("uid", num(e, "uid"));
                    st.add("id", m.getAsJsonObject().get("id"));
                    s.list("medalStatus").add(st);
                }
                st.addProperty("status", 1);
            }
        }
    }

    /** 本人对应该试卷的勋章状态记录，没有为 null */
    private static JsonObject medal(Store s, long uid, long paperId) {
        for (JsonElement m : s.list("medals")) {
            if (num(m.getAsJsonObject(), "examPaperId") == paperId) {
                for (JsonElement st : s.list("medalStatus")) {
                    if (num(st.getAsJsonObject(), "uid") == uid && num(st.getAsJsonObject(), "id") == num(m.getAsJsonObject(), "id")) {
                        return st.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static Object submit(Store s, Gateway.Req r) {
        JsonObject e = exam(s, r);
        if (!expired(s, e)) {
            save(s, e, r);
            finish(s, e);
        }
        JsonObject p = paper(s, num(e, "examPaperId"));
        JsonObject o = copy(e, "correctCount", "examPaperId", "pass", "score", "wrongCount");
        o.addProperty("examId", num(e, "id"));
        o.add("examPaperName", p.get("name"));
        o.add("passScore", p.get("passScore"));
        return o;
    }

    /** 本人未交卷的考试（到时的先交卷），没有则 data 为空 */
    private static Object undone(Store s, Gateway.Req r) {
        for (JsonElement x : s.list("exams")) {
            JsonObject e = x.getAsJsonObject();
            if (num(e, "uid") == r.user().uid && !expired(s, e)) {
                return progress(s, e);
            }
        }
        return null;
    }

    /** 错题：wrongSheet 带考生作答与正确答案，question 为第一道错题 */
    private static Object wrongs(Store s, Gateway.Req r) {
        JsonObject e = exam(s, r);
        if (!expired(s, e)) {
            throw new Gateway.Fail(159006, "考试尚未交卷");
        }
        JsonObject p = paper(s, num(e, "examPaperId"));
        JsonArray wrong = new JsonArray();
        for (JsonElement x : e.getAsJsonArray("sheet")) {
            JsonObject q = find(p.getAsJsonArray("questions"), "id", num(x.getAsJsonObject(), "questionId"));
            TreeSet<Long> real = right(q);
            if (!ids(x.getAsJsonObject().getAsJsonArray("answer")).equals(real)) {
                JsonObject item = x.getAsJsonObject().deepCopy();
                item.add("realAnswer", Gateway.GSON.toJsonTree(real));
                item.add("score", q.get("score"));
                wrong.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("duration", p.get("duration"));
        o.addProperty("examId", num(e, "id"));
        o.add("examPaperName", p.get("name"));
        if (wrong.size() > 0) {
            o.add("question", question(p, num(wrong.get(0).getAsJsonObject(), "questionId")));
        }
        o.add("wrongSheet", wrong);
        return o;
    }

    private static boolean forPaper(JsonObject k, Gateway.Req r) {
        String paper = r.str("examPaperId");
        return paper == null || refs(k, Long.parseLong(paper));
    }

    /** 资料分类；带 examPaperId 时只要有该试卷参考资料的分类 */
    private static Object categorys(Store s, Gateway.Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement c : s.list("knowledgeCategorys")) {
            for (JsonElement k : s.list("knowledges")) {
                if (num(k.getAsJsonObject(), "parentId") == num(c.getAsJsonObject(), "id") && forPaper(k.getAsJsonObject(), r)) {
                    a.add(copy(c.getAsJsonObject(), "id", "name"));
                    break;
                }
            }
        }
        return a;
    }

    private static boolean praised(Store s, long uid, long id) {
        for (JsonElement e : s.list("praises")) {
            if (num(e.getAsJsonObject(), "uid") == uid && num(e.getAsJsonObject(), "knowledgeId") == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject knowledgeView(Gateway gw, Store s, JsonObject k, long uid, String... keys) {
        JsonObject o = copy(k, keys);
        o.addProperty("url", gw.baseUrl() + "files/training/knowledge-" + num(k, "id") + ".html");
        o.addProperty("praise", praised(s, uid, num(k, "id")) ? 1 : 0);
        return o;
    }

    private static Object knowledges(Gateway gw, Store s, Gateway.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("knowledges")) {
            JsonObject k = e.getAsJsonObject();
            if (num(k, "parentId") == r.num("parentId") && matches(k, r) && forPaper(k, r)) {
                all.add(knowledgeView(gw, s, k, r.user().uid, "id", "name", "icon", "desc", "ctime", "publisher",
                        "viewCount", "praiseCount", "shareCount"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("more", more(all.size(), r));
        o.add("knowledges", page(all, r));
        return o;
    }

    private static JsonObject knowledge(Store s, long id) {
        JsonObject k = find(s.list("knowledges"), "id", id);
        if (k == null) {
            throw new Gateway.Fail(159007, "资料不存在");
        }
        return k;
    }

    /** 查看一次 viewCount 加一 */
    private static Object knowledge(Gateway gw, Store s, Gateway.Req r) {
        JsonObject k = knowledge(s, r.num("id"));
        k.addProperty("viewCount", num(k, "viewCount") + 1);
        return knowledgeView(gw, s, k, r.user().uid, "id", "name", "desc", "icon");
    }

    /** 每人每份资料只能点赞一次 */
    private static Object praise(Store s, Gateway.Req r) {
        JsonObject k = knowledge(s, r.num("id"));
        if (praised(s, r.user().uid, num(k, "id"))) {
            throw new Gateway.Fail(159005, "您已点过赞了哟");
        }
        JsonObject p = new JsonObject();
        p.addProperty("uid", r.user().uid);
        p.addProperty("knowledgeId", num(k, "id"));
        s.list("praises").add(p);
        k.addProperty("praiseCount", num(k, "praiseCount") + 1);
        r.msg("点赞成功");
        return null;
    }

    private static Object resources(Gateway gw, Store s, Gateway.Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("trainResources")) {
            JsonObject f = e.getAsJsonObject();
            if (matches(f, r)) {
                JsonObject o = copy(f, "name");
                o.addProperty("url", gw.baseUrl() + "files/training/" + str(f, "file"));
                all.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", page(all, r));
        return o;
    }

    /** 培训计划，开始时间由近及远 */
    private static Object plans(Store s, Gateway.Req r) {
        List<JsonObject> all = new ArrayList<>();
        s.list("trainPlans").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort((a, b) -> Long.compare(num(b, "startTime"), num(a, "startTime")));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", page(all, r));
        return o;
    }

    private static byte[] html(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** 每段文字一页、按换行分行的 PDF（Helvetica，文字须为 Latin-1） */
    private static byte[] pdf(List<String> pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td");
            for (String line : pages.get(i).split("\n")) {
                text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
            }
            text.append(" ET");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int at = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(at).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
