/*
 * Models a certificate record read from JSON by Gson, with IDs, names and two image sets, each
 * holding default, 3x and 2x image strings. The certificate name getter and the image size getters
 * turn null into an empty string, while the category name and the image objects are returned as
 * stored and may be null.
 */
package com.zalnenor.tjxs.http.model.response;

import com.google.gson.annotations.SerializedName;

public class CertificateAddedResponse {

    /**
     * bgImg : {"default":"","3x":"","2x":""}
     * categoryName :
     * certId :
     * certName :
     * iconImg : {"default":"","3x":"","2x":""}
     * id:1
     */

    private String categoryName;
    private long certId;
    private String certName;
    private long id;
    private ImgBean bgImg;
    private ImgBean iconImg;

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ImgBean getBgImg() {
        // Returns null when the JSON had no bgImg object, so callers must check before reading its
        // sizes.
        return bgImg;
    }

    public void setBgImg(ImgBean bgImg) {
        this.bgImg = bgImg;
    }

    public String getCategoryName() {
        // Unlike getCertName, a missing category name is returned as null.
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ImgBean getIconImg() {
        return iconImg;
    }

    public void setIconImg(ImgBean iconImg) {
        this.iconImg = iconImg;
    }

    public static class ImgBean {
        /**
         * default :
         * 3x :
         * 2x :
         */

        @SerializedName("default")
        private String defaultX;
        /**
         * The annotations map the JSON keys default, 3x and 2x, which are not legal Java field
         * names, onto these fields.
         */
        @SerializedName("3x")
        private String _$3x;
        @SerializedName("2x")
        private String _$2x;

        public String getDefaultX() {
            return defaultX == null ? "" : defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        public String get_$3x() {
            return _$3x == null ? "" : _$3x;
        }

        public void set_$3x(String _$3x) {
            this._$3x = _$3x;
        }

        public String get_$2x() {
            return _$2x == null ? "" : _$2x;
        }

        public void set_$2x(String _$2x) {
            this._$2x = _$2x;
        }
    }
}
