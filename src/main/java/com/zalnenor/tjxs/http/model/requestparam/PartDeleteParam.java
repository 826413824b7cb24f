/*
 * Carries the id of a parts request to delete. orderNo is optional and stays 0 unless setOrderNo
 * is called.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 删除配件申请单
 */
public class PartDeleteParam extends BaseParam {
    private long id;
    private long orderNo;

    public PartDeleteParam(long id) {
        this.id = id;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
}
