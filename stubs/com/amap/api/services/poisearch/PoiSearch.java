// Stand-in for AMap search's com.amap.api.services.poisearch.PoiSearch (AMap's search answers from its
// own cloud, which is not here): a page of places from the gateway stand-in's place table
// (GET amap/place?keywords=&types=&city=&citylimit=&page=&size=[&lat=&lng=&radius=&sortrule=distance],
// see PlaceTable).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;

import java.util.ArrayList;

public class PoiSearch {
    private final Query mQuery;
    private OnPoiSearchListener mListener;
    private SearchBound mBound;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keywords, types ("a|b"), city, and the page asked for (numbered from 0). */
    public static class Query {
        private final String mQuery;
        private final String mCtgr;
        private final String mCity;
        private boolean mCityLimit;
        private int mPageSize = 20;
        private int mPageNum;

        public Query(String query, String ctgr, String city) {
            mQuery = query;
            mCtgr = ctgr;
            mCity = city;
        }

        public void setCityLimit(boolean cityLimit) {
            mCityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    /** A circle around a point; isDistanceSort orders the places by distance from it. */
    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRadius;
        private final boolean mDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            mCenter = center;
            mRadius = radiusInMeters;
            mDistanceSort = isDistanceSort;
        }
    }

    /**
     * The Context is ignored in this stub, while AMap's PoiSearch uses it to reach its search
     * service.
     */
    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        final Query query = mQuery;
        SearchBound bound = mBound;
        PlaceTable.get("place", (json, code) -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            if (json instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) json).length(); i++) {
                    pois.add(PlaceTable.poiItem(((JSONArray) json).optJSONObject(i)));
                }
            }
            if (mListener != null) {
                mListener.onPoiSearched(code == PlaceTable.CODE_OK ? new PoiResult(query, pois) : null, code);
            }
        }, "keywords", query.mQuery, "types", query.mCtgr, "city", query.mCity, "citylimit", query.mCityLimit,
                "page", query.mPageNum, "size", query.mPageSize,
                "lat", bound == null ? null : bound.mCenter.getLatitude(),
                "lng", bound == null ? null : bound.mCenter.getLongitude(),
                "radius", bound == null ? null : bound.mRadius,
                "sortrule", bound != null && bound.mDistanceSort ? "distance" : null);
    }
}
