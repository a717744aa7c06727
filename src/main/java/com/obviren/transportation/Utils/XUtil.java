/*
 * Turns a key-value map into an xUtils form POST, sends it asynchronously and returns a Cancelable
 * through which the caller can abort the request.
 */
package com.obviren.transportation.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * 网络请求工具类（xUtils3）
 */
public class XUtil {

    /**
     * 发送post请求，参数以表单提交；值为文件时以 multipart 上传
     *
     * @param url      请求地址
     * @param map      参数，可为 null
     * @param callback 回调（在主线程执行）
     */
    public static <T> Callback.Cancelable Post(String url, Map<String, Object> map, Callback.CommonCallback<T> callback) {
        RequestParams params = new RequestParams(url);
        // A null map sends a POST with no body parameters.
        if (null != map) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // One File value switches the whole request to multipart. Every other value goes
                // through String.valueOf, so a null value is sent as the text null.
                if (entry.getValue() instanceof File) {
                    params.setMultipart(true);
                    params.addBodyParameter(entry.getKey(), (File) entry.getValue());
                } else {
                    params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // The callback from the caller receives the outcome; nothing is returned synchronously
        // except the Cancelable.
        return x.http().post(params, callback);
    }
}
