/*
 * Makes the gateway ask the user to sign the promise and signs it through PromiseActivity and
 * PromiseSignActivity. The agree button waits out a countdown and refuses until all three items
 * are ticked. The signature is then stored on the account and both screens close.
 */
package com.zalnenor.tjxs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.main.PromiseActivity;
import com.zalnenor.tjxs.biz.main.PromiseSignActivity;

import org.junit.Test;

public class PromiseSignTest extends AccountTestCase {

    @Test
    public void signsThePromiseWhenTheServerAsks() {
        // A time set on the seeded protocol before login is what leads MainActivity to open
        // PromiseActivity for this account.
        gw.store().seed.getAsJsonObject("protocol").addProperty("time", 1);
        loginAs("13800000002");
        open(MainActivity.class, null);
        PromiseActivity promise = waitForScreen(PromiseActivity.class);
        click(promise, R.id.tv_sign);
        PromiseSignActivity sign = waitForScreen(PromiseSignActivity.class);

        TextView agree = sign.findViewById(R.id.tv_agree);
        // The agree label changes to this text when its countdown is over, so the first click is
        // only made after that.
        waitFor("the countdown", () -> "同  意".equals(agree.getText().toString()));
        click(sign, R.id.tv_agree);
        assertToast("请全部勾选");

        RecyclerView items = sign.findViewById(R.id.mRecyclerView);
        // Exactly three rows must be bound; each is ticked through its own checkbox.
        assertEquals(3, items.getChildCount());
        for (int i = 0; i < 3; i++) {
            items.getChildAt(i).findViewById(R.id.cb_left).performClick();
        }
        click(sign, R.id.tv_agree);
        // The store's protocolStatus turning to 1 shows that the sign request reached the gateway.
        waitFor("signed", () -> gw.store().byAccount("13800000002").protocolStatus == 1);
        // Both screens close after signing, so the user does not land back on the promise screen.
        waitFor("both screens closed", () -> sign.isFinishing() && promise.isFinishing());
    }
}
