/*
 * View contract presenters use to report an RxException to the screen.
 */
package com.zalnenor.tjxs.base;

import com.zalnenor.tjxs.http.utils.RxException;

public interface BaseView{
    void showError(RxException error);
}
