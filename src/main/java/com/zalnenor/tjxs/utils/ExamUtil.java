/*
 * Keeps the examinee's chosen answers in the static LongSparseArray ExamActivity.mSelectAnswer,
 * keyed by question id, and derives progress counts from it; it also formats exam-scope JSON into
 * display text. addQuesttionAnswer creates the map and its entries lazily and removeQuestionAnswer
 * edits them. The two count methods read that same shared map, so each method sees every change
 * made by the others.
 */
package com.zalnenor.tjxs.utils;

import android.util.LongSparseArray;

import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.http.model.response.ExamAnswerSheetBean;
import com.zalnenor.tjxs.http.model.response.TrainExamScope;
import com.zalnenor.tjxs.tjxslib.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamUtil {

    /**************************************** 答案 ****************************************/

    /**
     * 本地存储答案
     */
    public static void addQuesttionAnswer(int questionType, long questionId, long answerId) {
        if (ExamActivity.mSelectAnswer == null) {
            ExamActivity.mSelectAnswer = new LongSparseArray<>();
        }


        // Because param is null on this branch, getIdByQuestionId finds no entry for the same key
        // either, so a new entry always gets id -1.
        ExamAnswerSheetBean param = ExamActivity.mSelectAnswer.get(questionId);
        if (param == null) {
            param = new ExamAnswerSheetBean();
            param.setId(getIdByQuestionId(questionId));
            param.setQuestionId(questionId);
            param.addAnswer(answerId);
            ExamActivity.mSelectAnswer.put(questionId, param);
        } else {
            // Types 1 and 3 keep a single answer, so a new pick replaces the old one; every other
            // type adds answers to the entry.
            switch (questionType) {
                case 1: // 单选
                case 3: // 判断
                    param.clearAnswer();
                    break;
            }
            param.addAnswer(answerId);
        }
    }

    /**
     * 本地移除答案
     */
    public static void removeQuestionAnswer(long questionId, long answerId) {
        if (ExamActivity.mSelectAnswer == null) {
            return;
        }

        ExamAnswerSheetBean param = ExamActivity.mSelectAnswer.get(questionId);
        if (param != null) {
            // The entry stays in the map even after its last answer is removed, so it then counts
            // as not completed.
            param.removeAnswer(answerId);
        }
    }

    /**
     * 获取已完成答题
     */
    public static Integer getCompleteQuestionNumber() {
        if (ExamActivity.mSelectAnswer == null) {
            return 0;
        }

        int number = 0;
        for (int i = 0; i < ExamActivity.mSelectAnswer.size(); i++) {
            ExamAnswerSheetBean bean = ExamActivity.mSelectAnswer.valueAt(i);
            if (bean != null && bean.getAnswer() != null && bean.getAnswer().size() > 0) {
                number += 1;
            }
        }

        return number;
    }

    /**
     * 获取未完成答题
     */
    public static Integer getNotCompleteQuestionNumber() {
        if (ExamActivity.mSelectAnswer == null) {
            return 0;
        }

        // Counts only questions that have an entry. With 5 entries of which 3 hold answers, this
        // returns 5 - 3 = 2; questions never touched are not included.
        int number = ExamActivity.mSelectAnswer.size();
        return number - getCompleteQuestionNumber();
    }

    /**
     * 根据试题ID获取答题卡ID
     */
    private static long getIdByQuestionId(long questionId) {
        // -1 when no answer map exists yet or the question has no entry in it.
        if (ExamActivity.mSelectAnswer == null) {
            return -1;
        }
        ExamAnswerSheetBean bean = ExamActivity.mSelectAnswer.get(questionId);
        return bean == null ? -1 : bean.getId();
    }

    /**
     * 考试范围，换行分隔
     */
    public static String getScope(List<String> scopes) {
        StringBuilder builder = new StringBuilder();
        try {
            // Each list element is a JSON array of scope objects, and every parent becomes one
            // line "name(child1/child2)". For example, a parent A with children x and y gives
            // "A(x/y)", and a parent without children gives "A()".
            for (String scope : scopes) {
                ArrayList<TrainExamScope> scopesList =
                        JsonUtils.jsonToArrayList(scope, TrainExamScope.class);

                for (TrainExamScope scopeTmp : scopesList) {
                    // 父考察点
                    builder.append(scopeTmp.getName());
                    builder.append("(");

                    List<TrainExamScope.ChildrenBean> children = scopeTmp.getChildren();
                    for (TrainExamScope.ChildrenBean childrenBean : children) {
                        builder.append(childrenBean.getName()).append("/");
                    }
                    if (!children.isEmpty()) {
                        // 处理最后的/
                        builder.delete(builder.length() - 1, builder.length());
                    }
                    builder.append(")").append("\n");
                }
            }
            // Trims the line break after the last line. A null list, a null children list or any
            // parse failure lands in the catch and yields an empty string.
            if (builder.length() >= 2) {
                // 处理最后一个\n
                builder.delete(builder.length() - 1, builder.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return builder.toString();
    }
}
