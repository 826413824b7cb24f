/*
 * Holds the current user in memory, loaded from the last saved LitePal row when the singleton is
 * created. The DAOs in this package read the uid through getUser.
 */
package com.zalnenor.tjxs.dao.impl;

import android.text.TextUtils;

import com.zalnenor.tjxs.dao.entity.UserInfo;

import org.litepal.LitePal;

public class UserMgr {

    private volatile static UserMgr instance = null;

    private UserInfo mUserInfo;

    private UserMgr(){
        mUserInfo = LitePal.findLast(UserInfo.class);
    }

    public static UserMgr getInstance() {
        if (null == instance) {
            synchronized (UserMgr.class) {
                if (null == instance) {
                    instance = new UserMgr();
                }
            }
        }
        return instance;
    }

    public boolean saveUser(UserInfo user){
        if (user == null) return false;
        mUserInfo = user;
        return user.save();
    }

    /**
     * Never returns null. It creates an empty user if none is cached, and changes a bid of 0 to 1
     * in memory only, without saving.
     */
    public UserInfo getUser(){
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        if (mUserInfo.getBid() == 0){
            mUserInfo.setBid(1);
        }
        return mUserInfo;
    }

    /**
     * Discards the singleton so the next getInstance reloads from the database, then deletes every
     * stored user. Returns true only if at least one row was removed.
     */
    public boolean clearUser(){
        instance = null;
        mUserInfo = null;
        return LitePal.deleteAll(UserInfo.class) > 0;
    }

    public boolean isLogin(){
        return mUserInfo != null &&
                !TextUtils.isEmpty(mUserInfo.getUsername()) &&
                !TextUtils.isEmpty(mUserInfo.getPassword());
    }

}
