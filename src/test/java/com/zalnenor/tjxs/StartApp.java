package com.zalnenor.tjxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnenor.tjxs.biz.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

/**
 * The start command (README): starts the gateway stand-in with the seed in stubs/, launches
 * SplashActivity under Robolectric pointed at it, lets the app go where it goes by itself, and
 * prints each screen it reaches with its visible texts, writing a PNG of it under target/screens/.
 * Not part of the test run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** How long the app may stay on one screen before the run ends. */
    private static final long QUIET_MILLIS = 8000;

    @Test
    public void start() throws Exception {
        Gateway gw = Gateway.start(Integer.getInteger("tjxs.port", 0), new File(System.getProperty("tjxs.seed", "stubs/gateway/seed.json")));
        System.setProperty("tjxs.api.base", gw.baseUrl());
        System.out.println("[start] gateway stand-in at " + gw.baseUrl());
        // The permissions the app asks for, allowed as a person tapping allow would
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);

        File dir = new File(System.getProperty("tjxs.screens", "target/screens"));
        dir.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int count = 0;
        while (screen != null) {
            settle(1000);
            show(screen, new File(dir, String.format("%02d-%s.png", ++count, screen.getClass().getSimpleName())));
            screen = next();
        }
        gw.stop();
        System.out.println("[start] the app stays on its last screen; " + count + " screens in " + dir);
    }

    /** Lets the main looper and the requests run for a while. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The next screen the app starts by itself, built as Android would; null when none comes. */
    private static Activity next() throws InterruptedException {
        long end = System.currentTimeMillis() + QUIET_MILLIS;
        while (System.currentTimeMillis() < end) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    return Robolectric.buildActivity(type, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    System.out.println("[start] outside the app: " + intent);
                }
            }
            settle(100);
        }
        return null;
    }

    private static void show(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("[start] screen " + screen.getClass().getName() + " -> " + png);
        System.out.println("[start]   texts: " + texts);
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                texts.add("(" + ((TextView) view).getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
