/*
 * Runs an exam screen in one of two modes, set by the start method used: timed answering (CMD_AFQ)
 * or paging through wrongly answered questions (CMD_PREVIEW). getResponse loads the exam id, first
 * question and answer sheet from the intent, and fills the static mSelectAnswer map.
 * initEventAndData then builds the list, counter and timer. Each move changes mCurrentPos, clears
 * the list and asks a presenter for the question by id. The presenter callback stores the new
 * question and re-syncs the position. Several paths lead to submitToServer, and a successful
 * submit opens the result screen.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.train.adapter.ExamAnswerAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.ExamEvent;
import com.zalnenor.tjxs.event.ExamStopEvent;
import com.zalnenor.tjxs.event.SelectQuestionEvent;
import com.zalnenor.tjxs.event.ShowNextQuestionEvent;
import com.zalnenor.tjxs.http.model.requestparam.TrainExamAnswerParam;
import com.zalnenor.tjxs.http.model.response.ExamAnswerSheetBean;
import com.zalnenor.tjxs.http.model.response.ExamQuestionBean;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamSubmitResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamWrongListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TrainExamOperContract;
import com.zalnenor.tjxs.presenter.contract.TrainExamUndoneContract;
import com.zalnenor.tjxs.presenter.contract.TrainExamWrongContract;
import com.zalnenor.tjxs.presenter.impl.TrainExamOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamWrongPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.utils.ExamUtil;
import com.zalnenor.tjxs.widget.CountDownView;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

/**
 * Acts as the view for three presenters, which call back into onExamAnswer, onExamSubmit,
 * showWrongQuestion, showUndoneExam and showError.
 */
