/*
 * A base xUtils request callback that does nothing except log failures, so subclasses override
 * only what they need, most often onSuccess.
 */
package com.obviren.transportation.Utils;

import android.util.Log;

import org.xutils.common.Callback;

/**
 * 网络请求回调，需要的方法由子类重写
 */
public class MyCallBack<ResultType> implements Callback.CommonCallback<ResultType> {

    @Override
    public void onSuccess(ResultType result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // The exception is passed to the log call, so its stack trace is written under the
        // MyCallBack tag.
        Log.e("MyCallBack", "请求失败", ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
