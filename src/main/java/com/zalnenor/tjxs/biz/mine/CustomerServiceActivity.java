/*
 * Customer-service screen that only inflates its layout and binds no events; start launches it
 * from another activity, then applies the shared enter transition.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;

/**
 *  Project: 联系客服
 */

public class CustomerServiceActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, CustomerServiceActivity.class);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initEventAndData() {

    }
}