public class ExamActivity extends BaseActivity implements
        TrainExamOperContract.View, TrainExamWrongContract.View,
        TrainExamUndoneContract.View {


    @BindView(R.id.tv_answercard)
    TextView tv_answercard;
    @BindView(R.id.tv_time)
    CountDownView tv_time;
    @BindView(R.id.rcv_answer)
    RecyclerView rcv_answer;
    @BindView(R.id.tv_num_cur)
    TextView tv_num_cur;
    @BindView(R.id.tv_num_sum)
    TextView tv_num_sum;
    @BindView(R.id.tv_previous)
    TextView tv_previous;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @Inject
    TrainExamOperPresenterImpl mTrainExamOperPresenter;
    @Inject
    TrainExamWrongPresenterImpl mTrainExamWrongPresenter;
    @Inject
    TrainExamUndonePresenterImpl mTrainExamUndonePresenter;

    private ExamAnswerAdapter mAnsWerAdapter;
    private ExamQuestionBean mQuestionBean;
    /**
     * Ordered question list for this exam, and in preview mode the wrong-answer sheet; mCurrentPos
     * indexes into it and getQuestionId supplies the id to fetch.
     */
    private ArrayList<ExamAnswerSheetBean> mAnswerSheet;

    private static final String EXTRA_CMD = "extra_cmd";
    private static final String EXTRA_WRONG = "extra_wrong";
    private static final String EXTRA_BEGIN = "extra_begin";
    private static final int NEXT_QUESTION_DELAY = 500;

    /**
     * Stays CMD_AFQ when the intent has no mode extra, because getResponse uses it as the default.
     */
    private int mCurrentCMD = CMD_AFQ;
    public static final int CMD_AFQ = 1;
    public static final int CMD_PREVIEW = 2;
    private long mExamId;
    private long mDuration;

    private List<BaseRecyclerData> answerList = new ArrayList<>();
    /**
     * Zero-based index into mAnswerSheet; the counter shows it plus one.
     */
    private int mCurrentPos = 0;

    /**
     * Static, so it is shared by every ExamActivity instance and readable from outside; it maps
     * question id to answer entry and is replaced with an empty map in onDestroyActivity so the
     * next exam starts empty.
     */
    public static LongSparseArray<ExamAnswerSheetBean> mSelectAnswer = new LongSparseArray<>();

    /**
     * Handle of the pending delayed auto-advance; each move cancels it first so a queued jump
     * cannot move the position a second time.
     */
    private Subscription mSub;

    /**
     * Opens answer mode with the exam start response as the parcel read by getResponse.
     */
    public static void start(Activity activity, TrainExamStartResponse response) {
        Intent it = new Intent(activity, ExamActivity.class);
        it.putExtra(EXTRA_CMD, CMD_AFQ);
        it.putExtra(EXTRA_BEGIN, response);
        activity.startActivity(it);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens preview mode, which uses the wrong-list response instead of a start response and shows
     * no timer or answer card.
     */
    public static void startForPreView(Activity activity, TrainExamWrongListResponse response) {
        Intent it = new Intent(activity, ExamActivity.class);
        it.putExtra(EXTRA_CMD, CMD_PREVIEW);
        it.putExtra(EXTRA_WRONG, response);
        activity.startActivity(it);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exam;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registration is needed for the three @Subscribe handlers below; onDestroyActivity undoes
        // it.
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        mTrainExamOperPresenter.attachView(this);
        mTrainExamWrongPresenter.attachView(this);
        mTrainExamUndonePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(rcv_answer);
        getResponse();
        // A missing intent or response leaves the question or sheet null, and then nothing below
        // runs: no adapter, timer or counter is set up.
        if (mQuestionBean == null || mAnswerSheet == null || mSelectAnswer == null) {
            return;
        }

        tv_time.setVisibility(mCurrentCMD == CMD_AFQ ? View.VISIBLE : View.GONE);
        if (mCurrentCMD == CMD_AFQ) {
            // Counts down from the duration in the start response, and the completion listener
            // submits when it reaches zero.
            tv_time.initTime(mDuration);
            tv_time.start();
            tv_time.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    TjxsLib.showToast(R.string.train_exam_timeout);
                    //时间到，提交
                    submitToServer();
                }
            });
        }

        tv_answercard.setVisibility(mCurrentCMD == CMD_AFQ ? View.VISIBLE : View.GONE);
        rcv_answer.setLayoutManager(new LinearLayoutManager(this));
        mAnsWerAdapter = new ExamAnswerAdapter(this, answerList, mCurrentCMD);
        rcv_answer.setAdapter(mAnsWerAdapter);
        // These calls come after the adapter is created because setStatusAndClearUI calls into
        // mAnsWerAdapter.
        setStatusAndClearUI();
        setOperStatus();
        initQuestionData();

    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        /**
         * 每次回到答题界面时查询是否有未完成的考试 ，
         * 如果有则使用新数据重启倒计时
         */
        if (mCurrentCMD == CMD_AFQ) {
            // showUndoneExam gets the result, then either restarts the timer or submits.
            mTrainExamUndonePresenter.getUndoneExam();
        }
    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        if (mSub != null) mSub.cancel();
        mSelectAnswer = new LongSparseArray<>();
        tv_time.stop();
        TjxsLib.eventUnRegister(this);
        mTrainExamOperPresenter.detachView();
        mTrainExamWrongPresenter.detachView();
        mTrainExamUndonePresenter.detachView();
    }

    /**
     * Back in answer mode asks for confirmation instead of leaving; preview mode closes at once.
     */
    @OnClick({R.id.tv_answercard, R.id.tv_previous, R.id.tv_next, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                if (mCurrentCMD == CMD_AFQ) {
                    doExitOrSubmit();
                } else {
                    finish();
                    outOverridePendingTransition(this);
                }
                break;
            case R.id.tv_answercard:
                //答题卡
                if (mAnswerSheet == null) return;
                AnswerCardActivity.start(this, mAnswerSheet);
                break;
            case R.id.tv_previous:
                // Drops a second tap that comes too soon, so one double tap cannot skip two
                // questions.
                if (ViewUtil.isFastDoubleClick()) return;
                showPreviousOrNextQuestion(true);
                break;
            case R.id.tv_next:
                if (ViewUtil.isFastDoubleClick()) return;
                showPreviousOrNextQuestion(false);
                break;
        }
    }


    /**
     * Reads the mode first, then the matching parcel; both branches index every sheet entry by
     * question id into mSelectAnswer, so a repeated id keeps the last entry.
     */
    private void getResponse() {
        Intent it = getIntent();
        if (it == null) return;
        mCurrentCMD = it.getIntExtra(EXTRA_CMD, CMD_AFQ);
        switch (mCurrentCMD) {
            case CMD_AFQ:
                TrainExamStartResponse mStartResponse = it.getParcelableExtra(EXTRA_BEGIN);
                if (mStartResponse == null) return;
                mExamId = mStartResponse.getExamId();
                mQuestionBean = mStartResponse.getQuestion();
                mAnswerSheet = mStartResponse.getAnswerSheet();
                if (mStartResponse.getAnswerSheet() != null) {
                    for (ExamAnswerSheetBean bean : mStartResponse.getAnswerSheet()) {
                        mSelectAnswer.put(bean.getQuestionId(), bean);
                    }
                }
                mDuration = mStartResponse.getDuration();
                break;
            case CMD_PREVIEW:
                TrainExamWrongListResponse mWrongListResponse = it.getParcelableExtra(EXTRA_WRONG);
                if (mWrongListResponse == null) return;
                mExamId = mWrongListResponse.getExamId();
                mQuestionBean = mWrongListResponse.getQuestion();
                mAnswerSheet = mWrongListResponse.getWrongSheet();
                if (mWrongListResponse.getWrongSheet() != null) {
                    for (ExamAnswerSheetBean bean : mWrongListResponse.getWrongSheet()) {
                        mSelectAnswer.put(bean.getQuestionId(), bean);
                    }
                }
                mDuration = mWrongListResponse.getDuration();
                break;
        }
    }


    /**
     * Previous at position 0 stays at 0 but still reloads question 0. Next on the last entry opens
     * the submit dialog instead of moving: with 5 entries and mCurrentPos 4, the dialog opens.
     */
    private void showPreviousOrNextQuestion(boolean isPre) {
        if (isPre) {
            if (mSub != null) mSub.cancel();
            if (mCurrentPos > 0) mCurrentPos--;
            //前一题
            setStatusAndClearUI();
            setOperStatus();
            //获取第mCurrentPos题内容
            getQuestionData(mAnswerSheet.get(mCurrentPos).getQuestionId());
        } else {
            //后一题
            if (mCurrentPos == mAnswerSheet.size() - 1) {
                doExitOrSubmit();
            } else {
                if (mSub != null) mSub.cancel();
                mCurrentPos++;
                setStatusAndClearUI();
                setOperStatus();
                //获取第mCurrentPos题内容
                getQuestionData(mAnswerSheet.get(mCurrentPos).getQuestionId());
            }
        }
    }

    /**
     * Clearing the list with null keeps the old question from showing while the next one loads;
     * position 0 shows counter 1 out of mAnswerSheet.size().
     */
    private void setStatusAndClearUI() {
        mAnsWerAdapter.setQuestionData(null);
        tv_num_cur.setText(getString(R.string.train_exam_num_current, mCurrentPos + 1));
        tv_num_sum.setText(String.valueOf(mAnswerSheet.size()));
    }

    /**
     * Previous is disabled on the first entry. On the last entry, answer mode relabels next as
     * submit, while preview mode disables next.
     */
    private void setOperStatus() {
        tv_previous.setEnabled(mCurrentPos > 0);
        tv_previous.setClickable(mCurrentPos > 0);

        if (mCurrentCMD == CMD_AFQ) {
            tv_next.setText(mCurrentPos == mAnswerSheet.size() - 1 ?
                    getString(R.string.train_answercard_submit) : getString(R.string.train_exam_next));
        } else {
            tv_next.setEnabled(mCurrentPos < mAnswerSheet.size() - 1);
            tv_next.setClickable(mCurrentPos < mAnswerSheet.size() - 1);
        }
    }

    /**
     * Shows mQuestionBean. If the sheet entry at mCurrentPos has another id, it scans for the
     * entry with that id and moves there: mCurrentPos 2 with a matching id at index 4 becomes 4
     * and the counter shows 5. If no entry matches, the position is unchanged.
     */
    private void initQuestionData() {
        showContent();
        mAnsWerAdapter.setQuestionData(mQuestionBean);
        // The empty branch covers a position that already matches, is past the end or holds a null
        // entry.
        if (mCurrentPos >= mAnswerSheet.size() || mAnswerSheet.get(mCurrentPos) == null ||
                mAnswerSheet.get(mCurrentPos).getQuestionId() == mQuestionBean.getId()) {
        } else {
            //通过ID查找到位置，并调整操作状态
            for (int i = 0; i < mAnswerSheet.size(); i++) {
                if (mAnswerSheet.get(i).getQuestionId() == mQuestionBean.getId()) {
                    mCurrentPos = i;
                    tv_num_cur.setText(getString(R.string.train_exam_num_current, i + 1));
                    setOperStatus();
                    break;
                }
            }
        }
    }


    /**
     * The title reports the total question count and ExamUtil's count of unfinished questions;
     * only the positive button submits, and the negative button just closes the dialog.
     */
    private void doExitOrSubmit() {
        DialogMgr.with(this)
                .setType(1)
                .setTitle(getString(R.string.train_exam_exit_tips,
                        mAnswerSheet.size(), ExamUtil.getNotCompleteQuestionNumber()))
                .setPositive(getString(R.string.train_exam_exit_submit))
                .setNegative(getString(R.string.train_exam_exit_cancel))
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        //确认交卷
                        submitToServer();
                    }

                    @Override
                    public void onNegative() {

                    }
                })
                .create();
    }

    /**
     * Sends the exam id with only the current question's answer entry; the loading dialog is
     * closed by onExamSubmit or showError.
     */
    private void submitToServer() {
        showLoadingDialog();
        TrainExamAnswerParam param = new TrainExamAnswerParam();
        param.setExamId(mExamId);
        param.insertAnswer(mSelectAnswer.get(mQuestionBean.getId()));
        mTrainExamOperPresenter.doSubmitExam(param);
    }

    /**
     * In answer mode one request both saves the answer being left and fetches nextId; preview mode
     * only fetches the wrong question.
     */
    private void getQuestionData(long nextId) {
        switch (mCurrentCMD) {
            case CMD_AFQ:
                TrainExamAnswerParam param = new TrainExamAnswerParam();
                param.setExamId(mExamId);
                param.setQuestionId(nextId);
                // mQuestionBean still holds the question being left, because it is replaced only
                // when onExamAnswer receives the response.
                param.insertAnswer(mSelectAnswer.get(mQuestionBean.getId()));
                mTrainExamOperPresenter.doAnswerExam(param);
                break;
            case CMD_PREVIEW:
                mTrainExamWrongPresenter.getWrongQuestion(mExamId, nextId);
                break;
        }
    }

    /**
     * The hardware back key follows the same mode rule as the top back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出或提交答案
            if (mCurrentCMD == CMD_AFQ) {
                doExitOrSubmit();
            } else {
                finish();
                outOverridePendingTransition(this);
            }
            // Returns true for back, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Comes from the answer card; the position and id come from the event and are not checked
     * against mAnswerSheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectQuestionEvent(SelectQuestionEvent event) {
        if (event == null) return;
        mCurrentPos = event.getPos();
        setStatusAndClearUI();
        setOperStatus();
        //获取第mCurrentPos题内容
        getQuestionData(event.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamStopEvent(ExamStopEvent event) {
        // Submits whenever any ExamStopEvent is posted, whatever the mode.
        submitToServer();
    }

    /**
     * Cancels any pending jump so that only the latest event schedules one, then advances after
     * 500 ms. It never schedules from the last entry, so an auto-advance cannot open the submit
     * dialog. A timer error also advances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNextQuestionEvent(ShowNextQuestionEvent event) {
        if (mSub != null) mSub.cancel();
        if (event.isNeedJump() && mAnswerSheet != null && mCurrentPos < mAnswerSheet.size() - 1) {
            Flowable.timer(NEXT_QUESTION_DELAY, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlowableSubscriber<Long>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            mSub = s;
                            // The timer emits once, so an unbounded request lets that single tick
                            // through.
                            mSub.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            showPreviousOrNextQuestion(false);
                        }

                        @Override
                        public void onError(Throwable t) {
                            showPreviousOrNextQuestion(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }


    }

    /**
     * Only errors from the answer request get special handling: an answer timeout submits the exam
     * and a network error shows the error view. Errors from any other request only show a toast.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        switch (e.getUrl()) {
            case "/training/exam/answer":
                if (e.getErrorCode() == TjxsCodes.EXAM_ANSWER_TIMEOUT) {
                    showLoadingDialog();
                    submitToServer();
                } else if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                    showNetError();
                }
                break;
        }
    }

    @Override
    public void onExamAnswer(ExamQuestionBean response) {
        // A response without options or content is ignored, so the list stays cleared.
        if (response == null || response.getOptions() == null || TextUtils.isEmpty(response.getContent()))
            return;
        mQuestionBean = response;
        initQuestionData();
    }

    /**
     * Posts ExamEvent and closes an open answer card before opening the result screen; a null
     * response leaves this screen open.
     */
    @Override
    public void onExamSubmit(TrainExamSubmitResponse response) {
        dismissLoadingDialog();
        TjxsLib.eventPost(new ExamEvent());
        if (TjxsApp.getInstance().hasActivity(AnswerCardActivity.class)) {
            TjxsApp.getInstance().finishActivity(AnswerCardActivity.class);
        }

        if (response == null) return;
        ExamResultActivity.start(this, response);
        finish();


    }

    /**
     * Same checks as onExamAnswer, for preview mode.
     */
    @Override
    public void showWrongQuestion(ExamQuestionBean response) {
        if (response == null || response.getOptions() == null || TextUtils.isEmpty(response.getContent()))
            return;
        mQuestionBean = response;
        initQuestionData();
    }

    /**
     * A non-null response restarts the countdown with the duration from the server; a null
     * response means no exam is in progress, so it submits.
     */
    @Override
    public void showUndoneExam(TrainExamStartResponse response) {
        if (response != null && tv_time != null) {
            //使用新时间重启倒计时；
            tv_time.reStart(response.getDuration());
        } else {
            //没有正在进行的考试了；
            showLoadingDialog();
            submitToServer();
        }
    }
}
