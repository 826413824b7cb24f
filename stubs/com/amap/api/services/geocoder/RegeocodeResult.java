// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeResult (AMap's search answers from
// its own cloud, which is not here).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress mAddress;

    RegeocodeResult(RegeocodeAddress address) {
        mAddress = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return mAddress;
    }
}
