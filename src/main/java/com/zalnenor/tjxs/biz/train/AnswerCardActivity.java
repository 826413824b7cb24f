/*
 * Shows an answer card over a running exam: a six-column grid with one cell per question in the
 * answer sheet passed in the intent, each marked answered or not, plus counts of total, answered
 * and unanswered questions. Answer state is read from ExamActivity.mSelectAnswer, a static lookup
 * keyed by question id that belongs to the exam screen. Tapping a cell posts a SelectQuestionEvent
 * and closes the card. The submit button asks for confirmation and then posts an ExamStopEvent,
 * while tapping the background or pressing back only closes the card.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.train.adapter.AnswerCardAdapter;
import com.zalnenor.tjxs.event.ExamStopEvent;
import com.zalnenor.tjxs.event.SelectQuestionEvent;
import com.zalnenor.tjxs.http.model.response.ExamAnswerSheetBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.utils.ExamUtil;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardActivity extends BaseActivity {

    private static final String EXTRA_ANSWER_SHEET = "extra_answer_sheet";

    @BindView(R.id.tv_num_total)
    TextView tv_num_total;
    @BindView(R.id.tv_num_ready)
    TextView tv_num_ready;
    @BindView(R.id.tv_num_not)
    TextView tv_num_not;
    @BindView(R.id.rcv_answercard)
    RecyclerView mRecyclerView;

    private List<BaseRecyclerData> list = new ArrayList<>();
    private AnswerCardAdapter mAdapter;
    private ArrayList<ExamAnswerSheetBean> mAnswerSheet;

    /**
     * The order of the given sheet decides the order of the grid cells and the index each cell
     * reports when tapped.
     */
    public static void start(Activity activity, ArrayList<ExamAnswerSheetBean> datas) {
        Intent intent = new Intent(activity, AnswerCardActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_ANSWER_SHEET,datas);
        activity.startActivity(intent);
        upOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_answercard;
    }

    @Override
    public void initEventAndData() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //设置宽度和高度
        hideStatusBar();

        Intent intent = getIntent();
        if(intent != null){
            mAnswerSheet = intent.getParcelableArrayListExtra(EXTRA_ANSWER_SHEET);
        }

        // The adapter must exist before setData is called below, so initRecyclerView has to run
        // first. If the intent or the extra is missing, mAnswerSheet stays null and the grid is
        // empty.
        initRecyclerView();
        initCardInfo();
        mAdapter.setData(ListUtil.getData(getAnswerCardData()));
    }

    @OnClick({
            R.id.tv_submit,
            R.id.view_bg,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://交卷或退出
                doExitOrSubmit();
                break;
            case R.id.view_bg:
                finish();
                downOverridePendingTransition(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键取消
            finish();
            downOverridePendingTransition(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initCardInfo() {
        if(ExamActivity.mSelectAnswer != null){
            // The counts come from ExamActivity.mSelectAnswer and ExamUtil, not from the sheet
            // passed in, so the header keeps its layout text when that static lookup is null.
            tv_num_total.setText(getString(R.string.train_answercard_num_total,ExamActivity.mSelectAnswer.size()));
            tv_num_ready.setText(String.valueOf(ExamUtil.getCompleteQuestionNumber()));
            tv_num_not.setText(String.valueOf(ExamUtil.getNotCompleteQuestionNumber()));
        }

    }

    private void initRecyclerView() {
        // Six cells per row, so a 20-question sheet fills three full rows and two cells of a
        // fourth.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        mAdapter = new AnswerCardAdapter(this,list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, BaseRecyclerData bean) {
                switch (itemView.getId()){
                    case R.id.tv_content:
                        // position indexes mAnswerSheet directly. This holds because
                        // getAnswerCardData builds one cell per sheet entry in the same order.
                        TjxsLib.eventPost(new SelectQuestionEvent(mAnswerSheet.get(position).getQuestionId(),position));
                        finish();
                        downOverridePendingTransition(AnswerCardActivity.this);
                        break;
                }

            }
        });
    }

    /**
     * Maps each sheet entry, in order, to true when mSelectAnswer holds an entry for its question
     * id with a non-empty answer list, and to false otherwise. For example, a three-question sheet
     * where only the second question has a stored answer with one choice gives [false, true,
     * false]. An entry whose answer list is empty counts as not answered.
     */
    private List<Boolean> getAnswerCardData(){
        List<Boolean> datas;
        if(mAnswerSheet == null){
            datas = new ArrayList<>();
        }else{
            datas = new ArrayList<>();
            for (ExamAnswerSheetBean bean : mAnswerSheet){
                boolean flag = false;
                ExamAnswerSheetBean answerSheet = ExamActivity.mSelectAnswer.get(bean.getQuestionId());
                if(answerSheet != null && answerSheet.getAnswer() != null && answerSheet.getAnswer().size()>0){
                    flag =true;
                }
                datas.add(flag);
            }
        }
        return datas;
    }

    private void doExitOrSubmit() {
        // Without the static answer lookup there is nothing to report, so the submit button does
        // nothing.
        if(ExamActivity.mSelectAnswer != null){
            //  退出或提交对话框
            DialogMgr.with(this)
                    .setType(1)
                    // 考试共*道题，还有*道题未完成
                    .setTitle(getString(R.string.train_exam_exit_tips,ExamActivity.mSelectAnswer.size(),ExamUtil.getNotCompleteQuestionNumber()))
                    .setPositive(getString(R.string.train_exam_exit_submit))
                    .setNegative(getString(R.string.train_exam_exit_cancel))
                    .setListener(new DialogListener() {
                        @Override
                        public void onNegative() {
                            //取消
                        }
                        @Override
                        public void onPositive() {
                            // The card closes before the stop event goes out. The event is posted
                            // 200 ms later on this thread's looper, so subscribers see it after
                            // the card has begun closing.
                            AnswerCardActivity.this.finish();
                            downOverridePendingTransition(AnswerCardActivity.this);
                            /**
                             * 发出事件 交卷
                             */
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TjxsLib.eventPost(new ExamStopEvent());
                                }
                            },200);
                        }
                    }).create();
        }

    }
}
