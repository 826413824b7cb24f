/*
 * Carries a read mark for push messages. The two-argument constructor boxes the id, while the
 * type-only constructor leaves id null.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 推送消息标为已读：带 id 为单条，只带 type 为该类全部
 */
public class PushHistoryReadParam extends BaseParam {
    private Long id;
    private int type;

    public PushHistoryReadParam(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public PushHistoryReadParam(int type) {
        this.type = type;
    }
}
