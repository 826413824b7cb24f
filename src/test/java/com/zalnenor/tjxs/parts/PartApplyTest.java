/*
 * Drives part applications end to end against the gateway store. It covers applying for an order's
 * parts from the order detail, applying for spare parts from the mine tab, the chooser with its
 * search and custom parts, and company choice. It also covers the stock screen, an order's
 * application list with cancelling, and shipment tracking. Screens are mostly opened through their
 * static start methods with main() as the context, and parts are chosen with pick(). Checks read
 * the last partApplies record, the store's stock, or PartDao, which keeps chosen parts per order
 * number.
 */
package com.zalnenor.tjxs.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.parts.PartsListActivity;
import com.zalnenor.tjxs.biz.parts2.AddressListActivity;
import com.zalnenor.tjxs.biz.parts2.AppealPartActivity;
import com.zalnenor.tjxs.biz.parts2.AppealSparePartActivity;
import com.zalnenor.tjxs.biz.parts2.ChooseCompanyActivity;
import com.zalnenor.tjxs.biz.parts2.CreatePartActivity;
import com.zalnenor.tjxs.biz.parts2.LogisticStatusActivity;
import com.zalnenor.tjxs.biz.parts2.PartAddResultActivity;
import com.zalnenor.tjxs.biz.parts2.PartChooseActivity;
import com.zalnenor.tjxs.biz.parts2.PartDetActivity;
import com.zalnenor.tjxs.biz.parts2.PartSearchActivity;
import com.zalnenor.tjxs.biz.partspare.MyPartSpareActivity;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;

import org.junit.Test;

import java.util.List;

/** Applying for parts for an order (operations 108/109) and without one (mine), my stock, the applications, tracking. */
public class PartApplyTest extends PartsTestCase {

    /**
     * The order most tests apply for; the PartDao checks query picks under this number.
     */
    private static final long ORDER = 190100007L;

    /** Picks count of the part in the bottom sheet that a category of the chooser opened, and confirms. */
    private void pick(PartChooseActivity choose, String major, String category, String part, int count) {
        // The left list selects the major group and the right list the category. Choosing a
        // category opens the bottom sheet tagged choose.
        tap(row(choose.findViewById(R.id.rv_left), major), major);
        tap(row(choose.findViewById(R.id.rv_right), category), category);
        View sheet = fragment(choose, "choose");
        for (int i = 0; i < count; i++) {
            // The sheet's list is fetched again through a supplier on each press, and the matching
            // row must contain the part name. One press of tv_plus adds one piece, so count
            // presses give count pieces.
            press(row(() -> sheet.findViewById(R.id.mRecyclerView), part, r -> find(r, part) != null).findViewById(R.id.tv_plus));
        }
        press(sheet.findViewById(R.id.tv_sure));
        // Waiting until the choose fragment is gone from the manager keeps a following pick from
        // acting on the closing sheet.
        waitFor("the sheet closed", () -> choose.getSupportFragmentManager().findFragmentByTag("choose") == null);
    }

    /** The apply screen as the app opens it: the order's detail, its toolbar unfolded, 申请配件. */
    private AppealPartActivity applyFromTheOrder() {
        OrderDetActivity.start(main(), ORDER);
        OrderDetActivity order = waitForScreen(OrderDetActivity.class);
        // The toolbar is unfolded with fl_function_arrow before 申请配件 is tapped. nextTap precedes
        // each of the two taps so the detail's click guard lets both through.
        waitFor("the toolbar", () -> order.findViewById(R.id.fl_function_arrow).getVisibility() == View.VISIBLE);
        nextTap();
        click(order, R.id.fl_function_arrow);
        nextTap();
        tap(order.findViewById(R.id.rcv_function), "申请配件");
        return waitForScreen(AppealPartActivity.class);
    }

