// Stand-in for AMap 3D map's com.amap.api.maps.model.MyLocationStyle (the served 3dmap needs its native
// GL library, which can't run here): how the device's position is shown; LOCATE also moves the
// camera to it once.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int mType = LOCATION_TYPE_LOCATE;
    private boolean mShow = true;
    private BitmapDescriptor mIcon;
    private int mStrokeColor = 0xFF3C85FE;
    private int mRadiusFillColor = 0x143C85FE;
    private float mStrokeWidth = 1f;

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShow = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public int getMyLocationType() {
        return mType;
    }

    public boolean isMyLocationShowing() {
        return mShow;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mIcon;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getRadiusFillColor() {
        return mRadiusFillColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }
}
