// Stand-in for AMap location's com.amap.api.location.AMapLocationListener (the served location SDK
// never answers here: it needs AMap's own servers).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
