/*
 * Converts between JSON and objects through one shared Gson instance, and reads asset files as
 * UTF-8 text.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Json 与对象互转(Gson)
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T JsonToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // TypeToken.getParameterized builds ArrayList<clazz> at runtime, so the elements come back
        // as clazz instead of Gson's default maps.
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public static String objectToJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * 读取 assets 下的 json 文件，读取失败返回空串
     */
    public static String getAssetsJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // All the bytes are gathered before decoding, so a multi-byte character split across
            // two 8192-byte reads is not broken.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
