// Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA (the platforms); not the real SDK. See UMShareAPI.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ
}
