/*
 * Logs in through the login screen against the gateway. An incomplete form and an unknown account
 * each stay on the screen with a toast. A known account reaches MainActivity with a stored user
 * and a JWT. An account with face check switched on is refused: a verify token is stored and no
 * one stays logged in.
 */
package com.zalnenor.tjxs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.dao.impl.UserMgr;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AccountTestCase {

    /**
     * Fills both fields and taps login. The inherited click idles the looper first, so several
     * calls in one test each register.
     */
    private void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_login_username, account);
        type(login, R.id.et_login_password, password);
        click(login, R.id.tv_login);
    }

    @Test
    public void logsInWithAccountAndPassword() {
        LoginActivity login = loginScreen();
        // An empty password is caught by the screen and gives the app's own incomplete-info
        // string.
        logIn(login, "13800000001", "");
        assertToast(login.getString(R.string.login_check_info_complete));

        logIn(login, "13900000009", "abc123");
        assertToast("账号不存在");

        logIn(login, "13800000001", "abc123");
        waitForScreen(MainActivity.class);
        assertEquals("13800000001", UserMgr.getInstance().getUser().getUsername());
        assertNotNull(UserMgr.getInstance().getUser().getJwt());
    }

    @Test
    public void faceCheckRefusedKeepsTheLoginScreen() {
        // The switch is set on the stored user before the screen opens, so the login answer asks
        // this account for a face check.
        gw.store().byAccount("13800000001").lbDetectSwitch = true;
        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "abc123");
        assertToast("尊敬的工程师，根据平台安全要求，需要您重新安全认证，谢谢理解。");
        // Both conditions are polled together, since the verify token and the logout can arrive
        // after the toast.
        waitFor("the refusal", () -> gw.store().byAccount("13800000001").verifyToken != null
                && !UserMgr.getInstance().isLogin());
        assertFalse(login.isFinishing());
        // No activity start is queued, so the refusal opened neither MainActivity nor any other
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
