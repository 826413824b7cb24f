/*
 * Models a part request detail: a detail object with its status, reason, creator, description,
 * images, shipping handles, requested items and recipient address, plus a list of operation
 * buttons. The detail and every type nested in it implement Parcelable so it can be passed between
 * Android components; the operation buttons do not. Each Parcelable writes its fields in a fixed
 * order, and its Parcel constructor reads them back in that same order. Children are nested
 * through writeParcelable, writeTypedList or writeStringList. Most list getters return a new empty
 * list for null, but several getters pass null through.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件申请详情
 */
public class PartDtlResponse {

    private DetailBean detail;
    private List<OpsBean> ops;

    /**
     * May return null.
     */
    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Never null.
     */
    public List<OpsBean> getOps() {
        // The empty fallback is built fresh on each call and is not kept.
        return ops == null ? new ArrayList<OpsBean>() : ops;
    }

    /**
     * 配件申请单
     */
    public static class DetailBean implements Parcelable {

        /**
         * There are no setters. In this class only the Parcel constructor assigns these fields;
         * otherwise they keep their Java defaults.
         */
        private long id;
        private long orderNo;
        /**
         * This StatusObjBean is the nested type below, which carries text and a color. It is
         * distinct from the same-named classes in other response types.
         */
        private StatusObjBean statusObj;
        private String reason;
        private String createName;
        private String createPhone;
        private String desc;
        private List<String> images;
        private List<HandlesBean> handles;
        private List<ItemsBean> items;
        private AddressBean address;

        public long getId() {
            return id;
        }

        public long getOrderNo() {
            return orderNo;
        }

        /**
         * May return null.
         */
        public StatusObjBean getStatusObj() {
            return statusObj;
        }

        /**
         * 拒绝原因
         */
        public String getReason() {
            // The reason is passed through without a null fallback, as are createName, createPhone
            // and the address and status objects.
            return reason;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreatePhone() {
            return createPhone;
        }

        /**
         * 故障描述
         */
        public String getDesc() {
            return desc == null ? "" : desc;
        }

        /**
         * 故障图片，never null
         */
        public List<String> getImages() {
            return images == null ? new ArrayList<String>() : images;
        }

        /**
         * Never null.
         */
        public List<HandlesBean> getHandles() {
            // handles, items and images each fall back to a new empty list that is not stored, so
            // edits made to that fallback are lost.
            return handles == null ? new ArrayList<HandlesBean>() : handles;
        }

        /**
         * 申请的配件，never null
         */
        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<ItemsBean>() : items;
        }

        /**
         * 收件人，may return null
         */
        public AddressBean getAddress() {
            return address;
        }

        public static class StatusObjBean implements Parcelable {

            private String text;
            private String color;

            public String getText() {
                return text == null ? "" : text;
            }

            /**
             * "#RRGGBB"
             */
            public String getColor() {
                // A null color is returned as null, so a caller parsing it as a color must check
                // first. A value such as "#FF0000" has seven characters: the hash and six hex
                // digits.
                return color;
            }

            public StatusObjBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The text is written, then the color, and the constructor reads the same two
                // strings in the same order.
                dest.writeString(this.text);
                dest.writeString(this.color);
            }

            protected StatusObjBean(Parcel in) {
                this.text = in.readString();
                this.color = in.readString();
            }

            /**
             * DetailBean's readParcelable finds this field through StatusObjBean's class loader.
             */
            public static final Creator<StatusObjBean> CREATOR = new Creator<StatusObjBean>() {
                @Override
                public StatusObjBean createFromParcel(Parcel source) {
                    return new StatusObjBean(source);
                }

                @Override
                public StatusObjBean[] newArray(int size) {
                    return new StatusObjBean[size];
                }
            };
        }

        /**
         * 一次处理（发货）
         */
        public static class HandlesBean implements Parcelable {

            /**
             * Only contactName, contactPhone, shippingAddress, logisticBrandName, returnName and
             * returnPhone have empty-string fallbacks in their getters. The other strings may come
             * back null.
             */
            private String createName;
            private String createPhone;
            private String contactName;
            private String contactPhone;
            private String shippingAddress;
            private String logisticBrandName;
            private String logisticBrandCode;
            private String logisticCode;
            private String desc;
            private long arrivedTime;
            private String returnName;
            private String returnPhone;
            private String returnAddress;
            /**
             * Unlike the other list getters in this class, getParts has no empty fallback.
             */
            private List<PartsBean> parts;

            /**
             * 调度员
             */
            public String getCreateName() {
                return createName;
            }

            public String getCreatePhone() {
                return createPhone;
            }

            public String getContactName() {
                return contactName == null ? "" : contactName;
            }

            public String getContactPhone() {
                return contactPhone == null ? "" : contactPhone;
            }

            public String getShippingAddress() {
                return shippingAddress == null ? "" : shippingAddress;
            }

            public String getLogisticBrandName() {
                return logisticBrandName == null ? "" : logisticBrandName;
            }

