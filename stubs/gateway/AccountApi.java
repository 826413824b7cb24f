/*
 * Answers the startup, account, upload and file routes from the shared Store that Gateway hands
 * out, with no real SMS, face-check or Qiniu service behind them: SMS codes are printed, verify
 * tokens are random UUIDs, and uploads are kept in the Store by key and served again through the
 * /files/ route.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.constant.TjxsConstants;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

/**
 * 网关替身：开屏与账号的接口（静态配置、登录注册、找回/修改密码、服务承诺、人脸检测、推送绑定、未读数、上传）。
 * 密码：app 用 TjxsConstants.RSA_PUBLIC_KEY 加密后上送，它的私钥不在代码里，这里解不开。所以只查账号是否存在、
 * 密码字段是否为该公钥模长（256 字节）的合法 Base64 密文：已有账号配任何合法密文都能登录（“密码错误”无从判断），
 * 账号不存在答中文错误。种子里的明文密码只是替身自己的记录；注册、找回、修改密码后记下的是 app 送来的密文。
 */
final class AccountApi {

    /** 开放接口（静态链接）带的平台 bid */
    private static final int BID = 1;
    private static final BigInteger MODULUS = modulus();

    private AccountApi() {
    }

    static void register(Gateway gw) {
        Store s = gw.store();
        gw.open("GET", "/base/static/config", r -> gw.resolve(s.seed.getAsJsonObject("config").deepCopy()));
        gw.route("GET", "/base/ads", r -> ads(gw, s));
        gw.open("GET", "/page/*", r -> page(s, r));
        gw.open("POST", "/user/login", r -> login(gw, s, r));
        gw.route("GET", "/user/info", r -> userData(gw, r.user(), false));
        gw.route("POST", "/user/logout", r -> logout(s, r));
        gw.open("GET", "/user/sendSms", r -> sendSms(s, r));
        gw.open("POST", "/user/register", r -> register(s, r));
        gw.open("POST", "/user/forget", r -> forget(s, r));
        gw.route("POST", "/user/updatePwd", AccountApi::updatePwd);
        gw.route("GET", "/user/protocol/detail", r -> protocol(s, r.user()));
        gw.route("POST", "/user/protocol/agree", AccountApi::agree);
        gw.route("GET", "/user/lb/detect/getVerifyToken", r -> one("verifyToken", r.user().verifyToken = UUID.randomUUID().toString()));
        gw.route("GET", "/user/lb/detect/getVerifyStatus", AccountApi::verifyStatus);
        // Push binding records nothing here; it only echoes the logged-in account.
        gw.route("POST", "/push/bind", r -> one("account", r.user().account));
        gw.route("GET", "/article/unread", r -> one("count", s.unread("articles", r.user().uid)));
        gw.route("GET", "/order/part/verify/getUnreadCount", r -> one("count", s.unread("partVerifies", r.user().uid)));
        gw.route("GET", "/popular/citys", r -> s.list("hotCitys"));
        gw.route("GET", "/base/upToken", r -> upToken(gw, s));
        gw.open("POST", "/upload", r -> upload(s, r));
        gw.open("GET", "/files/*", r -> file(s, r));
    }

