/*
 * Shows the app version text and, when the locally stored update info has a version code above 43,
 * a button that opens ProDialogFragment. initEventAndData reads the update info once from
 * UpdateInfoDao and keeps it in updateInfoBean, which the click handler reuses. The dialog
 * reference is kept in a field, so onDestroyActivity can dismiss it before the activity is torn
 * down.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;

public class UpdateActivity extends BaseActivity {

    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.tv_update_btn)
    TextView tv_update_btn;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    private UpdateInfoBean updateInfoBean;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_update;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.myinfo_appupdate));
        // The version text shown is the fixed string passed here; it is not read from the package.
        tv_version_code.setText(getString(R.string.update_version_code, "1.4.6"));
        updateInfoBean = UpdateInfoDao.getInstance().getUpdateInfo();
        //有新版本时才显示更新按钮
        boolean isShowUpdateBtn = updateInfoBean != null && 43 < updateInfoBean.getVerCode();
        if (isShowUpdateBtn) {
            tv_update_btn.setText(getString(R.string.update_new_version_code, updateInfoBean.getVerName()));
        } else {
           tv_update_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();

    }

    @Override
    public void onDestroyActivity() {
        // Dismisses only a dialog that exists and is not already being removed, and does so before
        // super.onDestroyActivity runs.
        if (proDialogFragment != null && !proDialogFragment.isRemoving()) {
            proDialogFragment.dismissDialog();
        }
        super.onDestroyActivity();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_update_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.tv_update_btn:
                //下载
                if (updateInfoBean != null) {
                    // getForced() == 1 becomes the dialog's boolean argument, so any other value,
                    // 0 included, gives false; each tap creates a new fragment and replaces the
                    // field.
                    proDialogFragment = ProDialogFragment.newInstance(updateInfoBean.getForced() == 1);
                    proDialogFragment.show(getSupportFragmentManager(), "update");
                }
                break;
        }
    }

    /**
     * Holds the last dialog shown; it stays null until the button is first tapped, which is why
     * onDestroyActivity checks for null.
     */
    private ProDialogFragment proDialogFragment;
}
