/*
 * Declares no members of its own; all of its behaviour comes from Umeng's WXCallbackActivity,
 * which it extends under this package path.
 */
package com.obviren.transportation.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
