/*
 * Builds one exam step: the exam id, the next question to fetch and the answers to save. answers
 * starts as an empty list, so it is never null, and insertAnswer appends answers in call order.
 * questionId is boxed and stays null until setQuestionId is called.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;
import com.zalnenor.tjxs.http.model.response.ExamAnswerSheetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试答题/交卷：questionId 为下一道要取的题，answers 为要保存的作答
 */
public class TrainExamAnswerParam extends BaseParam {
    private long examId;
    private Long questionId;
    private List<ExamAnswerSheetBean> answers = new ArrayList<>();

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    /**
     * 未作答（null）时不加入
     */
    public void insertAnswer(ExamAnswerSheetBean answer) {
        // Skipping null keeps placeholders out of the list; calling this twice with the same
        // answer adds it twice.
        if (answer != null) {
            answers.add(answer);
        }
    }
}
