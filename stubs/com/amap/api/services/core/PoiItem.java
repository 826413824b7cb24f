// Stand-in for AMap search's com.amap.api.services.core.PoiItem (AMap's search answers from its own
// cloud, which is not here): a place from the gateway stand-in's place table.
package com.amap.api.services.core;

public class PoiItem {
    private final String mTitle;
    private final String mSnippet;
    private final LatLonPoint mLatLonPoint;
    private final String mProvinceName;
    private final String mCityName;
    private final String mAdName;
    private final String mAdCode;

    PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName, String cityName,
            String adName, String adCode) {
        mTitle = title;
        mSnippet = snippet;
        mLatLonPoint = latLonPoint;
        mProvinceName = provinceName;
        mCityName = cityName;
        mAdName = adName;
        mAdCode = adCode;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The street address. */
    public String getSnippet() {
        return mSnippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getCityName() {
        return mCityName;
    }

    /** The district. */
    public String getAdName() {
        return mAdName;
    }

    public String getAdCode() {
        return mAdCode;
    }
}
