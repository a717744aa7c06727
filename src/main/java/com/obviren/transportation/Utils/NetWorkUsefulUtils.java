/*
 * Reports whether the device has an active network, checking the context and the connectivity
 * service for null first.
 */
package com.obviren.transportation.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUsefulUtils {
    public static boolean getActiveNetwork(Context context) {
        boolean mNetWorkState = false;
        if (context != null) {
            // 获得网络连接服务
            ConnectivityManager mConnMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnMgr != null) {
                // 获取当前活动的网络信息
                NetworkInfo aActiveInfo = mConnMgr.getActiveNetworkInfo();

                // Only the presence of active network info is tested, so any non-null NetworkInfo
                // counts as available.
                if (aActiveInfo != null) {
                    mNetWorkState = true;
                }
            }
        }

        return mNetWorkState;
    }
}
