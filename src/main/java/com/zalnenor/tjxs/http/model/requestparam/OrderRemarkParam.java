/*
 * Carries a new remark for an order: its number, the text and a list of attachment strings. All
 * are fixed at construction, and the list reference is stored as given.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

/**
 * 新增工单备注：文字和附件图片
 */
public class OrderRemarkParam extends BaseParam {
    private long orderNo;
    private String remark;
    private List<String> attach;

    public OrderRemarkParam(long orderNo, String remark, List<String> attach) {
        this.orderNo = orderNo;
        this.remark = remark;
        this.attach = attach;
    }
}
