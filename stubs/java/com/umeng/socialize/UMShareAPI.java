// Stand-in for Umeng Share's com.umeng.socialize.UMShareAPI (WeChat / QQ sign-in); not the real SDK.
// Sign-in services are not rebuilt: no WeChat or QQ app is asked. getPlatformInfo answers at once, on the main
// looper, with this device's fixed open id for the platform. The tester chooses it: the system properties
// signin.weixin.openid / signin.qq.openid; defaults "wx_device_0001" and "qq_device_0001".
// The server stand-in logs in the member bound to that open id (seed.json: qq_openid; WeChat via Member/bindWeChat).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, String> OPEN_IDS = new EnumMap<>(SHARE_MEDIA.class);

    static {
        OPEN_IDS.put(SHARE_MEDIA.WEIXIN, System.getProperty("signin.weixin.openid", "wx_device_0001"));
        OPEN_IDS.put(SHARE_MEDIA.QQ, System.getProperty("signin.qq.openid", "qq_device_0001"));
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Answers with {uid, openid, name, iconurl} of this device's account. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", OPEN_IDS.get(platform));
        data.put("openid", OPEN_IDS.get(platform));
        data.put("name", platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 2, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
