/*
 * Holds a submitted result: counts of correct and wrong answers, exam and paper ids, a paper name,
 * a pass value, a pass score and a score. It can be written to and read back from an Android
 * Parcel. Nothing here derives one field from another: score is not compared with passScore, and
 * pass is stored exactly as given.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainExamSubmitResponse implements Parcelable {

    private int correctCount;
    private long examId;
    private long examPaperId;
    private String examPaperName;
    /**
     * pass is an int, not a boolean; this class does not interpret its values, and it reads 0 when
     * unset.
     */
    private int pass;
    private int passScore;
    private int score;
    private int wrongCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public long getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(long examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getExamPaperName() {
        return examPaperName == null ? "" : examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.correctCount);
        dest.writeLong(this.examId);
        dest.writeLong(this.examPaperId);
        dest.writeString(this.examPaperName);
        dest.writeInt(this.pass);
        dest.writeInt(this.passScore);
        dest.writeInt(this.score);
        dest.writeInt(this.wrongCount);
    }

    public TrainExamSubmitResponse() {
    }

    /**
     * Reads each value back in write order. Swapping two int reads such as score and passScore
     * would still compile and run, but the two values would end up exchanged.
     */
    protected TrainExamSubmitResponse(Parcel in) {
        this.correctCount = in.readInt();
        this.examId = in.readLong();
        this.examPaperId = in.readLong();
        this.examPaperName = in.readString();
        this.pass = in.readInt();
        this.passScore = in.readInt();
        this.score = in.readInt();
        this.wrongCount = in.readInt();
    }

    /**
     * The Parcel finds this public static field by the name CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<TrainExamSubmitResponse> CREATOR = new Parcelable.Creator<TrainExamSubmitResponse>() {
        @Override
        public TrainExamSubmitResponse createFromParcel(Parcel source) {
            return new TrainExamSubmitResponse(source);
        }

        @Override
        public TrainExamSubmitResponse[] newArray(int size) {
            return new TrainExamSubmitResponse[size];
        }
    };
}
