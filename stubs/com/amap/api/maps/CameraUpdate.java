// Stand-in for AMap 3D map's com.amap.api.maps.CameraUpdate (the served 3dmap needs its native GL
// library, which can't run here): a camera move; a null target or NaN zoom keeps the current one.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng mTarget;
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        return new CameraPosition(mTarget != null ? mTarget : from.target, Float.isNaN(mZoom) ? from.zoom : mZoom);
    }
}
