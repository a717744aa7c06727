/*
 * Runs once per process at startup and passes this Application to x.Ext.init before any screen can
 * issue requests.
 */
package com.obviren.transportation;

import android.app.Application;

import org.xutils.x;

/**
 * 应用入口：初始化 xUtils3（XUtil 的网络请求需要）
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
