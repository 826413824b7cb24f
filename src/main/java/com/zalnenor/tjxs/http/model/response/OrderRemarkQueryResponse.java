/*
 * Holds a viewOnly flag and a list of order remarks, and getRemarks returns an empty list instead
 * of null.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

public class OrderRemarkQueryResponse {

    private boolean viewOnly;
    private List<OrderRemarkBean> remarks;

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public List<OrderRemarkBean> getRemarks() {
        // The fallback list is not kept, so changes to it never reach this object.
        return remarks == null ? new ArrayList<OrderRemarkBean>() : remarks;
    }

    public void setRemarks(List<OrderRemarkBean> remarks) {
        this.remarks = remarks;
    }
}
