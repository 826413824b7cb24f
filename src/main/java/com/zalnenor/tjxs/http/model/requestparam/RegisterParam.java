/*
 * Builds a registration request through setters: account type, account, password, referral code,
 * SMS code, and a province, city and county id. Nothing is checked or encoded here, so password is
 * kept as set, and any region id that is never set stays 0. The region ids are int here, while
 * UserUpdateParam holds its region ids as long.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 注册：type 为账号类型，password 为 RSA 加密后的密码，recommendCode 为推荐码，vcode 为短信验证码
 */
public class RegisterParam extends BaseParam {
    private int type;
    private String account;
    private String password;
    private String recommendCode;
    private String vcode;
    private int provinceId;
    private int cityId;
    private int countyId;

    public void setType(int type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }
}
