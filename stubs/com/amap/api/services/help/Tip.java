// Stand-in for AMap search's com.amap.api.services.help.Tip (AMap's search answers from its own
// cloud, which is not here): an input tip, a place of the gateway stand-in's place table.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import org.json.JSONObject;

public class Tip {
    private final String mName;
    private final String mDistrict;
    private final String mAddress;
    private final String mAdcode;
    private final LatLonPoint mPoint;

    Tip(JSONObject place) {
        mName = place.optString("name");
        mDistrict = place.optString("district");
        mAddress = place.optString("address");
        mAdcode = place.optString("adcode");
        mPoint = PlaceTable.point(place);
    }

    public String getName() {
        return mName;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAdcode() {
        return mAdcode;
    }

    /** Null for a tip without coordinates. */
    public LatLonPoint getPoint() {
        return mPoint;
    }
}
