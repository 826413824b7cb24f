/*
 * Carries the four login values, fixed at construction in the order plat, udid, account, password;
 * nothing here checks or transforms them.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 登录：plat 为平台（2 为 Android），udid 为设备号，password 为 RSA 加密后的密码
 */
public class LoginParam extends BaseParam {
    private int plat;
    private String udid;
    private String account;
    private String password;

    public LoginParam(int plat, String udid, String account, String password) {
        this.plat = plat;
        this.udid = udid;
        this.account = account;
        this.password = password;
    }
}
