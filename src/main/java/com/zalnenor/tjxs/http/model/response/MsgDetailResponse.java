/*
 * Holds an article's details with like and share flags and their counters, and is Parcelable so
 * the article can be passed through a Parcel. The setters for praise, praiseCount and shareCount
 * change only this instance; a Parcel copy carries whatever values were set when writeToParcel
 * ran.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文章详情
 */
public class MsgDetailResponse implements Parcelable {

    private long id;
    private String title;
    private String url;
    private String icon;
    private String desc;
    private int praise;
    private int share;
    private int praiseCount;
    private int shareCount;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 1 已点赞
     */
    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    /**
     * 0 不能分享
     */
    public int getShare() {
        return share;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public MsgDetailResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine fields go out in this order: one long, then four strings, then four ints. The
        // constructor below must read them in exactly the same order, or each later value is read
        // from the wrong slot.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        dest.writeInt(this.praise);
        dest.writeInt(this.share);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.shareCount);
    }

    protected MsgDetailResponse(Parcel in) {
        this.id = in.readLong();
        // readString returns null where null was written, so title, url, icon and desc are null
        // after a round trip whenever they were null before it.
        this.title = in.readString();
        this.url = in.readString();
        this.icon = in.readString();
        this.desc = in.readString();
        this.praise = in.readInt();
        this.share = in.readInt();
        this.praiseCount = in.readInt();
        this.shareCount = in.readInt();
    }

    public static final Creator<MsgDetailResponse> CREATOR = new Creator<MsgDetailResponse>() {
        @Override
        public MsgDetailResponse createFromParcel(Parcel source) {
            return new MsgDetailResponse(source);
        }

        @Override
        public MsgDetailResponse[] newArray(int size) {
            return new MsgDetailResponse[size];
        }
    };
}
