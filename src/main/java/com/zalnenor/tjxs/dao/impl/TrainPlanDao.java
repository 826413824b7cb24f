/*
 * Records plan ids under the current user's uid in LitePal and lists them back. Both methods read
 * the user from UserMgr at call time, so they follow whoever is current.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.TrainPlanBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class TrainPlanDao {


    private volatile static TrainPlanDao instance = null;

    private TrainPlanDao(){

    }

    public static TrainPlanDao getInstance(){
        if (null == instance) {
            synchronized (TrainPlanDao.class) {
                if (null == instance) {
                    instance = new TrainPlanDao();
                }
            }
        }
        return instance;
    }

    /**
     * Adds a new row on each call without looking for an existing id, so saving the same id twice
     * makes it appear twice in getPlanIds.
     */
    public void savePlan(long id){
        TrainPlanBean bean = new TrainPlanBean();
        bean.setUid(UserMgr.getInstance().getUser().getUid());
        bean.setNetId(id);
        bean.save();
    }

    public List<Long> getPlanIds(){
        List<Long> ids = new ArrayList<>();
        List<TrainPlanBean> ones = LitePal.where("uid = ?",
                String.valueOf(UserMgr.getInstance().getUser().getUid())).find(TrainPlanBean.class);
        for (TrainPlanBean one : ones) {
            ids.add(one.getNetId());
        }
        return ids;
    }


}
