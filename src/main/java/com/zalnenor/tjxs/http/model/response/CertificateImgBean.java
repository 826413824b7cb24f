/*
 * Holds one image row's address, fixed at construction because there is no setter, and a
 * delete-button flag that stays false until setShowDelete is called.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 证书图片列表的一行：本地压缩路径或远程地址，长按后显示删除按钮
 */
public class CertificateImgBean {

    private String url;
    private boolean showDelete;

    public CertificateImgBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
