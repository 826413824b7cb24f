/*
 * Builds a request body: a list of parts, each with category, major and minor ids and names, a
 * count, a source code, an enterprise id and name, and a material code. There are only setters;
 * nothing in these classes reads the fields back.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.List;

/**
 * 备件归还预览的请求体（POST /order/part/return/preview）
 */
public class PBPreviewParam {

    private List<PartsBean> parts;

    /**
     * This keeps the given list reference, so items added to that list after this call become part
     * of the body too.
     */
    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    /**
     * 一种要归还的备件
     */
    public static class PartsBean {

        /**
         * A field whose setter is never called keeps its Java default: 0 for the ids, num and src,
         * and null for the names and the code.
         */
        private long categoryId;
        private String categoryName;
        private long majorId;
        private String majorName;
        private long minorId;
        private String minorName;
        private int num;
        private long partId;
        private String partName;
        private int src;
        private long eid;
        private String entName;
        private String materielCode;

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setMajorId(long majorId) {
            this.majorId = majorId;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setMinorId(long minorId) {
            this.minorId = minorId;
        }

        public void setMinorName(String minorName) {
            this.minorName = minorName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public void setSrc(int src) {
            this.src = src;
        }

        public void setEid(long eid) {
            this.eid = eid;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setMaterielCode(String materielCode) {
            this.materielCode = materielCode;
        }
    }
}
