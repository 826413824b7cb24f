/*
 * A total count and the reports from one fetch; most getters turn a missing value into an empty
 * string or list.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务报告列表
 */
public class ReportResponse {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public static class DataBean {

        private String orderNo;
        private long finishTime;
        private String deviceTypeName;
        private List<String> itemNames;

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public String getDeviceTypeName() {
            return deviceTypeName == null ? "" : deviceTypeName;
        }

        public List<String> getItemNames() {
            // Unlike the other getters, this returns the field as is, so it can be null when the
            // value is absent.
            return itemNames;
        }
    }
}
