/*
 * Tests the home tab of MainActivity against the test gateway at a fixed location. It covers the
 * nearby orders and location report, the time-out screen, the yellow-light notice, the city
 * picker, the filter drawer, and the search with its history. Views are read through texts and
 * text and tapped by their shown text. The tall screen qualifier lets lists lay out more rows at
 * once.
 */
package com.zalnenor.tjxs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.biz.homepage.ImpTipsActivity;
import com.zalnenor.tjxs.biz.homepage.TimeOutOrderActivity;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.main.SlideFilterFragment;
import com.zalnenor.tjxs.dao.entity.SearchHistroyBean;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** The home tab: nearby orders, stats, time-outs, the yellow-light notice, the city, the filter and the search. */
@Config(qualifiers = "w360dp-h2400dp")
public class HomePageTest extends HomeTestCase {

    /**
     * Set by homeInHangzhou; only the tests that call it read these fields.
     */
    private MainActivity mMain;
    private View mList;

    /** The home tab of an engineer in Hangzhou, once its nearby orders are shown. */
    private void homeInHangzhou() {
        // The location is set before start so the first nearby query already uses it.
        locateAt(LAT, LNG);
        mMain = startAs("13800000001");
        mList = mMain.findViewById(R.id.rcv_index);
        // Polled until the first order's label appears in the list's texts, so callers start with
        // the list filled.
        waitFor("nearby orders", () -> texts(mList).contains("工单号：190100001"));
    }

    @Test
    public void homeShowsNearbyOrdersStatsAndTimeOuts() {
        homeInHangzhou();
        assertEquals("杭州市", text(mMain, R.id.tv_address));
        assertTrue(texts(mList).contains("工单号：190100002"));
        // Only the number is searched, so the order counts as absent however its label reads.
        assertFalse("an order in another city", texts(mList).contains("190100004"));
        // Exactly one location report is stored, carrying uid 1001 and the latitude to within
        // 0.01.
        waitFor("the location report", () -> gw.store().list("engineerLocations").size() == 1);
        JsonObject report = gw.store().list("engineerLocations").get(0).getAsJsonObject();
        assertEquals(1001, report.get("uid").getAsLong());
        assertEquals(LAT, report.get("lat").getAsDouble(), 0.01);

        // The time-out badge must show before its screen is opened.
        waitFor("time-out badge", () -> mMain.findViewById(R.id.iv_timeout_order).getVisibility() == View.VISIBLE);
        click(mMain, R.id.fl_timeout_order);
        TimeOutOrderActivity timeouts = waitForScreen(TimeOutOrderActivity.class);
        waitFor("overdue visits", () -> texts(timeouts.findViewById(R.id.rcv_data)).contains("工单号：190100005"));
        assertTrue(texts(timeouts.findViewById(R.id.rcv_status)).contains("完工超时"));
        // Switching the status tab swaps the list from overdue visits to overdue completions.
        tap(timeouts.findViewById(R.id.rcv_status), "完工超时");
        waitFor("overdue completions", () -> texts(timeouts.findViewById(R.id.rcv_data)).contains("工单号：190100007"));

        // Tapping the 待上门 stat switches MainActivity to its order tab instead of opening a screen.
        tap(mList, "待上门");
        waitFor("the order tab", () -> ((RadioButton) mMain.findViewById(R.id.rb_main_order)).isChecked());
    }

