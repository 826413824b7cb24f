/*
 * Models a list of certificate groups. Each CertificateBean is a named group holding ChildrenBean
 * entries plus a local open flag. Only ChildrenBean implements Parcelable, so a single certificate
 * can be written to a Parcel while a whole group cannot. The group's getName turns null into "",
 * while getChildren passes null through.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 可添加的证书分类，children 为分类下的证书
 */
public class CertificateBean {

    private long id;
    private String name;
    private List<ChildrenBean> children;
    /**
     * 列表中是否展开，本地状态
     */
    private boolean open;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null when the group has no children.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * 一个证书。选中后作为 EventBus 事件发出。
     */
    public static class ChildrenBean implements Parcelable {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ChildrenBean() {
        }

        /**
         * Returns 0 because the bean holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id then name, and the Parcel constructor reads them back in exactly this
            // order, so a new field has to be added at the same position in both places.
            dest.writeLong(this.id);
            dest.writeString(this.name);
        }

        protected ChildrenBean(Parcel in) {
            this.id = in.readLong();
            // readString gives back null where null was written, and getName then turns that into
            // "".
            this.name = in.readString();
        }

        /**
         * Android calls this CREATOR to rebuild single ChildrenBean objects and arrays of them
         * from a Parcel.
         */
        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel source) {
                return new ChildrenBean(source);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };
    }
}
