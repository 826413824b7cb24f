/*
 * Hashes a file's bytes with MD5 by streaming them through an 8 KB buffer, and returns the digest
 * as lowercase hex. Any exception, including a missing file, yields null.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Util {

    /**
     * 文件内容的 MD5(32位小写)，读取失败返回 null
     */
    public static String md5ForFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x zero-pads each byte, so the 16 digest bytes always give 32 characters; for
                // example, 0x0a gives "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
