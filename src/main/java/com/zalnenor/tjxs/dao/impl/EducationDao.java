/*
 * Gives one shared entry point to the stored education rows. It supports batch saving, lookups by
 * eduId or by name, listing everything, and deleting everything.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.EducationBean;

import java.util.List;

import org.litepal.LitePal;

public class EducationDao {

    private static volatile EducationDao instance = null;

    private EducationDao() {
    }

    public static EducationDao getInstance() {
        if (instance == null) {
            synchronized (EducationDao.class) {
                if (instance == null) {
                    instance = new EducationDao();
                }
            }
        }
        return instance;
    }

    public void saveAllEduactions(List<EducationBean> educationBeans) {
        // Saves the list in one batch call without clearing existing rows first.
        LitePal.saveAll(educationBeans);
    }

    public List<EducationBean> findEduById(long id) {
        // Matches the eduId column, not the row's own id, and returns every match as a list.
        List<EducationBean> educationBeans = LitePal.where("eduId =?", String.valueOf(id)).find(EducationBean.class);
        return educationBeans;
    }

    public List<EducationBean> findEduByName(String name) {
        // Exact match on name. The result is passed on without the null guard some other DAOs here
        // apply.
        return LitePal.where("name =?", name).find(EducationBean.class);
    }

    public List<EducationBean> findAll() {
        return LitePal.findAll(EducationBean.class);
    }

    public void clear() {
        LitePal.deleteAll(EducationBean.class);
    }
}
