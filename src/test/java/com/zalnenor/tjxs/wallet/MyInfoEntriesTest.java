/*
 * Checks two entries of the my-info screen, both reached from the mine tab's my-info card for
 * account 13800000001. The feedback test checks the toast, that the screen closes and the record
 * the gateway store keeps. The agreement test checks that the signed-agreement screen shows what
 * the store's seed holds and the sign time.
 */
package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.AgreementSignedActivity;
import com.zalnenor.tjxs.biz.mine.FeedBackActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Feedback and the agreements I signed, both entries of my info. */
public class MyInfoEntriesTest extends WalletTestCase {

    /**
     * Shared by both tests: logs in, opens the mine tab, clicks its my-info card and waits for
     * that screen before returning it.
     */
    private MyInfoActivity myInfo() {
        mineTab("13800000001").findViewById(R.id.cl_myinfo).performClick();
        return waitForScreen(MyInfoActivity.class);
    }

    @Test
    public void sendsFeedback() {
        press(myInfo(), R.id.fl_feedback);
        FeedBackActivity feedback = waitForScreen(FeedBackActivity.class);
        type(feedback, R.id.et_content, "希望增加夜间派单提醒");
        press(feedback, R.id.ll_top_right);
        assertToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        JsonObject sent = gw.store().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间派单提醒", sent.get("content").getAsString());
        // The feedback must carry uid 1001, the same uid the other tests here expect for account
        // 13800000001.
        assertEquals(1001, sent.get("uid").getAsLong());
    }

    @Test
    public void showsTheAgreementsISigned() {
        MyInfoActivity info = myInfo();
        View promise = info.findViewById(R.id.fl_promise);
        // The entry is pressed only once it is visible, so the press cannot land on a view that is
        // not yet shown.
        waitFor("the signed agreement entry", () -> promise.getVisibility() == View.VISIBLE);
        press(info, R.id.fl_promise);
        AgreementSignedActivity signed = waitForScreen(AgreementSignedActivity.class);
        // Taking the first item from the store's seed keeps the test in step with the seed data
        // instead of repeating its text.
        String first = gw.store().seed.getAsJsonObject("protocol").getAsJsonArray("items").get(0).getAsString();
        waitForText(signed, first);
        waitForText(signed, "1.");
        // SimpleDateFormat uses the JVM's default time zone, so this matches only if the screen
        // formats the 1700000000000 ms sign time with the same pattern and zone.
        assertEquals("签署时间：" + new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(1700000000000L)),
                text(signed, R.id.tv_sign_time));
    }
}
