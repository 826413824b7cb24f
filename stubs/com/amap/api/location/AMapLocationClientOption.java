// Stand-in for AMap location's com.amap.api.location.AMapLocationClientOption (the served location SDK
// never answers here: it needs AMap's own servers).
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean mOnceLocation;
    boolean mMockEnable = true;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** The stand-in always asks every enabled provider, which is high accuracy. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Deliver one fix, then stop. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnceLocation = once;
        return this;
    }

    /** The stand-in takes the freshest fix the providers have either way. */
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    /** The stand-in keeps no cache of its own fixes. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    /** false: a fix from a mock provider is an error. */
    public AMapLocationClientOption setMockEnable(boolean enable) {
        mMockEnable = enable;
        return this;
    }
}
