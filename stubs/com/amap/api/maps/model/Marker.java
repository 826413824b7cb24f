// Stand-in for AMap 3D map's com.amap.api.maps.model.Marker (the served 3dmap needs its native GL
// library, which can't run here): an icon kept by the map, pinned to a screen pixel, drawn bottom
// centre on that pixel in z-index order.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

public final class Marker {
    private final MarkerOptions mOptions;
    private final View mMapView;
    private Point mPixel;
    private float mZIndex;

    public Marker(MarkerOptions options, View mapView) {
        mOptions = options;
        mMapView = mapView;
    }

    public void setPositionByPixels(int x, int y) {
        mPixel = new Point(x, y);
        mMapView.invalidate();
    }

    public void setZIndex(float zIndex) {
        mZIndex = zIndex;
        mMapView.invalidate();
    }

    public float getZIndex() {
        return mZIndex;
    }

    public Point getPixel() {
        return mPixel;
    }

    public BitmapDescriptor getIcon() {
        return mOptions.getIcon();
    }
}
