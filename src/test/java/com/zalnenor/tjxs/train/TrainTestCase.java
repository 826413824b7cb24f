package com.zalnenor.tjxs.train;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.FileProvider;
import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.annotation.Config;

/**
 * The training jobs start from the train tab of a logged-in engineer (13800000001 holds a certificate), on a
 * phone tall enough to show each list whole.
 */
@Config(qualifiers = "h1200dp")
abstract class TrainTestCase extends AppTestCase {

    static final String ENGINEER = "13800000001";
    /** The first question of the paper 安全规范考试 (id 4), which the engineer has not taken */
    static final String FIRST = "在二层以上外墙作业时，安全带应挂在哪里？";
    static final String SECOND = "带电检修前必须做到哪些？";
    static final String THIRD = "雨天可以进行室外高空作业。";

    protected MainActivity main;
    private long mLastMove;

    @Before
    public void forgetEarlierTests() throws Exception {
        // the certificates event is sticky: one left by an earlier test is not this engineer's
        EventBus.getDefault().removeAllStickyEvents();
        // AndPermission's file provider keeps the roots of the first test's files folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The train tab's own fragment after tapping it, once its exam list has arrived. */
    protected TrainSumFragment trainTab() {
        loginAs(ENGINEER);
        main = open(MainActivity.class, null);
        click(main, R.id.rb_main_train);
        TrainSumFragment[] tab = new TrainSumFragment[1];
        waitFor("the train tab", () -> {
            tab[0] = fragment(main, TrainSumFragment.class);
            return tab[0].getView().isShown() && find(tab[0].getView(), "安全规范考试") != null;
        });
        return tab[0];
    }

    /** The exam on 安全规范考试, started as a grab refused for it starts it: by the paper's id. */
    protected ExamActivity startExam() {
        loginAs(ENGINEER);
        main = open(MainActivity.class, null);
        BeginExamActivity.start(main, 4);
        BeginExamActivity begin = waitForScreen(BeginExamActivity.class);
        waitFor("the paper", () -> "安全规范考试".equals(text(begin, R.id.tv_title)));
        click(begin, R.id.tv_start);
        return question(waitForScreen(ExamActivity.class), FIRST);
    }

    /** The exam screen once it shows the question. */
    protected ExamActivity question(ExamActivity exam, String content) {
        waitFor("the question " + content, () -> find(exam.findViewById(R.id.rcv_answer), content) != null);
        return exam;
    }

    /** Previous or next: the screen takes taps less than half a second apart as one, as a person's pace avoids. */
    protected void move(ExamActivity exam, int id) {
        waitFor("a person's pace", () -> System.currentTimeMillis() - mLastMove > 600);
        click(exam, id);
        mLastMove = System.currentTimeMillis();
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return kind.cast(f);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    protected static <T extends Fragment> T child(Fragment parent, Class<T> kind) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return kind.cast(f);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** The titles of the training tabs as shown. */
    protected static String tabs(View root) {
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /** A record of the gateway's store: the element of the list whose id is given. */
    protected JsonObject stored(String list, long id) {
        for (JsonElement e : gw.store().list(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + list + " " + id);
    }

    protected static int color(Activity activity, int color) {
        return activity.getResources().getColor(color);
    }

    /** A person's pause between taps: what the last tap queued runs (ButterKnife takes one tap at a time). */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(View root, int id) {
        pause();
        root.findViewById(id).performClick();
    }

    /** Taps the text as a person would: the nearest view that listens for clicks takes it. */
    protected void tap(View root, String text) {
        waitFor("\"" + text + "\" on screen", () -> find(root, text) != null);
        pause();
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }
}
