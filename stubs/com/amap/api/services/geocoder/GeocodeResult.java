// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeResult (AMap's search answers from
// its own cloud, which is not here): names to points are never asked for, so it carries nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
