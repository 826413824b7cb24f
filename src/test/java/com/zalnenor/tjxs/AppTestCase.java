package com.zalnenor.tjxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.splash.AdActivity;
import com.zalnenor.tjxs.biz.splash.SplashActivity;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import com.yanzhenjie.permission.FileProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import gateway.Gateway;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The app as its own host runs it: TjxsApp, the real screens, and the gateway stand-in started on a
 * free local port with the seed in stubs/, the base-URL setting pointed at it. Each test gets a fresh
 * gateway, so its store starts from the seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Gateway gw;
    private ExecutorService mBackground;
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    @Before
    public void startGateway() throws Exception {
        gw = Gateway.start(0, new File("stubs/gateway/seed.json"));
        System.setProperty("tjxs.api.base", gw.baseUrl());
        // This test's background work ends with it, so nothing of it reaches the next test
        mBackground = Executors.newCachedThreadPool();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(mBackground));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.from(mBackground));
        // The permissions a person would allow when asked
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        UserMgr.getInstance().clearUser();
        // ButterKnife takes one click per frame; a test that ended right after a click leaves it off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // what an earlier test left in process-wide state: sticky events, AndPermission's file roots
        EventBus.getDefault().removeAllStickyEvents();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopGateway() {
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = mScreens.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        mBackground.shutdownNow();
        RxJavaPlugins.reset();
        gw.stop();
    }

    /** Opens a screen as Android would and keeps it, to be closed after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mScreens.add(controller);
        return controller.get();
    }

    /** Runs the main looper (and its clock) until the condition holds; requests answer on io threads. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start the given screen, and builds it as Android would. */
    protected <T extends Activity> T waitForScreen(Class<T> screen) {
        final Intent[] started = new Intent[1];
        final StringBuilder others = new StringBuilder();
        try {
            waitFor(screen.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                } else {
                    others.append(' ').append(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction());
                }
            }
            return started[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; started instead:" + others);
        }
        return open(screen, started[0]);
    }

    /** The app from its start: the splash, the seed's start-up ad skipped as a person would, then the given screen. */
    protected <T extends Activity> T fromSplash(Class<T> screen) {
        open(SplashActivity.class, null);
        click(waitForScreen(AdActivity.class), R.id.tv_skip);
        return waitForScreen(screen);
    }

    /** The app from its start (the splash loads the area list and the config) to the main screen, logged in. */
    protected MainActivity startAs(String account) {
        loginAs(account);
        SavePermanentSharePrefs.getInstance().setData("guide_version", 43);
        return fromSplash(MainActivity.class);
    }

    /** Lets the click guards pass before the next tap: ButterKnife's (re-armed on the main looper) and the screens' (1 s). */
    protected void nextTap() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A seeded engineer as the app keeps one after logging in. */
    protected UserInfo loginAs(String account) {
        UserInfo user = Gateway.GSON.fromJson(gw.resolve(gw.store().byAccount(account).info()), UserInfo.class);
        user.setUsername(account);
        user.setPassword(gw.store().byAccount(account).password);
        user.setJwt(gw.sign(gw.store().byAccount(account)));
        UserMgr.getInstance().saveUser(user);
        return user;
    }

    protected void click(Activity activity, int id) {
        // the frame that lets ButterKnife take the next click
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first view under root showing the text, or null. */
    protected static TextView find(View root, String text) {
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

    /** The dialog now showing with the given title. */
    protected Dialog dialog(String title) {
        waitFor("dialog " + title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the text in the newest showing dialog that has it. */
    protected void tapInDialog(String text) {
        View[] hit = new View[1];
        waitFor("dialog text " + text, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && hit[0] == null; i--) {
                if (shown.get(i).isShowing()) hit[0] = find(shown.get(i).getWindow().getDecorView(), text);
            }
            return hit[0] != null;
        });
        hit[0].performClick();
    }

    /** Answers the photo picker that the screen has opened with a small image written to the app's cache. */
    protected void pickImage(Activity activity) throws Exception {
        waitFor("the picker", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("pick", ".png", activity.getCacheDir());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    protected void assertToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
