/*
 * Holds string and int constants for request parameter and header names, a key string,
 * refresh-control tuning, drawable and color resource ids, and permission lists. The plain String
 * and int fields are compile-time constants copied into callers, while the R fields take their
 * values from the generated resource ids. The permission arrays are final references to mutable
 * arrays shared by every user, so writing into an element changes it for all of them.
 */
package com.zalnenor.tjxs.constant;

import com.zalnenor.tjxs.R;

public interface TjxsConstants {

    String PUSH_TAG = "TJXS_PUSH_TAG";
    String PART_DESC = "part_desc";
    String HTTP_PARAM_UID = "uid";
    String HTTP_PARAM_EID = "eid";
    String HTTP_PARAM_BID = "bid";
    int HTTP_PAYLOAD_RESERVED = 120000;
    /**
     * The payload key JWT-TOKEN is a different string from the header name KXD-JWT below, so the
     * two cannot stand in for each other.
     */
    String HTTP_PAYLOAD_KEY = "JWT-TOKEN";
    String HTTP_LOG_TAG = "HttpLogTag";
    String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA+sPQseXSmyiSGUqAHSYuUhdLjlSIfbhSu0bY7znXke6Kn4576vGIXfiPTYnNo3va8LB1HycqCRflRBBDiooh71QYMF2/dG86k7zPKZqio+SlOiZv7aFPr4twYp1kG1JmlJmPcyaVABbVeWvTu5bqMrq2frzKrEIpLjHhoaqhC3fJMcIxhgzXJcCS/TEuHBxXT5B2R84ZjfESoxpbB/5U0QERb3QQeS4GFMYH7KIaH0X/VkDHeutVCgSrm2aYS0XPmIOZ/m1fSNOjHt0Jga0lfxWD3PgDZk1X04DoN8Xizr5l64Akj7fQHX8hJiikrn6CC+QgBByqe04kehnpkBMw9wIDAQAB";
    /**
     * rx弹框提示延时消失毫秒数
     */
    int OPER_ERROR_DELAY_TIME = 3000;
    /**
     * 刷新控件loading向上的偏移像素
     */
    int REFRESH_DRAWABLE_MARGIN = 7;
    /**
     * 下拉loading节点高度
     */
    int REFRESH_HEADER_HEIGHT = 70;
    /**
     * 上拉loading节点高度
     */
    int REFRESH_FOOTER_HEIGHT = 57;
    /**
     * 下拉icon图片
     */
    int REFRESH_PULL_IMG = R.drawable.refresh_pull_icon;
    /**
     * loading icon图片
     */
    int REFRESH_LOADING_IMG = R.drawable.refresh_loading_icon;
    /**
     * 刷新控件字体大小
     */
    int REFRESH_TEXT_SIZE = 12;
    /**
     * finish过渡动画持续时间
     */
    int REFRESG_FINISH_DURATION = 0;
    /**
     * 文字颜色
     */
    int REFRESH_TEXT_COLOR = R.color.tra_black_20;
    /**
     * 分享图标默认图片
     */
    int SHARE_PLACE_HOLDER = R.drawable.share_icon_default;
    /**
     * HTTP 请求默认超时时间
     */
    int HTTP_DEFAULT_TIME = 10;

    /**
     * The header names share the KXD- prefix. As string literals in an interface they are inlined
     * into callers, so renaming one needs those callers rebuilt.
     */
    String HTTP_HEADER_JWT = "KXD-JWT";
    String HTTP_HEADER_BID = "KXD-BID";
    String HTTP_HEADER_UID = "KXD-UID";
    String HTTP_HEADER_VER = "KXD-VER";
    String HTTP_HEADER_DEV = "KXD-DEV";

    /**
     * app启动权限
     */
    String[] START_PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * app定位权限
     */
    String[] MUST_PERMISSION = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * 分享权限
     */
    String[] SHAER_PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.CALL_PHONE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.GET_ACCOUNTS"
    };

    /**
     * 选择图片权限
     */
    String[] SELECT_IMG_PERMISSIONS = new String[]{
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * 定位权限
     */
    String[] LOCATION_PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };


}
