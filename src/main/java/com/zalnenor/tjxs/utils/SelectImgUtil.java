/*
 * Turns each kind of image request into a PictureSelector builder chain. Every chain limits the
 * media to images and turns compression on. The fault-photo and avatar camera shots share
 * takePhoto, so both are configured the same way.
 */
package com.zalnenor.tjxs.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 拍照、选图，结果都以 PictureConfig.CHOOSE_REQUEST（188）回到 onActivityResult，图片经压缩（取 getCompressPath）
 */
public class SelectImgUtil {

    /**
     * Default cap used by the two-argument selectImgMultiple.
     */
    private static final int MAX_SELECT = 9;

    /**
     * 多选图片，selected 为已选的（返回结果包含它们）
     */
    public static void selectImgMultiple(Activity activity, List<LocalMedia> selected, int maxNum) {
        // Hands selected to the picker as its starting selection, and maxNum caps the whole
        // selection, not only the new picks.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMedia(selected)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same as the three-argument form, with at most MAX_SELECT (9) images.
     */
    public static void selectImgMultiple(Activity activity, List<LocalMedia> selected) {
        selectImgMultiple(activity, selected, MAX_SELECT);
    }

    /**
     * 拍一张故障照片
     */
    public static void takeFaultPhoto(Activity activity) {
        // Does the same as takePhotoAvatar: both open the camera directly, with no gallery.
        takePhoto(activity);
    }

    /**
     * 从相册选一张故障照片，不提供拍照
     */
    public static void takeFaultPhotoNoCamera(Activity activity) {
        // isCamera(false) hides the camera entry inside the gallery; selectAvatarImg leaves that
        // option at the library default.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 从相册选一张头像
     */
    public static void selectAvatarImg(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍一张头像
     */
    public static void takePhotoAvatar(Activity activity) {
        takePhoto(activity);
    }

    /**
     * Opens the camera directly, and compress(true) means callers read the compressed path from
     * the result, just as they do for gallery picks.
     */
    private static void takePhoto(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
