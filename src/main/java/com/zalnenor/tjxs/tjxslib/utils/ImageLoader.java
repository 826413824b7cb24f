/*
 * Routes every load through Glide with RequestOptions that differ only in scaling, shape and
 * default image, mostly via into. The default image is a light gray ColorDrawable, or a gray oval
 * for loadCircleHead, and a new drawable is made for each request. Transformations such as
 * circleCrop, or center crop followed by rounded corners, apply to the loaded image and not to the
 * placeholder.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载(Glide)；model 为网络地址、本地路径或 drawable 资源 id
 */
public class ImageLoader {

    private static final int DEFAULT_COLOR = 0xFFEEEEEE;

    /**
     * A new drawable is made on each call, so requests never share one drawable instance.
     */
    private static Drawable defaultImg() {
        return new ColorDrawable(DEFAULT_COLOR);
    }

    private static void into(Context context, Object model, ImageView iv, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(iv);
    }

    /**
     * 加载中/失败显示默认灰底
     */
    public static void load(Context context, Object model, ImageView iv) {
        // The error image is set too, so a failed load leaves the gray background instead of a
        // blank view.
        into(context, model, iv, new RequestOptions().placeholder(defaultImg()).error(defaultImg()));
    }

    /**
     * 加载中/失败显示 placeholder，为 0 时不显示
     */
    public static void load(Context context, Object model, ImageView iv, @DrawableRes int placeholder) {
        into(context, model, iv, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /**
     * 不设默认图
     */
    public static void loadNoDef(Context context, Object model, ImageView iv) {
        into(context, model, iv, new RequestOptions());
    }

    /**
     * 完整显示在控件内
     */
    public static void loadFit(Context context, Object model, ImageView iv) {
        into(context, model, iv, new RequestOptions().fitCenter().placeholder(defaultImg()).error(defaultImg()));
    }

    public static void loadFit(Context context, Object model, ImageView iv, RequestListener<Drawable> listener) {
        // Unlike the other methods, this one sets no placeholder or error image. The listener's
        // return values decide whether Glide still sets the image on the view.
        Glide.with(context).load(model).apply(new RequestOptions().fitCenter()).listener(listener).into(iv);
    }

    /**
     * 居中裁剪
     */
    public static void loadCenter(Context context, Object model, ImageView iv, @DrawableRes int placeholder) {
        into(context, model, iv, new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder));
    }

    /**
     * 居中裁剪后圆角，radius 单位 px
     */
    public static void loadRoundCorners(Context context, Object model, ImageView iv, int radius) {
        // Order matters: the image is cropped to the view first and the corners are rounded
        // afterwards, so the rounded corners sit on the view's edges.
        into(context, model, iv, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(defaultImg()).error(defaultImg()));
    }

    public static void loadCircle(Context context, Object model, ImageView iv) {
        into(context, model, iv, new RequestOptions().circleCrop().placeholder(defaultImg()).error(defaultImg()));
    }

    public static void loadCircle(Context context, Object model, ImageView iv, @DrawableRes int placeholder) {
        into(context, model, iv, new RequestOptions().circleCrop().placeholder(placeholder).error(placeholder));
    }

    /**
     * 圆形头像，默认图为灰色圆
     */
    public static void loadCircleHead(Context context, Object model, ImageView iv) {
        GradientDrawable head = new GradientDrawable();
        // The oval shape matches the circle crop, so the gray default looks the same shape as a
        // loaded head.
        head.setShape(GradientDrawable.OVAL);
        head.setColor(DEFAULT_COLOR);
        into(context, model, iv, new RequestOptions().circleCrop().placeholder(head).error(head));
    }
}
