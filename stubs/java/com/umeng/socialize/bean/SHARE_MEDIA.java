/*
 * Stand-in for the Umeng social SDK (share and sign-in), written for this project: the platforms
 * the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
