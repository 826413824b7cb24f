package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 最近一次定位结果
 */
public class LocationBean extends LitePalSupport {
    /**
     * Stores the last location result through LitePal: coordinates as doubles plus the area code,
     * province, city and country as strings. The string getters return an empty string instead of
     * null, and unset doubles read as 0.0.
     */
    private double lng;
    private double lat;
    /**
     * Kept as a string here, whereas SelectMapNewEvent carries its area code as an int.
     */
    private String adCode;
    private String province;
    private String city;
    private String country;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAdCode() {
        return adCode == null ? "" : adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * country can be written here but no getter for it is present in this class.
     */
    public void setCountry(String country) {
        this.country = country;
    }
}
