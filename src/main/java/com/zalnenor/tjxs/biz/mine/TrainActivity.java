/*
 * Screen with a fixed title that hosts TrainSumFragment in its fl_holder container. start launches
 * it from another activity and then applies the shared transition. initEventAndData sets the title
 * and shows the fragment. The back button goes through the common back handling.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;

public class TrainActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TrainActivity.class);
        activity.startActivity(intent);
        // Runs after startActivity so the transition applies to this launch.
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_train;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("培训考试");
        replaceFragment(TrainSumFragment.class);
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_holder;
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
