/*
 * Carries an address picked on the map: latitude, longitude, name, district, area code and
 * address. String getters return an empty string when unset, and the numeric fields read 0 until
 * set, so 0 for adCode means no area code was provided.
 */
package com.zalnenor.tjxs.event;

/**
 * 地图上选中的地址
 */
public class SelectMapNewEvent {
    private double lat;
    private double lng;
    private String name;
    private String district;
    /**
     * An int here, unlike the string area code kept in LocationBean, so converting between the two
     * needs parsing.
     */
    private int adCode;
    private String address;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getAdCode() {
        return adCode;
    }

    public void setAdCode(int adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
