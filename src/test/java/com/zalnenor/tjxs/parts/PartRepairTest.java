/*
 * Covers the repairs of one order in service: the list, one repair's detail, the new-repair editor
 * and the logistics company picker. The editor is submitted once per missing field, and each
 * attempt must raise its own toast, in this order: photo, recipient, phone, address, company and
 * tracking number. The saved repair is then read back as the store's last partRepairs record. The
 * picker's history is kept by LogisticsDao across its openings within one test, so picking the
 * same company twice leaves a single entry.
 */
package com.zalnenor.tjxs.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.parts.LogisticsChosenActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairDetailActivity;
import com.zalnenor.tjxs.biz.parts.PartRepairEditActivity;
import com.zalnenor.tjxs.dao.impl.LogisticsDao;

import org.junit.Test;

/** Parts sent for repair from an order in service (operation 124), and the logistics company picker. */
public class PartRepairTest extends PartsTestCase {

    /**
     * The order in service whose repairs both tests open.
     */
    private static final long ORDER = 190100007L;

    private PartRepairEditActivity newRepair(PartRepairActivity repairs) {
        // Waits for repair 5001 to show, so that the list has loaded before the add button is
        // clicked.
        row(repairs.findViewById(R.id.rv_main), "5001");
        click(repairs, R.id.tv_add);
        return waitForScreen(PartRepairEditActivity.class);
    }

    @Test
    public void anOrdersRepairsAndSendingOneByLogistics() throws Exception {
        PartRepairActivity.start(main(), ORDER, true);
        PartRepairActivity repairs = waitForScreen(PartRepairActivity.class);
        RecyclerView rows = repairs.findViewById(R.id.rv_main);
        tap(row(rows, "5001"), "5001");
        PartRepairDetailActivity detail = waitForScreen(PartRepairDetailActivity.class);
        waitFor("the repair", () -> "周师傅".equals(text(detail, R.id.tv_contact_name)));
        // Type and tracking number are joined with a space, so one assertion checks both fields.
        assertEquals("物流 SF7770001", text(detail, R.id.tv_type) + " " + text(detail, R.id.tv_logistic_code));

        PartRepairEditActivity edit = newRepair(repairs);
        click(edit, R.id.tv_submit);
        assertToast("请上传照片");
        click(edit, R.id.iv_choice);
        pickImage(edit);
        click(edit, R.id.tv_submit);
        assertToast("请输入收货人");
        type(edit, R.id.et_contact_name, "返修站王工");
        click(edit, R.id.tv_submit);
        assertToast("请输入联系电话");
        type(edit, R.id.et_contact_phone, "13900002222");
        click(edit, R.id.tv_submit);
        assertToast("请选择收货地址");
        // pickOnMap() sets a GPS fix near the building, runs the given click and picks 华星时代广场 from
        // the places nearby.
        pickOnMap(() -> click(edit, R.id.ll_address));
        waitFor("the address", () -> "浙江省杭州市西湖区文三路 478 号华星时代广场".equals(text(edit, R.id.tv_address)));
        click(edit, R.id.tv_submit);
        assertToast("请选择物流公司");
        click(edit, R.id.ll_logistic_brand_name);
        LogisticsChosenActivity companies = waitForScreen(LogisticsChosenActivity.class);
        tap(row(companies.findViewById(R.id.mRecyclerView), "顺丰速运"), "顺丰速运");
        waitFor("the company", () -> "顺丰速运".equals(text(edit, R.id.tv_logistic_brand_name)));
        click(edit, R.id.tv_submit);
        assertToast("请填写物流单号");
        // The tracking-number field lives inside the rcv_express_no list, so its row is found
        // first.
        type(row(edit.findViewById(R.id.rcv_express_no), R.id.et_no).findViewById(R.id.et_no), "SF8880001");
        click(edit, R.id.tv_submit);
        waitFor("the editor closed", edit::isFinishing);

        JsonObject saved = last("partRepairs");
        // Five saved fields are joined by spaces and compared at once: the order, the type 11, the
        // recipient, the company code SF and the tracking number.
        assertEquals("190100007 11 返修站王工 SF SF8880001", saved.get("orderNo").getAsString() + " " + saved.get("type").getAsInt() + " "
                + saved.get("contactName").getAsString() + " " + saved.get("logisticBrandCode").getAsString() + " "
                + saved.get("logisticCode").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());
        // The new repair's id shows in the order's list, which stays open beneath the editor.
        row(rows, String.valueOf(saved.get("id").getAsLong()));
    }

    @Test
    public void pickALogisticsCompanyByIndexSearchOrHistory() {
        PartRepairActivity.start(main(), ORDER, true);
        PartRepairEditActivity edit = newRepair(waitForScreen(PartRepairActivity.class));
        click(edit, R.id.ll_logistic_brand_name);
        LogisticsChosenActivity companies = waitForScreen(LogisticsChosenActivity.class);
        RecyclerView list = companies.findViewById(R.id.mRecyclerView);
        // The row showing Z is reached by scrolling down through the list.
        row(list, "Z");
        // The adapter holds 13 rows before any search.
        assertEquals(13, list.getAdapter().getItemCount());
        type(companies, R.id.et_search, "yd");
        // The search text yd leaves a single row, 韵达速递.
        waitFor("one match by code", () -> list.getAdapter().getItemCount() == 1);
        tap(row(list, "韵达速递"), "韵达速递");
        waitFor("the company", () -> "韵达速递".equals(text(edit, R.id.tv_logistic_brand_name)));

        click(edit, R.id.ll_logistic_brand_name);
        LogisticsChosenActivity again = waitForScreen(LogisticsChosenActivity.class);
        // The history row is found by its view id. Tapping its entry picks the company and closes
        // the picker.
        tap(row(again.findViewById(R.id.mRecyclerView), R.id.tfl_history), "韵达速递");
        waitFor("the history pick", again::isFinishing);
        // Two picks of the same company, one from the list and one from history, leave one history
        // entry.
        assertEquals(1, LogisticsDao.getInstance().getAllHistoryLogistics().size());

        click(edit, R.id.ll_logistic_brand_name);
        LogisticsChosenActivity cleared = waitForScreen(LogisticsChosenActivity.class);
        // After the delete button, both the DAO's history and the shown history are checked to be
        // empty. find() returns null for a hidden view, so hiding the entry also counts.
        press(row(cleared.findViewById(R.id.mRecyclerView), R.id.tfl_history).findViewById(R.id.iv_delete));
        assertTrue(LogisticsDao.getInstance().getAllHistoryLogistics().isEmpty());
        assertNull(find(cleared.findViewById(R.id.tfl_history), "韵达速递"));
    }
}
