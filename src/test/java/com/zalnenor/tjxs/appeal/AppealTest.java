/*
 * Drives the appeal screens through the app against the test gateway, then checks the gateway's
 * store. Private helpers find views by their shown text (withText, text, parentOf), idle the main
 * looper before a tap, and sleep past a one-second click guard. Other helpers pick a photo by
 * answering the system picker's result and fetch uploads back from the gateway. Several steps read
 * Robolectric's queue of started intents with getNextStartedActivity; each intent taken there is
 * not returned by later reads.
 */
package com.zalnenor.tjxs.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.appeal.AddAppealActivity;
import com.zalnenor.tjxs.biz.appeal.AppealContentActivity;
import com.zalnenor.tjxs.biz.appeal.AppealDtlActivity;
import com.zalnenor.tjxs.biz.appeal.AppealListActivity;
import com.zalnenor.tjxs.biz.appeal.AppealProgressActivity;
import com.zalnenor.tjxs.biz.appeal.AppealSearchActivity;
import com.zalnenor.tjxs.biz.appeal.CreateAppealActivity;
import com.zalnenor.tjxs.biz.appeal.MultiAppealListActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * The appeal jobs from the app's start: create one from a completed order (operation 101), list and
 * search them, an order's appeals, an appeal's detail and progress from a push link, adding a record.
 * Seeded for 13800000001: order 191101001 with appeals 2001 (结算申诉 处理中 + 服务申诉 待处理) and 2002 (已完结).
 */
public class AppealTest extends AppTestCase {

    /**
     * Passed to OrderDetActivity.start and compared with both the created appeal's orderNo and the
     * order number on the create screen.
     */
    private static final long ORDER = 191101001L;

    /**
     * Creates an appeal on the seeded order. Submit is refused with no chosen points and then with
     * a blank record. Two points, a record and one photo then go through, and the stored
     * complaint, its upload and the opened detail are checked.
     */
    @Test
    public void createAnAppealFromACompletedOrder() throws Exception {
        loginAs("13800000001");
        OrderDetActivity.start(open(MainActivity.class, null), ORDER);
        OrderDetActivity order = waitForScreen(OrderDetActivity.class);
        waitFor("the appeal button", () -> shown(order, R.id.tv_oper_bottom));
        // The order screen has just opened, so the guard wait makes the tap on the appeal button
        // count.
        pastDoubleClickGuard();
        tap(order, R.id.tv_oper_bottom);
        CreateAppealActivity create = waitForScreen(CreateAppealActivity.class);
        assertEquals(String.valueOf(ORDER), text(create, R.id.tv_order_no));

        tap(create, R.id.tv_submit);
        assertToast("请选择投诉内容");
        tap(create, R.id.fl_content_select);
        // The points screen is opened from a parcelled copy of its intent, as a real hand-over
        // would give it.
        AppealContentActivity contents = waitForParceled(AppealContentActivity.class);
        waitFor("the appeal points", () -> withText(contents, "配件费用未计入") != null);
        // The clickable row is reached by walking up from the point's text to the ll_sum view.
        parentOf(withText(contents, "配件费用未计入"), R.id.ll_sum).performClick();
        parentOf(withText(contents, "超时判定有误"), R.id.ll_sum).performClick();
        tap(contents, R.id.tv_confirm);
        // The create screen numbers the chosen points, so a second line starting with 2. shows
        // both points came back.
        waitFor("the chosen points", () -> withText(create, "2. 超时判定有误") != null);

        ((EditText) create.findViewById(R.id.et_record)).setText("   ");
        tap(create, R.id.tv_submit);
        assertToast("请输入记录");
        ((EditText) create.findViewById(R.id.et_record)).setText("配件费和超时都算错了");
        pickPhoto(create, R.id.iv_select_img);
        tap(create, R.id.tv_submit);
        assertToast("申诉提交成功");
        AppealDtlActivity detail = waitForScreen(AppealDtlActivity.class);

        // The new complaint is the last entry appended to the store's complains list.
        JsonObject appeal = last("complains");
        assertEquals(ORDER, appeal.get("orderNo").getAsLong());
        assertEquals(1001, appeal.get("uid").getAsLong());
        assertEquals(2, appeal.getAsJsonArray("groups").size());
        // The record and the photo are stored in the first group's first trace.
        JsonObject trace = appeal.getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("traces").get(0).getAsJsonObject();
        assertEquals("配件费和超时都算错了", trace.get("content").getAsString());
        String key = trace.getAsJsonArray("attach").get(0).getAsString();
        // The key is passed as the message so a failed check prints it. Uploads are filed under
        // complain/ and then the uid.
        assertTrue(key, key.startsWith("complain/1001/"));
        assertTrue(served(key));
        // The detail shows the complaint number times 100 plus 1, the number of its first group:
        // complaint 2001 shows 200101, as the push-link check does.
        waitFor("the new appeal's detail", () -> (appeal.get("complainNo").getAsLong() * 100 + 1 + "").equals(text(detail, R.id.tv_appeal_id)));
        // The first non-empty text shown in rv_title names the first group's kind.
        assertEquals("结算申诉", text(detail.findViewById(R.id.rv_title), 0));
    }

