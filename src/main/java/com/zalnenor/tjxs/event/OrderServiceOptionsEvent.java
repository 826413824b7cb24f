/*
 * Carries one selected service option together with an int type telling which option list it came
 * from; the options object is returned as set and may be null.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.http.model.response.OrderServiceOptions;

/**
 * 选中的服务选项；type 区分 3 安装环境、4 安装方式、5 离地高度
 */
public class OrderServiceOptionsEvent {
    /**
     * Plain int with no validation, so a value outside 3 to 5 passes through unchanged.
     */
    private int type;
    private OrderServiceOptions options;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OrderServiceOptions getOptions() {
        return options;
    }

    public void setOptions(OrderServiceOptions options) {
        this.options = options;
    }
}
