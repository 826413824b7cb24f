// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (PictureSelector is
// served only on AndroidX): the kind of media to pick; the stand-in picks images only.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
