// Stand-in for AMap 3D map's com.amap.api.maps.Projection (the served 3dmap needs its native GL
// library, which can't run here): Web Mercator with 256-pixel tiles, the camera target at the
// centre of the view.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition mCamera;
    private final View mView;

    Projection(CameraPosition camera, View view) {
        mCamera = camera;
        mView = view;
    }

    public Point toScreenLocation(LatLng latLng) {
        double[] point = world(latLng, mCamera.zoom);
        double[] centre = world(mCamera.target, mCamera.zoom);
        return new Point((int) Math.round(point[0] - centre[0] + mView.getWidth() / 2.0),
                (int) Math.round(point[1] - centre[1] + mView.getHeight() / 2.0));
    }

    /** Metres per pixel at the camera's latitude and zoom. */
    float metersPerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(mCamera.target.latitude)) / Math.pow(2, mCamera.zoom));
    }

    private static double[] world(LatLng latLng, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lat = Math.toRadians(latLng.latitude);
        return new double[]{(latLng.longitude + 180) / 360 * size,
                (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size};
    }
}
