/*
 * Carries the account, new password, SMS code and an int type for a password reset. All four are
 * fixed at construction, and the class does no encoding itself, so password is kept exactly as
 * given.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 忘记密码：password 为 RSA 加密后的新密码，vcode 为短信验证码
 */
public class ForgetPwdParam extends BaseParam {
    private String account;
    private String password;
    private String vcode;
    private int type;

    public ForgetPwdParam(String account, String password, String vcode, int type) {
        this.account = account;
        this.password = password;
        this.vcode = vcode;
        this.type = type;
    }
}
