/*
 * Simulates the push service's broadcasts to the app and checks what follows. A clicked push opens
 * the screen its link names and is marked read on the gateway, a shown push is stored locally, and
 * unread pushes come back as a dialog when the main screen starts. push builds the broadcast with
 * a JSON payload, status reads a push's status from the gateway store, and notice finds a showing
 * dialog by its text. The single test depends on order: the first push is clicked before the
 * restart, so only the second should pop up.
 */
package com.zalnenor.tjxs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity;
import com.zalnenor.tjxs.biz.msg.MsgListActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.dao.entity.PushBean;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** XG pushes: a shown one is kept and noticed, a clicked one is read and followed; unread ones pop up at the start. */
public class PushTest extends HomeTestCase {

    /**
     * Returns 0 when the id is absent, which differs from the stored statuses the test compares
     * against.
     */
    private int status(long id) {
        for (JsonElement push : gw.store().list("pushes")) {
            if (push.getAsJsonObject().get("id").getAsLong() == id) {
                return push.getAsJsonObject().get("status").getAsInt();
            }
        }
        return 0;
    }

    private static Dialog notice(String text) {
        // getShownDialogs lists every dialog shown so far; the isShowing check keeps dismissed
        // ones from matching.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** The push service's broadcast to the app's receiver, as the XG push stand-in sends it. */
    private void push(String type, long netId, String content, int hrefType, String href) {
        // The payload is assembled by string concatenation, with content and href inserted as
        // given.
        String bean = "{\"netId\":" + netId + ",\"type\":2,\"title\":\"工单通知\",\"content\":\"" + content
                + "\",\"okText\":\"去看看\",\"hrefType\":" + hrefType + ",\"href\":\"" + href + "\",\"showType\":1}";
        // The intent is addressed to the app's own package; the "type" extra chooses between a
        // shown push and a clicked push, and "activity" names the splash screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.android.tpush.action.FEEDBACK")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("type", type).putExtra("msgId", netId).putExtra("customContent", bean)
                .putExtra("activity", "com.zalnenor.tjxs.biz.splash.SplashActivity"));
    }

    @Test
    public void clickedPushIsReadAndUnreadOnesPopUpAtTheStart() {
        loginAs("13800000001");
        // The same netId is first shown and then clicked, as a device would report one push. The
        // href's orderNo selects the order.
        push("shown", 3002, "工单已超过预约上门时间", 3, "tjxs://1930001?orderNo=190100005");
        push("clicked", 3002, "工单已超过预约上门时间", 3, "tjxs://1930001?orderNo=190100005");
        // The orderNo query value reaches the order screen as a long extra.
        assertEquals(190100005, waitForScreen(OrderDetActivity.class).getIntent().getLongExtra("extra_order_no", 0));
        waitFor("read on the server", () -> status(3002) == 2);
        // Showing and clicking the same id keeps one local record, not two.
        assertEquals("one kept push", 1, LitePal.findAll(PushBean.class).size());

        // This push is only shown, never clicked, so it stays unread and should pop up on the next
        // start.
        push("shown", 3001, "奖励规则已更新", 1, gw.baseUrl() + "page/award");
        startAs("13800000001");
        waitFor("the notice", () -> notice("奖励规则已更新") != null);
        Dialog notice = notice("奖励规则已更新");
        // The earlier push was clicked and read, so it must not pop up.
        assertNull("a clicked push comes back", notice("预约上门"));
        // The positive button follows the hrefType 1 link into the web screen, and the gateway
        // then reads status 2.
        notice.findViewById(R.id.tv_positive).performClick();
        waitForScreen(BannerWebActivity.class);
        assertEquals(2, status(3001));

        // While the app runs: a shown push pops up at once, and its click takes the notice away
        push("shown", 3003, "您的资料已审核通过", 0, "");
        waitFor("a live notice", () -> notice("资料已审核通过") != null);
        Dialog live = notice("资料已审核通过");
        push("clicked", 3003, "您的资料已审核通过", 0, "");
        waitFor("the notice taken away", () -> !live.isShowing());
        // A click with hrefType 0 and an empty href opens the message list.
        waitForScreen(MsgListActivity.class);
    }
}
