/*
 * Instance helpers for opening another activity, with or without a Bundle of extras and optionally
 * closing the caller, and for reading trimmed text from a TextView.
 */
package com.obviren.transportation.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 常用方法
 */
public class CommonUtil {

    /**
     * 跳转页面
     *
     * @param finish 是否关闭当前页面
     */
    public void gotoActivity(Activity activity, Class<?> cls, boolean finish) {
        activity.startActivity(new Intent(activity, cls));
        // finish runs only after startActivity, so the caller closes once the next page has
        // already been requested.
        if (finish) {
            activity.finish();
        }
    }

    /**
     * 带数据跳转页面
     */
    public void gotoActivityWithData(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * 获取输入框的内容（去掉首尾空格）
     */
    public String getString(TextView textView) {
        // Only leading and trailing whitespace is removed, so an input of spaces alone yields an
        // empty string.
        return textView.getText().toString().trim();
    }
}
