/*
 * Holds one page of factories, each with an id and a name, plus an int total.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 工厂列表的一页
 */
public class EntResponse {

    private List<DataBean> data;
    private int total;

    /**
     * Never null.
     */
    public List<DataBean> getData() {
        // When data is null, each call returns a new empty list that is not stored, so adding to
        // it does not change the page.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 一家工厂
     */
    public static class DataBean {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
