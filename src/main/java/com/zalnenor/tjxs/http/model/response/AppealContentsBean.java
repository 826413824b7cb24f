/*
 * Represents one appeal point, a nullable Long id with its text, ordered by id and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the two
 * fields in the same order, and CREATOR rebuilds instances.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 投诉申报内容（投诉点）。按 id 排序。
 */
public class AppealContentsBean implements Parcelable, Comparable<AppealContentsBean> {

    /**
     * id : 1
     * content : 投诉点
     */

    private Long id;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int compareTo(@NonNull AppealContentsBean o) {
        // A null id counts as 0, so null and 0 sort together and a null id never throws. Comparing
        // with < and == rather than subtracting avoids the overflow that a long difference cast to
        // int could cause. For ids null and 5 the result is -1.
        long a = id == null ? 0 : id;
        long b = o.id == null ? 0 : o.id;
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public AppealContentsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeLong, lets a null id come back as null through readValue.
        dest.writeValue(this.id);
        dest.writeString(this.content);
    }

    protected AppealContentsBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.content = in.readString();
    }

    public static final Creator<AppealContentsBean> CREATOR = new Creator<AppealContentsBean>() {
        @Override
        public AppealContentsBean createFromParcel(Parcel source) {
            return new AppealContentsBean(source);
        }

        @Override
        public AppealContentsBean[] newArray(int size) {
            return new AppealContentsBean[size];
        }
    };
}
