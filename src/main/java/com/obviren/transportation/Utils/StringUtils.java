/*
 * A null-or-zero-length check for strings, so a string made only of spaces counts as non-empty.
 */
package com.obviren.transportation.Utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 判断字符串是否为 null 或空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
