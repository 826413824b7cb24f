/*
 * Keeps one stored copy of app update details in LitePal. saveUpdateInfo copies the fields onto
 * the last saved row or a new one, and getUpdateInfo returns that row.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.UpdateInfoBean;

import org.litepal.LitePal;

public class UpdateInfoDao {

    private volatile static UpdateInfoDao instance = null;

    private UpdateInfoDao(){

    }

    public static UpdateInfoDao getInstance(){
        if (null == instance) {
            synchronized (UpdateInfoDao.class) {
                if (null == instance) {
                    instance = new UpdateInfoDao();
                }
            }
        }
        return instance;
    }

    public boolean saveUpdateInfo(UpdateInfoBean info){
        boolean flag = false;
        // Passing null deletes all stored update info and returns false.
        if (info == null) {
            LitePal.deleteAll(UpdateInfoBean.class);
        } else {
            // Overwriting the last row keeps a single record instead of adding one per save.
            UpdateInfoBean one = LitePal.findLast(UpdateInfoBean.class);
            if (one == null){
                one = new UpdateInfoBean();
            }
            one.setVerName(info.getVerName());
            one.setDownloadUrl(info.getDownloadUrl());
            one.setForced(info.getForced());
            one.setDesc(info.getDesc());
            one.setVerCode(info.getVerCode());
            flag = one.saveOrUpdate();
        }
        return flag;
    }

    public UpdateInfoBean getUpdateInfo(){
        // Unlike StaticConfigDao, this returns null when nothing has been saved.
        return LitePal.findLast(UpdateInfoBean.class);
    }

}
