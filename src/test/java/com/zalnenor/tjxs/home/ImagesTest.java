/*
 * Drives the image screens through Robolectric: the full-screen pager, and the photo-choosing grid
 * started with a SelectImgParam. Each test starts the main screen as a logged-in account, opens a
 * screen directly, then polls with waitFor until the expected shown text or state appears. The
 * choosing screen hands its result back as a SelectImgEvent on the app's event bus. Receiver must
 * therefore be registered before the confirm click and unregistered after it, and the test reads
 * the final list from that event. Gestures are built by touch from the views' window positions,
 * not from fixed coordinates.
 */
package com.zalnenor.tjxs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.common.SelectImgActivity;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.event.SelectImgEvent;
import com.zalnenor.tjxs.http.model.SelectImgParam;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Showing images full screen, and choosing the photos of a record: take one, drag to reorder, delete. */
@Config(qualifiers = "w360dp-h1600dp")
public class ImagesTest extends HomeTestCase {

    /** Receives what the photo screen hands back. */
    public static class Receiver {
        /**
         * Null until an event arrives; the tests poll this field, so null means nothing has been
         * posted yet.
         */
        SelectImgEvent mEvent;

        @Subscribe
        public void onSelectImg(SelectImgEvent event) {
            // Keeps only the latest event; a second post would replace the first.
            mEvent = event;
        }
    }

    /**
     * Sends one touch event to view at the centre of at, in view's own coordinates, by subtracting
     * the two window positions. For ACTION_MOVE, x is shifted left by 60% of at's width. Example:
     * a cell 100 px wide starting 100 px into the grid has its centre at x=150, so a move toward
     * it is sent at x=90.
     */
    private void touch(View view, int action, View at) {
        int[] grid = new int[2], cell = new int[2];
        view.getLocationInWindow(grid);
        at.getLocationInWindow(cell);
        float x = cell[0] - grid[0] + at.getWidth() / 2f, y = cell[1] - grid[1] + at.getHeight() / 2f;
        // Down time and event time are both the current uptime, and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                action == MotionEvent.ACTION_MOVE ? x - at.getWidth() * 0.6f : x, y, 0));
    }

    @Test
    public void imagePagerPagesAndCloses() throws Exception {
        MainActivity main = startAs("13800000001");
        // Index 1 of three paths opens on the second image, hence the indicator reads 2/3.
        ImagePagerActivity.start(main, new ArrayList<>(Arrays.asList(image("a.png"), image("b.png"), image("c.png"))), 1);
        ImagePagerActivity pager = waitForScreen(ImagePagerActivity.class);
        assertEquals("2/3", text(pager, R.id.tv_image_pager_indicator));
        ((ViewPager) pager.findViewById(R.id.vp_image_pager)).setCurrentItem(2);
        // setCurrentItem is zero-based, so item 2 is the third page and the indicator reads 3/3.
        assertEquals("3/3", text(pager, R.id.tv_image_pager_indicator));
        // A click on the photo view closes the pager, which the finishing check confirms.
        pager.findViewById(R.id.pv_image_pager).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void photosAreTakenReorderedAndDeleted() throws Exception {
        MainActivity main = startAs("13800000001");
        String a = image("a.png"), b = image("b.png");
        SelectImgParam param = new SelectImgParam();
        // Two existing paths, up to 9 photos, and request code 188.
        param.setRemoteAndLocals(new ArrayList<>(Arrays.asList(a, b)));
        param.setMaxCount(9);
        param.setRequestCode(188);
        SelectImgActivity.start(main, param);
        SelectImgActivity photos = waitForScreen(SelectImgActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rcv_img);
        // The grid shows the count of chosen photos as text; waiting for it ensures both photos
        // are bound before any click.
        waitFor("two photos", () -> texts(grid).contains("已选择2张图片"));

        // Take a photo: the camera hands it back as a bitmap
        grid.getChildAt(0).findViewById(R.id.iv_select).performClick();
        // Child 0 is the add cell, and its iv_select click starts a capture;
        // getNextStartedActivity pops that intent so its action can be checked.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries a bitmap under "data", as a thumbnail capture does; the handed-back
        // path ending in .jpg shows the screen stores it as a file.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        waitFor("three photos", () -> texts(grid).contains("已选择3张图片"));

        // Long-press b and drag it before a
        touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(2));
        // Advancing the main looper past the long-press timeout lets the grid's long press fire
        // before any move, which starts the drag. With a 500 ms timeout, this idles 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Child 2 is b and child 1 is a, because child 0 is the add cell. The move is sent twice
        // to the same point before release.
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(1));
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(1));
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(1));

        // Open a, now the second photo, and delete it
        waitFor("the drag", () -> grid.findViewHolderForAdapterPosition(2) != null);
        // Position 0 holds the add cell, so after the swap position 2 is a. The preceding waitFor
        // also makes sure that holder is bound.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_img).performClick();
        SelectImgShowActivity shown = waitForScreen(SelectImgShowActivity.class);
        // 2/3 confirms the viewer opened a as the second of three photos.
        assertEquals("2/3", text(shown, R.id.tv_top_title));
        // The viewer's top-right action deletes the shown photo, which brings the grid count back
        // to two.
        click(shown, R.id.ll_top_right);
        waitFor("two photos left", () -> texts(grid).contains("已选择2张图片"));

        Receiver receiver = new Receiver();
        // Registering before the confirm click makes sure the posted event is received.
        TjxsLib.eventRegister(receiver);
        click(photos, R.id.tv_top_right);
        // Waits for both the event and the screen finishing, since the two may happen on separate
        // looper turns.
        waitFor("the photos handed back", () -> receiver.mEvent != null && photos.isFinishing());
        TjxsLib.eventUnRegister(receiver);
        ArrayList<String> chosen = receiver.mEvent.getRemoteAndLocals();
        assertEquals(2, chosen.size());
        // b comes first after the drag; the camera file follows because a was deleted.
        assertEquals(b, chosen.get(0));
        assertTrue(chosen.get(1), chosen.get(1).endsWith(".jpg"));
    }

    @Test
    public void pickingMorePhotosKeepsEachPhotoOnce() throws Exception {
        MainActivity main = startAs("13800000001");
        String a = image("a.png");
        SelectImgParam param = new SelectImgParam();
        param.setRemoteAndLocals(new ArrayList<>(Arrays.asList(a)));
        param.setMaxCount(9);
        param.setRequestCode(1000);
        SelectImgActivity.start(main, param);
        SelectImgActivity photos = waitForScreen(SelectImgActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rcv_img);
        // One photo gives two children: the add cell and the photo.
        waitFor("the photo", () -> grid.getChildCount() == 2);

        // The picker is handed a as its selection and answers with a and the new photo
        grid.getChildAt(0).findViewById(R.id.iv_select).performClick();
        // The test's comment above describes the exchange: the picker receives a as its current
        // selection and answers with a plus a new photo.
        pickImage(photos);
        waitFor("the count", () -> texts(grid).contains("已选择"));
        // A count of two shows that a was not added a second time when the picker returned it.
        assertTrue(texts(grid), texts(grid).contains("已选择2张图片"));

        Receiver receiver = new Receiver();
        TjxsLib.eventRegister(receiver);
        click(photos, R.id.tv_top_right);
        waitFor("the photos handed back", () -> receiver.mEvent != null);
        TjxsLib.eventUnRegister(receiver);
        assertEquals(2, receiver.mEvent.getRemoteAndLocals().size());
        // The existing photo keeps its first place.
        assertEquals(a, receiver.mEvent.getRemoteAndLocals().get(0));
    }
}
