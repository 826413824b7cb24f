/*
 * Help-center screen that sets its top-bar title and a search icon, then handles clicks. The back
 * control closes the screen with the exit transition. The top-right control opens SearchActivity.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

/**
 *  Project: 帮助中心
 */

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, HelpCenterActivity.class);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.personalcenter_helpcenter));
        // The right-hand top-bar slot shows an icon here rather than text.
        ViewUtil.setRightIcon(this, tv_top_right, R.drawable.my_msg_search);
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.tv_skill_article, R.id.tv_self_article, 
            R.id.tv_contract_article, R.id.tv_normal_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                // outOverridePendingTransition runs right after finish so the exit animation
                // replaces the default one.
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right:
                SearchActivity.start(this, 3,"");
                break;
        }
    }
}
