/*
 * Exercises the order tab's list: paging of pending orders, keyword search, and opening a row into
 * the detail and its progress traces. rows() reads the order-number labels of the rows currently
 * laid out, so it sees only what is on screen, not the whole adapter. Extra orders go into the
 * gateway store before startMain, so the first fetch already includes them.
 */
package com.zalnenor.tjxs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.OrderProgressActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class OrderListTest extends OrderTestCase {

    private List<String> rows() {
        RecyclerView list = main.findViewById(R.id.rcv_order);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tv_order_no);
            // Children without a tv_order_no view are skipped instead of failing.
            if (no != null) rows.add(no.getText().toString());
        }
        return rows;
    }

    @Test
    public void pendingTabPagesOnTheGrabTimeAndSearchesByKeyword() {
        // Twelve more pending orders than the seed has: a first page of 10, then the rest by the cursor
        for (int i = 1; i <= 12; i++) {
            // Each copy of pending order 190200004 gets a new number from 190300001 to 190300012
            // and a grabTime one millisecond after the previous copy's. The copies therefore sort
            // by grab time among themselves.
            JsonObject copy = order(190200004).deepCopy();
            copy.addProperty("orderNo", 190300000 + i);
            copy.addProperty("grabTime", 1600000000000L + i);
            gw.store().list("orders").add(copy);
        }
        startMain();
        click(main, R.id.rb_main_order);
        RecyclerView list = main.findViewById(R.id.rcv_order);
        // The first page holds 10 items, with the seeded order 190200003 at the top.
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("工单号：190200003", rows().get(0));
        // Scrolling to the end loads the next page
        list.scrollBy(0, 100000);
        // Scrolling past the end fetches the next page by the cursor. The count rises from 10 to
        // 16, which covers all pending orders including the 12 copies.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 16);

        click(main, R.id.iv_search);
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("周先生");
        click(search, R.id.ll_search);
        // The result is read from the main screen's order list, not from the search screen. The
        // keyword narrows that list to the single order 190200003.
        waitFor("keyword result", () -> list.getAdapter().getItemCount() == 1 && rows().contains("工单号：190200003"));
    }

    @Test
    public void openingAPendingOrderReportsTheLocationFirstThenShowsItsTraces() {
        startMain();
        // The fix is set before the row is opened because the detail reports the location when it
        // opens. The store's server object already holds dispatchLoc right after the detail
        // appears.
        placeDevice(30.2700, 120.1250);
        click(main, R.id.rb_main_order);
        RecyclerView list = main.findViewById(R.id.rcv_order);
        waitFor("row 190200003", () -> rows().contains("工单号：190200003"));
        // The click goes to the row's fl_sum view of the row whose label matches. Its position
        // comes from rows(), which lines up with the list's children.
        list.getChildAt(rows().indexOf("工单号：190200003")).findViewById(R.id.fl_sum).performClick();
        OrderDetActivity det = waitForScreen(OrderDetActivity.class);
        assertTrue(order(190200003).getAsJsonObject("server").has("dispatchLoc"));

        waitFor("detail", () -> "190200003".equals(text(det, R.id.tv_orderNo)));
        assertEquals("待上门", text(det, R.id.tv_status));
        click(det, R.id.ll_top_right);
        OrderProgressActivity progress = waitForScreen(OrderProgressActivity.class);
        RecyclerView traces = progress.findViewById(R.id.rcv_progress);
        // Exactly one trace, titled 已接单, is expected. contentEquals compares the title's
        // CharSequence directly.
        waitFor("traces", () -> traces.getChildCount() == 1
                && "已接单".contentEquals(((TextView) traces.getChildAt(0).findViewById(R.id.tv_title)).getText()));
    }
}
