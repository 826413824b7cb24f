/*
 * Wraps one PushBean, given at construction or by setter and returned as is, even when null.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.dao.entity.PushBean;

public class MsgNoticeEvent {
    private PushBean bean;

    public MsgNoticeEvent(PushBean bean) {
        this.bean = bean;
    }

    public PushBean getBean() {
        return bean;
    }

    public void setBean(PushBean bean) {
        this.bean = bean;
    }
}
