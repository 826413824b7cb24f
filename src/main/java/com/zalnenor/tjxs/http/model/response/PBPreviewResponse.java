/*
 * Models a preview record for an order with a list of handling entries, each holding return
 * contact text, logistics text, images, a remark and a list of parts. All three classes are
 * Parcelable and nest: PBPreviewResponse writes its handles with writeTypedList, each HandlesBean
 * writes its parts the same way, and reading rebuilds them through HandlesBean.CREATOR and
 * PartsBean.CREATOR. String getters turn null into "" and list getters turn null into a new empty
 * list, while the fields and the parceled data keep their nulls. Each writeToParcel and its Parcel
 * constructor must agree field by field on order and type.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PBPreviewResponse implements Parcelable {
    /**
     * The long and int fields are primitives, so they read as 0 when never set.
     */
    private long              id;
    private int               returnStatus;
    private int               status;
    private String            uid;
    private long              ctime;
    private long              orderNo;
    private List<HandlesBean> handles;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public List<HandlesBean> getHandles() {
        // Returns a new empty list on each call while the field is null; it is not stored, so
        // adding to it does not change this object.
        return handles == null ? new ArrayList<HandlesBean>() : handles;
    }

    public void setHandles(List<HandlesBean> handles) {
        this.handles = handles;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.returnStatus);
        dest.writeInt(this.status);
        dest.writeString(this.uid);
        dest.writeLong(this.ctime);
        dest.writeLong(this.orderNo);
        // writeTypedList writes a count and then each element through HandlesBean.writeToParcel,
        // or a null marker for a null list; createTypedArrayList in the constructor handles both
        // cases the same way.
        dest.writeTypedList(this.handles);
    }

    public PBPreviewResponse() {
    }

    /**
     * Reads in the order writeToParcel wrote: id, returnStatus, status, uid, ctime, orderNo, then
     * handles.
     */
    protected PBPreviewResponse(Parcel in) {
        this.id = in.readLong();
        this.returnStatus = in.readInt();
        this.status = in.readInt();
        this.uid = in.readString();
        this.ctime = in.readLong();
        this.orderNo = in.readLong();
        this.handles = in.createTypedArrayList(HandlesBean.CREATOR);
    }

    /**
     * Used by Android to rebuild a PBPreviewResponse or an array of them from a Parcel.
     */
    public static final Parcelable.Creator<PBPreviewResponse> CREATOR = new Parcelable.Creator<PBPreviewResponse>() {
        @Override
        public PBPreviewResponse createFromParcel(Parcel source) {
            return new PBPreviewResponse(source);
        }

        @Override
        public PBPreviewResponse[] newArray(int size) {
            return new PBPreviewResponse[size];
        }
    };

    /**
     * One handling entry. Its parcel order differs from its field declaration order, so when
     * adding a field follow writeToParcel and the constructor, not the field list.
     */
    public static class HandlesBean implements Parcelable {

        /**
         * A boxed Long, so unlike the long ids elsewhere in this file it can be null.
         */
        private Long id;
        private String returnAddress;
        private String returnName;
        private String returnPhone;
        private String logisticBrandCode;
        private String logisticBrandName;
        private String logisticCode;
        private String images;
        private String remark;
        private List<PartsBean> parts;

        /**
         * May return null; a caller that unboxes the result into a long gets a
         * NullPointerException when the id was never set.
         */
        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getLogisticBrandCode() {
            return logisticBrandCode == null ? "":logisticBrandCode;
        }

        public void setLogisticBrandCode(String logisticBrandCode) {
            this.logisticBrandCode = logisticBrandCode;
        }

        public String getLogisticBrandName() {
            return logisticBrandName == null ? "":logisticBrandName;
        }

        public void setLogisticBrandName(String logisticBrandName) {
            this.logisticBrandName = logisticBrandName;
        }

        public String getLogisticCode() {
            return logisticCode == null ? "":logisticCode;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public String getImages() {
            return images == null ? "":images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getRemark() {
            return remark == null ? "":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReturnAddress() {
            return returnAddress == null ? "" : returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public String getReturnName() {
            return returnName == null ? "" : returnName;
        }

        public void setReturnName(String returnName) {
            this.returnName = returnName;
        }

        public String getReturnPhone() {
            return returnPhone == null ? "" : returnPhone;
        }

        public void setReturnPhone(String returnPhone) {
            this.returnPhone = returnPhone;
        }

        public List<PartsBean> getParts() {
            return parts == null ? new ArrayList<PartsBean>() : parts;
        }

        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags the value with its type and accepts null, which writeLong cannot;
            // readValue in the constructor reverses this.
            dest.writeValue(this.id);
            dest.writeString(this.returnAddress);
            dest.writeString(this.returnName);
            dest.writeString(this.returnPhone);
            // The parts list sits between returnPhone and logisticBrandCode in the parcel, even
            // though it is declared last, and the constructor reads it at the same position.
            dest.writeTypedList(this.parts);
            dest.writeString(this.logisticBrandCode);
            dest.writeString(this.logisticBrandName);
            dest.writeString(this.logisticCode);
            dest.writeString(this.images);
            dest.writeString(this.remark);
        }

        public HandlesBean() {
        }

        /**
         * Mirrors writeToParcel field for field. The cast on readValue works because writeToParcel
         * put either a Long or null in that slot.
         */
        protected HandlesBean(Parcel in) {
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.returnAddress = in.readString();
            this.returnName = in.readString();
            this.returnPhone = in.readString();
            this.parts = in.createTypedArrayList(PartsBean.CREATOR);
            this.logisticBrandCode = in.readString();
            this.logisticBrandName = in.readString();
            this.logisticCode = in.readString();
            this.images = in.readString();
            this.remark = in.readString();
        }

        /**
         * Used by createTypedArrayList in PBPreviewResponse to rebuild each handling entry.
         */
        public static final Parcelable.Creator<HandlesBean> CREATOR = new Parcelable.Creator<HandlesBean>() {
            @Override
            public HandlesBean createFromParcel(Parcel source) {
                return new HandlesBean(source);
            }

            @Override
            public HandlesBean[] newArray(int size) {
                return new HandlesBean[size];
            }
        };

        /**
         * One part line: a category, major and minor level each given as an id and a name, a
         * quantity in num, the part's own id and name, and further ids and text.
         */
        public static class PartsBean implements Parcelable {

            private long categoryId;
            private String categoryName;
            private long majorId;
            private String majorName;
            private long minorId;
            private String minorName;
            private int num;
            private long partId;
            private String partName;
            private int src;

            private long eid;
            private String entName;
            private String materielCode;
            private String remark;

            public PartsBean() {
            }

            /**
             * Reads the fourteen fields in the exact order writeToParcel writes them, so both
             * methods must change together.
             */
            protected PartsBean(Parcel in) {
                this.categoryId = in.readLong();
                this.categoryName = in.readString();
                this.majorId = in.readLong();
                this.majorName = in.readString();
                this.minorId = in.readLong();
                this.minorName = in.readString();
                this.num = in.readInt();
                this.partId = in.readLong();
                this.partName = in.readString();
                this.src = in.readInt();
                this.eid = in.readLong();
                this.entName = in.readString();
                this.materielCode = in.readString();
                this.remark = in.readString();
            }

            public String getRemark() {
                // Null becomes "" here, as in every other String getter of this class.
                return remark == null ? "":remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getEntName() {
                return entName == null ? "":entName;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }

            public String getMaterielCode() {
                return materielCode == null ? "":materielCode;
            }

            public void setMaterielCode(String materielCode) {
                this.materielCode = materielCode;
            }

            public long getEid() {
                return eid;
            }

            public void setEid(long eid) {
                this.eid = eid;
            }

            public long getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(long categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName == null ? "" : categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public long getMajorId() {
                return majorId;
            }

            public void setMajorId(long majorId) {
                this.majorId = majorId;
            }

            public String getMajorName() {
                return majorName == null ? "" : majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public long getMinorId() {
                return minorId;
            }

            public void setMinorId(long minorId) {
                this.minorId = minorId;
            }

            public String getMinorName() {
                return minorName == null ? "" : minorName;
            }

            public void setMinorName(String minorName) {
                this.minorName = minorName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public String getPartName() {
                return partName == null ? "" : partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public int getSrc() {
                return src;
            }

            public void setSrc(int src) {
                this.src = src;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Every write here must keep the same position and type as the matching read in
                // the PartsBean(Parcel) constructor.
                dest.writeLong(this.categoryId);
                dest.writeString(this.categoryName);
                dest.writeLong(this.majorId);
                dest.writeString(this.majorName);
                dest.writeLong(this.minorId);
                dest.writeString(this.minorName);
                dest.writeInt(this.num);
                dest.writeLong(this.partId);
                dest.writeString(this.partName);
                dest.writeInt(this.src);
                dest.writeLong(this.eid);
                dest.writeString(this.entName);
                dest.writeString(this.materielCode);
                dest.writeString(this.remark);
            }

            /**
             * Used by createTypedArrayList in HandlesBean to rebuild each part.
             */
            public static final Parcelable.Creator<PartsBean> CREATOR = new Parcelable.Creator<PartsBean>() {
                @Override
                public PartsBean createFromParcel(Parcel in) {
                    return new PartsBean(in);
                }

                @Override
                public PartsBean[] newArray(int size) {
                    return new PartsBean[size];
                }
            };
        }
    }
}
