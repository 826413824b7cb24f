/*
 * Stores push messages, marks them as read by their netId, and lists those still unread.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.PushBean;

import java.util.List;

import org.litepal.LitePal;

public class PushDao {
    private static volatile PushDao instance = null;

    private PushDao() {
    }

    public static PushDao getInstance() {
        if (instance == null) {
            synchronized (PushDao.class) {
                if (instance == null) {
                    instance = new PushDao();
                }
            }
        }
        return instance;
    }

    public void savePush(PushBean pushBean) {
        if (pushBean != null) {
            pushBean.save();
        }
    }

    public void updatePushReaded(PushBean pushBean) {
        if (pushBean != null) {
            // Only pushes with showType 1 are marked read; for any other showType nothing is
            // written.
            if (pushBean.getShowType() == 1) {
                pushBean.setIsReaded(1);
                // Updates the row with the same netId, or inserts one if none matches.
                pushBean.saveOrUpdate("netId = ?", String.valueOf(pushBean.getNetId()));
            }
        }
    }

    public List<PushBean> getUnReadPushList() {
        // Returns rows with isReaded 0. Rows set to 1 by updatePushReaded drop out of this list.
        List<PushBean> pushBeans = LitePal.where("isReaded = 0").find(PushBean.class);
        return pushBeans;
    }

}
