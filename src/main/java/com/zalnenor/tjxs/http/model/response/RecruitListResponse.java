/*
 * Lists training recruitment projects with a total count, and each project can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the ten
 * fields in the same order, with the joined flag stored as one byte. CREATOR rebuilds a project,
 * or sizes an array of them, from a Parcel.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训项目招募列表
 */
public class RecruitListResponse {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        // A fresh empty list on each call while data is null.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public static class DataBean implements Parcelable {

        private long id;
        private String name;
        private String image;
        private int applyStatus; // 1 2 3，2 可报名
        private String applyStatusText;
        private String remark;
        private long startTime;
        private long endTime;
        private String url;
        private boolean joined;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public String getApplyStatusText() {
            return applyStatusText == null ? "" : applyStatusText;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public boolean isJoined() {
            return joined;
        }

        public void setJoined(boolean joined) {
            // The only setter, so joined is the one field callers can change after the data is
            // read.
            this.joined = joined;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that the Parcel constructor must read back
            // exactly. Adding, removing or reordering a field on only one side makes every later
            // field read the wrong bytes.
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.image);
            dest.writeInt(this.applyStatus);
            dest.writeString(this.applyStatusText);
            dest.writeString(this.remark);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeString(this.url);
            // joined is written as byte 1 or 0 and read back as true for any non-zero byte.
            dest.writeByte(this.joined ? (byte) 1 : (byte) 0);
        }

        /**
         * Lets instances be made without a Parcel.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.image = in.readString();
            this.applyStatus = in.readInt();
            this.applyStatusText = in.readString();
            this.remark = in.readString();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.url = in.readString();
            this.joined = in.readByte() != 0;
        }

        /**
         * Android looks up this static CREATOR field to unparcel a DataBean; createFromParcel
         * delegates to the Parcel constructor, and newArray sizes arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
