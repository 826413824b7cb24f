/*
 * Wraps a single image address and makes it Parcelable. Gson maps the JSON key onto defaultX, the
 * getter turns null into "", and the Parcel holds only that one string.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 图片地址。JSON 键 "default" 是 Java 关键字，映射到 defaultX。
 */
public class ImageResponse implements Parcelable {

    /**
     * default :
     */

    @SerializedName("default")
    private String defaultX;

    public String getDefaultX() {
        return defaultX == null ? "" : defaultX;
    }

    public void setDefaultX(String defaultX) {
        this.defaultX = defaultX;
    }

    public ImageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null as null and the constructor's readString restores it, so
        // getDefaultX still returns "" after a round trip.
        dest.writeString(this.defaultX);
    }

    protected ImageResponse(Parcel in) {
        this.defaultX = in.readString();
    }

    public static final Creator<ImageResponse> CREATOR = new Creator<ImageResponse>() {
        @Override
        public ImageResponse createFromParcel(Parcel source) {
            return new ImageResponse(source);
        }

        @Override
        public ImageResponse[] newArray(int size) {
            return new ImageResponse[size];
        }
    };
}
