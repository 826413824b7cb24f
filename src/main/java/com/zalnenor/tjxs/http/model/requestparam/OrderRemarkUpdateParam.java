/*
 * Carries the id of an existing order remark with its replacement text and attachment list. id is
 * a boxed Long, and the list reference is stored as given.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

/**
 * 修改 id 对应的工单备注
 */
public class OrderRemarkUpdateParam extends BaseParam {
    private Long id;
    private String remark;
    private List<String> attach;

    public OrderRemarkUpdateParam(Long id, String remark, List<String> attach) {
        this.id = id;
        this.remark = remark;
        this.attach = attach;
    }
}