    /**
     * Lists appeals from the orders tab, filters them by the finished status, searches by number,
     * and searches again from the results screen.
     */
    @Test
    public void listAppealsByStatusAndSearchThem() {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class, null);
        waitFor("the orders tab", () -> main.findViewById(R.id.tv_appeal) != null);
        tap(main, R.id.tv_appeal);
        AppealListActivity list = waitForScreen(AppealListActivity.class);
        waitFor("both appeals", () -> withText(list, "申诉编号：2001") != null && withText(list, "申诉编号：2002") != null);
        // text counts only shown, non-empty TextViews, so index 2 is the third label shown among
        // the status options.
        assertEquals("处理中", text(list.findViewById(R.id.rcv_options), 2));

        pastDoubleClickGuard();
        // A counter of -1 never reaches 0, so withText matches by text alone here.
        withText(list.findViewById(R.id.rcv_options), "已完结", new int[]{-1}).performClick();
        // The finished filter drops 2001, which is still being handled, and keeps 2002.
        waitFor("the finished one only", () -> withText(list, "申诉编号：2001") == null);
        assertTrue(withText(list, "申诉编号：2002") != null);

        tap(list, R.id.ll_top_right);
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("2002");
        tap(search, R.id.ll_search);
        AppealSearchActivity found = waitForScreen(AppealSearchActivity.class);
        waitFor("the match", () -> withText(found, "申诉编号：2002") != null);
        assertNull(withText(found, "申诉编号：2001"));

