/*
 * Tests finishing order 190200005 after inService signs in from the detail. On the confirm screen
 * a three-digit code is refused, four digits pass that check, and the customer's signature is
 * still required. The satisfaction choice after signing is saved as attitudeType: 满意 as 1 and 不满意
 * as 3. Checking cb_artificial completes without a code, and phone completion keeps its typed
 * draft between openings.
 */
package com.zalnenor.tjxs.order;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.OrderPhoneCompleteActivity;
import com.zalnenor.tjxs.biz.order.ServiceSureActivity;
import com.zalnenor.tjxs.biz.order.SignActivity;

import org.junit.Test;

public class OrderCompleteTest extends OrderTestCase {

    /** 190200005 is in service with no sign-in today: the detail asks for one first. The engineer is on site. */
    private OrderDetActivity inService() {
        startMain();
        placeDeviceAt(190200005);
        OrderDetActivity det = openOrder(190200005);
        tapInDialog("签到");
        waitFor("complete button", () -> "签退".equals(text(det, R.id.tv_oper_left)));
        return det;
    }

    /**
     * One down-move-up gesture from (10,10) through (60,40) to (120,80) over 20 ms. Without it,
     * tv_ok answers 请先完成客户签名.
     */
    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    @Test
    public void completeWithTheCustomersCodeAndSignature() throws Exception {
        OrderDetActivity det = inService();
        nextTap();
        click(det, R.id.tv_oper_right);
        ServiceSureActivity sure = waitForScreen(ServiceSureActivity.class);
        EditText key = sure.findViewById(R.id.et_key);
        key.setText("123");
        click(sure, R.id.tv_bottom);
        // The code check runs before the signature check: 123 fails on length, and 1234 then stops
        // at the missing signature.
        assertToast("请输入完整的验证码");
        key.setText("1234");
        click(sure, R.id.tv_bottom);
        assertToast("请先完成客户签名");

        click(sure, R.id.tv_begin_sign);
        SignActivity sign = waitForScreen(SignActivity.class);
        click(sign, R.id.tv_ok);
        assertToast("请先完成客户签名");
        stroke(sign.findViewById(R.id.handWriteView));
        click(sign, R.id.tv_ok);
        tapInDialog("满意");
        waitFor("signature", () -> sure.findViewById(R.id.iv_sign).getVisibility() == View.VISIBLE);
        click(sure, R.id.tv_bottom);
        // Waits for the order's status to reach 123000, the value both completion tests wait for.
        waitFor("completed", () -> order(190200005).get("status").getAsInt() == 123000);
        JsonObject v = order(190200005).getAsJsonObject("server");
        // the signature went up through the Qiniu stand-in and is served back as a PNG
        try (java.io.InputStream in = new java.net.URL(gw.baseUrl() + "files/" + v.get("custSignUrl").getAsString()).openStream()) {
            // 0x89 is the first byte of the PNG file signature.
            assertEquals(0x89, in.read());
        }
        assertEquals(1, v.get("attitudeType").getAsInt());
        waitFor("detail shows it", () -> "已完工".equals(text(det, R.id.tv_status)));
    }

    @Test
    public void completeArtificiallyWithoutTheCode() {
        OrderDetActivity det = inService();
        nextTap();
        click(det, R.id.tv_oper_right);
        ServiceSureActivity sure = waitForScreen(ServiceSureActivity.class);
        ((CheckBox) sure.findViewById(R.id.cb_artificial)).setChecked(true);
        click(sure, R.id.tv_begin_sign);
        SignActivity sign = waitForScreen(SignActivity.class);
        stroke(sign.findViewById(R.id.handWriteView));
        click(sign, R.id.tv_ok);
        tapInDialog("不满意");
        waitFor("signature", () -> sure.findViewById(R.id.iv_sign).getVisibility() == View.VISIBLE);
        click(sure, R.id.tv_bottom);
        waitFor("completed", () -> order(190200005).get("status").getAsInt() == 123000);
        assertEquals(3, order(190200005).getAsJsonObject("server").get("attitudeType").getAsInt());
    }

    @Test
    public void phoneCompletionKeepsItsDraftAndRefusesEmptyText() {
        OrderDetActivity det = inService();
        tool(det, "电话完修");
        tapInDialog("确定");
        OrderPhoneCompleteActivity phone = waitForScreen(OrderPhoneCompleteActivity.class);
        click(phone, R.id.tv_ok);
        assertToast("请填写完修说明");
        ((EditText) phone.findViewById(R.id.et_content)).setText("电话指导客户复位");
        // Leaves with the typed text unsent. Reopening shows it again, and it is what gets
        // submitted as phoneDesc.
        click(phone, R.id.tv_top_back);

        tool(det, "电话完修");
        tapInDialog("确定");
        OrderPhoneCompleteActivity again = waitForScreen(OrderPhoneCompleteActivity.class);
        assertEquals("电话指导客户复位", text(again, R.id.et_content));
        click(again, R.id.tv_ok);
        assertToast("提交成功");
        waitFor("completed", () -> "已完工".equals(text(det, R.id.tv_status)));
        assertEquals("电话指导客户复位", order(190200005).getAsJsonObject("server").get("phoneDesc").getAsString());
    }
}
