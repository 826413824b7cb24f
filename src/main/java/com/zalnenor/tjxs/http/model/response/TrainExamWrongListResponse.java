/*
 * Holds a duration, an exam id, a paper name, an ExamQuestionBean and a list of
 * ExamAnswerSheetBean, and can be written to and rebuilt from an Android Parcel. It has the same
 * shape as TrainExamStartResponse, but duration is an int here. Copying a duration over from that
 * class therefore needs a narrowing cast.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrainExamWrongListResponse implements Parcelable {

    private int duration;
    private long examId;
    private String examPaperName;
    private ExamQuestionBean question;
    private ArrayList<ExamAnswerSheetBean> wrongSheet;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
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

    public ArrayList<ExamAnswerSheetBean> getWrongSheet() {
        // A null list gives a new empty list on each call, and writes to that list are not kept.
        return wrongSheet == null ? new ArrayList<ExamAnswerSheetBean>() : wrongSheet;
    }

    public void setWrongSheet(ArrayList<ExamAnswerSheetBean> wrongSheet) {
        this.wrongSheet = wrongSheet;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeLong(this.examId);
        dest.writeString(this.examPaperName);
        dest.writeParcelable(this.question, flags);
        // A null list is written as a count of -1 and read back as null, which getWrongSheet turns
        // into an empty list.
        dest.writeTypedList(this.wrongSheet);
    }

    public TrainExamWrongListResponse() {
    }

    protected TrainExamWrongListResponse(Parcel in) {
        this.duration = in.readInt();
        this.examId = in.readLong();
        this.examPaperName = in.readString();
        this.question = in.readParcelable(ExamQuestionBean.class.getClassLoader());
        this.wrongSheet = in.createTypedArrayList(ExamAnswerSheetBean.CREATOR);
    }

    public static final Parcelable.Creator<TrainExamWrongListResponse> CREATOR = new Parcelable.Creator<TrainExamWrongListResponse>() {
        @Override
        public TrainExamWrongListResponse createFromParcel(Parcel source) {
            return new TrainExamWrongListResponse(source);
        }

        @Override
        public TrainExamWrongListResponse[] newArray(int size) {
            return new TrainExamWrongListResponse[size];
        }
    };
}
