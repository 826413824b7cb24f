/*
 * Represents a part category node that can hold child categories and parts, forming a tree, and
 * serves as a filter item through FilterItemContract, for which it supplies getName and isChosen.
 * It is Parcelable: children are written and read recursively with this class's own CREATOR, and
 * parts with PartBean.CREATOR. List and name getters replace null with empty values without
 * storing them. The chosen, count and custom fields are plain state carried through the parcel.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.model.FilterItemContract;

import java.util.ArrayList;

public class PartCategoryResponse implements Parcelable,FilterItemContract {

    private long                            id;
    private String                          name;
    private long                            parentId;
    private long                            type;
    private ArrayList<PartCategoryResponse> children;
    private ArrayList<PartBean>             parts;
    private boolean                         chosen;
    private int                             count;
    private boolean                         custom;
    /**
     * Starts at Integer.MAX_VALUE, which is 2147483647, rather than 0, so an object built with the
     * no-arg constructor reports that value until setNum is called; the parcel keeps whatever
     * value is set.
     */
    private long num  = Integer.MAX_VALUE;

    public PartCategoryResponse() {
    }

    /**
     * Reads in writeToParcel order. Children go through PartCategoryResponse.CREATOR, which calls
     * back into this constructor for each child, so a tree of any depth is rebuilt level by level.
     */
    protected PartCategoryResponse(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.parentId = in.readLong();
        this.type = in.readLong();
        this.children = in.createTypedArrayList(PartCategoryResponse.CREATOR);
        this.parts = in.createTypedArrayList(PartBean.CREATOR);
        this.chosen = in.readByte() != 0;
        this.count = in.readInt();
        this.custom = in.readByte() != 0;
        this.num = in.readLong();
    }

    public ArrayList<PartBean> getParts() {
        return parts == null ? new ArrayList<PartBean>() : parts;
    }

    public void setParts(ArrayList<PartBean> parts) {
        this.parts = parts;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        // Null becomes "", so filter lists built from this name never see null.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public boolean isCustom() {
        return custom;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public ArrayList<PartCategoryResponse> getChildren() {
        // The empty fallback list is not stored, so use setChildren to attach children.
        return children == null ? new ArrayList<PartCategoryResponse>() : children;
    }

    public void setChildren(ArrayList<PartCategoryResponse> children) {
        this.children = children;
    }

    @Override
    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.parentId);
        dest.writeLong(this.type);
        // Each child is written by its own writeToParcel, so the whole subtree below this node
        // goes into the same parcel.
        dest.writeTypedList(this.children);
        dest.writeTypedList(this.parts);
        // Booleans are written as bytes 1 or 0 and read back with != 0.
        dest.writeByte((byte) (this.chosen ? 1 : 0));
        dest.writeInt(this.count);
        dest.writeByte((byte) (this.custom ? 1 : 0));
        dest.writeLong(this.num);
    }

    public static final Parcelable.Creator<PartCategoryResponse> CREATOR = new Parcelable.Creator<PartCategoryResponse>() {
        @Override
        public PartCategoryResponse createFromParcel(Parcel in) {
            return new PartCategoryResponse(in);
        }

        @Override
        public PartCategoryResponse[] newArray(int size) {
            return new PartCategoryResponse[size];
        }
    };
}
