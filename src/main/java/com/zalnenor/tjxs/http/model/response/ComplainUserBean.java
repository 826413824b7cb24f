package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user who wrote a complaint's trace entry; carried along with the trace, no field is read.
 */
public class ComplainUserBean implements Parcelable {

    public ComplainUserBean() {
    }

    protected ComplainUserBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ComplainUserBean> CREATOR = new Creator<ComplainUserBean>() {
        @Override
        public ComplainUserBean createFromParcel(Parcel source) {
            return new ComplainUserBean(source);
        }

        @Override
        public ComplainUserBean[] newArray(int size) {
            return new ComplainUserBean[size];
        }
    };
}
