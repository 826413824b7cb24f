package com.zalnenor.tjxs.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.MineFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Predicate;

/** The wallet jobs start from the mine tab of a logged-in engineer, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h760dp")
abstract class WalletTestCase extends AppTestCase {

    /** The mine tab's own view, as the engineer sees it after tapping it. */
    protected View mineTab(String account) {
        loginAs(account);
        MainActivity main = open(MainActivity.class, null);
        press(main, R.id.rb_main_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps an entry of the mine tab and opens the screen it starts. */
    protected <T extends Activity> T fromMine(String account, int entry, Class<T> screen) {
        mineTab(account).findViewById(entry).performClick();
        return waitForScreen(screen);
    }

    protected void waitForText(View root, String text) {
        waitFor("\"" + text + "\" on screen", () -> find(root, text) != null && find(root, text).isShown());
    }

    protected void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text as a person would: the nearest view that takes clicks gets it. */
    protected void tap(View root, String text) {
        waitForText(root, text);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Clicks the view and lets the main thread catch up. */
    protected void press(Activity activity, int id) {
        click(activity, id);
        idle();
    }

    /** Runs what the main thread has queued, e.g. ButterKnife's re-enabling of clicks after a click. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts that matches, without opening it. */
    protected Intent started(String what, Predicate<Intent> matches) {
        final Intent[] found = new Intent[1];
        waitFor(what, () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (matches.test(next)) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
