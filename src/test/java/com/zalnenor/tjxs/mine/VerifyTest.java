/*
 * Real-name check for 13800000002. The first opening ends with the screen closing itself and
 * verifyStatus at 4 on the Store record. Opening it again shows the retry button and the failure
 * tips.
 */
package com.zalnenor.tjxs.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;
import com.zalnenor.tjxs.biz.mine.setting.VerifyActivity;

import org.junit.Test;

public class VerifyTest extends MineTestCase {

    @Test
    public void refusedFaceCheckClosesTheScreenAndIsShownAsFailed() {
        MyInfoActivity info = myInfo("13800000002");
        press(info, R.id.fl_realname);
        VerifyActivity first = waitForScreen(VerifyActivity.class);
        waitFor("the refused check to close the screen", first::isFinishing);
        assertEquals(4, gw.store().byAccount("13800000002").verifyStatus);

        press(info, R.id.fl_realname);
        VerifyActivity again = waitForScreen(VerifyActivity.class);
        // The second screen reads the refused status, so the test waits for tv_again to become
        // visible before checking the tips text.
        waitFor("the failure", () -> again.findViewById(R.id.tv_again).getVisibility() == View.VISIBLE);
        assertEquals("人脸核验未通过，请重新认证", text(again, R.id.tv_error_tips));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_error_tips).getVisibility());
    }
}
