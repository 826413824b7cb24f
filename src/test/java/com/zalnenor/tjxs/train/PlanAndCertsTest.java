/*
 * Covers the training plan and the certificate-driven tabs of the train screen. A small in-memory
 * calendar provider is registered at the calendar authority, so the app's calendar inserts become
 * rows the test can read. The plan test adds one plan to it, checks the event and the plan id kept
 * by TrainPlanDao, and copies the plan's room id to the clipboard. The tab tests compare tab
 * titles joined by tabs.
 */
package com.zalnenor.tjxs.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;
import android.view.View;

import com.google.gson.JsonElement;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.TrainActivity;
import com.zalnenor.tjxs.biz.train.TrainPlanFragment;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;
import com.zalnenor.tjxs.dao.impl.TrainPlanDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J9 and J10: the training plan into the calendar, and the certificates deciding the training tabs. */
public class PlanAndCertsTest extends TrainTestCase {

    /** The phone's calendar: calendars, events and reminders kept as rows. */
    public static class Calendar extends ContentProvider {
        /**
         * Package-private so the test reads the inserted events directly.
         */
        final List<ContentValues> events = new ArrayList<>();
        private final List<ContentValues> mCalendars = new ArrayList<>();
        /**
         * One counter serves both tables, so ids never repeat across them; the first insert gets
         * 1.
         */
        private long mIds;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Rows are routed by path prefix; any other path gets a fresh list, so inserts there are
         * dropped and queries on it return nothing.
         */
        private List<ContentValues> table(Uri uri) {
            return uri.getPath().startsWith("/calendars") ? mCalendars : uri.getPath().startsWith("/events") ? events : new ArrayList<>();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : table(uri)) {
                Object[] values = new Object[projection.length];
                // Only the requested columns are copied, and a column the row lacks reads as null.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put(BaseColumns._ID, ++mIds);
            table(uri).add(row);
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), mIds);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // A selection of the form "column=?" names the column matched against args[0]; with no
            // selection the id comes from the uri's last segment, so deleting .../events/3 removes
            // the row whose _ID is 3. It reports 1 however many rows matched.
            String column = selection == null ? BaseColumns._ID : selection.replace("=?", "").trim();
            String value = selection == null ? uri.getLastPathSegment() : args[0];
            return table(uri).removeIf(row -> value.equals(row.getAsString(column))) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void aPlanGoesIntoTheCalendarOnceAndItsRoomIsCopied() {
        // Registered before the tab opens, so the app's calendar calls reach these tables.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        TrainSumFragment train = trainTab();
        tap(train.getView(), "培训计划");
        View plans = child(train, TrainPlanFragment.class).getView();
        waitFor("the plans", () -> find(plans, "空调安装线上培训") != null);
        // Found by its title, then climbed from that text view up to the row holding the calendar
        // button.
        View row = find(plans, "冰箱维修案例分享");
        while (row.findViewById(R.id.ll_calendar) == null) row = (View) row.getParent();

        click(row, R.id.ll_calendar);
        assertToast("添加成功");
        // The added plan's id is kept by TrainPlanDao, and a second tap below adds no further
        // event.
        assertTrue(TrainPlanDao.getInstance().getPlanIds().contains(2L));
        assertEquals(1, calendar.events.size());
        assertEquals("冰箱维修案例分享", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        // Copied into an effectively final variable for the lambda.
        View added = row;
        waitFor("the mark", () -> find(added, "已添加提醒") != null);
        click(row, R.id.ll_calendar);
        assertEquals(1, calendar.events.size());

        click(row, R.id.tv_id);
        assertToast("复制成功");
        assertEquals("880654321", ((ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Mine's online training opens the training screen after the mine tab has loaded the certificates. */
    @Test
    public void aCertificateHolderSeesFourTabsThroughOnlineTraining() {
        loginAs(ENGINEER);
        main = open(MainActivity.class, null);
        click(main, R.id.rb_main_mine);
        click(main, R.id.fl_train);
        TrainActivity training = waitForScreen(TrainActivity.class);
        waitFor("four tabs", () -> "考试项目 培训资料 培训计划 下载中心".equals(tabs(fragment(training, TrainSumFragment.class).getView())));
    }

    @Test
    public void withoutACertificateTwoTabs() {
        // Setting every certificate status in the store to 0 leaves only two tabs.
        for (JsonElement status : gw.store().list("medalStatus")) status.getAsJsonObject().addProperty("status", 0);
        assertEquals("考试项目 培训计划", tabs(trainTab().getView()));
    }
}
