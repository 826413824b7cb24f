// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeAddress (AMap's search answers from
// its own cloud, which is not here): the address the gateway stand-in gives a point.
package com.amap.api.services.geocoder;

import org.json.JSONObject;

public class RegeocodeAddress {
    private final JSONObject mJson;

    RegeocodeAddress(JSONObject json) {
        mJson = json;
    }

    public String getFormatAddress() {
        return mJson.optString("formatAddress", null);
    }

    public String getProvince() {
        return mJson.optString("province");
    }

    public String getCity() {
        return mJson.optString("city");
    }
}
