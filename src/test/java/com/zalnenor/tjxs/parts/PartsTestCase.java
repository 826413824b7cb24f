package com.zalnenor.tjxs.parts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.parts2.SelectMapActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import androidx.test.platform.app.InstrumentationRegistry;
import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The parts jobs of engineer 13800000001 (uid 1001), seeded in stubs/gateway/seed.json: orders 190100005/6 (待上门) and
 * 190100007 (服务中), default address 1, stock of parts 801 x2, 803 x1, 807 x3, 810 x1, verifications 3001 (待核销, unread),
 * 3002 (补寄), 3003 (待审核), 3004 (已核销), applications 2001-2006, returns 4001 (11), 4002 (31), 4003 (51), repair 5001.
 */
abstract class PartsTestCase extends AppTestCase {

    static final String ME = "13800000001";

    /**
     * ButterKnife drops taps until the main looper runs the post of its last one; a test that ended
     * right after a tap leaves that post unrun and the next test's taps dropped.
     */
    @Before
    public void acceptTaps() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The main screen of the logged-in engineer. */
    protected MainActivity main() {
        loginAs(ME);
        return open(MainActivity.class, null);
    }

    /** The view of the main screen's tab that the given fragment class shows, after tapping its button. */
    protected View tab(MainActivity main, int button, Class<? extends Fragment> tab) {
        click(main, button);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** A person's tap comes after the screen has settled (ButterKnife drops a tap until its last one's post has run). */
    @Override
    protected void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        super.click(activity, id);
    }

    protected void press(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** The first shown view under root whose text is the given one, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    protected void waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> find(activity, text) != null);
    }

    /** Scrolls the list from its top as a person would until a shown row matches, and returns that row. */
    protected View row(Supplier<RecyclerView> lists, String what, Predicate<View> match) {
        final View[] found = new View[1];
        waitFor(what + " in the list", () -> {
            RecyclerView list = lists.get();
            if (list == null || !list.isShown() || list.getItemAnimator() != null && list.getItemAnimator().isRunning()) {
                return false;
            }
            list.scrollBy(0, -1000000);
            for (int i = 0; i < 100; i++) {
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (list.getChildAt(c).getBottom() <= list.getHeight() && match.test(list.getChildAt(c))) {
                        found[0] = list.getChildAt(c);
                        return true;
                    }
                }
                if (!list.canScrollVertically(1)) {
                    return false;
                }
                list.scrollBy(0, list.getHeight() / 3);
            }
            return false;
        });
        return found[0];
    }

    /** The row showing the text, scrolled into view. */
    protected View row(RecyclerView list, String text) {
        return row(() -> list, "\"" + text + "\"", r -> find(r, text) != null);
    }

    /** The row holding a view with that id, scrolled into view. */
    protected View row(RecyclerView list, int id) {
        return row(() -> list, list.getResources().getResourceEntryName(id), r -> r.findViewById(id) != null);
    }

    /** The row showing the text in the screen's list, which an empty page may stand in for while it loads. */
    protected View row(Activity screen, int list, String text) {
        return row(() -> screen.findViewById(list), "\"" + text + "\"", r -> find(r, text) != null);
    }

    /** Taps the text as a person would: the nearest view that listens for clicks takes it. */
    protected void tap(View root, String text) {
        waitFor("\"" + text + "\" on screen", () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        press(view);
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * The engineer stands by 华星时代广场 in Hangzhou (a building of the map's place table): taps what opens the map,
     * and picks that building from the places nearby.
     */
    protected void pickOnMap(Runnable tapLocation) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2773);
        here.setLongitude(120.1269);
        here.setAccuracy(20);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        tapLocation.run();
        SelectMapActivity map = waitForScreen(SelectMapActivity.class);
        tap(row(map.findViewById(R.id.rcv_selectmap_near), "华星时代广场"), "华星时代广场");
        waitFor("the map closed", map::isFinishing);
    }

    /** Back on a screen that others covered: Android stopped it while covered and restarts it now. */
    protected void comeBackTo(Activity screen) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(screen);
        i.callActivityOnStop(screen);
        i.callActivityOnRestart(screen);
        i.callActivityOnStart(screen);
        i.callActivityOnResume(screen);
    }

    /** The view of the fragment shown under the tag (a dialog fragment's: its dialog's). */
    protected View fragment(FragmentActivity screen, String tag) {
        final View[] view = new View[1];
        waitFor("fragment " + tag, () -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            view[0] = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f == null ? null : f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    /** A record of the gateway's store. */
    protected JsonObject stored(String section, long id) {
        for (JsonElement e : gw.store().list(section)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The engineer's stock of the part. */
    protected int stock(long partId) {
        for (JsonElement e : gw.store().list("partStocks")) {
            if (e.getAsJsonObject().get("partId").getAsLong() == partId) {
                return e.getAsJsonObject().get("num").getAsInt();
            }
        }
        return 0;
    }

    protected JsonObject last(String section) {
        return gw.store().list(section).get(gw.store().list(section).size() - 1).getAsJsonObject();
    }
}
