/*
 * Reads the issue time and lifetime fields out of the payload segment of a JWT string using
 * Base64url decoding and Gson.
 */
package com.zalnenor.tjxs.http.model;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * JWT 的载荷：iat 为签发时间，exp 为有效时长，都是毫秒，iat + exp 即过期时间。
 */
public class PayloadBean {
    private long iat;
    private long exp;

    /**
     * 解析 jwt 中间一段（Base64url 编码的 JSON），无法解析时返回 null
     */
    public static PayloadBean payloadToBean(String jwt) {
        try {
            // split takes a regular expression, so the dot is escaped to match a literal dot.
            String[] parts = jwt.split("\\.");
            // URL_SAFE accepts the '-' and '_' alphabet used by JWT segments, and NO_WRAP matches
            // input that has no line breaks.
            String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, PayloadBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public long getIat() {
        return iat;
    }

    public long getExp() {
        return exp;
    }
}
