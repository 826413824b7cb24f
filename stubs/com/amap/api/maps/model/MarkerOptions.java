// Stand-in for AMap 3D map's com.amap.api.maps.model.MarkerOptions (the served 3dmap needs its native
// GL library, which can't run here).
package com.amap.api.maps.model;

public final class MarkerOptions {
    private BitmapDescriptor mIcon;

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
