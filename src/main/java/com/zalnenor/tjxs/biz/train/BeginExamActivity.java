/*
 * Shows an exam's name, duration, scope and an optional link to reference material, and starts the
 * exam through TrainExamStartPresenterImpl. The exam details either arrive ready-made as a
 * BeginExamParam in the intent or are fetched by paper id. In the second case onExamPaperInfo
 * builds the param and fills the same views. Tapping start sends the exam id to the presenter, and
 * onExamStart then opens ExamActivity and closes this screen. The presenter is attached in
 * initInject and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.http.model.requestparam.BeginExamParam;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.model.response.TrainingExamPaperResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TrainExamStartContract;
import com.zalnenor.tjxs.presenter.impl.TrainExamStartPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.utils.ExamUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 开始考试
 */

public class BeginExamActivity extends BaseActivity implements TrainExamStartContract.View {

    /**
     * Only one of these two extras is written per launch, depending on which start overload is
     * used.
     */
    private static final String EXTRA_BEGIN_EXAM_PARAM = "extra_begin_exam_param";
    private static final String EXTRA_EXAM_PAPER_ID = "extra_exam_paper_id";

    @Inject
    TrainExamStartPresenterImpl mTrainExamStartPresenter;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_scope)
    TextView tv_scope;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_data)
    TextView tv_data;

    @BindView(R.id.tv_top_back)
    ImageView tv_top_back;

    private BeginExamParam param;



    public static void start(Activity activity,BeginExamParam param){
        Intent intent = new Intent(activity,BeginExamActivity.class);
        intent.putExtra(EXTRA_BEGIN_EXAM_PARAM,param);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Used when only the paper id is known; the details are loaded after the screen opens.
     */
    public static void start(Activity activity,long examPaperId){
        Intent intent = new Intent(activity,BeginExamActivity.class);
        intent.putExtra(EXTRA_EXAM_PAPER_ID,examPaperId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Injection has to come first so that the presenter field is set before this view is
        // attached to it.
        mTrainExamStartPresenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_beginexam;
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();//隐藏状态栏

        // Lets a long scope text scroll inside its own view.
        tv_scope.setMovementMethod(ScrollingMovementMethod.getInstance());
        Intent intent = getIntent();
        if(intent != null){
            param = intent.getParcelableExtra(EXTRA_BEGIN_EXAM_PARAM);
            // -1 is the marker for no id. A ready param takes precedence over an id, and with
            // neither extra the views keep their layout content and start does nothing.
            long mExamPaperId = intent.getLongExtra(EXTRA_EXAM_PAPER_ID, -1);
            if (param != null){
                initExamInfo();
            }else if(mExamPaperId != -1){
                showLoadingDialog();
                mTrainExamStartPresenter.queryExamPaperInfo(mExamPaperId);//查询考试详情
            }
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mTrainExamStartPresenter.detachView();
    }

    @OnClick({
            R.id.tv_top_back,
            R.id.tv_start,
            R.id.tv_data,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data://考试资料
                ExamResourcesActivity.start(this,param.getId());
                break;
            case R.id.tv_top_back://返回
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.tv_start://开始考试、
                // param is null until the intent or the paper info query supplies it, so start is
                // ignored while the query is still pending.
                if(param != null){
                    showLoadingDialog();
                    mTrainExamStartPresenter.doStartExam(param.getId());
                }
                break;
        }
    }

    private void initExamInfo(){
        if(param != null){
            //考试名称
            tv_title.setText(param.getName());
            //考试时长
            tv_duration.setText(getString(R.string.train_exam_duration_unit,param.getDuration()));
            //考试范围
            tv_scope.setText(param.getScope());
            //考试资料
            tv_data.setVisibility(param.isHasRefs() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(RxException e) {
        // The error path and both presenter callbacks dismiss the loading dialog that is shown
        // before each request.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onExamStart(TrainExamStartResponse response) {
        dismissLoadingDialog();
        // The exam opens only when the answer sheet and the questions are both present; otherwise
        // the dialog just closes and the user stays on this screen. Finishing after the start
        // keeps this screen off the back stack.
        if(response != null && response.getAnswerSheet() != null && response.getQuestion() != null){
            ExamActivity.start(this,response);
            finish();
        }
    }

    @Override
    public void onExamPaperInfo(TrainingExamPaperResponse response) {
        dismissLoadingDialog();
        if(response != null){
            param =new BeginExamParam();
            // Divides by 60,000, treating the response duration as milliseconds that are shown in
            // minutes: 5,400,000 becomes 90.
            param.setDuration(response.getDuration() / (1000 * 60));
            param.setName(response.getName());
            param.setId(response.getId());
            List<String> jsonData = new ArrayList<>();
            // Each range's description is collected in order, and ExamUtil.getScope turns the list
            // into the scope text. With no ranges it gets an empty list.
            if(response.getRanges() != null && response.getRanges().size() > 0){
                for(TrainingExamPaperResponse.RangesBean rang : response.getRanges()){
                    jsonData.add(rang.getDesc());
                }
            }
            param.setScope(ExamUtil.getScope(jsonData));
            param.setHasRefs(response.isHasRefs());
            initExamInfo();
        }
    }
}
