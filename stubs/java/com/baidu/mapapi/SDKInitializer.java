// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer; not the real SDK.
// The real SDK loads its native engine and checks the API key here. The stand-in has neither,
// so initialize is a no-op.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
