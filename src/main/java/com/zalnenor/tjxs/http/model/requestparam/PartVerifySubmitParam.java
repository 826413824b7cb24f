/*
 * Submission for a part verification, identified by applyId and verifyId, that carries a list of
 * logistics input items along with the current user's ids.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.biz.parts.adapter.partcheck.LogisticsInputBean;
import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class PartVerifySubmitParam extends BaseParam {

    private long applyId;
    private long verifyId;
    /**
     * Starts as an empty list, so getItems returns the stored list and callers can add to it
     * directly, unless setItems has stored null.
     */
    private List<LogisticsInputBean> items = new ArrayList<>();

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public long getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(long verifyId) {
        this.verifyId = verifyId;
    }

    public List<LogisticsInputBean> getItems() {
        return items == null ? new ArrayList<LogisticsInputBean>() : items;
    }

    public void setItems(List<LogisticsInputBean> items) {
        this.items = items;
    }
}
