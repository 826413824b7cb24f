/*
 * Shows one message's web page inside a WebViewFragment and, when a MsgDetailResponse is supplied,
 * lets the user share or like that message. Control runs from one of the two start methods,
 * through initInject, which injects and attaches the two presenters, to initEventAndData, which
 * picks the mode from the intent extras. Clicks go to doShare or doLike, and presenter callbacks
 * update the counts held in mResponse and refresh the labels. mResponse is the shared state: when
 * it is null (the title/url mode), share and like do nothing. A loading dialog is shown before
 * each request and dismissed in the success callback or in showError.
 */
package com.zalnenor.tjxs.biz.msg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.WebViewFragment;
import com.zalnenor.tjxs.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.ShareBean;
import com.zalnenor.tjxs.presenter.contract.MsgOperContract;
import com.zalnenor.tjxs.presenter.contract.ShareContract;
import com.zalnenor.tjxs.presenter.impl.MsgOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

public class MyMsgDetActivity extends BaseActivity implements
        MsgOperContract.View, ShareContract.View{

    /**
     * Key for the parcelled response; the title/url keys are written as literals in start and must
     * match the ones read in initEventAndData.
     */
    private static final String EXTRA_MSG_BEAN = "extra_msg_bean";

    @BindView(R.id.tv_top_title) TextView tv_top_title;
    @BindView(R.id.fl_num_forward) FrameLayout fl_num_forward;
    @BindView(R.id.fl_msg_det) FrameLayout fl_msg_det;
    @BindView(R.id.fl_oper) FrameLayout fl_oper;
    @BindView(R.id.tv_num_forward) TextView tv_num_forward;
    @BindView(R.id.tv_num_like) TextView tv_num_like;

    @Inject MsgOperPresenterImpl mMsgOperPresenter;
    @Inject SharePresenterImpl mSharePresenter;

    private WebViewFragment mFragment;
    private MsgDetailResponse mResponse;

    /**
     * Detail mode: the whole response travels as a Parcelable extra, and the opening transition is
     * applied to the calling activity.
     */
    public static void start(Activity activity, MsgDetailResponse response) {
        Intent intent = new Intent(activity, MyMsgDetActivity.class);
        intent.putExtra(EXTRA_MSG_BEAN, response);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Plain page mode: only a title and URL are passed, so the like/share counters stay at their
     * default labels.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MyMsgDetActivity.class);
        intent.putExtra("extra_h5_title", title);
        intent.putExtra("extra_h5_url", url);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_my_msg_det;
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_msg_det;
    }

    /**
     * Injection must come before attachView, otherwise both presenter fields are still null and
     * attachView would throw.
     */
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
        mMsgOperPresenter.attachView(this);
        mSharePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // Sets the default labels first so they show even when no response arrives; fl_oper is
        // hidden in both modes.
        tv_num_forward.setText(getString(R.string.mymsg_forward));
        tv_num_like.setText(getString(R.string.mymsg_like));
        fl_oper.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            mResponse = intent.getParcelableExtra(EXTRA_MSG_BEAN);
            String title = intent.getStringExtra("extra_h5_title");
            String url = intent.getStringExtra("extra_h5_url");
            // A response extra wins over any title/url extras passed with it.
            if (mResponse != null) {
                tv_top_title.setText("详情");
                mFragment = WebViewFragment.initWebViewFragment(this,
                        mResponse.getUrl());
                // A praise value of 1 marks the message as already liked; for share, any value
                // other than 1 hides the forward button but keeps its space, since INVISIBLE is
                // used rather than GONE.
                tv_num_like.setSelected(mResponse.getPraise() == 1);
                fl_num_forward.setVisibility(mResponse.getShare() == 1 ?
                        View.VISIBLE : View.INVISIBLE);
                updateForwardAndLikeNum();
            } else {
                // A null or empty title becomes an empty header rather than the text "null".
                tv_top_title.setText(TextUtils.isEmpty(title)?"":title);
                mFragment = WebViewFragment.initWebViewFragment(this, url);
            }
        }
    }


    /**
     * Detaches the presenters so late callbacks do not reach a destroyed activity.
     */
    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMsgOperPresenter.detachView();
        mSharePresenter.detachView();
    }

    @OnClick({ R.id.fl_num_forward, R.id.tv_top_back, R.id.fl_num_like })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_num_forward:
                doShare();
                break;
            case R.id.tv_top_back:
                // The back button goes to the fragment first; mFragment is null only when the
                // activity started with no intent, and only then does the button finish directly.
                if (mFragment != null) {
                    mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
                } else {
                    finish();
                    outOverridePendingTransition(this);
                }
                break;
            case R.id.fl_num_like:
                doLike();
                break;
        }
    }

    private void doShare() {
        if (mResponse != null) {
            // Only a share value of 0 is refused here, so other non-1 values hide the button but
            // would still allow sharing.
            if (mResponse.getShare() == 0) {
                TjxsLib.showToast("此消息不能分享");
                return;
            }
            ShareBean bean = new ShareBean(this);
            bean.setId(mResponse.getId());
            bean.setUrl(mResponse.getUrl());
            bean.setThumb(mResponse.getIcon());
            bean.setTitle(mResponse.getTitle());
            bean.setDescription(mResponse.getDesc());
            mSharePresenter.showShareWithDisplay(bean);
        }
    }

    private void doLike() {
        if (mResponse != null) {
            // Avoids a second like request once the praise flag is 1, whether that value came from
            // the server or from doSubmitPraiseSuccess.
            if (mResponse.getPraise() == 1) {
                TjxsLib.showToast("您已点过赞了哟");
                return;
            }
            showLoadingDialog();
            mMsgOperPresenter.doSubmitPraiseMsg(mResponse.getId());
        }
    }

    /**
     * A count of 0 shows the label text instead of a number, for example a share count of 0 shows
     * the forward label and 3 shows "3".
     */
    private void updateForwardAndLikeNum() {
        if (mResponse != null) {
            tv_num_forward.setText(mResponse.getShareCount() == 0 ?
                    getString(R.string.mymsg_forward) :
                    String.valueOf(mResponse.getShareCount()));
            tv_num_like.setText(mResponse.getPraiseCount() == 0 ?
                    getString(R.string.mymsg_like) :
                    String.valueOf(mResponse.getPraiseCount()));
        }
    }

    /**
     * Every key, not only back, is offered to the fragment when one exists, and its return value
     * is passed on unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFragment != null
                ? mFragment.onKeyDown(keyCode)
                : super.onKeyDown(keyCode, event);
    }

    /**
     * Serves as the failure path for both like and share submits, so it must dismiss the dialog
     * shown before either request.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA platform, int platformId, long id) {
        showLoadingDialog();
        mMsgOperPresenter.doSubmitShareMsg(id, platformId);
    }

    /**
     * No dialog has been shown at this point, so failure and cancel have nothing to undo.
     */
    @Override
    public void onShareFailed(SHARE_MEDIA platform, Throwable throwable) {

    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {

    }

    /**
     * Updates the count locally instead of fetching it again, for example 4 shares become 5.
     */
    @Override
    public void doSubmitShareSuccess(String msg) {
        dismissLoadingDialog();
        if (this.mResponse != null) {
            this.mResponse.setShareCount(this.mResponse.getShareCount() + 1);
            updateForwardAndLikeNum();
        }
    }

    /**
     * Setting praise to 1 makes any later tap on like show the toast in doLike instead of sending
     * another request.
     */
    @Override
    public void doSubmitPraiseSuccess(String msg) {
        dismissLoadingDialog();
        if (this.mResponse != null) {
            this.mResponse.setPraise(1);
            tv_num_like.setSelected(true);
            this.mResponse.setPraiseCount(this.mResponse.getPraiseCount() +
                    1);
            updateForwardAndLikeNum();
        }
    }
}
