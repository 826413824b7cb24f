/*
 * Supplies the order filter choices: device types, each with a list of business children, and sort
 * options. Callers flip each item's chosen flag with setChosen to track the user's picks on the
 * objects themselves. A list getter returns the stored list when it is present, so flags set on
 * its elements persist. When the list is missing, the getter yields a fresh empty list on each
 * call.
 */
package com.zalnenor.tjxs.http.model.response;

import com.zalnenor.tjxs.model.FilterItemContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单筛选配置
 */
public class OrderFilterResponse {

    private List<DeviceTypesBean> deviceTypes;
    private List<SortBysBean> sortBys;

    /**
     * Never null.
     */
    public List<DeviceTypesBean> getDeviceTypes() {
        return deviceTypes == null ? new ArrayList<DeviceTypesBean>() : deviceTypes;
    }

    /**
     * Never null.
     */
    public List<SortBysBean> getSortBys() {
        return sortBys == null ? new ArrayList<SortBysBean>() : sortBys;
    }

    /**
     * 一种设备类型及其业务
     */
    public static class DeviceTypesBean implements FilterItemContract {

        private long id;
        private String name;
        private List<ChildrenBean> children;
        /**
         * This flag is independent of the children's flags. Setting it does not change any
         * ChildrenBean, and setting a child's flag does not change it.
         */
        private boolean chosen;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * Never null.
         */
        public List<ChildrenBean> getChildren() {
            // A null list is replaced by a new empty one on each call, so adding children to the
            // result has no effect on this object.
            return children == null ? new ArrayList<ChildrenBean>() : children;
        }

        /**
         * 是否选中，本地状态
         */
        public boolean isChosen() {
            return chosen;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }

        /**
         * 一项业务
         */
        public static class ChildrenBean implements FilterItemContract {

            private long id;
            private String name;
            private boolean chosen;

            public long getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            /**
             * 是否选中，本地状态
             */
            public boolean isChosen() {
                return chosen;
            }

            public void setChosen(boolean chosen) {
                this.chosen = chosen;
            }
        }
    }

    /**
     * 一种排序方式
     */
    public static class SortBysBean {

        /**
         * Unlike the two device-type classes, SortBysBean does not implement FilterItemContract,
         * so it cannot be passed where that type is required.
         */
        private long id;
        private String name;
        private boolean chosen;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * 是否选中，本地状态
         */
        public boolean isChosen() {
            return chosen;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }
    }
}