    /**
     * The yellow-light notice shows for 13800000002 on start, and confirming it stamps knownTime
     * in the store. The same confirm from an order's reminders must leave knownTime unchanged and
     * the home notice icon visible.
     */
    @Test
    public void yellowLightNoticeIsAcknowledgedFromHomeOnly() {
        MainActivity main = startAs("13800000002");
        ImpTipsActivity notice = waitForScreen(ImpTipsActivity.class);
        waitFor("the notice", () -> texts(notice.getWindow().getDecorView()).contains("2 张工单超时上门"));
        JsonObject state = gw.store().list("checkServices").get(0).getAsJsonObject();
        click(notice, R.id.tv_positive);
        // knownTime above 0 shows that the acknowledgement reached the gateway.
        waitFor("acknowledged", () -> state.get("knownTime").getAsLong() > 0);
        long known = state.get("knownTime").getAsLong();

        // An order's reminders post the same event when confirmed
        ImpTipsActivity.start(main, new ArrayList<>(Collections.singletonList("请携带梯子")), "继续", null);
        click(waitForScreen(ImpTipsActivity.class), R.id.tv_positive);
        // A fixed second is waited out, since no event marks that nothing happened; knownTime is
        // then compared.
        long end = System.currentTimeMillis() + 1000;
        waitFor("a while", () -> System.currentTimeMillis() > end);
        assertEquals(known, state.get("knownTime").getAsLong());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_imp_tips).getVisibility());
    }

    @Test
    public void cityPickerSetsTheHomeCity() {
        homeInHangzhou();
        click(mMain, R.id.tv_address);
        AreaActivity area = waitForScreen(AreaActivity.class);
        View cities = area.findViewById(R.id.mRecyclerView);
        // The first five texts must be these in this order, with 北京市 appearing twice.
        waitFor("hot cities", () -> texts(cities).startsWith("北京市\n杭州市\n深圳市\n北京市\n成都市"));
        assertEquals("当前定位城市：杭州市", text(area, R.id.tv_current_city));

        ((EditText) area.findViewById(R.id.et_search)).setText("shenz");
        // The pinyin prefix must match 深圳市 alone; texts ends each entry with a newline, so equals
        // means one row.
        waitFor("cities by pinyin", () -> texts(cities).equals("深圳市\n"));
        tap(cities, "深圳市");
        // Picking a city closes the picker at once.
        assertTrue(area.isFinishing());
        waitFor("orders in 深圳市", () -> texts(mList).contains("工单号：190100004"));
        assertEquals("深圳市", text(mMain, R.id.tv_address));
        // The old city's orders are gone once the new city's orders appear.
        assertFalse(texts(mList).contains("190100001"));
    }

    @Test
    public void filterDrawerNarrowsTheOrders() {
        homeInHangzhou();
        click(mMain, R.id.fl_homepage_filter);
        View drawer = mMain.findViewById(R.id.fl_filter);
        // Robolectric draws no frames, so the drawer's slide is ended here
        waitFor("the drawer", () -> mMain.getSupportFragmentManager().findFragmentByTag(SlideFilterFragment.class.getName()) != null);
        ((DrawerLayout) mMain.findViewById(R.id.drawerlayout_main)).openDrawer(GravityCompat.END, false);
        waitFor("device types", () -> texts(drawer).contains("热水器"));
        tap(drawer.findViewById(R.id.rv_device), "空调");
        // The service list follows the chosen device type, so it is polled after the tap.
        waitFor("its services", () -> texts(drawer.findViewById(R.id.rv_service)).contains("维修"));
        tap(drawer.findViewById(R.id.rv_service), "维修");
        click(mMain, R.id.tv_ensure);
        // Filtering by 空调 and 维修 keeps 190100003 and drops 190100001 and 190100002.
        waitFor("filtered orders", () -> texts(mList).contains("工单号：190100003") && !texts(mList).contains("190100001"));
        assertFalse(texts(mList).contains("190100002"));
    }

    @Test
    public void searchByHotWordKeepsHistoryAndAnEmptySearchClearsIt() {
        homeInHangzhou();
        click(mMain, R.id.tv_search);
        SearchActivity search = waitForScreen(SearchActivity.class);
        waitFor("hot words", () -> texts(search.findViewById(R.id.tfl_hot)).contains("洗衣机"));
        tap(search.findViewById(R.id.tfl_hot), "洗衣机");
        // Tapping a hot word closes the search at once and makes it the home keyword.
        assertTrue(search.isFinishing());
        waitFor("orders by keyword", () -> texts(mList).contains("工单号：190100002") && !texts(mList).contains("190100001"));
        assertEquals("洗衣机", text(mMain, R.id.tv_search));

        click(mMain, R.id.tv_search);
        SearchActivity again = waitForScreen(SearchActivity.class);
        assertTrue(texts(again.findViewById(R.id.tfl_histroy)).contains("洗衣机"));
        ((EditText) again.findViewById(R.id.et_search)).setText("");
        click(again, R.id.ll_search);
        waitFor("all nearby orders", () -> texts(mList).contains("工单号：190100001"));
        assertEquals("", text(mMain, R.id.tv_search));
        // Only one history row is stored, the hot word's; the empty search saved none.
        assertEquals(1, LitePal.findAll(SearchHistroyBean.class).size());
    }
}
