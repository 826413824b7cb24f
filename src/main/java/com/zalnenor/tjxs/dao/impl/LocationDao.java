/*
 * Caches the last stored location in memory and mirrors it to a LitePal row. The constructor loads
 * the newest row, and saveLocation overwrites that same cached bean and saves it. clearLocation
 * drops both the cache and the shared instance, so the next getInstance reloads from the database.
 */
package com.zalnenor.tjxs.dao.impl;

import com.amap.api.location.AMapLocation;
import com.zalnenor.tjxs.dao.entity.LocationBean;

import org.litepal.LitePal;

public class LocationDao {
    private static volatile LocationDao instance = null;
    private LocationBean bean;

    private LocationDao() {
        // Loads the newest stored row, or null when the table is empty.
        bean = LitePal.findLast(LocationBean.class);
    }

    public static LocationDao getInstance() {
        if (instance == null) {
            synchronized (LocationDao.class) {
                if (instance == null) {
                    instance = new LocationDao();
                }
            }
        }
        return instance;
    }

    public boolean saveLocation(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Reuses the cached bean, so repeated saves update one row instead of adding new ones.
            if (bean == null) {
                bean = new LocationBean();
            }
            bean.setLng(aMapLocation.getLongitude());
            bean.setLat(aMapLocation.getLatitude());
            bean.setAdCode(aMapLocation.getAdCode());
            bean.setProvince(aMapLocation.getProvince());
            bean.setCity(aMapLocation.getCity());
            bean.setCountry(aMapLocation.getCountry());
            // Returns the result of saveOrUpdate. A null location returns false and stores
            // nothing.
            return bean.saveOrUpdate();
        }
        return false;
    }

    public LocationBean getLocationBean() {
        return bean;
    }


    public boolean clearLocation() {
        instance = null;
        bean = null;
        // True only if at least one row was deleted.
        return LitePal.deleteAll(LocationBean.class) > 0;
    }

}
