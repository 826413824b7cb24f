/*
 * Parcelable request carrying complaint numbers, text content and attachments. The Parcel
 * constructor reads the four fields in the order writeToParcel writes them. Only these four fields
 * are written, so uid and bid from BaseParam are not parcelled. Because field initializers run
 * before constructor bodies, those two values are read again from the current user when the Parcel
 * constructor runs.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class TraceParam extends BaseParam implements Parcelable {

    private String complainNo;
    private String complainChildNo;
    private String content;
    private List<String> attach;

    public TraceParam() {
    }

    public String getComplainChildNo() {
        return complainChildNo == null ? "" : complainChildNo;
    }

    public void setComplainChildNo(String complainChildNo) {
        this.complainChildNo = complainChildNo;
    }

    public String getComplainNo() {
        return complainNo == null ? "" : complainNo;
    }

    public void setComplainNo(String complainNo) {
        this.complainNo = complainNo;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAttach() {
        return attach == null ? new ArrayList<String>() : attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    protected TraceParam(Parcel in) {
        complainNo = in.readString();
        complainChildNo = in.readString();
        content = in.readString();
        // A null list written by writeToParcel comes back null, and getAttach turns that null into
        // an empty list.
        attach = in.createStringArrayList();
    }

    public static final Creator<TraceParam> CREATOR = new Creator<TraceParam>() {
        @Override
        public TraceParam createFromParcel(Parcel in) {
            return new TraceParam(in);
        }

        @Override
        public TraceParam[] newArray(int size) {
            return new TraceParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor, because reordering or adding a field
        // on only one side misreads the parcel.
        parcel.writeString(complainNo);
        parcel.writeString(complainChildNo);
        parcel.writeString(content);
        parcel.writeStringList(attach);
    }
}
