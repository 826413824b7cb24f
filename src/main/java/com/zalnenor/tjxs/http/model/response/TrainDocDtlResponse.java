/*
 * Document details with Parcelable support. writeToParcel and the Parcel constructor must keep the
 * same field order, and the string getters hide nulls.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 培训资料详情（浏览），随 Intent 传给详情页
 */
public class TrainDocDtlResponse implements Parcelable {

    private int id;
    private String name;
    private String url;
    private String desc;
    private String icon;
    private int praise;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public int getPraise() {
        return praise;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order id, name, url, desc, icon, praise. The Parcel constructor must read
        // in this same order, or values end up in the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeInt(this.praise);
    }

    public TrainDocDtlResponse() {
    }

    /**
     * Reads in write order; strings that were written as null come back null.
     */
    protected TrainDocDtlResponse(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.praise = in.readInt();
    }

    /**
     * Android's Parcelable looks up this public static CREATOR field to rebuild single objects and
     * arrays.
     */
    public static final Creator<TrainDocDtlResponse> CREATOR = new Creator<TrainDocDtlResponse>() {
        @Override
        public TrainDocDtlResponse createFromParcel(Parcel source) {
            return new TrainDocDtlResponse(source);
        }

        @Override
        public TrainDocDtlResponse[] newArray(int size) {
            return new TrainDocDtlResponse[size];
        }
    };
}
