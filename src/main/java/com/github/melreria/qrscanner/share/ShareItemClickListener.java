/*
 * Grid click handler for the share dialog: it closes the dialog, maps the clicked item's icon
 * resource to a share platform, and passes that platform with the stored link and image path to
 * ShareManager.shareLink.
 */
package com.github.melreria.qrscanner.share;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.github.melreria.qrscanner.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final ShareManager manager;
    /**
     * link is the text for the clipboard; imagePath is the image to share on a platform.
     */
    final String link, imagePath;

    ShareItemClickListener(ShareManager shareManager, Activity activity, String link, String imagePath) {
        this.manager = shareManager;
        this.activity = activity;
        this.link = link;
        this.imagePath = imagePath;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed first, so the dialog is gone whichever branch shareLink then takes.
        manager.dialog.dismiss();
        SHARE_MEDIA platform = null;

        // The item is looked up by position in the manager's current list and matched by icon id;
        // the link icon, or any id not listed, leaves platform null, which shareLink treats as
        // copy to clipboard.
        switch (manager.shareItems.get(position).getIconResId()) {
            case R.drawable.icon_share_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.drawable.icon_share_circle:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.drawable.icon_share_weibo:
                platform = SHARE_MEDIA.SINA;
                break;
            case R.drawable.icon_share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.drawable.icon_share_qzone:
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.drawable.icon_share_link:
                platform = null;
                break;
        }
        manager.shareLink(activity, platform, link, imagePath);
    }
}
