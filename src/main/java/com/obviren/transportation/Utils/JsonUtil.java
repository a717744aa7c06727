/*
 * Maps a JSON string onto an instance of the given class, using a new Gson on each call.
 */
package com.obviren.transportation.Utils;

import com.google.gson.Gson;

/**
 * json 解析工具类
 */
public class JsonUtil {

    public static <T> T analysis(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
