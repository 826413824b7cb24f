/*
 * Represents one exam question with an id, a type code, text and options. Both the question and
 * each option are Parcelable, so a question is written to a Parcel with its options nested inside.
 * The question's writeToParcel and Parcel constructor must list fields in the same order, and so
 * must those of OptionsBean.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一道考题
 */
public class ExamQuestionBean implements Parcelable {

    private long id;
    private int type;
    private String content;
    private List<OptionsBean> options;

    public long getId() {
        return id;
    }

    /**
     * 1 单选, 2 多选, 3 判断
     */
    public int getType() {
        return type;
    }

    public String getContent() {
        // Unlike the option text getter, this one passes null through.
        return content;
    }

    /**
     * May return null for an incomplete question.
     */
    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * 一个选项
     */
    public static class OptionsBean implements Parcelable {

        private long id;
        private String content;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public OptionsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.content);
        }

        protected OptionsBean(Parcel in) {
            this.id = in.readLong();
            this.content = in.readString();
        }

        public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
            @Override
            public OptionsBean createFromParcel(Parcel source) {
                return new OptionsBean(source);
            }

            @Override
            public OptionsBean[] newArray(int size) {
                return new OptionsBean[size];
            }
        };
    }

    public ExamQuestionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        // writeTypedList writes each option through OptionsBean.writeToParcel, and a null list is
        // written as a -1 length marker.
        dest.writeTypedList(this.options);
    }

    /**
     * Reads id, type, content and options in the same order writeToParcel wrote them; reading out
     * of order would shift every later value into the wrong field.
     */
    protected ExamQuestionBean(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.content = in.readString();
        // createTypedArrayList rebuilds the options with OptionsBean.CREATOR and returns null for
        // the -1 marker, so a question parcelled without options comes back with null options.
        this.options = in.createTypedArrayList(OptionsBean.CREATOR);
    }

    public static final Creator<ExamQuestionBean> CREATOR = new Creator<ExamQuestionBean>() {
        @Override
        public ExamQuestionBean createFromParcel(Parcel source) {
            return new ExamQuestionBean(source);
        }

        @Override
        public ExamQuestionBean[] newArray(int size) {
            return new ExamQuestionBean[size];
        }
    };
}
