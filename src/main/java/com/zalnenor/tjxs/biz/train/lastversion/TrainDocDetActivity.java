/*
 * Shows one training document's detail screen. The launcher parcels a TrainDocDtlResponse into the
 * intent, and initEventAndData copies its fields and loads its URL into a WebViewFragment. The
 * like button calls the praise presenter. Presenter results come back through the view callbacks,
 * which close the loading dialog and post PraiseEvent or ShareEvent on the app event bus. A
 * reported share success is followed by submitting a share record, and the praise field and the
 * like counter's selected state are kept in step.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.WebViewFragment;
import com.zalnenor.tjxs.event.PraiseEvent;
import com.zalnenor.tjxs.event.ShareEvent;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PraiseContract;
import com.zalnenor.tjxs.presenter.contract.ShareContract;
import com.zalnenor.tjxs.presenter.contract.ShareRecodeContract;
import com.zalnenor.tjxs.presenter.impl.PraisePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ShareRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

public class TrainDocDetActivity extends BaseActivity implements ShareContract.View,
        PraiseContract.View, ShareRecodeContract.View {
    /**
     * Intent key under which start stores the parcelable detail response and initEventAndData
     * reads it back.
     */
    public static final String EXTRA_PARAM = "extra_param";

    @BindView(R.id.tv_num_like)
    TextView tv_num_like;
    @BindView(R.id.tv_num_comments)
    TextView tv_num_comments;
    @BindView(R.id.tv_num_forward)
    TextView tv_num_forward;
    @BindView(R.id.fl_msg_det)
    FrameLayout fl_msg_det;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    private String desc;
    private String thumb = "";
    private String url;
    private String title;
    private long id;
    /**
     * A value of 1 means the user already liked the document; praiseSuccess sets it to 1, and the
     * like view's selected state follows it.
     */
    private int praise;


    /**
     * Stays null when no detail response arrived; while it is null, back presses finish the
     * activity instead of going to the fragment.
     */
    private WebViewFragment mFragment;
    @Inject
    SharePresenterImpl mSharePresenter;
    @Inject
    PraisePresenterImpl mPraisePresenter;
    @Inject
    ShareRecodePresenterImpl mShareRecodePresenter;



    public static void start(Activity activity, TrainDocDtlResponse param) {
        Intent intent = new Intent(activity, TrainDocDetActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_train_doc_det;
    }

    @Override
    public void initInject() {
        // Injection has to run before attachView, since the three presenter fields are null until
        // then; each presenter attached here is detached again in onDestroyActivity.
        getActivityComponent().inject(this);
        mSharePresenter.attachView(this);
        mPraisePresenter.attachView(this);
        mShareRecodePresenter.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mSharePresenter.detachView();
        mPraisePresenter.detachView();
        mShareRecodePresenter.detachView();

    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("详情");
        tv_num_forward.setText(getString(R.string.mymsg_forward));
        tv_num_comments.setText(getString(R.string.mymsg_comments));
        tv_num_like.setText(getString(R.string.mymsg_like));

        Intent intent = getIntent();
        if (intent != null) {
            final TrainDocDtlResponse param = intent.getParcelableExtra(EXTRA_PARAM);
            // A missing extra returns before the like state is set, so praise stays 0 and the like
            // view keeps its default state.
            if (null == param) {
                return;
            }
            url = param.getUrl();
            id = param.getId();
            desc = param.getDesc();
            title = param.getName();
            praise = param.getPraise();
            thumb = param.getIcon();
            mFragment = WebViewFragment.initWebViewFragment(this,param.getUrl());
        }
        tv_num_like.setSelected(praise == 1);
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_msg_det;
    }

    @OnClick({R.id.tv_top_back, R.id.fl_num_like, 2131231026})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                    // When a web fragment exists, the top back button is handed to it as a back
                    // key instead of closing the screen.
                    if (mFragment != null){
                        mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
                    }else {
                        finish();
                        outOverridePendingTransition(this);
                    }
                break;
            case R.id.fl_num_like:
                // A second like is refused locally with a toast; otherwise the loading dialog
                // stays up until praiseSuccess or showError dismisses it.
                if (praise == 1){
                    TjxsLib.showToast("您已点过赞了哟");
                }else {
                    showLoadingDialog();
                    mPraisePresenter.doPraise(id);
                }
                break;
        }
    }



    /**
     * Every key, not only back, goes to the fragment when it exists, and the fragment's return
     * value decides whether the event counts as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mFragment != null){
            return mFragment.onKeyDown(keyCode);
        }

        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onShareSuccess(SHARE_MEDIA platform, int platformId, long id) {
        showLoadingDialog();
        mShareRecodePresenter.submitShareRecode(platformId,id);
    }

    @Override
    public void onShareFailed(SHARE_MEDIA platform, Throwable throwable) {

    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {

    }



    @Override
    public void submitSuccess() {
        dismissLoadingDialog();
        TjxsLib.eventPost(new ShareEvent());
    }

    /**
     * All three presenters report failures here, so any failed request only closes the loading
     * dialog and shows no message.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
    }

    @Override
    public void praiseSuccess() {
        dismissLoadingDialog();
        praise = 1;
        TjxsLib.eventPost(new PraiseEvent());
        tv_num_like.setSelected(true);
    }
}
