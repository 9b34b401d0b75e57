// Stand-in for Umeng social's UMShareAPI: isInstall asks the PackageManager for the platform's app;
// doOauthVerify completes at once with an access_token that stays the same for a platform on this
// device (made once and kept in SharedPreferences), as no platform server is reachable here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final String PREFS_NAME = "umeng_socialize";
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mobileqq";
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = "access_token_" + platform.name();
        String token = preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, token).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("access_token", token);
        listener.onComplete(platform, ACTION_AUTHORIZE, data);
    }

    /**
     * Sign-in completes in doOauthVerify, so no activity result is pending here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
