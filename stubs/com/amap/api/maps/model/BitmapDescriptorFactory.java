// Stand-in for AMap 3D map's com.amap.api.maps.model.BitmapDescriptorFactory (the served 3dmap needs
// its native GL library, which can't run here).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
