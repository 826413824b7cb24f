/*
 * Formats and re-parses dates with SimpleDateFormat in the China locale, creating a new formatter
 * on every call.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtil {

    /**
     * 毫秒时间戳按格式输出，0（未设置）为空串
     */
    public static String getDateToString(long millis, String pattern) {
        return millis == 0 ? "" : date2String(new Date(millis), pattern);
    }

    public static String date2String(Date date, String pattern) {
        // A fresh SimpleDateFormat is made on each call, because instances of that class are not
        // safe to share across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getCurrentTime(String pattern) {
        return date2String(new Date(), pattern);
    }

    /**
     * 按 from 格式解析后按 to 格式输出，解析失败原样返回
     */
    public static String string2String(String date, String from, String to) {
        try {
            return date2String(new SimpleDateFormat(from, Locale.CHINA).parse(date), to);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
