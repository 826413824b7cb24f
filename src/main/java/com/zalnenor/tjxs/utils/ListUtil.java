/*
 * Wraps model lists into BaseRecyclerData items, each with a view type for BaseRecyclerAdapter.
 * One method wraps as is, one skips order numbers already shown, and one keeps only input tips
 * that have a point.
 */
package com.zalnenor.tjxs.utils;

import com.amap.api.services.help.Tip;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.model.OrderDetBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 把数据列表包装成 BaseRecyclerAdapter 的条目
 */
public class ListUtil {

    public static List<BaseRecyclerData> getData(List<?> list) {
        return getData(list, 0);
    }

    public static List<BaseRecyclerData> getData(List<?> list, int type) {
        List<BaseRecyclerData> data = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (list != null) {
            for (Object item : list) {
                data.add(new BaseRecyclerData<>(item, type));
            }
        }
        return data;
    }

    /**
     * 首页工单（条目样式 1），跳过 orderNos 里已显示过的单号
     */
    public static List<BaseRecyclerData> getNoRepeatData(List<OrderDetBean> orders, LinkedHashSet<Long> orderNos) {
        List<BaseRecyclerData> data = new ArrayList<>();
        for (OrderDetBean bean : orders) {
            // orderNos is only read here. Duplicates within orders itself both pass, and the
            // caller must record the shown numbers.
            if (!orderNos.contains(bean.getOrderNo())) {
                data.add(new BaseRecyclerData<>(bean, 1));
            }
        }
        return data;
    }

    /**
     * 输入提示只留有坐标的（公交线路、纯关键字等没有坐标，选了也无法定位）
     */
    public static List<BaseRecyclerData> getDataForFilterTip(List<Tip> tips) {
        List<BaseRecyclerData> data = new ArrayList<>();
        if (tips != null) {
            for (Tip tip : tips) {
                if (tip.getPoint() != null) {
                    // Uses the constructor without a type argument, unlike the other methods here.
                    data.add(new BaseRecyclerData<>(tip));
                }
            }
        }
        return data;
    }
}
