/*
 * Drives the parts tab of the main screen, the verification detail screen and one order's
 * verification list under Robolectric, checking what is shown on screen and what the gateway store
 * holds afterwards. Each test logs in through main(), opens a screen, then finds rows with row(),
 * which scrolls a list from its top and waits until a fully shown row matches. Taps go through
 * tap() or press(), which run the main looper first so that each tap is accepted. Store checks
 * come only after the screen has finished, because the saved record is read back with stored().
 */
package com.zalnenor.tjxs.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.parts.LogisticsChosenActivity;
import com.zalnenor.tjxs.biz.parts.PartCheckDtlActivity;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.parts2.PartFilterFragment;
import com.zalnenor.tjxs.biz.parts2.SpecPartCheckListActivity;

import org.junit.Test;

/** The parts tab: verifications by status, search and filter; verifying one; one order's verifications (operation 118). */
public class PartCheckTest extends PartsTestCase {

    @Test
    public void partsTabListsVerificationsByStatusFilterAndSearch() {
        // The count label is checked at each step: 4 for all, 1 on the 补寄 tab, 4 again on 全部, 2
        // after the filter and 1 after the search. Each step waits, since each list reloads after
        // the screen responds.
        MainActivity main = main();
        // The unread dot is on the main screen, so it is checked before the parts tab is opened.
        waitFor("the unread dot", () -> main.findViewById(R.id.iv_part_point).getVisibility() == View.VISIBLE);
        View tab = tab(main, R.id.rb_main_part, PartFragment.class);
        waitFor("all four", () -> "共4条".equals(text(tab, R.id.tv_total)));
        row(tab.findViewById(R.id.rv_list), "申请编号：2001");

        // rv_tab is the status strip; tap() finds the label and climbs to its nearest clickable
        // parent.
        tap(tab.findViewById(R.id.rv_tab), "补寄");
        waitFor("the one to send again", () -> "共1条".equals(text(tab, R.id.tv_total)));
        row(tab.findViewById(R.id.rv_list), "申请编号：2002");
        tap(tab.findViewById(R.id.rv_tab), "全部");
        waitFor("all four again", () -> "共4条".equals(text(tab, R.id.tv_total)));

        // Only the kind 电控配件 is chosen, and tv_ensure applies it, which narrows the list from 4 to
        // 2.
        View filter = openFilter(main, tab);
        tap(filter, "电控配件");
        press(filter.findViewById(R.id.tv_ensure));
        waitFor("the two with control parts", () -> "共2条".equals(text(tab, R.id.tv_total)));
        row(tab.findViewById(R.id.rv_list), "申请编号：2002");
        row(tab.findViewById(R.id.rv_list), "申请编号：2004");

        // a search refreshes the tab shown (全部), not the status of the first row
        press(tab.findViewById(R.id.iv_search));
        // The search runs on its own screen, but the result is read back from the tab's view, so
        // the tab must reload when the search is confirmed.
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        type(search, R.id.et_search, "190100006");
        click(search, R.id.ll_search);
        waitFor("the one of that order", () -> "共1条".equals(text(tab, R.id.tv_total)));
        row(tab.findViewById(R.id.rv_list), "申请编号：2004");
    }

