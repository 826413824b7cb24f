/*
 * Fills, saves and reopens two repair forms from the service records list. The first test submits
 * too early twice to see the device-number check, then the fault-location check. It then picks a
 * fault location and a description through the fault chooser, adds a camera photo and reads record
 * 9001 back from the gateway store. The second test registers a camera app and scans a QR code
 * generated in the test into the device number. It then fills one fault row and reads record 9107
 * back. Both tests end by reopening the same list row to see the saved values again.
 */
package com.zalnenor.tjxs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.SelectImgActivity;
import com.zalnenor.tjxs.biz.order.FaultsChosenActivity;
import com.zalnenor.tjxs.biz.order.RepairListActivity;
import com.zalnenor.tjxs.biz.order.RepairRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.DefaultRecodeActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalnenor.tjxs.biz.order.repair.RepairRecActivity;
import com.zalnenor.tjxs.biz.parts.ScanActivity;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The repair record (pageType 1): device number, a fault with its location, description and a photo. */
public class RepairRecordTest extends RecordsTestCase {

    /**
     * Waits until the fault list has laid out a first row that holds a location field, then
     * returns that row. Later steps call this again instead of reusing an earlier row, so they
     * always read the list's current first child.
     */
    private View faultRow(RepairRecodeActivity rec) {
        RecyclerView rows = rec.findViewById(R.id.mRecyclerView);
        waitFor("fault row", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_location) != null);
        return rows.getChildAt(0);
    }

    @Test
    public void repairRecordSavesUnderItsOwnServiceAndReopens() {
        RepairListActivity list = openRecords();
        // A record of another service opened first leaves its orderItemId behind
        openRecord(list, "默认记录", DefaultRecodeActivity.class).finish();
        nextTap();
        RepairRecodeActivity rec = openRecord(list, "维修记录", RepairRecodeActivity.class);
        View row = faultRow(rec);
        nextTap();
        // The empty submit must fail on the device number first. Once the number is typed, the
        // same submit fails on the missing fault location instead, which fixes the order of the
        // two checks.
        click(rec, R.id.tv_submit);
        shown("如无设备编码请填写“0000”代替");
        type(rec, R.id.et_deviceNo, "BX-7788");
        nextTap();
        click(rec, R.id.tv_submit);
        shown("请选择必填的故障信息的故障定位");

        // A description cannot be chosen before a location: tapping it first only shows a toast.
        row.findViewById(R.id.tv_desc).performClick();
        shown("请先选择故障定位");
        // pick clicks the entry, waits for the chooser screen and taps the named option in its
        // list. The description entry is then read from a freshly fetched row.
        pick(row.findViewById(R.id.tv_location), FaultsChosenActivity.class, "压缩机");
        pick(faultRow(rec).findViewById(R.id.tv_desc), FaultsChosenActivity.class, "不启动");
        waitFor("fault shown", () -> "不启动".equals(((android.widget.TextView) faultRow(rec).findViewById(R.id.tv_desc)).getText().toString()));

        // A photo of the fault, taken with the camera
        faultRow(rec).findViewById(R.id.iv_up).performClick();
        SelectImgActivity photos = waitForScreen(SelectImgActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rcv_img);
        waitFor("photo grid", () -> grid.getChildCount() > 0);
        // The first grid cell starts the camera. Robolectric records the started intent instead of
        // launching it, so the test fetches it from the shadow application.
        grid.getChildAt(0).findViewById(R.id.iv_select).performClick();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result is delivered by hand, with a 40 by 30 bitmap in the "data" extra. The
        // grid then grows from one cell to more than one.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        waitFor("photo taken", () -> grid.getChildCount() > 1);
        nextTap();
        click(photos, R.id.tv_top_right);
        nextTap();
        click(rec, R.id.tv_submit);
        // waitSaved polls the store until serviceRecords has the key "9001", and saved returns
        // that entry.
        waitSaved(9001);
        JsonObject fault = saved(9001).getAsJsonArray("faults").get(0).getAsJsonObject();
        // The default record opened first belongs to order item 70001 (see TemplateRecordsTest),
        // so getting 70002 here shows the leftover id was not reused.
        assertEquals(70002, saved(9001).get("orderItemId").getAsInt());
        assertEquals("BX-7788", saved(9001).get("deviceNo").getAsString());
        assertEquals("压缩机", fault.get("faultName").getAsString());
        assertTrue(fault.getAsJsonArray("attach").get(0).getAsString().startsWith("repair/"));

        nextTap();
        RepairRecodeActivity again = openRecord(list, "维修记录", RepairRecodeActivity.class);
        waitFor("saved record", () -> "BX-7788".equals(text(again, R.id.et_deviceNo)));
        assertEquals("压缩机", ((android.widget.TextView) faultRow(again).findViewById(R.id.tv_location)).getText().toString());
    }

    /** A camera app that hands back a photo of this QR code. */
    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 200 by 200 QR matrix and copies it pixel by pixel. Each set module
        // becomes opaque black and every other pixel opaque white, so the scanner receives an
        // ordinary bitmap.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        return b;
    }

    @Test
    public void repairTemplateScansTheDeviceAndSavesItsFault() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the capture intent resolves under
        // Robolectric's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        RepairListActivity list = openRecords();
        RepairRecActivity rec = openRecord(list, "修复记录", RepairRecActivity.class);
        // The scan icon only exists once the form has been built for the loaded record, so the
        // test waits for it.
        waitFor("record loaded", () -> rec.findViewById(R.id.iv_scan) != null);
        click(rec, R.id.iv_scan);
        ScanActivity scan = waitForScreen(ScanActivity.class);
        // The scan screen's capture intent is taken from the started activities and answered with
        // the generated QR bitmap. The decoded text must then appear in et_no.
        Intent shot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(scan).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", qr("DEV-20240601")));
        waitFor("scanned code", () -> "DEV-20240601".equals(text(rec, R.id.et_no)));
        type(rec, R.id.et_name, "冰箱");
        type(rec, R.id.et_type, "BCD-215");
        click(rec, R.id.rb_no);
        nextTap();
        click(rec, R.id.tv_bottom);
        // The form starts with one fault row to fill
        shown("请选择所有故障定位");
        // Unlike faultRow, this reads the first child without waiting. The toast above has already
        // shown the form with its single fault row.
        View faults = rec.findViewById(R.id.fl_fault);
        RecyclerView rows = faults.findViewById(R.id.mRecyclerView);
        pick(rows.getChildAt(0).findViewById(R.id.ll_locate), FaultsChosenActivity.class, "门封");
        pick(rows.getChildAt(0).findViewById(R.id.ll_desc), FaultsChosenActivity.class, "漏气");
        type(rec, R.id.et_desc, "更换门封条");
        click(rec, R.id.tv_bottom);
        waitSaved(9107);
        JsonObject fault = saved(9107).getAsJsonArray("faults").get(0).getAsJsonObject();
        // The chosen description is stored nested under faultItems, while the free text typed in
        // et_desc is stored as the fault's remark.
        assertEquals("漏气", fault.getAsJsonArray("faultItems").get(0).getAsJsonObject().get("faultDescName").getAsString());
        assertEquals("更换门封条", fault.get("remark").getAsString());
        assertEquals(2, saved(9107).get("needPart").getAsInt());

        nextTap();
        RepairRecActivity again = openRecord(list, "修复记录", RepairRecActivity.class);
        waitFor("saved record", () -> "DEV-20240601".equals(text(again, R.id.et_no)));
        // find searches the view tree of the fault area for the location name picked earlier.
        assertTrue(find(again.findViewById(R.id.fl_fault), "门封") != null);
    }
}
