// Stand-in for mcxtzhang indexlib's BaseIndexPinyinBean (not served): a row sorted and indexed by
// the pinyin of its target text; rows that answer false to isNeedToPinyin keep their own tag.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    public abstract String getTarget();
}
