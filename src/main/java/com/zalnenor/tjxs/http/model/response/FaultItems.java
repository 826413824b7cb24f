/*
 * Models one fault entry: its own ID, a fault name and ID, a fault description name and ID, and an
 * int type, as filled from a response. The two name getters return an empty string instead of
 * null, while the IDs and the type default to zero.
 */
package com.zalnenor.tjxs.http.model.response;

public class FaultItems {


    /**
     * id : 1397684418449678850
     * faultName : 整机
     * faultDescName : 不通电
     * faultId : 1212
     * faultDescId : 3544
     * type : 2
     */

    private long id;
    private String faultName;
    private String faultDescName;
    private long faultId;
    private long faultDescId;
    private int type;

    /**
     * The sample ID 1397684418449678850 is far beyond the int range, so this field must stay a
     * long.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFaultName() {
        return faultName == null ? "" : faultName;
    }

    public void setFaultName(String faultName) {
        this.faultName = faultName;
    }

    public String getFaultDescName() {
        return faultDescName == null ? "" : faultDescName;
    }

    public void setFaultDescName(String faultDescName) {
        this.faultDescName = faultDescName;
    }

    public long getFaultId() {
        return faultId;
    }

    public void setFaultId(long faultId) {
        this.faultId = faultId;
    }

    public long getFaultDescId() {
        return faultDescId;
    }

    public void setFaultDescId(long faultDescId) {
        this.faultDescId = faultDescId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
