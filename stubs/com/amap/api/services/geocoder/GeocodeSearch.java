// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeSearch (AMap's search answers from
// its own cloud, which is not here): names a point from the gateway stand-in's place table
// (GET amap/regeo?lat=&lng=&radius=, see PlaceTable).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PlaceTable;

import org.json.JSONObject;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener mListener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PlaceTable.get("regeo", (json, code) -> {
            if (mListener != null) {
                mListener.onRegeocodeSearched(json instanceof JSONObject
                        ? new RegeocodeResult(new RegeocodeAddress((JSONObject) json)) : null, code);
            }
        }, "lat", query.mPoint.getLatitude(), "lng", query.mPoint.getLongitude(), "radius", query.mRadius);
    }
}
