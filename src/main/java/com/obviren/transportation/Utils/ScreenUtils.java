/*
 * Reads the screen width and height from the display metrics of the context's resources.
 */
package com.obviren.transportation.Utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // These are raw pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