        // searching again from the results opens one results screen, not two
        tap(found, R.id.tv_search);
        SearchActivity again = waitForScreen(SearchActivity.class);
        ((EditText) again.findViewById(R.id.et_search)).setText("结算");
        tap(again, R.id.ll_search);
        // Every queued start is drained and only AppealSearchActivity ones are counted. Exactly
        // one must be queued, and it is opened by hand from the captured intent.
        Intent next;
        int results = 0;
        Intent shown = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (AppealSearchActivity.class.getName().equals(next.getComponent().getClassName())) {
                results++;
                shown = next;
            }
        }
        assertEquals(1, results);
        // The captured search for 结算 matches only 2001, whose groups include a 结算申诉.
        AppealSearchActivity second = open(AppealSearchActivity.class, shown);
        waitFor("the second match", () -> withText(second, "申诉编号：2001") != null);
        assertNull(withText(second, "申诉编号：2002"));
    }

    /**
     * The order detail says how many appeals its order has. Tapping that notice lists both, and
     * the finished one opens without the add-record action.
     */
    @Test
    public void anOrdersAppealsOpenFromItsDetail() {
        loginAs("13800000001");
        OrderDetActivity.start(open(MainActivity.class, null), ORDER);
        OrderDetActivity order = waitForScreen(OrderDetActivity.class);
        waitFor("the appeal notice", () -> shown(order, R.id.fl_show_appeal));
        // The count in the notice is 2, one for each seeded appeal on the order.
        assertEquals("该工单有 2 条申诉，点击查看", text(order, R.id.tv_show_appeal));
        pastDoubleClickGuard();
        tap(order, R.id.fl_show_appeal);
        MultiAppealListActivity appeals = waitForScreen(MultiAppealListActivity.class);
        waitFor("its two appeals", () -> withText(appeals, "申诉编号：2001") != null && withText(appeals, "申诉编号：2002") != null);
        assertTrue(withText(appeals, "客户评价不实") != null);

        parentOf(withText(appeals, "申诉编号：2002"), R.id.fl_sum).performClick();
        AppealDtlActivity detail = waitForScreen(AppealDtlActivity.class);
        // Appeal 2002's first group shows as 200201: 2002 times 100 plus 1.
        waitFor("the finished appeal", () -> "200201".equals(text(detail, R.id.tv_appeal_id)));
        assertEquals("撤销差评，恢复评分", text(detail, R.id.tv_duty_job));
        // A finished appeal hides the add-record action, which addARecordToAnAppeal uses on an
        // open one.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add_recode).getVisibility());
    }

    /**
     * A push-click broadcast with a link naming complainChildNo 200102 opens the appeal's detail
     * and then its progress screen.
     */
    @Test
    public void pushLinkOpensAnAppealsDetailAndProgress() {
        loginAs("13800000001");
        open(MainActivity.class, null);
        // The broadcast mimics the push SDK's feedback intent for a clicked notice; customContent
        // carries the link the app follows.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.android.tpush.action.FEEDBACK")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("type", "clicked").putExtra("activity", MainActivity.class.getName())
                .putExtra("customContent", "{\"netId\":9,\"type\":1,\"hrefType\":3,\"href\":\"tjxs://1960002?complainChildNo=200102\"}"));
        AppealDtlActivity detail = waitForScreen(AppealDtlActivity.class);
        // The detail first shows the first group, 200101, though the link names 200102; the 服务申诉
        // tab then switches to it.
        waitFor("the appeal", () -> "200101".equals(text(detail, R.id.tv_appeal_id)));
        assertEquals("处理中", text(detail, R.id.tv_progress));
        assertEquals("王敏/13900000020", text(detail, R.id.tv_appeal_deal));
        assertEquals("完工后客户未确认，结算被扣款，请核实。", text(detail, R.id.tv_desc));
        withText(detail, "服务申诉").performClick();
        assertEquals("200102", text(detail, R.id.tv_appeal_id));
        assertEquals("待处理", text(detail, R.id.tv_progress));

        // The progress screen opens on the group selected in the detail, so only 服务申诉's records
        // show until its tab is switched.
        tap(detail, R.id.tv_trace_progress);
        AppealProgressActivity progress = waitForScreen(AppealProgressActivity.class);
        waitFor("the 服务申诉 records", () -> withText(progress, "完工后客户未确认，结算被扣款，请核实。") != null);
        assertNull(withText(progress, "已收到，正在核实结算记录。"));
        withText(progress, "结算申诉").performClick();
        waitFor("the 结算申诉 records", () -> withText(progress, "已收到，正在核实结算记录。") != null);
    }

    /**
     * Adds a record with a photo to the open appeal 2001 from its detail, and checks that a third
     * trace with a served attachment was stored.
     */
    @Test
    public void addARecordToAnAppeal() throws Exception {
        loginAs("13800000001");
        // The list is opened directly, with no MainActivity behind it.
        AppealListActivity list = open(AppealListActivity.class, null);
        waitFor("the list", () -> withText(list, "申诉编号：2001") != null);
        parentOf(withText(list, "申诉编号：2001"), R.id.fl_sum).performClick();
        AppealDtlActivity detail = waitForScreen(AppealDtlActivity.class);
        waitFor("the detail", () -> "添加记录".equals(text(detail, R.id.tv_add_recode)));
        tap(detail, R.id.tv_add_recode);
        AddAppealActivity add = waitForScreen(AddAppealActivity.class);
        assertEquals("结算金额有误", text(add, R.id.tv_contents));

        ((EditText) add.findViewById(R.id.et_record)).setText("  ");
        tap(add, R.id.tv_submit);
        assertToast("请输入记录");
        ((EditText) add.findViewById(R.id.et_record)).setText("补充结算单截图");
        pickPhoto(add, R.id.iv_select_img);
        tap(add, R.id.tv_submit);
        assertToast("提交成功");
        waitFor("the screen to close", add::isFinishing);

        // Walks the store's complaints for number 2001. If none matches, group stays null and the
        // size check below throws a NullPointerException.
        JsonObject group = null;
        for (JsonElement c : gw.store().list("complains")) {
            if (c.getAsJsonObject().get("complainNo").getAsLong() == 2001) {
                group = c.getAsJsonObject().getAsJsonArray("groups").get(0).getAsJsonObject();
            }
        }
        // Three traces in all: the group's two earlier ones plus the new one, last at index 2.
        assertEquals(3, group.getAsJsonArray("traces").size());
        JsonObject trace = group.getAsJsonArray("traces").get(2).getAsJsonObject();
        assertEquals("补充结算单截图", trace.get("content").getAsString());
        assertTrue(served(trace.getAsJsonArray("attach").get(0).getAsString()));
    }

    /** Picks one photo in the system picker that the screen opens. */
    private void pickPhoto(Activity screen, int id) throws Exception {
        tap(screen, id);
        // Single-element arrays let the lambda below hand its result back.
        Intent[] picker = new Intent[1];
        waitFor("the picker", () -> {
            ShadowActivity.IntentForResult next;
            // Every queued for-result start is drained; the last one with the picker's request
            // code is kept.
            while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                picker[0] = next.requestCode == PictureConfig.CHOOSE_REQUEST ? next.intent : picker[0];
            }
            return picker[0] != null;
        });
        // the picker is another app: it leaves the list of started screens
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // A real 40 by 30 PNG is written into the screen's cache dir, so the upload has file
        // content to send.
        File file = File.createTempFile("photo", ".png", screen.getCacheDir());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // The result is delivered to the screen as the picker would return it, with the file's Uri
        // as its data.
        shadowOf(screen).receiveResult(picker[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The selected-photo count label being shown proves the screen took the photo.
        waitFor("the photo count", () -> shown(screen, R.id.tv_select_img_length));
    }

    /**
     * Like waitForScreen, but the Intent goes through a Parcel as Android hands it over: the picked points
     * must come back as a list of their own, not as the caller's list itself.
     */
    private <T extends Activity> T waitForParceled(Class<T> screen) {
        // A single-element array lets the lambda return the intent it found.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Drains the queue and keeps the last start of this screen, so other queued starts
                // are dropped.
                started[0] = screen.getName().equals(next.getComponent().getClassName()) ? next : started[0];
            }
            return started[0] != null;
        });
        Parcel parcel = Parcel.obtain();
        // Write, rewind, read back: without setDataPosition(0), createFromParcel would read from
        // the end of the written data.
        started[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled after the copy is read and is not used again.
        parcel.recycle();
        return open(screen, copy);
    }

    /** The gateway serves the upload stored under the key. */
    private boolean served(String key) throws Exception {
        // Fetches the file from the gateway under files/ plus the key. A failed request throws and
        // fails the test; an empty body returns false.
        try (InputStream in = new URL(gw.baseUrl() + "files/" + key).openStream()) {
            return in.readAllBytes().length > 0;
        }
    }

    /** A tap after the screen has settled: ButterKnife drops a click that follows another before the looper runs. */
    private void tap(Activity screen, int id) {
        // Idling first runs any pending posts, so this click is not dropped after the previous
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, id);
    }

    /** Some clicks are dropped within a second of the previous one (ViewUtil.isFastDoubleClick). */
    private static void pastDoubleClickGuard() {
        try {
            // 1001 ms is just past the one-second window.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            // An interrupted sleep may be shorter than the guard, so it fails the test instead of
            // letting a tap be dropped.
            throw new AssertionError(e);
        }
    }

    private JsonObject last(String list) {
        // An empty list gives index -1, and get throws.
        return gw.store().list(list).get(gw.store().list(list).size() - 1).getAsJsonObject();
    }

    private static boolean shown(Activity screen, int id) {
        View v = screen.findViewById(id);
        // isShown also needs every ancestor visible and attached, so views in a hidden tab count
        // as not shown.
        return v != null && v.isShown();
    }

    /** The text of the i-th shown text in a list. */
    private static String text(View list, int i) {
        // Starts the counter at i, so the i-th non-empty shown TextView in depth-first order is
        // returned; if none is found, getText throws a NullPointerException.
        return ((TextView) withText(list, null, new int[]{i})).getText().toString();
    }

    private static View withText(Activity screen, String text) {
        // Searches the whole window; a counter of -1 means matching by text only.
        return withText(screen.getWindow().getDecorView(), text, new int[]{-1});
    }

    /** The shown TextView with this text, or (text null) the n-th shown TextView with any text. */
    private static View withText(View v, String text, int[] n) {
        // A hidden view's whole subtree is skipped, so text in a gone tab never matches.
        if (!v.isShown()) {
            return null;
        }
        // With text null, each shown non-empty TextView takes one off the shared counter, and the
        // one met while it reads 0 is returned: n {2} skips two texts and returns the third. The
        // array carries the count through the recursion. With text given, the counter is
        // untouched.
        if (v instanceof TextView && (text == null ? ((TextView) v).length() > 0 && n[0]-- == 0
                : text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        // Children are searched in order, so the first match depth-first wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text, n);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View parentOf(View v, int id) {
        // Walks up until the id matches. If no ancestor has it, getParent reaches a parent that is
        // no View and the cast throws.
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }
}
