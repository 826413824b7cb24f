/*
 * Holds one page of complaints plus a flag for a further page; both fields have getters only.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.List;

/**
 * 投诉列表的一页
 */
public class ComplainListResponse {

    private List<ComplainsBean> complains;
    private boolean more;

    /**
     * May return null.
     */
    public List<ComplainsBean> getComplains() {
        return complains;
    }

    /**
     * 是否还有下一页
     */
    public boolean isMore() {
        return more;
    }
}