    @Test
    public void applyForPartsOfAnOrderFromTheWarehouseAndMyStock() throws Exception {
        AppealPartActivity apply = applyFromTheOrder();
        // The form fills in the seeded default address when it opens.
        waitFor("the default address", () -> "张伟".equals(text(apply, R.id.tv_name)));

        click(apply, R.id.iv_part_choose);
        PartChooseActivity choose = waitForScreen(PartChooseActivity.class);
        pick(choose, "制冷配件", "压缩机", "压缩机 AT-YS50", 1);
        // The second pick comes from the 我的备件 tab. On the apply form those parts appear under a
        // 我的备件 heading row.
        tap(choose.findViewById(R.id.tabLayout), "我的备件");
        pick(choose, "电控配件", "主控板", "主控板 AT-ZK03", 1);
        waitFor("two in the box", () -> "已选2件".equals(text(choose, R.id.tv_total_count)));
        click(choose, R.id.tv_sure);
        waitFor("the chooser closed", choose::isFinishing);
        // comeBackTo returns to the apply screen after the chooser has finished, so its part list
        // shows the picks.
        comeBackTo(apply);
        RecyclerView parts = apply.findViewById(R.id.mPartRecyclerView);
        row(parts, "压缩机 AT-YS50");
        row(parts, "我的备件");
        row(parts, "主控板 AT-ZK03");
        assertEquals("配件 — 安泰冷柜", text(apply, R.id.tv_part_title));

        type(apply, R.id.et_desc, "压缩机不启动，主板烧毁");
        click(apply, R.id.ll_top_right);
        // A submit without a photo is refused. The first cell of the picture grid opens the picker
        // that pickImage answers.
        assertToast("请选择故障图片");
        press(((RecyclerView) apply.findViewById(R.id.mPicRecyclerView)).getChildAt(0));
        pickImage(apply);
        click(apply, R.id.ll_top_right);
        PartAddResultActivity result = waitForScreen(PartAddResultActivity.class);

        JsonObject a = last("partApplies");
        assertEquals(ORDER, a.get("orderNo").getAsLong());
        assertEquals("压缩机不启动，主板烧毁", a.get("desc").getAsString());
        // Only the prefix of the uploaded image key, accessories/1001/, is fixed, so only that is
        // checked.
        assertTrue(a.getAsJsonArray("images").get(0).getAsString().startsWith("accessories/1001/"));
        JsonArray items = a.getAsJsonArray("items");
        // Items read as partId, num and src and follow the pick order. The warehouse part (808)
        // has src 1 and the part from my stock (810) has src 2.
        assertEquals("808 1 1 / 810 1 2", item(items, 0) + " / " + item(items, 1));
        // Applying with part 810 from my stock brings its stock to 0. Once the application is
        // sent, PartDao holds no non-zero picks for the order.
        assertEquals(0, stock(810));
        assertTrue(PartDao.getInstance().findCountNotZero(ORDER, 1).isEmpty());
        assertEquals("ID: " + a.get("id").getAsLong(), text(result, R.id.tv_id));
        click(result, R.id.tv_check);
        PartDetActivity detail = waitForScreen(PartDetActivity.class);
        row(detail.findViewById(R.id.mPartRecyclerView), "主控板 AT-ZK03");
        assertEquals("待审核", text(detail, R.id.tv_status));
    }

    /**
     * Formats one item as partId, num and src separated by spaces, such as 808 1 1.
     */
    private static String item(JsonArray items, int i) {
        JsonObject o = items.get(i).getAsJsonObject();
        return o.get("partId").getAsLong() + " " + o.get("num").getAsInt() + " " + o.get("src").getAsInt();
    }

