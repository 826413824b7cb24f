// Stand-in for AMap 3D map's com.amap.api.maps.UiSettings (the served 3dmap needs its native GL
// library, which can't run here): the plain map view draws no buttons, zoom controls or logo, so
// these settings have nothing to change.
package com.amap.api.maps;

public final class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }

    public void setLogoLeftMargin(int margin) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
