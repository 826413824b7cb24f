/*
 * Drives the account screens that open from my info for the seeded account 13800000001: changing
 * the phone number with an SMS code, changing the password, and showing the server's refusal of
 * the old password. Assertions read the user the app keeps in UserMgr and the Store records
 * reached through gw.store().
 */
package com.zalnenor.tjxs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.mine.setting.ChangeAccountActivity;
import com.zalnenor.tjxs.biz.mine.setting.ResetPwdActivity;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.widget.HintMoveEditText;

import org.junit.Test;

import gateway.Gateway;

public class AccountSettingsTest extends MineTestCase {

    @Test
    public void phoneNumberIsChangedWithAnSmsCode() {
        ChangeAccountActivity change = fromMyInfo("13800000001", R.id.fl_phone, ChangeAccountActivity.class);
        type(change, R.id.et_phone, "13800000009");
        press(change, R.id.tv_getcode);
        // The tap on tv_getcode asks for the code, so the test polls until smsCode returns one for
        // the new number, and the same call then gives the digits to type.
        waitFor("the sms code", () -> gw.store().smsCode("13800000009", 15) != null);
        type(change, R.id.et_vcode, gw.store().smsCode("13800000009", 15));
        press(change, R.id.tv_submit);
        waitForScreen(LoginActivity.class);
        // After the change the app returns to login, the record with uid 1001 is found under the
        // new account, and the old account finds no record.
        assertEquals(1001, gw.store().byAccount("13800000009").uid);
        assertNull(gw.store().byAccount("13800000001"));
    }

    /**
     * Types the old password, and the same new password into both the new and the repeat field,
     * through each HintMoveEditText's inner EditText, then taps reset.
     */
    private void resetPassword(ResetPwdActivity reset, String old, String now) {
        ((HintMoveEditText) reset.findViewById(R.id.et_old_pwd)).getEditText().setText(old);
        ((HintMoveEditText) reset.findViewById(R.id.et_new_pwd)).getEditText().setText(now);
        ((HintMoveEditText) reset.findViewById(R.id.et_pwd_again)).getEditText().setText(now);
        press(reset, R.id.tv_reset);
    }

    @Test
    public void passwordIsChanged() {
        ResetPwdActivity reset = fromMyInfo("13800000001", R.id.fl_chanepwd, ResetPwdActivity.class);
        resetPassword(reset, "abc123", "abc456");
        assertToast("修改密码成功");
        assertEquals("abc456", UserMgr.getInstance().getUser().getPassword());
        // Only checks that the Store no longer holds the old plain text, not how the new password
        // is kept there.
        assertNotEquals("abc123", gw.store().byAccount("13800000001").password);
    }

    /** The stand-in can't read the RSA-encrypted old password, so here the server's refusal is set up by the test. */
    @Test
    public void wrongOldPasswordAnsweredByTheServerIsShown() {
        gw.route("POST", "/user/updatePwd", r -> {
            throw new Gateway.Fail(110007, "原密码错误");
        });
        ResetPwdActivity reset = fromMyInfo("13800000001", R.id.fl_chanepwd, ResetPwdActivity.class);
        resetPassword(reset, "abc999", "abc456");
        assertToast("原密码错误");
        // A refusal leaves the reset screen open and the kept user's password at abc123.
        assertFalse(reset.isFinishing());
        assertEquals("abc123", UserMgr.getInstance().getUser().getPassword());
    }
}
