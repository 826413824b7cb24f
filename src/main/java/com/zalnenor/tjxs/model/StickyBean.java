/*
 * Carries a group heading and hands it to the index bar as its key, with a null heading read back
 * as an empty string.
 */
package com.zalnenor.tjxs.model;

import com.zalnenor.tjxs.widget.IndexBarDataHelper;

/**
 * 物流公司列表中按拼音分组的标题行
 */
public class StickyBean implements IndexBarDataHelper.IndexSource {
    private String index;

    public StickyBean(String index) {
        this.index = index;
    }

    @Override
    public String getIndex() {
        return index == null ? "" : index;
    }
}
