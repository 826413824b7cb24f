/*
 * Feedback screen where the user types text and taps the top-right control to submit it through
 * FeedBackPresenterImpl. The presenter answers through showError or onFeedBackSuccess. It is
 * injected and attached in initInject and detached in onDestroyActivity, so its callbacks reach
 * this view only between those two points. A loading dialog opened before each request is closed
 * by either result.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.FeedBackContract;
import com.zalnenor.tjxs.presenter.impl.FeedBackPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import javax.inject.Inject;

/**
 *  Project: 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {

    @BindView(R.id.et_content)
    EditText et_content;
    @Inject
    FeedBackPresenterImpl mFeedBackPresenter;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to run before attachView, otherwise mFeedBackPresenter is still null.
        getActivityComponent().inject(this);
        mFeedBackPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        ViewUtil.filterEmoji(et_content,200);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mFeedBackPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // Trimming first means input made only of spaces counts as empty and is rejected with a
        // toast, without sending a request.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            TjxsLib.showToast("请填写反馈信息");
            return;
        }
        showLoadingDialog();
        mFeedBackPresenter.doFeedBackSubmit(content);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onFeedBackSuccess(String msg) {
        dismissLoadingDialog();
        TjxsLib.showToast(msg);
        // The screen closes only after a successful submit; on error the text stays in the field
        // so the user can send it again.
        doCommonBack();
    }
}
