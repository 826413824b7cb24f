/*
 * Carries a share record: an int platform code and the shared item's id, both fixed at
 * construction. Note that the platform comes first in the constructor.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 分享记录：shareTerminal 为分享平台，id 为分享的内容
 */
public class ShareParam extends BaseParam {
    private int shareTerminal;
    private long id;

    public ShareParam(int shareTerminal, long id) {
        this.shareTerminal = shareTerminal;
        this.id = id;
    }
}
