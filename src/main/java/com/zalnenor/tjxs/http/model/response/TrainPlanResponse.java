/*
 * A total count and the training sessions from one fetch. Absent strings and lists read as empty.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训计划列表
 */
public class TrainPlanResponse {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * 一场培训；roomNo 为直播间号，时间为毫秒
     */
    public static class DataBean {

        private long id;
        private String title;
        private long startTime;
        private long endTime;
        private String roomNo;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public long getStartTime() {
            // Times are in milliseconds, so endTime - startTime gives the session length: 3600000
            // is one hour.
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getRoomNo() {
            return roomNo == null ? "" : roomNo;
        }
    }
}
