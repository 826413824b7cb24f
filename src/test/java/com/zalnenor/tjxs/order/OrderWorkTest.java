/*
 * Signs in on order 190200005 through the dialog shown on opening, then signs out with the left
 * button. It waits for today's diary (element 1 of server.diaries) to gain signOutTime. nextTap
 * precedes the second tap on the same button.
 */
package com.zalnenor.tjxs.order;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;

import org.junit.Test;

public class OrderWorkTest extends OrderTestCase {

    @Test
    public void signInThenSignOut() {
        startMain();
        OrderDetActivity det = openOrder(190200005);
        tapInDialog("签到");
        waitFor("sign-out button", () -> "签退".equals(text(det, R.id.tv_oper_left)));
        nextTap();
        click(det, R.id.tv_oper_left);
        waitFor("signed out", () -> order(190200005).getAsJsonObject("server").getAsJsonArray("diaries")
                .get(1).getAsJsonObject().has("signOutTime"));
    }
}