    @Test
    public void anApplicationNeedsAnAddressADescriptionAndAPhoto() {
        // Clearing def on the one seeded address leaves no default. The form then opens without an
        // address, and submit asks for one first.
        stored("partAddresses", 1).addProperty("def", false);
        AppealPartActivity apply = applyFromTheOrder();
        click(apply, R.id.ll_top_right);
        assertToast("请选择地址");

        click(apply, R.id.iv_part_address);
        AddressListActivity addresses = waitForScreen(AddressListActivity.class);
        // Tapping a row picks the address. Backing out with tv_top_back returns to the form, which
        // now shows the picked phone and address.
        tap(row(addresses.findViewById(R.id.mRecyclerView), "张伟"), "张伟");
        click(addresses, R.id.tv_top_back);
        waitFor("the picked address", () -> "13800000001".equals(text(apply, R.id.tv_tel)));
        assertTrue(text(apply, R.id.tv_address).endsWith("华星时代广场 A 座 1201"));

        // A description made only of spaces counts as empty.
        type(apply, R.id.et_desc, "   ");
        click(apply, R.id.ll_top_right);
        assertToast("请输入故障描述");
        type(apply, R.id.et_desc, "显示板无显示");
        click(apply, R.id.ll_top_right);
        assertToast("请选择故障图片");
    }

    @Test
    public void searchForAPartAndCreateACustomOne() {
        MainActivity main = main();
        // The chooser is opened directly for ORDER. 501 is also the eid the parts added in
        // aNewSearchLoadsMoreFromItsOwnSecondPage carry.
        PartChooseActivity.start(main, ORDER, 501L, 1);
        PartChooseActivity choose = waitForScreen(PartChooseActivity.class);
        click(choose, R.id.ll_top_right);
        PartSearchActivity search = waitForScreen(PartSearchActivity.class);
        type(search, R.id.et_search, "显示板");
        click(search, R.id.tv_top_right);
        // A plus in the search results adds to the search screen's own count. After the search
        // closes, the chooser's count shows the same pick.
        press(row(search.findViewById(R.id.mRecyclerView), "显示板 QM-XS02").findViewById(R.id.tv_plus));
        waitFor("one in the search's box", () -> "已选1件".equals(text(search, R.id.tv_total_count)));
        click(search, R.id.tv_sure);
        waitFor("the search closed", search::isFinishing);
        waitFor("one in the box", () -> "已选1件".equals(text(choose, R.id.tv_total_count)));

        // The custom group offers creating a part. A count of 0 is refused and 2 is accepted,
        // which raises the total from 1 to 3.
        tap(row(choose.findViewById(R.id.rv_left), "自定义配件"), "自定义配件");
        click(choose, R.id.tv_create_part);
        CreatePartActivity create = waitForScreen(CreatePartActivity.class);
        type(create, R.id.et_name, "密封圈");
        type(create, R.id.et_count, "0");
        click(create, R.id.tv_sure);
        assertToast("配件数量必须大于0， 请输入");
        type(create, R.id.et_count, "2");
        click(create, R.id.tv_sure);
        waitFor("three in the box", () -> "已选3件".equals(text(choose, R.id.tv_total_count)));

        // the same part picked for another order leaves this order's pick alone
        PartChooseActivity.start(main, 190100005L, 501L, 1);
        PartChooseActivity other = waitForScreen(PartChooseActivity.class);
        pick(other, "电控配件", "显示板", "显示板 QM-XS02", 1);
        // The first order keeps its two picks, the searched part and the custom one, while the
        // other order holds its own single pick.
        List<PartBean> first = PartDao.getInstance().findCountNotZero(ORDER, 1);
        assertEquals(2, first.size());
        assertEquals(1, PartDao.getInstance().findCountNotZero(190100005L, 1).size());
    }

