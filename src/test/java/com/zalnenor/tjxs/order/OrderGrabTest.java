/*
 * Drives the order detail screen through grabbing an order, then checks the result in the gateway
 * store. In the first test the engineer is placed at the order's punch point and confirms two
 * dialogs in turn. The order then moves to user 1001 with status 122000. In the second test the
 * grab is refused for a missing exam and the exam screen opens with paper id 4. The status stays
 * 121000.
 */
package com.zalnenor.tjxs.order;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;

import org.junit.Test;

public class OrderGrabTest extends OrderTestCase {

    @Test
    public void grabAfterTheCarryTipAndTheConfirmation() {
        startMain();
        placeDeviceAt(190200001);
        OrderDetActivity det = openOrder(190200001);
        assertEquals("抢单", text(det, R.id.tv_oper_right));
        click(det, R.id.tv_oper_right);
        // The carry tip dialog is confirmed first and the take-order confirmation second, matching
        // the order the dialogs appear in.
        tapInDialog("接单");
        tapInDialog(det.getString(R.string.orderdet_takeorder_ensure));
        assertToast("抢单成功");
        waitFor("pending", () -> "待上门".equals(text(det, R.id.tv_status)));
        JsonObject o = order(190200001);
        assertEquals(1001, o.getAsJsonObject("userOrder").get("uid").getAsLong());
        assertEquals(122000, o.get("status").getAsInt());
    }

    @Test
    public void grabRefusedForAMissingExamLeadsToTheExam() {
        startMain();
        placeDeviceAt(190200002);
        OrderDetActivity det = openOrder(190200002);
        click(det, R.id.tv_oper_right);
        tapInDialog(det.getString(R.string.orderdet_takeorder_ensure));
        assertToast("该工单需先通过课程考试，请前往考试");
        BeginExamActivity exam = waitForScreen(BeginExamActivity.class);
        assertEquals(4L, exam.getIntent().getLongExtra("extra_exam_paper_id", -1));
        assertEquals(121000, order(190200002).get("status").getAsInt());
    }
}
