/*
 * Carries a new phone number and its SMS code for rebinding the account; both are fixed at
 * construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 更换绑定手机号：新手机号和短信验证码
 */
public class ChangeAccountParam extends BaseParam {
    private String phone;
    private String code;

    public ChangeAccountParam(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
