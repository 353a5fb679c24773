/*
 * Null-tolerant string helpers: emptiness and blank tests, parsing that falls back to 0, count
 * formatting, completing URLs against the network client's base URL, password hashing, and
 * removing quotes from around a string.
 */
package com.ralbevex.module.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import client.NetworkHolder;
import okhttp3.HttpUrl;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * 为空或只含空白字符
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            // Any character that is not whitespace makes the text not blank, so an empty string
            // counts as blank.
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * null 转为 ""，其他对象取 toString()
     */
    public static String nullToEmpty(Object o) {
        return o == null ? "" : o.toString();
    }

    /**
     * 解析整数，空或无法解析时返回 0
     */
    public static int toInt(String s) {
        if (isBlank(s)) return 0;
        try {
            // Trimmed first, so " 42 " gives 42; "4.2" or a value outside the int range throws and
            // gives 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 数量显示：一万及以上显示为 x.x万
     */
    public static String formatCount(String count) {
        if (isBlank(count)) return "0";
        try {
            long n = Long.parseLong(count.trim());
            // 12345 → 12345 / 10000.0 = 1.2345, printed as "1.2万"; 9999 stays "9999". A non-number
            // comes back unchanged.
            return n < 10000 ? String.valueOf(n) : String.format(Locale.CHINA, "%.1f万", n / 10000.0);
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /**
     * 相对路径按服务器地址补全，完整地址原样返回
     */
    public static String getFullUrl(String path) {
        if (isEmpty(path) || path.contains("://")) return nullToEmpty(path);
        // Resolved against the client's base URL, so a path starting with a slash replaces the
        // base path. resolve gives null when the result is not a valid URL, and the path is then
        // returned as it came.
        HttpUrl url = NetworkHolder.getInstance().getRetrofit().baseUrl().resolve(path);
        return url == null ? path : url.toString();
    }

    /**
     * 密码提交前的编码：UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String encodePassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(nullToEmpty(password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned so %02x prints two digits, e.g. -1 → "ff"; 16
                // bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 去掉一层包裹的双引号（并还原其中转义的引号），如 "\"{\\\"a\\\":1}\"" → {"a":1}
     */
    public static String unwrap(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            // Only one outer pair is removed. A lone quote of length 1 fails the length check and
            // is returned trimmed.
            return t.substring(1, t.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
        }
        return t;
    }
}
