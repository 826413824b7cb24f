/*
 * Takes each template record of order 190100007 through its submit checks. Most tests submit once
 * too early and wait for the toast naming the missing input. They then complete the form, wait for
 * the store to hold the record under its own id between 9101 and 9108, assert a few stored fields
 * and reopen the record. The default record test also completes the order and checks the view-only
 * screen. Another test checks a survey size that starts with a point, and the place record is
 * saved as a draft through the leave dialog.
 */
package com.zalnenor.tjxs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.google.gson.JsonObject;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.order.RepairListActivity;
import com.zalnenor.tjxs.biz.order.repair.CheckRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.DefaultRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.InstallRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.PlaceRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairSingleChooseActivity;
import com.zalnenor.tjxs.biz.order.repair.SupportRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.SurveyRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.TestingRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.DefaultRecodeVOActivity;

import org.junit.Test;

public class TemplateRecordsTest extends RecordsTestCase {

    /** The order has parts applied for, so a final save tells what becomes of unused ones. */
    static final String SAVED = "提交成功! 您未使用的物料系统将转成备件库存";

    @Test
    public void defaultRecordSavesAndShowsViewOnly() {
        RepairListActivity list = openRecords();
        DefaultRecodeActivity rec = openRecord(list, "默认记录", DefaultRecodeActivity.class);
        // The form counts as loaded only when both the description and the device number fields
        // exist.
        waitFor("record loaded", () -> rec.findViewById(R.id.et_desc) != null && rec.findViewById(R.id.et_no) != null);
        nextTap();
        click(rec, R.id.tv_bottom);
        shown("请填写设备编码");
        // device fills the number, name and model fields. After that only the description is typed
        // before the final submit.
        device(rec, "SN-001", "冰箱", "BCD-215");
        type(rec, R.id.et_desc, "已清洁冷凝器");
        nextTap();
        click(rec, R.id.tv_bottom);
        shown(SAVED);
        waitSaved(9101);
        assertEquals("SN-001", saved(9101).get("deviceNo").getAsString());
        // The default record is stored against order item 70001.
        assertEquals(70001, saved(9101).get("orderItemId").getAsInt());

        // completeOrder sets the order's status in the store. openRecords keeps the main screen
        // from the first call and starts a fresh list, which then opens the view-only screen.
        completeOrder();
        nextTap();
        RepairListActivity again = openRecords();
        DefaultRecodeVOActivity vo = openRecord(again, "默认记录", DefaultRecodeVOActivity.class);
        // The view-only screen shows the device number in tv_no rather than in an editable field.
        waitFor("saved record shown", () -> "SN-001".equals(text(vo, R.id.tv_no)));
        assertEquals("已清洁冷凝器", text(vo, R.id.et_desc));
    }

    @Test
    public void testingRecordNeedsItsContentAndReopens() {
        RepairListActivity list = openRecords();
        TestingRecodeActivity rec = openRecord(list, "检测记录", TestingRecodeActivity.class);
        waitFor("record loaded", () -> rec.findViewById(R.id.et_no) != null);
        device(rec, "SN-T", "冰箱", "BCD-1");
        nextTap();
        click(rec, R.id.tv_bottom);
        shown("请勾选检测内容");
        // Checking cb_other with no text is refused. Unchecking it again leaves only cb_hard,
        // which is saved as testTypes [1].
        click(rec, R.id.cb_hard);
        click(rec, R.id.cb_other);
        nextTap();
        click(rec, R.id.tv_bottom);
        shown("请输入其他内容");
        click(rec, R.id.cb_other);
        nextTap();
        click(rec, R.id.tv_bottom);
        waitSaved(9105);
        // testTypes is compared as JSON text, so "[1]" means exactly one entry.
        assertEquals("[1]", saved(9105).getAsJsonArray("faults").get(0).getAsJsonObject().get("testTypes").toString());

        nextTap();
        TestingRecodeActivity again = openRecord(list, "检测记录", TestingRecodeActivity.class);
        waitFor("saved record shown", () -> ((android.widget.CheckBox) again.findViewById(R.id.cb_hard)).isChecked());
        assertEquals("SN-T", text(again, R.id.et_no));
    }

