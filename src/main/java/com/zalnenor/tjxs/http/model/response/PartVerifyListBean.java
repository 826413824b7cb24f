/*
 * One page of part-return records with a total count and a total page count. Each record carries
 * ids, a status code with display text and colour, logistics details, a return address and a
 * creation time. getData, the address and the status text fall back to empty values. The status
 * object, the colour and the logistics fields can be null.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件返还列表
 */
public class PartVerifyListBean {

    private int total;
    private int totalPage;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        // Built anew on each call while data is null, so the returned list cannot be used to add
        // records.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public static class DataBean {

        private long id;
        private long applyId;
        private long orderNo;
        private int status;
        private StatusObjBean statusObj;
        private String logisticBrandName;
        private String logisticCode;
        private String returnAddress;
        private long ctime;

        public long getId() {
            return id;
        }

        public long getApplyId() {
            return applyId;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public StatusObjBean getStatusObj() {
            // No fallback here, so callers must check for null before reading text or colour.
            return statusObj;
        }

        public String getLogisticBrandName() {
            return logisticBrandName;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getReturnAddress() {
            return returnAddress == null ? "" : returnAddress;
        }

        public long getCtime() {
            return ctime;
        }

        public static class StatusObjBean {

            private String text;
            private String color;

            public String getText() {
                return text == null ? "" : text;
            }

            public String getColor() {
                return color;
            }

        }
    }
}
