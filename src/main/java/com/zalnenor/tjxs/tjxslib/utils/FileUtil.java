/*
 * Builds paths under the app's files directory, deletes file trees, and opens or installs files
 * through an ACTION_VIEW intent. getPath depends on TjxsLib.init having run, since it takes its
 * context from there. openFile and installFile both go through view and differ only in how the
 * MIME type is chosen.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.yanzhenjie.permission.AndPermission;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.io.File;

/**
 * 应用文件目录：外部存储的应用专属目录(不可用时为内部目录)
 */
public class FileUtil {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * 根目录 + sub；sub 以 "/" 结尾时为目录并创建，否则创建其所在目录
     */
    public static String getPath(String sub) {
        Context context = TjxsLib.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        String path = root.getAbsolutePath() + sub;
        // For sub "/apk/" the path itself is the directory to create; for "/a/b.txt" only "/a" is
        // created.
        File dir = sub.endsWith("/") ? new File(path) : new File(path).getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getDownLoadApkPath() {
        return getPath("/apk/");
    }

    public static String getApkName(String version) {
        return "tjxs_" + version + ".apk";
    }

    public static boolean fileExist(String path) {
        return new File(path).exists();
    }

    /**
     * 删除文件；目录则删除其下所有文件和子目录，保留目录本身
     */
    public static void deleteAllFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteAllFiles(child);
                    // Each child is emptied recursively and then deleted, since a directory with
                    // contents cannot be removed. The top directory itself stays.
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    public static void installFile(Activity activity, File file) {
        view(activity, file, APK_MIME);
    }

    /**
     * 按扩展名选择打开方式
     */
    public static void openFile(Activity activity, File file) {
        view(activity, file, getMimeType(file));
    }

    static String getMimeType(File file) {
        String name = file.getName();
        // Takes the text after the last dot, lowercased. A name without a dot gives the whole
        // name, because lastIndexOf returns -1.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mime = "apk".equals(ext) ? APK_MIME : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "*/*" : mime;
    }

    private static void view(Activity activity, File file, String mime) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read-URI grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(AndPermission.getFileUri(activity, file), mime);
        activity.startActivity(intent);
    }
}
