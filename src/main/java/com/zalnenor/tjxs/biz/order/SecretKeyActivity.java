/*
 * Full-screen screen for entering a secret key in a separated edit box. Completing the input or
 * pressing either positive button calls postEvent. The negative button and the back key both hide
 * the soft keyboard and close the screen with a fade transition.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.SeparatedEditText;

public class SecretKeyActivity extends BaseActivity {

    @BindView(R.id.spet_secret_key)
    SeparatedEditText et_secretkey;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SecretKeyActivity.class);
        activity.startActivity(intent);
        fadeInOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_secret_key;
    }

    @Override
    public void initEventAndData() {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        hideStatusBar();
        // Only completion of the input is handled; the textChanged call for each keystroke is
        // ignored.
        et_secretkey.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence changeText) {

            }

            @Override
            public void textCompleted(CharSequence text) {
                postEvent();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the keyboard before finishing, the same way the negative button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ViewUtil.hideInputWindow(this);
            finish();
            fadeInOverridePendingTransition(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void postEvent() {
    }

    @OnClick({R.id.tv_positive, R.id.tv_negative, R.id.tv_positive_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_positive:
            case R.id.tv_positive_1:
                postEvent();
                break;
            case R.id.tv_negative:
                ViewUtil.hideInputWindow(this);
                finish();
                fadeInOverridePendingTransition(this);
                break;
        }
    }
}
