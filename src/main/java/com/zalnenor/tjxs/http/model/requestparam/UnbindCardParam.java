/*
 * Carries the id of the bank card to unbind, set at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 解绑银行卡
 */
public class UnbindCardParam extends BaseParam {
    private long id;

    public UnbindCardParam(long id) {
        this.id = id;
    }
}
