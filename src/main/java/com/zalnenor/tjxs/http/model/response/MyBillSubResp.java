/*
 * Models one month's bill detail: a parent block that splits the month's income into several
 * amount kinds, and a page of per-order rows. Each row carries its amount items, check result,
 * complaints and part verifications. The per-order row and every type it holds implement
 * Parcelable so a row can be passed between Android components. Each writeToParcel writes its
 * fields in a fixed order, and its Parcel constructor reads them back in that same order. Amounts
 * are long counts of the smallest currency unit, and list getters turn null into a new empty list.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 某月账单明细：各项收入和按工单分页的列表。金额单位为分。
 */
public class MyBillSubResp {

    private ParentBean parent;
    private PageBean page;

    public ParentBean getParent() {
        return parent;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * 当月各项收入（分）
     */
    public static class ParentBean {

        /**
         * Each amount is a separate long taken as is. Nothing here adds the parts, so
         * monthTotalAmount is never checked against their sum.
         */
        private long monthTotalAmount;
        private long orderAmount;
        private long incomeSubsidyAmount;
        private long incomeOrderAddAmount;
        private long orderDispatchSubsidyAmount;
        private long incomeCompleteTriggerAmount;
        private long incomeAwardTicketAmount;

        public long getMonthTotalAmount() {
            return monthTotalAmount;
        }

        public long getOrderAmount() {
            return orderAmount;
        }

        public long getIncomeSubsidyAmount() {
            return incomeSubsidyAmount;
        }

        public long getIncomeOrderAddAmount() {
            return incomeOrderAddAmount;
        }

        public long getOrderDispatchSubsidyAmount() {
            return orderDispatchSubsidyAmount;
        }

        public long getIncomeCompleteTriggerAmount() {
            return incomeCompleteTriggerAmount;
        }

        public long getIncomeAwardTicketAmount() {
            return incomeAwardTicketAmount;
        }
    }

    public static class PageBean {

        private List<DataBean> data;
        private int total;

        /**
         * Never null.
         */
        public List<DataBean> getData() {
            // A missing list yields a new empty list on each call that is not kept, so writes to
            // it are lost. When the list is present, the stored list itself is returned.
            return data == null ? new ArrayList<DataBean>() : data;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * 一个工单的收入
     */
    public static class DataBean implements Parcelable {

        /**
         * There are no setters. In this class only the Parcel constructor assigns these fields;
         * otherwise they keep their Java defaults.
         */
        private long orderNo;
        private long amount;
        private String serviceItemName;
        private String cityName;
        private String countyName;
        private long ctime;
        private long finishTime;
        private List<AmountItemListBean> amountItemList;
        private OrderCheckObjBean orderCheckObj;
        private List<ComplainListBean> complainList;
        private List<PartVerifyListBean> partVerifyList;

        public long getOrderNo() {
            return orderNo;
        }

        /**
         * This is the order's amount in the smallest currency unit. It is read as is and not
         * summed from amountItemList.
         */
        public long getAmount() {
            return amount;
        }

        /**
         * Unlike the city and county getters, this passes null through.
         */
        public String getServiceItemName() {
            return serviceItemName;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public String getCountyName() {
            return countyName == null ? "" : countyName;
        }

        /**
         * ctime and finishTime are long timestamps returned unchanged; this class does no date
         * conversion.
         */
        public long getCtime() {
            return ctime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        /**
         * Never null.
         */
        public List<AmountItemListBean> getAmountItemList() {
            return amountItemList == null ? new ArrayList<AmountItemListBean>() : amountItemList;
        }

        public OrderCheckObjBean getOrderCheckObj() {
            return orderCheckObj;
        }

        /**
         * Never null.
         */
        public List<ComplainListBean> getComplainList() {
            return complainList == null ? new ArrayList<ComplainListBean>() : complainList;
        }

        /**
         * Never null.
         */
        public List<PartVerifyListBean> getPartVerifyList() {
            return partVerifyList == null ? new ArrayList<PartVerifyListBean>() : partVerifyList;
        }

        /**
         * The empty constructor is declared beside the Parcel one because declaring any
         * constructor removes Java's implicit no-arg constructor.
         */
        public DataBean() {
        }

        /**
         * Returning 0 tells Android that the parcel holds no special objects such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Raw fields are written, not getter results, so a null city or list stays null after
            // the round trip instead of becoming empty. This order must match the constructor's
            // reads line for line, or every later field is read from the wrong position.
            dest.writeLong(this.orderNo);
            dest.writeLong(this.amount);
            dest.writeString(this.serviceItemName);
            dest.writeString(this.cityName);
            dest.writeString(this.countyName);
            dest.writeLong(this.ctime);
            dest.writeLong(this.finishTime);
            // writeTypedList records a null list as a marker, which createTypedArrayList turns
            // back into null.
            dest.writeTypedList(this.amountItemList);
            // writeParcelable stores the class name with the object; readParcelable needs it later
            // to find the right CREATOR.
            dest.writeParcelable(this.orderCheckObj, flags);
            dest.writeTypedList(this.complainList);
            dest.writeTypedList(this.partVerifyList);
        }

        protected DataBean(Parcel in) {
            this.orderNo = in.readLong();
            this.amount = in.readLong();
            this.serviceItemName = in.readString();
            this.cityName = in.readString();
            this.countyName = in.readString();
            this.ctime = in.readLong();
            this.finishTime = in.readLong();
            // Each list is rebuilt with its element type's CREATOR, which must match the element
            // type that was written.
            this.amountItemList = in.createTypedArrayList(AmountItemListBean.CREATOR);
            // The class loader lets readParcelable load the class named in the parcel. An object
            // written as null comes back as null.
            this.orderCheckObj = in.readParcelable(OrderCheckObjBean.class.getClassLoader());
            this.complainList = in.createTypedArrayList(ComplainListBean.CREATOR);
            this.partVerifyList = in.createTypedArrayList(PartVerifyListBean.CREATOR);
        }

        /**
         * Android looks up this public static field named CREATOR by reflection to rebuild a
         * DataBean from a parcel or to make typed arrays, so renaming it breaks unparcelling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * 一项收入
     */
    public static class AmountItemListBean implements Parcelable {

        private String tradeTypeName;
        private long totalAmount;

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public AmountItemListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written as a string, then a long. Swapping the order on only one side
            // would misread both fields.
            dest.writeString(this.tradeTypeName);
            dest.writeLong(this.totalAmount);
        }

        protected AmountItemListBean(Parcel in) {
            this.tradeTypeName = in.readString();
            this.totalAmount = in.readLong();
        }

        /**
         * DataBean's constructor reaches this through createTypedArrayList, which calls
         * createFromParcel once per written element.
         */
        public static final Creator<AmountItemListBean> CREATOR = new Creator<AmountItemListBean>() {
            @Override
            public AmountItemListBean createFromParcel(Parcel source) {
                return new AmountItemListBean(source);
            }

            @Override
            public AmountItemListBean[] newArray(int size) {
                return new AmountItemListBean[size];
            }
        };
    }

    /**
     * 工单审核结果
     */
    public static class OrderCheckObjBean implements Parcelable {

        private String resultName;

        public String getResultName() {
            return resultName;
        }

        public OrderCheckObjBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.resultName);
        }

        protected OrderCheckObjBean(Parcel in) {
            this.resultName = in.readString();
        }

        public static final Creator<OrderCheckObjBean> CREATOR = new Creator<OrderCheckObjBean>() {
            @Override
            public OrderCheckObjBean createFromParcel(Parcel source) {
                return new OrderCheckObjBean(source);
            }

            @Override
            public OrderCheckObjBean[] newArray(int size) {
                return new OrderCheckObjBean[size];
            }
        };
    }

    /**
     * 关联的投诉
     */
    public static class ComplainListBean implements Parcelable {

        private long complainNo;
        private StatusObjBean statusObj;
        private long closeTime;

        public long getComplainNo() {
            return complainNo;
        }

        public StatusObjBean getStatusObj() {
            return statusObj;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public ComplainListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The status object is written between the two longs, so writer and reader must both
            // keep the long, parcelable, long order.
            dest.writeLong(this.complainNo);
            dest.writeParcelable(this.statusObj, flags);
            dest.writeLong(this.closeTime);
        }

        protected ComplainListBean(Parcel in) {
            this.complainNo = in.readLong();
            this.statusObj = in.readParcelable(StatusObjBean.class.getClassLoader());
            this.closeTime = in.readLong();
        }

        public static final Creator<ComplainListBean> CREATOR = new Creator<ComplainListBean>() {
            @Override
            public ComplainListBean createFromParcel(Parcel source) {
                return new ComplainListBean(source);
            }

            @Override
            public ComplainListBean[] newArray(int size) {
                return new ComplainListBean[size];
            }
        };
    }

    /**
     * 关联的配件核销单
     */
    public static class PartVerifyListBean implements Parcelable {

        private long id;
        private StatusObjBean statusObj;
        private long utime;

        public long getId() {
            return id;
        }

        public StatusObjBean getStatusObj() {
            return statusObj;
        }

        public long getUtime() {
            return utime;
        }

        public PartVerifyListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This uses the same long, parcelable, long layout as ComplainListBean, with utime in
            // the last slot.
            dest.writeLong(this.id);
            dest.writeParcelable(this.statusObj, flags);
            dest.writeLong(this.utime);
        }

        protected PartVerifyListBean(Parcel in) {
            this.id = in.readLong();
            this.statusObj = in.readParcelable(StatusObjBean.class.getClassLoader());
            this.utime = in.readLong();
        }

        public static final Creator<PartVerifyListBean> CREATOR = new Creator<PartVerifyListBean>() {
            @Override
            public PartVerifyListBean createFromParcel(Parcel source) {
                return new PartVerifyListBean(source);
            }

            @Override
            public PartVerifyListBean[] newArray(int size) {
                return new PartVerifyListBean[size];
            }
        };
    }

    /**
     * ComplainListBean and PartVerifyListBean share this type. It is distinct from
     * MyBillResponse.StatusObjBean and, unlike that one, implements Parcelable so the lists
     * holding it can be parcelled.
     */
    public static class StatusObjBean implements Parcelable {

        private String text;

        public String getText() {
            return text == null ? "" : text;
        }

        public StatusObjBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the getter replaces null with an empty string; the parcel carries the raw null.
            dest.writeString(this.text);
        }

        protected StatusObjBean(Parcel in) {
            this.text = in.readString();
        }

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
}
