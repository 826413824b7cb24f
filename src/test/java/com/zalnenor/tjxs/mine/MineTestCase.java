package com.zalnenor.tjxs.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;

import java.time.Duration;

/** The mine jobs start from the mine tab of a logged-in engineer. */
abstract class MineTestCase extends AppTestCase {

    /** The mine tab's own view, as a logged-in engineer sees it after the app's start and a tap on it. */
    protected View mineTab(String account) {
        MainActivity main = startAs(account);
        press(main.findViewById(R.id.rb_main_mine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** My info, opened from the mine tab, once the user info has arrived. */
    protected MyInfoActivity myInfo(String account) {
        press(mineTab(account).findViewById(R.id.cl_myinfo));
        MyInfoActivity info = waitForScreen(MyInfoActivity.class);
        waitFor("the user info", () -> text(info, R.id.tv_phone).length() > 0);
        return info;
    }

    /** A screen opened from an entry of my info. */
    protected <T extends Activity> T fromMyInfo(String account, int entry, Class<T> screen) {
        press(myInfo(account).findViewById(entry));
        return waitForScreen(screen);
    }

    /** Taps the text as a person would: the nearest view that listens for clicks takes it. */
    protected void tap(View root, String text) {
        waitFor("\"" + text + "\" on screen", () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        press(view);
    }

    /**
     * Clicks with the main looper run before and after: ButterKnife drops every click until the
     * last one's re-enable has run on it.
     */
    protected void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected void press(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }
}
