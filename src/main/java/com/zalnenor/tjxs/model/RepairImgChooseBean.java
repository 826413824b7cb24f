/*
 * Holds one photo slot for a repair record: a type name, a sample picture reference, the chosen
 * picture path and a flag for whether a sample icon is shown. It is Parcelable, storing the three
 * Strings in field order followed by the flag as a single byte.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairImgChooseBean implements Parcelable {
    private String typeName;
    private String samplePicture;
    private String picPath;
    /**
     * Defaults to true for objects made with the no-arg constructor; the Parcel constructor
     * overwrites it with the stored value.
     */
    private boolean needSampleIcon=true;
    public RepairImgChooseBean() {
    }

    /**
     * Reads three Strings and then a byte, the same order writeToParcel uses; changing one side
     * without the other misassigns the fields.
     */
    protected RepairImgChooseBean(Parcel in) {
        this.typeName = in.readString();
        this.samplePicture = in.readString();
        this.picPath = in.readString();
        // Any nonzero byte becomes true; writeToParcel only ever writes 1 or 0.
        this.needSampleIcon = in.readByte() != 0;
    }

    public String getTypeName() {
        return typeName==null?"":typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSamplePicture() {
        return samplePicture==null?"":samplePicture;
    }

    public void setSamplePicture(String samplePicture) {
        this.samplePicture = samplePicture;
    }

    public String getPicPath() {
        return picPath==null?"":picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isNeedSampleIcon() {
        return needSampleIcon;
    }

    public void setNeedSampleIcon(boolean needSampleIcon) {
        this.needSampleIcon = needSampleIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        dest.writeString(this.samplePicture);
        dest.writeString(this.picPath);
        // The boolean is stored as a byte, 1 for true and 0 for false, to match the readByte in
        // the Parcel constructor.
        dest.writeByte(this.needSampleIcon ? (byte) 1 : (byte) 0);
    }

    public static final Creator<RepairImgChooseBean> CREATOR = new Creator<RepairImgChooseBean>() {
        @Override
        public RepairImgChooseBean createFromParcel(Parcel in) {
            return new RepairImgChooseBean(in);
        }

        @Override
        public RepairImgChooseBean[] newArray(int size) {
            return new RepairImgChooseBean[size];
        }
    };
}