    @Test
    public void aNewSearchLoadsMoreFromItsOwnSecondPage() {
        // Adds 50 parts to category 201011: ids 9101 to 9125 named 滤网甲 1 to 25, and ids 9201 to
        // 9225 named 滤网乙 1 to 25. Each keyword matches 25 and so spans two pages.
        for (int i = 1; i <= 25; i++) {
            for (String name : new String[]{"滤网甲", "滤网乙"}) {
                JsonObject p = new JsonObject();
                p.addProperty("id", (name.equals("滤网甲") ? 9100 : 9200) + i);
                p.addProperty("name", name + " " + i);
                p.addProperty("categoryId", 201011);
                p.addProperty("eid", 501);
                p.addProperty("materielCode", "LW" + i);
                p.addProperty("num", 10);
                gw.store().list("parts").add(p);
            }
        }
        PartChooseActivity.start(main(), ORDER, 501L, 1);
        click(waitForScreen(PartChooseActivity.class), R.id.ll_top_right);
        PartSearchActivity search = waitForScreen(PartSearchActivity.class);
        type(search, R.id.et_search, "滤网甲");
        click(search, R.id.tv_top_right);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        // Finding row 25 of the first keyword shows its second page was loaded. The list is then
        // scrolled back to the top.
        row(list, "滤网甲 25");
        list.scrollBy(0, -1000000);
        // the second keyword's rows 21 to 25 are its own second page
        type(search, R.id.et_search, "滤网乙");
        click(search, R.id.tv_top_right);
        // The second keyword must start from its own first page and then load its own second page.
        // If paging carried over from the first keyword, rows 1 to 25 would not all show.
        waitForText(search, "滤网乙 1");
        row(list, "滤网乙 25");
    }