            public String getLogisticBrandCode() {
                // The brand code passes null through, while the brand name above falls back to an
                // empty string.
                return logisticBrandCode;
            }

            /**
             * 物流单号，多个以 "/" 分隔
             */
            public String getLogisticCode() {
                // A value like "A1/B2" splits on "/" into two codes. This getter does no splitting
                // and may return null.
                return logisticCode;
            }

            public String getDesc() {
                return desc;
            }

            public long getArrivedTime() {
                // arrivedTime is a long returned as is; it is 0 when never assigned.
                return arrivedTime;
            }

            public String getReturnName() {
                return returnName == null ? "" : returnName;
            }

            public String getReturnPhone() {
                return returnPhone == null ? "" : returnPhone;
            }

            public String getReturnAddress() {
                // Among the return fields, only returnAddress has no empty-string fallback.
                return returnAddress;
            }

            /**
             * May return null.
             */
            public List<PartsBean> getParts() {
                return parts;
            }

            public static class PartsBean implements Parcelable {

                private String partName;
                private String attrValue;
                private int num;

                public String getPartName() {
                    return partName == null ? "" : partName;
                }

                public String getAttrValue() {
                    return attrValue == null ? "" : attrValue;
                }

                public int getNum() {
                    return num;
                }

                public PartsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The part name, attribute value and count are written in that order, and the
                    // constructor reads them in the same order.
                    dest.writeString(this.partName);
                    dest.writeString(this.attrValue);
                    dest.writeInt(this.num);
                }

                protected PartsBean(Parcel in) {
                    this.partName = in.readString();
                    this.attrValue = in.readString();
                    this.num = in.readInt();
                }

                /**
                 * HandlesBean's constructor calls this once per written element through
                 * createTypedArrayList.
                 */
                public static final Creator<PartsBean> CREATOR = new Creator<PartsBean>() {
                    @Override
                    public PartsBean createFromParcel(Parcel source) {
                        return new PartsBean(source);
                    }

                    @Override
                    public PartsBean[] newArray(int size) {
                        return new PartsBean[size];
                    }
                };
            }

