/*
 * Stand-in for the Umeng social SDK (share and sign-in), written for this project. No platform is
 * contacted, so the app keys are not kept.
 */
package com.umeng.socialize;

public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
