/*
 * One page of recommended engineers, reusing RecommendResponse.RecommendsBean for each row; a null
 * list is read as a fresh empty one.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我推荐的工程师（分页）
 */
public class RecommendEngsResponse {

    private int totalPage;
    private List<RecommendResponse.RecommendsBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RecommendResponse.RecommendsBean> getData() {
        return data == null ? new ArrayList<RecommendResponse.RecommendsBean>() : data;
    }
}
