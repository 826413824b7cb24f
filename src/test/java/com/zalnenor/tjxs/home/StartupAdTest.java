package com.zalnenor.tjxs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.splash.AdActivity;
import com.zalnenor.tjxs.biz.splash.SplashActivity;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The start-up ad of the static config: its countdown, and its link. */
public class StartupAdTest extends HomeTestCase {

    private AdActivity adOf(int delayTime) throws Exception {
        JsonObject images = new JsonObject();
        images.addProperty("default", image("ad.png"));
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 1);
        ad.addProperty("allowSkip", true);
        ad.addProperty("title", "奖励规则");
        ad.addProperty("delayTime", delayTime);
        ad.add("images", images);
        ad.addProperty("href", gw.baseUrl() + "page/award");
        ad.addProperty("hrefType", 1);
        gw.store().seed.getAsJsonObject("config").add("startupAd", ad);
        loginAs("13800000001");
        SavePermanentSharePrefs.getInstance().setData("guide_version", 43);
        open(SplashActivity.class, null);
        return waitForScreen(AdActivity.class);
    }

    @Test
    public void adCountsDownToTheMainScreen() throws Exception {
        AdActivity ad = adOf(2000);
        assertEquals("2 跳过", text(ad, R.id.tv_skip));
        waitFor("the countdown", () -> "1 跳过".equals(text(ad, R.id.tv_skip)));
        waitForScreen(MainActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adImageOpensItsLink() throws Exception {
        AdActivity ad = adOf(5000);
        click(ad, R.id.iv_img);
        Set<String> started = new HashSet<>();
        waitFor("the main screen and the link", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(MainActivity.class.getName()) && started.contains(BannerWebActivity.class.getName());
        });
        assertTrue(ad.isFinishing());
    }
}
