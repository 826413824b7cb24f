/*
 * Covers three tools reached from an order detail's toolbar through tool(): the device's service
 * history, the work diary and the PDF service report. Each test starts the main screen and opens a
 * seeded order. It then taps a toolbar entry, waits for the next screen and checks list rows,
 * intent extras or the store's JSON.
 */
package com.zalnenor.tjxs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.order.DeviceServiceHistoryActivity;
import com.zalnenor.tjxs.biz.order.DiaryDetActivity;
import com.zalnenor.tjxs.biz.order.DiaryListActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs.biz.order.RepairListActivity;

import org.junit.Test;

public class OrderHistoryTest extends OrderTestCase {

    @Test
    public void deviceHistoryListsTheDevicesOtherFinishedOrders() {
        // With needReserveTime true the detail asks to confirm a visit time in a dialog, as
        // OrderVisitTest shows. Clearing it lets the test go straight to the toolbar.
        order(190200003).addProperty("needReserveTime", false);
        startMain();
        OrderDetActivity det = openOrder(190200003);
        tool(det, "设备服务记录");
        DeviceServiceHistoryActivity history = waitForScreen(DeviceServiceHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rcv_device_service_history);
        // Rows are read by position, so both the adapter's item count and the laid-out children
        // must reach 2. Only orders 190200006 and 190200007 are listed, not the opened order
        // itself.
        waitFor("two orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2);
        assertEquals("工单号：190200006", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("工单号：190200007", ((TextView) list.getChildAt(1).findViewById(R.id.tv_order_no)).getText().toString());
    }

    @Test
    public void todaysWorkDiaryIsWrittenAfterSigningIn() {
        startMain();
        OrderDetActivity det = openOrder(190200005);
        // Opening order 190200005 shows a sign-in dialog. The left button turning to 签退 shows the
        // sign-in went through.
        tapInDialog("签到");
        waitFor("signed in", () -> "签退".equals(text(det, R.id.tv_oper_left)));
        tool(det, "施工日志");
        DiaryListActivity list = waitForScreen(DiaryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_diary);
        waitFor("two diaries", () -> rows.getChildCount() == 2);
        // Row 0 is expected to be today's diary. The store keeps today's diary as element 1 of
        // server.diaries, which is the element checked after saving.
        rows.getChildAt(0).performClick();
        DiaryDetActivity diary = waitForScreen(DiaryDetActivity.class);
        ViewGroup status = diary.findViewById(R.id.ll_status);
        waitFor("work statuses", () -> status.getChildCount() == 3);
        // The save is tried four times to walk the validation in order: work status, expected
        // completion time, then today's progress text. Each missing field gets its own toast
        // before the next field is checked.
        click(diary, R.id.tv_save);
        assertToast("请选择施工状态");
        status.getChildAt(0).performClick();
        click(diary, R.id.tv_save);
        assertToast("请选择预计完成时间");
        // Confirming the completion-time picker with its preset value is enough to set
        // workCompleteTime, which is later checked to be greater than zero.
        click(diary, R.id.fl_completetime);
        tapInDialog("确定");
        click(diary, R.id.tv_save);
        assertToast("请输入今日施工进展");
        ((EditText) diary.findViewById(R.id.et_workcurrent)).setText("更换温控器");
        click(diary, R.id.tv_save);
        // The stored JSON object is taken once and then polled for utime, so the test waits on the
        // save through the store rather than the UI.
        JsonObject today = order(190200005).getAsJsonObject("server").getAsJsonArray("diaries").get(1).getAsJsonObject();
        waitFor("diary saved", () -> today.has("utime"));
        assertEquals("更换温控器", today.get("workCurrent").getAsString());
        // Status 1 follows from tapping the first of the three status options earlier. saveOnly is
        // expected false when saving through tv_save.
        assertEquals(1, today.get("workStatus").getAsInt());
        assertFalse(today.get("saveOnly").getAsBoolean());
        assertTrue(today.get("workCompleteTime").getAsLong() > 0);
    }

    @Test
    public void theServiceReportDownloadsFromTheBaseUrl() {
        startMain();
        OrderDetActivity det = openOrder(190200006);
        tool(det, "服务记录");
        RepairListActivity records = waitForScreen(RepairListActivity.class);
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_top_right).getVisibility());
        click(records, R.id.ll_top_right);
        PreviewPDFReportActivity pdf = waitForScreen(PreviewPDFReportActivity.class);
        // Trailing slashes are trimmed from the base URL before the path is appended. A base
        // ending in one or more slashes therefore still gives exactly one slash before admin.
        assertEquals(gw.baseUrl().replaceAll("/+$", "") + "/admin/manage/sr/download?orderNo=190200006",
                pdf.getIntent().getStringExtra("extra_file_url"));
        waitFor("downloaded", () -> pdf.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
        // the downloaded file's name becomes the title
        assertFalse(text(pdf, R.id.tv_top_title).isEmpty());
    }
}
