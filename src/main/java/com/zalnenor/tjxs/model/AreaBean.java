/*
 * Holds one area node with its child list and parcels the whole subtree recursively, since
 * children are written and read with this class's own CREATOR. getTarget feeds the name to the
 * pinyin index, and getName maps null to an empty string so that input is never null.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区树的一个节点（assets/area.json、热门城市），按名称拼音排序和索引。
 */
public class AreaBean extends BaseIndexPinyinBean implements Parcelable {
    private int id;
    private String name;
    private int parentId;
    private List<AreaBean> children;
    /**
     * 只在页面内表示是否选中
     */
    private boolean chosen;

    public AreaBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: int, string, int, typed list, byte. Changing
     * one side alone misreads every later field.
     */
    protected AreaBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        parentId = in.readInt();
        children = in.createTypedArrayList(CREATOR);
        chosen = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * 不会为 null，返回的就是节点自己的列表，可直接增删
     */
    public List<AreaBean> getChildren() {
        // Created on first access and stored, so children added to the returned list stay on the
        // node. A null list written to a Parcel reads back as null and is recreated here.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    @Override
    public String getTarget() {
        return getName();
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(parentId);
        dest.writeTypedList(children);
        dest.writeByte((byte) (chosen ? 1 : 0));
    }
}
