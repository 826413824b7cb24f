/*
 * One entry of the horizontal medal list. The getters turn a null content or icon into an empty
 * string. Status 1 is the only value CTypeAdapter draws at full opacity.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

/**
 * 勋章列表的一项：名称、图标、状态（1 已获得）
 */
public class MedalTypeBean {

    private String content;
    private String icon;
    private int status;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
