/*
 * Wraps the Logger library behind static methods, keeping the last tag and the Settings object
 * returned by init so that the output level can be switched later. init must run before open or
 * close, because settings is assigned only there; the printing methods delegate straight to
 * Logger.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;
import com.orhanobut.logger.Settings;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * log日志打印工具类。
 */
public class LoggerUtil {

    private static String mTag = "default";
    private static Settings settings;

    /**
     * 初始化、日志打印配置
     *
     * @param tags          标记
     * @param methodCount   显示的方法数
     * @param isHideThread  为 false 时隐藏线程信息
     * @param methodOffset  方法偏移量
     */
    public static void init(String tags, int methodCount, boolean isHideThread, int methodOffset) {
        mTag = tags;
        // Both branches apply the same methodCount and methodOffset, and they differ only in
        // whether hideThreadInfo() is added to the chain.
        if (isHideThread)
            settings = Logger.init(mTag)
                    .methodCount(methodCount)
                    .methodOffset(methodOffset);
        else
            settings = Logger.init(mTag)
                    .hideThreadInfo()
                    .methodCount(methodCount)
                    .methodOffset(methodOffset);
    }

    /**
     * 关闭系统调试LOG信息的打印
     */
    public static void close() {
        // Sets LogLevel.NONE on the Settings object kept from init; open() restores FULL on the
        // same object.
        settings.logLevel(LogLevel.NONE);
    }

    /**
     * 开启系统调试LOG信息的打印
     */
    public static void open() {
        settings.logLevel(LogLevel.FULL);
    }

    /**
     * 打印json格式的数据
     */
    public static void json(String o) {
        Logger.json(o);
    }

    /**
     * 打印xml格式的数据
     */
    public static void xml(String o) {
        Logger.xml(o);
    }

    /**
     * 详细信息
     */
    public static void v(String o) {
        Logger.v(o);
    }

    /**
     * 信息
     */
    public static void i(String o) {
        Logger.i(o);
    }

    /**
     * 警告信息
     */
    public static void w(String o) {
        Logger.w(o);
    }

    /**
     * debug调试
     */
    public static void d(String o) {
        Logger.d(o);
    }

    /**
     * 错误
     */
    public static void e(String o) {
        Logger.e(o);
    }

    /**
     * 列表
     */
    public static void list(List o) {
        // Collections go through Logger.d's Object overload, as do map and set below.
        Logger.d(o);
    }

    /**
     * 映射
     */
    public static void map(Map o) {
        Logger.d(o);
    }

    /**
     * 集合
     */
    public static void set(Set o) {
        Logger.d(o);
    }

    /**
     * 异常
     */
    public static void exception(Exception e, String message) {
        Logger.e(e, message);
    }

    /**
     * 重新指定标记信息
     *
     * @param tag 标记
     */
    public static Printer t(String tag) {
        // Returns the Printer from Logger.t and leaves the stored mTag unchanged.
        return Logger.t(tag);
    }
}
