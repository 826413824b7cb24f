/*
 * Builds an appeal submission through setters: the order number, free text, the selected appeal
 * points as ComplainContent entries, and attachment strings. Fields left unset keep their
 * defaults, 0 for orderNo and null for the rest. Both lists are stored as the references passed
 * in.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

/**
 * 提交申诉：选中的申诉点、说明和附件图片
 */
public class ComplainSubmitParam extends BaseParam {
    private long orderNo;
    private String content;
    private List<ComplainContent> contents;
    private List<String> attach;

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContents(List<ComplainContent> contents) {
        this.contents = contents;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    /**
     * 一个申诉点
     */
    public static class ComplainContent {
        private Long id;

        public ComplainContent(Long id) {
            this.id = id;
        }
    }
}
