/*
 * Regex checks for Chinese characters, phone numbers, letter-digit passwords and emails, each
 * returning false on null. Two more helpers format money with two decimals.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串校验与格式化
 */
public class StringUtil {

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Both lookaheads must succeed, so "abc123" passes while "abcdef" and "123456" fail; the whole
     * string must be 6 to 16 characters.
     */
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 分转元，保留两位小数：12345 -> "123.45"
     */
    public static String formatPrice(long fen) {
        // Divides as a double, so 5 gives "0.05" and -1234 gives "-12.34"; the fixed locale keeps
        // the dot as the separator.
        return String.format(Locale.CHINA, "%.2f", fen / 100.0);
    }

    /**
     * 金额(元)保留两位小数
     */
    public static String getNumberFormat(double value) {
        // Uses the default locale's symbols, unlike formatPrice; 0.5 gives "0.50".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 11位手机号
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 6-16位字母和数字组合
     */
    public static boolean isLetterDigit(String str) {
        return str != null && LETTER_DIGIT.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}
