// Stand-in for Umeng social's ShareAction (a share service, not rebuilt here): accepts the platform,
// media and texts of a share; share() reports the result for the platform to the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The media, text, title and target URL are ignored here and never reach a platform, whereas
     * Umeng's ShareAction sends them with the share.
     */
    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