    private static BigInteger modulus() {
        try {
            return ((RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(TjxsConstants.RSA_PUBLIC_KEY)))).getModulus();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 密码字段须是公钥模长的 Base64 密文，原样返回 */
    private static String cipher(String password) {
        try {
            byte[] c = Base64.getDecoder().decode(password);
            if (c.length == (MODULUS.bitLength() + 7) / 8 && new BigInteger(1, c).compareTo(MODULUS) < 0) {
                return password;
            }
        } catch (RuntimeException ignored) {
            // 空或非 Base64
        }
        throw new Gateway.Fail(110004, "密码格式错误");
    }

    private static String need(Gateway.Req r, String name) {
        String v = r.str(name);
        if (v == null || v.isEmpty()) {
            throw new Gateway.Fail(999001, "缺少参数 " + name);
        }
        return v;
    }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Gateway.GSON.toJsonTree(value));
        return o;
    }

    /** BaseAdsPresenterImpl 不走 handleResult：回裸的 {code, data}，data 为静态配置里各广告的图片 */
    private static Object ads(Gateway gw, Store s) {
        JsonObject o = one("code", 0);
        JsonArray images = new JsonArray();
        for (JsonElement ad : s.seed.getAsJsonObject("config").getAsJsonArray("ads")) {
            images.add(ad.getAsJsonObject().get("images"));
        }
        o.add("data", gw.resolve(images.deepCopy()));
        return Gateway.Raw.json(200, o);
    }

    private static Object page(Store s, Gateway.Req r) {
        JsonElement html = s.seed.getAsJsonObject("pages").get(r.rest());
        if (html == null) {
            throw new Gateway.Fail(404, "页面不存在");
        }
        return new Gateway.Raw(200, "text/html;charset=utf-8", html.getAsString().getBytes(StandardCharsets.UTF_8));
    }

    /** LoginResponse：user 为 UserInfo，lbDetectSwitch 为登录时是否要做人脸检测 */
    private static JsonObject userData(Gateway gw, Store.User u, boolean login) {
        JsonObject o = one("user", gw.resolve(u.info()));
        if (login) {
            o.addProperty("lbDetectSwitch", u.lbDetectSwitch);
        }
        return o;
    }

    private static Object login(Gateway gw, Store s, Gateway.Req r) {
        Store.User u = s.byAccount(need(r, "account"));
        if (u == null) {
            throw new Gateway.Fail(110001, "账号不存在");
        }
        cipher(r.str("password"));
        r.answerHeader("JWT-TOKEN", gw.sign(u));
        return userData(gw, u, true);
    }

    private static Object logout(Store s, Gateway.Req r) {
        s.mRevoked.add(r.header("KXD-JWT"));
        r.msg("退出成功");
        return null;
    }

    private static Object sendSms(Store s, Gateway.Req r) {
        String account = need(r, "account");
        int type = (int) r.num("type");
        boolean known = s.byAccount(account) != null;
        if (type == 12 && !known) {
            throw new Gateway.Fail(110001, "账号不存在");
        }
        if ((type == 11 || type == 15) && known) {
            throw new Gateway.Fail(110002, "该手机号已注册");
        }
        // The code is written to the console instead of being texted, so a tester reads it from
        // the gateway's output, whereas a real SMS service would deliver it to the phone.
        System.out.println("[gateway] 短信验证码 " + account + " type=" + type + ": " + s.newSms(account, type));
        r.msg("验证码已发送");
        JsonObject o = one("timeRefresh", 60);
        o.addProperty("timeout", Store.SMS_TIMEOUT);
        return o;
    }

    private static void sms(Store s, String account, int type, String vcode) {
        if (!s.useSms(account, type, vcode)) {
            throw new Gateway.Fail(110003, "验证码错误或已过期");
        }
    }

    private static Object register(Store s, Gateway.Req r) {
        String account = need(r, "account");
        if (s.byAccount(account) != null) {
            throw new Gateway.Fail(110002, "该手机号已注册");
        }
        Store.User u = new Store.User();
        u.password = cipher(r.str("password"));
        sms(s, account, 11, r.str("vcode"));
        u.bid = BID;
        u.account = u.phone = u.name = account;
        u.provinceId = r.num("provinceId");
        u.cityId = r.num("cityId");
        u.countyId = r.num("countyId");
        u.verifyStatus = 1;
        s.add(u);
        r.msg("注册成功");
        return null;
    }

    private static Object forget(Store s, Gateway.Req r) {
        Store.User u = s.byAccount(need(r, "account"));
        if (u == null) {
            throw new Gateway.Fail(110001, "账号不存在");
        }
        String password = cipher(r.str("password"));
        sms(s, u.account, (int) r.num("type"), r.str("vcode"));
        u.password = password;
        r.msg("修改密码成功");
        return null;
    }

    private static Object updatePwd(Gateway.Req r) {
        Store.User u = r.user();
        if (!u.account.equals(r.str("account"))) {
            throw new Gateway.Fail(110006, "账号与当前登录账号不一致");
        }
        cipher(r.str("oldPassword"));
        u.password = cipher(r.str("newPassword"));
        r.msg("修改密码成功");
        return null;
    }

    /** AgreeDetailResponse：未签署（protocolStatus 不为 1）时 pop 为 true，首页弹出服务承诺 */
    private static Object protocol(Store s, Store.User u) {
        JsonObject p = s.seed.getAsJsonObject("protocol");
        boolean agreed = u.protocolStatus == 1;
        JsonObject o = one("agree", agreed);
        o.addProperty("pop", !agreed);
        o.add("desc", p.get("desc"));
        o.add("tip", p.get("tip"));
        o.add("time", p.get("time"));
        o.addProperty("agreeTime", u.agreeTime);
        JsonArray items = new JsonArray();
        for (JsonElement desc : p.getAsJsonArray("items")) {
            JsonObject item = one("desc", desc);
            item.addProperty("agreed", agreed);
            items.add(item);
        }
        o.add("agreeItems", items);
        return o;
    }

    private static Object agree(Gateway.Req r) {
        r.user().protocolStatus = 1;
        r.user().agreeTime = System.currentTimeMillis();
        r.msg("签署成功");
        return null;
    }

    /** 人脸检测在设备上由 RPSDK 完成，这里只认先取过 verifyToken 的 */
    private static Object verifyStatus(Gateway.Req r) {
        if (r.user().verifyToken == null) {
            throw new Gateway.Fail(110005, "请先发起人脸认证");
        }
        r.user().verifyToken = null;
        return null;
    }

    /** 七牛替身上传前取的凭证；domain 为取回文件的地址前缀 */
    private static Object upToken(Gateway gw, Store s) {
        // A Qiniu upload token is signed from an access key and a put policy, but this one is a
        // random UUID that only this gateway's /upload route checks.
        String token = UUID.randomUUID().toString();
        s.mUpTokens.add(token);
        JsonObject o = one("upToken", token);
        o.addProperty("domain", gw.baseUrl() + "files/");
        return o;
    }

    /** 七牛替身的 multipart 上传（file、key、token），按 key 存下 */
    private static Object upload(Store s, Gateway.Req r) {
        byte[] token = r.part("token");
        byte[] key = r.part("key");
        if (token == null || !s.mUpTokens.contains(new String(token, StandardCharsets.UTF_8))) {
            return Gateway.Raw.json(401, one("error", "上传凭证无效"));
        }
        if (key == null || r.part("file") == null) {
            return Gateway.Raw.json(400, one("error", "缺少文件"));
        }
        String k = new String(key, StandardCharsets.UTF_8);
        s.mFiles.put(k, r.part("file"));
        // Qiniu's default form-upload reply also carries a hash of the file, but this stub answers
        // with the key alone.
        return Gateway.Raw.json(200, one("key", k));
    }

    /** 上传的文件，或种子自带的文件 */
    private static Object file(Store s, Gateway.Req r) throws IOException {
        byte[] bytes = s.mFiles.get(r.rest());
        File seeded = new File(s.mDir, r.rest());
        if (bytes == null && seeded.isFile() && seeded.getCanonicalPath().startsWith(s.mDir.getCanonicalPath() + File.separator)) {
            bytes = Files.readAllBytes(seeded.toPath());
        }
        if (bytes == null) {
            throw new Gateway.Fail(404, "文件不存在");
        }
        String type = URLConnection.guessContentTypeFromName(r.rest());
        return new Gateway.Raw(200, type == null ? "application/octet-stream" : type, bytes);
    }
}
