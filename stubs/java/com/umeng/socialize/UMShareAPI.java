/*
 * Stand-in for the Umeng social SDK (share and sign-in), written for this project. Every platform
 * counts as installed, and getPlatformInfo authorizes a local account of the chosen platform at
 * once: onStart, then on the main looper onComplete with a map whose values follow from the
 * platform alone (keys openid, unionid, id, name, accessToken, iconurl; iconurl is empty because
 * a local account has no avatar). No platform app or server is contacted.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String account = "local-" + platform.name().toLowerCase(Locale.US);
        Map<String, String> data = new HashMap<>();
        data.put("openid", account + "-openid");
        data.put("unionid", account + "-unionid");
        data.put("id", account + "-id");
        data.put("name", "Local " + platform.name() + " user");
        data.put("accessToken", account + "-token");
        data.put("iconurl", "");
        handler.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    /** Authorization never leaves the app here, so no result comes back through an activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
