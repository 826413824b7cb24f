/*
 * Shows the result of a submitted training exam and lets the user retake the paper or review wrong
 * answers. start() puts a TrainExamSubmitResponse in the intent. initEventAndData reads the pass
 * flag, paper name and both ids from it, then initView picks the pass or fail artwork. The two
 * injected presenters are attached in initInject and detached on destroy. Button clicks call them,
 * and their callbacks close the loading dialog and open ExamActivity. Leaving through the back
 * arrow or the back key goes through doBack.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamSubmitResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamWrongListResponse;
import com.zalnenor.tjxs.http.model.response.TrainingExamPaperResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TrainExamStartContract;
import com.zalnenor.tjxs.presenter.contract.TrainExamWrongListContract;
import com.zalnenor.tjxs.presenter.impl.TrainExamStartPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamWrongListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import javax.inject.Inject;

public class ExamResultActivity extends BaseActivity implements TrainExamStartContract.View,
        TrainExamWrongListContract.View {

    /**
     * Intent key under which start() stores the parcelable submit response and initEventAndData
     * reads it back.
     */
    private static final String EXTRA_DATA = "extra_data";

    @Inject
    TrainExamStartPresenterImpl mTrainExamStartPresenter;

    @Inject
    TrainExamWrongListPresenterImpl mTrainExamWrongListPresenter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_back)
    ImageView tv_top_back;
    @BindView(R.id.fl_title)
    FrameLayout fl_title;
    @BindView(R.id.iv_result_img)
    ImageView iv_result_img;
    @BindView(R.id.iv_result_medal)
    ImageView iv_result_medal;
    @BindView(R.id.iv_result_icon)
    ImageView iv_result_icon;
    @BindView(R.id.ll_failed)
    LinearLayout ll_failed;

    private TrainExamSubmitResponse mResponse;
    private boolean mResult;
    private String mTitle;
    /**
     * -1 means no response was received, and the retake button then does nothing.
     */
    private long mExamPaperId = -1;
    /**
     * -1 means no response was received, and the review button then does nothing.
     */
    private long mExamId = -1;

    public static void start(Activity activity, TrainExamSubmitResponse response) {
        Intent intent = new Intent(activity, ExamResultActivity.class);
        intent.putExtra(EXTRA_DATA, response);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_examresult;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Both presenters report back to this view, so they are detached again in
        // onDestroyActivity.
        mTrainExamStartPresenter.attachView(this);
        mTrainExamWrongListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();
        Intent intent = getIntent();
        // If the intent or response is missing, the defaults stay: mResult false shows the fail
        // artwork, and both ids at -1 disable the buttons.
        if (intent != null) {
            mResponse = intent.getParcelableExtra(EXTRA_DATA);
            if (mResponse != null) {
                // Only a pass value of exactly 1 counts as passed, so 0 or any other value shows
                // the fail screen.
                mResult = mResponse.getPass() == 1;
                mTitle = mResponse.getExamPaperName();
                mExamPaperId = mResponse.getExamPaperId();
                mExamId = mResponse.getExamId();
            }
        }
        initView();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mTrainExamStartPresenter.detachView();
        mTrainExamWrongListPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_again, R.id.tv_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doBack();
                break;
            case R.id.tv_again:
                if (mExamPaperId != -1) {
                    showLoadingDialog();
                    // The new exam arrives in onExamStart, or a failure arrives in showError, and
                    // both dismiss this loading dialog.
                    mTrainExamStartPresenter.doStartExam(mExamPaperId);
                }
                break;
            case R.id.tv_preview:
                if (mExamId != -1) {
                    showLoadingDialog();
                    // The wrong-question list arrives in showWrongsQuestions, and that callback
                    // dismisses the dialog.
                    mTrainExamWrongListPresenter.getWrongsQuestions(mExamId);
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        iv_result_medal.setImageResource(mResult ? R.drawable.exam_pass_medal :
                R.drawable.exam_not_pass_medal);

        tv_title.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);

        iv_result_icon.setImageResource(mResult ? R.drawable.exam_pass_icon :
                R.drawable.exam_not_pass_icon);

        iv_result_img.setImageResource(mResult ? R.drawable.exam_pass_img :
                R.drawable.exam_not_pass_img);

        // INVISIBLE rather than GONE keeps the failed block's space in the layout when the exam is
        // passed.
        ll_failed.setVisibility(mResult ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        // The back key still reaches the base handler after doBack has finished the activity.
        return super.onKeyDown(keyCode, event);
    }

    private void doBack() {
        // When no OrderDetActivity is open in the app, the user is routed to VerifyExamActivity
        // with the pass result. Otherwise this screen just closes.
        if (!TjxsApp.getInstance().hasActivity(OrderDetActivity.class)) {
            VerifyExamActivity.startForExamResult(this, mResult);
        }
        finish();
        outOverridePendingTransition(this);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onExamStart(TrainExamStartResponse response) {
        dismissLoadingDialog();
        // The exam opens only when both the answer sheet and a question are present. Otherwise the
        // dialog closes and the user stays here.
        if (response != null && response.getAnswerSheet() != null && response.getQuestion() !=
                null) {
            ExamActivity.start(this, response);
            // Finishing keeps the old result screen from sitting under the new exam.
            finish();
        }
    }

    @Override
    public void onExamPaperInfo(TrainingExamPaperResponse response) {
        // ignore
    }

    @Override
    public void showWrongsQuestions(TrainExamWrongListResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            // This screen is not finished, so returning from the preview lands back on the result.
            ExamActivity.startForPreView(this, response);
        }
    }
}
