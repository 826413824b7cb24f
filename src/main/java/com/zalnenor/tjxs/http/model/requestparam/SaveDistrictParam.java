/*
 * Holds the selected service regions as a tree of MyAreaBean nodes that callers link together
 * through addChildren.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存服务区域：省-市-区三级树，只含选中的部分
 */
public class SaveDistrictParam extends BaseParam {
    private List<MyAreaBean> areas;

    public SaveDistrictParam(List<MyAreaBean> areas) {
        this.areas = areas;
    }

    public static class MyAreaBean {
        private long id;
        private String name;
        private List<MyAreaBean> children;

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Creates the list on the first call. A node whose children are never asked for keeps
         * children null, while a node built with addChildren always has a list. Example: a
         * province given one city ends with a one-element list, and that city's children field
         * stays null.
         */
        public List<MyAreaBean> getChildren() {
            if (children == null) {
                children = new ArrayList<>();
            }
            return children;
        }

        public void addChildren(MyAreaBean child) {
            getChildren().add(child);
        }
    }
}
