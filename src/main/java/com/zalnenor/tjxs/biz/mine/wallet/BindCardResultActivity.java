/*
 * Result screen after a bind attempt: an empty or absent message means success, and any other
 * message means failure and is shown as a toast. On success, leaving through the next button, the
 * top back button or the back key posts AddCardEvent so AccountBindingActivity reloads its card
 * list. On failure the screen only closes, returning to the still-open form.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.AddCardEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class BindCardResultActivity extends BaseActivity {
    private static final String EXTRA_MSG = "msg";
    /**
     * Set once in initEventAndData and read by both exit paths.
     */
    private boolean isSuccess;

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result_tips)
    TextView tvResultTips;
    @BindView(R.id.tv_next)
    TextView tvNext;

    public static void start(Activity activity, String errorMsg) {
        Intent intent = new Intent(activity, BindCardResultActivity.class);
        intent.putExtra(EXTRA_MSG, errorMsg);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_card_result;
    }

    @Override
    public void initEventAndData() {
        String msg = getIntent().getStringExtra(EXTRA_MSG);
        if (!TextUtils.isEmpty(msg)) {
            isSuccess = false;
            ImageLoader.load(this, R.drawable.bind_card_failed, ivResult);
            tvResultTips.setText(getString(R.string.account_binding_failed_tips));
            TjxsLib.showToast(msg);
            tvNext.setText(getString(R.string.account_binding_retry));
        } else {
            isSuccess = true;
            ImageLoader.load(this, R.drawable.bind_card_success, ivResult);
            tvResultTips.setText(getString(R.string.account_binding_success_tips));
            tvNext.setText(getString(R.string.account_binding_check));
        }
    }

    @OnClick({R.id.tv_next, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
            case R.id.tv_top_back:
                // Both buttons share this branch, so either one posts the event on success before
                // finishing.
                if (isSuccess) {
                    TjxsLib.eventPost(new AddCardEvent());
                    this.finish();
                    outOverridePendingTransition(this);
                } else {
                    this.finish();
                    outOverridePendingTransition(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On success the event is posted before finishing. super.onKeyUp still runs in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSuccess) {
            TjxsLib.eventPost(new AddCardEvent());
            this.finish();
            outOverridePendingTransition(this);
        }
        return super.onKeyUp(keyCode, event);
    }
}
