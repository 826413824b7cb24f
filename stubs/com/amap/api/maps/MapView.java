// Stand-in for AMap 3D map's com.amap.api.maps.MapView (the served 3dmap needs its native GL library,
// which can't run here): a plain view over an AMap that keeps camera and markers. It draws a blank
// map ground, the device's position with its accuracy circle, and the markers; the map counts as
// loaded once the view has a size.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends View {
    private static final String KEY_CAMERA = "amap_camera";
    private final AMap mMap = new AMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLoaded;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            mMap.mCamera = new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]);
        }
    }

    public AMap getMap() {
        return mMap;
    }

    /** Nothing renders in the background, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.mCamera;
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    public void onDestroy() {
        mMap.destroy();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mLoaded && w > 0 && h > 0) {
            mLoaded = true;
            mMap.load();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        Projection projection = mMap.getProjection();
        Location location = mMap.mMyLocation;
        MyLocationStyle style = mMap.mMyLocationStyle;
        if (location != null && style.isMyLocationShowing()) {
            Point point = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            float radius = location.getAccuracy() / projection.metersPerPixel();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(point.x, point.y, radius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(style.getStrokeColor());
            mPaint.setStrokeWidth(style.getStrokeWidth());
            canvas.drawCircle(point.x, point.y, radius, mPaint);
            Bitmap icon = style.getMyLocationIcon() == null ? null : style.getMyLocationIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight() / 2f, null);
            }
        }
        List<Marker> markers = new ArrayList<>(mMap.mMarkers);
        Collections.sort(markers, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker marker : markers) {
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            // A marker is drawn only once setPositionByPixels has given it a pixel, unlike AMap,
            // which places other markers at their geographic position; equal z-indexes keep the
            // order the markers were added.
            if (marker.getPixel() != null && icon != null) {
                canvas.drawBitmap(icon, marker.getPixel().x - icon.getWidth() / 2f, marker.getPixel().y - icon.getHeight(), null);
            }
        }
    }
}
