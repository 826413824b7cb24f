/*
 * Covers the recruit list screen, opened from the mine tab entry fl_recruit. The first test
 * browses the status tabs, opens a project, joins it and checks the screen, the store and the
 * joined-projects list. The second checks that back first goes back in the project page's WebView
 * history and closes the screen only when none is left. page finds that WebView's Robolectric
 * shadow, and back sends a full back-key press.
 */
package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonPrimitive;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitDetActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitJoinedActivity;
import com.zalnenor.tjxs.biz.mine.recruit.RecruitListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class RecruitTest extends WalletTestCase {

    /**
     * Depth-first search for the first WebView under the view; returns its shadow, or null if
     * there is none.
     */
    private static ShadowWebView page(View view) {
        if (view instanceof android.webkit.WebView) {
            return shadowOf((android.webkit.WebView) view);
        }
        // The instanceof test in the loop condition makes a plain view skip the loop and give
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ShadowWebView found = page(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void projectsByStatusJoiningOneAndMyJoinedProjects() {
        RecruitListActivity recruit = fromMine("13800000001", R.id.fl_recruit, RecruitListActivity.class);
        View tabs = recruit.findViewById(R.id.tablayout);
        // Switching to the ended tab and back shows that each tab loads its own projects before a
        // project is opened from the signing-up tab.
        tap(tabs, "已结束");
        waitForText(recruit, "冬季供暖设备检修");
        tap(tabs, "报名中");
        tap(recruit.getWindow().getDecorView(), "空调清洗专项培训");

        RecruitDetActivity project = waitForScreen(RecruitDetActivity.class);
        assertEquals("空调清洗专项培训", text(project, R.id.tv_top_title));
        // The detail page loads the project's page from the gateway; page/1 matches the project at
        // index 0 of the store's projects.
        assertEquals(gw.baseUrl() + "training/project/page/1", page(project.findViewById(R.id.mWebView)).getLastLoadedUrl());
        press(project, R.id.tv_btn);
        assertToast("报名成功");
        assertEquals(View.GONE, project.findViewById(R.id.fl_btn).getVisibility());
        assertEquals(View.VISIBLE, project.findViewById(R.id.tv_join_status).getVisibility());
        // Joining adds uid 1001 to that project's joined array in the store.
        assertTrue(gw.store().list("projects").get(0).getAsJsonObject().getAsJsonArray("joined").contains(new JsonPrimitive(1001)));

        // The joined list is opened from the list screen's top-right button. It must show the
        // project just joined and the earlier ended one, but not a project that was never joined.
        press(recruit, R.id.ll_top_right);
        RecruitJoinedActivity joined = waitForScreen(RecruitJoinedActivity.class);
        waitForText(joined, "空调清洗专项培训");
        waitForText(joined, "冬季供暖设备检修");
        assertNull(find(joined.getWindow().getDecorView(), "新能源充电桩安装"));
    }

    @Test
    public void backGoesBackInThePageBeforeLeaving() {
        RecruitListActivity recruit = fromMine("13800000001", R.id.fl_recruit, RecruitListActivity.class);
        tap(recruit.getWindow().getDecorView(), "空调清洗专项培训");
        RecruitDetActivity project = waitForScreen(RecruitDetActivity.class);
        ShadowWebView page = page(project.findViewById(R.id.mWebView));
        // Two history entries let the shadow report that it can go back. One goBack leaves a
        // single entry, so the second back press has no page to return to and finishes the screen.
        page.pushEntryToHistory(gw.baseUrl() + "training/project/page/1");
        page.pushEntryToHistory(gw.baseUrl() + "training/project/page/1#outline");

        back(project);
        assertFalse(project.isFinishing());
        // Exactly one goBack proves the first press went back in the page rather than closing the
        // screen.
        assertEquals(1, page.getGoBackInvocations());
        back(project);
        assertTrue(project.isFinishing());
    }

    private static void back(RecruitDetActivity screen) {
        // A down then an up event, as a real key press sends, followed by idle so anything the
        // screen posts in answer has run.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
