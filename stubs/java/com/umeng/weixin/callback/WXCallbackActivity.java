// Stand-in for Umeng Share's com.umeng.weixin.callback.WXCallbackActivity; not the real SDK.
// The real one receives WeChat's sign-in/share answer. WeChat sign-in is not rebuilt here, so
// this activity has nothing to handle and finishes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