            public HandlesBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Thirteen values precede the parts list: twelve strings, with arrivedTime as a
                // long between desc and returnName. Reordering any line without changing the
                // matching read in the constructor shifts every later field.
                dest.writeString(this.createName);
                dest.writeString(this.createPhone);
                dest.writeString(this.contactName);
                dest.writeString(this.contactPhone);
                dest.writeString(this.shippingAddress);
                dest.writeString(this.logisticBrandName);
                dest.writeString(this.logisticBrandCode);
                dest.writeString(this.logisticCode);
                dest.writeString(this.desc);
                dest.writeLong(this.arrivedTime);
                dest.writeString(this.returnName);
                dest.writeString(this.returnPhone);
                dest.writeString(this.returnAddress);
                // A null parts list is written as a null marker, so it stays null after
                // unparcelling and getParts still returns null.
                dest.writeTypedList(this.parts);
            }

            protected HandlesBean(Parcel in) {
                this.createName = in.readString();
                this.createPhone = in.readString();
                this.contactName = in.readString();
                this.contactPhone = in.readString();
                this.shippingAddress = in.readString();
                this.logisticBrandName = in.readString();
                this.logisticBrandCode = in.readString();
                this.logisticCode = in.readString();
                this.desc = in.readString();
                this.arrivedTime = in.readLong();
                this.returnName = in.readString();
                this.returnPhone = in.readString();
                this.returnAddress = in.readString();
                // Parts are rebuilt with the nested PartsBean's CREATOR. Using another class's
                // CREATOR would misread the element layout.
                this.parts = in.createTypedArrayList(PartsBean.CREATOR);
            }

            /**
             * Android finds this public static CREATOR field by reflection when it rebuilds the
             * handles list.
             */
            public static final Creator<HandlesBean> CREATOR = new Creator<HandlesBean>() {
                @Override
                public HandlesBean createFromParcel(Parcel source) {
                    return new HandlesBean(source);
                }

                @Override
                public HandlesBean[] newArray(int size) {
                    return new HandlesBean[size];
                }
            };
        }

        /**
         * 申请的一种配件
         */
        public static class ItemsBean implements Parcelable {

            private String partName;
            private int num;
            private String entName;
            private String remark;
            /**
             * Although named detail, this holds the item's sources, each with a source code and a
             * count.
             */
            private List<SourceBean> detail;

            public String getPartName() {
                return partName == null ? "" : partName;
            }

            public int getNum() {
                return num;
            }

            public String getEntName() {
                return entName == null ? "" : entName;
            }

            /**
             * Unlike partName and entName, remark has no null fallback.
             */
            public String getRemark() {
                return remark;
            }

            /**
             * 来源，never null
             */
            public List<SourceBean> getDetail() {
                return detail == null ? new ArrayList<SourceBean>() : detail;
            }

            public static class SourceBean implements Parcelable {

                private int src;
                private int num;

                /**
                 * 2 自有备件，其他为平台配送
                 */
                public int getSrc() {
                    // The getter returns the raw int. A SourceBean whose src was never assigned
                    // reads 0 here, which is not the own-stock value 2.
                    return src;
                }

                public int getNum() {
                    return num;
                }

                public SourceBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Two ints are written, src then num, and read back in the same order.
                    dest.writeInt(this.src);
                    dest.writeInt(this.num);
                }

                protected SourceBean(Parcel in) {
                    this.src = in.readInt();
                    this.num = in.readInt();
                }

                /**
                 * ItemsBean's constructor uses this to rebuild the detail list element by element.
                 */
                public static final Creator<SourceBean> CREATOR = new Creator<SourceBean>() {
                    @Override
                    public SourceBean createFromParcel(Parcel source) {
                        return new SourceBean(source);
                    }

                    @Override
                    public SourceBean[] newArray(int size) {
                        return new SourceBean[size];
                    }
                };
            }

            public ItemsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The layout is name, count, enterprise name, remark, then the source list; the
                // constructor mirrors it.
                dest.writeString(this.partName);
                dest.writeInt(this.num);
                dest.writeString(this.entName);
                dest.writeString(this.remark);
                dest.writeTypedList(this.detail);
            }

            protected ItemsBean(Parcel in) {
                this.partName = in.readString();
                this.num = in.readInt();
                this.entName = in.readString();
                this.remark = in.readString();
                this.detail = in.createTypedArrayList(SourceBean.CREATOR);
            }

            /**
             * DetailBean's constructor uses this to rebuild the items list.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }

        public static class AddressBean implements Parcelable {

            private String contactName;
            private String contactPhone;
            private String desc;

            /**
             * The recipient's name, phone and desc all fall back to empty strings.
             */
            public String getContactName() {
                return contactName == null ? "" : contactName;
            }

            public String getContactPhone() {
                return contactPhone == null ? "" : contactPhone;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public AddressBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three strings are written in name, phone, desc order, and the constructor
                // mirrors that order.
                dest.writeString(this.contactName);
                dest.writeString(this.contactPhone);
                dest.writeString(this.desc);
            }

            protected AddressBean(Parcel in) {
                this.contactName = in.readString();
                this.contactPhone = in.readString();
                this.desc = in.readString();
            }

            /**
             * readParcelable finds this when DetailBean rebuilds its address.
             */
            public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
                @Override
                public AddressBean createFromParcel(Parcel source) {
                    return new AddressBean(source);
                }

                @Override
                public AddressBean[] newArray(int size) {
                    return new AddressBean[size];
                }
            };
        }

        /**
         * This is declared because adding the Parcel constructor removes Java's implicit no-arg
         * constructor.
         */
        public DetailBean() {
        }

        /**
         * This returns 0 because none of the nested fields carries a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is two longs, the status object, four strings, the image list, the handles
            // and items lists, then the address object. The constructor must read these in exactly
            // this order.
            dest.writeLong(this.id);
            dest.writeLong(this.orderNo);
            // writeParcelable writes the status's class name before its fields, so readParcelable
            // can find its CREATOR with the given class loader. A null status is written as null
            // and read back as null.
            dest.writeParcelable(this.statusObj, flags);
            dest.writeString(this.reason);
            dest.writeString(this.createName);
            dest.writeString(this.createPhone);
            dest.writeString(this.desc);
            // images is a plain string list, so it uses writeStringList and createStringArrayList
            // rather than the typed-list calls.
            dest.writeStringList(this.images);
            dest.writeTypedList(this.handles);
            dest.writeTypedList(this.items);
            dest.writeParcelable(this.address, flags);
        }

        protected DetailBean(Parcel in) {
            this.id = in.readLong();
            this.orderNo = in.readLong();
            this.statusObj = in.readParcelable(StatusObjBean.class.getClassLoader());
            this.reason = in.readString();
            this.createName = in.readString();
            this.createPhone = in.readString();
            this.desc = in.readString();
            this.images = in.createStringArrayList();
            this.handles = in.createTypedArrayList(HandlesBean.CREATOR);
            this.items = in.createTypedArrayList(ItemsBean.CREATOR);
            // The class loader lets readParcelable load the class whose name writeParcelable
            // wrote.
            this.address = in.readParcelable(AddressBean.class.getClassLoader());
        }

        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };
    }

    /**
     * 一个操作按钮
     */
    public static class OpsBean {

        /**
         * Unlike the detail types, OpsBean is not Parcelable, so ops cannot go into a parcel as
         * is. enable stays 0 if never assigned and is returned as a raw int, not a boolean.
         */
        private int enable;
        private String operName;

        /**
         * 1 可用
         */
        public int getEnable() {
            return enable;
        }

        public String getOperName() {
            return operName == null ? "" : operName;
        }
    }
}
