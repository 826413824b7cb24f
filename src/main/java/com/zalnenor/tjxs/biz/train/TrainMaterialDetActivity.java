/*
 * Shows one training material in a web view and lets the user praise it once. start packs the id,
 * title, URL and current praise flag into the intent. initEventAndData reads them back, sets the
 * title, loads the URL into a WebViewFragment and marks the praise icon selected when the flag is
 * 1. A tap on the praise icon asks the presenter to praise mId unless the flag is already 1. On
 * success the flag becomes 1, the icon is selected and an event carrying the id is posted on the
 * event bus.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.WebViewFragment;
import com.zalnenor.tjxs.event.TrainMaterialPraiseEvent;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PraiseContract;
import com.zalnenor.tjxs.presenter.impl.PraisePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import javax.inject.Inject;

/**
 * des :   素材详情
 */
public class TrainMaterialDetActivity extends BaseActivity implements PraiseContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_top_right)
    ImageView iv_top_right;

    @Inject
    PraisePresenterImpl mPraisePresenter;

    private WebViewFragment mFragment;
    /**
     * Material id read from the intent; it defaults to 0 when the extra is missing, and it is what
     * both doPraise and the praise event send.
     */
    private int mId;
    /**
     * A value of 1 means already praised. It is read from the intent and set to 1 after a
     * successful praise, so any later tap only shows a toast.
     */
    private int praise;

    public static void start(Activity activity, int id, String title, String url, int praise) {
        Intent intent = new Intent(activity, TrainMaterialDetActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("extra_h5_title", title);
        intent.putExtra("extra_h5_url", url);
        intent.putExtra("praise", praise);
        activity.startActivity(intent);
        // The extra keys used here must match the ones read back in initEventAndData.
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_train_material_det;
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_webview;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // The presenter is injected before attachView, since the field is null until then.
        mPraisePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        mId = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("extra_h5_title");
        String url = getIntent().getStringExtra("extra_h5_url");
        praise = getIntent().getIntExtra("praise", 0);
        tv_title.setText(title);
        mFragment = WebViewFragment.initWebViewFragment(this, url);
        iv_top_right.setSelected(praise == 1);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPraisePresenter.detachView();
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                // When a web fragment exists, back is passed to it as a back key press instead of
                // closing the activity right away.
                if (mFragment != null) {
                    mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
                } else {
                    finish();
                    outOverridePendingTransition(this);
                }
                break;
            case R.id.ll_top_right:
                if (praise == 1) {
                    TjxsLib.showToast("您已点过赞了哟");
                } else {
                    // The loading dialog is closed in both showError and praiseSuccess, so every
                    // request dismisses it whether it fails or succeeds.
                    showLoadingDialog();
                    mPraisePresenter.doPraise(mId);
                }
                break;
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void praiseSuccess() {
        dismissLoadingDialog();
        praise = 1;
        TjxsLib.eventPost(new TrainMaterialPraiseEvent(mId));
        iv_top_right.setSelected(true);
    }
}
