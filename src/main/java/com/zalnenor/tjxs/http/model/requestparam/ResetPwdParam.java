/*
 * Carries the account with its old and new passwords for a password change. All three are fixed at
 * construction, with no checks.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 修改密码：旧密码和新密码都是 RSA 加密后的
 */
public class ResetPwdParam extends BaseParam {
    private String account;
    private String oldPassword;
    private String newPassword;

    public ResetPwdParam(String account, String oldPassword, String newPassword) {
        this.account = account;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
