// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), not the real SDK.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
