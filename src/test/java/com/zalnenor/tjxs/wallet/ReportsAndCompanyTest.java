/*
 * Covers the service-report list and the joined-company screen, both opened from the mine tab. The
 * report tests search through the shared search screen, open a report's PDF preview and check that
 * a failed load-more is retried on the same page. The company test checks the shown details and
 * the dial intent.
 */
package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.mine.MyJoinActivity;
import com.zalnenor.tjxs.biz.mine.ServiceReportsActivity;
import com.zalnenor.tjxs.biz.order.PreviewPDFReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Service reports and my joined company, both entries of the mine tab. */
public class ReportsAndCompanyTest extends WalletTestCase {

    @Test
    public void searchesServiceReportsAndOpensOne() {
        ServiceReportsActivity reports = fromMine("13800000001", R.id.fl_report, ServiceReportsActivity.class);
        View list = reports.findViewById(R.id.mRecyclerView);
        waitForText(list, "服务报告_240500102.pdf");

        press(reports, R.id.tv_search);
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        type(search, R.id.et_search, "空调");
        press(search, R.id.ll_search);
        // Returning from the search screen reloads the list with the keyword, so the 240500102
        // report must disappear and the keyword shows in the search field.
        waitFor("only the air conditioner", () -> find(list, "服务报告_240500102.pdf") == null);
        assertEquals("空调", text(reports, R.id.tv_search));

        tap(list, "服务报告_240500101.pdf");
        // The preview is matched by the started component's class name, and the report's download
        // URL must carry its order number.
        Intent pdf = started("the report screen", i -> PreviewPDFReportActivity.class.getName().equals(i.getComponent().getClassName()));
        assertEquals(gw.baseUrl() + "admin/manage/sr/download?orderNo=240500101", pdf.getStringExtra("extra_file_url"));
    }

    /**
     * The shorter screen keeps 10 rows from fitting, so the list can scroll and load-more can be
     * triggered by scrolling to the end.
     */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // 11 reports: the oldest is alone on page 1
        JsonArray reports = gw.store().list("serviceReports");
        // Copies of the first report, each with its own orderNo and a finishTime one ms apart, so
        // the seven are distinct and ordered among themselves.
        for (int i = 0; i < 7; i++) {
            JsonObject report = reports.get(0).getAsJsonObject().deepCopy();
            report.addProperty("orderNo", "2301000" + i);
            report.addProperty("finishTime", 1600000000000L + i);
            reports.add(report);
        }
        ServiceReportsActivity screen = fromMine("13800000001", R.id.fl_report, ServiceReportsActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = screen.findViewById(R.id.mRefreshLayout);
        // Page 0 is full at 10 items and the list can still scroll down.
        waitFor("page 0", () -> list.getAdapter().getItemCount() == 10 && list.canScrollVertically(1));

        // A broken report makes the server fail the next load-more
        JsonObject broken = new JsonObject();
        broken.addProperty("uid", 1001);
        reports.add(broken);
        // A scroll far past the end starts load-more at once, so the Loading state can be checked
        // before idling.
        list.scrollBy(0, 100000);
        assertEquals(RefreshState.Loading, refresh.getState());
        // The failed load must leave the layout out of the loading state.
        waitFor("the failed load-more", () -> refresh.getState() == RefreshState.None);

        reports.remove(broken);
        // Scrolling up a little first lets the next scroll reach the end again and start a fresh
        // load-more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        assertEquals(RefreshState.Loading, refresh.getState());
        waitFor("the load-more", () -> refresh.getState() == RefreshState.None);
        // 11 items means page 1 was asked for again and gave the one remaining report. Had the
        // failed load moved the page on, the count would have stayed at 10.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void showsMyJoinedCompanyAndCallsIt() {
        MyJoinActivity join = fromMine("13800000001", R.id.fl_join, MyJoinActivity.class);
        // The company name arriving marks the end of the load; the years-and-orders line must end
        // with three completed orders.
        waitFor("the company", () -> "杭州安家电器服务有限公司".equals(text(join, R.id.tv_company_name)));
        assertTrue(text(join, R.id.tv_years_orders).endsWith("累计完成3单"));
        waitForText(join, "保证金：2000.00元");
        assertEquals("杭州市西湖区文三路100号", text(join, R.id.tv_address));
        assertEquals("合作中", text(join, R.id.tv_status));

        press(join, R.id.fl_call);
        Intent dial = started("a dial", i -> Intent.ACTION_DIAL.equals(i.getAction()));
        // The dial intent carries the company's number as a tel: URI.
        assertEquals("tel:057188886666", dial.getDataString());
    }
}
