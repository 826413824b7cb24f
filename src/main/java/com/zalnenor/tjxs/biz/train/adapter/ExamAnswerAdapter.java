/*
 * Builds one list per question: setQuestionData puts the question at position 0 and its options
 * after it, so the option at position n is lettered from 'A'. Chosen answers are not kept in the
 * items but read through getSheet from the static ExamActivity.mSelectAnswer map, keyed by
 * question id. Taps are wired only when the adapter is built with ExamActivity.CMD_AFQ;
 * chooseOption passes the tap to ExamUtil, redraws the list and posts a ShowNextQuestionEvent.
 * With any other cmd the rows only display, colouring real answers apart from chosen ones.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.event.ShowNextQuestionEvent;
import com.zalnenor.tjxs.http.model.response.ExamAnswerSheetBean;
import com.zalnenor.tjxs.http.model.response.ExamQuestionBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.utils.ExamUtil;

import java.util.List;

/**
 * 考题：首行为题干，其后每行一个选项。考试时点选项作答（答案存于 ExamActivity.mSelectAnswer），
 * 单选、判断题选完后通知界面自动跳到下一题；回顾错题时只显示正确答案与所选答案
 */
public class ExamAnswerAdapter extends BaseRecyclerAdapter {

    /**
     * TYPE_QUESTION and TYPE_OPTION are item view types; TYPE_MULTI is compared against the
     * question's own type code, where 2 is the multi-choice label in getTypeName.
     */
    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_OPTION = 1;
    private static final int TYPE_MULTI = 2;

    private int mCmd;
    /**
     * Must be non-null whenever items are non-empty, since onBind and getSheet dereference it;
     * setQuestionData sets it and the items together.
     */
    private ExamQuestionBean mQuestion;

    public ExamAnswerAdapter(Context context, List<BaseRecyclerData> items, int cmd) {
        super(context, items);
        mCmd = cmd;
    }

    /**
     * null 清空界面
     */
    public void setQuestionData(ExamQuestionBean question) {
        mQuestion = question;
        items.clear();
        if (question != null) {
            items.add(new BaseRecyclerData<>(question, TYPE_QUESTION));
            if (question.getOptions() != null) {
                for (ExamQuestionBean.OptionsBean option : question.getOptions()) {
                    items.add(new BaseRecyclerData<>(option, TYPE_OPTION));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_QUESTION) {
            return new QuestionViewHolder(getItemView(R.layout.item_exam_question, parent), this);
        }
        final OptionViewHolder optionViewHolder = new OptionViewHolder(getItemView(R.layout.item_exam_option, parent), this);
        // Only in CMD_AFQ mode do option rows respond to taps.
        if (mCmd == ExamActivity.CMD_AFQ) {
            optionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = optionViewHolder.getRealPosition();
                    // position > 0 excludes the question row, and the null check covers a tap
                    // arriving after the list was cleared.
                    if (mQuestion != null && position > 0 && position < items.size()) {
                        chooseOption((ExamQuestionBean.OptionsBean) items.get(position).getData());
                    }
                }
            });
        }
        return optionViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
            // An unknown type code gives an empty label.
            questionViewHolder.tv_type.setText(getTypeName(mQuestion.getType()));
            questionViewHolder.tv_content.setText(mQuestion.getContent());
            return;
        }
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        ExamQuestionBean.OptionsBean option = (ExamQuestionBean.OptionsBean) items.get(position).getData();
        // 第一个选项为 A
        optionViewHolder.tv_option.setText(String.valueOf((char) ('A' + position - 1)));
        optionViewHolder.tv_content.setText(option.getContent());
        // getSheet returns a fresh empty sheet when none is stored, so nothing shows as chosen.
        boolean chosen = getSheet().getAnswer().contains(option.getId());
        int color;
        // In CMD_AFQ a chosen option is color_ff6633; in review a real answer is color_61c748
        // whether chosen or not, a chosen wrong option color_f43813, and any other color_333333.
        if (mCmd == ExamActivity.CMD_AFQ) {
            color = chosen ? R.color.color_ff6633 : R.color.color_333333;
        } else if (getSheet().getRealAnswer().contains(option.getId())) {
            color = R.color.color_61c748;
        } else {
            color = chosen ? R.color.color_f43813 : R.color.color_333333;
        }
        // Every colour except the default color_333333 gets the highlighted shape, so chosen,
        // correct and wrongly chosen options are all framed.
        optionViewHolder.tv_option.setBackgroundResource(color == R.color.color_333333 ?
                R.drawable.shape_filter_item : R.drawable.shape_filter_item_red);
        optionViewHolder.tv_option.setTextColor(mContext.getResources().getColor(color));
        optionViewHolder.tv_content.setTextColor(mContext.getResources().getColor(color));
    }

    private void chooseOption(ExamQuestionBean.OptionsBean option) {
        long questionId = mQuestion.getId();
        // For a multi-choice question, tapping an already chosen option removes it; every other
        // tap goes through add, with the question type passed along.
        if (mQuestion.getType() == TYPE_MULTI && getSheet().getAnswer().contains(option.getId())) {
            ExamUtil.removeQuestionAnswer(questionId, option.getId());
        } else {
            ExamUtil.addQuesttionAnswer(mQuestion.getType(), questionId, option.getId());
        }
        // Every option is rebound because colours come from the stored sheet, not from the tapped
        // row.
        notifyDataSetChanged();
        // 多选题可继续选，不跳题
        TjxsLib.eventPost(new ShowNextQuestionEvent(mQuestion.getType() != TYPE_MULTI));
    }

    private ExamAnswerSheetBean getSheet() {
        // A null map or missing entry gives a new sheet that is not stored anywhere, so reads see
        // no answers.
        ExamAnswerSheetBean sheet = ExamActivity.mSelectAnswer == null ? null : ExamActivity.mSelectAnswer.get(mQuestion.getId());
        return sheet == null ? new ExamAnswerSheetBean() : sheet;
    }

    /**
     * Codes 1 and 3 are literals while 2 reuses TYPE_MULTI; any other code gives an empty string.
     */
    private String getTypeName(int type) {
        switch (type) {
            case 1:
                return "单选题";
            case TYPE_MULTI:
                return "多选题";
            case 3:
                return "判断题";
            default:
                return "";
        }
    }

    class QuestionViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_content)
        TextView tv_content;

        QuestionViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class OptionViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_option)
        TextView tv_option;
        @BindView(R.id.tv_content)
        TextView tv_content;

        OptionViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