    /**
     * Every fragment on the main screen is scanned on each poll, because the drawer is not looked
     * up by a tag. The one-element array lets the lambda keep the view it found. The poll ends
     * once a PartFilterFragment has a view.
     */
    private View openFilter(MainActivity main, View tab) {
        press(tab.findViewById(R.id.iv_filter));
        final View[] filter = new View[1];
        waitFor("the filter drawer", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                filter[0] = f instanceof PartFilterFragment ? f.getView() : filter[0];
            }
            return filter[0] != null;
        });
        return filter[0];
    }

    @Test
    public void subkindsOfAPartKindShowInTheirOrder() {
        MainActivity main = main();
        View tab = tab(main, R.id.rb_main_part, PartFragment.class);
        View filter = openFilter(main, tab);
        tap(filter, "电控配件");
        waitFor("its subkinds", () -> find(filter, "传感器类") != null);
        RecyclerView list = filter.findViewById(R.id.mRecyclerView);
        // Both subkinds must be on screen, because adapter positions are read from attached item
        // views. The test passes only when 主板类 sits above 传感器类.
        assertTrue(list.getChildAdapterPosition(list.findContainingItemView(find(filter, "主板类")))
                < list.getChildAdapterPosition(list.findContainingItemView(find(filter, "传感器类"))));
    }

    @Test
    public void verifyAPartToSendAgain() throws Exception {
        MainActivity main = main();
        View tab = tab(main, R.id.rb_main_part, PartFragment.class);
        tap(row(tab.findViewById(R.id.rv_list), "申请编号：2002"), "申请编号：2002");
        PartCheckDtlActivity check = waitForScreen(PartCheckDtlActivity.class);
        RecyclerView rows = check.findViewById(R.id.mRecyclerView);

        // Waits until the row holding the logistics fields is shown before the first submit.
        row(rows, R.id.et_no);
        click(check, R.id.fl_bottom);
        tap(dialog("物流公司未填写， 请将信息填写完整再提交").getWindow().getDecorView(), "确定");
        // Each lookup asks row() afresh, because the list may rebind its rows and an older view
        // could show another item.
        press(row(rows, R.id.et_no).findViewById(R.id.tv_name));
        LogisticsChosenActivity companies = waitForScreen(LogisticsChosenActivity.class);
        tap(row(companies.findViewById(R.id.mRecyclerView), "中通快递"), "中通快递");
        waitFor("the company", () -> find(row(rows, R.id.et_no), "中通快递") != null);
        click(check, R.id.fl_bottom);
        tap(dialog("物流单号未填写， 请将信息填写完整再提交").getWindow().getDecorView(), "确定");
        EditText no = row(rows, R.id.et_no).findViewById(R.id.et_no);
        // Focus is given before the text is set, as when a person edits the field.
        no.requestFocus();
        no.setText("ZT99887766");
        click(check, R.id.fl_bottom);
        tap(dialog("请至少上传一张图片").getWindow().getDecorView(), "确定");
        press(row(rows, R.id.et_no).findViewById(R.id.iv_select_img));
        pickImage(check);
        // The image list is waited on until it holds two children after the pick; its count before
        // the pick is not checked.
        waitFor("the photo", () -> ((RecyclerView) row(rows, R.id.et_no).findViewById(R.id.rv_image)).getChildCount() == 2);

        // the engineer's reason stays what was typed when the row scrolls away and back
        EditText reason = row(rows, R.id.et_remark).findViewById(R.id.et_remark);
        // 主板烧毁 is the reason already stored for this part, shown before any edit.
        assertEquals("主板烧毁", reason.getText().toString());
        reason.requestFocus();
        reason.setText("电容鼓包");
        // The list jumps to its end. row() then scrolls back from the top, so the row is bound
        // again and the check reads what the list kept, not the old view.
        rows.scrollBy(0, 1000000);
        assertEquals("电容鼓包", ((EditText) row(rows, R.id.et_remark).findViewById(R.id.et_remark)).getText().toString());

        click(check, R.id.fl_bottom);
        waitFor("the screen to close", check::isFinishing);
        // The first item of record 3002 carries the new status and the edited fault description.
        // The logistics details sit in the last entry of its history.
        JsonObject item = stored("partVerifies", 3002).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(2, item.get("status").getAsInt());
        assertEquals("电容鼓包", item.getAsJsonArray("parts").get(0).getAsJsonObject().get("faultDesc").getAsString());
        JsonObject sent = item.getAsJsonArray("history").get(item.getAsJsonArray("history").size() - 1).getAsJsonObject();
        assertEquals("中通快递", sent.get("logisticBrandName").getAsString());
        assertEquals("ZT99887766", sent.get("logisticCode").getAsString());
        assertTrue(sent.getAsJsonArray("images").get(0).getAsString().startsWith("partverity/1001/"));
        // The record's own status also becomes 2, not only its first item's.
        assertEquals(2, stored("partVerifies", 3002).get("status").getAsInt());
        // The new tracking number shows in the parts tab's list, which stays open beneath the
        // detail screen.
        row(tab.findViewById(R.id.rv_list), "ZT99887766");
    }

    @Test
    public void anOrdersVerificationsToDoOpenFromItsDetail() {
        // Opened for order 190100005. Only one application, 2002, is listed for it.
        SpecPartCheckListActivity.start(main(), 190100005L);
        SpecPartCheckListActivity list = waitForScreen(SpecPartCheckListActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        tap(row(rows, "申请编号：2002"), "申请编号：2002");
        // The count is read after the tap, which shows the list stays as it was while the detail
        // opens.
        assertEquals(1, rows.getAdapter().getItemCount());
        PartCheckDtlActivity check = waitForScreen(PartCheckDtlActivity.class);
        row(check.findViewById(R.id.mRecyclerView), "主控板 QM-ZK01");
    }
}
