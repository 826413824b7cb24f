/*
 * Exercises spare-part returns opened from the mine tab: the list split by status tabs, the detail
 * of one return, the box of chosen parts and the submission of a new return. Each test starts from
 * returns(). A new return is built on the choose screen: a category on the left, a part kind on
 * the right, then a sheet under the tag "choose" for the counts. Confirming the box opens the
 * form, and a draft record already exists in partReturns at that point. Submitting the form
 * updates that draft and lowers the engineer's stock of the returned part.
 */
package com.zalnenor.tjxs.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.parts.LogisticsChosenActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackChooseActivity;
import com.zalnenor.tjxs.biz.partspare.PartBackDetActivity;

import org.junit.Test;

/** Returning spare parts from the mine tab: the returns by status, a return's detail, a new return from my stock. */
public class PartReturnTest extends PartsTestCase {

    /**
     * Logs in, taps the spare-return entry on the mine tab and waits for the returns screen.
     */
    private PartBackActivity returns() {
        MainActivity main = main();
        press(tab(main, R.id.rb_main_mine, MineFragment.class).findViewById(R.id.fl_spare_return));
        return waitForScreen(PartBackActivity.class);
    }

    @Test
    public void returnsByStatusAndOnesDetail() {
        PartBackActivity returns = returns();
        // The count label reads zero here, before any status tab is chosen.
        waitFor("no drafts", () -> "共0条待归还".equals(text(returns, R.id.tv_total)));
        click(returns, R.id.tv_wait);
        // This row() form looks the list up again on every poll, so a list that replaces an empty
        // page while loading is still found.
        assertEquals(View.VISIBLE, row(returns, R.id.mRecyclerView, "4002").findViewById(R.id.tv_tag).getVisibility());
        assertEquals("待归还", text(row(returns, R.id.mRecyclerView, "4002"), R.id.tv_status));
        click(returns, R.id.tv_done);
        assertEquals("已归还", text(row(returns, R.id.mRecyclerView, "4003"), R.id.tv_status));
        click(returns, R.id.tv_check);
        tap(row(returns, R.id.mRecyclerView, "4001"), "4001");
        PartBackDetActivity detail = waitForScreen(PartBackDetActivity.class);
        waitFor("the return", () -> "待审核".equals(text(detail, R.id.tv_status)));
        RecyclerView parts = detail.findViewById(R.id.mRecyclerView);
        row(parts, "启明电器华东仓");
        row(parts, "SF5550001");
        // The bottom bar stays hidden on this return's detail. On a new return's form, the bottom
        // button submits.
        assertEquals(View.GONE, detail.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void aCategoryTakenOutOfTheBoxIsNoLongerMarked() {
        PartBackActivity returns = returns();
        click(returns, R.id.fl_bottom);
        PartBackChooseActivity choose = waitForScreen(PartBackChooseActivity.class);
        tap(row(choose.findViewById(R.id.rv_left), "电控配件"), "电控配件");
        // Each pair names the kind to tap on the right and the part row to raise inside its sheet.
        for (String[] pick : new String[][]{{"温度传感器", "温度传感器 HY-T5"}, {"主控板", "主控板 AT-ZK03"}}) {
            tap(row(choose.findViewById(R.id.rv_right), pick[0]), pick[0]);
            View sheet = fragment(choose, "choose");
            press(row(sheet.findViewById(R.id.mRecyclerView), pick[1]).findViewById(R.id.tv_plus));
            press(sheet.findViewById(R.id.tv_sure));
            // The wait lets the sheet close, so that the next fragment() call finds the new sheet
            // and not the old one.
            waitFor("the sheet closed", () -> choose.getSupportFragmentManager().findFragmentByTag("choose") == null);
        }
        waitFor("two in the box", () -> "已选2件".equals(text(choose, R.id.tv_total_count)));
        click(choose, R.id.iv_box);
        press(row(choose.findViewById(R.id.rv_part_box), "主控板 AT-ZK03").findViewById(R.id.tv_minus));
        waitFor("one in the box", () -> "已选1件".equals(text(choose, R.id.tv_total_count)));
        int unmarked = choose.getResources().getColor(R.color.color_f2);
        // The name's background is a GradientDrawable, and its fill color shows whether the kind
        // is marked.
        waitFor("主控板 unmarked", () -> ((GradientDrawable) row(choose.findViewById(R.id.rv_right), "主控板")
                .findViewById(R.id.tv_name).getBackground()).getColor().getDefaultColor() == unmarked);
    }

    @Test
    public void returnPartsOfMyStock() throws Exception {
        PartBackActivity returns = returns();
        click(returns, R.id.fl_bottom);
        PartBackChooseActivity choose = waitForScreen(PartBackChooseActivity.class);
        tap(row(choose.findViewById(R.id.rv_left), "电控配件"), "电控配件");
        tap(row(choose.findViewById(R.id.rv_right), "温度传感器"), "温度传感器");
        View sheet = fragment(choose, "choose");
        // The sheet's title joins brand, kind, subkind and part with dashes.
        assertEquals("宏远空调-电控配件-传感器类-温度传感器", text(sheet, R.id.tv_name));
        View part = row(sheet.findViewById(R.id.mRecyclerView), "温度传感器 HY-T5");
        press(part.findViewById(R.id.tv_plus));
        // Two presses of plus give a count of 2, which the total then shows as 已选2件.
        press(part.findViewById(R.id.tv_plus));
        press(sheet.findViewById(R.id.tv_sure));
        waitFor("two in the box", () -> "已选2件".equals(text(choose, R.id.tv_total_count)));
        click(choose, R.id.tv_sure);
        PartBackDetActivity form = waitForScreen(PartBackDetActivity.class);
        RecyclerView rows = form.findViewById(R.id.mRecyclerView);
        row(rows, "宏远空调备件中心");
        // The draft is already saved when the form opens, with status 1.
        JsonObject draft = last("partReturns");
        assertEquals(1, draft.get("status").getAsInt());

        click(form, R.id.tv_bottom);
        // The expected toast text contains a line break.
        assertToast("物流公司未填写，\n 请将信息填写完整再提交");
        press(row(rows, R.id.et_no).findViewById(R.id.tv_name));
        LogisticsChosenActivity companies = waitForScreen(LogisticsChosenActivity.class);
        tap(row(companies.findViewById(R.id.mRecyclerView), "顺丰速运"), "顺丰速运");
        waitFor("the company", () -> find(row(rows, R.id.et_no), "顺丰速运") != null);
        click(form, R.id.tv_bottom);
        assertToast("物流单号未填写，\n 请将信息填写完整再提交");
        EditText no = row(rows, R.id.et_no).findViewById(R.id.et_no);
        no.requestFocus();
        no.setText("SF6660001");
        click(form, R.id.tv_bottom);
        assertToast("请至少上传一张图片");
        press(row(rows, R.id.et_no).findViewById(R.id.iv_select_img));
        pickImage(form);
        waitFor("the photo", () -> ((RecyclerView) row(rows, R.id.et_no).findViewById(R.id.rv_image)).getChildCount() == 2);
        click(form, R.id.tv_bottom);
        tap(dialog("确认提交该备件归还单？").getWindow().getDecorView(), "确定");
        assertToast("归还成功");
        waitFor("the form closed", form::isFinishing);

        // The same draft object is read again without fetching it anew, and it now shows status
        // 11.
        assertEquals(11, draft.get("status").getAsInt());
        JsonObject handle = draft.getAsJsonArray("handles").get(0).getAsJsonObject();
        assertEquals("SF 顺丰速运 SF6660001", handle.get("logisticBrandCode").getAsString() + " "
                + handle.get("logisticBrandName").getAsString() + " " + handle.get("logisticCode").getAsString());
        // Images are stored as a JSON array written into a string, so the check matches the
        // opening bracket and quote. On failure, the actual value is given as the message.
        assertTrue(handle.get("images").getAsString(), handle.get("images").getAsString().startsWith("[\"partReturn/1001/"));
        // Two units of the part were returned, and the stock of part 807 now reads 1.
        assertEquals(1, stock(807));
        SmartRefreshLayout refresh = returns.findViewById(R.id.mRefreshLayout);
        // Waits for the list's refresh to finish before switching to the tv_check tab, where the
        // new return's id must show.
        waitFor("the list refreshed", () -> refresh.getState() == RefreshState.None);
        click(returns, R.id.tv_check);
        row(returns, R.id.mRecyclerView, String.valueOf(draft.get("id").getAsLong()));
    }
}
