/*
 * Two start-up paths on the base class's gateway. In the first, with no saved user and no
 * reachable server, the splash goes on to the guide, and its last page's button opens login. In
 * the second, a saved user opens MainActivity directly, and the test waits until its five tab
 * fragments are added.
 */
package com.zalnenor.tjxs;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalnenor.tjxs.biz.homepage.HomePageFragment;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.order.OrderFragment;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.splash.GuideActivity;
import com.zalnenor.tjxs.biz.splash.SplashActivity;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTestCase {

    @Test
    public void freshInstallGoesThroughTheGuideToLogin() throws Exception {
        // Nothing listens: the config request fails and the splash goes on by itself
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 gets a free local port, and the socket is closed when the try block ends, so
            // the URL points at a port with nothing listening.
            System.setProperty("tjxs.api.base", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        open(SplashActivity.class, null);
        GuideActivity guide = waitForScreen(GuideActivity.class);

        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumping straight to the last page makes it the one whose button should be shown.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        final View[] go = new View[1];
        // Page views may only exist after the looper runs, so the search is repeated inside
        // waitFor.
        waitFor("the last page's button", () -> {
            // Every attached page is searched, because the pager also keeps neighbouring pages,
            // and only a visible button counts.
            for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
                View button = page.getView() == null ? null : page.getView().findViewById(R.id.tv_go);
                if (button != null && button.getVisibility() == View.VISIBLE) go[0] = button;
            }
            return go[0] != null;
        });
        go[0].performClick();
        waitForScreen(LoginActivity.class);
    }

    @Test
    public void loggedInUserOpensTheMainScreenWithFiveTabs() {
        // This stores a seeded account with its signed token, as after a login, so MainActivity
        // starts logged in.
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class, null);
        List<Class<?>> tabs = Arrays.asList(HomePageFragment.class, OrderFragment.class,
                TrainSumFragment.class, PartFragment.class, MineFragment.class);
        // Tabs are attached by fragment transactions on the main looper, so the count is polled.
        waitFor("five tabs", () -> {
            int attached = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only added fragments of the five tab classes count; any other fragment is
                // ignored.
                if (fragment.isAdded() && tabs.contains(fragment.getClass())) attached++;
            }
            return attached == 5;
        });
    }
}
