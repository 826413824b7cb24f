/*
 * Order completion request that adds a vcode, a signature URL and an attitude type to the order
 * number and coordinates passed to the OrderOperParam constructor.
 */
package com.zalnenor.tjxs.http.model.requestparam;

public class OrderCompleteParam extends OrderOperParam{

    private String vcode;
    private String custSignUrl;
    private int attitudeType;

    public OrderCompleteParam(long orderNo, Double lng, Double lat, String vcode, String custSignUrl, int attitudeType) {
        // The order number and the nullable Double coordinates go to the superclass first, because
        // Java requires that call before any field is assigned.
        super(orderNo,lng,lat);
        this.vcode = vcode;
        this.custSignUrl = custSignUrl;
        this.attitudeType = attitudeType;
    }

    public String getVcode() {
        return vcode == null ? "" : vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getCustSignUrl() {
        return custSignUrl == null ? "" : custSignUrl;
    }

    public void setCustSignUrl(String custSignUrl) {
        this.custSignUrl = custSignUrl;
    }

    public int getAttitudeType() {
        return attitudeType;
    }

    public void setAttitudeType(int attitudeType) {
        this.attitudeType = attitudeType;
    }
}
