/*
 * One page of tickets plus the page count, with missing list and name values read as empty so
 * callers need no null checks.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券/红包列表（分页）
 */
public class RedTicketResponse {

    private long totalPage;
    private List<DataBean> data;

    public long getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        // When absent, a new empty list is returned on each call and is not kept, so adding to it
        // stores nothing.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * 一张券，TicketsAdapter 的行数据；amount 单位为分
     */
    public static class DataBean {

        private long id;
        private String name;
        private long amount;
        private long endTime;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * In fen, per the class comment: a value of 1250 means 12.50 yuan.
         */
        public long getAmount() {
            return amount;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
