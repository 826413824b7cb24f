/*
 * Shows a tips screen that lists one or more lines of text, with a positive button and an optional
 * negative button. Callers use one of three start overloads, which put the texts and flags into
 * the Intent. initEventAndData reads them back, turns a single text into a one-item list, fills
 * the RecyclerView and labels the buttons. Positive closes the screen and, when requested, posts
 * an ImpTipsEvent through TjxsLib; negative only closes it.
 */
package com.zalnenor.tjxs.biz.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.homepage.adapter.ImpTipsView;
import com.zalnenor.tjxs.event.ImpTipsEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;

public class ImpTipsActivity extends BaseActivity {

    /**
     * These Intent keys are shared by the start overloads and initEventAndData. Renaming a key on
     * only one side loses that value.
     */
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_CONTENTS = "extra_contents";
    private static final String EXTRA_NEED_EVENT = "extra_need_event";
    private static final String EXTRA_POSITIVE = "extra_positive";
    private static final String EXTRA_NEGATIVE = "extra_negative";

    @BindView(R.id.rcv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_positive)
    TextView tv_positive;
    @BindView(R.id.tv_negative)
    TextView tv_negative;

    /**
     * Read from the Intent, defaulting to false. It decides whether the positive button posts an
     * ImpTipsEvent.
     */
    private boolean needEvent;

    private String positive;
    private String negative;

    /**
     * Passes a single text. initEventAndData wraps it into a one-item list.
     */
    public static void start(Activity activity, String content, boolean needEvent) {
        Intent starter = new Intent(activity, ImpTipsActivity.class);
        starter.putExtra(EXTRA_CONTENT, content);
        starter.putExtra(EXTRA_NEED_EVENT, needEvent);
        activity.startActivity(starter);
        fadeInOverridePendingTransition(activity);

    }

    public static void start(Activity activity, ArrayList<String> contents, boolean needEvent) {
        Intent starter = new Intent(activity, ImpTipsActivity.class);
        starter.putExtra(EXTRA_CONTENTS, contents);
        starter.putExtra(EXTRA_NEED_EVENT, needEvent);
        activity.startActivity(starter);
        fadeInOverridePendingTransition(activity);

    }

    /**
     * This overload always requests the event, so positive posts an ImpTipsEvent. A null or empty
     * negative label keeps the negative button hidden.
     */
    public static void start(Activity activity, ArrayList<String> contents, String positive, String negative) {
        Intent starter = new Intent(activity, ImpTipsActivity.class);
        starter.putExtra(EXTRA_CONTENTS, contents);
        starter.putExtra(EXTRA_NEED_EVENT, true);
        starter.putExtra(EXTRA_POSITIVE, positive);
        starter.putExtra(EXTRA_NEGATIVE, negative);
        activity.startActivity(starter);
        fadeInOverridePendingTransition(activity);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_imp_tips;
    }

    @Override
    public void initEventAndData() {
        // Touching outside the window does not close it. Together with onKeyDown, this leaves the
        // two buttons as the way out.
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        // Without an Intent, nothing is loaded: the list stays empty and the buttons keep their
        // layout text.
        if (intent != null) {
            needEvent = intent.getBooleanExtra(EXTRA_NEED_EVENT, false);
            ArrayList<String> mContents = intent.getStringArrayListExtra(EXTRA_CONTENTS);
            String content = intent.getStringExtra(EXTRA_CONTENT);
            positive = intent.getStringExtra(EXTRA_POSITIVE);
            negative = intent.getStringExtra(EXTRA_NEGATIVE);

            // The list extra wins when it has entries; otherwise the single text is wrapped. For
            // example, a null list with content "A" gives ["A"]. If both are missing or empty, the
            // result is an empty list.
            if (mContents== null||mContents.size() == 0) {
                mContents = new ArrayList<>();
                if (!TextUtils.isEmpty(content)) {
                    mContents.add(content);
                }
            }
            initRecyclerView(mContents);
            initOperBtn();
        }


    }


    @OnClick({R.id.tv_positive, R.id.tv_negative})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //确定
            case R.id.tv_positive:
                // finish runs before the event is posted, so listeners receive the ImpTipsEvent
                // while this screen is already closing.
                finish();
                fadeInOverridePendingTransition(this);

                if(needEvent){
                    TjxsLib.eventPost(new ImpTipsEvent());
                }

                break;
            //取消
            case R.id.tv_negative:
                // The negative path never posts the event, even when needEvent is true.
                finish();
                fadeInOverridePendingTransition(this);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false without calling the base key handling, so key presses, including back, get no
     * default handling here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private void initRecyclerView( ArrayList<String> datas) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // ImpTipsView gets true only for two or more lines; a single line or an empty list gives
        // false.
        RVAdapter<String> mAdapter = new RVAdapter<>(new ImpTipsView(datas.size() > 1));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(datas);
    }

    private void initOperBtn() {
        // Only null gets the default label. An empty string from the caller is kept and shown as
        // blank.
        if(positive == null){
            positive = "已知晓";
        }

        // A null or empty negative label hides the button and clears its text.
        tv_negative.setVisibility(TextUtils.isEmpty(negative)?View.GONE:View.VISIBLE);
        tv_negative.setText(TextUtils.isEmpty(negative)?"":negative);
        tv_positive.setText(positive);
    }
}
