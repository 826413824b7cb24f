/*
 * One page of part search results with the total page count; setData lets the list be replaced
 * after the page is read.
 */
package com.zalnenor.tjxs.http.model.response;

import com.zalnenor.tjxs.dao.entity.PartBean;

import java.util.ArrayList;

/**
 * 配件搜索结果的一页
 */
public class PartSearchResult {

    private ArrayList<PartBean> data;
    private int totalPage;

    /**
     * May return null.
     */
    public ArrayList<PartBean> getData() {
        return data;
    }

    public void setData(ArrayList<PartBean> data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
