package com.zalnenor.tjxs.http.model.response;

/**
 * 默认服务记录
 */
public class DefaultRecodeResponse extends ServiceRecode<DefaultRecodeResponse.FaultsBean> {

    /**
     * 一条记录。Only the first one carries the remark and pictures.
     */
    public static class FaultsBean extends ServiceRecode.Fault {
    }
}
