/*
 * Holds one unread-article count as an int, which reads 0 until setCount is called.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 未读文章数，也作为 EventBus 事件转发给首页和我的页面
 */
public class ArticleUnreadResponse {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
