/*
 * Push binding request carrying a client id and a fixed os value of 1 that has no setter.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

public class PushBindParam extends BaseParam {

    private int os = 1;
    private long clientId;

    public PushBindParam(long clientId) {
        this.clientId = clientId;
    }

    public int getOs() {
        return os;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }
}
