/*
 * Handles the Umeng authorization callbacks for a Sina login. On completion it passes a success
 * string to DateFormatter.show, then forwards the returned map to LoginActivity.onThirdPartyLogin
 * under the "sina_" prefix. Error and cancel only pass their own strings and stop there.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class SinaLoginListener implements UMAuthListener{

    final LoginActivity loginActivity;


    SinaLoginListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        DateFormatter.show(loginActivity.getString(R.string.login_success));
        // The map is forwarded as received, without the DebugLog step the QQ listener performs.
        loginActivity.onThirdPartyLogin("sina_", map);

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // The throwable and the integer code are dropped; only a fixed string reaches
        // DateFormatter.show.
        DateFormatter.show(loginActivity.getString(R.string.login_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        DateFormatter.show(loginActivity.getString(R.string.cancel_login));
    }
}
