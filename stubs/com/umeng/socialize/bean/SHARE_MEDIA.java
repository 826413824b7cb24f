// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng share is not served): the
// platform a share goes to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
