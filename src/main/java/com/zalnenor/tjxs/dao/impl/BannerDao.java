/*
 * Keeps the locally stored banner list as a copy of the ad entries from the static config
 * response. Access goes through one lazily created shared instance.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.BannerBean;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class BannerDao {
    private static volatile BannerDao instance = null;

    private BannerDao() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance.
     */
    public static BannerDao getInstance() {
        if (instance == null) {
            synchronized (BannerDao.class) {
                if (instance == null) {
                    instance = new BannerDao();
                }
            }
        }
        return instance;
    }

    public void saveBannerList(List<StaticConfigResponse.AdsBean> datas) {
        // Clears the table first, so saving null or an empty list leaves no banners at all rather
        // than the previous ones.
        clearBannerList();
        if (datas == null || datas.size() == 0) {
            return;
        }
        final List<BannerBean> banners = new ArrayList<>();
        for (StaticConfigResponse.AdsBean adsBean : datas) {
            banners.add(new BannerBean(adsBean));
        }
        // Each AdsBean has been converted to a BannerBean, and all of them are stored in one batch
        // call.
        LitePal.saveAll(banners);
    }

    public List<BannerBean> getBannerList() {
        List<BannerBean> datas = LitePal.findAll(BannerBean.class);
        // Guards against null so callers always get a list.
        if (datas == null) {
            return new ArrayList<>();
        }
        return datas;
    }

    public void clearBannerList() {
        LitePal.deleteAll(BannerBean.class);
    }
}
