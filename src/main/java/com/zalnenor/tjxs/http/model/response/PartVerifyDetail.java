/*
 * Describes one part-return case: its order and application ids, a reason, and a list of return
 * items. Each item carries its status, return contact and address, the parts returned, and a
 * history of shipping steps with images. Most string and list getters turn null into an empty
 * value. getStatusObj, getParts, getHistory, getFaultDesc and the two logistics getters return
 * whatever is stored, so callers must check those for null.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件返还详情
 */
public class PartVerifyDetail {

    private long orderNo;
    private long applyId;
    private String reason;
    private List<ItemsBean> items;

    public long getOrderNo() {
        return orderNo;
    }

    public long getApplyId() {
        return applyId;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public List<ItemsBean> getItems() {
        // Returns a fresh empty list on each call while items is null, so changes made to that
        // list are not kept.
        return items == null ? new ArrayList<ItemsBean>() : items;
    }

    public static class ItemsBean {

        /**
         * Numeric status code; its readable form is held separately in statusObj, and nothing in
         * this class maps one to the other.
         */
        private int status;
        private StatusObjBean statusObj;
        private long verifyId;
        private long verifyItemId;
        private String returnName;
        private String returnPhone;
        private String returnAddress;
        private List<PartsBean> parts;
        private List<HistoryBean> history;

        public int getStatus() {
            return status;
        }

        /**
         * May return null; unlike the text inside it, the wrapper itself has no fallback.
         */
        public StatusObjBean getStatusObj() {
            return statusObj;
        }

        public long getVerifyId() {
            return verifyId;
        }

        public long getVerifyItemId() {
            return verifyItemId;
        }

        public String getReturnName() {
            return returnName == null ? "" : returnName;
        }

        public String getReturnPhone() {
            return returnPhone == null ? "" : returnPhone;
        }

        public String getReturnAddress() {
            return returnAddress == null ? "" : returnAddress;
        }

        /**
         * Both this list and the history list may be null, unlike getItems on the outer class.
         */
        public List<PartsBean> getParts() {
            return parts;
        }

        public List<HistoryBean> getHistory() {
            return history;
        }

        public static class StatusObjBean {

            private String text;

            public String getText() {
                return text == null ? "" : text;
            }

        }

        public static class PartsBean {

            private long id;
            private int num;
            private String partName;
            private int type; // 21 物料转备件
            private String desc;
            private int verifyType; // 11 寄回 21 报废 31 客供 41 销售
            private int src;
            private String faultDesc;
            private String entName;
            private String majorName;
            private String minorName;
            private String categoryName;

            public long getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public String getPartName() {
                return partName == null ? "" : partName;
            }

            public int getType() {
                return type;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public int getVerifyType() {
                return verifyType;
            }

            public int getSrc() {
                return src;
            }

            /**
             * The only string getter in this class with no empty-string fallback, so it may return
             * null.
             */
            public String getFaultDesc() {
                return faultDesc;
            }

            public String getEntName() {
                return entName == null ? "" : entName;
            }

            public String getMajorName() {
                return majorName == null ? "" : majorName;
            }

            public String getMinorName() {
                return minorName == null ? "" : minorName;
            }

            public String getCategoryName() {
                return categoryName == null ? "" : categoryName;
            }

        }

        public static class HistoryBean {

            private long ctime;
            private String logisticBrandName;
            private String logisticCode;
            private String desc;
            private ArrayList<String> images;

            public long getCtime() {
                return ctime;
            }

            /**
             * The carrier name and tracking code have no fallback and may be null.
             */
            public String getLogisticBrandName() {
                return logisticBrandName;
            }

            public String getLogisticCode() {
                return logisticCode;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public ArrayList<String> getImages() {
                // Returns a fresh empty list on each call while images is null, so adding to it
                // stores nothing.
                return images == null ? new ArrayList<String>() : images;
            }

        }
    }
}
