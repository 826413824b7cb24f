/*
 * Builds a profile update through setters: phone, email, province, city and county ids, and an
 * education id. Any id that is never set stays 0 and any string that is never set stays null, so a
 * caller changing one field still leaves defaults in the others.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 更新个人资料：countryId 为区县 id
 */
public class UserUpdateParam extends BaseParam {
    private String phone;
    private String email;
    private long provinceId;
    private long cityId;
    private long countryId;
    private long eduId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setEduId(long eduId) {
        this.eduId = eduId;
    }
}
