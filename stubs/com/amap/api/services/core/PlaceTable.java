// Part of the AMap stand-ins, not an AMap class (AMap's search answers from its own cloud, which is
// not here): asks the gateway stand-in's place table with GET <base>amap/<path>?<params>, <base>
// being the system property tjxs.api.base (default http://127.0.0.1:8080/), and hands the parsed
// JSON (object or list) to the answer on the main thread, with 1000 for success as AMap's codes do.
//   amap/place?keywords=&types=&city=&citylimit=&lat=&lng=&radius=&page=&size=  -> [place, ...]
//   amap/regeo?lat=&lng=&radius=  -> {"formatAddress","country","province","city","district","adcode"}
//   place: {"name","address","lat","lng","province","city","district","adcode","type"}
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PlaceTable {
    public static final int CODE_OK = 1000;
    public static final int CODE_FAILED = 1804;
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public interface Answer {
        /** json is a JSONObject or JSONArray when code is CODE_OK, else null. */
        void onAnswer(Object json, int code);
    }

    /** params: name, value, name, value ...; null values are left out. */
    public static void get(String path, final Answer answer, Object... params) {
        String base = System.getProperty("tjxs.api.base", "http://127.0.0.1:8080/");
        HttpUrl.Builder url = HttpUrl.parse(base).newBuilder().addPathSegments("amap/" + path);
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                url.addQueryParameter(String.valueOf(params[i]), String.valueOf(params[i + 1]));
            }
        }
        sClient.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(null, CODE_FAILED);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    post(response.isSuccessful() ? new JSONTokener(body).nextValue() : null,
                            response.isSuccessful() ? CODE_OK : CODE_FAILED);
                } catch (Exception e) {
                    post(null, CODE_FAILED);
                }
            }

            private void post(final Object json, final int code) {
                sHandler.post(() -> answer.onAnswer(json, code));
            }
        });
    }

    public static LatLonPoint point(JSONObject place) {
        return place.has("lat") && place.has("lng")
                ? new LatLonPoint(place.optDouble("lat"), place.optDouble("lng")) : null;
    }

    public static PoiItem poiItem(JSONObject place) {
        return new PoiItem(place.optString("name"), place.optString("address"), point(place),
                place.optString("province"), place.optString("city"), place.optString("district"),
                place.optString("adcode"));
    }
}
