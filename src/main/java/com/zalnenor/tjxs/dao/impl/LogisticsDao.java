/*
 * Manages stored logistics records keyed by logisticsId. save deletes older rows with the same id
 * before inserting, so records written through it keep one row per logisticsId.
 */
package com.zalnenor.tjxs.dao.impl;

import com.zalnenor.tjxs.dao.entity.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LogisticsDao {
    private static volatile LogisticsDao instance = null;

    private LogisticsDao() {
    }

    public static LogisticsDao getInstance() {
        if (instance == null) {
            synchronized (LogisticsDao.class) {
                if (instance == null) {
                    instance = new LogisticsDao();
                }
            }
        }
        return instance;
    }


    /**
     * 清除全部数据 包含**历史列表**数据
     */
    public void clearAllData() {
        // Resetting the instance makes the next getInstance build a fresh object. The old object
        // holds no state, so references to it keep working.
        instance = null;
        LitePal.deleteAll(LogisticsBean.class);
    }


    /**
     * 获取全部历史记录
     *
     * @return 数据
     */
    public List<LogisticsBean> getAllHistoryLogistics() {

        List<LogisticsBean> logisticsBeans = LitePal.findAll(LogisticsBean.class);
        // Guards against null so callers always get a list.
        if (logisticsBeans == null) {
            return new ArrayList<>();
        }
        return logisticsBeans;
    }

    public List<LogisticsBean> findByLogisticsId(long logisticsId) {
        return LitePal.where("logisticsId = ?", String.valueOf(logisticsId)).find(LogisticsBean.class);
    }

    public int deleteByLogisticsId(long logisticsId) {
        // Returns the number of rows deleted.
        return LitePal.deleteAll(LogisticsBean.class, "logisticsId = ?", String.valueOf(logisticsId));
    }

    /**
     * 删除同 logisticsId 的旧记录后保存 LogisticsBean
     */
    public boolean save(LogisticsBean logisticsBean) {
        if (logisticsBean == null) {
            return false;
        }

        List<LogisticsBean> finds = findByLogisticsId(logisticsBean.getLogisticsId());
        if (finds != null && finds.size() > 0) {
            deleteByLogisticsId(logisticsBean.getLogisticsId());
            // After the delete, the bean may still be marked as saved with an id that no longer
            // exists. Clearing that state makes save insert a new row.
            logisticsBean.clearSavedState();
        }
        return logisticsBean.save();

    }
}
