/*
 * Exercises the message center against the gateway's stored data: the category list, the article
 * and push lists, the article detail, deleting through the long-press menu, marking all read, and
 * the error shown when the gateway is stopped. Screens are reached by tapping shown text. Each
 * effect is checked on the gateway store through msg, which looks up an entry of a section by its
 * id.
 */
package com.zalnenor.tjxs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.msg.MsgListActivity;
import com.zalnenor.tjxs.biz.msg.MsgSecListActivity;
import com.zalnenor.tjxs.biz.msg.MyMsgDetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message center: categories with unread counts, articles and pushes, read, delete, read all, links. */
@Config(qualifiers = "w360dp-h1600dp")
public class MessagesTest extends HomeTestCase {

    /**
     * Waits until a category's text is shown, so that later taps find loaded rows rather than an
     * empty list.
     */
    private MsgListActivity messageCenter(MainActivity main) {
        click(main, R.id.fl_msg);
        MsgListActivity center = waitForScreen(MsgListActivity.class);
        waitFor("categories", () -> texts(center.findViewById(R.id.recyclerview)).contains("工单通知"));
        return center;
    }

    /**
     * Linear scan of one store section; returns null when the id is absent, which the delete check
     * relies on.
     */
    private JsonObject msg(String section, long id) {
        for (JsonElement e : gw.store().list(section)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void articlesAreReadDeletedAndAllMarkedRead() {
        MainActivity main = startAs("13800000001");
        // The main screen's unread badge must reach 3 before the center is opened.
        waitFor("unread badge", () -> "3".equals(text(main, R.id.tv_msg_num)));
        MsgListActivity center = messageCenter(main);
        assertTrue(texts(center.findViewById(R.id.recyclerview)).contains("端午节期间工单照常派发"));

        // tap climbs from the matched text to the nearest ancestor with a click listener, here the
        // category row.
        tap(center.findViewById(R.id.recyclerview), "平台公告");
        MsgSecListActivity articles = waitForScreen(MsgSecListActivity.class);
        View rows = articles.findViewById(R.id.recyclerview);
        waitFor("articles", () -> texts(rows).contains("配件申领改为线上审核"));
        tap(rows, "端午节期间工单照常派发");
        MyMsgDetActivity article = waitForScreen(MyMsgDetActivity.class);
        assertEquals("端午节服务安排", text(article, R.id.tv_top_title));
        // Opening the detail marks article 2001 read in the store, where read is held as 2.
        assertEquals(2, msg("articles", 2001).get("readStatus").getAsInt());

        View row = find(rows, "服务规范已更新");
        // find returns the TextView itself; the long-press handler sits on an ancestor, so the
        // loop climbs to the first long-clickable view.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The long press shows a popup window, and its fl_sum view triggers the delete.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.fl_sum).performClick();
        waitFor("deleted", () -> !texts(rows).contains("服务规范已更新"));
        // The entry is gone from the store, not only from the list.
        assertEquals(null, msg("articles", 2002));

        // The list's top-right action marks every article read.
        click(articles, R.id.ll_top_right);
        waitFor("all read", () -> msg("articles", 2003).get("readStatus").getAsInt() == 2);
        // Article 2004 stays at 1, so marking all read leaves the other account's articles
        // unchanged.
        assertEquals("unread of another engineer", 1, msg("articles", 2004).get("readStatus").getAsInt());
    }

    @Test
    public void pushIsReadAndFollowsItsLink() {
        MsgListActivity center = messageCenter(startAs("13800000001"));
        tap(center.findViewById(R.id.recyclerview), "工单通知");
        MsgSecListActivity pushes = waitForScreen(MsgSecListActivity.class);
        View rows = pushes.findViewById(R.id.recyclerview);
        waitFor("pushes", () -> texts(rows).contains("奖励规则已更新"));
        // The push list shows only pushes of its own category's type.
        assertFalse("another type", texts(rows).contains("资料已审核通过"));
        tap(rows, "奖励规则已更新");
        BannerWebActivity page = waitForScreen(BannerWebActivity.class);
        // Tapping the row both marks push 3001 read (status 2) and opens its link in the banner
        // web screen.
        assertEquals(2, msg("pushes", 3001).get("status").getAsInt());
        assertTrue(page.getIntent().getStringExtra("extra_h5_url").endsWith("/page/award"));
    }

    @Test
    public void categoriesFailingShowTheNetError() {
        MainActivity main = startAs("13800000001");
        // The gateway is stopped before the center opens, so the category request fails. The error
        // text is looked for in the whole window rather than the list.
        gw.stop();
        click(main, R.id.fl_msg);
        MsgListActivity center = waitForScreen(MsgListActivity.class);
        waitFor("net error", () -> texts(center.getWindow().getDecorView()).contains("网络异常，请下拉刷新重试"));
    }
}
