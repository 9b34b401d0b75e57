/*
 * Share SDK callback that reports each share outcome as a short toast, using the application
 * context from QRApplication rather than an activity.
 */
package com.github.melreria.qrscanner.share;

import android.widget.Toast;

import com.github.melreria.qrscanner.QRApplication;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ShareManager manager;

    ShareResultListener(ShareManager shareManager) {
        this.manager = shareManager;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(QRApplication.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(QRApplication.getAppContext(), "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // The cancel message is prefixed with the platform's toString value.
        Toast.makeText(QRApplication.getAppContext(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
}
