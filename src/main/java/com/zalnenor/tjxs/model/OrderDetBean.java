/*
 * Maps the work order JSON onto fields, with nested static beans for status, buttons, fees,
 * address, engineer and contractor. Parcelling does not write fields one by one: writeToParcel
 * turns the whole object graph into one Gson string and CREATOR parses it back, so nested beans
 * need no Parcelable of their own. Most String getters turn null into an empty string and most
 * list getters into a fresh empty list. The exceptions are opers, checkReports, the nested
 * objects, StartWorkTimeObjBean.getColor and the CheckReport getters, which return raw values that
 * may be null.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.constant.TjxsCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单：列表项和工单详情（/order/detail 的 order）。页面按 opers、toolbar 显示操作按钮，
 * 按 statusObj 显示状态；金额单位为元，时间为毫秒。
 */
public class OrderDetBean implements Parcelable {
    private long orderNo;
    private int status;
    /**
     * Null when the JSON has no statusObj; getStatusObj returns it as is.
     */
    private StatusObjBean statusObj;
    private long eid;
    private long ctime;
    private long grabTime;
    private double amount;
    private double subsidyAmount;
    /**
     * 预约上门时间
     */
    private long startWorkTime;
    private StartWorkTimeObjBean startWorkTimeObj;
    private long payTime;
    private String carryTip;
    private String complainTipsText;
    private String engIdentityName;
    private String entServiceName;
    /**
     * Primitive flags and numbers stay false or 0 when their key is missing from the JSON.
     */
    private boolean traceVisible;
    private boolean showCountdown;
    private boolean award;
    private boolean needSignIn;
    private boolean needReservePhone;
    private boolean needReserveTime;
    private ArrayList<String> reminders;
    private ArrayList<String> remindersAll;
    /**
     * opers and toolbar hold the same button type, but only getToolbar substitutes an empty list
     * for null.
     */
    private List<OpersBean> opers;
    private List<OpersBean> toolbar;
    private List<OrderExtTagsBean> orderExtTags;
    private List<UserOrderFeesBean> userOrderFees;
    private List<OrderDeviceTypeWrapperBean> deviceTypeWrappers;
    private List<CheckReport> checkReports;
    /**
     * These nested objects are null when absent; their getters return them without a default, so
     * callers check for null.
     */
    private TimeOutReasonBean timeoutReason;
    private TpTipBean tpTip;
    private OrderAddressBean orderAddress;
    private UserOrderBean userOrder;
    private CntrBean cntr;

    public long getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public StatusObjBean getStatusObj() {
        return statusObj;
    }

    public long getEid() {
        return eid;
    }

    public long getCtime() {
        return ctime;
    }

    public long getGrabTime() {
        return grabTime;
    }

    public double getAmount() {
        return amount;
    }

