// Stand-in for AMap 3D map's com.amap.api.maps.AMap (the served 3dmap needs its native GL library,
// which can't run here): keeps the camera, the markers and the device's position (from Android's
// LocationManager, read when the map has loaded); camera moves are reported on the main thread.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** Where a map starts when nothing moved it: Beijing, zoom 10. */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> mMarkers = new ArrayList<>();
    CameraPosition mCamera = DEFAULT_CAMERA;
    MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    Location mMyLocation;
    private boolean mMyLocationEnabled;
    private OnCameraChangeListener mCameraChangeListener;
    private OnMapLoadedListener mMapLoadedListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    AMap(MapView view) {
        mView = view;
    }

    /**
     * Enabling this after the map has loaded shows no position until load runs again, because the
     * device's position is read only in load; AMap itself starts locating whenever this is
     * enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        if (!enabled) {
            mMyLocation = null;
        }
        mView.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
        mView.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition position = mCamera = update.apply(mCamera);
        mView.invalidate();
        mHandler.post(() -> {
            if (mCameraChangeListener != null) {
                mCameraChangeListener.onCameraChange(position);
                mCameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mMapLoadedListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mView);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    /** The view has its size: find the device (LOCATE moves the camera there), then report loaded. */
    void load() {
        mHandler.post(() -> {
            if (mMyLocationEnabled) {
                mMyLocation = lastKnownLocation();
                if (mMyLocation != null && mMyLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
                    moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(mMyLocation.getLatitude(), mMyLocation.getLongitude()), mCamera.zoom));
                }
            }
            if (mMapLoadedListener != null) {
                mMapLoadedListener.onMapLoaded();
            }
        });
    }

    void destroy() {
        // Pending camera reports and the load callback are dropped here, so a listener set on this
        // map hears nothing after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mMarkers.clear();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: the map shows no position
        }
        return best;
    }
}
