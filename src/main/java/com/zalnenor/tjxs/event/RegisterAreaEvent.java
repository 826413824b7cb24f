/*
 * Carries an area chosen during registration as province, city and county ids plus city and county
 * names. The ids are ints that read as 0 when unset, and the name getters turn null into an empty
 * string. No province name is carried, only its id.
 */
package com.zalnenor.tjxs.event;

/**
 * 注册时选中的地区
 */
public class RegisterAreaEvent {
    private int provinceId;
    private int cityId;
    private String cityName;
    private int countyId;
    private String countyName;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName == null ? "" : countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
