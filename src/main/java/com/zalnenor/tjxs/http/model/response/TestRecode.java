/*
 * A test record: ServiceRecode's common fields plus a device type id, with FaultsBean entries that
 * add the chosen test type codes.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

/**
 * 测试记录
 */
public class TestRecode extends ServiceRecode<TestRecode.FaultsBean> {

    private long deviceTypeId;

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public static class FaultsBean extends ServiceRecode.Fault {

        private long id; // 服务项 id，原样随记录保存回去
        private ArrayList<Integer> testTypes; // 测试类型 1 硬件 2 软件 3 其他

        public ArrayList<Integer> getTestTypes() {
            // A new empty list is returned when absent and is not kept; store a list through
            // setTestTypes.
            return testTypes == null ? new ArrayList<Integer>() : testTypes;
        }

        public void setTestTypes(ArrayList<Integer> testTypes) {
            this.testTypes = testTypes;
        }
    }
}
