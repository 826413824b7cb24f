// Stand-in for AMap location's com.amap.api.location.AMapLocationClient (the served location SDK never
// answers here: it needs AMap's own servers): takes the freshest fix of Android's LocationManager
// (or waits up to 30 s for one), asks the gateway stand-in for its address (GET amap/regeo, see
// com.amap.api.services.core.PlaceTable) and hands it to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

import org.json.JSONObject;

import java.util.List;

/**
 * Answers location requests from Android's LocationManager instead of AMap's servers.
 * startLocation delivers the newest last-known fix of the enabled providers; if there is none, it
 * listens for updates and posts a timeout error after 30 s. Each fix gets its address from
 * PlaceTable's regeo lookup. Answers reach the listener on the main thread only while started, and
 * a once-only option stops after the first answer.
 */
public class AMapLocationClient {
    private static final long TIMEOUT_MS = 30000;
    private final LocationManager mManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;
    private final Runnable mTimeout = () -> answer(new AMapLocation(4, "定位超时，未取得位置"));

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        stopLocation();
        mStarted = true;
        try {
            List<String> providers = mManager.getProviders(true);
            if (providers.isEmpty()) {
                answer(new AMapLocation(14, "定位服务未开启"));
                return;
            }
            Location best = null;
            for (String provider : providers) {
                Location location = mManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                deliver(best);
                if (mOption.mOnceLocation) {
                    return;
                }
            }
            for (String provider : providers) {
                mManager.requestLocationUpdates(provider, 2000, 0, mUpdates, Looper.getMainLooper());
            }
            if (best == null) {
                mHandler.postDelayed(mTimeout, TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            answer(new AMapLocation(12, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        mStarted = false;
        mManager.removeUpdates(mUpdates);
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void deliver(final Location fix) {
        mHandler.removeCallbacks(mTimeout);
        if (mOption.mOnceLocation) {
            mManager.removeUpdates(mUpdates);
        }
        if (!mOption.mMockEnable && fix.isFromMockProvider()) {
            answer(new AMapLocation(15, "定位结果被模拟"));
            return;
        }
        PlaceTable.get("regeo", (json, code) -> answer(new AMapLocation(fix,
                json instanceof JSONObject ? (JSONObject) json : null)),
                "lat", fix.getLatitude(), "lng", fix.getLongitude());
    }

    private void answer(final AMapLocation location) {
        mHandler.post(() -> {
            if (mStarted && mListener != null) {
                if (mOption.mOnceLocation) {
                    mStarted = false;
                }
                mListener.onLocationChanged(location);
            }
        });
    }
}
