/*
 * Logout request that combines the current user's uid and bid with a client id, a platform number
 * and a device identifier given at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

public class LogoutParam extends BaseParam {
    private long clientid;
    private int plat;
    private String udid;

    public LogoutParam(long clientid, int plat, String udid) {
        this.clientid = clientid;
        this.plat = plat;
        this.udid = udid;
    }

    public long getClientid() {
        return clientid;
    }

    public void setClientid(long clientid) {
        this.clientid = clientid;
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public String getUdid() {
        // A null udid reads as an empty string, while clientid and plat have no such fallback
        // because they are primitives.
        return udid == null ? "" : udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
