/*
 * Wraps SharedPreferences files opened in private mode, caching one wrapper per file name in a
 * static map so repeated getInstance calls for a name return the same object. getDefault and any
 * blank name use the file Sp_User. Reads delegate straight to the preferences, with
 * single-argument getters supplying false, -1, an empty string or an empty set for missing keys.
 * Each write opens its own editor and applies it at once, so a series of puts is not grouped into
 * one change.
 */
package com.ralbevex.module.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 工具类
 */
public final class SpUtils {

    /**
     * Keyed by file name; entries are created on first request and never removed, so each file
     * keeps one wrapper for the life of the process.
     */
    private static Map<String, SpUtils> instances = new HashMap<>();

    public static SpUtils getDefault() {
        return getInstance("");
    }

    public static SpUtils getInstance(String spName) {
        // Null, empty and whitespace-only names all resolve to the Sp_User file.
        if (isBlank(spName)) spName = "Sp_User";
        SpUtils spUtils = instances.get(spName);
        if (spUtils == null) {
            spUtils = new SpUtils(spName);
            instances.put(spName, spUtils);
        }
        return spUtils;
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private SpUtils(String spName) {
        // Needs AppUtils2.getContext() to supply a Context, since the preferences file is opened
        // here once per name.
        prefs = AppUtils2.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs;

    public void clear() {
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure; every put and remove below works the same way.
        prefs.edit().clear().apply();
    }

    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }


    public float getFloat(@NonNull String key) {
        // Missing numeric keys read as -1 unless a default is given, so a stored -1 can only be
        // told apart with contains.
        return getFloat(key, -1F);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        // The missing-key default is an immutable empty set, so callers must copy it before adding
        // to it.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public void putFloat(@NonNull String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void putInt(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(@NonNull String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(@NonNull String key, @NonNull String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putStringSet(@NonNull String key, @NonNull Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    public void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(@NonNull String key) {
        prefs.edit().remove(key).apply();
    }
}
