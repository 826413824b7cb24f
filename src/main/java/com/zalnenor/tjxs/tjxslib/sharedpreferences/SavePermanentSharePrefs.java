/*
 * Wraps the long-lived preference store obtained from TjxsLib in a lazily created singleton with
 * typed getters and setters. Every call looks the store up again through
 * TjxsLib.getInstance().getPreferencesSave() instead of caching it, so that library instance must
 * be set up before any read or write. Reads return the supplied default, or a fixed default for
 * the one-argument getters, when a key is absent; writes and removals each use a fresh Editor and
 * commit synchronously.
 */
package com.zalnenor.tjxs.tjxslib.sharedpreferences;

import android.content.SharedPreferences;

import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

/**
 * 持久化存储,不随着版本升级而删除的数据放此处
 */
public class SavePermanentSharePrefs {

    /**
     * 程序启动教程页版本号记录
     */
    public static final String PREFS_KEY_GUIDE_VERSION = "pref_key_guide_version";

    /**
     * Created on the first getInstance() call and then kept in this static field for the rest of
     * the process.
     */
    private static SavePermanentSharePrefs instance = null;

    private SavePermanentSharePrefs() {
    }

    public static SavePermanentSharePrefs getInstance() {
        if (instance == null) {
            instance = new SavePermanentSharePrefs();
        }
        return instance;
    }

    public String getDataString(String key) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        return settings.getString(key, "");
    }

    public String getDataString(String key, String defaltStr) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        return settings.getString(key, defaltStr);
    }

    /**
     * A missing key returns 0, so a stored 0 and an absent key look the same; the two-argument
     * overload lets the caller pick a distinguishing default.
     */
    public int getDataInt(final String key) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        return settings.getInt(key, 0);
    }

    public int getDataInt(final String key, int defaltInt) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        return settings.getInt(key, defaltInt);
    }

    public boolean getDataBoolean(final String key, boolean defaltBol) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        return settings.getBoolean(key, defaltBol);
    }

    public long getDataLong(final String key) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        return settings.getLong(key, 0l);
    }

    /**
     * commit() writes on the calling thread and its boolean result is ignored, so a failed write
     * is not reported; the other setters and removeData follow the same pattern.
     */
    public void setData(final String key, final String data) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, data);
        editor.commit();
    }

    public void setData(final String key, final int data) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, data);
        editor.commit();
    }

    public void setData(final String key, final boolean data) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, data);
        editor.commit();
    }


    public void removeData(final String key) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }

    public void setData(final String key, final long data) {
        SharedPreferences settings = TjxsLib.getInstance().getPreferencesSave();
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, data);
        editor.commit();
    }
}
