// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (PictureSelector is served
// only on AndroidX): one picked or taken picture, with its file path and, once compressed, the
// path of the compressed copy (callers also keep remote URLs in it).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
