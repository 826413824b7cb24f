/*
 * Holds a duration, an exam id, a paper name, an ExamQuestionBean and a list of
 * ExamAnswerSheetBean, and can be written to and rebuilt from an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with the same types. CREATOR
 * is what the Parcel uses to reach that constructor.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrainExamStartResponse implements Parcelable {

    private long duration;
    private long examId;
    private String examPaperName;
    private ExamQuestionBean question;
    private ArrayList<ExamAnswerSheetBean> answerSheet;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public String getExamPaperName() {
        return examPaperName == null ? "" : examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public ExamQuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(ExamQuestionBean question) {
        this.question = question;
    }

    public ArrayList<ExamAnswerSheetBean> getAnswerSheet() {
        // When null, each call returns a new empty list, so edits made to that result are not
        // stored.
        return answerSheet == null ? new ArrayList<ExamAnswerSheetBean>() : answerSheet;
    }

    public void setAnswerSheet(ArrayList<ExamAnswerSheetBean> answerSheet) {
        this.answerSheet = answerSheet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.duration);
        dest.writeLong(this.examId);
        dest.writeString(this.examPaperName);
        dest.writeParcelable(this.question, flags);
        // A null list is written as a length of -1, and createTypedArrayList returns null for it,
        // which getAnswerSheet then turns into an empty list.
        dest.writeTypedList(this.answerSheet);
    }

    public TrainExamStartResponse() {
    }

    protected TrainExamStartResponse(Parcel in) {
        this.duration = in.readLong();
        this.examId = in.readLong();
        this.examPaperName = in.readString();
        this.question = in.readParcelable(ExamQuestionBean.class.getClassLoader());
        // Builds each element through ExamAnswerSheetBean.CREATOR, so that class must be
        // Parcelable and expose a public CREATOR.
        this.answerSheet = in.createTypedArrayList(ExamAnswerSheetBean.CREATOR);
    }

    public static final Parcelable.Creator<TrainExamStartResponse> CREATOR = new Parcelable.Creator<TrainExamStartResponse>() {
        @Override
        public TrainExamStartResponse createFromParcel(Parcel source) {
            return new TrainExamStartResponse(source);
        }

        @Override
        public TrainExamStartResponse[] newArray(int size) {
            return new TrainExamStartResponse[size];
        }
    };
}
