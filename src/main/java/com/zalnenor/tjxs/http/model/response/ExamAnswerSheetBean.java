/*
 * Holds one user's answer to an exam question: exam, answer and question IDs, the chosen option
 * IDs, the correct option IDs and a score, and can be passed as a Parcelable. addAnswer,
 * removeAnswer and clearAnswer edit the chosen list in place; addAnswer keeps it free of
 * duplicates and sorted ascending.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamAnswerSheetBean implements Parcelable {
    //试卷ID
    private long examId;
    //用户答案ID
    private long id;
    //题目ID
    private long questionId;
    //用户答案
    private List<Long> answer;

    private List<Long> realAnswer;
    private int score;

    public void addAnswer(long id) {
        if (answer == null) {
            answer = new ArrayList<>();
        }
        // The id is boxed to a Long for the check, so adding 5 twice leaves a single entry.
        if (!answer.contains(id)) {
            answer.add(id);
        }
        // Sorting after every add turns adds of 7 then 3 into [3, 7], whatever order the calls
        // come in.
        Collections.sort(answer);
    }

    public void removeAnswer(long id) {
        if (answer != null && answer.contains(id)) {
            // Removing the boxed Long deletes the element equal to id, not the element at index
            // id.
            answer.remove(Long.valueOf(id));
        }
    }

    public void clearAnswer() {
        // A null list stays null; otherwise a new empty list replaces it, so a list taken earlier
        // from getAnswer keeps its old entries.
        if (answer != null) {
            answer = new ArrayList<>();
        }
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public List<Long> getAnswer() {
        // A null list yields a new empty list that is not stored; addAnswer is what creates the
        // stored list.
        return answer == null ? new ArrayList<Long>() : answer;
    }

    public void setAnswer(List<Long> answer) {
        this.answer = answer;
    }

    public List<Long> getRealAnswer() {
        return realAnswer == null ? new ArrayList<Long>() : realAnswer;
    }

    public void setRealAnswer(List<Long> realAnswer) {
        this.realAnswer = realAnswer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public ExamAnswerSheetBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.examId);
        dest.writeLong(this.id);
        dest.writeLong(this.questionId);
        // The constructor reads the fields back in exactly this write order, filling fresh
        // ArrayLists with Long's class loader.
        dest.writeList(this.answer);
        dest.writeList(this.realAnswer);
        dest.writeInt(this.score);
    }

    protected ExamAnswerSheetBean(Parcel in) {
        this.examId = in.readLong();
        this.id = in.readLong();
        this.questionId = in.readLong();
        this.answer = new ArrayList<Long>();
        in.readList(this.answer, Long.class.getClassLoader());
        this.realAnswer = new ArrayList<Long>();
        in.readList(this.realAnswer, Long.class.getClassLoader());
        this.score = in.readInt();
    }

    public static final Parcelable.Creator<ExamAnswerSheetBean> CREATOR = new Parcelable.Creator<ExamAnswerSheetBean>() {
        @Override
        public ExamAnswerSheetBean createFromParcel(Parcel source) {
            return new ExamAnswerSheetBean(source);
        }

        @Override
        public ExamAnswerSheetBean[] newArray(int size) {
            return new ExamAnswerSheetBean[size];
        }
    };
}
