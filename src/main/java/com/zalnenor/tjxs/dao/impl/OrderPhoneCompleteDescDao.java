/*
 * Stores one free-text description per order number and reads it back. Both reading and writing
 * pick the newest row for that orderNo, so the save path updates the same row the read path
 * returns.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.OrderPhoneCompleteDescBean;

import org.litepal.LitePal;

public class OrderPhoneCompleteDescDao {

    private static volatile OrderPhoneCompleteDescDao instance = null;

    private OrderPhoneCompleteDescDao() {
    }

    public static OrderPhoneCompleteDescDao getInstance() {
        if (instance == null) {
            synchronized (OrderPhoneCompleteDescDao.class) {
                if (instance == null) {
                    instance = new OrderPhoneCompleteDescDao();
                }
            }
        }
        return instance;
    }


    public String getPhoneCompleteDesc(long orderNo) {
        OrderPhoneCompleteDescBean orderPhoneCompleteDescBean = LitePal.where("orderNo = ?",
                String.valueOf(orderNo))
                .findLast(OrderPhoneCompleteDescBean.class);
        // No row for the order yields an empty string.
        if (orderPhoneCompleteDescBean == null) {
            return "";
        }
        return orderPhoneCompleteDescBean.getDesc();
    }

    public void savePhoneCompleteDesc(long orderNo, String desc) {

        OrderPhoneCompleteDescBean results = LitePal.where("orderNo = ?",
                String.valueOf(orderNo)).findLast(OrderPhoneCompleteDescBean.class);

        // Creates a row only when none exists for the order; otherwise the newest row is updated
        // in place.
        if (results == null) {
            results = new OrderPhoneCompleteDescBean();
        }

        results.setOrderNo(orderNo);
        // A null desc is stored as an empty string.
        results.setDesc(desc == null ? "" : desc);

        results.saveOrUpdate();
    }

    public void deletePhoneCompleteDesc(long orderNo) {
        // Removes every row for the order, not just the newest one.
        LitePal.deleteAll(OrderPhoneCompleteDescBean.class, "orderNo = ?",
                String.valueOf(orderNo));
    }
}
