package com.zalnenor.tjxs.records;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.order.RepairListActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Service records of order 190100007 (in service, engineer 13800000001), opened as the order detail opens them. */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class RecordsTestCase extends AppTestCase {

    static final long ORDER = 190100007L;
    private MainActivity mMain;

    protected RepairListActivity openRecords() {
        if (mMain == null) {
            loginAs("13800000001");
            mMain = open(MainActivity.class, null);
        }
        RepairListActivity.start(mMain, ORDER, false);
        return waitForScreen(RepairListActivity.class);
    }

    /** Taps the record row with this name and opens the screen it starts. */
    protected <T extends Activity> T openRecord(RepairListActivity list, String name, Class<T> screen) {
        RecyclerView rows = list.findViewById(R.id.rcv_repair_list);
        View[] hit = new View[1];
        waitFor("row " + name, () -> (hit[0] = find(rows, name)) != null);
        hit[0].performClick();
        return waitForScreen(screen);
    }

    protected JsonObject saved(long itemId) {
        return gw.store().seed.getAsJsonObject("serviceRecords").getAsJsonObject(String.valueOf(itemId));
    }

    protected void waitSaved(long itemId) {
        waitFor("record " + itemId + " saved", () -> gw.store().seed.getAsJsonObject("serviceRecords").has(String.valueOf(itemId)));
    }

    /** The engineer finishes the order: its records can only be looked at from now on. */
    protected void completeOrder() {
        for (JsonElement o : gw.store().list("orders")) {
            if (o.getAsJsonObject().get("orderNo").getAsLong() == ORDER) o.getAsJsonObject().addProperty("status", 123000);
        }
    }

    /** The main screen's own toasts (location) may come later, so any toast shown counts. */
    protected void shown(String toast) {
        waitFor("toast " + toast, () -> ShadowToast.showedToast(toast));
    }

    protected static void device(Activity a, String no, String name, String model) {
        type(a, R.id.et_no, no);
        type(a, R.id.et_name, name);
        type(a, R.id.et_type, model);
    }

    /** Waits for the text under root and taps it, or the nearest of its parents that takes taps. */
    protected void tapText(View root, String text) {
        View[] hit = new View[1];
        waitFor(text, () -> (hit[0] = find(root, text)) != null);
        while (!hit[0].hasOnClickListeners() && hit[0] != root) hit[0] = (View) hit[0].getParent();
        hit[0].performClick();
    }

    /** Taps a chooser entry, then picks the option with this name on the screen it opens. */
    protected void pick(View entry, Class<? extends Activity> chooser, String option) {
        entry.performClick();
        Activity c = waitForScreen(chooser);
        tapText(c.findViewById(R.id.mRecyclerView), option);
        nextTap();
    }
}
