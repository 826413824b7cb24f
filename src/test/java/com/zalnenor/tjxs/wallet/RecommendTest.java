/*
 * Covers the recommend screen, opened from the mine tab entry fl_recommend once the invite code
 * ZW8K3Q has loaded. One test copies the code, opens its QR screen and shares the invite link
 * through WeChat. The others open the recommended-engineers list and the reward list, which is
 * then narrowed to one month through a date dialog. Its NumberPicker wheels are found by collect
 * and moved by turn.
 */
package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.recommend.QRCodeActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendEngsActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RewardListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class RecommendTest extends WalletTestCase {

    /**
     * Waiting for the code to load means every test starts with the screen's data in place.
     */
    private RecommendActivity recommend() {
        RecommendActivity recommend = fromMine("13800000001", R.id.fl_recommend, RecommendActivity.class);
        waitFor("my code", () -> "ZW8K3Q".equals(text(recommend, R.id.tv_recommend_code)));
        return recommend;
    }

    @Test
    public void myCodeItsQrCodeAndSharingIt() {
        RecommendActivity recommend = recommend();
        // The invite link is built from the gateway's base URL; the QR extra and the shared text
        // are both checked against it.
        String invite = gw.baseUrl() + "act/recommend/invite?code=ZW8K3Q";
        assertEquals("张伟", text(recommend, R.id.tv_name));
        assertEquals("¥100.00", text(recommend, R.id.tv_reward));
        View recent = recommend.findViewById(R.id.mRecyclerView);
        waitForText(recent, "陈刚");
        // 刘洋 is one of my recommended engineers (engineersIRecommended finds him), yet the recent
        // list on this screen must not show him.
        assertNull(find(recent, "刘洋"));

        press(recommend, R.id.tv_recommend_code);
        assertToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) recommend.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code is read back from the clipboard service, which must hold exactly the
        // code.
        assertEquals("ZW8K3Q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        press(recommend, R.id.tv_qr);
        QRCodeActivity qr = waitForScreen(QRCodeActivity.class);
        assertEquals(invite, qr.getIntent().getStringExtra("str"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());

        // Registers a package under WeChat's package name with Robolectric's package manager
        // before the share button is pressed, so the app finds WeChat installed; the popup must
        // then offer the WeChat-friend entry.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        press(recommend, R.id.ll_top_right);
        // Takes the share menu from the last PopupWindow the application recorded.
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(find(share, "微信好友"));
        share.findViewById(R.id.iv_we_chat).performClick();
        // Skips the started activities that don't match until the chooser turns up.
        Intent chooser = started("the share chooser", i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        // The chooser carries the actual SEND intent in EXTRA_INTENT, so that is where the action
        // and text are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(invite));
    }

    @Test
    public void engineersIRecommended() {
        press(recommend(), R.id.fl_engs);
        RecommendEngsActivity engineers = waitForScreen(RecommendEngsActivity.class);
        waitForText(engineers, "王强");
        waitForText(engineers, "刘洋");
    }

    @Test
    public void rewardsAllAndByMonth() {
        RecommendActivity recommend = recommend();
        press(recommend, R.id.fl_reward);
        RewardListActivity rewards = waitForScreen(RewardListActivity.class);
        // Unfiltered, the list holds both +20.00 and +50.00, with ¥100.00 in total and ¥80.00 for
        // the current month.
        waitForText(rewards, "+20.00");
        assertEquals("累计收益 ¥100.00", text(rewards, R.id.tv_total_price));
        assertEquals("本月收益 ¥80.00", text(rewards, R.id.tv_price));
        assertNotNull(find(rewards.getWindow().getDecorView(), "+50.00"));

        press(rewards, R.id.iv_select_date);
        // The dialog iv_select_date opened is the latest one Robolectric recorded.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // collect finds wheels in layout order, so this assumes the year wheel comes before the
        // month wheel.
        turn(wheels.get(0), 2024);
        turn(wheels.get(1), 4);
        tap(picker.getWindow().getDecorView(), "确定");

        // The +50.00 entry disappearing shows the April load has replaced the list; +20.00 stays
        // and the month figure drops from ¥80.00 to ¥20.00.
        waitFor("April only", () -> find(rewards.getWindow().getDecorView(), "+50.00") == null);
        waitForText(rewards, "+20.00");
        assertEquals("本月收益 ¥20.00", text(rewards, R.id.tv_price));
    }

    /**
     * Depth-first search that keeps child order. A NumberPicker is itself a ViewGroup, but the
     * first branch stops there, so its inner views are never searched.
     */
    private static void collect(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Scrolls the wheel to the value, as a person's swipe would. */
    private static void turn(NumberPicker wheel, int value) {
        // NumberPicker.setValue does not notify the value-change listener, so turn calls the
        // listener the shadow recorded, with the old and new values. Without that the dialog would
        // never learn of the change.
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
