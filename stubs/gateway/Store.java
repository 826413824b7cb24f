package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 网关替身的内存数据：种子 JSON 装入的工程师和各业务块的数据段（seed 里除 users 外的各段），
 * 以及运行中产生的短信验证码、注销的 jwt、上传凭证和上传的文件；种子自带的文件在 mDir 里。
 */
public final class Store {

    /** 短信验证码有效期（秒） */
    static final int SMS_TIMEOUT = 300;

    /** 工程师：app 的 UserInfo 字段，加上替身自己的记录 password、lbDetectSwitch、agreeTime、verifyToken（不回给 app） */
    public static final class User {
        public long uid, bid, eduId, provinceId, cityId, countyId, agreeTime;
        public String account, password, name, phone, email, avatar, starDesc, verifyMsg, verifyToken;
        public int star, score, verifyStatus, protocolStatus, countTime, countSkill, countArea, countCustomCert;
        public List<Integer> scoreList;
        public boolean lbDetectSwitch;

        /** 回给 app 的 UserInfo */
        public JsonObject info() {
            JsonObject o = Gateway.GSON.toJsonTree(this).getAsJsonObject();
            for (String k : new String[]{"password", "lbDetectSwitch", "agreeTime", "verifyToken"}) {
                o.remove(k);
            }
            return o;
        }
    }

    /** 种子里各业务块的数据段（users 已移入 mUsers） */
    public final JsonObject seed;
    final File mDir;
    final Set<String> mRevoked = new HashSet<>();
    final Set<String> mUpTokens = new HashSet<>();
    final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<Long, User> mUsers = new LinkedHashMap<>();
    private final Map<String, Object[]> mSms = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();

    private Store(JsonObject seed, File dir) {
        this.seed = seed;
        mDir = dir;
    }

    static Store load(Reader seedJson, File dir) {
        Store s = new Store(new JsonParser().parse(seedJson).getAsJsonObject(), dir);
        for (JsonElement e : s.list("users")) {
            s.add(Gateway.GSON.fromJson(e, User.class));
        }
        s.seed.remove("users");
        return s;
    }

    /** 种子里的数组段，没有则建一个空的 */
    public synchronized JsonArray list(String name) {
        if (!seed.has(name)) {
            seed.add(name, new JsonArray());
        }
        return seed.getAsJsonArray(name);
    }

    public synchronized User user(long uid) {
        return mUsers.get(uid);
    }

    public synchronized User byAccount(String account) {
        for (User u : mUsers.values()) {
            if (u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    /** 加入一个工程师，uid 为 0 时分配新的 */
    public synchronized User add(User u) {
        if (u.uid == 0) {
            u.uid = mUsers.keySet().stream().mapToLong(Long::longValue).max().orElse(1000) + 1;
        }
        mUsers.put(u.uid, u);
        return u;
    }

    /** 数组段里属于 uid、readStatus 不为 2（已读）的条数 */
    public synchronized int unread(String section, long uid) {
        int n = 0;
        for (JsonElement e : list(section)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("uid") && o.get("uid").getAsLong() == uid && !(o.has("readStatus") && o.get("readStatus").getAsInt() == 2)) {
                n++;
            }
        }
        return n;
    }

    /** 发一条 4 位验证码（登录页的验证码框限 4 位），覆盖同账号同类型的旧码 */
    synchronized String newSms(String account, int type) {
        String code = String.format("%04d", mRandom.nextInt(10000));
        mSms.put(account + "/" + type, new Object[]{code, System.currentTimeMillis() + SMS_TIMEOUT * 1000L});
        return code;
    }

    /** 校验并用掉验证码 */
    synchronized boolean useSms(String account, int type, String code) {
        boolean ok = code != null && code.equals(smsCode(account, type));
        if (ok) {
            mSms.remove(account + "/" + type);
        }
        return ok;
    }

    /** 账号某类型（11 注册、12 找回密码、15 换绑）当前有效的验证码，没有为 null：短信是设备，测试从这里读 */
    public synchronized String smsCode(String account, int type) {
        Object[] s = mSms.get(account + "/" + type);
        return s == null || System.currentTimeMillis() > (Long) s[1] ? null : (String) s[0];
    }
}
