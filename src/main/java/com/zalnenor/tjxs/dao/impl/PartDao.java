/*
 * Stores and queries parts per user and order in the PartBean table. Read and clear queries are
 * scoped to the current uid from UserMgr, plus orderNo and use, and optionally remote and idx.
 * savePart instead matches on the bean's own uid, so a bean must carry the current uid for the
 * reads to find it. The count queries return only parts with a positive count, optionally split by
 * remote value 1 or 2.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.PartBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PartDao {
    private static volatile PartDao instance = null;

    private PartDao() {
    }

    public static PartDao getInstance() {
        if (instance == null) {
            synchronized (PartDao.class) {
                if (instance == null) {
                    instance = new PartDao();
                }
            }
        }
        return instance;
    }

    public PartBean findById(long id, long orderNo, int remote, int use) {
        // Reads the uid on every call, so results follow whichever user UserMgr holds at that
        // moment.
        long uid = UserMgr.getInstance().getUser().getUid();
        PartBean partBean = LitePal.where("uid = ? and idx = ? and orderNo = ? and remote = ? and use = ?",
                String.valueOf(uid), String.valueOf(id), String.valueOf(orderNo), String.valueOf(remote), String.valueOf(use))
                .findLast(PartBean.class);
        return partBean;
    }

    public List<PartBean> findAll() {
        List<PartBean> partBeans = LitePal.findAll(PartBean.class);
        return partBeans == null ? new ArrayList<>() : partBeans;
    }

    public List<PartBean> findCountNotZero(long orderNo, int use) {
        long uid = UserMgr.getInstance().getUser().getUid();
        // Example: for order 1001 and use 1, rows with counts 0 and 3 return only the row with
        // count 3.
        List<PartBean> partBeans = LitePal.where("uid = ? and count > 0 and orderNo = ? and use = ?",
                String.valueOf(uid), String.valueOf(orderNo), String.valueOf(use))
                .find(PartBean.class);
        return partBeans == null ? new ArrayList<>() : partBeans;
    }

    public List<PartBean> findCountNotZeroRemote(long orderNo, int use) {
        long uid = UserMgr.getInstance().getUser().getUid();
        // Same filter as findCountNotZero, limited to rows with remote 1.
        List<PartBean> partBeans = LitePal.where("uid = ? and count > 0 and orderNo = ? and remote = ? and use = ?",
                String.valueOf(uid), String.valueOf(orderNo), String.valueOf(1), String.valueOf(use))
                .find(PartBean.class);
        return partBeans == null ? new ArrayList<>() : partBeans;
    }

    public List<PartBean> findCountNotZeroLocal(long orderNo, int use) {
        long uid = UserMgr.getInstance().getUser().getUid();
        // Same filter as findCountNotZero, limited to rows with remote 2.
        List<PartBean> partBeans = LitePal.where("uid = ? and count > 0 and orderNo = ? and remote = ?and use = ?",
                String.valueOf(uid), String.valueOf(orderNo), String.valueOf(2), String.valueOf(use))
                .find(PartBean.class);
        return partBeans == null ? new ArrayList<>() : partBeans;
    }

    public void clear(long orderNo, int use) {
        long uid = UserMgr.getInstance().getUser().getUid();
        // Deletes every part row for this user, order and use, whatever its remote value or count.
        LitePal.deleteAll(PartBean.class,
                "uid = ? and orderNo = ? and use = ?",
                String.valueOf(uid),
                String.valueOf(orderNo),
                String.valueOf(use));
    }

    /**
     * 以 idx、cTime、remote、use、orderNo、uid 为条件匹配更新
     */
    public boolean savePart(PartBean bean, int remote, int use) {
        if (bean != null) {
            // The remote and use arguments overwrite the bean's own values before matching. The
            // same bean saved under another remote or use value therefore lands in a separate row.
            bean.setRemote(remote);
            bean.setUse(use);
            // Resets the bean's saved state, so saveOrUpdate decides between insert and update
            // from the condition below and not from a row id it already carried.
            bean.clearSavedState();
            return bean.saveOrUpdate("idx = ? and cTime = ? and remote = ? and use = ? and orderNo = ? and uid = ?",
                    String.valueOf(bean.getIdx()),
                    String.valueOf(bean.getCTime()),
                    String.valueOf(bean.getRemote()),
                    String.valueOf(use),
                    String.valueOf(bean.getOrderNo()),
                    String.valueOf(bean.getUid()));
        }
        return false;
    }

}
