/*
 * Settings screen that only sets its title and, on the back button, closes with the shared exit
 * transition.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("设置");
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        finish();
        // Called after finish so that the exit transition pairs with the
        // inOverridePendingTransition used in start.
        outOverridePendingTransition(this);
    }

}
