/*
 * Parcelable bundle of an image list, a maximum count and a request code that is passed between
 * Android components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so any change to one must be made in both.
 */
package com.zalnenor.tjxs.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectImgParam implements Parcelable{
    private ArrayList<String> remoteAndLocals;
    private int maxCount;
    private int requestCode;

    public SelectImgParam() {
    }

    protected SelectImgParam(Parcel in) {
        // createStringArrayList returns null when a null list was written, and getRemoteAndLocals
        // then maps that null to an empty list.
        remoteAndLocals = in.createStringArrayList();
        maxCount = in.readInt();
        requestCode = in.readInt();
    }

    public static final Creator<SelectImgParam> CREATOR = new Creator<SelectImgParam>() {
        @Override
        public SelectImgParam createFromParcel(Parcel in) {
            return new SelectImgParam(in);
        }

        @Override
        public SelectImgParam[] newArray(int size) {
            return new SelectImgParam[size];
        }
    };

    public ArrayList<String> getRemoteAndLocals() {
        // Returns a new empty list when the field is unset, and items added to that list are not
        // stored in this object.
        return remoteAndLocals == null ? new ArrayList<String>() : remoteAndLocals;
    }

    public void setRemoteAndLocals(ArrayList<String> remoteAndLocals) {
        this.remoteAndLocals = remoteAndLocals;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(remoteAndLocals);
        dest.writeInt(maxCount);
        dest.writeInt(requestCode);
    }
}
