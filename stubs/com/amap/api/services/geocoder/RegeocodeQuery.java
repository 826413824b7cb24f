// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeQuery (AMap's search answers from
// its own cloud, which is not here): a point to name, looked up within radius metres.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint mPoint;
    final float mRadius;

    /** latLonType: GeocodeSearch.AMAP, the only coordinate system the place table holds. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        mPoint = point;
        mRadius = radius;
    }
}
