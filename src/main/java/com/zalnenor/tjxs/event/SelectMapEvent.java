/*
 * Carries an address picked on the map, with coordinates, title, detail text and description, plus
 * the matched province, city and county ids in a nested holder. Apart from the title, fields here
 * are write-only. The holder is mutable and set by reference, so changing it after setAddressIds
 * also changes what the event carries.
 */
package com.zalnenor.tjxs.event;

/**
 * 地图上选中的地址，附带按 adcode 匹配到的省市区 id
 */
public class SelectMapEvent {
    private double lat;
    private double lon;
    private String title;
    private String detailAds;
    private String desc;
    private AddressIds addressIds;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetailAds(String detailAds) {
        this.detailAds = detailAds;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAddressIds(AddressIds addressIds) {
        this.addressIds = addressIds;
    }

    /**
     * Mutable holder for the three area ids; unset ids read as 0.
     */
    public static class AddressIds {
        private int provinceId;
        private int cityId;
        private int countryId;

        /**
         * 三个 id 清零
         */
        public void reSet() {
            provinceId = 0;
            cityId = 0;
            countryId = 0;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }
    }
}
