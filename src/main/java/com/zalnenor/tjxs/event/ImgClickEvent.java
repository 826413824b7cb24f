/*
 * Records a position within a list of LocalMedia images, plus a showPic flag.
 */
package com.zalnenor.tjxs.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImgClickEvent {
    private int position;
    private List<LocalMedia> imgs;
    private boolean showPic;

    /**
     * position is stored unchecked; nothing here keeps it within the bounds of imgs.
     */
    public ImgClickEvent(int position, List<LocalMedia> imgs,boolean showPic) {
        this.position = position;
        this.imgs = imgs;
        this.showPic = showPic;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<LocalMedia> getImgs() {
        // When imgs is null, any position points into an empty list, so callers must check the
        // range before calling get.
        return imgs == null ? new ArrayList<LocalMedia>() : imgs;
    }

    public void setImgs(List<LocalMedia> imgs) {
        this.imgs = imgs;
    }

    public boolean isShowPic() {
        return showPic;
    }

    public void setShowPic(boolean showPic) {
        this.showPic = showPic;
    }
}
