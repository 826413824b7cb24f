// Stand-in for AMap location's com.amap.api.location.AMapLocation (the served location SDK never answers
// here: it needs AMap's own servers): a fix from Android's LocationManager with the address the
// gateway stand-in gives it, or an error (code not 0, with its text).
package com.amap.api.location;

import android.location.Location;

import org.json.JSONObject;

public class AMapLocation extends Location {
    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mCountry;
    private String mProvince;
    private String mCity;
    private String mAdCode;

    AMapLocation(Location fix, JSONObject address) {
        super(fix);
        if (address != null) {
            mCountry = address.optString("country");
            mProvince = address.optString("province");
            mCity = address.optString("city");
            mAdCode = address.optString("adcode");
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getAdCode() {
        return mAdCode;
    }
}
