// Stand-in for AMap 3D map's com.amap.api.maps.model.CameraPosition (the served 3dmap needs its native
// GL library, which can't run here): the map's centre and zoom.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target=" + target + ",zoom=" + zoom;
    }
}