    /**
     * Casting to CompoundButton covers both the checkboxes and the radio buttons these forms use.
     */
    private static boolean checked(android.app.Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void installRecordNeedsTheHardwareAddressesAndReopens() {
        RepairListActivity list = openRecords();
        InstallRecodeActivity rec = openRecord(list, "安装记录", InstallRecodeActivity.class);
        waitFor("record loaded", () -> rec.findViewById(R.id.et_no) != null);
        device(rec, "SN-I", "广告机", "AD-55");
        // Choosing rb_hardware makes the mac address required. This record is saved with
        // installType 1, and rb_train_yes gives userTrain 1.
        click(rec, R.id.rb_hardware);
        click(rec, R.id.rb_train_yes);
        nextTap();
        click(rec, R.id.tv_bottom);
        shown("请输入mac地址");
        type(rec, R.id.et_mac, "00:1A:2B:3C:4D:5E");
        type(rec, R.id.et_ip, "10.0.0.8");
        type(rec, R.id.et_port, "T-01");
        nextTap();
        click(rec, R.id.tv_bottom);
        waitSaved(9102);
        JsonObject f = saved(9102).getAsJsonArray("faults").get(0).getAsJsonObject();
        assertEquals(1, f.get("installType").getAsInt());
        assertEquals(1, f.get("userTrain").getAsInt());

        nextTap();
        InstallRecodeActivity again = openRecord(list, "安装记录", InstallRecodeActivity.class);
        waitFor("saved record shown", () -> "00:1A:2B:3C:4D:5E".equals(text(again, R.id.et_mac)));
        assertTrue(checked(again, R.id.rb_train_yes));
    }

    @Test
    public void checkRecordNeedsFaultsWhenNotNormalAndReopens() {
        RepairListActivity list = openRecords();
        CheckRecodeActivity rec = openRecord(list, "点检记录", CheckRecodeActivity.class);
        // The form counts as loaded once rb_hardware_no is checked, its starting state.
        waitFor("record loaded", () -> checked(rec, R.id.rb_hardware_no));
        device(rec, "SN-C", "冰箱", "BCD-3");
        nextTap();
        click(rec, R.id.tv_bottom);
        shown("请选择所有硬件的故障定位");
        // With hardware and software both set to yes, no fault locations are needed, and
        // hardwareStatus is stored as 1.
        click(rec, R.id.rb_hardware_yes);
        click(rec, R.id.rb_soft_yes);
        nextTap();
        click(rec, R.id.tv_bottom);
        waitSaved(9103);
        assertEquals(1, saved(9103).getAsJsonArray("faults").get(0).getAsJsonObject().get("hardwareStatus").getAsInt());

        nextTap();
        CheckRecodeActivity again = openRecord(list, "点检记录", CheckRecodeActivity.class);
        waitFor("saved record shown", () -> "SN-C".equals(text(again, R.id.et_no)));
        assertTrue(checked(again, R.id.rb_hardware_yes) && checked(again, R.id.rb_soft_yes));
    }

    @Test
    public void surveyRecordNeedsItsChoicesAndReopens() {
        RepairListActivity list = openRecords();
        SurveyRecodeActivity rec = openRecord(list, "勘察记录", SurveyRecodeActivity.class);
        // Either the "其他图片" label under fl_desc or et_desc counts as a sign that the survey form
        // is built.
        waitFor("record loaded", () -> find(rec.findViewById(R.id.fl_desc), "其他图片") != null || rec.findViewById(R.id.et_desc) != null);
        nextTap();
        click(rec, R.id.tv_bottom);
        shown("请选择安装环境");
        nextTap();
        // Each choice goes through RepairSingleChooseActivity. "室外" is stored as
        // installEnvironment 2, and screenLong keeps 120 as a float, compared with a delta of 0.
        pick(rec.findViewById(R.id.tv_install_env), RepairSingleChooseActivity.class, "室外");
        pick(rec.findViewById(R.id.tv_install_way), RepairSingleChooseActivity.class, "落地");
        pick(rec.findViewById(R.id.tv_install_height), RepairSingleChooseActivity.class, "1-2米");
        type(rec, R.id.et_screen_length, "120");
        type(rec, R.id.et_screen_width, "68");
        type(rec, R.id.et_install_length, "130");
        type(rec, R.id.et_install_width, "75");
        click(rec, R.id.tv_bottom);
        waitSaved(9104);
        JsonObject f = saved(9104).getAsJsonArray("faults").get(0).getAsJsonObject();
        assertEquals(2, f.get("installEnvironment").getAsInt());
        assertEquals(120f, f.get("screenLong").getAsFloat(), 0);

        nextTap();
        SurveyRecodeActivity again = openRecord(list, "勘察记录", SurveyRecodeActivity.class);
        waitFor("saved record shown", () -> "室外".equals(text(again, R.id.tv_install_env)));
        assertEquals("1-2米", text(again, R.id.tv_install_height));
    }

    /** A size typed as ".5" keeps its point: the field reads "0.5". */
    @Test
    public void surveySizeKeepsALeadingPoint() {
        RepairListActivity list = openRecords();
        SurveyRecodeActivity rec = openRecord(list, "勘察记录", SurveyRecodeActivity.class);
        waitFor("record loaded", () -> rec.findViewById(R.id.et_screen_length) != null);
        // The field turns a lone leading point into "0.", so appending "5" makes it read "0.5".
        type(rec, R.id.et_screen_length, ".");
        ((android.widget.EditText) rec.findViewById(R.id.et_screen_length)).append("5");
        assertEquals("0.5", text(rec, R.id.et_screen_length));
    }

    @Test
    public void supportRecordNeedsAnItemAndReopens() {
        RepairListActivity list = openRecords();
        SupportRecodeActivity rec = openRecord(list, "支持记录", SupportRecodeActivity.class);
        waitFor("record loaded", () -> rec.findViewById(R.id.et_no) != null);
        device(rec, "SN-S", "冰箱", "BCD-4");
        nextTap();
        click(rec, R.id.tv_bottom);
        shown("请勾选支持记录至少一项");
        // cb_market alone is saved as supportItem [3].
        click(rec, R.id.cb_market);
        nextTap();
        click(rec, R.id.tv_bottom);
        waitSaved(9106);
        assertEquals("[3]", saved(9106).getAsJsonArray("faults").get(0).getAsJsonObject().get("supportItem").toString());

        nextTap();
        SupportRecodeActivity again = openRecord(list, "支持记录", SupportRecodeActivity.class);
        waitFor("saved record shown", () -> checked(again, R.id.cb_market));
        assertEquals("SN-S", text(again, R.id.et_no));
    }

    /** The place record has no checks; leaving it offers a draft, which is saved as such. */
    @Test
    public void placeRecordKeepsADraftOnLeaving() {
        RepairListActivity list = openRecords();
        PlaceRecodeActivity rec = openRecord(list, "驻场记录", PlaceRecodeActivity.class);
        // Waiting for an empty serviceRecords map ensures that record 9108 can only come from the
        // draft saved below.
        waitFor("record loaded", () -> gw.store().seed.getAsJsonObject("serviceRecords").size() == 0 && rec.findViewById(R.id.et_desc) != null);
        nextTap();
        // tv_child_2 is the service item stored as serverItem 2.
        click(rec, R.id.tv_child_2);
        type(rec, R.id.et_desc, "驻场巡检两小时");
        nextTap();
        // The top-bar back button opens the draft dialog. Answering "确定" saves the record with
        // saveOnly set to true.
        click(rec, R.id.tv_top_back);
        tapInDialog("确定");
        waitSaved(9108);
        assertTrue(saved(9108).get("saveOnly").getAsBoolean());
        assertEquals(2, saved(9108).getAsJsonArray("faults").get(0).getAsJsonObject().get("serverItem").getAsInt());

        nextTap();
        PlaceRecodeActivity again = openRecord(list, "驻场记录", PlaceRecodeActivity.class);
        waitFor("saved record shown", () -> "驻场巡检两小时".equals(text(again, R.id.et_desc)));
    }
}
