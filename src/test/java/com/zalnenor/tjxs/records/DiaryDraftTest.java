/*
 * Opens a work diary from the main screen, types into its current-work field and sends Back as a
 * down event followed by an up event. Back alone must leave the screen open. The screen finishes
 * only after "取消" is tapped in the dialog that follows.
 */
package com.zalnenor.tjxs.records;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.google.gson.Gson;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.order.DiaryDetActivity;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;

import org.junit.Test;

/** Back on a changed work diary asks whether to keep a draft and leaves only on the answer. */
public class DiaryDraftTest extends RecordsTestCase {

    @Test
    public void backOffersTheDraftAndStays() {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class, null);
        // The diary is built by Gson from inline JSON, with workTime set to the current time in
        // milliseconds and saveOnly set to true, so no record list is needed to reach it.
        DiaryDetActivity.start(main, new Gson().fromJson("{\"id\":80000,\"orderNo\":190200005,\"workTime\":"
                + System.currentTimeMillis() + ",\"saveOnly\":true}", OrderDiaryListResponse.class));
        DiaryDetActivity diary = waitForScreen(DiaryDetActivity.class);
        type(diary, R.id.et_workcurrent, "安装支架");
        diary.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        diary.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(diary.isFinishing());
        tapInDialog("取消");
        assertTrue(diary.isFinishing());
    }
}