    @Test
    public void applyForSparePartsWithoutAnOrder() {
        MainActivity main = main();
        // fl_spare_apply opens the stock screen, and its bottom button leads to the spare
        // application form.
        press(tab(main, R.id.rb_main_mine, MineFragment.class).findViewById(R.id.fl_spare_apply));
        MyPartSpareActivity stock = waitForScreen(MyPartSpareActivity.class);
        click(stock, R.id.fl_bottom);
        AppealSparePartActivity apply = waitForScreen(AppealSparePartActivity.class);
        waitFor("the default address", () -> "张伟".equals(text(apply, R.id.tv_name)));
        // Spare applications check the remark first and then that a part was chosen.
        click(apply, R.id.ll_top_right);
        assertToast("请输入备注");
        type(apply, R.id.et_desc, "补充温度传感器");
        click(apply, R.id.ll_top_right);
        assertToast("请选择备件");

        click(apply, R.id.iv_part_choose);
        // Spare parts are chosen through a company list first, and the chooser opens for the
        // tapped company. After the chooser closes, the company list must also be backed out of
        // before the form resumes.
        ChooseCompanyActivity companies = waitForScreen(ChooseCompanyActivity.class);
        tap(row(companies.findViewById(R.id.mRecyclerView), "宏远空调"), "宏远空调");
        PartChooseActivity choose = waitForScreen(PartChooseActivity.class);
        pick(choose, "电控配件", "温度传感器", "温度传感器 HY-T5", 2);
        click(choose, R.id.tv_sure);
        waitFor("the chooser closed", choose::isFinishing);
        click(companies, R.id.tv_top_back);
        comeBackTo(apply);
        row(apply.findViewById(R.id.mPartRecyclerView), "温度传感器 HY-T5");
        click(apply, R.id.ll_top_right);
        waitForScreen(PartAddResultActivity.class);
        JsonObject a = last("partApplies");
        // With no order the record's orderNo is 0. Picking two sensors gives part 807 with num 2.
        assertEquals(0, a.get("orderNo").getAsLong());
        assertEquals("807 2", a.getAsJsonArray("items").get(0).getAsJsonObject().get("partId").getAsLong() + " "
                + a.getAsJsonArray("items").get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void chooseCompanySearchesFromTheFirstPageAfterLoadingMore() {
        // Adds 35 companies. With the three seeded ones, all pages together make 38 rows, so the
        // list has paged before the search.
        for (int i = 1; i <= 35; i++) {
            JsonObject ent = new JsonObject();
            ent.addProperty("id", 600 + i);
            ent.addProperty("name", "华东分公司" + i);
            gw.store().list("partEnts").add(ent);
        }
        ChooseCompanyActivity.start(main(), 0, 2);
        ChooseCompanyActivity companies = waitForScreen(ChooseCompanyActivity.class);
        RecyclerView list = companies.findViewById(R.id.mRecyclerView);
        row(list, "宏远空调");
        row(list, "华东分公司35");
        assertEquals(38, list.getAdapter().getItemCount());

        click(companies, R.id.ll_top_right);
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        type(search, R.id.et_search, "宏远");
        click(search, R.id.ll_search);
        // The search must replace the loaded pages and query from the first page, leaving only the
        // one match.
        waitFor("the one match", () -> list.getAdapter().getItemCount() == 1);
        row(list, "宏远空调");
    }

    @Test
    public void myStockAndMySpareApplications() {
        MainActivity main = main();
        press(tab(main, R.id.rb_main_mine, MineFragment.class).findViewById(R.id.fl_spare));
        MyPartSpareActivity stock = waitForScreen(MyPartSpareActivity.class);
        // The total of 7 matches the rows checked below: 2 in the first category shown, then 3 and
        // 2 under 电控配件.
        waitFor("the stock total", () -> "共7件".equals(text(stock, R.id.tv_total)));
        RecyclerView right = stock.findViewById(R.id.rv_right);
        assertEquals("x2", text(row(right, "压缩机"), R.id.tv_count));
        tap(row(stock.findViewById(R.id.rv_left), "电控配件"), "电控配件");
        assertEquals("x3", text(row(right, "温度传感器"), R.id.tv_count));
        assertEquals("x2", text(row(right, "主控板"), R.id.tv_count));

        click(stock, R.id.ll_top_right);
        PartsListActivity list = waitForScreen(PartsListActivity.class);
        assertEquals("备件申请记录", text(list, R.id.tv_top_title));
        row(list.findViewById(R.id.mRecyclerView), "ID: 2006");
        // On the spare application list the bottom add bar is hidden. On an order's list, in the
        // next test, it is shown.
        assertEquals(View.GONE, list.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void anOrdersApplicationsAndCancellingOne() {
        PartsListActivity.start(main(), 501L, ORDER, false);
        PartsListActivity list = waitForScreen(PartsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        row(rows, "ID: 2001");
        // For an order's list the bottom bar is visible, and its tv_add_parts later opens a new
        // application form.
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_bottom).getVisibility());
        tap(row(rows, "ID: 2005"), "ID: 2005");
        PartDetActivity detail = waitForScreen(PartDetActivity.class);
        waitFor("the detail", () -> "待审核".equals(text(detail, R.id.tv_status)));
        row(detail.findViewById(R.id.mPartRecyclerView), "显示板 QM-XS02");
        assertEquals("显示板无显示", text(detail, R.id.tv_desc));
        click(detail, R.id.tv_cancel);
        // Cancelling asks for confirmation, removes application 2005 from the store and closes the
        // detail. The list then drops to one row.
        tap(dialog("是否删除该配件单?").getWindow().getDecorView(), "是");
        waitFor("the detail closed", detail::isFinishing);
        assertNull(stored("partApplies", 2005));
        waitFor("the row removed", () -> rows.getAdapter().getItemCount() == 1);
        click(list, R.id.tv_add_parts);
        waitForScreen(AppealPartActivity.class);
    }

    @Test
    public void trackAShippedApplication() {
        // Opens the detail of application 2001 directly. It has a shipment, so the trace line is
        // filled and the bottom actions are hidden.
        PartDetActivity.start(main(), 2001L, ORDER, 0);
        PartDetActivity detail = waitForScreen(PartDetActivity.class);
        waitFor("the shipment", () -> text(detail, R.id.tv_trace_det).startsWith("顺丰速运"));
        assertEquals(View.GONE, detail.findViewById(R.id.fl_bottom).getVisibility());
        // The trace button opens the logistics screen. Its status, waybill number, address line
        // and latest route entry are each waited for by text.
        click(detail, R.id.tv_trace);
        LogisticStatusActivity status = waitForScreen(LogisticStatusActivity.class);
        waitForText(status, "已签收");
        waitForText(status, "SF1234567890");
        waitForText(status, "[收货地址]浙江省杭州市西湖区文三路 478 号华星时代广场 A 座 1201");
        waitForText(status, "【杭州市西湖区】快件已签收，签收人：张伟");
    }
}
