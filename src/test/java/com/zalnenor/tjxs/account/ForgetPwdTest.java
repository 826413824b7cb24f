/*
 * Drives the forgotten-password flow from the login screen against the test gateway, using the SMS
 * code the gateway stored, and checks that the stored password changes and the screen closes.
 */
package com.zalnenor.tjxs.account;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.login.ForgetPwdActivity;

import org.junit.Test;

public class ForgetPwdTest extends AccountTestCase {

    @Test
    public void resetsTheForgottenPasswordWithAnSmsCode() {
        // Read before the flow starts so the final assertNotEquals can prove the reset reached the
        // gateway's store.
        String old = gw.store().byAccount("13800000002").password;
        click(loginScreen(), R.id.tv_forget_pwd);
        ForgetPwdActivity forget = waitForScreen(ForgetPwdActivity.class);

        type(forget, R.id.et_phone, "13800000002");
        // The code button must already be enabled once a full phone number is typed, or the click
        // below would do nothing.
        assertTrue(forget.findViewById(R.id.tv_get_vcode).isEnabled());
        click(forget, R.id.tv_get_vcode);
        assertToast("验证码已发送");
        // The code is read back from the gateway store for that phone, so it matches whatever was
        // sent.
        type(forget, R.id.et_vcode, gw.store().smsCode("13800000002", 12));
        type(forget, R.id.et_pwd, "newpass8");
        click(forget, R.id.tv_reset);

        assertToast("修改密码成功");
        assertNotEquals(old, gw.store().byAccount("13800000002").password);
        // The reset screen finishes itself after the success toast.
        assertTrue(forget.isFinishing());
    }
}
