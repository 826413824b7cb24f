/*
 * Carries a description name, an image name and a list of image strings, and can be passed through
 * Android Parcels. Writing and the Parcel constructor must handle the fields in the same order,
 * descName, imgName, imgs, or values land in the wrong fields. Getters turn null into "" or an
 * empty list, so readers never see null.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DescImgBean implements Parcelable {
    private String descName;
    private String imgName;
    private ArrayList<String> imgs;

    public DescImgBean(){}

    public DescImgBean(String descName, String imgName,ArrayList<String> imgs){
        this.descName=descName;
        this.imgName=imgName;
        this.imgs=imgs;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Adding a field means changing both
     * methods together.
     */
    protected DescImgBean(Parcel in) {
        descName = in.readString();
        imgName = in.readString();
        imgs = in.createStringArrayList();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<DescImgBean> CREATOR = new Creator<DescImgBean>() {
        @Override
        public DescImgBean createFromParcel(Parcel in) {
            return new DescImgBean(in);
        }

        @Override
        public DescImgBean[] newArray(int size) {
            return new DescImgBean[size];
        }
    };

    public String getDescName() {
        return descName==null?"":descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public String getImgName() {
        return imgName==null?"":imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public ArrayList<String> getImgs() {
        // When imgs is null, a new list is returned without being stored, so items added to it are
        // lost.
        return imgs==null?new ArrayList<String>():imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(descName);
        dest.writeString(imgName);
        // writeStringList also handles a null list, which is why imgs is not checked here.
        dest.writeStringList(imgs);
    }
}
