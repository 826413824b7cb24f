/*
 * Screen for the promise letter, which waits until the user has signed it. It registers with the
 * app's event bus when its data is set up and unregisters when it is destroyed. The sign button
 * opens PromiseSignActivity while this screen stays open. When that screen posts a
 * PromiseAgreeEvent, this one closes with a fade transition. The close button and the back key
 * also close it the same way.
 */
package com.zalnenor.tjxs.biz.main;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.PromiseAgreeEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 承诺书
 */
public class PromiseActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PromiseActivity.class);
        activity.startActivity(intent);
        fadeInOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_promiss;
    }

    @Override
    public void initEventAndData() {
        // The registration is needed for onPromiseAgreeEvent to be called, and it is paired with
        // the unregister in onDestroyActivity.
        TjxsLib.eventRegister(this);
    }


    @OnClick({R.id.iv_close, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                fadeInOverridePendingTransition(this);
                break;
            case R.id.tv_sign:
                // This screen does not finish here, so it is still open underneath while the user
                // signs.
                PromiseSignActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyActivity() {
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key closes the screen. The method returns false for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            fadeInOverridePendingTransition(this);
        }
        return false;
    }

    @Subscribe
    public void onPromiseAgreeEvent(PromiseAgreeEvent event) {
        finish();
        fadeInOverridePendingTransition(this);
    }
}
