/*
 * Covers the visit steps on an order's detail: setting off, calling the customer and support,
 * confirming the visit time, and starting service with its timeout-reason and distance checks.
 * Each test shapes its case by editing the seeded order JSON (reservation flags, reminders, start
 * time) before startMain. It then drives the detail's right button and dialogs and checks toasts,
 * labels and the stored status.
 */
package com.zalnenor.tjxs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.homepage.ImpTipsActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.OrderTimeOutReasonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrderVisitTest extends OrderTestCase {

    private Intent dialed() {
        // A one-element array lets the lambda hand its result out, since a captured local must be
        // effectively final.
        Intent[] hit = new Intent[1];
        waitFor("dialer", () -> {
            Intent next;
            // Every poll empties the queue of started activities and keeps the last dial intent
            // seen. Non-dial starts are skipped, and each call to dialed() sees only starts made
            // since the previous drain.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_DIAL.equals(next.getAction())) hit[0] = next;
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    @Test
    public void setOff() {
        // Both reservation flags are cleared so the right button offers 出发 directly. Otherwise it
        // would lead to calling the customer or confirming the time.
        order(190200003).addProperty("needReservePhone", false);
        order(190200003).addProperty("needReserveTime", false);
        startMain();
        OrderDetActivity det = openOrder(190200003);
        assertEquals("出发", text(det, R.id.tv_oper_right));
        click(det, R.id.tv_oper_right);
        assertToast("已出发");
        waitFor("start button", () -> "开始服务".equals(text(det, R.id.tv_oper_right)));
        assertTrue(order(190200003).getAsJsonObject("server").has("setOffTime"));
    }

    @Test
    public void callTheCustomerBySecretNumberAndTheSupport() {
        // needReservePhone is left true, so the right button offers 联系客户. Calling through it
        // clears that flag in the store.
        order(190200003).addProperty("needReserveTime", false);
        startMain();
        OrderDetActivity det = openOrder(190200003);
        assertEquals("联系客户", text(det, R.id.tv_oper_right));
        click(det, R.id.tv_oper_right);
        tapInDialog("呼叫");
        assertEquals("tel:17090200003", dialed().getDataString());
        assertFalse(order(190200003).get("needReservePhone").getAsBoolean());

        // The support entry dials a second number. The first dial intent was already drained, so
        // this wait sees only the new one.
        tool(det, "技术支持");
        assertEquals("tel:4008005678", dialed().getDataString());
    }

    @Test
    public void startingOverdueWorkAsksForTheTimeoutReasonFirst() {
        startMain();
        placeDeviceAt(190200004);
        OrderDetActivity det = openOrder(190200004);
        assertEquals("开始服务", text(det, R.id.tv_oper_right));
        click(det, R.id.tv_oper_right);
        // Order 190200004 is overdue, so the start click first shows a dialog leading to the
        // timeout reason screen.
        tapInDialog("填写超时原因");
        OrderTimeOutReasonActivity reason = waitForScreen(OrderTimeOutReasonActivity.class);
        RecyclerView reasons = reason.findViewById(R.id.rcv_reason);
        waitFor("reasons", () -> reasons.getChildCount() == 3);
        // The third of three reasons is picked. It needs a written description, so tv_ok is
        // refused with a toast until et_desc is filled. The saved reason then shows on the detail
        // as reason, a dash, and the description.
        reasons.getChildAt(2).findViewById(R.id.tv_content).performClick();
        click(reason, R.id.tv_ok);
        assertToast("请填写超时说明");
        ((EditText) reason.findViewById(R.id.et_desc)).setText("电梯故障");
        click(reason, R.id.tv_ok);
        waitFor("reason saved", () -> order(190200004).has("timeoutReason"));
        waitFor("reason shown", () -> "其他原因-电梯故障".equals(text(det, R.id.tv_timeout_reason)));

        // nextTap comes before clicking the same right button a second time, as in tool(), so the
        // detail's fast-double-click guard lets the click through.
        nextTap();
        click(det, R.id.tv_oper_right);
        assertToast("已开始服务");
        waitFor("in service", () -> "服务中".equals(text(det, R.id.tv_status)));
        // Once service starts, the status moves from 122000 to 122001.
        assertEquals(122001, order(190200004).get("status").getAsInt());
    }

    @Test
    public void startingOverdueWorkAfterTheRemindersStillAsksForTheTimeoutReason() {
        JsonArray reminders = new JsonArray();
        reminders.add("上门请穿鞋套");
        // A reminder makes the start click open the tips screen first. After it is confirmed, the
        // timeout reason is still asked for and the status stays 122000.
        order(190200004).add("reminders", reminders);
        startMain();
        placeDeviceAt(190200004);
        OrderDetActivity det = openOrder(190200004);
        click(det, R.id.tv_oper_right);
        click(waitForScreen(ImpTipsActivity.class), R.id.tv_positive);
        tapInDialog("填写超时原因");
        waitForScreen(OrderTimeOutReasonActivity.class);
        assertEquals(122000, order(190200004).get("status").getAsInt());
    }

    @Test
    public void startingWorkAwayFromTheAddressIsRefused() {
        // due in 2100: no timeout reason is asked first
        order(190200004).addProperty("startWorkTime", 4102444800000L);
        startMain();
        // about 6 km from 延安路 98 号, more than the 2000 m the config allows
        placeDevice(30.3000, 120.1200);
        OrderDetActivity det = openOrder(190200004);
        click(det, R.id.tv_oper_right);
        assertToast("您尚未到达服务地址，无法开始服务");
        // After the distance refusal the status is still 122000.
        assertEquals(122000, order(190200004).get("status").getAsInt());
    }

    @Test
    public void confirmingTheVisitTimeClearsTheReminder() {
        order(190200003).addProperty("needReservePhone", false);
        startMain();
        openOrder(190200003);
        // needReserveTime is left true, so the visit-time dialog shows on opening. Confirming it
        // sets the flag false in the store without adding startWorkTimeObj.
        tapInDialog("确定");
        waitFor("time confirmed", () -> !order(190200003).get("needReserveTime").getAsBoolean());
        JsonObject o = order(190200003);
        assertFalse(o.has("startWorkTimeObj"));
    }
}