    public double getSubsidyAmount() {
        return subsidyAmount;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public StartWorkTimeObjBean getStartWorkTimeObj() {
        return startWorkTimeObj;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getCarryTip() {
        return carryTip == null ? "" : carryTip;
    }

    public String getComplainTipsText() {
        return complainTipsText == null ? "" : complainTipsText;
    }

    public String getEngIdentityName() {
        return engIdentityName == null ? "" : engIdentityName;
    }

    public String getEntServiceName() {
        return entServiceName == null ? "" : entServiceName;
    }

    public boolean getTraceVisible() {
        return traceVisible;
    }

    public boolean isShowCountdown() {
        return showCountdown;
    }

    public boolean isAward() {
        return award;
    }

    public boolean isNeedSignIn() {
        return needSignIn;
    }

    public boolean getNeedReservePhone() {
        return needReservePhone;
    }

    public boolean getNeedReserveTime() {
        return needReserveTime;
    }

    public ArrayList<String> getReminders() {
        // When the field is null a new empty list is returned and not stored, so adding to it does
        // not change the bean; the same holds for the other list getters that default.
        return reminders == null ? new ArrayList<String>() : reminders;
    }

    public ArrayList<String> getRemindersAll() {
        return remindersAll == null ? new ArrayList<String>() : remindersAll;
    }

    /**
     * 可能为 null
     */
    public List<OpersBean> getOpers() {
        return opers;
    }

    public List<OpersBean> getToolbar() {
        return toolbar == null ? new ArrayList<OpersBean>() : toolbar;
    }

    public List<OrderExtTagsBean> getOrderExtTags() {
        return orderExtTags == null ? new ArrayList<OrderExtTagsBean>() : orderExtTags;
    }

    public List<UserOrderFeesBean> getUserOrderFees() {
        return userOrderFees == null ? new ArrayList<UserOrderFeesBean>() : userOrderFees;
    }

    public List<OrderDeviceTypeWrapperBean> getDeviceTypeWrappers() {
        return deviceTypeWrappers == null ? new ArrayList<OrderDeviceTypeWrapperBean>() : deviceTypeWrappers;
    }

    /**
     * 可能为 null
     */
    public List<CheckReport> getCheckReports() {
        return checkReports;
    }

    public TimeOutReasonBean getTimeoutReason() {
        return timeoutReason;
    }

    public TpTipBean getTpTip() {
        return tpTip;
    }

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public UserOrderBean getUserOrder() {
        return userOrder;
    }

    public CntrBean getCntr() {
        return cntr;
    }

    /**
     * 整个工单以 JSON 写入 Parcel
     */
    public static final Creator<OrderDetBean> CREATOR = new Creator<OrderDetBean>() {
        @Override
        public OrderDetBean createFromParcel(Parcel in) {
            // Gson sets fields by name through reflection, so the round trip covers every
            // non-transient field, including the nested beans, without per-field code.
            return new Gson().fromJson(in.readString(), OrderDetBean.class);
        }

        @Override
        public OrderDetBean[] newArray(int size) {
            return new OrderDetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is made on each call; by default Gson omits null fields, which therefore read
        // back as null.
        dest.writeString(new Gson().toJson(this));
    }

    public static class StatusObjBean {
        private String text;
        /**
         * 如 "#ff6633"
         */
        private String color;

        public String getText() {
            return text == null ? "" : text;
        }

        /**
         * An empty string comes back when no color was sent, so code that parses it has to handle
         * that case.
         */
        public String getColor() {
            return color == null ? "" : color;
        }
    }

    /**
     * 操作按钮：enable 为 1 可点
     */
    public static class OpersBean {
        /**
         * oper selects the icon in getImgSrc; enable is an int, not a boolean.
         */
        private int oper;
        private String operName;
        private int enable;

        public int getOper() {
            return oper;
        }

        public String getOperName() {
            return operName == null ? "" : operName;
        }

        public int getEnable() {
            return enable;
        }

        /**
         * 功能按钮的图标，按 oper 取
         */
        public int getImgSrc() {
            // Case labels must be distinct compile-time constants from TjxsCodes; any oper not
            // listed gets orderdet_record.
            switch (oper) {
                case TjxsCodes.PART_APPEAL:
                case TjxsCodes.PART_VIEW:
                case TjxsCodes.ORDER_PART_VERIFY:
                case TjxsCodes.ORDER_PART_REPAIR:
                    return R.drawable.part_chosen_box;
                case TjxsCodes.ORDER_REMARK:
                case TjxsCodes.ORDER_FEEDBACK:
                    return R.drawable.egc_edit_icon;
                case TjxsCodes.ORDER_IMP_TIPS:
                    return R.drawable.star_need;
                case TjxsCodes.ORDER_DEVICE_SERVICE_HISTORY:
                case TjxsCodes.ORDER_UPDATE_SWT:
                case TjxsCodes.ORDER_DIARY:
                    return R.drawable.filter_ctime;
                case TjxsCodes.ORDER_CONTACT:
                case TjxsCodes.ORDER_SUPPORT:
                case TjxsCodes.ORDER_OEM_PHONE:
                    return R.drawable.icon_business;
                default:
                    return R.drawable.orderdet_record;
            }
        }
    }

    public static class OrderExtTagsBean {
        private String text;

        public String getText() {
            return text == null ? "" : text;
        }
    }

    /**
     * 一项费用
     */
    public static class UserOrderFeesBean {
        private String name;
        private double amount;

        public String getName() {
            return name == null ? "" : name;
        }

        public double getAmount() {
            return amount;
        }
    }

    /**
     * 验收报告（相关文档），fastjson 按 getter/setter 读写
     */
    public static class CheckReport {
        /**
         * Unlike the other beans, getName and getUrl return the raw values, which may be null.
         */
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 已填写的超时原因
     */
    public static class TimeOutReasonBean implements Parcelable {
        private int timeoutReasonId;
        private String timeoutReasonText;
        private String desc;

        /**
         * The only constructor reads from a Parcel; when this bean is part of an OrderDetBean,
         * Gson creates it without calling a constructor.
         */
        protected TimeOutReasonBean(Parcel in) {
            timeoutReasonId = in.readInt();
            timeoutReasonText = in.readString();
            desc = in.readString();
        }

        public int getTimeoutReasonId() {
            return timeoutReasonId;
        }

        public String getTimeoutReasonText() {
            return timeoutReasonText == null ? "" : timeoutReasonText;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        /**
         * Used only when a TimeOutReasonBean is parcelled by itself; the enclosing OrderDetBean
         * carries it inside its JSON string.
         */
        public static final Creator<TimeOutReasonBean> CREATOR = new Creator<TimeOutReasonBean>() {
            @Override
            public TimeOutReasonBean createFromParcel(Parcel in) {
                return new TimeOutReasonBean(in);
            }

            @Override
            public TimeOutReasonBean[] newArray(int size) {
                return new TimeOutReasonBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order matches the Parcel constructor: an int, then two strings.
            dest.writeInt(timeoutReasonId);
            dest.writeString(timeoutReasonText);
            dest.writeString(desc);
        }
    }

    /**
     * 工单提示：tips 显示在详情页，点开显示 title 和 content
     */
    public static class TpTipBean {
        private String title;
        private String content;
        private String tips;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getTips() {
            return tips == null ? "" : tips;
        }
    }

    /**
     * 服务地址；punchLat、punchLng 为打卡坐标，punchDesc 为打卡地点
     */
    public static class OrderAddressBean {
        private String name;
        private String cityName;
        private String countyName;
        private String detailAddress;
        /**
         * Stay 0.0 when the JSON has no coordinates, so a zero cannot be told apart from a missing
         * value.
         */
        private double punchLat;
        private double punchLng;
        private String punchDesc;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public String getCountyName() {
            return countyName == null ? "" : countyName;
        }

        public String getDetailAddress() {
            return detailAddress == null ? "" : detailAddress;
        }

        public double getPunchLat() {
            return punchLat;
        }

        public double getPunchLng() {
            return punchLng;
        }

        public String getPunchDesc() {
            return punchDesc == null ? "" : punchDesc;
        }
    }

    /**
     * 接单的工程师；startWorkTime 为实际开工时间，未开工为 null
     */
    public static class UserOrderBean {
        private long uid;
        /**
         * Boxed so that null can mean not started; unboxing a null getStartWorkTime() into a long
         * throws NullPointerException.
         */
        private Long startWorkTime;

        public long getUid() {
            return uid;
        }

        public Long getStartWorkTime() {
            return startWorkTime;
        }
    }

    /**
     * 承包商
     */
    public static class CntrBean {
        private String abrvName;

        public String getAbrvName() {
            return abrvName == null ? "" : abrvName;
        }
    }

    /**
     * 改约的上门时间及其审核状态
     */
    public static class StartWorkTimeObjBean {
        /**
         * time stays 0 when missing; getColor, unlike getText, may return null.
         */
        private long time;
        private String text;
        private String color;

        public long getTime() {
            return time;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getColor() {
            return color;
        }
    }
}
