/*
 * Covers the web screens. A banner added to the gateway's seeded ad config opens a page that is
 * shared through a popup panel, and a page's JavaScript object named "native" opens another web
 * screen. systemWebView finds the WebView inside a container, so Robolectric's WebView shadow can
 * report the last loaded URL and the registered interface object.
 */
package com.zalnenor.tjxs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.JavaScriptinterface;
import com.zalnenor.tjxs.biz.common.WebViewActivity;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

/** Web pages: a banner's page shared through the share stand-in, and the page's JavaScript bridge. */
@Config(qualifiers = "w360dp-h1600dp")
public class WebPagesTest extends HomeTestCase {

    /**
     * Depth-first search that returns the first WebView found, or null. Unlike find, it ignores
     * visibility.
     */
    private static WebView systemWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bannerPageIsSharedToWeChat() throws Exception {
        // The href carries share, key and an encoded url parameter, and the web view must load it
        // unchanged.
        String page = gw.baseUrl() + "page/award?share=1&key=award&url=" + URLEncoder.encode(gw.baseUrl() + "share/param", "UTF-8");
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 1);
        ad.addProperty("title", "奖励规则");
        ad.addProperty("hrefType", 1);
        ad.addProperty("href", page);
        ad.add("images", new JsonObject());
        // The ad is added to the seed before startAs, so the main screen's config request already
        // includes the banner.
        gw.store().seed.getAsJsonObject("config").getAsJsonArray("ads").add(ad);
        MainActivity main = startAs("13800000001");
        waitFor("the banner", () -> main.findViewById(R.id.banner) != null);
        main.findViewById(R.id.banner).findViewById(R.id.iv_img).performClick();
        BannerWebActivity banner = waitForScreen(BannerWebActivity.class);
        assertEquals("奖励规则", text(banner, R.id.tv_top_title));
        // The WebView under fl loads exactly the banner's href.
        assertEquals(page, shadowOf(systemWebView(banner.findViewById(R.id.fl))).getLastLoadedUrl());

        Application app = RuntimeEnvironment.getApplication();
        click(banner, R.id.tv_top_right);
        // The share panel is a popup window, so the test waits until the application shadow
        // records one.
        waitFor("the share panel", () -> shadowOf(app).getLatestPopupWindow() != null);
        View weChat = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_we_chat);
        weChat.performClick();
        // Without the target app installed, the first click only shows a toast; registering its
        // package with the shadow package manager lets the second click share.
        assertToast("您还未安装微信客户端");
        shadowOf(app.getPackageManager()).addPackage("com.tencent.mm");
        weChat.performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] share = new Intent[1];
        waitFor("the share", () -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // The share goes through a chooser, which wraps the actual share intent in
                // EXTRA_INTENT; the loop drains all started intents.
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) share[0] = next.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            return share[0] != null;
        });
        String text = share[0].getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the banner title and contains the page address.
        assertTrue(text, text.startsWith("奖励规则") && text.contains(gw.baseUrl() + "page/award"));
    }

    @Test
    public void pageOpensAnotherThroughItsBridge() {
        MainActivity main = startAs("13800000001");
        WebViewActivity.start(main, "奖励规则", gw.baseUrl() + "page/award");
        WebViewActivity web = waitForScreen(WebViewActivity.class);
        WebView view = systemWebView(web.findViewById(R.id.fl_web));
        assertEquals(gw.baseUrl() + "page/award", shadowOf(view).getLastLoadedUrl());

        ((JavaScriptinterface) shadowOf(view).getJavascriptInterface("native")).viewPage("关于我们", gw.baseUrl() + "page/about");
        WebViewActivity about = waitForScreen(WebViewActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_top_title));
    }
}
