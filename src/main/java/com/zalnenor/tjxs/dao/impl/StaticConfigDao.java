/*
 * Mirrors the server's static configuration into a single LitePal row and reads it back.
 * saveStaticConfig flattens the nested response sections onto the row's prefixed fields.
 * getStaticConfig always hands back a bean, so callers never get null.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.StaticConfigBean;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;

import org.litepal.LitePal;

public class StaticConfigDao {

    private volatile static StaticConfigDao instance = null;

    private StaticConfigDao(){

    }

    public static StaticConfigDao getInstance(){
        if (null == instance) {
            synchronized (StaticConfigDao.class) {
                if (null == instance) {
                    instance = new StaticConfigDao();
                }
            }
        }
        return instance;
    }

    /**
     * A null response clears the stored config and returns false; otherwise the result of
     * saveOrUpdate is returned.
     */
    public boolean saveStaticConfig(StaticConfigResponse staticConfig){
        boolean flag = false;
        if (staticConfig == null) {
            LitePal.deleteAll(StaticConfigBean.class);
        } else {
            // Reusing the last row updates it in place instead of adding rows, so findLast in
            // getStaticConfig reads that same record.
            StaticConfigBean one = LitePal.findLast(StaticConfigBean.class);
            if (one == null){
                one = new StaticConfigBean();
            }
            one.setVer(staticConfig.getVer());
            // Each nested section is copied only when present. A missing section leaves the
            // previously stored values for its fields untouched; for example, a response without
            // loc keeps the old loc_interval.
            if (staticConfig.getSettings() != null) {
                one.setSetting_register(staticConfig.getSettings().isRegister());
            }

            if (staticConfig.getPage() != null) {
                one.setPage_about(staticConfig.getPage().getAbout());
                one.setPage_agreement(staticConfig.getPage().getAgreement());
                one.setPage_appealDesc(staticConfig.getPage().getAppeal_desc());
                one.setPage_award(staticConfig.getPage().getAward());
                one.setPage_clause(staticConfig.getPage().getClause());
            }

            if (staticConfig.getLoc() != null) {
                one.setLoc_interval(staticConfig.getLoc().getInterval());
                // needLocation is checked separately from loc, so a loc block that carries only an
                // interval updates loc_interval alone.
                if (staticConfig.getLoc().getNeedLocation() != null) {
                    one.setLoc_grab(staticConfig.getLoc().getNeedLocation().isGrab());
                    one.setLoc_startWork(staticConfig.getLoc().getNeedLocation().isStartWork());
                    one.setLoc_complete(staticConfig.getLoc().getNeedLocation().isComplete());
                    one.setLoc_startOff(staticConfig.getLoc().getNeedLocation().isStartOff());
                }
            }

            // Order settings are split into startWork and complete groups, each with a check flag,
            // a distance and a message, and each group is applied independently.
            if (staticConfig.getOrder() != null) {
                if (staticConfig.getOrder().getStartWork() != null) {
                    one.setOrder_startwork_check(staticConfig.getOrder().getStartWork().isCheck());
                    one.setOrder_startwork_distance(staticConfig.getOrder().getStartWork().getDistance());
                    one.setOrder_startwork_msg(staticConfig.getOrder().getStartWork().getMsg());
                }

                if (staticConfig.getOrder().getComplete() != null) {
                    one.setOrder_complete_check(staticConfig.getOrder().getComplete().isCheck());
                    one.setOrder_complete_distance(staticConfig.getOrder().getComplete().getDistance());
                    one.setOrder_complete_msg(staticConfig.getOrder().getComplete().getMsg());
                }
            }

            one.setCustomerPhone(staticConfig.getCsPhoneNum());
            flag = one.saveOrUpdate();
        }
        return flag;
    }

    public StaticConfigBean getStaticConfig(){
        StaticConfigBean bean = LitePal.findLast(StaticConfigBean.class);
        // With nothing stored yet, an unsaved blank bean is returned, so its getters give their
        // field defaults.
        if (bean == null) {
            bean = new StaticConfigBean();
        }
        return bean;
    }
}
