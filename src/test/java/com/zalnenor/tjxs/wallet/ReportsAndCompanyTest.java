package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.mine.MyJoinActivity;
import com.zalnenor.tjxs.biz.mine.ServiceReportsActivity;
import com.zalnenor.tjxs.biz.order.PreviewPDFReportActivity;

import org.junit.Test;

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
        waitFor("only the air conditioner", () -> find(list, "服务报告_240500102.pdf") == null);
        assertEquals("空调", text(reports, R.id.tv_search));

        tap(list, "服务报告_240500101.pdf");
        Intent pdf = started("the report screen", i -> PreviewPDFReportActivity.class.getName().equals(i.getComponent().getClassName()));
        assertEquals(gw.baseUrl() + "admin/manage/sr/download?orderNo=240500101", pdf.getStringExtra("extra_file_url"));
    }

    @Test
    public void showsMyJoinedCompanyAndCallsIt() {
        MyJoinActivity join = fromMine("13800000001", R.id.fl_join, MyJoinActivity.class);
        waitFor("the company", () -> "杭州安家电器服务有限公司".equals(text(join, R.id.tv_company_name)));
        assertTrue(text(join, R.id.tv_years_orders).endsWith("累计完成3单"));
        waitForText(join, "保证金：2000.00元");
        assertEquals("杭州市西湖区文三路100号", text(join, R.id.tv_address));
        assertEquals("合作中", text(join, R.id.tv_status));

        press(join, R.id.fl_call);
        Intent dial = started("a dial", i -> Intent.ACTION_DIAL.equals(i.getAction()));
        assertEquals("tel:057188886666", dial.getDataString());
    }
}
