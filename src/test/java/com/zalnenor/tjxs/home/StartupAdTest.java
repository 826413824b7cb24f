/*
 * Checks the start-up ad opened from the splash screen: its countdown label ticks down until the
 * main screen opens, and a tap on its image opens both the main screen and the ad's link.
 * startupAd logs in, stores guide_version, opens the splash screen, and waits for the ad screen.
 */
package com.zalnenor.tjxs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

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

    /** The seed's start-up ad (3 s, linked to the award rules), shown once its image has loaded. */
    private AdActivity startupAd() {
        loginAs("13800000001");
        SavePermanentSharePrefs.getInstance().setData("guide_version", 43);
        open(SplashActivity.class, null);
        return waitForScreen(AdActivity.class);
    }

    @Test
    public void adCountsDownToTheMainScreen() {
        AdActivity ad = startupAd();
        // The label starts at the full 3 seconds before any tick.
        assertEquals("3 跳过", text(ad, R.id.tv_skip));
        waitFor("the ad's image", () -> ((ImageView) ad.findViewById(R.id.iv_img)).getDrawable() != null);
        // One tick brings the label to 2; the countdown then continues to the main screen.
        waitFor("the countdown", () -> "2 跳过".equals(text(ad, R.id.tv_skip)));
        waitForScreen(MainActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adImageOpensItsLink() {
        AdActivity ad = startupAd();
        click(ad, R.id.iv_img);
        // Started screens are collected by class name across polls, so the check holds whichever
        // screen starts first.
        Set<String> started = new HashSet<>();
        waitFor("the main screen and the link", () -> {
            Intent next;
            // Each poll drains every intent started since the previous one, because
            // getNextStartedActivity pops one intent at a time.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(MainActivity.class.getName()) && started.contains(BannerWebActivity.class.getName());
        });
        // The ad screen closes after handing off to both screens.
        assertTrue(ad.isFinishing());
    }
}
