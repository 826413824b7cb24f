/*
 * Mutable data holder for one part entry: every field has a plain getter and setter with no
 * checks, so null strings and any numbers pass through unchanged.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

/**
 * 核销详情中的一个配件；remark 为用户填写的故障原因/部位，srcItemPos 为所属物流项的下标
 */
public class PartItemBean {

    /**
     * No bound is kept on count here; zero or negative values are stored as given.
     */
    private int count;
    private String name;
    private int type;
    private String tips;
    private long verifyType;
    private int src;
    /**
     * id and verifyType are long while the other numeric fields are int, so values from JSON or
     * storage must fit those widths.
     */
    private long id;
    private int status;
    /**
     * Nothing here ties srcItemPos to a list size; code that indexes with it must check the range
     * itself.
     */
    private int srcItemPos;
    private String faultDesc;
    /**
     * remark and faultDesc are separate fields; setting one leaves the other unchanged.
     */
    private String remark;
    private String category;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(long verifyType) {
        this.verifyType = verifyType;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSrcItemPos() {
        return srcItemPos;
    }

    public void setSrcItemPos(int srcItemPos) {
        this.srcItemPos = srcItemPos;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
