/*
 * Logs out from the Mine tab's profile screen by confirming the app's dialog, and checks the user
 * is cleared, the login screen opens and both earlier screens finish.
 */
package com.zalnenor.tjxs.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;
import com.zalnenor.tjxs.dao.impl.UserMgr;

import org.junit.Test;

public class LogoutTest extends AccountTestCase {

    @Test
    public void logsOutFromMine() {
        // The user is set up by loginAs and MainActivity is opened directly, skipping the login
        // screen.
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.rb_main_mine);
        click(main, R.id.cl_myinfo);
        MyInfoActivity info = waitForScreen(MyInfoActivity.class);
        click(info, R.id.tv_exit);
        // The dialog is found by the same string resource the profile screen uses as its title,
        // and its right button confirms.
        waitForDialog(info.getString(R.string.myinfo_exit_tips)).findViewById(R.id.tv_right_btn).performClick();

        waitForScreen(LoginActivity.class);
        assertFalse(UserMgr.getInstance().isLogin());
        // Both screens must finish, so logging out closes the stack instead of only opening login
        // on top of it.
        assertTrue(main.isFinishing() && info.isFinishing());
    }
}
