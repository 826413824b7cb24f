/*
 * Reads the wallet bills from the bill months in the gateway's store: the month list with its
 * totals, one month's orders and their breakdown, and one order's detail with its deduction. The
 * second test adds months to the store before opening, so the list must load a second page.
 */
package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.wallet.MonthBillActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MonthBillDetActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MyBillActivity;

import org.junit.Test;

public class BillTest extends WalletTestCase {

    @Test
    public void billsByMonthDownToAnOrder() {
        MyBillActivity bills = fromMine("13800000001", R.id.fl_wallet, MyBillActivity.class);
        View months = bills.findViewById(R.id.rcv_my_bill);
        waitForText(months, "2024-04月收入");
        // The summary shows the total over the listed months and, under the header, the latest
        // month's income.
        assertEquals("344.00", text(bills, R.id.tv_income_sum));
        assertEquals("05月收入", text(bills, R.id.tv_income_month_title));
        assertEquals("221.00", text(bills, R.id.tv_income_month));
        // Each month row counts its completed and qualified orders.
        assertNotNull(find(months, "完成工单：2单 合格工单：1单"));

        tap(months, "2024-05月收入");
        MonthBillActivity month = waitForScreen(MonthBillActivity.class);
        View orders = month.findViewById(R.id.rcv_my_bill);
        waitForText(orders, "工单ID：240500102");
        // The month screen repeats that month's income from the list and shows its parts item by
        // item.
        assertEquals("221.00", text(month, R.id.tv_income_sum));
        assertEquals("200.00", text(month, R.id.tv_order_amount));
        assertEquals("20.00", text(month, R.id.tv_order_subsidy));
        assertEquals("6.00", text(month, R.id.tv_star));
        assertEquals("5.00", text(month, R.id.tv_dispatch));
        assertEquals("0.00", text(month, R.id.tv_complete));

        tap(orders, "工单ID：240500102");
        MonthBillDetActivity order = waitForScreen(MonthBillDetActivity.class);
        assertEquals("洗衣机安装", text(order, R.id.tv_device_type));
        assertEquals("75.00", text(order, R.id.tv_sum));
        // An order judged unqualified shows a deduction and the complaint behind it.
        assertEquals("不合格", text(order, R.id.tv_result));
        waitForText(order, "-10.00");
        waitForText(order, "投诉单[90012]已处理");
    }

    @Test
    public void aSecondPageOfMonthsKeepsTheLatestMonthHeader() {
        // Ten older months than the seed's two: a first page of 10, then 2 more
        for (int m = 1; m <= 10; m++) {
            JsonObject month = new JsonObject();
            // Month m gets id 100 + m and a dateStr of year and zero-padded month, with no orders.
            month.addProperty("id", 100 + m);
            month.addProperty("uid", 1001);
            month.addProperty("dateStr", String.format("2023%02d", m));
            month.add("statusObj", new JsonObject());
            month.getAsJsonObject("statusObj").addProperty("text", "已结算");
            month.add("orders", new JsonArray());
            gw.store().list("bills").add(month);
        }
        MyBillActivity bills = fromMine("13800000001", R.id.fl_wallet, MyBillActivity.class);
        RecyclerView months = bills.findViewById(R.id.rcv_my_bill);
        // The adapter counts rows, so 10 means exactly one page has arrived.
        waitFor("first page", () -> months.getAdapter() != null && months.getAdapter().getItemCount() == 10);
        // Scrolling past the end asks for the next page.
        months.scrollBy(0, 100000);
        // The wait ends only once the second page is appended to the first, not put in its place.
        waitFor("second page", () -> months.getAdapter().getItemCount() == 12);
        // The header still shows the latest month, not the last month loaded.
        assertEquals("05月收入", text(bills, R.id.tv_income_month_title));
        assertEquals("221.00", text(bills, R.id.tv_income_month));
    }
}
