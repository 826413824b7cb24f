package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 网关替身：代替 ApiHost.BASE_URL 上拿不到的后端（JDK HttpServer + Gson）。数据在内存 Store 里，由种子 JSON 装入。
 * 路由表按“方法 + 路径”登记，各业务块在自己的类里登记（AccountApi.register ...）；路径以 "*" 结尾的按前缀匹配。
 * 回复为 {code, msg, data}，code 0 为成功；非开放路径都校验请求头 KXD-JWT（HS256，密钥每次启动随机生成）。
 */
public final class Gateway {

    /** 处理一个接口：返回 data（包进信封），返回 Raw 则原样写出；业务错误抛 Fail */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public static final class Fail extends RuntimeException {
        final int mCode;

        public Fail(int code, String msg) {
            super(msg);
            mCode = code;
        }
    }

    /** 不套信封的回复：文件、第三方格式的 json */
    public static final class Raw {
        final int mStatus;
        final String mType;
        final byte[] mBytes;

        public Raw(int status, String type, byte[] bytes) {
            mStatus = status;
            mType = type;
            mBytes = bytes;
        }

        public static Raw json(int status, Object body) {
            return new Raw(status, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final Gson GSON = new Gson();
    static final String JSON = "application/json;charset=utf-8";
    /** jwt 有效时长（毫秒），载荷里的 exp 即此值，客户端以 iat + exp 判断过期 */
    static final long JWT_LIFE = 2 * 60 * 60 * 1000L;

    private final HttpServer mServer;
    private final Store mStore;
    private final byte[] mSecret = new byte[32];
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Set<String> mOpen = new HashSet<>();

    private Gateway(HttpServer server, Store store) {
        mServer = server;
        mStore = store;
        new SecureRandom().nextBytes(mSecret);
        server.createContext("/", this::serve);
    }

    /** port 为 0 时取空闲端口；种子旁 files/ 目录里的文件由 /files/ 送出 */
    public static Gateway start(int port, File seed) {
        try (Reader json = new FileReader(seed, StandardCharsets.UTF_8)) {
            Gateway g = new Gateway(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0),
                    Store.load(json, new File(seed.getAbsoluteFile().getParentFile(), "files")));
            AccountApi.register(g);
            ServiceApi.register(g);
            PartsApi.register(g);
            HomeApi.register(g);
            OrderApi.register(g);
            TrainApi.register(g);
            WalletApi.register(g);
            MineApi.register(g);
            ComplainApi.register(g);
            g.mServer.start();
            return g;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 单独运行：参数为种子文件路径、端口 */
    public static void main(String[] args) {
        Gateway g = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, new File(args.length > 0 ? args[0] : "stubs/gateway/seed.json"));
        System.out.println("[gateway] " + g.baseUrl());
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** 种子里的相对地址（page/...、files/...）补成本服务的地址 */
    public JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(resolve(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, resolve(e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("page/") || e.getAsString().startsWith("files/"))) {
            return GSON.toJsonTree(baseUrl() + e.getAsString());
        }
        return e;
    }

    public Store store() {
        return mStore;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** 登记需要登录的接口 */
    public void route(String method, String path, Handler handler) {
        mRoutes.put(method + " " + path, handler);
    }

    /** 登记不校验 KXD-JWT 的接口（登录前可调的） */
    public void open(String method, String path, Handler handler) {
        route(method, path, handler);
        mOpen.add(method + " " + path);
    }

    /** 签发 jwt：载荷 {uid, bid, iat, exp}，iat 为毫秒时间，exp 为有效时长 */
    public String sign(Store.User u) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", u.uid);
        p.addProperty("bid", u.bid);
        p.addProperty("iat", System.currentTimeMillis());
        p.addProperty("exp", JWT_LIFE);
        String body = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(p.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(hmac(body));
    }

    private Store.User auth(String jwt) {
        if (jwt == null || jwt.isEmpty()) {
            throw new Fail(999003, "请先登录");
        }
        String[] parts = jwt.split("\\.");
        JsonObject p;
        try {
            p = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            p.get("uid").getAsLong();
            p.get("iat").getAsLong();
            p.get("exp").getAsLong();
        } catch (RuntimeException e) {
            throw new Fail(999004, "登录信息无法解析，请重新登录");
        }
        if (parts.length != 3 || !MessageDigest.isEqual(b64(hmac(parts[0] + "." + parts[1])).getBytes(StandardCharsets.UTF_8),
                parts[2].getBytes(StandardCharsets.UTF_8))) {
            throw new Fail(999011, "登录信息无效，请重新登录");
        }
        if (System.currentTimeMillis() > p.get("iat").getAsLong() + p.get("exp").getAsLong()) {
            throw new Fail(999010, "登录已过期，请重新登录");
        }
        Store.User u = mStore.user(p.get("uid").getAsLong());
        if (u == null || mStore.mRevoked.contains(jwt)) {
            throw new Fail(999012, "登录已失效，请重新登录");
        }
        return u;
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mSecret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req req = new Req(ex);
            String key = req.method + " " + req.path;
            Handler h = mRoutes.get(key);
            for (Map.Entry<String, Handler> e : mRoutes.entrySet()) {
                String pre = e.getKey().substring(0, e.getKey().length() - 1);
                if (h == null && e.getKey().endsWith("*") && key.startsWith(pre)) {
                    h = e.getValue();
                    req.mRest = key.substring(pre.length());
                    key = e.getKey();
                }
            }
            if (h == null) {
                throw new Fail(404, "接口不存在");
            }
            synchronized (mStore) {
                if (!mOpen.contains(key)) {
                    req.mUser = auth(req.header("KXD-JWT"));
                }
                Object data = h.handle(req);
                out = data instanceof Raw ? (Raw) data : envelope(200, 0, req.mMsg, data);
            }
        } catch (Fail f) {
            out = envelope(f.mCode == 404 ? 404 : 200, f.mCode, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(500, 500, "服务器异常", null);
        }
        ex.getResponseHeaders().set("Content-Type", out.mType);
        ex.sendResponseHeaders(out.mStatus, out.mBytes.length == 0 ? -1 : out.mBytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.mBytes);
        }
    }

    private static Raw envelope(int status, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return new Raw(status, JSON, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** 一次请求：查询参数、json 或表单体（并入 body）、multipart 的各段、登录用户 */
    public static final class Req {
        public final String method;
        public final String path;
        public final JsonObject body = new JsonObject();
        private final HttpExchange mEx;
        private final Map<String, List<String>> mQuery = new HashMap<>();
        private final Map<String, byte[]> mParts = new HashMap<>();
        private Store.User mUser;
        private String mMsg = "成功";
        private String mRest = "";

        Req(HttpExchange ex) throws IOException {
            mEx = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            pairs(ex.getRequestURI().getRawQuery(), mQuery);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                multipart(raw, ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, List<String>> form = new HashMap<>();
                pairs(new String(raw, StandardCharsets.UTF_8), form);
                form.forEach((k, v) -> body.addProperty(k, v.get(0)));
            } else if (raw.length > 0) {
                JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    e.getAsJsonObject().entrySet().forEach(en -> body.add(en.getKey(), en.getValue()));
                }
            }
        }

        private static void pairs(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] raw, byte[] boundary) {
            int at = indexOf(raw, boundary, 0);
            while (at >= 0) {
                int start = at + boundary.length + 2;
                int next = indexOf(raw, boundary, start);
                int head = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) {
                    return;
                }
                String headers = new String(raw, start, head - start, StandardCharsets.UTF_8);
                int n = headers.indexOf("name=\"");
                if (n >= 0) {
                    mParts.put(headers.substring(n + 6, headers.indexOf('"', n + 6)),
                            java.util.Arrays.copyOfRange(raw, head + 4, next - 2));
                }
                at = next;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** 请求头 */
        public String header(String name) {
            return mEx.getRequestHeaders().getFirst(name);
        }

        /** 写回复头 */
        public void answerHeader(String name, String value) {
            mEx.getResponseHeaders().set(name, value);
        }

        /** 成功回复里的 msg */
        public void msg(String msg) {
            mMsg = msg;
        }

        /** 查询参数，其次 json/表单体里的同名字段；都没有为 null */
        public String str(String name) {
            List<String> q = mQuery.get(name);
            if (q != null) {
                return q.get(0);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** 同 str，缺少或非数字时答 999001 */
        public long num(String name) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw new Fail(999001, "缺少参数 " + name);
            }
        }

        /** 同名查询参数的全部值（如 serviceIds） */
        public List<String> all(String name) {
            return mQuery.getOrDefault(name, new ArrayList<>());
        }

        /** multipart 的一段，没有为 null */
        public byte[] part(String name) {
            return mParts.get(name);
        }

        /** 前缀路由 "*" 匹配到的剩余路径 */
        public String rest() {
            return mRest;
        }

        /** 登录用户（开放接口为 null） */
        public Store.User user() {
            return mUser;
        }
    }
}
