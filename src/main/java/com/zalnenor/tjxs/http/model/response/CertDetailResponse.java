/*
 * Describes one certificate by a long id, a name and a list of image addresses. The name getter
 * turns null into "", and the list getter never returns null.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 已认证证书详情
 */
public class CertDetailResponse {

    /**
     * A primitive long, so an id that was never set reads 0.
     */
    private long certId;
    private String certName;
    private List<String> attach;

    public long getCertId() {
        return certId;
    }

    public void setCertId(long certId) {
        this.certId = certId;
    }

    public String getCertName() {
        return certName == null ? "" : certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    /**
     * 证书图片地址。Never null; the caller keeps and edits the returned list.
     */
    public List<String> getAttach() {
        return attach == null ? new ArrayList<String>() : attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }
}
