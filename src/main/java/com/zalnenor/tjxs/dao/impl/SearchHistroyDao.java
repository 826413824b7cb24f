/*
 * Stores and reads per-user search history in LitePal, grouped by a superior id. The singleton
 * takes the current user from UserMgr when it is built, and every query filters by that user's
 * uid. clearAllData drops the instance, so the next getInstance call picks up whichever user is
 * current then.
 */
package com.zalnenor.tjxs.dao.impl;

import android.text.TextUtils;

import com.zalnenor.tjxs.dao.entity.SearchHistroyBean;
import com.zalnenor.tjxs.dao.entity.UserInfo;

import java.util.List;

import org.litepal.LitePal;

public class SearchHistroyDao {

    private volatile static SearchHistroyDao instance = null;

    /**
     * A copy of the user reference taken at construction; it stays fixed until clearAllData
     * discards this instance.
     */
    private UserInfo user;

    private SearchHistroyDao(){
        user = UserMgr.getInstance().getUser();
    }

    public static SearchHistroyDao getInstance(){
        if (null == instance) {
            synchronized (SearchHistroyDao.class) {
                if (null == instance) {
                    instance = new SearchHistroyDao();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps each value once per user and superior. Any matching rows are deleted before the new
     * row is saved, so a repeated search gets a fresh, higher id and sorts first in
     * queryHistroyBySuperior. An empty value saves nothing and returns true.
     */
    public boolean saveHistroy(int superior, String value){
        if (TextUtils.isEmpty(value)) return true;
        if (superior == 0) throw new RuntimeException("Superior ID canot be zero");

        List<SearchHistroyBean> queryBeans = LitePal
                .where("uid = ? and superior = ? and value = ?",
                        String.valueOf(user.getUid()),
                        String.valueOf(superior),
                        value).find(SearchHistroyBean.class);
        if (queryBeans != null && queryBeans.size() > 0) {
            LitePal.deleteAll(SearchHistroyBean.class,
                    "uid = ? and superior = ? and value = ?",
                    String.valueOf(user.getUid()),
                    String.valueOf(superior),
                    value);
        }
        SearchHistroyBean saveBean = new SearchHistroyBean(
                UserMgr.getInstance().getUser().getUid(),
                superior,
                value);
        return saveBean.save();
    }

    /**
     * Returns at most the five newest entries for this superior, newest first by id.
     */
    public List<SearchHistroyBean> queryHistroyBySuperior(int superior){
        return LitePal.where("uid = ? and superior = ?",
                String.valueOf(user.getUid()),
                String.valueOf(superior))
                .order("id desc")
                .limit(5)
                .find(SearchHistroyBean.class);
    }

    public boolean clearHistroyBySuperior(int superior){
        return LitePal.deleteAll(SearchHistroyBean.class,
                        "uid = ? and superior = ?",
                        String.valueOf(user.getUid()),
                        String.valueOf(superior)) > 0;
    }

    public void clearAllData(){
        instance = null;
    }
}
