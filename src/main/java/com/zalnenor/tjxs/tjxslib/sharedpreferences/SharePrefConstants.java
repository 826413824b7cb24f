package com.zalnenor.tjxs.tjxslib.sharedpreferences;

/**
 * SharedPreferences key
 */
public class SharePrefConstants {
    /**
     * 清除缓存首选项名称
     */
    public static final String SHARED_PREFERENCE_NAME_CLEAR = "tjxs";

    /**
     * 长期本地存储
     */
    public static final String SHARED_PREFERENCE_NAME_SAVE = "tjxs_save";


    /**
     * 根据账号
     */
    public static final String SP_KEY_ACCOUNT = "sp_key_account";

    /**
     * 引导Version
     */
    public static final String GUIDE_VERSION = "guide_version";
    /**
     * AppId
     */
    public static final String WX_APP_ID = "wx_app_id";
}
