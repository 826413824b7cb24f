/*
 * Holds a training file's name and address and classifies the file into a TYPE by its extension.
 * The address is preferred, and the name is used only when the address is empty.
 */
package com.zalnenor.tjxs.http.model.response;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 一份培训资料
 */
public class DownloadCenterDataBean {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 按地址（没有时按名称）的扩展名判断文件类型，never null.
     */
    public TYPE getFileType() {
        // TextUtils.isEmpty treats both null and "" as empty, so the name is used in either case.
        String path = TextUtils.isEmpty(url) ? name : url;
        // Without a dot there is no extension to read, so the result is OTHER; a null name,
        // reached when url is empty, also ends here.
        if (path == null || !path.contains(".")) {
            return TYPE.OTHER;
        }
        // The extension is everything after the last dot, lowercased: "Report.PDF" gives "pdf",
        // and "a." gives "", which matches no case and yields OTHER. Locale.ROOT keeps the
        // lowercasing the same under every device locale.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // Several extensions share one type: jpeg and png map to JPG, docx to DOC, pptx to PPTV,
        // xlsx to XLSX, rar to ZIP and htm to HTML.
        switch (ext) {
            case "pdf":
                return TYPE.PDF;
            case "doc":
            case "docx":
                return TYPE.DOC;
            case "txt":
                return TYPE.TXT;
            case "avi":
                return TYPE.AVI;
            case "mp4":
                return TYPE.MP4;
            case "mov":
                return TYPE.MOV;
            case "jpg":
            case "jpeg":
            case "png":
                return TYPE.JPG;
            case "mp3":
                return TYPE.MP3;
            case "ppt":
            case "pptx":
                return TYPE.PPTV;
            case "xls":
            case "xlsx":
                return TYPE.XLSX;
            case "zip":
            case "rar":
                return TYPE.ZIP;
            case "html":
            case "htm":
                return TYPE.HTML;
            default:
                return TYPE.OTHER;
        }
    }

    /**
     * 文件类型
     */
    public enum TYPE {
        PDF, DOC, TXT, AVI, MP4, MOV, JPG, MP3, PPTV, XLSX, ZIP, HTML, OTHER
    }
}
